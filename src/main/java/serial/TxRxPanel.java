/*
 * Builds the modem terminal panel: a function label, a title with the modem type and port name, a
 * receive area above a send area, all placed on a GridBagLayout grid padded with gray filler
 * panels. The constructor only stores references and loads the resource bundle, so init must run
 * before the panel is usable. An exception while building the layout shows an error dialog and
 * ends the program with status 3. Many TxRxPanelInterface callbacks are empty here; acquisition
 * toggles only the send text area, and handleAcquisition forwards to the dialog window.
 */
package serial;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import mtc.MainFrame;
import mtc.PanelWithParent;

import ports.MtcPort;

import window.DialogWindowInterface;
import window.WindowPattern;

/**
 * This class defines a panel, with the receive and send panels, 
 * features packages 
 *
 */

public class TxRxPanel extends PanelWithParent implements TxRxPanelInterface 
{
	private ResourceBundle res;
	
	public MtcPort port ;
	
 	private DialogWindowInterface dialogWindow ;

	public ReceivePanel rcvPanel;

	public SendNowPanel sendPanel;

	public ReceiveTask receiveThread = null;

	static final String nullString = "";
	
	/**
	 * Starts as modem and is replaced through updateFunction.
	 */
	private JLabel functionLabel = new JLabel ("modem");
	
	
	public TxRxPanel (MainFrame frm, WindowPattern parent, DialogWindowInterface dialogWnd, MtcPort mtcPort)
	{
		super(frm,parent);
		// The bundle name comes from the shared configuration under the serial prefix; it supplies
		// the error texts and the default function label text.
		this.res = ResourceBundle.getBundle("serial." + MainFrame.data.bundleName );
		
		dialogWindow = dialogWnd;
		port = mtcPort;
		
	}
	
	public boolean init()
	{
		// local variables
		boolean resu = false;

		try
		{
			// Child panels that fail their own init do not throw; they only make jbInit return
			// false, which is returned to the caller without exiting.
			resu = jbInit();
		}
		catch (Exception e)
		{
			// The message is the localized prefix followed by the exception text, shown with a
			// single button labelled from the configured answers.
			String msg = res.getString ("error_in_TxRxPanel") + (e.getMessage());
			String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog (
							null,
							msg,
							res.getString ("CONFIGURATION"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null,
							options,
							options[0]);
			System.exit(3);
		}
		return resu;
	}
	
	private boolean jbInit() throws Exception
	{
		// local variables 
		boolean init   = true;
		// init stays true unless the receive or send panel reports failure; both are still created
		// and added even if the first fails.
		boolean resu   = false;

		Color backColor = Color.gray;
		this.setBackground(backColor);
		GridBagLayout gridLayout = new GridBagLayout ();
		this.setLayout(gridLayout);
		// One constraints object is reused for every add, which works because GridBagLayout keeps
		// a copy at each add; every cell below sets gridx, gridy, gridwidth and gridheight so none
		// inherits a stale value.
		GridBagConstraints layoutInfo = new GridBagConstraints ();
		layoutInfo.fill = GridBagConstraints.BOTH;
		layoutInfo.weightx = 1.0;
		// Weights of 1.0 on every cell spread spare space over all columns and rows, fillers
		// included.
		layoutInfo.weighty = 1.0;
 
		// Gray filler panels fill empty cells so the grid keeps nine columns (0 to 8) and fifteen
		// rows (0 to 14), leaving gray margins around the content.
		JPanel tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 6;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 0;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);

		JPanel functionPanel = new JPanel ();
		functionPanel.add (functionLabel);
		functionPanel.setBackground(Color.lightGray);
		layoutInfo.gridx = 1;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 1;
		layoutInfo.gridheight = 1;
		this.add (functionPanel,layoutInfo);

		JPanel titlePanel = new JPanel();
		// The title joins the modem type, the configured separator and the port name.
		String title = new StringBuffer ( String.valueOf(port.modem.getType()) ).append( MainFrame.data.termDlgWndTitleSeparator )
										.append( port.name )
										.toString();
		JLabel titleLbl = new JLabel (title);
		titlePanel.add(titleLbl);
		titlePanel.setBackground(Color.lightGray);
		layoutInfo.gridx = 3;
		layoutInfo.gridwidth = 2;
		layoutInfo.gridy = 1;
		layoutInfo.gridheight = 1;
		this.add (titlePanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 0;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 2;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);
		
		
		
		JPanel titleRcvPanel = new JPanel ();
		// The receive header takes its background from the configured receive color through
		// MainFrame.toColor.
		titleRcvPanel.setBackground(MainFrame.toColor(MainFrame.data.colorReceiveBackground,"win.3d.backgroundColor"));
		JLabel rcvLabel = new JLabel (MainFrame.data.termDlgWndReceiveTitle);
		titleRcvPanel.add(rcvLabel);
		layoutInfo.gridx = 1;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 3;
		layoutInfo.gridheight = 1;
		this.add (titleRcvPanel,layoutInfo);

		
		
		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 8;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 4;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 8;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 5;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 8;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 6;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 8;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 7;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);
		
