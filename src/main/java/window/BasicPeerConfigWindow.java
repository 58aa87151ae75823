/*
 * Builds an internal configuration window for one serial port's modem, or for two ports whose
 * modems are to be paired, and then pushes the chosen settings to the hardware. jbInit lays out
 * mode radio buttons per port, an optional network-id field and channel buttons, and seeds the
 * shared fields mode_1, mode_2, networkNb and channelNb. The listeners update those fields from
 * user input. The "valid" and "dialog" buttons run checkModem and then checkModemConfig, which
 * resolves the modes, asks for confirmation and opens each port in turn. For each port it switches
 * to Hayes mode, sends setDefaultConfig and then setChosenConfig, returns the modem to operating
 * mode and closes the port. The static openDialog later finds or creates the matching dialog
 * window. init must run before any button is pressed, since it sets the ports and button arrays.
 */
package window;

import configure.ConfigAnswer;
import configure.ConfigData;
import configure.ConfigModem;
import configure.StringWithKey;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import mtc.MainFrame;

import ports.MtcPort;

/*-****************************************************************
 * This window aims to make basic configuration for a modem.
 * If a second port is given, the two modems are configured
 * to dialog one with the other.
 *
 *****************************************************************-*/
public class BasicPeerConfigWindow extends     WindowPattern    implements MouseListener,
                                                                          ActionListener,
                                                                          CaretListener,
                                                                          FocusListener
   { // BasicPeerConfigWindow

    /**
     * Static, and reloaded by every constructor; the static openDialog reads it, so it needs at
     * least one window to have been constructed beforehand.
     */
    private static ResourceBundle res;

    /**
     * Set by jbInit and never changed afterwards; it stays null until init has been called.
     */
    private MtcPort port1;
    /**
     * Null when the window was built for a single modem; every one-modem versus two-modem branch
     * in this class tests this field.
     */
    private MtcPort port2;

    /**
     * Created only when the first modem's configuration has a non-empty acquisition-mode message;
     * otherwise it stays null, and the listeners' source comparisons against it never match.
     */
    private JTextField  networkNbField;

    /**
     * Network id as text: seeded in jbInit, replaced when the field loses focus, validated in
     * checkModemConfig and sent by setChosenConfig, and only in the acquisition-mode case.
     */
    private String networkNb;
    /**
     * First modem's mode: seeded from element 0 of its operating-mode list, replaced when a
     * "1"-prefixed radio button fires, and possibly rewritten while checkModemConfig pairs the two
     * modems.
     */
    private String mode_1   = null;
    /**
     * Index k holds the button for operating-mode list element k+1; checkModemConfig finds a
     * button by its text to show the resolved mode.
     */
    private JRadioButton [] btnArray1 = null;
    /**
     * Same role as mode_1 for the second port; it stays null in the single-modem layout.
     */
    private String mode_2   = null;
    /**
     * Null in the single-modem layout; checkModemConfig only reads it when port2 is set.
     */
    private JRadioButton [] btnArray2 = null;
    /**
     * Channel value sent to both modems. It holds the first modem's raw current value until a
     * channel button replaces it with the bare button index.
     */
    private String channelNb;

    /**-*****************************************************************************
     * constructor - init intern variables
     ******************************************************************************-*/
    public BasicPeerConfigWindow(MainFrame frm, JDesktopPane pane, String title, String icon)
       { // BasicPeerConfigWindow
        // Registers the type string "window", so the static openDialog, which only matches windows
        // of type "dialog", never selects this window.
        super(frm, pane, title, icon, true, true, "window");
        // The bundle is named "window." followed by the configured bundle name and is shared
        // through the static field.
        res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
       } // BasicPeerConfigWindow

    /**-*****************************************************************************
     * give access to first port
     ******************************************************************************-*/
     public MtcPort getFirstPort()
       { // getFirstPort
        return port1;
       } // getFirstPort

    /**-*****************************************************************************
     * give access to second port
     ******************************************************************************-*/
     public MtcPort getSecondPort()
       { // getSecondPort
        return port2;
       } // getSecondPort

    /**-*****************************************************************************
     * In this version of init, the second port is not defined
     ******************************************************************************-*/
    public boolean init(int x, int y, int h, int w, Color color, MtcPort p)
       { // init
        // A null second port produces the single-modem layout with no "valid" button and leaves
        // every port2-dependent step skipped.
        return init(x, y, h, w, color, p, null);
       } // init

    /**-*****************************************************************************
     * init with one or two ports
     ******************************************************************************-*/
    public boolean init(int x, int y, int h, int w, Color color, MtcPort p1, MtcPort p2)
       { // init
        // Any exception thrown while building, such as an empty operating-mode array making tab[0]
        // fail, is logged and turned into false. The caller then sees a failed init rather than an
        // exception.
        boolean resu;
        try
           { // try
            resu = jbInit(x, y, h, w, color, p1, p2);
           } // try
        catch (Exception e)
        	{ //
            MainFrame.writeInLog("error in BasicPeerConfigWindow::jbInit");
            MainFrame.writeInLog(e.getMessage());
            MainFrame.writeInLog(e.getLocalizedMessage());
        	resu = false;
        	} //
        return resu;
       } // init

    /**-*****************************************************************************
     * build the content of the window
     ******************************************************************************-*/
    private boolean jbInit(int x, int y, int h, int w, Color color, MtcPort p1, MtcPort p2)
       { // init
        // Central panel: the modem mode area is placed at its NORTH and the radio settings area at
        // its SOUTH.
        JPanel panel 		= new JPanel();
        panel.setBackground(color);
        panel.setLayout(new BorderLayout());
        //
        getContentPane().setLayout(new BorderLayout());
        //
        JPanel tmpPanel = new JPanel();
        // Empty panels painted in the window colour fill NORTH, WEST and EAST of the content pane
        // as margins; SOUTH later receives the button bar.
        tmpPanel.setBackground(color);
        getContentPane().add(tmpPanel,	BorderLayout.NORTH);
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        getContentPane().add(tmpPanel,	BorderLayout.WEST);
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        getContentPane().add(tmpPanel,	BorderLayout.EAST);
        getContentPane().add(panel, 	BorderLayout.CENTER);

        //
        MainFrame.writeInLog("BasicPeerConfigWindow - modem states panel");
        // The modem grid uses column 1 for the title and the first modem, column 3 for the second
        // modem, and spacer panels at (0,0), (2,2) and row 6 to keep the cells apart.
        JPanel modemBackgroundPanel = new JPanel();
        modemBackgroundPanel.setLayout(new GridBagLayout());
        GridBagConstraints gridInfo = new GridBagConstraints();
        // Weights of 1.0 on every cell share any extra space evenly between cells instead of
        // bunching the components in the centre.
        gridInfo.weightx = 1.0;
        gridInfo.weighty = 1.0;

        tmpPanel = new JPanel();
        gridInfo.gridx 		= 0;
        gridInfo.gridy 		= 0;
        gridInfo.gridheight = 1;
        gridInfo.gridwidth 	= 1;
        modemBackgroundPanel.add(tmpPanel,gridInfo);

        JPanel modemPanelTitle	   = new JPanel();
        JLabel modemPanelTitleLabel = new JLabel(MainFrame.data.basicPeerWndConfigOperatingModeTitle);
        modemPanelTitleLabel.setForeground(Color.black);
        modemPanelTitle.add(modemPanelTitleLabel);

        gridInfo.gridx 		= 1;
        gridInfo.gridy 		= 1;
        gridInfo.gridheight = 1;
        // With two modems the title spans columns 1 to 3, so it stretches over both modem panels
        // placed at columns 1 and 3.
        if (p2 == null)
        	gridInfo.gridwidth 	= 1;
        else
        	gridInfo.gridwidth 	= 3;
        modemBackgroundPanel.add(modemPanelTitle,gridInfo);

        MainFrame.writeInLog("BasicPeerConfigWindow - modem panel 1");
        // first modem
        JPanel modemPanel1					= new JPanel();
        modemPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        modemPanel1.setLayout(new BorderLayout());
        JPanel modemTitlePanel1		   		= new JPanel();
        JLabel modemTitleLabel1				= new JLabel();
        modemTitleLabel1.setForeground(Color.black);
        modemTitlePanel1.add(modemTitleLabel1);
        modemPanel1.add(modemTitlePanel1,BorderLayout.NORTH);
        // Groups the first modem's mode buttons so that selecting one deselects the others.
        ButtonGroup gr1 					= new ButtonGroup();
        JPanel btnPanel1					= new JPanel();
        btnPanel1.setLayout(new GridBagLayout());
        GridBagConstraints btnPanInfo1		= new GridBagConstraints();

        MainFrame.writeInLog("BasicPeerConfigWindow - modem panel 2");
        // second modem
        JPanel modemPanel2					= new JPanel();
        modemPanel2.setBorder(BorderFactory.createLineBorder(Color.black));
        modemPanel2.setLayout(new BorderLayout());
        JPanel modemTitlePanel2		   		= new JPanel();
        JLabel modemTitleLabel2				= new JLabel();
        modemTitleLabel2.setForeground(Color.black);
        modemTitlePanel2.add(modemTitleLabel2);
        modemPanel2.add(modemTitlePanel2,BorderLayout.NORTH);
        ButtonGroup gr2 					= new ButtonGroup();
        JPanel btnPanel2					= new JPanel();
        btnPanel2.setLayout(new GridBagLayout());
        GridBagConstraints btnPanInfo2		= new GridBagConstraints();

        MainFrame.writeInLog("BasicPeerConfigWindow - define buttons");
        // define buttons for possible modes
        String [] tab = p1.modem.getPeerOperatingModes();
        mode_1 = tab[0];
        // A one-element list yields an empty array and no buttons; an empty list throws here and
        // makes init return false.
        btnArray1 = new JRadioButton[tab.length-1];
        boolean select = false;
        JRadioButton rBtn = null;
        btnPanInfo1.gridx 		= 0;
        btnPanInfo1.gridheight	= 1;
        btnPanInfo1.gridwidth	= 1;
        btnPanInfo1.weightx 	= 1.0;
        btnPanInfo1.weighty 	= 1.0;
        for (int i=1;i<tab.length;i++)
        	{ //
        	 // Only a button whose text equals element 0 starts selected; if none matches, the
        	 // group starts with nothing selected.
        	 select = tab[i].equals(tab[0]);
        	 rBtn   = new JRadioButton(tab[i],select);
        	 // The "1" prefix routes the click to mode_1 in actionPerformed, which strips it with
        	 // substring(1) to recover the mode text.
        	 rBtn.setActionCommand("1"+tab[i]);
        	 rBtn.addActionListener(this);
        	 gr1.add(rBtn);
        	 // Buttons stack downward in column 0, one row per mode, starting at row 0.
        	 btnPanInfo1.gridy = i-1;
        	 btnPanel1.add(rBtn,btnPanInfo1);
        	 btnArray1[i-1] = rBtn;
        	} //
        // set modem type
        port1 = p1;
        // The panel heading is the port name followed by the configured mode description.
        modemTitleLabel1.setText(port1.name+" "+MainFrame.data.basicPeerWndConfigModeDescription);
        // for two modems
        if (p2 != null)
        	{ //
        	btnPanInfo2.gridx 		= 0;
            btnPanInfo2.gridheight	= 1;
            btnPanInfo2.gridwidth	= 1;
            btnPanInfo2.weightx 	= 1.0;
            btnPanInfo2.weighty 	= 1.0;
        	// The second modem's list follows the same convention: element 0 is the current mode
        	// and the rest become buttons.
        	tab = p2.modem.getPeerOperatingModes();
            mode_2 = tab[0];
            btnArray2 = new JRadioButton[tab.length-1];
            select = false;
            for (int i=1;i<tab.length;i++)
            	{ //
            	 select = tab[i].equals(tab[0]);
            	 rBtn   = new JRadioButton(tab[i],select);
            	 // The "2" prefix sends these clicks to mode_2.
            	 rBtn.setActionCommand("2"+tab[i]);
            	 rBtn.addActionListener(this);
            	 gr2.add(rBtn);
            	 btnPanInfo2.gridy = i-1;
            	 btnPanel2.add(rBtn,btnPanInfo2);
            	 btnArray2[i-1] = rBtn;            	 	
            	} //
            // set modem type
            port2 = p2;
            modemTitleLabel2.setText(port2.name+" "+MainFrame.data.basicPeerWndConfigModeDescription);
            } //
        modemPanel1.add(btnPanel1,BorderLayout.CENTER);
        modemPanel2.add(btnPanel2,BorderLayout.CENTER);

        //ajout des deux modems au panneau
        gridInfo.gridx 		= 1;
        gridInfo.gridy 		= 3;
        gridInfo.gridheight = 3;
        gridInfo.gridwidth 	= 1;
        modemBackgroundPanel.add(modemPanel1,gridInfo);

        tmpPanel = new JPanel();
        // The spacer at column 2 separates the two modem columns and sits one row above them.
        gridInfo.gridx 		= 2;
        gridInfo.gridy 		= 2;
        gridInfo.gridheight = 1;
        gridInfo.gridwidth 	= 1;
        modemBackgroundPanel.add(tmpPanel,gridInfo);

        // The closing spacer goes below the first modem at (1,6), or to the far corner (4,6) when
        // the second modem occupies column 3.
        if (p2 == null)
        	{ //
        	tmpPanel = new JPanel();
            gridInfo.gridx 		= 1;
            gridInfo.gridy 		= 6;
            gridInfo.gridheight = 1;
            gridInfo.gridwidth 	= 1;
            modemBackgroundPanel.add(tmpPanel,gridInfo);            
        	} //
        else
        	{ //
        	gridInfo.gridx 		= 3;
            gridInfo.gridy 		= 3;
            gridInfo.gridheight = 3;
            gridInfo.gridwidth 	= 1;
            modemBackgroundPanel.add(modemPanel2,gridInfo);
            tmpPanel = new JPanel();
            gridInfo.gridx 		= 4;
            gridInfo.gridy 		= 6;
            gridInfo.gridheight = 1;
            gridInfo.gridwidth 	= 1;
            modemBackgroundPanel.add(tmpPanel,gridInfo);
        	} //
        panel.add(modemBackgroundPanel, BorderLayout.NORTH);

        //
        MainFrame.writeInLog("BasicPeerConfigWindow - radio config panel");
        JPanel radioBackgroundPanel = new JPanel();
        radioBackgroundPanel.setBackground(Color.white);
        radioBackgroundPanel.setLayout(new BorderLayout());

        JPanel radioPanelTitle	    	= new JPanel();
        JLabel radioPanelTitleLabel 	= new JLabel(MainFrame.data.basicPeerWndConfigRadioCfgTitle);
        radioPanelTitleLabel.setForeground(Color.black);
        radioPanelTitle.add(radioPanelTitleLabel);
        radioBackgroundPanel.add(radioPanelTitle,BorderLayout.NORTH);

        JPanel radioPanelGround = new JPanel();
        radioPanelGround.setLayout(new BorderLayout());
        // get modem configuration
        ConfigModem cfg  = MainFrame.data.modemArray[port1.modem.getPosInConfig()];
        // detect is the modem is an ISM or a SpreadSpectrum
        boolean isSS = ! cfg.command.toAcquisitionModeMessage.equals("");
        if (isSS == true)
        	{ // INIT
        	// add entry to set network Id
        	JPanel networkPanel = new JPanel();
        	networkPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
        	JLabel networkLabel = new JLabel(MainFrame.data.basicPeerWndConfigRadioNetworkTitle);
        	networkLabel.setForeground(Color.black);
        	networkPanel.add(networkLabel);
            networkNbField = new JTextField(5);
            // get network Id
            networkNb = port1.modem.getNetworkId().getValue();
            int nId = 0;
            try
            	{ //
            	nId = Integer.parseInt(networkNb);
            	} //
            catch (Exception e)
            	{ //
            	nId = 0;
            	} //
            if (nId == 0)
            	{ // COM1 is not a valid network Id
            	if (port2 != null)
            		{ // try to get a valid number with the second port network Id
            		networkNb = port2.modem.getNetworkId().getValue();
            		try
	                	{ //
	                	nId = Integer.parseInt(networkNb);
	                	} //
	                catch (Exception e)
	                	{ //
	                	nId = 0;
	                	} //
	                if (nId == 0)
	                	networkNb = "1";
            		} //
                else
                	networkNb = "1";
            	} //
            networkNbField.setText(networkNb);
            // Typed text reaches networkNb through focusLost when the field loses focus, for
            // example when the user clicks a button.
            networkNbField.addFocusListener(this);
            networkPanel.add(networkNbField);
            radioPanelGround.add(networkPanel,BorderLayout.NORTH);
        	} // INIT
        else
        	{ //
        	// No field is shown here, but networkNb is still read so that the field always holds a
        	// value; it is neither validated nor sent in this case.
        	MainFrame.writeInLog("not isSS");
            // get network Id
            networkNb = port1.modem.getNetworkId().getValue();
        	} //

        JPanel channelPanel = new JPanel();
        channelPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        JPanel btnPanel  = new JPanel();
        btnPanel.setLayout(new GridBagLayout());
        btnPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        // The modem grid's constraints are reused for the channel grid with 3-pixel top and left
        // insets; gridx and gridy are overwritten for each component below.
        gridInfo.insets = new Insets(3,3,0,0);
        // set channel-table title
        String chanelText = null;
        // A current-channel key of "- channel -" selects the channel wording for the title and
        // button labels; any other key selects the table wording.
        if(port1.modem.getCurrentChannel().getKey().equals("- channel -"))
        	chanelText = MainFrame.data.basicPeerWndConfigRadioChannelTitle;
        else
        	chanelText = MainFrame.data.basicPeerWndConfigRadioTableTitle;
        JLabel chanelTitle = new JLabel(chanelText);
    	chanelTitle.setForeground(Color.black);
    	gridInfo.gridx 		= 0;
    	gridInfo.gridy 		= 0;
    	gridInfo.gridwidth 	= 2;
        gridInfo.gridheight = 1;
        btnPanel.add(chanelTitle, gridInfo);
        // add channel buttons
        int nb = port1.modem.getNbChannel();
        ButtonGroup channelGroup = new ButtonGroup();
        gridInfo.gridwidth 	= 1;
        gridInfo.gridheight = 1;
        // Until a button is clicked, this raw string is what setChosenConfig sends for the
        // channel, for both ports.
        channelNb = port1.modem.getCurrentChannel().getValue();
        for(int i = 0; i < nb; i++)
        	{
        	 // A button is preselected when the current value is i or "00" followed by i. For
        	 // example, "3" or "003" selects button 3, while "03" selects none.
        	 boolean bool = (channelNb.equals("".concat(""+i)) ) || (channelNb.equals("00".concat(""+i)) );
             String text = null;
             if(port1.modem.getCurrentChannel().getKey().equals("- channel -"))
             	text = MainFrame.data.basicPeerWndConfigRadioChannelUnit;
             else
             	text = MainFrame.data.basicPeerWndConfigRadioTableUnit;
             JRadioButton btn = new JRadioButton(text+" "+i,bool);
             btn.addActionListener(this);
             // actionPerformed takes the text after "action" as the channel, so clicking button 3
             // stores "3" even if the modem reported "003".
             btn.setActionCommand("action"+i);
             channelGroup.add(btn);
             gridInfo.gridx = i%2;
             gridInfo.gridy = 1+(i/2);
             btnPanel.add(btn, gridInfo);
        	} // for
        channelPanel.add(btnPanel);
        radioPanelGround.add(channelPanel,BorderLayout.SOUTH);

        radioBackgroundPanel.add(radioPanelGround,BorderLayout.CENTER);
        panel.add(radioBackgroundPanel,BorderLayout.SOUTH);

        //
        JPanel bottomPanel = new JPanel();
        bottomPanel.setBackground(color);
        // set button
        if (p2 != null)
        	{ //
        	JButton okButton = new JButton(MainFrame.data.basicPeerWndConfigValidButton);
            okButton.setActionCommand("valid");
            okButton.addActionListener(this);
            bottomPanel.add(okButton);
        	} //
        JButton dialogButton = new JButton(MainFrame.data.basicPeerWndConfigDialogButton);
        dialogButton.setActionCommand("dialog");
        dialogButton.addActionListener(this);
        bottomPanel.add(dialogButton);
        JButton exitButton = new JButton(MainFrame.data.basicPeerWndConfigExitButton);
        exitButton.setActionCommand("exit");
        exitButton.addActionListener(this);
        bottomPanel.add(exitButton);
        getContentPane().add(bottomPanel,BorderLayout.SOUTH);
        //
        //
        super.init(x, y, h, w, color);
        MainFrame.writeInLog("BasicPeerConfigWindow - window displayed");
        return true;
       } // init

    /*-*****************************************************************************
     * send default parameters to this modem
     * All values that differs from default values are modified
     ******************************************************************************-*/
    private boolean setDefaultConfig(MtcPort p)
       { // setDefaultConfig
    	StringWithKey field    = null;
    	String        currVal  = null;
    	String        defaultVal = null;
    	// The modem's static settings supply the acknowledgement strings and the Hayes timeout
    	// used for every command sent below.
    	ConfigModem        cfgMdm    = MainFrame.data.modemArray[p.modem.getPosInConfig()];
        ConfigAnswer   ans      = cfgMdm.answer;
        int            timeOut  = cfgMdm.timeOut.hayes;
        String         command  = null;
        String         answer   = null;
        boolean        serialPortChanged = false;
        //
        for(int i = 0; i < MainFrame.data.defaultConfigData.length; i++)
        	{ //
        	field = MainFrame.data.defaultConfigData[i];
        	// get current value
        	currVal = p.modem.getDataFromKeyword(field.getKey());
        	// A key the modem does not know triggers a warning, but the loop continues; it does
        	// not make the method fail.
        	if (currVal == null)
        		{ //
				String msgE =res.getString("There_is_no_field")+field.getKey()+res.getString("_for_")+p.modem.getType()+"'\n"+
						     res.getString("Check_your");
				String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(this,msgE,res.getString("CONFIGURATION"),
			                 JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);

        		} //
        	else
        		{ //
        		// get default value
        		defaultVal = field.getValue();
        		// if is not the same, send default value to modem
        		if ( ! currVal.equals(defaultVal) )
        			{ //
        			timeOut = cfgMdm.timeOut.hayes;
        			// The command has the form AT followed by the register, "=" and the coded
        			// value. For example, register R with coded value V gives "ATR=V"; when the
        			// modem supplies no coding, the raw default text is sent.
        			String register = p.modem.getAddressFromKeyword(field.getKey());
        			String val		= p.modem.getCodedFromKeyword(field.getKey(),defaultVal);
        			if(val == null)
        				val = defaultVal;
        			command = "AT"+register+"="+val;
        			// A null answer aborts with false after a warning; fields changed earlier in
        			// the loop stay changed on the modem.
        			answer = p.handleMessage(command,true,timeOut,true);
        			// check if there is an answer
        			if (answer == null)
        				{ //
        				String msg = res.getString("no_answer_received_to")+command+res.getString("_command");
		                 String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
		                 JOptionPane.showOptionDialog(null,msg,res.getString("DEFAULT_CONFIGURATION"),
		                 					  JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
		                 					  null,options,options[0]);
        				return false;
        				} //
        			// check the answer
        			String ans1 = cfgMdm.answer.ack1;
        			String ans2 = cfgMdm.answer.ack2 ;
        			boolean longEnough1 = answer.length() >= ans1.length() && ans1.length() > 0;
        			boolean longEnough2 = answer.length() >= ans2.length() && ans2.length() > 0;
        			boolean beginEq1 = false;
        			boolean beginEq2 = false;
        			if(longEnough1)
        				beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
        			if(longEnough2)
        				beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
        			// first Case : there is an error
        			if ( (!beginEq1) && (!beginEq2) )
        				{ //
        				MainFrame.writeInLog("The modem answered a problem");
        				return false;
        				} //
        			MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
        			// store the new value in instance 
        			if ( field.getKey().equals(p.modem.getBitRateKey()))
        				{ //
        				serialPortChanged = true;
        				p.bitRateDefault.setValue(defaultVal);
        				p.updateSerialPort();        				
        				} //
        			else if ( field.getKey().equals(p.modem.getDataBitsKey()))
        				{ //
        				serialPortChanged = true;
        				p.dataBitsDefault.setValue(defaultVal);
        				p.updateSerialPort();        				
        				} //
        			else if ( field.getKey().equals(p.modem.getStopBitsKey()))
        				{ //
        				serialPortChanged = true;
        				p.stopBitsDefault.setValue(defaultVal);
        				p.updateSerialPort();        				
        				} //
        			else if ( field.getKey().equals(p.modem.getParityKey()))
        				{ //
        				serialPortChanged = true;
        				p.parityDefault.setValue(defaultVal);
        				p.updateSerialPort();        				
        				} //
        			else if ( field.getKey().equals(p.modem.getFlowControlKey()))
        				{ //
        				serialPortChanged = true;
        				p.flowControlDefault.setValue(defaultVal);
        				p.updateSerialPort();        				
        				} //
        			} //
        		} //
        	} // for
        // After any serial-line change, the port's own window, titled portWndTitle followed by the
        // port name, is looked up and disposed; a result of -1 from the lookup is only logged.
        if (serialPortChanged)
        	{ // close the port window
        	MainFrame.writeInLog("Close the port window");
        	String title = MainFrame.data.portWndTitle+p.name;
        	int posWnd = MainFrame.FindWindowInList(title);
        	if (posWnd != -1)
        		MainFrame.getWindow(posWnd).dispose();
        	else
        		MainFrame.writeInLog("portWindow '"+title+"' not found");
        	} // close the port window
        // Once every differing field is acknowledged, the final result comes from the modem's own
        // setPeerDefaultConfig.
        return p.modem.setPeerDefaultConfig();
       } // setDefaultConfig

    /*-*****************************************************************************
     * send chosen parameters to this modem
     * mode, channel and (for a SpreadSpectrum modem) network Id are sent
     ******************************************************************************-*/
    private boolean setChosenConfig(MtcPort p, String mode)
       { // setChosenConfig
    	// Sends up to three settings in order: mode, channel, then network id. A null field skips
    	// its step, and the first missing or unacknowledged answer returns false.
    	ConfigModem     cfgMdm = MainFrame.data.modemArray[p.modem.getPosInConfig()];
    	ConfigAnswer   ans   =	cfgMdm.answer;
    	int            timeOut = cfgMdm.timeOut.hayes;
    	String         command = null;
    	String         answer = null;
    	StringWithKey  currField = null;
    	//
    	// change mode
    	currField = p.modem.getCurrentMode();
    	// A modem with no current-mode field skips the mode command entirely.
    	if(currField != null)
    		{ //
    		String register = p.modem.getAddressFromKeyword(p.modem.getCurrentMode().getKey());
    		// The selected mode text is passed through the modem's coding for the mode key;
    		// without a coding, the text itself is sent.
    		String val		= p.modem.getCodedFromKeyword(p.modem.getCurrentMode().getKey(),mode);
    		if (val == null)
    			val = mode;
    		command = "AT"+register+"="+val;
    		answer = p.handleMessage(command,true,timeOut,true);
    		// check if there is an answer
    		if (answer == null)
    			{ //
    			String msg = res.getString("no_answer_received_to")+command+res.getString("_command");
                 String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
                 JOptionPane.showOptionDialog(null,msg,res.getString("DEFAULT_CONFIGURATION"),
                 					  JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
                 					  null,options,options[0]);
    			return false;
    			} //
    		// check the answer
    		String ans1 = cfgMdm.answer.ack1;
    		String ans2 = cfgMdm.answer.ack2 ;
    		boolean longEnough1 = answer.length() >= ans1.length() && ans1.length() > 0;
    		boolean longEnough2 = answer.length() >= ans2.length() && ans2.length() > 0;
    		boolean beginEq1 = false;
    		boolean beginEq2 = false;
    		if(longEnough1)
    			beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
    		if(longEnough2)
    			beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
    		// first Case : there is an error
    		if ( (!beginEq1) && (!beginEq2) )
    			{ //
				MainFrame.writeInLog("The modem answered a problem");
				return false;
				} //
			MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
    		
    		} // change mode
    	//
    	// change channel
    	currField = p.modem.getCurrentChannel();
    	if(currField != null)
    		{ //
    		String register = p.modem.getAddressFromKeyword(p.modem.getCurrentChannel().getKey());
    		// channelNb is a window field, so both ports receive the same channel value.
    		String val		= p.modem.getCodedFromKeyword(p.modem.getCurrentChannel().getKey(),channelNb);
    		if (val == null)
    			val = channelNb;
    		command = "AT"+register+"="+val;
    		answer = p.handleMessage(command,true,timeOut,true);
    		// check if there is an answer
    		if (answer == null)
    			{ //
    			String msg = res.getString("no_answer_received_to")+command+res.getString("_command");
                 String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
                 JOptionPane.showOptionDialog(null,msg,res.getString("DEFAULT_CONFIGURATION"),
                 					  JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
                 					  null,options,options[0]);
    			return false;
    			} //
    		// check the answer
    		String ans1 = cfgMdm.answer.ack1;
    		String ans2 = cfgMdm.answer.ack2 ;
    		boolean longEnough1 = answer.length() >= ans1.length() && ans1.length() > 0;
    		boolean longEnough2 = answer.length() >= ans2.length() && ans2.length() > 0;
    		boolean beginEq1 = false;
    		boolean beginEq2 = false;
    		if(longEnough1)
    			beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
    		if(longEnough2)
    			beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
    		// first Case : there is an error
    		if ( (!beginEq1) && (!beginEq2) )
    			{ //
				MainFrame.writeInLog("The modem answered a problem");
				return false;
				} //
			MainFrame.writeInLog("message received : '"+answer+"' - initialization done");    		
    		} // change channel
    	//
    	// send network Id
    	// detect is the modem is an ISM or a SpreadSpectrum
    	ConfigModem  cfg  = MainFrame.data.modemArray[port1.modem.getPosInConfig()];
    	// The network-id step uses the same acquisition-mode test as jbInit; when it is false,
    	// networkNb is never sent.
    	boolean isSS = ! cfg.command.toAcquisitionModeMessage.equals("");
        if (isSS == true)
        	{ // INIT
        	currField = p.modem.getNetworkId();
        	if(currField != null)
        		{ //
        		String register = p.modem.getAddressFromKeyword(currField.getKey());
        		// The coded value is computed before any reset command, from the network id as it
        		// stands in the window.
        		String val		= p.modem.getCodedFromKeyword(currField.getKey(),networkNb);
        		String keyword  = currField.getKey();
        		// for the "- network id -" field, first set it to "0"
        		if(keyword.equals("- network id -"))
        			{ //
        			command = "AT"+register+"=0";
        			MainFrame.writeInLog("Shall send to modem '"+command+"'");
        			answer = p.handleMessage(command,true,timeOut,true);
        			// check if there is an answer
        			if (answer == null)
        				{ //
        				String msg = res.getString("no_answer_received_to")+command+res.getString("_command");
		                 String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
		                 JOptionPane.showOptionDialog(null,msg,res.getString("DEFALT_CONFIGURATION"),
		                 					  JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
		                 					  null,options,options[0]);
        				return false;
        				} //
        			// check the answer
            		String ans1 = cfgMdm.answer.ack1;
            		String ans2 = cfgMdm.answer.ack2 ;
            		boolean longEnough1 = answer.length() >= ans1.length() && ans1.length() > 0;
            		boolean longEnough2 = answer.length() >= ans2.length() && ans2.length() > 0;
            		boolean beginEq1 = false;
            		boolean beginEq2 = false;
            		if(longEnough1)
            			beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
            		if(longEnough2)
            			beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
            		// first Case : there is an error
            		if ( (!beginEq1) && (!beginEq2) )
            			{ //
        				MainFrame.writeInLog("The modem answered a problem");
        				return false;
        				} //
        			MainFrame.writeInLog("message received : '"+answer+"' - initialization done");            		
        			} //
        		// send network Id
        		if(val == null)
    				val = networkNb;
        		command = "AT"+register+"="+val;
        		answer = p.handleMessage(command,true,timeOut,true);
        		// check if there is an answer
        		if (answer == null)
        			{ //
        			String msg = res.getString("no_answer_received_to")+command+res.getString("_command");
	                 String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
	                 JOptionPane.showOptionDialog(null,msg,res.getString("DEFAULT_CONFIGURATION"),
	                 					  JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
	                 					  null,options,options[0]);
        			return false;
        			} //
        		// check the answer
        		String ans1 = cfgMdm.answer.ack1;
        		String ans2 = cfgMdm.answer.ack2 ;
    			boolean longEnough1 = answer.length() >= ans1.length() && ans1.length() > 0;
    			boolean longEnough2 = answer.length() >= ans2.length() && ans2.length() > 0;
    			boolean beginEq1 = false;
    			boolean beginEq2 = false;
    			if(longEnough1)
    				beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
    			if(longEnough2)
    				beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
    			// first Case : there is an error
    			if ( (!beginEq1) && (!beginEq2) )
    				{ //
					MainFrame.writeInLog("The modem answered a problem");
					return false;
					} //
				MainFrame.writeInLog("message received : '"+answer+"' - initialization done");            		
        		} //
        	} // INIT
        // True means every applicable step was skipped or acknowledged.
        return true;
       } // setChosenConfig

    /*-***************************************************************************
     * test if the two modems are of the same type
     *****************************************************************************-*/
    private boolean checkModem()
    	{ //
    	// if there are two modems and they are not compatible
		if ( (port2 != null) && ( ! port1.modem.getType().equals(port2.modem.getType()) ) )
			{ //
			MainFrame.writeInLog("Modules incompatibles");
			String info = res.getString("module_not_compatible");
			String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(this,info,res.getString("DIALOG"),
		                 JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
			return false;
			} //
    	return true;
    	} // checkModem
    
    /*-***************************************************************************
     * check and if necessary, change the configuration of the modem
     *
     *****************************************************************************-*/
    private boolean checkModemConfig()
       { // checkModeConfig
        // Returns true only when every used port was opened, switched to Hayes mode, configured
        // and initialised. Every early exit restores the saved cursor, and all exits except the
        // two validation-dialog ones also dispose the window.
        String  answer;
        String  command;
        int     timeOut;
        boolean okOnPort1 = false;
        boolean okOnPort2 = false;

        // Saved so that each return path can put back the cursor that was showing before the
        // custom one.
        Cursor  prev = getCursor();
        // change cursor
        ConfigData data = MainFrame.data;
        // The busy cursor is the peer window icon image, loaded from the application directory
        // plus the image path, with its hotspot at the top-left corner.
        String imFile = data.appliDirectory+data.appliImagePath+data.peerWndIcon;
        Toolkit tk = Toolkit.getDefaultToolkit();
        Image im = tk.getImage(imFile);
        Cursor cur = tk.createCustomCursor(im, new Point(0,0), "pointeur");
        frame.setAppliCursor(cur,this);

        // check if exists a network ID
        ConfigModem  cfg    = MainFrame.data.modemArray[port1.modem.getPosInConfig()];
        // detect is the modem is an ISM or a SpreadSpectrum
        boolean isSS = ! cfg.command.toAcquisitionModeMessage.equals("");
        if (isSS == true)
        	{ // INIT
        	// Only a non-number or zero is rejected; for example "abc" and "0" show the error,
        	// while "-5" passes. The window stays open so the user can correct the value.
        	int val = -1;
        	try {val = Integer.parseInt(networkNb);} catch (Exception e) {val = 0;}
        	if (val == 0)
        		{ //
    			String msgE =res.getString("Bad_value_")+networkNb+res.getString("_for_network_Id");
				String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(this,msgE,res.getString("CONFIGURATION"),
			                 JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
				frame.setAppliCursor(prev,this);
        		return false;
        		} //
        	} // INIT

        // set modes
        if (mode_1 == null)
        	{ // define mode
             if (port1.modem.getPeerDefaultMode().equals("Master"))
             	{ //
             	if (port2 != null)
             		mode_1 = "- to_be_defined -";
                 else
                    mode_1 = "Master";
             	} //
             else
             	{ // 
             	mode_1 = port1.modem.getPeerDefaultMode();
             	if (mode_1.equals(""))
             		{ //
             		String msg = res.getString("The_mode_shall_be")+port1.name+"'";
	                String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
	                JOptionPane.showOptionDialog(this,msg,res.getString("CONFIG"),
	                					  JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,
	                					  null,options,options[0]);
	                frame.setAppliCursor(prev,this);
	                return false;
             		} //
             	} // 
             } // define mode
        // mode_2 follows the same derivation, except that a "Master" default always becomes "-
        // to_be_defined -".
        if (port2 != null)
        	{ // define mode
        	if (mode_2 == null)
	           	{ // define mode
	             if (port2.modem.getPeerDefaultMode().equals("Master"))
	               	{ //
	               	mode_2 = "- to_be_defined -";
	               	}  //
	             else
	             	{ //
	             	mode_2 = port2.modem.getPeerDefaultMode();
	             	if (mode_2.equals(""))
	             		{ //
	             		String msg = res.getString("The_mode_shall_be")+port2.name+"'";
		                String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
		                JOptionPane.showOptionDialog(this,msg,res.getString("CONFIG"),
		                					  JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,
		                					  null,options,options[0]);
		                frame.setAppliCursor(prev,this);
		                return false;
	             		} //
	             	} //
	            } // define mode
        	// if first is Master, second shall be Slave
        	if ( ( ! mode_1.equals("Master")) && ( ! mode_1.equals("Slave")) && ( ! mode_1.equals("- to_be_defined -")) )
        		{ // 
        		if (!mode_1.equals(mode_2))
        			{ //
        			// if first default value exists in second, set it on both, else use the second default on both
        			String def = port1.modem.getPeerDefaultMode();
        			int pos = MainFrame.FindValue(def, port2.modem.getPeerOperatingModes());
        			if (pos != -1)
        				{ // 
        				mode_1 = def;
    	        		mode_2 = def;
        				} //
        			else
        				{ //
        				def = port2.modem.getPeerDefaultMode();
        				pos = MainFrame.FindValue(def, port1.modem.getPeerOperatingModes());
        				if (pos == -1)
        					{ // abort
        					String msgE = res.getString("Can_not_find_a");
							String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
							JOptionPane.showOptionDialog(this,msgE,res.getString("CONFIGURATION"),
						                 JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
		    	        	frame.setAppliCursor(prev,this);
		    	        	return false;
        					} //
        				else
        					{ //
        					mode_1 = def;
        	        		mode_2 = def;
        					} //
        				} //
        			} //
        		} //
        	else
        		{ //
        		// The first matching rule decides the roles. For example, "- to_be_defined -" with
        		// "Slave" gives "Master"/"Slave"; "Slave" with "Slave" matches the third rule and
        		// also gives "Master"/"Slave"; two undecided modes fall to the last branch.
        		if (mode_1.equals("Master"))
        			mode_2 = "Slave";
        		else if (mode_2.equals("Master"))
        			mode_1 = "Slave";
        		else if (mode_2.equals("Slave"))
        			mode_1 = "Master";
        		else if (mode_1.equals("Slave"))
        			mode_2 = "Master";
        		else 
        			{ //
        			mode_1 = "Master";
        			mode_2 = "Slave";
        			} //
        		} //
        	int pos;
        	// Selects the buttons whose text equals the resolved modes; a mode with no button,
        	// such as "- to_be_defined -", leaves the current selection unchanged.
        	for (pos=0; pos<btnArray1.length;pos++)
       		if (btnArray1[pos].getText().equals(mode_1))
       			{ //
       			btnArray1[pos].setSelected(true);
       			break;
       			} //
        	for (pos=0; pos<btnArray2.length;pos++)
       		if (btnArray2[pos].getText().equals(mode_2))
       			{ //
       			btnArray2[pos].setSelected(true);
       			break;
       			} //
        	} // define mode
        else
        	{ // set mode_1 on modem 1
        	int pos;
	        // With one modem only the first button group is updated; mode_1 may be "Master" taken
	        // straight from the default.
	        for (pos=0; pos<btnArray1.length;pos++)
	       		if (btnArray1[pos].getText().equals(mode_1))
	       			{ //
	       			btnArray1[pos].setSelected(true);
	       			break;
	       			} //
	        } // set mode_1 on modem 1
        String msg;
        // if two modems
        if (port2 != null)
        	{ // two modems
	        // confirm config
	        int pos;
	        for (pos=0; pos<btnArray2.length;pos++)
	       		if (btnArray2[pos].getText().equals(mode_2))
	       			{ //
	       			btnArray2[pos].setSelected(true);
	       			break;
	       			} //
	        String msg1;
	        // The summary lists both modes plus the network id and table for the acquisition-mode
	        // case, or only the channel otherwise.
	        if (isSS == true)
	        	{ //
		         msg1 = res.getString("Please_validate_the")+"\n"+
						res.getString("Mode_")+mode_1+res.getString("_on_port_")+port1.name+"'\n"+
						res.getString("Mode_")+mode_2+res.getString("_on_port_")+port2.name+"'\n"+
						res.getString("Network")+networkNb +"\n"+
						res.getString("Table")+channelNb;
	        	} //
	        else
	        	msg1 = res.getString("Please_validate_the")+"\n"+
	        			res.getString("Mode_")+mode_1+res.getString("_on_port_")+port1.name+"'\n"+
						res.getString("Mode_")+mode_2+res.getString("_on_port_")+port2.name+"'\n"+
						res.getString("Channel")+channelNb;
	        // Only option index 1 cancels; any other result, including -1 when the dialog is
	        // closed, proceeds to the hardware steps.
	        int rep = JOptionPane.showOptionDialog(this,msg1,res.getString("CONFIG_RESU"),
	                JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,
	                null,MainFrame.data.dialogWndAnswerYes,MainFrame.data.dialogWndAnswerYes[0]);

	        if (rep == 1)
	        	{ //
	        	frame.setAppliCursor(prev,this);
	        	return false;
	        	} //

        	} // two modems
        else
        	{ // one modem
        	//
	        // confirm config
	        if (isSS == true)
	        	{ //
	        	 msg = res.getString("Please_validate_the")+"\n"+
						res.getString("Mode_")+mode_1+res.getString("_on_port_")+port1.name+"'\n"+
						res.getString("Network")+networkNb +"\n"+
						res.getString("Table")+channelNb;
	        	} //
	        else
	        	msg = res.getString("Please_validate_the")+"\n"+
	        			res.getString("Mode_")+mode_1+res.getString("_on_port_")+port1.name+"'\n"+
						res.getString("Channel")+channelNb;
	        int rep = JOptionPane.showOptionDialog(this,msg,res.getString("CONFIG_RESU"),
	                JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,
	                null,MainFrame.data.dialogWndAnswerYes,MainFrame.data.dialogWndAnswerYes[0]);

	        if (rep == 1)
	        	{ //
	        	frame.setAppliCursor(prev,this);
	        	return false;
	        	} //
        	} // one modem
        // open port channel
        MainFrame.writeInLog("CheckModeConfig - PORT 1");
        // A port already open stops the whole operation: a warning is shown, the window is
        // disposed and the method returns false without touching the modem.
        if(port1.port.isOpen() == true)
        	{ //
        	String msgE =res.getString("The_port_")+port1.name+res.getString("_is_already")+res.getString("opened_by_another");
			String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(this,msgE,res.getString("CONFIGURATION"),
		                 JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
			frame.setAppliCursor(prev,this);
			dispose();
		    return false;
        	} //
        MainFrame.writeInLog("BasicPeerConfigWindow::checkModemConfig : Open port "+port1.name);
        try
        	{ //
        	 // The port is opened with DTR raised; an IOException disposes the window and returns
        	 // false with only a log entry.
        	 port1.port.open();
        	 port1.port.setDTR(true);
        	} //
        catch(IOException e)
        	{ //
        	MainFrame.writeInLog("BasicPeerConfigWindow::checkModemConfig : can not open port "+port1.name);
        	frame.setAppliCursor(prev,this);
        	dispose();
        	return false;
        	} //
        // MainFrame.buildConnectInfo is called after each open and each close of a port in this
        // method.
        MainFrame.buildConnectInfo();

        // put in Hayes mode
        ConfigModem cfgMdm = MainFrame.data.modemArray[port1.modem.getPosInConfig()];
        // The switch to Hayes mode uses its own toHayes timeout rather than the hayes timeout used
        // by the configuration commands.
        command = cfgMdm.command.toHayesMessage;
        timeOut = cfgMdm.timeOut.toHayes;
        MainFrame.writeInLog("To mode Hayes, send '"+command+"' (timeout "+timeOut+")");
        answer = port1.handleMessage(command,false,timeOut,true);
        // No answer: a warning is shown, DTR is dropped, the port is closed and the window
        // disposed.
        if (answer == null)
        	{ // close port
        	msg = res.getString("The_modem_on_port_")+port1.name+res.getString("_does_not_answer1")+
        	res.getString("to_")+command+res.getString("_command");
            String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,res.getString("DEFAULT_CONFIGURATION"),
                         JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        	MainFrame.writeInLog("Close the port '"+port1.name+"'");
			try
 	        	{ //
 	        	 port1.port.setDTR(false);
 	        	 port1.port.close();
 	        	} //
 	        catch(IOException e)
 	        	{ //
            	MainFrame.writeInLog("BasicPeerConfigWindow::checkModemConfig : Error closing port '"+port1.name+"' : "+e.getMessage());
 	        	} //
 	        MainFrame.buildConnectInfo();
            frame.setAppliCursor(prev,this);
            dispose();
        	return false;
        	} // close port
        // check the answer
		String ans1 = cfgMdm.answer.ack1;
		String ans2 = cfgMdm.answer.ack2 ;
		boolean longEnough1 = answer.length() >= ans1.length() && ans1.length() > 0;
		boolean longEnough2 = answer.length() >= ans2.length() && ans2.length() > 0;
		boolean beginEq1 = false;
		boolean beginEq2 = false;
		if(longEnough1)
			beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
		if(longEnough2)
			beginEq2 = answer.substring(0,ans2.length()).equals(ans2);
		// first Case : there is an error
		if ( (!beginEq1) && (!beginEq2) )
			{ //
			MainFrame.writeInLog("The modem answered a problem");
			MainFrame.writeInLog("Close the port '"+port1.name+"'");
			try
 	        	{ //
 	        	 port1.port.setDTR(false);
 	        	 port1.port.close();
 	        	} //
 	        catch(IOException e)
 	        	{ //
            	MainFrame.writeInLog("BasicPeerConfigWindow::checkModemConfig : Error closing port '"+port1.name+"' : "+e.getMessage());
 	        	} //
 	        MainFrame.buildConnectInfo();
            frame.setAppliCursor(prev,this);
            dispose();
    		return false;
			} //
		MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
		//
		// set default values
		if ( setDefaultConfig(port1) && setChosenConfig(port1,mode_1) )
			{ //
			if (port1.modem.init(false,false,false) == true)
				okOnPort1 = true;
			} //
		//
		// restaure operating mode
		// send message
	    cfgMdm = MainFrame.data.modemArray[port1.modem.getPosInConfig()];
	    // The return to operating mode is sent whether or not configuration succeeded; a missing
	    // or bad answer is only logged and does not change okOnPort1.
	    timeOut = cfgMdm.timeOut.fromHayes;
		command = cfgMdm.command.toOperatingModeMessage;
		answer = port1.handleMessage(command,true,timeOut,true);
		if (answer == null)
				{ //
				MainFrame.writeInLog("Warning - Reset mode not acknowledged");
				} //
			else
				// check the answer
				{ //
				String ans11 = cfgMdm.answer.ack1;
				String ans21 = cfgMdm.answer.ack2 ;
				boolean longEnough11 = answer.length() >= ans11.length() && ans11.length() > 0;
				boolean longEnough21 = answer.length() >= ans21.length() && ans21.length() > 0;
				boolean beginEq11 = false;
				boolean beginEq21 = false;
				if(longEnough11)
					beginEq11 = answer.substring(0,ans11.length()).equals(ans11);
				if(longEnough21)
					beginEq21 = answer.substring(0,ans21.length()).equals(ans21);
				// first Case : there is an error
				if ( (!beginEq11) && (!beginEq21) )
					{ //
					MainFrame.writeInLog("The modem answered a problem");
					} //
				else
					MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
				}        				
		// The first port is closed before the second is opened, so the two ports are never open
		// together here.
		MainFrame.writeInLog("Close the port '"+port1.name+"'");
		try
 	        	{ //
 	        	 port1.port.setDTR(false);
 	        	 port1.port.close();
 	        	} //
 	        catch(IOException e)
 	        	{ //
            	MainFrame.writeInLog("BasicPeerConfigWindow::checkModemConfig : Error closing port '"+port1.name+"' : "+e.getMessage());
 	        	} //
 	     MainFrame.buildConnectInfo();
		
		// open second link 
        if (port2 != null)
	        {  //
	        // The second port repeats the same open, Hayes, configure, restore and close sequence.
	        // An early return here leaves the first modem already configured.
	        if(port2.port.isOpen() == true)
	        	{ //
	        	String msgE =res.getString("The_port_")+port2.name+res.getString("_is_already")+res.getString("opened_by_another");
				String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(this,msgE,res.getString("CONFIGURATION"),
			                 JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
				frame.setAppliCursor(prev,this);
				dispose();
			    return false;
	        	} //
	        MainFrame.writeInLog("BasicPeerConfigWindow::checkModemConfig : Open port "+port2.name);
	        try
	        	{ //
	        	 port2.port.open();
	        	 port2.port.setDTR(true);
	        	} //
	        catch(IOException e)
	        	{ //
	        	MainFrame.writeInLog("BasicPeerConfigWindow::checkModemConfig : can not open port "+port2.name);
	        	frame.setAppliCursor(prev,this);
	        	dispose();
	        	return false;
	        	} //
	        MainFrame.buildConnectInfo();

	        // put in Hayes mode
	        cfgMdm = MainFrame.data.modemArray[port2.modem.getPosInConfig()];
	        command = cfgMdm.command.toHayesMessage;
	        timeOut = cfgMdm.timeOut.toHayes;
	        MainFrame.writeInLog("To mode Hayes, send '"+command+"' (timeout "+timeOut+")");
	        answer = port2.handleMessage(command,false,timeOut,true);
	        if (answer == null)
	        	{ // close port
	        	msg = res.getString("The_modem_on_port_")+port2.name+res.getString("_does_not_answer1")+
	        	res.getString("to_")+command+res.getString("_command");
	            String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
	            JOptionPane.showOptionDialog(null,msg,res.getString("DEFAULT_CONFIGURATION"),
	                         JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
	        	MainFrame.writeInLog("Close the port '"+port2.name+"'");
				try
	 	        	{ //
	 	        	 port2.port.setDTR(false);
	 	        	 port2.port.close();
	 	        	} //
	 	        catch(IOException e)
	 	        	{ //
	            	MainFrame.writeInLog("BasicPeerConfigWindow::checkModemConfig : Error closing port '"+port2.name+"' : "+e.getMessage());
	 	        	} //
	 	        MainFrame.buildConnectInfo();
	            frame.setAppliCursor(prev,this);
	            dispose();
	        	return false;
	        	} // close port
	        // check the answer
			String ans11 = cfgMdm.answer.ack1;
			String ans21 = cfgMdm.answer.ack2 ;
			boolean longEnough11 = answer.length() >= ans11.length() && ans11.length() > 0;
			boolean longEnough21 = answer.length() >= ans21.length() && ans21.length() > 0;
			boolean beginEq11 = false;
			boolean beginEq21 = false;
			if(longEnough11)
				beginEq11 = answer.substring(0,ans11.length()).equals(ans11);
			if(longEnough21)
				beginEq21 = answer.substring(0,ans21.length()).equals(ans21);
			// first Case : there is an error
			if ( (!beginEq11) && (!beginEq21) )
				{ //
				MainFrame.writeInLog("The modem answered a problem");
				MainFrame.writeInLog("Close the port '"+port2.name+"'");
				try
	 	        	{ //
	 	        	 port2.port.setDTR(false);
	 	        	 port2.port.close();
	 	        	} //
	 	        catch(IOException e)
	 	        	{ //
	            	MainFrame.writeInLog("BasicPeerConfigWindow::checkModemConfig : Error closing port '"+port2.name+"' : "+e.getMessage());
	 	        	} //
	 	        MainFrame.buildConnectInfo();
	            frame.setAppliCursor(prev,this);
	            dispose();
	    		return false;
				} //
			MainFrame.writeInLog("message received : '"+answer+"' - initialization done");

			MainFrame.writeInLog("CheckModeConfig - PORT 2");
			// Same short-circuit chain as for the first port, producing okOnPort2.
			if ( setDefaultConfig(port2) && setChosenConfig(port2,mode_2) )
				{ //
				if (port2.modem.init(false,false,false) == true)
					okOnPort2 = true;
				} //
			//
			// restaure operating mode
			// send message
		    cfgMdm = MainFrame.data.modemArray[port2.modem.getPosInConfig()];
		    timeOut = cfgMdm.timeOut.fromHayes;
			command = cfgMdm.command.toOperatingModeMessage;
			answer = port2.handleMessage(command,true,timeOut,true);
			if (answer == null)
					{ //
					MainFrame.writeInLog("Warning - Reset mode not acknowledged");
					} //
				else
					// check the answer
					{ //
					String ans12 = cfgMdm.answer.ack1;
					String ans22 = cfgMdm.answer.ack2 ;
					boolean longEnough12 = answer.length() >= ans12.length() && ans12.length() > 0;
					boolean longEnough22 = answer.length() >= ans22.length() && ans22.length() > 0;
					boolean beginEq12 = false;
					boolean beginEq22 = false;
					if(longEnough12)
						beginEq12 = answer.substring(0,ans12.length()).equals(ans12);
					if(longEnough22)
						beginEq22 = answer.substring(0,ans22.length()).equals(ans22);
					// first Case : there is an error
					if ( (!beginEq12) && (!beginEq22) )
						{ //
						MainFrame.writeInLog("The modem answered a problem");
						} //
					else
						MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
					}
			MainFrame.writeInLog("Close the port '"+port2.name+"'");
			try
 	        	{ //
 	        	 port2.port.setDTR(false);
 	        	 port2.port.close();
 	        	} //
 	        catch(IOException e)
 	        	{ //
            	MainFrame.writeInLog("BasicPeerConfigWindow::checkModemConfig : Error closing port '"+port2.name+"' : "+e.getMessage());
 	        	} //
 	        MainFrame.buildConnectInfo();
			} //
        else
        	okOnPort2 = true;
        if(port2 != null)
        	{ //
        	if((okOnPort1 == true) && (okOnPort2 == true))
        		{ //
        		// Records the pair; the static openDialog refuses a two-port dialog unless
        		// MainFrame.isPeerDialogConfigured reports the pair, and this call is where this
        		// class records it.
        		MainFrame.setPeerDialog(port1.name,port2.name,true);
        		msg = res.getString("Configuration")+port1.name+res.getString("_and_")+port2.name+"'";
                String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(this,msg,res.getString("PEER_TO_PEER_DIALOG"),
                					  JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,
                					  null,options,options[0]);
        		} //
        	else
        		{ //
        		msg = res.getString("An_error_has_occured");
                String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(this,msg,res.getString("PEER_TO_PEER_DIALOG"),
                						  JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,
                						  null,options,options[0]);
        		} //
        	} //
       else
       		{ //
       		// A successful single-modem run shows no message; only a failure is reported.
       		if (okOnPort1 == false)
       			{ //
       			msg = res.getString("An_error_has_occured");
                String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(this,msg,res.getString("PEER_TO_PEER_DIALOG"),
                					  JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,
                					  null,options,options[0]);
       			}
       		} //

        frame.setAppliCursor(prev,this);
        // Disposed on every completed run, so the caller's later openDialog works only from the
        // ports and frame held in this instance.
        dispose();
        return ((okOnPort1 == true) && (okOnPort2 == true));
       } // checkModemConfig

    /*-***************************************************************************
     * call the static function openDialog with parameters from this instance
     *****************************************************************************-*/
    private void openDialog()
    	{ //
    	// Uses this window's ports and frame; called after checkModemConfig has already disposed
    	// the window.
    	openDialog(port1, port2, frame);
    	} //
    
    /*-***************************************************************************
     * open the dialog Window from this configuration
     * If the configuration is not valid, a message is shown
     * If the Window already exists, it is shown else it is created
     *****************************************************************************-*/
    public static void openDialog(MtcPort p1, MtcPort p2, MainFrame fr)
       { // openDialog
    	// With one port, a remote dialog window titled peerRemoteWndTitle, a space and the port
    	// name is reused or created, with no pairing check.
    	if (p2 == null)
    		{ // open only a dialog with a remote peer
    		boolean windowFound = false;
            // check if the window already exits
            String currTitle = MainFrame.data.peerRemoteWndTitle+" "+p1.name;
            // Only windows of type "dialog" whose title matches exactly count. A match is
            // de-iconified (a veto is only logged), made current, and the search stops.
            for (int i=0; i<MainFrame.getWindowNb(); i++)
            	// check every window
                { //
                WindowPattern wnd = MainFrame.getWindow(i);
                if ( (wnd.getWindowType().equals("dialog")) && (currTitle.equals(wnd.getTitle())) )
                	// current window is the selected Window
                	{ //
                	if (wnd.isIcon() == true)
                		{ //
                		// deiconify Window
                		MainFrame.writeInLog("The window was iconified");
                		try
                		    { //
                    	    wnd.setIcon(false);
    					    } //
    					catch (PropertyVetoException e)
    					    { //
    						MainFrame.writeInLog("error in setIcon-False( '"+wnd.getTitle()+"' : "+e.getMessage());
    					    } //
                		} //
                	MainFrame.setCurrentWindow(i);
                	windowFound = true;
                	break;
                	} //
                } //
            // if not exists, create and display it
            if ( ! windowFound)
            	{ //
                // A new window is built with the configured geometry, its Y offset by the desktop
                // toolbar height; it is shown only if its init returns true, otherwise the failure
                // is logged.
                PeerToPeerRemoteDialogWindow wnd = new PeerToPeerRemoteDialogWindow(fr,fr.windowDesk,currTitle,MainFrame.data.peerRemoteWndIcon);
                boolean result = wnd.init(MainFrame.data.peerRemoteWndX,
			                    		  MainFrame.data.peerRemoteWndY+MainFrame.data.desktopToolBarHeight,
				                          MainFrame.data.peerRemoteWndHeight, MainFrame.data.peerRemoteWndWidth,
				                          MainFrame.toColor(MainFrame.data.colorPeerToPeer,"win.frame.backgroundColor"), p1);
                if (result)
                	{ // display window
                	// Added at desktop layer 1, just above JLayeredPane's default layer 0, then
                	// registered in the window list before becoming visible.
                	fr.windowDesk.add(wnd,new Integer(1));
                	fr.putInWindowList(wnd);
                	wnd.setVisible(true);
                	} // display window
                else
                	{ // close window
                	MainFrame.writeInLog("The remote peer-to-peer Window can not be displayed");
                	} // close window
            	} //    		
    		} // open only a dialog with a remote peer
    	else
    		{ //
    		// if COMs are not configured for a peer-to-peer dialog
    		if (MainFrame.isPeerDialogConfigured(p1.name,p2.name) == false)
    			{ //
    			String msgE =res.getString("The_dialog_between_")+p1.name+res.getString("_and_")+p2.name
				+res.getString("_has_not_been")+res.getString("use_the_configuration");
    			String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    			JOptionPane.showOptionDialog(null,msgE,res.getString("CONFIGURATION_PROBLEM"),
                    JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
    			return;
    			} //
			boolean windowFound = false;
            // check if the peer-to-peer window already exits
            String currTitle = MainFrame.data.peerWndTitle+" "+p1.name+" <-> "+p2.name;
            for (int i=0; i<MainFrame.getWindowNb(); i++)
            	// check every window
                { //
                WindowPattern wnd = MainFrame.getWindow(i);
                if ( (wnd.getWindowType().equals("dialog")) && (currTitle.equals(wnd.getTitle())) )
                	// current window is the selected Window
                	{ //
                	if (wnd.isIcon() == true)
                		{ //
                		// deiconify Window
                		MainFrame.writeInLog("The window was iconified");
                		try
                		    { //
                    	    wnd.setIcon(false);
    					    } //
    					catch (PropertyVetoException e)
    					    { //
    						MainFrame.writeInLog("error in setIcon-False( '"+wnd.getTitle()+"' : "+e.getMessage());
    					    } //
                		} //
                	MainFrame.setCurrentWindow(i);
                	windowFound = true;
                	break;
                	} //
                } //
            // if not exists, create and display it
            if ( ! windowFound)
            	{ //
                PeerToPeerDialogWindow wnd = new PeerToPeerDialogWindow(fr,fr.windowDesk,currTitle,MainFrame.data.peerWndIcon);
                boolean result = wnd.init(MainFrame.data.peerWndX,
			                    		  MainFrame.data.peerWndY+MainFrame.data.desktopToolBarHeight,
				                          MainFrame.data.peerWndHeight, MainFrame.data.peerWndWidth,
				                          MainFrame.toColor(MainFrame.data.colorPeerToPeer,"win.frame.backgroundColor"),
				                          p1, p2);
                if (result)
                	{ // display window
                	fr.windowDesk.add(wnd,new Integer(1));
                	fr.putInWindowList(wnd);
                	wnd.setVisible(true);
                	} // display window
                else
                	{ // close window
                	MainFrame.writeInLog("The peer-to-peer Window can not be displayed");
                	} // close window
        	} // if not exists, create and display it
    		} //
       } // openDialog

    /*-*****************************************************************************
     * mouse listener
     ******************************************************************************-*/
    public void mouseClicked(MouseEvent ev)
   	{ // mouseClicked
   	} // mouseClicked
       public void mouseEntered(MouseEvent ev)
   	{} // mouseEntered
       public void mouseExited(MouseEvent ev)
       	{ // mouseExited
           // Events from the window itself are ignored; for the network field, networkNb takes the
           // field text only when it differs.
           Component cmp = ev.getComponent();
           if (cmp == this)
           	return;
           if (cmp == networkNbField)
           	{ ///
   			int val = -1;
   	    	try
   	    		{ //
   			    val = Integer.parseInt(networkNbField.getText());
   			    } //
   	    	catch (Exception e)
   	    		{ //
   	    		val = 0;
   	    		} //
   		    // Unchanged text returns early, leaving networkNb as it was.
   		    if (networkNbField.getText().equals(networkNb) )
   			    return;
   		    networkNb = networkNbField.getText();
   			
           	} //
            return;
       } // mouseExited
       public void mousePressed(MouseEvent ev)
   	{} // mousePressed
       public void mouseReleased(MouseEvent ev)
   	{} // mouseReleased

    /*-*****************************************************************************
     * caret listener
     ******************************************************************************-*/
    public void caretUpdate(CaretEvent ev)
        { // caretUpdate
         // Copies the field text into networkNb on each caret move; other sources are only logged.
         if (ev.getSource() == networkNbField)
             { //
             networkNb = networkNbField.getText();
             } //
         else
             MainFrame.writeInLog("CaretUpdate does not found source event");
         return;
        } // caretUpdate

    /*-*****************************************************************************
     * Focus gained or lost listener
     ******************************************************************************-*/
    public void focusGained(FocusEvent ev)
        { // focusGained
        } // focusGained
    public void focusLost(FocusEvent ev)
        { // focusLost
        // This is the listener jbInit registers on the network field: when the field loses focus,
        // changed text replaces networkNb, which checkModemConfig later validates.
        if (ev.getSource() == networkNbField)
            { //
        	int val=-1;
        	try {val = Integer.parseInt(networkNbField.getText());} catch(Exception e) {val=0;}
        	if(networkNbField.getText().equals(networkNb)) return;
            networkNb = networkNbField.getText();
            } //
        else
            { //
            MainFrame.writeInLog("Source of FocusEvent not found");
            } //
        return;
        } // focusLost

    /*-****************************************************************************
     * buttons events
     ******************************************************************************-*/
    public void actionPerformed(ActionEvent ev)
        { // actionPerformed
        // The fixed commands are tested first, then the first-character prefixes "1" and "2" for
        // modes, and finally the "action" prefix for channels.
        String action = ev.getActionCommand();
        if (action.equals("exit"))
            { // exit
            dispose();
            } // exit
        else if(action.equals("valid"))
        	{ // valid
        	// "valid" configures the modems without opening a dialog; incompatible types dispose
        	// the window, and the configuration result is not used here.
        	boolean bResu = checkModem();
        	if(!bResu)
        		dispose();
        	else
        		checkModemConfig();
        	} // valid
        else if(action.equals("dialog"))
        	{ //
        	boolean bResu = checkModem();
        	if(!bResu)
        		dispose();
        	else
        		{ //
        		// "dialog" opens the dialog window only after a successful configuration; with one
        		// modem it is the only way to configure.
        		if(checkModemConfig())
        			openDialog();
        		} //
        	} //
        else if (action.charAt(0) == '1') // com1, mode
            { // com1, mode
            // The text after the "1" prefix is the button's mode label, for example "1Master"
            // gives "Master".
            mode_1 = action.substring(1);
            MainFrame.writeInLog("change COM1 config for '"+mode_1+"'");
            } // com1, mode
        else if (action.charAt(0) == '2') // com2, mode
    		{ // com2, mode
            mode_2 = action.substring(1);
            MainFrame.writeInLog("change COM1 config for '"+mode_2+"'");
    		} // com2, mode
        else if (action.substring(0,6).equals("action")) // button channel
            { // button channel
            MainFrame.writeInLog("BasicPeerConfigData : choose channel "+action.substring(6));
            try
                { // store the chosen channel
                // Stores the digits after "action" as they are; for example "action12" gives
                // channelNb "12", the value setChosenConfig sends.
                channelNb = action.substring(6);
                } // store the chosen channel
            catch (Exception e)
                { //
                String msg = res.getString("basicPeerConfigWindow")+res.getString("can_not_convert_")+action.substring(6)+"'";
                String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(this,msg,res.getString("PARSE_PROBLEM"),
                					  JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
                					  null,options,options[0]);
                } //
            } // button channel
        return;
        } // actionPerformed
    } // BasicPeerConfigWindow
