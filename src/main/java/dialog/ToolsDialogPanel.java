/*
 * Lets the user pick two serial ports for a peer-to-peer terminal dialog, then opens the terminal
 * window joining them or brings an open one back. init puts a choice panel in a card layout, and
 * that panel calls handleChoice when the user confirms or cancels. On OK the two chosen names are
 * stored in firstPort and secondPort and rejected if equal. displayWindow then looks both ports up
 * and checks that each is connected and has a modem. It then either reselects an existing "dialog"
 * window with the matching title or creates, initializes and registers a new one, and some lookup
 * failures end the whole process with exit status 2.
 */
package dialog;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;
import mtc.PanelWithParent;

import ports.MtcPort;

import window.TerminalDialogWindow;
import window.WindowPattern;

/*
	This panel is used to ask what ports to use in the peer to peer communication.
*/
public class ToolsDialogPanel	extends					PanelWithParent
								implements				AnswerPanelInterface,
														ActionListener
{
	/**
	 * Bundle named "dialog." plus the configured bundle name; every message and title shown by
	 * this panel comes from it.
	 */
	private	ResourceBundle							res;
	/**
	 * Its askPanelList entries 0 and 1 hold the first and second port choices read in
	 * handleChoice.
	 */
	private	ChoiceOnToolsDialogPanel				choicePanel;
	private	CardLayout								layoutMngr		=	new CardLayout ( );

	//	The first port that has been selected by the user for the dialog
	public String									firstPort		=	null; 

	//	The second port that has been selected by the user for the dialog
	public String									secondPort		=	null; 

	/**
	 * MainFrame.data must already be set when this runs, since the bundle name is read from it.
	 */
	public ToolsDialogPanel ( MainFrame frame, WindowPattern parent )
	{
		super ( frame, parent );
		res								=	ResourceBundle.getBundle ( 
									 			"dialog."
									 			+ MainFrame.data.bundleName 
									 		  );
	}

	/**
	 * Returns false either when jbInit throws, in which case the exception is only logged, or when
	 * the choice panel fails its own init.
	 */
	public boolean	init ( )
	{
		boolean result	=	false;
		
		try
		{
			result		=	jbInit ( );
		}
		catch	( Exception e)
		{
			MainFrame.writeInLog ( "error in ToolsDialogPanel::jbInit" );
		    result		=	false;
		}

		return ( result );
	}
	
	private boolean	jbInit ( ) throws Exception
	{
		setLayout ( layoutMngr );
			
		choicePanel				=	new ChoiceOnToolsDialogPanel	(	
													    				frame, 
													    				this, 
													    				3
																	);
		add ( choicePanel, "choicePanel" );
		// revalidate is called only on success so the layout picks up the newly added choice
		// panel.
		if ( choicePanel.init ( ) )
		{
			revalidate ( );
			return ( true );
		}
		else				return ( false );
	}

	/*
		This method is called by choicePanel when the user is done.
	*/
	public void	handleChoice ( String action )	
	{
		MainFrame.writeInLog ( 
							   "ToolsDialogPanel::handleChoice( '"
							   + action
							   + "' )" 
							 );
		
		if ( action.equals ( "OK" ) )
		{
			//	get the informations chosen by the user
			firstPort			= 	choicePanel.askPanelList[ 0 ].getChoice ( );	
			secondPort			= 	choicePanel.askPanelList[ 1 ].getChoice ( );
			
			// Equal names are refused with a warning, and the method returns before anything is
			// removed, so the choice panel stays on screen for another try.
			if ( secondPort.equals ( firstPort ) )
			{
				//	check that the two ports are different
				String[]	   						options;

				options			=	new String [ ]
									{ MainFrame.data.dialogWndAnswerValid [ 0 ] };
			  	JOptionPane.showOptionDialog ( 
											   this, 
											   res.getString ( "The_two_ports_are" ),
											   res.getString ( "Serial_port_choice" ),
											   JOptionPane.DEFAULT_OPTION, 
											   JOptionPane.WARNING_MESSAGE, 
											   null, 
									  		   options, 
											   options [ 0 ]
											 );
				return;
			}

			//	display the terminal dialog window if not already opened
			displayWindow ( );
		}
		else if ( action.equals ( "CANCEL" ) )
		{
			//	nothing to do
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
				              "ToolsDialogPanel::actionPerformed( '"
							  + ev.getActionCommand ( ) 
							  + "' )"
							 );
	}
	
	/**
	 * Relies on firstPort and secondPort having been filled by handleChoice just before.
	 */
	private	void	displayWindow	( )
	{
		String							msg;
		
		//	Search each port to check if they're connected
		MtcPort					p1, p2;
		// A null result means the name is not in the port list, which is checked together for both
		// ports below.
		p1			=	MainFrame.FindPortInList ( firstPort );
		p2			=	MainFrame.FindPortInList ( secondPort );
		//	The following code have a very very very low probability of occurence
		if ( ( p1 ==	null ) || ( p2 ==	null ) )
		{
				//	error - one of the two ports is not found in list
				msg					=	res.getString ( "Fatal_error_the_port" );
				String[]	   			options;
	
				options			=	new String [ ] 
									{ MainFrame.data.dialogWndAnswerValid [ 0 ] };
			  	JOptionPane.showOptionDialog ( 
				  						   null, 
				  						   msg, 
				  						   res.getString ( "CONFIGURATION" ),
				  							 JOptionPane.DEFAULT_OPTION, 
				  							 JOptionPane.ERROR_MESSAGE, 
				  							 null, 
									   		 options, 
				  							 options [ 0 ]
				  						   );
				// Ends the whole application with status 2 after the modal error, rather than
				// returning to the caller.
				System.exit ( 2 );
		}
		// An unconnected port only gets a warning; the matching field is cleared and no window is
		// touched, so the user can choose again.
		if ( !p1.connected ) //  first port is not connected
		{
			msg			=	res.getString ( "The_first_port_chosen" );
			msg			+=	p1.name;
			msg			+=	res.getString ( "_is_not_connected" );
			MainFrame.writeInLog ( msg );
			
			String[]	   						options;
	
			options			=	new String [ ]
									{ MainFrame.data.dialogWndAnswerValid [ 0 ] };
			JOptionPane.showOptionDialog ( 
												   this, 
												   msg, 
												   res.getString ( "Chosen_port" ),
								  		   JOptionPane.DEFAULT_OPTION, 
								  		   JOptionPane.WARNING_MESSAGE, 
								  		   null, 
									   	   options, 
								  		   options [ 0 ]
									   ); 
			firstPort			=	null;
			return;
		}
		if ( !p2.connected ) //  second port is not connected
		{
			msg						=	res.getString ( "The_second_port" );
			msg						+=	p2.name;
			msg						+=	res.getString ( "_is_not_connected" );
			MainFrame.writeInLog ( msg );
	
			String[]	   						options;
	
			options					=	new String [ ]
									{ MainFrame.data.dialogWndAnswerValid [ 0 ] };
			
			JOptionPane.showOptionDialog ( 
				  					   	 this, 
				  					   	 msg, 
				  					   	 res.getString ( "Chosen_port" ),
					  					 JOptionPane.DEFAULT_OPTION, 
					  					 JOptionPane.WARNING_MESSAGE, 
					  					 null, 
									   	 options, 
				  						 options [ 0 ]
				  					   );

		secondPort			=	null;
		return;
		}
		// A connected port without a modem is treated as fatal; because of else-if, only the first
		// failing port is reported before the exit.
		if ( p1.modem	==	null )
		{
			msg						=	res.getString ( "The_first_port_chosen" );
			msg						+=	p1.name;
			msg						+=	res.getString ( "_is_connected_but_the" );
	
			String[]	   						options;
	
			options			=	new String [ ]
									{ MainFrame.data.dialogWndAnswerValid [ 0 ] };
			
			JOptionPane.showOptionDialog ( 
											   null, 
											   msg, 
											   res.getString ( "CONFIGURATION" ),
								  		   JOptionPane.DEFAULT_OPTION, 
								  		   JOptionPane.ERROR_MESSAGE, 
								  		   null, 
									   	   options, 
								  		   options [ 0 ]
									   );
			System.exit ( 2 );
		}
		else if ( p2.modem ==	null )
		{
			msg					=	res.getString ( "The_second_port" );
			msg					+=	p2.name;
			msg					+=	res.getString ( "_is_connected_but_the" );
	
			String[]	   						options;
	
			options			=	new String [ ] 
									{ MainFrame.data.dialogWndAnswerValid [ 0 ] };
			
			JOptionPane.showOptionDialog ( 
												   null, 
												   msg, 
												   res.getString ( "CONFIGURATION" ),
								  		   JOptionPane.DEFAULT_OPTION, 
								  		   JOptionPane.ERROR_MESSAGE, 
								  		   null, 
									   	   options, 
				  						   options [ 0 ]
				  					   	 );
			System.exit ( 2 );
		}
		else
		{
			// Reached only when both ports are connected and have modems, so the choice panel and
			// this panel leave the dialog desk before the window search.
			remove ( choicePanel );
			frame.dialogDesk.remove ( this );
			frame.dialogDesk.setVisible ( false );
			
			//	search the window dialog window to see if it was not already opened
			boolean							windowFound;
			windowFound				=	false;
			String							currTitle;
			
			// With ports COM1 and COM2 the key is termDlgWndTitle + " COM1 <-> COM2"; choosing
			// them in the reverse order builds a different title, so a second window would be
			// opened for the same pair.
			currTitle				=	MainFrame.data.termDlgWndTitle
										+ " "
										+ p1.name
										+ " <-> "
										+ p2.name;
			for ( int i =	0; i < MainFrame.getWindowNb ( ); i++ )
			{
				WindowPattern				wnd;
				wnd					=	MainFrame.getWindow ( i );

				// Only windows of type "dialog" are compared by title, and the loop stops at the
				// first match.
				if ( wnd.getWindowType ( ).equals ( "dialog" ) )
				{
					if ( currTitle.equals ( wnd.getTitle ( ) ) )
					{
						//	we have found the window
						//	De-iconify the window if it was
						if ( wnd.isIcon ( ) )
						{
							MainFrame.writeInLog ( 
								"The window was iconified" 
							   );
							// A vetoed de-iconify is logged and the window is still made current.
							try
							{
								wnd.setIcon ( false );
							}
							catch ( PropertyVetoException e )
							{
								MainFrame.writeInLog ( 
									"error in setIcon-False( '" 
									+ wnd.getTitle ( ) 
									+ "' : "
									+ e.getMessage ( ) 
							   ) ;
							}
						}
	
						//	select it
						MainFrame.setCurrentWindow ( i );
						windowFound		=	true;
						break;
					}
				}
			}

			//	If the window was not already found, create it and put it on the desktop
			if ( !windowFound )
			{
				TerminalDialogWindow				wnd;
				boolean								result;
				
				wnd						=	new TerminalDialogWindow ( 
																	   frame, 
																	   frame.windowDesk, 
																	   currTitle, 
																	   MainFrame.data.termDlgWndIcon
																 	 );
				// The y position is shifted down by desktopToolBarHeight, and the height is passed
				// before the width; both ports are handed to the new window.
				result					=	wnd.init (	
														MainFrame.data.termDlgWndX,
														MainFrame.data.termDlgWndY
															+ MainFrame.data.desktopToolBarHeight,
														MainFrame.data.termDlgWndHeight,
														MainFrame.data.termDlgWndWidth,
														MainFrame.toColor ( 
																			MainFrame.data.colorPeerToPeer,
																			"win.frame.backgroundColor" 
																		  ),
														p1,
														p2
													);
				if ( result )
				{
					// Added at layer 1 of the window desktop, then put in the window list so later
					// title searches like the loop above find it, and shown last; if init failed
					// nothing is added and the failure is only logged.
					frame.windowDesk.add ( wnd, ( new Integer ( 1 ) ) );

					//	Add to the window list
					frame.putInWindowList ( wnd );
					wnd.setVisible ( true );
				}
				else
						MainFrame.writeInLog (
												"The terminal window can not be displayed"
										 	 );
			}
		}
	}
}