		int height;
		int width;
		int nbChar = MainFrame.data.termDlgWndNbCharPerLine;
		int nbLig = MainFrame.data.termDlgWndNbLine;
		// The receive area gets this panel as its parent, the port name and a size of nbLig lines
		// by nbChar characters, and spans columns 1 to 7 and rows 4 to 7.
		rcvPanel = new ReceivePanel (frame, window, this, nbLig, nbChar, port.name, false);
		layoutInfo.gridx = 1;
		layoutInfo.gridwidth = 7;
		layoutInfo.gridy = 4;
		layoutInfo.gridheight = 4;
		this.add (rcvPanel,layoutInfo);
		height = MainFrame.data.termDlgWndPanelHeight;
		width = MainFrame.data.termDlgWndPanelWidth;
		// Panel height and width come from configuration; the same pair is reused for the send
		// panel.
		resu = rcvPanel.init (height, width);
		if (resu == false)
		{
			MainFrame.writeInLog ("can not create the receivePanel");
			init = false;
		}


		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 2;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 8;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);



		
		JPanel titleSendPanel = new JPanel ();
		titleSendPanel.setBackground(MainFrame.toColor(MainFrame.data.colorSendBackground,"win.3d.backgroundColor"));
		JLabel sendLabel = new JLabel (MainFrame.data.termDlgWndSendTitle);
		titleSendPanel.add(sendLabel);
		layoutInfo.gridx = 1;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 9;
		layoutInfo.gridheight = 1;
		this.add (titleSendPanel,layoutInfo);

		
		
		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 0;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 10;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 0;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 11;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 0;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 12;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 0;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 13;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);



		

		// Unlike the receive area, the send area gets the port object itself; it mirrors the
		// receive area at columns 1 to 7, rows 10 to 13.
		sendPanel = new SendNowPanel (frame, window, port, nbChar);
		layoutInfo.gridx = 1;
		layoutInfo.gridwidth = 7;
		layoutInfo.gridy = 10;
		layoutInfo.gridheight = 4;
		this.add (sendPanel,layoutInfo);
		resu = sendPanel.init (height, width);
		if (resu == false)
		{
			MainFrame.writeInLog ("can not create sendPanel");
			init = false;
		}

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 7;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 14;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);



		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 0;
		layoutInfo.gridwidth = 2;
		layoutInfo.gridy = 0;
		layoutInfo.gridheight = 2;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 2;
		layoutInfo.gridwidth = 4;
		layoutInfo.gridy = 0;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);
		
		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 5;
		layoutInfo.gridwidth = 2;
		layoutInfo.gridy = 1;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 7;
		layoutInfo.gridwidth = 2;
		layoutInfo.gridy = 0;
		layoutInfo.gridheight = 4;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 1;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 2;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);
		
		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 2;
		layoutInfo.gridwidth = 5;
		layoutInfo.gridy = 2;
		layoutInfo.gridheight = 2;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 0;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 3;
		layoutInfo.gridheight = 7;
		this.add (tmpPanel,layoutInfo);
		
		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 1;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 8;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 2;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 9;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 3;
		layoutInfo.gridwidth = 5;
		layoutInfo.gridy = 8;
		layoutInfo.gridheight = 2;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 8;
		layoutInfo.gridwidth = 1;
		layoutInfo.gridy = 8;
		layoutInfo.gridheight = 7;
		this.add (tmpPanel,layoutInfo);

		tmpPanel = new JPanel ();
		tmpPanel.setBackground(backColor);
		layoutInfo.gridx = 0;
		layoutInfo.gridwidth = 7;
		layoutInfo.gridy = 14;
		layoutInfo.gridheight = 1;
		this.add (tmpPanel,layoutInfo);
		
		return init;
	}
	
	public void updateFunction (String fct)
	{
		// A null function restores the localized modem text; repaint makes the new text visible at
		// once.
		if (fct == null) functionLabel.setText (res.getString("modem"));
		else functionLabel.setText (fct);
		this.repaint ();
	}
		
	public void disableDuringAcquisition ()
	{
		// Only the send text area is locked during an acquisition; the receive panel stays as it
		// is.
		sendPanel.textArea.setEnabled(false);
	}

	public void enableAfterAcquisition ()
	{
		// Re-enabling is logged each time it happens.
		MainFrame.writeInLog ("enableAfterAcquisition");
		sendPanel.textArea.setEnabled(true);
	}
	

	public void cmpWithMsgSent (int msgId, String msg)
	{
	}
	
	
	public void updateSendFrameLength (int len)
	{
	}

	public void updateSendFrame (String msg)
	{
	}
	
	public void stoForSendDisplay (String msg)
	{
	}

	public void stoForReceiveDisplay (String msg)
	{
	}

	public void incrData (int nbErr, int nbCharRcv, String s, boolean toAdd)
	{
	}
	
	public void autoReplyManage (String msg, int id)
	{
	}
	
	public void stopPermSend (boolean withWarning)
	{
	}
	
	public void handleAcquisition (String s)
	{
		// Forwards to the dialog window given to the constructor.
		dialogWindow.handleAcquisition(s);
	}
	
	public String getDialogFunction ()
	{
		// Always modem, whatever text updateFunction has put on the label.
		return "modem";
	}
	
	public boolean isCrLfVisible ()
	{
		// Carriage return and line feed display is reported as visible and the character count as
		// hidden, both as constants.
		return true;
	}
	
	public boolean isNbcharVisible ()
	{
		return false;
	}
	
	public void disableIfNoCompar ()
	{
	}
	
	public void askToEnableReceive ()
	{
	}

	public void askToDisableReceive ()
	{
	}
	
	/**
	 * Reception is always on in a terminal dialog; the ask methods change nothing.
	 */
	public boolean isReceiveEnable ()
	{
		return true;
	}
	
	public boolean isSendEnable ()
	{
		// Sending is always reported off, and the ask methods for sending leave this answer
		// unchanged because they are empty.
		return false;
	}

	public void askToEnableSend ()
	{
	}

	public void askToDisableSend ()
	{
	}
	
	
}
