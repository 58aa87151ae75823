/*
 * Builds an internal Swing window that sets up the radio modems on one or two serial ports as a
 * network, then writes the chosen settings to them. jbInit lays out the mode radio buttons for
 * each port, the network and client id fields and the channel buttons, and the action and focus
 * listeners copy each choice into String fields such as mode_1, channelNb and networkNb. The valid
 * and dialog buttons run checkModem and then checkModemConfig. checkModemConfig reconciles the two
 * modes and asks the user to confirm. For each port it then switches the modem to Hayes mode,
 * calls setDefaultConfig and setChosenConfig, returns the modem to operating mode and disposes the
 * window. init must succeed first, because it sets port1, port2 and the button arrays.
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

import modems.MB868_500;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * Holds the widgets and their String copies in parallel pairs. jbInit fills each JTextField from
 * the modem, the listeners refresh the String copy, and the validation and AT-command code mostly
 * reads the Strings rather than the widgets. One instance handles the mouse, action, caret and
 * focus events, and tells their sources apart by object identity or by action command.
 */
public class BasicNetworkConfigWindow extends WindowPattern implements MouseListener, ActionListener, CaretListener, FocusListener
{
	/** Bundle for resources */
    private static ResourceBundle res;
    
    /** First port dedicated to the network */
    private MtcPort port1;  
    /** Second port dedicated to the network */
    private MtcPort port2;
    
    /** Network number chosen */
    private JTextField networkNbField;
    /**
     * Network id as text. jbInit takes it from port 1, falls back to port 2 and then to "1".
     * checkModemConfig refreshes it from networkNbField and validates it, and setChosenConfig
     * writes it to each modem that exposes a network id.
     */
    private String networkNb;
    
    /** 'Client' addressing for port 1 */
    private JPanel client1Panel;
    private JTextField clientId1Field;
    /**
     * Client id for addressed modes on port 1. When both ports are addressed, checkModemConfig
     * requires it to be non-zero, within the addressed-id limit and different from clientId2. It
     * is passed to setChosenConfig for port 1.
     */
    private String clientId1;
    /** 'Client' addressing for port 2 */
    private JPanel client2Panel;
    private JTextField clientId2Field;
    /**
     * Port-2 counterpart of clientId1, passed to setChosenConfig for port 2 and compared with
     * clientId1 when both ports are addressed.
     */
    private String clientId2;
    
    /** MB868 'server' number of clients for port 1 */
    private JPanel serverNbClients1Panel;
    private JTextField serverNbClients1Field;
    /**
     * MB868 client count for port 1 in a server mode. Several branches of checkModemConfig replace
     * an unparsable or zero value with "32". setChosenConfig sends it to the modem's
     * clientNumberAddress register when the port-1 mode names a server.
     */
    private String serverNbClients1;
    /** MB868 'server' number of clients for port 2 */
    private JPanel serverNbClients2Panel;
    private JTextField serverNbClients2Field;
    private String serverNbClients2;
    
    /** MB868 'client' client id for port 1 */
    private JPanel serverClientId1Panel;
    private JTextField serverClientId1Field;
    /**
     * MB868 client id for port 1 in a client mode. checkModemConfig replaces an unparsable or zero
     * value with "1", and setChosenConfig sends it through the modem's clientIdAddress register.
     */
    private String serverClientId1;
    /** MB868 'client' client id for port 2 */
    private JPanel serverClientId2Panel;
    private JTextField serverClientId2Field;
    private String serverClientId2;
    
    /** Operating mode chosen on port 1 */
    private String mode_1 = null;
    /**
     * Mode buttons of port 1, built from the modem's operating-mode list without its first entry,
     * so index i holds list entry i+1. checkModemConfig searches it by button text to reselect the
     * mode it settled on.
     */
    private JRadioButton[] btnArray1 = null;
    /** Operating mode chosen on port 2 */
    private String mode_2 = null;
    /**
     * Stays null with a single port. checkModemConfig reads it only inside its port2 != null
     * branch.
     */
    private JRadioButton[] btnArray2 = null;
    
	/** Channel nb of the operating mode */
	private String channelNb;
    
    public BasicNetworkConfigWindow(MainFrame frm, JDesktopPane pane, String title, String icon)
    {
        super(frm, pane, title, icon, true, true, "window");
  
        // res is static and is assigned only here. The static openDialog reads it in its two-port
        // warning path, so that path depends on at least one of these windows having been
        // constructed first. The bundle name is the window package plus MainFrame.data.bundleName.
        res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
    }
    
    /**
     * Returns null until jbInit has passed the first port's mode-list check, because port1 is
     * assigned only after that check.
     */
    public MtcPort getFirstPort()
    {
        return(port1);
    }
    
    public MtcPort getSecondPort()
    {
        return(port2);
    }
    
    /**
     * Single-port entry point. Passing a null second port selects the one-panel layout, leaves out
     * the valid button and sends checkModemConfig down its single-port path.
     */
    public boolean init(int x, int y, int h, int w, Color color, MtcPort p)
    {
        return(init(x,  y, h, w, color, p, null));
    }
    
    public boolean init(int x, int y, int h, int w, Color color, MtcPort p1, MtcPort p2)
    {
        boolean resu;
        
    	try
        {
            // Any exception thrown while the window is being built, such as a missing resource key
            // or an empty mode array, is logged and turned into false, so callers only need to
            // test the result. Widgets already added before the failure are not removed.
            resu = jbInit(x, y, h, w, color, p1, p2);
        }
        catch(Exception e)
        {
            // Logs a fixed marker, then the exception's message and its localized message; either
            // message may be null for exceptions that carry none.
            MainFrame.writeInLog("error in BasicNetworkConfigWindow::jbInit");
            MainFrame.writeInLog(e.getMessage());
            MainFrame.writeInLog(e.getLocalizedMessage());
            resu = false;
        }
    	
        return(resu);
    }
    
    /**
     * Builds the window in three bands: mode panels at the top, network and channel settings below
     * them, and a button row along the bottom of the content pane. It returns false after a
     * warning dialog when a modem reports no mode list or an empty default mode. p1 is
     * dereferenced without a test, so it must not be null. Window placement is applied last
     * through super.init.
     */
    private boolean jbInit(int x, int y, int h, int w, Color color, MtcPort p1, MtcPort p2)
    {
    	// Main panel: the mode band goes in its north and the network and channel band in its
    	// south.
    	JPanel panel = new JPanel();
        panel.setBackground(color);
        
        // Layout settings
        panel.setLayout(new BorderLayout());
        // Blank panels painted in the window colour pad the north, west and east edges. The main
        // panel takes the centre, and the button row is added to the south at the end of the
        // method.
        getContentPane().setLayout(new BorderLayout());
        
        // NORTH
        JPanel tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        getContentPane().add(tmpPanel, BorderLayout.NORTH);
        
        // WEST
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        getContentPane().add(tmpPanel, BorderLayout.WEST);
        
        // EAST
        tmpPanel = new JPanel();
        tmpPanel.setBackground(color);
        getContentPane().add(tmpPanel, BorderLayout.EAST);
        
        // CENTER
        getContentPane().add(panel, BorderLayout.CENTER);
        
        
        //*****************************************
        // TOP OF THE WINDOW: Modem(s) Definition
        
        // Top Panel: modem definition
        // we want 2 ports separated by an empty space and centered
        JPanel modemBackgroundPanel = new JPanel();
        // Grid of the top band. The port-1 panel sits in column 1 and the port-2 panel in column
        // 3, both on rows 3 to 5. Empty panels at (0,0), (2,2) and below the last panel act as
        // spacers so the panels stay centred.
        modemBackgroundPanel.setLayout(new GridBagLayout());
        GridBagConstraints gridInfo = new GridBagConstraints();
        // Both weights stay at 1.0 on this shared constraints object, so the cells added with it
        // share spare space evenly. Later additions reuse the same object and overwrite only the
        // position and span fields.
        gridInfo.weightx = 1.0;
        gridInfo.weighty = 1.0;
        
        // Empty top-left cell of the grid
        tmpPanel = new JPanel();
        // Empty placeholder at (0,0), so the title at (1,1) is offset from the top-left corner.
        gridInfo.gridx = 0;
        gridInfo.gridy = 0;
        gridInfo.gridheight = 1;
        gridInfo.gridwidth = 1;
        modemBackgroundPanel.add(tmpPanel, gridInfo);
        
        // Title of the mode panels
        // HANDLED even if p2 == null;
        JPanel modemPanelTitle = new JPanel();
        JLabel modemPanelTitleLabel = new JLabel(MainFrame.data.basicNetworkWndConfigOperatingModeTitle);
        modemPanelTitleLabel.setForeground(Color.black);
        modemPanelTitle.add(modemPanelTitleLabel);
        gridInfo.gridx = 1;   // HANDLED ALWAYS
        gridInfo.gridy = 1;   // HANDLED ALWAYS
        gridInfo.gridheight = 1;  // HANDLED ALWAYS
        // With two ports the title spans columns 1 to 3, covering both mode panels and the spacer
        // between them. With one port it sits over column 1 only.
        if (p2 == null)  // HANDLED ONLY IF p2 == null
            gridInfo.gridwidth = 1;
        else
            gridInfo.gridwidth = 3;
        modemBackgroundPanel.add(modemPanelTitle, gridInfo);  
        
        // Panel 1 for modem definition (choice, acquisition, commands)
        JPanel modemPanel1 = new JPanel();
        // Each port panel has a black line border, its title label in the north and its mode
        // buttons in the centre.
        modemPanel1.setBorder(BorderFactory.createLineBorder(Color.black));
        modemPanel1.setLayout(new BorderLayout());

        // Title for panel 1
        JPanel modemTitlePanel1 = new JPanel();
        // The label text is filled in only after the mode list has been accepted, as the port name
        // followed by the mode description.
        JLabel modemTitleLabel1 = new JLabel();
        modemTitleLabel1.setForeground(Color.black);
        modemTitlePanel1.add(modemTitleLabel1);
        modemPanel1.add(modemTitlePanel1, BorderLayout.NORTH);
        
        // Mode choice for panel 1
        final ButtonGroup gr1 = new ButtonGroup();
        JPanel btnPanel1 = new JPanel();
        btnPanel1.setLayout(new GridBagLayout());
        GridBagConstraints btnPanInfo1 = new GridBagConstraints();
        //---------------------------------------------------------------------------
        
        // Panel 2: for modem definition (choice, acquisition, commands)
        JPanel modemPanel2 = new JPanel();
        modemPanel2.setBorder(BorderFactory.createLineBorder(Color.black));
        modemPanel2.setLayout(new BorderLayout());
        
        // Title for panel 2
        JPanel modemTitlePanel2 = new JPanel();
        JLabel modemTitleLabel2 = new JLabel();
        modemTitleLabel2.setForeground(Color.black);
        modemTitlePanel2.add(modemTitleLabel2);
        
        modemPanel2.add(modemTitlePanel2, BorderLayout.NORTH);

        // Mode choice for panel 2
        final ButtonGroup gr2 = new ButtonGroup();
        JPanel btnPanel2 = new JPanel();
        btnPanel2.setLayout(new GridBagLayout());
        GridBagConstraints btnPanInfo2 = new GridBagConstraints();
        //---------------------------------------------------------------------------
        
        // get the possible modes from the first module
        String [] tab = p1.modem.getNetworkOperatingModes();
        // The modem supplies both its list of operating modes and its default network mode. The
        // first list entry becomes the starting mode_1, and the remaining entries become the radio
        // buttons.
        String szNetworkMode = p1.modem.getNetworkDefaultMode();
        
        // if there is no mode 
        if ((tab == null) || (szNetworkMode.equals("")))
        {
    		// The warning text is the resource message followed by the modem type and a closing
    		// quote.
    		String msgW = String.valueOf((new StringBuffer(String.valueOf(res.getString("there_is_no_network_mode")))).append(p1.modem.getType()).append("'"));
    		String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    		JOptionPane.showOptionDialog(null, msgW, res.getString("NETWORK_MODE"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);

    		return(false);
        }

        mode_1 = tab[0];
        // One slot fewer than the list, because entry 0 is not shown as a button.
        btnArray1 = new JRadioButton[tab.length-1];  
        
        boolean select = false;
        JRadioButton rBtn = null;
        btnPanInfo1.gridx = 0;
        btnPanInfo1.gridheight = 1;
        btnPanInfo1.gridwidth = 1;
        btnPanInfo1.weightx = 1.0;
        btnPanInfo1.weighty = 1.0;
        // Example: the list {A, B, A} gives mode_1 = A and two buttons, B at row 0 and A at row 1.
        // A starts selected because it matches entry 0.
        for (int i = 1; i < tab.length; i++)
        {
            // The button whose text equals entry 0 starts selected, which keeps the display
            // consistent with the starting mode_1.
            select = tab[i].equals(tab[0]);
            rBtn = new JRadioButton(tab[i], select);
            // The "1" prefix lets actionPerformed route the click by its first character and
            // recover the mode name with substring(1); for example "1B" sets mode_1 to "B".
            rBtn.setActionCommand("1".concat(tab[i]));
            rBtn.addActionListener(this);
            gr1.add(rBtn);
            // The row index follows the button index, stacking the buttons in a single column.
            btnPanInfo1.gridy = i-1;
            btnPanel1.add(rBtn, btnPanInfo1);
            btnArray1[i-1] = rBtn;
        }
        
        // Assigned only now, after the mode list has passed its check.
        port1 = p1;
        
        // Update the title of the first panel
        modemTitleLabel1.setText(String.valueOf((new StringBuffer(String.valueOf(port1.name))).append(" ").append(MainFrame.data.basicNetworkWndConfigModeDescription)));
        
        // For the second modem
        if (p2 != null)
        {
        	// Port 2 gets its own constraints, with the same column, span and weights as port 1.
        	btnPanInfo2.gridx = 0;
        	btnPanInfo2.gridheight = 1;
        	btnPanInfo2.gridwidth = 1;
        	btnPanInfo2.weightx = 1.0;
        	btnPanInfo2.weighty = 1.0;
        	
        	// Port 2's modem supplies its own list and default mode; the variables used for port 1
        	// are reused.
        	tab = p2.modem.getNetworkOperatingModes();
        	szNetworkMode = p2.modem.getNetworkDefaultMode();
        	
        	// if there is no mode 
        	if ((tab == null) || (szNetworkMode.equals("")))
        	{
        		// Same warning as for port 1. Returning here leaves port1 set but port2 still
        		// null.
        		String msgW = String.valueOf((new StringBuffer(String.valueOf(res.getString("there_is_no_network_mode")))).append(p2.modem.getType()).append("'"));
        		String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
        		JOptionPane.showOptionDialog(null, msgW, res.getString("NETWORK_MODE"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        		
        		return(false);
        	}
    	
        	// Same scheme as port 1: entry 0 becomes the starting mode_2, and entries 1 onward
        	// become buttons.
        	mode_2 = tab[0];
        	btnArray2 = new JRadioButton[tab.length-1];  
        
        	select = false;
            for (int i = 1; i < tab.length; i++)
            {
                select = tab[i].equals(tab[0]);
                rBtn = new JRadioButton(tab[i], select);
                // The "2" prefix routes clicks to the port-2 branch of actionPerformed.
                rBtn.setActionCommand("2".concat(tab[i]));
                rBtn.addActionListener(this);
                gr2.add(rBtn);
                btnPanInfo2.gridy = i-1;
                btnPanel2.add(rBtn, btnPanInfo2);
                btnArray2[i-1] = rBtn;
            }
        
            // Set only after port 2's list has passed its check.
            port2 = p2;
        
            // Update title of the second panel
            modemTitleLabel2.setText(String.valueOf((new StringBuffer(String.valueOf(port2.name))).append(" ").append(MainFrame.data.basicNetworkWndConfigModeDescription)));
        }
        
        // add panels to the global modem panel
        modemPanel1.add(btnPanel1, BorderLayout.CENTER);
        // The second panel receives its buttons even with one port, but it is placed in the grid
        // only in the two-port branch below.
        modemPanel2.add(btnPanel2, BorderLayout.CENTER);
        
        // add the modem one
        gridInfo.gridx = 1;
        // The port-1 panel sits in column 1, rows 3 to 5, below the title at row 1 and the spacer
        // at row 2.
        gridInfo.gridy = 3;
        gridInfo.gridheight = 3;
        gridInfo.gridwidth = 1;
        modemBackgroundPanel.add(modemPanel1, gridInfo); 
        
        // Empty space between the two modem (or under the first one if only one)
        tmpPanel = new JPanel();
        gridInfo.gridx = 2;
        gridInfo.gridy = 2;
        gridInfo.gridheight = 1;
        gridInfo.gridwidth = 1;
        modemBackgroundPanel.add(tmpPanel, gridInfo);  
        
        // Empty space under the second modem or first one
        // HANDLED ONLY IF p2 == null
        if (p2 == null)
        {
        	// With one port, an empty cell at (1,6) pads the area below the panel.
        	tmpPanel = new JPanel();
        	gridInfo.gridx = 1;
        	gridInfo.gridy = 6;
        	gridInfo.gridheight = 1;
        	gridInfo.gridwidth = 1;
        	modemBackgroundPanel.add(tmpPanel, gridInfo);
        	
        }
        // HANDLED ONLY IF p2 != null
        else
        {
        	// With two ports, the second panel takes column 3 on the same rows as the first, and a
        	// spacer at (4,6) pads its lower right.
        	gridInfo.gridx = 3;
        	gridInfo.gridy = 3;
        	gridInfo.gridheight = 3;
        	gridInfo.gridwidth = 1;
        	modemBackgroundPanel.add(modemPanel2, gridInfo);   
        
            tmpPanel = new JPanel();
        	gridInfo.gridx = 4;
        	gridInfo.gridy = 6;
        	gridInfo.gridheight = 1;
        	gridInfo.gridwidth = 1;
        	modemBackgroundPanel.add(tmpPanel, gridInfo);
        }
       
        // All in the top panel
        panel.add(modemBackgroundPanel, BorderLayout.NORTH);
        //*****************************************

        
        //****************************************
        // BOTTOM OF THE WINDOW: Network configuration
        JPanel radioBackgroundPanel = new JPanel();
        radioBackgroundPanel.setBackground(Color.white);
        radioBackgroundPanel.setLayout(new BorderLayout());
         
        // Title
        JPanel radioPanelTitle = new JPanel();
        JLabel radioPanelTitleLabel = new JLabel(MainFrame.data.basicNetworkWndConfigRadioCfgTitle);
        radioPanelTitleLabel.setForeground(Color.black);
        radioPanelTitle.add(radioPanelTitleLabel);
        radioBackgroundPanel.add(radioPanelTitle, BorderLayout.NORTH);
        
        // Instance Panel      
        JPanel radioPanelGround = new JPanel();
        radioPanelGround.setLayout(new BorderLayout());
        
        // this modem has a network id ?
        if (port1.modem.getNetworkId() != null)
        {
       		// Network panel
            JPanel networkPanel = new JPanel();
            // The network row is built only when port 1's modem exposes a network id. Otherwise
            // networkNbField and the client fields stay null, which checkModemConfig and
            // actionPerformed test before using them.
            networkPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
            JLabel networkLabel = new JLabel(MainFrame.data.basicNetworkWndConfigRadioNetworkTitle);
            networkLabel.setForeground(Color.black);
            networkPanel.add(networkLabel);
            
            // Five-column field for the network id.
            networkNbField = new JTextField(5);
            // Starts from port 1's stored network id as text.
            networkNb = port1.modem.getNetworkId().getValue();
            
            // valid value
            int nId = 0;
            // Text that does not parse counts as 0, the same as an explicit zero.
            try
        	{
        		nId = Integer.parseInt(networkNb);
        	}
        	catch(Exception e)
        	{
        		nId = 0;
        	}
            // Fallback order for the displayed id: port 1's value if it parses to non-zero,
            // otherwise port 2's, otherwise "1". For example, port 1 "0" with port 2 "7" gives
            // "7", and port 1 "x" with no second port gives "1".
            if (nId == 0)
            {
            	if (port2 != null)
            	{
            		// Port 2's network id is read without a null test, so a second modem is
            		// expected to expose one whenever port 1's modem does.
            		networkNb = port2.modem.getNetworkId().getValue();
            		try
                	{
                		nId = Integer.parseInt(networkNb);
                	}
                	catch(Exception e)
                	{
                		nId = 0;
                	}
            	}
            	if (nId == 0)
            		networkNb = "1";
            }
            networkNbField.setText(networkNb);
            addFocusListener(this);
            networkPanel.add(networkNbField);

            // 'Client' addressing for modem 1 selected ?
            client1Panel = new JPanel();
            JLabel client1Label = new JLabel(MainFrame.data.basicNetworkWndConfigRadioClient1Title);
            client1Label.setForeground(Color.black);
            client1Panel.add(client1Label);
            
            // The addressed-mode client id is read from the port-1 modem and mirrored in
            // clientId1.
            clientId1 = port1.modem.getClientId();
            clientId1Field = new JTextField(clientId1, 5);
            clientId1Field.addFocusListener(this);
            client1Panel.add(clientId1Field);
            // The panel is added in every case but shown only when the current mode name contains
            // "addressed", ignoring case. actionPerformed and checkModemConfig apply the same test
            // again after a mode change.
            networkPanel.add(client1Panel);

            // Displayed only in an 'addressed' mode
            if (mode_1 != null)
            	client1Panel.setVisible((mode_1.toLowerCase().indexOf("addressed") != -1));
            else
            	client1Panel.setVisible(false);
            
            // MB868
            if (port1.modem.getType().equals("M/B868-power"))
            {
            	// server Nb clients port 1
                serverNbClients1Panel = new JPanel();
                JLabel serverNbClients1Label = new JLabel(MainFrame.data.basicNetworkWndConfigRadioCount1Title);
                serverNbClients1Label.setForeground(Color.black);
                serverNbClients1Panel.add(serverNbClients1Label);
                
                // The type string "M/B868-power" is the only guard for this cast to MB868_500, and
                // the same string test is repeated wherever the MB868 fields are used later.
                MB868_500 modem = (MB868_500)port1.modem;
                // The client count and the client id both come from the MB868 modem and are
                // mirrored in their String fields.
                serverNbClients1 = modem.getClientQuantity();
                serverNbClients1Field = new JTextField(serverNbClients1, 5);
                serverNbClients1Field.addFocusListener(this);
                serverNbClients1Panel.add(serverNbClients1Field);
                // The count panel shows when the mode contains "server" and the id panel when it
                // contains "client", both ignoring case. A mode such as "Network client" therefore
                // shows only the id panel.
                networkPanel.add(serverNbClients1Panel);
                
                // Displayed only if mode 'network server' is selected on Port 1
                if (mode_1 != null)
                	serverNbClients1Panel.setVisible((mode_1.toLowerCase().indexOf("server") != -1));
                else
                	serverNbClients1Panel.setVisible(false);

                // client id port 1
                serverClientId1Panel = new JPanel();
                JLabel serverClientId1Label = new JLabel(MainFrame.data.basicNetworkWndConfigRadioClient1Title);
                serverClientId1Label.setForeground(Color.black);
                serverClientId1Panel.add(serverClientId1Label);
                
                serverClientId1 = modem.getClientId();
                serverClientId1Field = new JTextField(serverClientId1, 5);
                serverClientId1Field.addFocusListener(this);
                serverClientId1Panel.add(serverClientId1Field);
                networkPanel.add(serverClientId1Panel);

                // Displayed only if mode 'network client' is selected on Port 1
                if (mode_1 != null)
                	serverClientId1Panel.setVisible((mode_1.toLowerCase().indexOf("client") != -1));
                else
                	serverClientId1Panel.setVisible(false);
            }
            
            // HANDLED ONLY IF DEFINED
            if (port2 != null)
            {
            	// 'Client' addressing for modem 2 selected ?
            	client2Panel = new JPanel();
            	// The port-2 client and MB868 fields follow the same visibility rules as port 1,
            	// keyed on mode_2.
            	JLabel client2Label = new JLabel(MainFrame.data.basicNetworkWndConfigRadioClient2Title);
            	client2Label.setForeground(Color.black);
            	client2Panel.add(client2Label);
            	            
            	clientId2 = port2.modem.getClientId();
            	clientId2Field = new JTextField(clientId2, 5);
            	clientId2Field.addFocusListener(this);
            	client2Panel.add(clientId2Field);
            	networkPanel.add(client2Panel);

            	// Displayed only in an 'addressed' mode
            	if (mode_2 != null)
            		client2Panel.setVisible((mode_2.toLowerCase().indexOf("addressed") != -1));
            	else
            		client2Panel.setVisible(false);
            	
            	// MB868
            	if (port2.modem.getType().equals("M/B868-power"))
            	{
            		// server Nb clients port 2
            		serverNbClients2Panel = new JPanel();
            		JLabel serverNbClients2Label = new JLabel(MainFrame.data.basicNetworkWndConfigRadioCount2Title);
            		serverNbClients2Label.setForeground(Color.black);
            		serverNbClients2Panel.add(serverNbClients2Label);
            		            	
            		MB868_500 modem = (MB868_500)port2.modem;
            		serverNbClients2 = modem.getClientQuantity();
            		serverNbClients2Field = new JTextField(serverNbClients2, 5);
            		serverNbClients2Field.addFocusListener(this);
            		serverNbClients2Panel.add(serverNbClients2Field);
            		networkPanel.add(serverNbClients2Panel);
            		            	
            		// Displayed only if mode 'network server' is selected on Port 2
            		if (mode_2 != null)
            			serverNbClients2Panel.setVisible((mode_2.toLowerCase().indexOf("server") != -1));
            		else
            			serverNbClients2Panel.setVisible(false);
            		
            		// client id port 2
            		serverClientId2Panel = new JPanel();
            		JLabel serverClientId2Label = new JLabel(MainFrame.data.basicNetworkWndConfigRadioClient2Title);
            		serverClientId2Label.setForeground(Color.black);
            		serverClientId2Panel.add(serverClientId2Label);
            		            	
            		serverClientId2 = modem.getClientId();
            		serverClientId2Field = new JTextField(serverClientId2, 5);
            		serverClientId2Field.addFocusListener(this);
            		serverClientId2Panel.add(serverClientId2Field);
            		networkPanel.add(serverClientId2Panel);

            		// Displayed only if mode 'network client' is selected on Port 2
            		if (mode_2 != null)
            			serverClientId2Panel.setVisible((mode_2.toLowerCase().indexOf("client") != -1));
            		else
            			serverClientId2Panel.setVisible(false);
            	}
            	
            }

            
            // The network row goes to the north of the settings area, and the channel grid is
            // added to its south below.
            radioPanelGround.add(networkPanel, BorderLayout.NORTH);
        }      
        
        // Channel panel
        JPanel channelPanel = new JPanel();
        channelPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
        
        // border panel
        JPanel btnPanel = new JPanel();
        // Bordered grid holding the channel title on row 0 and the channel buttons, two per row,
        // beneath it.
        btnPanel.setLayout(new GridBagLayout());
        btnPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        // These insets stay on the shared constraints, so they apply to the channel title and
        // buttons added after this point and not to the mode grid above.
        gridInfo.insets = new Insets(3, 3, 0, 0);
        
        // title depends on whether the modem uses channels or tables
        String chanelText = null;
        // A current-channel key of "- channel -" selects channel wording for the title and the
        // button labels; any other key selects table wording. The current channel is read without
        // a null test.
        if (port1.modem.getCurrentChannel().getKey().equals("- channel -"))
        	chanelText = MainFrame.data.basicNetworkWndConfigRadioChannelTitle;
        else
        	chanelText = MainFrame.data.basicNetworkWndConfigRadioTableTitle;
        JLabel chanelTitle = new JLabel(chanelText); 
        chanelTitle.setForeground(Color.black);
        gridInfo.gridx = 0;
        gridInfo.gridy = 0;
        gridInfo.gridwidth = 2;
        gridInfo.gridheight = 1;
        btnPanel.add(chanelTitle, gridInfo);
         
        // Buttons are numbered 0 to nb-1. With nb equal to 0, only the title is shown.
        int nb = port1.modem.getNbChannel();
        // One group keeps a single channel selected. The chosen number is tracked through
        // channelNb, not read back from the group.
        final ButtonGroup channelGroup = new ButtonGroup();
        gridInfo.gridwidth = 1;
        gridInfo.gridheight = 1;
        // Current channel value from the modem. It decides which button starts selected, and
        // setChosenConfig sends it unless a channel button is clicked first.
        channelNb = port1.modem.getCurrentChannel().getValue();
        
        for (int i = 0; i < nb; i++)
        {
        	// A button starts selected when the channel text equals its number, either plain or
        	// preceded by "00". For example, "3" and "003" both select button 3, while "03"
        	// selects none.
        	boolean bool = channelNb.equals(String.valueOf((new StringBuffer(String.valueOf(i))).append(""))) || channelNb.equals(String.valueOf((new StringBuffer("00")).append(i)));
            String text = null;
            if (port1.modem.getCurrentChannel().getKey().equals("- channel -"))
            	text = MainFrame.data.basicNetworkWndConfigRadioChannelUnit;
            else
            	text = MainFrame.data.basicNetworkWndConfigRadioTableUnit;
            // The label joins the unit word, a space and the button number.
            text = String.valueOf((new StringBuffer(String.valueOf(text))).append(" ").append(i));
            JRadioButton btn = new JRadioButton(text, bool);
            btn.addActionListener(this);
            // actionPerformed drops the six letters of "action" to get the number back. After a
            // click, channelNb therefore holds plain digits such as "4", not a padded form.
            btn.setActionCommand(String.valueOf((new StringBuffer("action")).append(i)));
            channelGroup.add(btn);
        
            // Two columns: button i goes to column i%2, row 1+i/2. For example, button 5 lands at
            // (1,3), beside button 4 at (0,3).
            gridInfo.gridx = i%2;
            gridInfo.gridy = 1 + i/2;
            btnPanel.add(btn, gridInfo);
        }
        
        
        channelPanel.add(btnPanel);
        
        
        // Add radio configuration panels
        radioPanelGround.add(channelPanel, BorderLayout.SOUTH);
        
        // Add to the global panel
        radioBackgroundPanel.add(radioPanelGround, BorderLayout.CENTER);
        // NB: No null layout !
        
        // Add network to the main panel
        panel.add(radioBackgroundPanel, BorderLayout.SOUTH);
        //****************************************
       
        
        //****************************************
        // BOTTOM OF THE WINDOW: Buttons go here
        
        // BOTTOM Panel (for buttons)
        JPanel bottomPanel = new JPanel();
        // The button row uses the window colour and is added to the content pane's south edge.
        bottomPanel.setBackground(color);
        
        if (p2 != null)
        {
        	// valid button, never disabled
        	JButton okButton = new JButton(MainFrame.data.basicNetworkWndConfigValidButton);
        	// The valid button exists only with two ports; it configures the modems without
        	// opening the dialog window.
        	okButton.setActionCommand("valid");
        	okButton.addActionListener(this);
        	bottomPanel.add(okButton);
        }
        
        // Dialog button
        JButton dialogButton = new JButton(MainFrame.data.basicNetworkWndConfigDialogButton);
        // The dialog button, present in both layouts, configures the modems and then opens the
        // network dialog window. The exit button closes this window without touching the modems.
        dialogButton.setActionCommand("dialog");
        dialogButton.addActionListener(this);
        bottomPanel.add(dialogButton);

        // Exit button
        JButton exitButton = new JButton(MainFrame.data.basicNetworkWndConfigExitButton);
        exitButton.setActionCommand("exit");
        exitButton.addActionListener(this);
        bottomPanel.add(exitButton);
        
        // Add the bottom panel
        getContentPane().add(bottomPanel, BorderLayout.SOUTH);
        //****************************************
        
        super.init(x, y, h, w, color);
        
        // Reached only after every given modem's mode list has passed its check.
        return(true);
    }
    
    /** Set the default config for the given port 
     * 
     * WARNING: MODEM MUST BE IN HAYES MODE */
    private boolean setDefaultConfig(MtcPort p)
    {        	
    	// Brings the modem on port p back to the defaults listed in
    	// MainFrame.data.defaultConfigData, sending one AT command for each setting whose current
    	// value differs. A missing answer shows a warning and the loop moves on, while an answer
    	// beginning with neither acknowledgement returns false at once. Settings that change the
    	// serial line also update the port's own defaults and, at the end, close that port's
    	// window. The modem must already be in Hayes mode; checkModemConfig calls this right after
    	// switching it.
    	String currVal = null;
    	String defaultVal = null;
 
        MainFrame.writeInLog("BasicNetworkConfigWindow::setDefaultConfig");

    	StringWithKey field = null;
    	
    	// Set the config on the given port
    	ConfigModem cfgMdm = MainFrame.data.modemArray[p.modem.getPosInConfig()];
    	// The modem's configuration entry, found by its position in the configuration, supplies
    	// the Hayes timeout and the two acknowledgement prefixes.
    	ConfigAnswer ans = cfgMdm.answer;
        int timeOut = cfgMdm.timeOut.hayes;
        
    	String command = null;
    	String answer = null;
    	boolean serialPortChanged = false;
    	
    	// Walks the configured default list in order; only a rejected answer stops it early.
    	for (int i = 0; i < MainFrame.data.defaultConfigData.length; i++)
    	{
    		field = MainFrame.data.defaultConfigData[i];
    	
    		// need to be updated ?
    		currVal = p.modem.getDataFromKeyword(field.getKey());
    		defaultVal = field.getValue();
    		
    		// Only settings whose current value differs from the default are sent, so a modem
    		// already at its defaults receives no command here.
    		if (!(currVal.equals(defaultVal)))
    		{
    	        timeOut = cfgMdm.timeOut.hayes;
    			
    			// The register address comes from the modem for the setting's key word.
    			String register = p.modem.getAddressFromKeyword(field.getKey());
    			// The modem may translate the default into its own coding. When it returns null,
    			// the default text is sent unchanged.
    			String val = p.modem.getCodedFromKeyword(field.getKey(), defaultVal);
    			if (val == null)
    				val = defaultVal;
    			// Command format is "AT", the register, "=", then the value; for example, register
    			// "X1" with value "4" gives "ATX1=4".
    			command = String.valueOf((new StringBuffer("AT")).append(register).append("=").append(val));
    			// Each command uses the Hayes timeout from the configuration, and the code treats
    			// a null result as no answer.
    			answer = p.handleMessage(command, true, timeOut, true);

        		// No answer is reported to the user, but it stops neither the loop nor the
        		// serial-port handling below.
        		if (answer == null)
        		{
        			String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("no_answer_received_to")))).append(command).append(res.getString("_command")));
        			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        			JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
        		}
        		// Answer match one of the awaited answer ?
        		else
        		{
        			String ans1 = cfgMdm.answer.ack1;
            		String ans2 = cfgMdm.answer.ack2;
        			// An answer is accepted when it begins with ack1 or ack2. An empty
        			// acknowledgement never matches, and an answer shorter than a prefix is not
        			// compared with it. For example, with ack1 "OK" the answer "OK\r" passes and
        			// "ERROR" fails.
        			boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
        			boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
        			boolean beginEq1 = false;
        			boolean beginEq2 = false;
        			if (longEnough1)
        				beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
        			if (longEnough2)
        				beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

        			if ((!beginEq1) && (!beginEq2))
        			{
        				MainFrame.writeInLog("The modem answered a problem");
        				return(false);
        			}
        			else
        			{
        				// Accepted answers are logged in full before the loop continues.
        				MainFrame.writeInLog(String.valueOf((new StringBuffer("message received : '")).append(answer).append("' - initialization done")));
        			}
        		}
        		
        		// handle port config special case                       		
        		if (field.getKey().equals(p.modem.getBitRateKey()))
        	   	{ 
        	    	// When the changed setting is one of the serial-line parameters (bit rate,
        	    	// data bits, stop bits, parity or flow control), the port's matching default
        	    	// is set to the new value and the port is reconfigured straight away. The host
        	    	// side then keeps matching the setting the modem has just switched to.
        	    	serialPortChanged = true;
        	    	p.bitRateDefault.setValue(defaultVal);
        	    	p.updateSerialPort();
        	   	}
        		else if (field.getKey().equals(p.modem.getDataBitsKey()))
            	{ 
        			serialPortChanged = true;
        			p.dataBitsDefault.setValue(defaultVal);
        			p.updateSerialPort();
            	}
        		else if (field.getKey().equals(p.modem.getStopBitsKey()))
        		{ 
        			serialPortChanged = true;
        			p.stopBitsDefault.setValue(defaultVal);
        			p.updateSerialPort();
        		}
        		else if (field.getKey().equals(p.modem.getParityKey()))
        		{ 
        			serialPortChanged = true;
        			p.parityDefault.setValue(defaultVal);
        			p.updateSerialPort();
        		}
       			else if (field.getKey().equals(p.modem.getFlowControlKey()))
        		{ 
           			serialPortChanged = true;
        			p.flowControlDefault.setValue(defaultVal);
        			p.updateSerialPort();
        		}
    		} // NOT DEFAULT VALUE
    	}// FOR (DATA)
    	
    	// Close the port windows if the setting has changed
   		if (serialPortChanged)
    	{
   			// The port window is closed because the serial settings it displays no longer match
   			// the port. It is found by its title, portWndTitle followed by the port name.
   			MainFrame.writeInLog("Close the port window");
   			
    		// get the associated window
        	String title = String.valueOf((new StringBuffer(String.valueOf(MainFrame.data.portWndTitle))).append(String.valueOf(p.name)));
            // FindWindowInList returns -1 when no window carries this title; that case is only
            // logged.
            int posWnd;
            posWnd = MainFrame.FindWindowInList(title);
            if (posWnd != -1)
            	MainFrame.getWindow(posWnd).dispose();
            else
            	MainFrame.writeInLog(String.valueOf((new StringBuffer("portWindow '")).append(title).append("' not found")));
    	}

       	// Reached whenever no answer was rejected, even when no setting differed from its default.
       	p.modem.setNetworkDefaultConfig();
       	
        return(true);
    }   
    
    /** Set the given mode config for the given port
    *
    * WARNING: MODEM MUST BE IN HAYES MODE */
    private boolean setChosenConfig(MtcPort p, String mode, String clientId)
    {        	
   		// Sends the user's choices to the modem on p in a fixed order: operating mode, channel,
   		// network id, then the client id for addressed modes and, for MB868 modems, the client
   		// count or the client id. A step is skipped when the modem has no matching field or the
   		// mode does not call for it. Unlike setDefaultConfig, a missing answer shows a warning and
   		// returns false, and a rejected answer also returns false, leaving earlier steps applied.
   		// The modem must be in Hayes mode.
   		MainFrame.writeInLog("BasicNetworkConfigWindow::setChosenConfig");
    	
    	// The timeout and acknowledgement prefixes come from the modem's configuration entry, as
    	// in setDefaultConfig.
    	ConfigModem cfgMdm = MainFrame.data.modemArray[p.modem.getPosInConfig()];
    	ConfigAnswer ans = cfgMdm.answer;
    	int timeOut = cfgMdm.timeOut.hayes;
    	String command = null;
    	String answer = null;
    	    	
    	StringWithKey currField = null;
    	
    	currField = p.modem.getCurrentMode();
        // The mode step runs only when the modem reports a current-mode field. The coded form of
        // the mode name is sent when the modem provides one, otherwise the name itself.
        if (currField != null)
        {
        	String register = p.modem.getAddressFromKeyword(p.modem.getCurrentMode().getKey());
        	String val = p.modem.getCodedFromKeyword(p.modem.getCurrentMode().getKey(), mode);
        	if (val == null)
        		val = mode;
            command = String.valueOf((new StringBuffer("AT")).append(register).append("=").append(val));
            answer = p.handleMessage(command, true, timeOut, true);

            if (answer == null)
            {
            	String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("no_answer_received_to")))).append(command).append(res.getString("_command")));
            	String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            	JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
            	return(false);
            }
            // Answer match one of the awaited answer ?
            else
            {
                String ans1 = cfgMdm.answer.ack1;
                String ans2 = cfgMdm.answer.ack2;
        		boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
        		boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
        		boolean beginEq1 = false;
        		boolean beginEq2 = false;
        		if (longEnough1)
        			beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
        		if (longEnough2)
        			beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

        		if ((!beginEq1) && (!beginEq2))
        		{
        			MainFrame.writeInLog("The modem answered a problem");
        			return(false);
        		}
        		else
        		{
        			MainFrame.writeInLog(String.valueOf((new StringBuffer("message received : '")).append(answer).append("' - initialization done")));
        		}
            }
        }
        
        // Channel step, written only when the modem reports a current-channel field.
        currField = p.modem.getCurrentChannel();
        if (currField != null)
        {
        	String register = p.modem.getAddressFromKeyword(p.modem.getCurrentChannel().getKey());
        	// The channel comes from channelNb, which both ports share, so a two-port setup gives
        	// both modems the same channel.
        	String val = p.modem.getCodedFromKeyword(p.modem.getCurrentChannel().getKey(), channelNb);
        	if (val == null)
        		val = channelNb;
            command = String.valueOf((new StringBuffer("AT")).append(register).append("=").append(val));
            answer = p.handleMessage(command, true, timeOut, true);

            if (answer == null)
            {
            	String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("no_answer_received_to")))).append(command).append(res.getString("_command")));
            	String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            	JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
            	return(false);
            }
        	// Answer match one of the awaited answer ?
        	else
        	{
            	String ans1 = cfgMdm.answer.ack1;
            	String ans2 = cfgMdm.answer.ack2;
        		boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
        		boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
        		boolean beginEq1 = false;
        		boolean beginEq2 = false;
        		if (longEnough1)
        			beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
        		if (longEnough2)
        			beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

        		if ((!beginEq1) && (!beginEq2))
        		{
        			MainFrame.writeInLog("The modem answered a problem");
        			return(false);
        		}
        		else
        		{
        			MainFrame.writeInLog(String.valueOf((new StringBuffer("message received : '")).append(answer).append("' - initialization done")));
        		}
        	}
        }
    
        // Network-id step, skipped when the modem has no network id field.
        currField = p.modem.getNetworkId();
        if (currField != null)
        {
        	String register = p.modem.getAddressFromKeyword(currField.getKey());
        	// The coded network id is computed here; further down, the raw networkNb replaces it
        	// if it is null.
        	String val = p.modem.getCodedFromKeyword(currField.getKey(), networkNb);
        	
        	String keyword = currField.getKey();

        	// for this keyword the network id is first reset to zero
        	if (keyword.equals("- network id -"))
        	{
        		// set to zero
        		command = String.valueOf((new StringBuffer("AT")).append(register).append("=0"));
        		// For the key "- network id -", the register is first set to 0, and that write
        		// must be acknowledged before the chosen id is written. For example, networkNb "7"
        		// sends "=0" and then "=7". Other keys skip the reset.
        		MainFrame.writeInLog(String.valueOf((new StringBuffer("Shall send to modem '")).append(command).append("'")));

        		answer = p.handleMessage(command, true, timeOut, true);
                if (answer == null)
                {
                	String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("no_answer_received_to")))).append(command).append(res.getString("_command")));
            		String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            		JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
            		return(false);
                }
                // Answer match one of the awaited answer ?
                else
                {
                    String ans1 = cfgMdm.answer.ack1;
                    String ans2 = cfgMdm.answer.ack2;
        			boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
        			boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
        			boolean beginEq1 = false;
        			boolean beginEq2 = false;
        			if (longEnough1)
        				beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
        			if (longEnough2)
        				beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

        			if ((!beginEq1) && (!beginEq2))
        			{
        				MainFrame.writeInLog("The modem answered a problem");
        				return(false);
        			}
        			else
        			{
        				MainFrame.writeInLog(String.valueOf((new StringBuffer("message received : '")).append(answer).append("' - initialization done")));
        			}
                }       	
        	}
        	        	      	
        	// set the chosen network
        	if (val == null)
        		val = networkNb;
            // Second write of the network id, made for every key that reaches this step.
            command = String.valueOf((new StringBuffer("AT")).append(register).append("=").append(val));
            answer = p.handleMessage(command, true, timeOut, true);

            if (answer == null)
            {
            	String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("no_answer_received_to")))).append(command).append(res.getString("_command")));
            	String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            	JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
            	return(false);
            }
            // Answer match one of the awaited answer ?
            else
            {
                String ans1 = cfgMdm.answer.ack1;
                String ans2 = cfgMdm.answer.ack2;
        		boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
        		boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
        		boolean beginEq1 = false;
        		boolean beginEq2 = false;
        		if (longEnough1)
        			beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
        		if (longEnough2)
        			beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

        		if ((!beginEq1) && (!beginEq2))
        		{
        			MainFrame.writeInLog("The modem answered a problem");
        			return(false);
        		}
        		else
        		{
        			MainFrame.writeInLog(String.valueOf((new StringBuffer("message received : '")).append(answer).append("' - initialization done")));
        		}
            }			
        }
    
        // In addressed mode, client ID set
        if (mode.toLowerCase().indexOf("addressed") != -1)
    	{
    		// In modes whose name contains "addressed", the clientId argument is written to the
    		// register behind the modem's client-id key, coded when the modem provides a coding.
    		String register = p.modem.getAddressFromKeyword(p.modem.getClientIdKey());
    		String val = p.modem.getCodedFromKeyword(p.modem.getClientIdKey(), clientId);
    		if (val == null)
    			val = clientId;
            command = String.valueOf((new StringBuffer("AT")).append(register).append("=").append(val));
            answer = p.handleMessage(command, true, timeOut, true);

            if (answer == null)
            {
            	String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("no_answer_received_to")))).append(command).append(res.getString("_command")));
            	String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            	JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
            	return(false);
            }
            // Answer match one of the awaited answer ?
            else
            {
                String ans1 = cfgMdm.answer.ack1;
                String ans2 = cfgMdm.answer.ack2;
        		boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
        		boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
        		boolean beginEq1 = false;
        		boolean beginEq2 = false;
        		if (longEnough1)
        			beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
        		if (longEnough2)
        			beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

        		if ((!beginEq1) && (!beginEq2))
        		{
        			MainFrame.writeInLog("The modem answered a problem");
        			return(false);
        		}
        		else
        		{
        			MainFrame.writeInLog(String.valueOf((new StringBuffer("message received : '")).append(answer).append("' - initialization done")));
        		}
            }
    	}
    
    	// In 'MB868 server' mode, number of clients set
        if ((mode.toLowerCase().indexOf("server") != -1) && (p.modem.getType().equals("M/B868-power")))
    	{
    		// Number of clients
    		String clientCount;
    		// The port is recognised by comparing mode with mode_1: a match takes the port-1
    		// count, anything else the port-2 count.
    		if (mode.equals(mode_1))
    			clientCount = serverNbClients1;
    		else
    			clientCount = serverNbClients2;
    		
    		// The cast relies on the "M/B868-power" type test in the condition above.
    		MB868_500 modem = (MB868_500)p.modem;
            // The MB868 count goes straight to the modem's clientNumberAddress register, with no
            // coding step.
            command = String.valueOf((new StringBuffer("AT")).append(modem.clientNumberAddress).append("=").append(clientCount));
            answer = p.handleMessage(command, true, timeOut, true);

            if (answer == null)
            {
            	String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("no_answer_received_to")))).append(command).append(res.getString("_command")));
            	String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            	JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
            	return(false);
            }
            // Answer match one of the awaited answer ?
            else
            {
                String ans1 = cfgMdm.answer.ack1;
                String ans2 = cfgMdm.answer.ack2;
        		boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
        		boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
        		boolean beginEq1 = false;
        		boolean beginEq2 = false;
        		if (longEnough1)
        			beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
        		if (longEnough2)
        			beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

        		if ((!beginEq1) && (!beginEq2))
        		{
        			MainFrame.writeInLog("The modem answered a problem");
        			return(false);
        		}
        		else
        		{
        			MainFrame.writeInLog(String.valueOf((new StringBuffer("message received : '")).append(answer).append("' - initialization done")));
        		}
            }
    	}
    
    	// In 'MB868 client' mode, Id   set
        if ((mode.toLowerCase().indexOf("client") != -1) && (p.modem.getType().equals("M/B868-power")))
    	{
    		// client Id
    		String curClientId;
    		if (mode.equals(mode_1))
    			curClientId = serverClientId1;
    		else
    			curClientId = serverClientId2;
    		
    		MB868_500 modem = (MB868_500)p.modem;
            // The MB868 client id likewise goes to clientIdAddress uncoded, in the form
            // checkModemConfig left it.
            command = String.valueOf((new StringBuffer("AT")).append(modem.clientIdAddress).append("=").append(curClientId));
            answer = p.handleMessage(command, true, timeOut, true);

            if (answer == null)
            {
            	String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("no_answer_received_to")))).append(command).append(res.getString("_command")));
            	String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            	JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
            	return(false);
            }
            // Answer match one of the awaited answer ?
            else
            {
                String ans1 = cfgMdm.answer.ack1;
                String ans2 = cfgMdm.answer.ack2;
        		boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
        		boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
        		boolean beginEq1 = false;
        		boolean beginEq2 = false;
        		if (longEnough1)
        			beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
        		if (longEnough2)
        			beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

        		if ((!beginEq1) && (!beginEq2))
        		{
        			MainFrame.writeInLog("The modem answered a problem");
        			return(false);
        		}
        		else
        		{
        			MainFrame.writeInLog(String.valueOf((new StringBuffer("message received : '")).append(answer).append("' - initialization done")));
        		}
           }
    	}
    
        // True means that every step which applied was acknowledged.
        return(true);
   }
    	 	
    /** Check that the modules on both ports are of the same type */
    private boolean checkModem()
    {
        // Check compatibility between module on both ports
        if ((port2 != null) && !(port1.modem.getType().equals(port2.modem.getType())))
        {
        	// Two ports must carry modems with the same type string, and a single port passes this
        	// check unconditionally. On a mismatch the user is warned, and actionPerformed then
        	// disposes the window.
        	MainFrame.writeInLog("Modules incompatibles");
            String info = res.getString("module_not_compatible");
            String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(this, info, res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            
            return(false);
        }
   
        return(true);
    }
    
    /** Check the chosen configuration and apply it to the modem(s) */
    private boolean checkModemConfig()
    {
       // Runs the whole configuration. It validates the network id, settles the mode of each port,
       // checks client ids and counts, asks the user to confirm, and then reprograms port 1 and,
       // if present, port 2. A validation failure restores the cursor saved here and returns false
       // with the window still open. Once reprogramming starts, the window is disposed on the way
       // out. The result is true only when the reprogrammed ports were all configured and
       // reinitialised, and a missing second port counts as success.
       Cursor prev =  getCursor();
        
       // Set the waiting cursor       
       ConfigData data = MainFrame.data;
       // The busy cursor is the network window icon, loaded from the application directory plus
       // the image path, with its hotspot at the top-left corner.
       String imFile = String.valueOf((new StringBuffer(String.valueOf(data.appliDirectory))).append(data.appliImagePath).append(data.networkWndIcon));
       Toolkit tk = Toolkit.getDefaultToolkit();
       Image im = tk.getImage(imFile);
       Cursor cur = tk.createCustomCursor(im, new Point(0, 0), "pointeur");
       // Set the cursor on all opened windows
       frame.setAppliCursor(cur, this);
       
       // check coherency
       
       boolean okOnPort1 = false;
       // These flags are set only after a port's modem has been reprogrammed and reinitialised,
       // and they decide the final result and message.
       boolean okOnPort2 = false;
    
       // Network id
       if (networkNbField != null)
    	   networkNb = networkNbField.getText();
       // Text that does not parse counts as 0. Zero is rejected only when a network field exists,
       // so a modem without a network id passes this check with val at 0, and networkNb keeps its
       // previous value.
       int val = -1;
       try
       {
    	   val = Integer.parseInt(networkNb);
       }
       catch (Exception e)
       {
    	   val = 0;
       }
       if ((val == 0) && (networkNbField != null))
       {
    	   // The error text embeds the rejected text, so the user sees exactly what was typed.
    	   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("Bad_value_")))).append(networkNb).append(res.getString("_for_network_Id")));
    	   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    	   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    	   frame.setAppliCursor(prev, this);
    	   return(false);
       }
       
       // A limit of -1 means no maximum. For example, with a limit of 255, id 300 shows an error
       // and returns false, while id 255 passes. Port 2's limit is checked the same way below.
       int max1 = port1.modem.getMaxNetworkId(); 
       if ((max1 != -1) && (val > max1)) 
       {
    	   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_network_")))).append(val).append(res.getString("__is_too_high")).append(res.getString("max_value_is")).append(max1).append("'"));
    	   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    	   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    	   frame.setAppliCursor(prev, this);
    	   return(false);
       }
       if (port2 != null)
       {
    	   int max2 = port2.modem.getMaxNetworkId();
    	   if ((max2 != -1) && (val > max2)) 
           {
    		   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_network_")))).append(val).append(res.getString("__is_too_high")).append(res.getString("max_value_is")).append(max2).append("'"));
    		   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
        	   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        	   frame.setAppliCursor(prev, this);
        	   return(false);
           }
       }
    
       
       // if there is no mode yet (buttons are not handled for 1 port)
       if (mode_1 == null)
       {
    	   // get the only possible mode 
           if (port1.modem.getNetworkDefaultMode().equals("Network server"))
           {
       		// if there can be a partner and the possible mode is server, the partner must be the client !
        	   if (port2 != null)
        		   mode_1 = "- to_be_defined -";
        	   else
        		   mode_1 = "Network server";
           }
           else
           {
               // When port 1 has no chosen mode, a default of "Network server" is kept on its own,
               // but becomes the placeholder "- to_be_defined -" when there is a partner, for the
               // pairing rules below to settle. Any other default is adopted as it is, and an
               // empty default aborts with a message naming the port.
               mode_1 = port1.modem.getNetworkDefaultMode();
               if (mode_1.equals(""))
               {
       				String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_mode_shall_be")))).append(port1.name).append("'"));
       				String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
       				JOptionPane.showOptionDialog(this, msg, res.getString("CONFIG"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
       				frame.setAppliCursor(prev, this);
       				return(false);
               }
           }
       }
       
       if (port2 != null)
       {
    	   // Port 2 without a chosen mode follows the same rule, except that a server default
    	   // becomes the placeholder without regard to port 1.
    	   if (mode_2 == null)
    	   {
               if (port2.modem.getNetworkDefaultMode().equals("Network server"))
        	   {
    	    	   // Mode will be selected automatically below
    	    	   mode_2 = "- to_be_defined -";
    	       }
    	       else
    	       {
    	    	   mode_2 = port2.modem.getNetworkDefaultMode();
    	    	   if (mode_2.equals(""))
    	    	   {
    				   String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_mode_shall_be")))).append(port2.name).append("'"));
    				   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    				   JOptionPane.showOptionDialog(this, msg, res.getString("CONFIG"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
    				   frame.setAppliCursor(prev, this);
    				   return(false);
    	    	   }
    	       }
    	   }
       
    	   // Pairing rules, tried in this order. A port-1 mode other than server, client or the
    	   // placeholder is shared by both ports. Port 1 server makes port 2 client; port 2 server
    	   // makes port 1 client; port 2 client makes port 1 server; port 1 client makes port 2
    	   // server. Anything else becomes server on port 1 and client on port 2. Examples: two
    	   // "Network server" choices give server and client, and two "Network client" choices
    	   // give server on port 1, because the port-2 client test comes first.
    	   if (!(mode_1.equals("Network server")) && !(mode_1.equals("Network client")) && !(mode_1.equals("- to_be_defined -")))
    	   {
    		   // so both modes are same 
    		   if (!(mode_1.equals(mode_2)))
    		   {
    			   // Shared mode: port 1's choice wins if port 2 lists it. Otherwise port 2's
    			   // default is used if port 1 lists it. If neither holds, the ports cannot be
    			   // paired and the check fails.
    			   String def = mode_1;
       
    			   // is the mode of the first modem present on the second one ?
    			   int pos = MainFrame.FindValue(def, port2.modem.getNetworkOperatingModes());
    			   // FindValue returns -1 when the mode is absent from the list.
    			   if (pos != -1)
    			   {
    				   mode_1 = def;
    				   mode_2 = def;
    			   }
    			   // default mode of the partner available on the first modem ?
    			   else
    			   {
    				   def = port2.modem.getNetworkDefaultMode();
    				   pos = MainFrame.FindValue(def, port1.modem.getNetworkOperatingModes());
    				   // Not available on first modem : can't start connection
    				   if (pos == -1)
    				   {
    					   String msgE = res.getString("Can_not_find_a");
    					   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    					   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    					   frame.setAppliCursor(prev, this);
    					   return(false);
    				   }
    				   else
    				   {
    					   mode_1 = def;
    					   mode_2 = def;
    				   }
    			   }
    		   }
    	   }
    	   else if (mode_1.equals("Network server"))
    	   {
    		   mode_2 = "Network client";
    		   
    		   // MB868 'client' need the client id
    		   if (port2.modem.getType().equals("M/B868-power"))
    		   {
    			   // MB868 client id on the partner port. Text that does not parse, or 0, becomes
    			   // "1". A value above the modem's limit (unless the limit is -1) is refused. Any
    			   // other value is written back in plain form to both the String and the field;
    			   // for example, "007" becomes "7".
    			   int valCl;
    			   try
    			   {
    				   valCl = Integer.parseInt(serverClientId2);
    			   }
    			   catch (Exception e)
    			   {
    				   valCl = 0;
    			   }
    			   if (valCl == 0)
    			   {
    				   serverClientId2 = "1";
    				   serverClientId2Field.setText("1");
    			   }
    			   else
    			   {
    				   int max2 = port2.modem.getMaxClientId();
    				   if ((max2 != -1) && (valCl > max2)) 
    				   {
    					   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_serverClientId2")))).append(valCl).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max2).append("'"));
    					   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    					   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    					   frame.setAppliCursor(prev, this);
    					   return(false);
    				   }

    				   serverClientId2 = String.valueOf((new StringBuffer(String.valueOf(valCl))).append(""));
    				   serverClientId2Field.setText(String.valueOf((new StringBuffer(String.valueOf(valCl))).append("")));
    			   }
    		   }
    	   }
    	   else if (mode_2.equals("Network server"))
    	   {
    		   // Port 2 is the server, so port 1 becomes its client, and the same MB868 client-id
    		   // handling is applied to port 1's fields.
    		   mode_1 = "Network client";
    		   
    		   // MB868 'client' need the client id
    		   if (port1.modem.getType().equals("M/B868-power"))
    		   {
    			   int valCl;
    			   try
    			   {
    				   valCl = Integer.parseInt(serverClientId1);
    			   }
    			   catch (Exception e)
    			   {
    				   valCl = 0;
    			   }
    			   if (valCl == 0)
    			   {
    				   serverClientId1 = "1";
    				   serverClientId1Field.setText("1");
    			   }
    			   else
    			   {
    				   max1 = port1.modem.getMaxClientId();
    				   if ((max1 != -1) && (valCl > max1)) 
    				   {
    					   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_serverClientId1")))).append(valCl).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max1).append("'"));
    					   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    					   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    					   frame.setAppliCursor(prev, this);
    					   return(false);
    				   }

    				   serverClientId1 = String.valueOf((new StringBuffer(String.valueOf(valCl))).append(""));
    				   serverClientId1Field.setText(String.valueOf((new StringBuffer(String.valueOf(valCl))).append("")));
    			   }
    		   }
    	   }
    	   else if (mode_2.equals("Network client"))
    	   {
    		   // Port 2 is a client, so port 1 becomes the server. For MB868, its client count is
    		   // replaced with "32" or checked against getMaxClientCount.
    		   mode_1 = "Network server";
    		   
    		   // MB868 'server' need the number of clients
    		   if (port1.modem.getType().equals("M/B868-power"))
    		   {
    			   int valCl;
    			   try
    			   {
    				   valCl = Integer.parseInt(serverNbClients1);
    			   }
    			   catch (Exception e)
    			   {
    				   valCl = 0;
    			   }
    			   if (valCl == 0)
    			   {
    				   // A missing or zero client count is replaced with "32", written to both the
    				   // String and the field.
    				   serverNbClients1 = "32";
    				   serverNbClients1Field.setText("32");
    			   }
    			   else
    			   {
    				   max1 = port1.modem.getMaxClientCount(); 
    				   if ((max1 != -1) && (valCl > max1)) 
    				   {
    					   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_serverNbClients1")))).append(valCl).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max1).append("'"));
    					   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    					   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    					   frame.setAppliCursor(prev, this);
    					   return(false);
    				   }

    				   serverNbClients1 = String.valueOf((new StringBuffer(String.valueOf(valCl))).append(""));
    				   serverNbClients1Field.setText(String.valueOf((new StringBuffer(String.valueOf(valCl))).append("")));
    			   }
    		   }
    	   }
    	   else if (mode_1.equals("Network client"))
    	   {
    		   // Port 1 is a client, so port 2 becomes the server, with the same count handling
    		   // applied to port 2's fields.
    		   mode_2 = "Network server";
    		   
    		   // MB868 'server' need the number of clients
    		   if (port2.modem.getType().equals("M/B868-power"))
    		   {
    			   // Number of clients
    			   int valCl;
    			   try
    			   {
    				   valCl = Integer.parseInt(serverNbClients2);
    			   }
    			   catch (Exception e)
    			   {
    				   valCl = 0;
    			   }
    			   if (valCl == 0)
    			   {
    				   serverNbClients2 = "32";
    				   serverNbClients2Field.setText("32");
    			   }
    			   else
    			   {
    				   int max2 = port2.modem.getMaxClientCount(); 
    				   if ((max2 != -1) && (valCl > max2)) 
    				   {
    					   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_serverNbClients2")))).append(valCl).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max2).append("'"));
    					   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    					   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    					   frame.setAppliCursor(prev, this);
    					   return(false);
    				   }

    				   serverNbClients2 = String.valueOf((new StringBuffer(String.valueOf(valCl))).append(""));
    				   serverNbClients2Field.setText(String.valueOf((new StringBuffer(String.valueOf(valCl))).append("")));
    			   }
    		   }
    	   }
    	   else
    	   {		   
    		   // Fallback when neither mode settles the pair: port 1 becomes server and port 2
    		   // client, and the MB868 count and id are replaced with defaults or checked as
    		   // above.
    		   mode_1 = "Network server";
    		   // MB868 'server' need the number of clients
    		   if (port1.modem.getType().equals("M/B868-power"))
    		   {
    			   // Number of clients
    			   int valCl;
    			   try
    			   {
    				   valCl = Integer.parseInt(serverNbClients1);
    			   }
    			   catch (Exception e)
    			   {
    				   valCl = 0;
    			   }
    			   if (valCl == 0)
    			   {
    				   serverNbClients1 = "32";
    				   serverNbClients1Field.setText("32");
    			   }
    			   else
    			   {
    				   max1 = port1.modem.getMaxClientCount(); 
    				   if ((max1 != -1) && (valCl > max1)) 
    				   {
    					   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_serverNbClients1")))).append(valCl).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max1).append("'"));
    					   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    					   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    					   frame.setAppliCursor(prev, this);
    					   return(false);
    				   }

    				   serverNbClients1 = String.valueOf((new StringBuffer(String.valueOf(valCl))).append(""));
    				   serverNbClients1Field.setText(String.valueOf((new StringBuffer(String.valueOf(valCl))).append("")));
    			   }
    		   }
    		
    		   // Client ID
    		   mode_2 = "Network client";
    		   // MB868 'client' need the server client id
    		   if (port2.modem.getType().equals("M/B868-power"))
    		   {
    			   // Client Id
    			   int valCl;
    			   try
    			   {
    				   valCl = Integer.parseInt(serverClientId2);
    			   }
    			   catch (Exception e)
    			   {
    				   valCl = 0;
    			   }
    			   if (valCl == 0)
    			   {
    				   serverClientId2 = "1";
    				   serverClientId2Field.setText("1");
    			   }
    			   else
    			   {
    				   int max2 = port2.modem.getMaxClientId(); 
    				   if ((max2 != -1) && (valCl > max2)) 
    				   {
    					   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_serverClientId2")))).append(valCl).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max2).append("'"));
    					   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    					   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    					   frame.setAppliCursor(prev, this);
    					   return(false);
    				   }

    				   serverClientId2 = String.valueOf((new StringBuffer(String.valueOf(valCl))).append(""));
    				   serverClientId2Field.setText(String.valueOf((new StringBuffer(String.valueOf(valCl))).append("")));
    			   }
    		   }
    	   }
       }
       else
       {
    	   // Single port: MB868 values
    	   if (port1.modem.getType().equals("M/B868-power"))
    	   {
    		   // Single port with an MB868 modem: a server mode needs a client count and a client
    		   // mode a client id, replaced with "32" or "1" when missing. Here a count within the
    		   // limit keeps the text as typed.
    		   if (mode_1.equals("Network server"))
    		   {
    			   // Number of clients
    			   int valCl;
    			   try
    			   {
    				   valCl = Integer.parseInt(serverNbClients1);
    			   }
    			   catch (Exception e)
    			   {
    				   valCl = 0;
    			   }
    			   if (valCl == 0)
    			   {
    				   serverNbClients1 = "32";
    				   serverNbClients1Field.setText("32");
    			   }
    			   else
    			   {
    				   max1 = port1.modem.getMaxClientCount(); 
    				   if ((max1 != -1) && (valCl > max1)) 
    				   {
    					   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_serverNbClients1")))).append(valCl).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max1).append("'"));
    					   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    					   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    					   frame.setAppliCursor(prev, this);
    					   return(false);
    				   }
    			   }
    		   }
    		   else if (mode_1.equals("Network client"))
    		   {
    			   // Client Id
    			   int valCl;
    			   try
    			   {
    				   valCl = Integer.parseInt(serverClientId1);
    			   }
    			   catch (Exception e)
    			   {
    				   valCl = 0;
    			   }
    			   if (valCl == 0)
    			   {
    				   serverClientId1 = "1";
    				   serverClientId1Field.setText("1");
    			   }
    			   else
    			   {
    				   max1 = port1.modem.getMaxClientId(); 
    				   if ((max1 != -1) && (valCl > max1)) 
    				   {
    					   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_serverClientId1")))).append(valCl).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max1).append("'"));
    					   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    					   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    					   frame.setAppliCursor(prev, this);
    					   return(false);
    				   }

    				   serverClientId1 = String.valueOf((new StringBuffer(String.valueOf(valCl))).append(""));
    				   serverClientId1Field.setText(String.valueOf((new StringBuffer(String.valueOf(valCl))).append("")));
    			   }
    		   }
    	   }
    	   
    	   // Single port: addressed client id
    	   if (mode_1.toLowerCase().indexOf("addressed") != -1)
    	   {
    		   int valCl;
    		   try
    		   {
    			   // The single-port addressed id is read from clientId1Field, not from clientId1.
    			   // "0" or text that does not parse becomes "1", and a valid value is stored back
    			   // in plain form.
    			   valCl = Integer.parseInt(clientId1Field.getText());
    		   }
    		   catch (Exception e)
    		   {
    			   valCl = 0;
    		   }
    		   if (valCl == 0)
    		   {
    			   clientId1 = "1";
    			   clientId1Field.setText("1");
    		   }
    		   else
    		   {
    			   max1 = port1.modem.getMaxClientId(); 
    			   if ((max1 != -1) && (valCl > max1)) 
    			   {
    				   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_serverClientId1")))).append(valCl).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max1).append("'"));
    				   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    				   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    				   frame.setAppliCursor(prev, this);
    				   return(false);
    			   }

    			   clientId1 = String.valueOf((new StringBuffer(String.valueOf(valCl))).append(""));
    			   clientId1Field.setText(String.valueOf((new StringBuffer(String.valueOf(valCl))).append("")));
    		   }
    	   }
       }
       
       // Select the button of the chosen mode on port 1
       int pos;
       // Brings the radio buttons in line with the mode just settled. When no button text matches,
       // the current selection is left as it was.
       for (pos = 0; pos < btnArray1.length; pos++)
       {
    	   if (btnArray1[pos].getText().equals(mode_1))
    	   {
    		   btnArray1[pos].setSelected(true);
    		   break;
    	   }
       }
       // Panel visibility is recomputed from the settled mode, since the pairing rules may have
       // changed it.
       if (client1Panel != null)
    	   client1Panel.setVisible((mode_1.toLowerCase().indexOf("addressed") != -1));
       if (port1.modem.getType().equals("M/B868-power"))
       {
    	   serverNbClients1Panel.setVisible((mode_1.toLowerCase().indexOf("server") != -1));
    	   serverClientId1Panel.setVisible((mode_1.toLowerCase().indexOf("client") != -1));
       }
       
       // Port 2 gets the same button and panel refresh, followed by the checks that only apply to
       // a pair.
       if (port2 != null)
       {
    	   // Select the button of the chosen mode on port 2
    	   for (pos = 0; pos < btnArray2.length; pos++)
    	   {
    		   if (btnArray2[pos].getText().equals(mode_2))
    		   {
    			   btnArray2[pos].setSelected(true);
    			   break;
    		   }
    	   }
    	   if (client2Panel != null)
    		   client2Panel.setVisible((mode_2.toLowerCase().indexOf("addressed") != -1));
    	   if (port2.modem.getType().equals("M/B868-power"))
    	   {
    		   serverNbClients2Panel.setVisible((mode_2.toLowerCase().indexOf("server") != -1));
    		   serverClientId2Panel.setVisible((mode_2.toLowerCase().indexOf("client") != -1));
    	   }
    	   
    	   // both modes shall be addressed or none
    	   boolean addr1 = (mode_1.toLowerCase().indexOf("addressed") != -1);
    	   boolean addr2 = (mode_2.toLowerCase().indexOf("addressed") != -1);
    	   // Addressed modes must be used on both ports or on neither; one addressed side with one
    	   // non-addressed side is refused.
    	   if ((addr1 && !addr2) || (!addr1 && addr2))
    	   {
    		   String msgE = res.getString("incompatible_mode");
    		   MainFrame.writeInLog(msgE);
    		   String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
    		   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    		   frame.setAppliCursor(prev, this);
    		   return(false);
    	   }
    	   
    	   // if both modes are addressed, client ID different on both
    	   if (addr1 && addr2)
    	   {
    		   // With both ports addressed, each client id must parse to non-zero, stay within the
    		   // addressed-id limit (-1 meaning none), and differ from the other. For example, ids
    		   // 3 and 3 are refused, while 3 and 4 pass.
    		   int val1 = 0;
    		   try
    		   {
    			   val1 = Integer.parseInt(clientId1);
    		   }
    		   catch (Exception e)
    		   {
    			   val1 = 0;
    		   }
    		   if (val1 == 0)
    		   {
    			   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_client_ID_for_")))).append(MainFrame.data.basicNetworkWndConfigRadioClient1Title).append(res.getString("_shall_be_not_null")));
    			   MainFrame.writeInLog(msgE);
    			   String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
    			   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    			   frame.setAppliCursor(prev, this);
    			   return(false);
    		   }
    		   // The port-1 limit is applied to both ids here.
    		   max1 = port1.modem.getMaxAddressedId();
    		   if ((max1 != -1) && (val1 > max1)) 
    		   {
    			   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_addrClientId1")))).append(val1).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max1).append("'"));
    			   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    			   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    			   frame.setAppliCursor(prev, this);
    			   return(false);
    		   }

    		   int val2 = 0;
    		   try
    		   {
    			   val2 = Integer.parseInt(clientId2);
    		   }
    		   catch (Exception e)
    		   {
    			   val2 = 0;
    		   }
    		   if (val2 == 0)
    		   {
    			   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_client_ID_for_")))).append(MainFrame.data.basicNetworkWndConfigRadioClient2Title).append(res.getString("_shall_be_not_null")));
    			   MainFrame.writeInLog(msgE);
    			   String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
    			   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    			   frame.setAppliCursor(prev, this);
    			   return(false);
    		   }
    		   max1 = port1.modem.getMaxAddressedId();
    		   if ((max1 != -1) && (val2 > max1)) 
    		   {
    			   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_addrClientId1")))).append(val2).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max1).append("'"));
    			   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    			   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    			   frame.setAppliCursor(prev, this);
    			   return(false);
    		   }
    			
    		   if (val1 == val2)
    		   {
    			   String msgE = res.getString("The_client_IDs_shall");
    			   MainFrame.writeInLog(msgE);
    			   String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
    			   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    			   frame.setAppliCursor(prev, this);
    			   return(false);
    		   }
    	   }    
    	
    	   // MB868 specificity :  Client ID <= number of clients
    	   int MB868clCount = 0;
    	   // Collects the MB868 client count and client id from the port-1 mode. They feed the
    	   // id-versus-count comparison placed inside the port-2 block below.
    	   int MB868clId = 0;

    	   // On port one
    	   if (port1.modem.getType().equals("M/B868-power"))
    	   {
    		   // The current mode is server
    		   if (mode_1.toLowerCase().indexOf("server") != -1)
    		   {
    			   // Number of clients
    			   int valCl = 0;
    			   // Here a zero or unparsable count is an error rather than being replaced with a
    			   // default, and the count limit is applied again.
    			   try
    			   {
    				   valCl = Integer.parseInt(serverNbClients1);
    			   }
    			   catch (Exception e)
    			   {
    			   }
    			   if (valCl == 0)
    			   {
    				   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("Bad_value_")))).append(serverNbClients1).append(res.getString("_for_clients_count_on_")).append(port1.name));
    				   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    				   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    				   frame.setAppliCursor(prev, this);
    				   return(false);
    			   }
    			
    			   // A getMaxClientCount result of -1 means unlimited; a limit of 32, for example,
    			   // refuses a count of 40.
    			   max1 = port1.modem.getMaxClientCount(); 
    			   if ((max1 != -1) && (valCl > max1)) 
    			   {
    				   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_clientCount1_")))).append(valCl).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max1).append("'"));
    				   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    				   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    				   frame.setAppliCursor(prev, this);
    				   return(false);
    			   }
    			
    			   // Recorded for the id-versus-count comparison.
    			   MB868clCount = valCl;
    		   }
    			
    		   // The current mode is client Id
    		   if (mode_1.toLowerCase().indexOf("client") != -1)
    		   {
    			   // Client Id
    			   int valCl = 0;
    			   try
    			   {
    				   // The port-1 MB868 client id must likewise parse to non-zero.
    				   valCl = Integer.parseInt(serverClientId1);
    			   }
    			   catch (Exception e)
    			   {
    			   }
    			   if (valCl == 0)
    			   {
    				   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("Bad_value_")))).append(serverNbClients1).append(res.getString("_for_client_ID_on")).append(port1.name));
    				   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    				   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    				   frame.setAppliCursor(prev, this);
    				   return(false);
    			   }
    			
    			   MB868clId = valCl;
    		   }
    	   }
    	
    	   // On port two (can't happen)
    	   if ((port2 != null) && port2.modem.getType().equals("M/BB868-power"))
    	   {
    		   // The current mode is server
    		   if (mode_2.toLowerCase().indexOf("server") != -1)
    		   {
    			   // Number of clients
    			   int valCl = 0;
    			   try
    			   {
    				   valCl = Integer.parseInt(serverNbClients2);
    			   }
    			   catch (Exception e)
    			   {
    			   }
    			   if (valCl == 0)
    			   {
    				   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("Bad_value_")))).append(serverNbClients2).append(res.getString("_for_clients_count_on")).append(port2.name));
    				   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    				   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    				   frame.setAppliCursor(prev, this);
    				   return(false);
    			   }

    			   int max2 = port2.modem.getMaxClientCount(); 
    			   if ((max2 != -1) && (valCl > max2)) 
    			   {
    				   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_given_clientCount2")))).append(valCl).append(res.getString("_is_too_high_")).append(res.getString("max_value_is_")).append(max2).append("'"));
    				   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    				   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    				   frame.setAppliCursor(prev, this);
    				   return(false);
    			   }
    			
    			   MB868clCount = valCl;
    		   }
    			
    		   // The current mode is client Id
    		   if (mode_2.toLowerCase().indexOf("client") != -1)
    		   {
    			   // Client Id
    			   int valCl = 0;
    			   try
    			   {
    				   valCl = Integer.parseInt(serverClientId2);
    			   }
    			   catch (Exception e)
    			   {
    			   }
    			   if (valCl == 0)
    			   {
    				   String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("Bad_value_")))).append(serverNbClients2).append(res.getString("_for_client_ID_on")).append(port2.name));
    				   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    				   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    				   frame.setAppliCursor(prev, this);
    				   return(false);
    			   }
    			
    			   MB868clId = valCl;
    		   }
    		
    		   // Client ID greater than Number of clients detected in both used mode
    		   if (MB868clId > MB868clCount)
    		   {
    			   String msgE = res.getString("Client_ID_greater_than");
    			   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    			   JOptionPane.showOptionDialog(this, msgE, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    			   frame.setAppliCursor(prev, this);
    			   return(false);
    		   }
    	   }
    
    	   // A non-empty acquisition-mode command in port 1's configuration switches the last line
    	   // of the summary from the channel label to the table label.
    	   ConfigModem cfg = MainFrame.data.modemArray[port1.modem.getPosInConfig()];
    	   boolean isSS = (!cfg.command.toAcquisitionModeMessage.equals(""));
        
    	   // Final check with user
    	   // 2 modes
    	   String msg1;
    	   // The two-port summary lists the mode and port name for each side, then the network id,
    	   // then the channel or table. MB868 summaries add the server's client count and the
    	   // client's id, and addressed summaries add both client ids after the network id.
    	   if (mode_1.toLowerCase().indexOf("addressed") == -1)
    	   {
    		   if (isSS)
    		   {
    			   msg1 = String.valueOf((new StringBuffer(String.valueOf(res.getString("Please_validate_the")))).append("\n").append(res.getString("Mode_")).append(mode_1).append(res.getString("_on_port_")).append(port1.name).append("'\n").append(res.getString("Mode_")).append(mode_2).append(res.getString("_on_port_")).append(port2.name).append("'\n").append(res.getString("Network")).append(networkNb).append("\n").append(res.getString("Table")).append(channelNb));
    		   }
    		   else
    		   {
    			   // MB868
    			   if (port1.modem.getType().equals("M/B868-power"))
    			   {
    				   // on COM1
    				   if (mode_1.toLowerCase().indexOf("server") != -1)
    				   {
    					   msg1 = String.valueOf((new StringBuffer(String.valueOf(res.getString("Please_validate_the")))).append("\n").append(res.getString("Mode_")).append(mode_1).append(res.getString("_on_port_")).append(port1.name).append("'\n").append(res.getString("clients_count__")).append(serverNbClients1).append("\n").append(res.getString("Mode_")).append(mode_2).append(res.getString("_on_port_")).append(port2.name).append("'\n").append(res.getString("client_Id__")).append(serverClientId2).append("\n").append(res.getString("Network")).append(networkNb).append("\n").append(res.getString("Channel")).append(channelNb));
    				   }
    				   else if (mode_2.toLowerCase().indexOf("server") != -1)
    				   {
    					   msg1 = String.valueOf((new StringBuffer(String.valueOf(res.getString("Please_validate_the")))).append("\n").append(res.getString("Mode_")).append(mode_1).append(res.getString("_on_port_")).append(port1.name).append("'\n").append(res.getString("client_Id__")).append(serverClientId1).append("\n").append(res.getString("Mode_")).append(mode_2).append(res.getString("_on_port_")).append(port2.name).append("'\n").append(res.getString("clients_count__")).append(serverNbClients1).append("\n").append(res.getString("Network")).append(networkNb).append("\n").append(res.getString("Channel")).append(channelNb));
    				   }
    				   else
    				   { 
    					   msg1 = String.valueOf((new StringBuffer(String.valueOf(res.getString("Please_validate_the")))).append("\n").append(res.getString("Mode_")).append(mode_1).append(res.getString("_on_port_")).append(port1.name).append("'\n").append(res.getString("Mode_")).append(mode_2).append(res.getString("_on_port_")).append(port2.name).append("'\n").append(res.getString("Network")).append(networkNb).append("\n").append(res.getString("Channel")).append(channelNb));
    				   }
    			   }
    			   else
    			   {
    				   msg1 = String.valueOf((new StringBuffer(String.valueOf(res.getString("Please_validate_the")))).append("\n").append(res.getString("Mode_")).append(mode_1).append(res.getString("_on_port_")).append(port1.name).append("'\n").append(res.getString("Mode_")).append(mode_2).append(res.getString("_on_port_")).append(port2.name).append("'\n").append(res.getString("Network")).append(networkNb).append("\n").append(res.getString("Channel")).append(channelNb));
    			   }
    		   }
    	   }
    	   else
    	   {
    		   // Addressed
    		   if (isSS)
    		   {
    			   msg1 = String.valueOf((new StringBuffer(String.valueOf(res.getString("Please_validate_the")))).append("\n").append(res.getString("Mode_")).append(mode_1).append(res.getString("_on_port_")).append(port1.name).append("'\n").append(res.getString("Mode_")).append(mode_2).append(res.getString("_on_port_")).append(port2.name).append("'\n").append(res.getString("Network")).append(networkNb).append(res.getString("clients")).append(clientId1).append(res.getString("and")).append(clientId2).append("\n").append(res.getString("Table")).append(channelNb));
    		   }
    		   else
    		   {
    			   msg1 = String.valueOf((new StringBuffer(String.valueOf(res.getString("Please_validate_the")))).append("\n").append(res.getString("Mode_")).append(mode_1).append(res.getString("_on_port_")).append(port1.name).append("'\n").append(res.getString("Mode_")).append(mode_2).append(res.getString("_on_port_")).append(port2.name).append("'\n").append(res.getString("Network")).append(networkNb).append(res.getString("clients")).append(clientId1).append(res.getString("and")).append(clientId2).append("\n").append(res.getString("Channel")).append(channelNb));
    		   }
    	   }
    		
    	   // Ask the question !
    	   int rep = JOptionPane.showOptionDialog(this, msg1, res.getString("CONFIG_RESU"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0]);
    	   // The options come from dialogWndAnswerYes. Choosing the second entry cancels; any
    	   // other result, including -1 when the dialog is closed, goes on to reprogramming.
    	   if (rep == 1)
    	   {
    		   frame.setAppliCursor(prev, this);
    		   return(false);
    	   }
       }
       else
       {
    	   // Final check with user
    	   // 1 mode
    	   String msg;
    	   // The one-port summary follows the same pattern. For MB868 it adds the client count in
    	   // server modes or the client id in client modes.
    	   if (port1.modem.getType().equals("M/B868-power"))
    	   {
    		   if (mode_1.toLowerCase().indexOf("server") != -1)
    		   {
    			   msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("Please_validate_the")))).append("\n").append(res.getString("Mode_")).append(mode_1).append(res.getString("_on_port_")).append(port1.name).append("'\n").append(res.getString("Network")).append(networkNb).append("\n").append(res.getString("clients_count__")).append(serverNbClients1).append("\n").append(res.getString("Channel")).append(channelNb));
    		   }
    		   else if (mode_1.toLowerCase().indexOf("client") != -1)
    		   {
    			   msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("Please_validate_the")))).append("\n").append(res.getString("Mode_")).append(mode_1).append(res.getString("_on_port_")).append(port1.name).append("'\n").append(res.getString("Network")).append(networkNb).append("\n").append(res.getString("client_Id__")).append(serverClientId1).append("\n").append(res.getString("Channel")).append(channelNb));
    		   }
    		   else if (mode_1.toLowerCase().indexOf("addressed") != -1)
    		   {
    			   msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("Please_validate_the")))).append("\n").append(res.getString("Mode_")).append(mode_1).append(res.getString("_on_port_")).append(port1.name).append("'\n").append(res.getString("Network")).append(networkNb).append("\n").append(res.getString("clients_count__")).append(clientId1).append("\n").append(res.getString("Channel")).append(channelNb));
    		   }
    		   else
    		   {
    			   msg = "WHY ?????????????????";
    		   }
    	   }
    	   else if (mode_1.toLowerCase().indexOf("addressed") != -1)
    	   {
    		   msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("Please_validate_the")))).append("\n").append(res.getString("Mode_")).append(mode_1).append(res.getString("_on_port_")).append(port1.name).append("'\n").append(res.getString("Network")).append(networkNb).append(res.getString("_client_")).append(clientId1).append("\n").append(res.getString("Channel")).append(channelNb));
    	   }
    	   else
    	   {
    		   msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("Please_validate_the")))).append("\n").append(res.getString("Mode_")).append(mode_1).append(res.getString("_on_port_")).append(port1.name).append("'\n").append(res.getString("Network")).append(networkNb).append("\n").append(res.getString("Channel")).append(channelNb));
    	   }
    	   
    	   // Ask the question !
    	   int rep = JOptionPane.showOptionDialog(this, msg, res.getString("CONFIG_RESU"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0]);
    	   // As with two ports, only the second option cancels.
    	   if (rep == 1)
    	   {
    		   frame.setAppliCursor(prev, this);
    		   return(false);
    	   }
       }
       //****** Check is completed
        
        
       //****** Update modems configurations on given mode
       // Change configuration on Modem 1 (if not already done)
       MainFrame.writeInLog("CheckModeConfig - PORT 1");
        
       // is already opened ?
       boolean portAlreadyOpened = false;
       // Remembers whether the port was already open, so that it is closed again only if this
       // method opened it. A fresh open also raises DTR and refreshes the connection indicator.
       if (port1.port.isOpen())
    	   portAlreadyOpened = true;
       else
       {
    	   // open the port
    	   MainFrame.writeInLog("BasicNetworkConfigWindow::checkModemConfig : Open port " + port1.name);
    	   try
    	   {
    		   port1.port.open();
    		   // DTR is raised right after opening, and each close in this method lowers it again
    		   // first.
    		   port1.port.setDTR(true);
    	   }
    	   catch(IOException e)
    	   {
    		   MainFrame.writeInLog("BasicNetworkConfigWindow::checkModemConfig : can not open port " + port1.name);
    		   frame.setAppliCursor(prev, this);
    		   // Failing to open the port ends the whole operation: the cursor is restored, the
    		   // window disposed and false returned.
    		   dispose();
    		   return(false);
    	   }

    	   // Update the CONNECT icon
    	   MainFrame.buildConnectInfo();
       }
        
       // Set hayes mode
       ConfigModem cfgMdm = MainFrame.data.modemArray[port1.modem.getPosInConfig()];
       // The switch to Hayes mode uses the modem's toHayes command and toHayes timeout, while the
       // later AT commands use the separate Hayes timeout.
       String command = cfgMdm.command.toHayesMessage;
       int timeOut = cfgMdm.timeOut.toHayes;
          	
       MainFrame.writeInLog(String.valueOf((new StringBuffer("To mode Hayes, send '")).append(command).append("' (timeout ").append(timeOut).append(")")));
       // The Hayes switch is sent with false as its second argument, whereas the AT commands pass
       // true.
       String answer = port1.handleMessage(command, false, timeOut, true);
           
       // No answer to the Hayes switch: warn, close the port if it was opened here, refresh the
       // indicator, dispose the window and return false.
       if (answer == null)
       {
    	   String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_modem_on_port_")))).append(port1.name).append(res.getString("does_not_answer_to_")).append(command).append(res.getString("_command")));
    	   String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
    	   JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
            
    	   // Close the port if it was closed
    	   if (!portAlreadyOpened)
    	   {
    		   MainFrame.writeInLog("Close the port '" + port1.name + "'");
    		   try
    		   {
    			   // Disable Data Terminal Ready line: no SIO is connected on the module 
    			   port1.port.setDTR(false);
    			   port1.port.close();
    		   }
    		   catch (IOException e)
    		   {
    			   MainFrame.writeInLog("BasicNetworkConfigWindow::checkModemConfig : Error closing port "+"'" + port1.name + "' : " + e.getMessage());
    			   // continue anyway
    		   }
    	   }
            
    	   // Update the CONNECT icon
    	   MainFrame.buildConnectInfo();
 
    	   frame.setAppliCursor(prev, this);
    	   dispose();
    	   return(false);
       }

       // Answer match one of the awaited answer ?
       String ans1 = cfgMdm.answer.ack1;
       String ans2 = cfgMdm.answer.ack2;
       // Same prefix test as in setDefaultConfig: the answer must begin with a non-empty ack1 or
       // ack2.
       boolean longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
       boolean longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
       boolean beginEq1 = false;
       boolean beginEq2 = false;
       if (longEnough1)
    	   beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
       if (longEnough2)
    	   beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

       // A rejected answer to the Hayes switch is handled like no answer: a warning, a close if
       // the port was opened here, disposal and false.
       if ((!beginEq1) && (!beginEq2))
       {
    	   MainFrame.writeInLog("The modem answered a problem");
   
    	   String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_modem_on_port_")))).append(port1.name).append(res.getString("_does_not_answer")).append(command).append(res.getString("_command")));
    	   String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
    	   JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
			
    	   // Close if it was closed
    	   if (!portAlreadyOpened)
    	   {
    		   MainFrame.writeInLog("Close the port '" + port1.name + "'");
    		   try
    		   {
    			   // Disable Data Terminal Ready line: no SIO is connected on the module 
    			   port1.port.setDTR(false);
    			   port1.port.close();
    		   }
    		   catch (IOException e)
    		   {
    			   MainFrame.writeInLog("BasicNetworkConfigWindow::checkModemConfig : Error closing port "+"'" + port1.name + "' : " + e.getMessage());
    			   // continue anyway
    		   }
				
    		   // Update the CONNECT icon
    		   MainFrame.buildConnectInfo();
    	   }
			
    	   frame.setAppliCursor(prev, this);
    	   dispose();
    	   return(false);
       }
       else
       {
    	   MainFrame.writeInLog(String.valueOf((new StringBuffer("message received : '")).append(answer).append("' - initialization done")));
       }
           
       // Set the operating mode for all modems
       if (setDefaultConfig(port1) && setChosenConfig(port1, mode_1, clientId1))
       {
    	   // The && short-circuit runs setChosenConfig only after setDefaultConfig succeeds, and
    	   // the modem's own init only after both. okOnPort1 stays false on any failure, but the
    	   // return to operating mode below is sent in either case.
    	   if (port1.modem.init(false, false, false))
    		   okOnPort1 = true;
       }
            	  
       // Back to the operating mode
       cfgMdm = MainFrame.data.modemArray[port1.modem.getPosInConfig()];
       timeOut = cfgMdm.timeOut.fromHayes;
       command = cfgMdm.command.toOperatingModeMessage;
       // Leaving Hayes mode uses the fromHayes timeout with the operating-mode command. A missing
       // or rejected answer here is only logged and does not change okOnPort1.
       answer =  port1.handleMessage(command, true, timeOut, true);
      
       if (answer == null)
       {
    	   MainFrame.writeInLog("Warning - Reset mode not acknowledged");
       }
       // Answer match one of the awaited answer ?
       else
       {
    	   String ans11 = cfgMdm.answer.ack1;
    	   String ans21 = cfgMdm.answer.ack2;
    	   boolean longEnough11 = ((answer.length() >= ans11.length()) && (ans11.length() > 0));
    	   boolean longEnough21 = ((answer.length() >= ans21.length()) && (ans21.length() > 0));
    	   boolean beginEq11 = false;
    	   boolean beginEq21 = false;
    	   if (longEnough11)
    		   beginEq11 = answer.substring(0, ans11.length()).equals(ans11);
    	   if (longEnough21)
    		   beginEq21 = answer.substring(0, ans21.length()).equals(ans21);

    	   if ((!beginEq11) && (!beginEq21))
    	   {
    		   MainFrame.writeInLog("The modem answered a problem");
    	   }
    	   else
    	   {
    		   MainFrame.writeInLog(String.valueOf((new StringBuffer("message received : '")).append(answer).append("' - initialization done")));
    	   }
       }
        
       // Close it if was closed 
       if (!portAlreadyOpened)
       {
    	   // Returns the port to its earlier closed state, lowering DTR first. A close error is
    	   // logged and then ignored.
    	   MainFrame.writeInLog("Close the port '" + port1.name + "'");
    	   try
    	   {
    		   // Disable port Data Terminal Ready mode (effect: module has no SIO attached) 
    		   port1.port.setDTR(false);
    		   port1.port.close();
    	   }
    	   catch (IOException e)
    	   {
    		   MainFrame.writeInLog("BasicNetworkConfigWindow::checkModemConfig : Error closing port "+"'" + port1.name + "' : " + e.getMessage());
    		   // continue anyway
    	   }

    	   // Update the CONNECT icon
    	   MainFrame.buildConnectInfo();
       }
       //****** Database update on port 1 is completed
        
       	
       //****** Update modems configurations on given mode
       // Change configuration on Modem 2 (if defined)
       if (port2 != null)
       {
    	   // is already opened ?
    	   portAlreadyOpened = false;
    	   // Port 2 repeats the port-1 sequence. Port 1 has already been reprogrammed at this
    	   // point, so an early return here leaves port 1 configured and port 2 not.
    	   if (port2.port.isOpen())
    		   portAlreadyOpened = true;
    	   else
    	   {
    		   // open the port
    		   MainFrame.writeInLog("BasicNetworkConfigWindow::checkModemConfig : Open port " + port2.name);
    		   try
    		   {
    			   port2.port.open();
    			   port2.port.setDTR(true);
    		   }
    		   catch(IOException e)
    		   {
    			   MainFrame.writeInLog("BasicNetworkConfigWindow::checkModemConfig : can not open port " + port2.name);
    			   frame.setAppliCursor(prev, this);
    			   dispose();
    			   return(false);
    		   }

    		   // update the CONNECT icon
    		   MainFrame.buildConnectInfo();
    	   }

    	   // Set hayes mode
    	   cfgMdm = MainFrame.data.modemArray[port2.modem.getPosInConfig()];
    	   command = cfgMdm.command.toHayesMessage;
    	   timeOut = cfgMdm.timeOut.toHayes ;
              	
    	   MainFrame.writeInLog(String.valueOf((new StringBuffer("To mode Hayes, send '")).append(command).append("' (timeout ").append(timeOut).append(")")));
    	   answer =  port2.handleMessage(command, false, timeOut, true);
            
    	   if (answer == null)
    	   {
    		   String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_modem_on_port_")))).append(port2.name).append(res.getString("does_not_answer_to_")).append(command).append(res.getString("_command")));
    		   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    		   JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
					
    		   // Close if it was closed
    		   if (!portAlreadyOpened)
    		   {
    			   MainFrame.writeInLog("Close the port '" + port2.name + "'");
    			   try
    			   {
    				   // Disable Data Terminal Ready mode (effect: no SIO attached on the module)
    				   port2.port.setDTR(false);
    				   port2.port.close();
    			   }
    			   catch (IOException e)
    			   {
    				   MainFrame.writeInLog("BasicNetworkConfigWindow::checkModemConfig : Error closing port "+"'" + port2.name + "' : " + e.getMessage());
    				   // continue anyway
    			   }
                        
    			   // Update the CONNECT icon
    			   MainFrame.buildConnectInfo();
    		   }

    		   frame.setAppliCursor(prev, this);
    		   dispose();
    		   return(false);
    	   }

    	   // Answer match one of the awaited answer ?
    	   String ans11 = cfgMdm.answer.ack1;
    	   String ans21 = cfgMdm.answer.ack2;
    	   boolean longEnough11 = ((answer.length() >= ans11.length()) && (ans11.length() > 0));
    	   boolean longEnough21 = ((answer.length() >= ans21.length()) && (ans21.length() > 0));
    	   boolean beginEq11 = false;
    	   boolean beginEq21 = false;
    	   if (longEnough11)
    		   beginEq11 = answer.substring(0, ans11.length()).equals(ans11);
    	   if (longEnough21)
    		   beginEq21 = answer.substring(0, ans21.length()).equals(ans21);

    	   if ((!beginEq11) && (!beginEq21))
    	   {
    		   MainFrame.writeInLog("The modem answered a problem");
           
    		   String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_modem_on_port_")))).append(port2.name).append(res.getString("_does_not_answer")).append(command).append(res.getString("_command")));
    		   String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
    		   JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
                    
    		   // Only a port opened here is closed, and the indicator is refreshed in either case.
    		   if (!portAlreadyOpened)
    		   {
    			   MainFrame.writeInLog("Close the port '" + port2.name + "'");
    			   try
    			   {
    				   // Disable Data Terminal Ready line (no SIO connected on the module)
    				   port2.port.setDTR(false);
    				   port2.port.close();
    			   }
    			   catch (IOException e)
    			   {
    				   MainFrame.writeInLog("BasicNetworkConfigWindow::checkModemConfig : Error closing port "+"'" + port2.name + "' : " + e.getMessage());
    				   // continue anyway
    			   }
    		   }
           
    		   // update the CONNECT icon
    		   MainFrame.buildConnectInfo();
                	
    		   frame.setAppliCursor(prev, this);
    		   dispose();
    		   return(false);
    	   }
    	   else
    	   {
    		   MainFrame.writeInLog(String.valueOf((new StringBuffer("message received : '")).append(answer).append("' - initialization done")));
    	   }
               
    	   // Init modem
    	   MainFrame.writeInLog("CheckModeConfig - PORT 2");
                
    	   // Same chain as port 1, using mode_2 and clientId2.
    	   if (setDefaultConfig(port2) && setChosenConfig(port2, mode_2, clientId2))
    	   {
    		   if (port2.modem.init(false, false, false))
    			   okOnPort2 = true;
    	   }
            	  
    	   // Back to the operating mode
    	   cfgMdm = MainFrame.data.modemArray[port2.modem.getPosInConfig()];
    	   // Port 2 leaves Hayes mode the same way, and a missing or rejected answer is only
    	   // logged.
    	   timeOut = cfgMdm.timeOut.fromHayes;
    	   command = cfgMdm.command.toOperatingModeMessage;
    	   answer =  port2.handleMessage(command, true, timeOut, true);
           
    	   if (answer == null)
    	   {
    		   MainFrame.writeInLog("Warning - Reset mode not acknowledged");
    	   }
    	   // Answer match one of the awaited answer ?
    	   else
    	   {
    		   String ans12 = cfgMdm.answer.ack1;
    		   String ans22 = cfgMdm.answer.ack2;
    		   boolean longEnough12 = ((answer.length() >= ans12.length()) && (ans12.length() > 0));
    		   boolean longEnough22 = ((answer.length() >= ans22.length()) && (ans22.length() > 0));
    		   boolean beginEq12 = false;
    		   boolean beginEq22 = false;
    		   if (longEnough12)
    			   beginEq12 = answer.substring(0, ans12.length()).equals(ans12);
    		   if (longEnough22)
    			   beginEq22 = answer.substring(0, ans22.length()).equals(ans22);

    		   if ((!beginEq12) && (!beginEq22))
    		   {
    			   MainFrame.writeInLog("The modem answered a problem");   
    		   }
    		   else
    		   {
    			   MainFrame.writeInLog(String.valueOf((new StringBuffer("message received : '")).append(answer).append("' - initialization done")));
    		   }
    	   }
               
    	   // Close if it was closed
    	   if (!portAlreadyOpened)
    	   {
    		   MainFrame.writeInLog("Close the port '" + port2.name + "'");
    		   try
    		   {
    			   // Disable Data Terminal Ready line of the port (no SIO connected on the module)
    			   port2.port.setDTR(false);
    			   port2.port.close();
    		   }
    		   catch (IOException e)
    		   {
    			   MainFrame.writeInLog("BasicNetworkConfigWindow::checkModemConfig : Error closing port "+"'" + port2.name + "' : " + e.getMessage());
    			   // continue anyway
    		   }

    		   // update the CONNECT icon
    		   MainFrame.buildConnectInfo();
    	   }
       }
       else
    	   okOnPort2 = true;
           
       //****** Database update on port 2 is completed
       
        
       // Info message
       if (port2 != null)
       {
    	   // Success on both ports records the pair through setNetworkDialog, which the static
    	   // openDialog checks before opening a two-port dialog window.
    	   if ((okOnPort1) && (okOnPort2))
    	   {
    		   MainFrame.setNetworkDialog(port1.name, port2.name, true);
      	
    		   String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("Configuration")))).append(port1.name).append(res.getString("_and_")).append(port2.name).append("'"));
    		   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    		   JOptionPane.showOptionDialog(this, msg, res.getString("NETWORK_DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
    	   }
    	   else
    	   {
    		   // A failure on either port gives one general error message, and the pair is not
    		   // recorded.
    		   String msg = res.getString("An_error_has_occured");
    		   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    		   JOptionPane.showOptionDialog(this, msg, res.getString("PEER_TO_PEER_DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
    	   }
       }
       else
       {
    	   // A single port reports only failures; on success the window closes without a message.
    	   if (!okOnPort1)
    	   {
    		   String msg = res.getString("An_error_has_occured");
    		   String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    		   JOptionPane.showOptionDialog(this, msg, res.getString("PEER_TO_PEER_DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
    	   }
       }
        
       // The cursor is restored before the window goes away.
       frame.setAppliCursor(prev, this);
       // The window is disposed on this path whatever the outcome. actionPerformed may still open
       // the dialog window afterwards, using port1 and port2.
       dispose();
        
       // With one port, okOnPort2 was set to true above, so the result depends on port 1 alone.
       return(okOnPort1 && okOnPort2);
    }
    
    /** open network dialog window (modem is selected or complete check) */
    private void openDialog()
    {
        // Delegates with this window's ports and frame; a null port2 selects the single-port
        // remote window.
        openDialog(port1, port2, frame);
    }
    
    /** Open (or bring to front) the network dialog window of the given port(s) */
    public static void openDialog(MtcPort p1, MtcPort p2, MainFrame fr)
    {
    	// Finds or creates the network dialog window for one or two ports. It walks the
    	// application's window list for a window of type "dialog" with a matching title, restores
    	// it if it is iconified and makes it current. With no match, it builds a new window and
    	// adds it to the desktop at layer 1. With two ports, the pair must already be recorded as
    	// configured; otherwise only a warning is shown.
    	if (p2 == null)
    	{
    		// we have to find the matching window in the list
    		// otherwise we create it
        	int i = 0;
        	boolean windowFound = false;
        	WindowPattern wnd;
        	
            // The single-port title is networkRemoteWndTitle, a space and the port name. The new
            // window below receives the same title, which is what lets later searches find it.
            String currTitle = String.valueOf((new StringBuffer(String.valueOf(MainFrame.data.networkRemoteWndTitle))).append(" ").append(p1.name));

        	// Research window in the current list
            while (i < MainFrame.getWindowNb())
            {
                // i advances only on a mismatch, and the loop breaks on a match, so i then indexes
                // the window that was found.
                wnd = MainFrame.getWindow(i);
                String type = wnd.getWindowType();
                // Only windows whose type is "dialog" are compared; this configuration window is
                // created with type "window".
                if (type.equals("dialog"))
                {
                	String winTitle = wnd.getTitle();

                	if (currTitle.equals(winTitle))
                    {
                        // A veto on restoring the window from its icon is logged, and the window
                        // is still made current.
                        if (wnd.isIcon())
                        {
                            MainFrame.writeInLog("The window was iconified");
                            try
                            {
                                wnd.setIcon(false);
                            }
                            catch (PropertyVetoException e)
                            {
                                MainFrame.writeInLog(String.valueOf((new StringBuffer("error in setIcon-False( '")).append(wnd.getTitle()).append("' : ").append(e.getMessage())));
                            }
                        }
	
                        // give the focus to the window
                        MainFrame.setCurrentWindow(i);
                        // setCurrentWindow(i) gives the found window the focus.
                        windowFound = true;
                        break;
                    }
                    else
                        i++;
                }
                else
                    i++;
            }

            // if window not found, create it
            if (!windowFound)
            {
                NetworkRemoteDialogWindow remoteWnd = new NetworkRemoteDialogWindow(fr, fr.windowDesk, currTitle, MainFrame.data.networkRemoteWndIcon);
                
            	// Placement, size and colour come from the configuration, and the Y position adds
            	// the desktop toolbar height. A failed init leaves the window off the desktop and
            	// logs the failure.
            	boolean result = (remoteWnd.init(MainFrame.data.networkRemoteWndX, MainFrame.data.networkRemoteWndY + MainFrame.data.desktopToolBarHeight, MainFrame.data.networkRemoteWndHeight, MainFrame.data.networkRemoteWndWidth, MainFrame.toColor(MainFrame.data.colorNetwork, "win.frame.backgroundColor"), p1));
            	if(result)
                {
                	// Added at desktop layer 1 and registered in the application's window list, so
                	// later searches find it.
                	fr.windowDesk.add(remoteWnd, new Integer(1));
                	fr.putInWindowList(remoteWnd);
                	remoteWnd.setVisible(true);
                }
                else
                	MainFrame.writeInLog("The network Window can not be displayed");
            }
    	}
    	else 
    	{
    		// if the 2 modems are not defined as p to p, display an error
    		if (!(MainFrame.isNetworkDialogConfigured(p1.name, p2.name)))
    		{
    			// Uses the static res bundle. A pair not recorded by a successful configuration
    			// shows this warning and opens nothing.
    			String msgE = String.valueOf((new StringBuffer(String.valueOf(res.getString("The_dialog_between_")))).append(p1.name).append(res.getString("_and_")).append(p2.name).append(res.getString("_has_not_been")).append(res.getString("use_the_configuration")));
    			String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
    			JOptionPane.showOptionDialog(null, msgE, res.getString("CONFIGURATION_PROBLEM"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    		}
    		// we have to find if the same window exists in the list 
    		// otherwise we create it
    		else
    		{
    			int i = 0;
    			boolean windowFound = false;

    			WindowPattern wnd;
            
    			// The two-port title joins both port names with " <-> ", so swapping the ports
    			// gives a different title and therefore a different window.
    			String currTitle = String.valueOf((new StringBuffer(String.valueOf(MainFrame.data.networkWndTitle))).append(" ").append(p1.name).append(" <-> ").append(p2.name));

    			// Search current list
    			while (i < MainFrame.getWindowNb())
    			{
    				wnd = MainFrame.getWindow(i);
    				String type = wnd.getWindowType();
    				if (type.equals("dialog"))
    				{
    					String winTitle = wnd.getTitle();

    					if (currTitle.equals(winTitle))
    					{
    						if (wnd.isIcon())
    						{
    							MainFrame.writeInLog("The window was iconified");
    							try
    							{
    								wnd.setIcon(false);
    							}
    							catch (PropertyVetoException e)
    							{
    								MainFrame.writeInLog(String.valueOf((new StringBuffer("error in setIcon-False( '")).append(wnd.getTitle()).append("' : ").append(e.getMessage())));
    							}
    						}
	
    						// give the focus to the window
    						MainFrame.setCurrentWindow(i);
    						windowFound = true;
    						break;
    					}
    					else
    						i++;
    				}
    				else
    					i++;
    			}

    			// If window not found, create it 
    			if (!windowFound)
    			{
    				NetworkDialogWindow dialogWnd = new NetworkDialogWindow(fr, fr.windowDesk, currTitle, MainFrame.data.networkWndIcon);
           	
    				// The two-port window receives both ports and its own placement from the
    				// configuration.
    				boolean result = (dialogWnd.init(MainFrame.data.networkWndX, MainFrame.data.networkWndY + MainFrame.data.desktopToolBarHeight, MainFrame.data.networkWndHeight, MainFrame.data.networkWndWidth, MainFrame.toColor(MainFrame.data.colorNetwork, "win.frame.backgroundColor"), p1, p2));
    				if(result)
    				{
    					fr.windowDesk.add(dialogWnd, new Integer(1));
    					fr.putInWindowList(dialogWnd);
    					dialogWnd.setVisible(true);
    				}
    				else
    					MainFrame.writeInLog("The network Window can not be displayed");
    			}
    		}
    	}
    }
    
    
    /** Listener for buttons */
    public void actionPerformed(ActionEvent ev)
    {
        // Dispatches on the action command. "exit", "valid" and "dialog" come from the bottom
        // buttons, commands starting with '1' or '2' from the mode buttons, and "action" followed
        // by a number from the channel buttons. The three button names are tested first, and a
        // mode name is reached only through its digit prefix.
        String action = ev.getActionCommand();
   
        if (action.equals("exit"))
            dispose();
        
        else if (action.equals("valid"))
        {
        	// A type mismatch between the ports closes the window after checkModem's warning.
        	boolean bResu = checkModem();
            if (!(bResu))
            	dispose();
            else
            {
            	checkModemConfig();
            }
        }
        // dialog window open
        else if (action.equals("dialog"))
        {
        	boolean bResu = checkModem();
            if (!(bResu))
            	dispose();
            else
            {
            	// The dialog window opens only when the configuration succeeded; checkModemConfig
            	// has already disposed this window by then.
            	if (checkModemConfig())
            		openDialog();
            }
        }
        
        // Port 1 parameters changes
        else if (action.charAt(0) == '1')
        {
            // The chosen mode is stored without its prefix, and the dependent panels are shown or
            // hidden by the same substring tests as in jbInit.
            mode_1 = action.substring(1);
            MainFrame.writeInLog(String.valueOf((new StringBuffer("change COM1 config for '")).append(mode_1).append("'")));
    		
            // Client Id button
        	if (client1Panel != null)
        		client1Panel.setVisible((mode_1.toLowerCase().indexOf("addressed") != -1));
        	
        	// MB868 specific(s)
        	if (port1.modem.getType().equals("M/B868-power"))
        	{
        		// 'server': number of clients, displayed only if mode 'network server' selected
        		serverNbClients1Panel.setVisible((mode_1.toLowerCase().indexOf("server") != -1));
        		// 'client': client Id, displayed only if mode 'network client' selected	
        		serverClientId1Panel.setVisible((mode_1.toLowerCase().indexOf("client") != -1));
        	}
        }
        // Port 2 parameters changes
        else if (action.charAt(0) == '2')
        {
        	// Port-2 branch. port2 is non-null here, because its buttons are created only when a
        	// second port was given.
        	mode_2 = action.substring(1);
            MainFrame.writeInLog(String.valueOf((new StringBuffer("change COM2 config for '")).append(mode_2).append("'")));
            
            // Client Id button
        	if (client2Panel != null)
        		client2Panel.setVisible((mode_2.toLowerCase().indexOf("addressed") != -1));
        
        	// MB868 specific(s)
        	if (port2.modem.getType().equals("M/B868-power"))
        	{
        		// 'server': number of clients, displayed only if mode 'network server' selected
        		serverNbClients2Panel.setVisible((mode_2.toLowerCase().indexOf("server") != -1));
        		// 'client': client Id, displayed only if mode 'network client' selected
        		serverClientId2Panel.setVisible((mode_2.toLowerCase().indexOf("client") != -1));
        	}
        }
        // Channel changes
        else if (action.substring(0, 6).equals("action"))
        {
        	// The channel number is the text after the six-letter prefix; for example, "action12"
        	// gives "12".
        	MainFrame.writeInLog(String.valueOf((new StringBuffer("BasicNetworkConfigData : choose channel ")).append(String.valueOf(action.substring(6)))));
        	try
        	{
     		   // The catch shows a parse warning built from the resource bundle.
     		   channelNb = action.substring(6);
        	}
        	catch (Exception e)
        	{
        		String msg = String.valueOf((new StringBuffer(String.valueOf(res.getString("basicNetworkConfigWi")))).append(res.getString("can_not_convert_")).append(action.substring(6)).append(res.getString("KEY")));
        		String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        		JOptionPane.showOptionDialog(this, msg, res.getString("PARSE_PROBLEM"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);   
        	}
        }
    }
    
//--------------------------------------------------------------------------------------------------------------    
    public void mouseClicked(MouseEvent ev)
    {
    }
    
    public void mouseEntered(MouseEvent ev)
    {
    }
    
    /** Update text fields when the mouse leaves them */
    public void mouseExited(MouseEvent ev)
    {
    	// Copies edited text from the network id field and the two addressed client id fields into
    	// their Strings when the pointer leaves them, returning early when the text is unchanged.
    	Component cmp = ev.getComponent();
    	
    	// Default window context
    	if (cmp == this)
    		return;
       
    	// Network Id
    	else if (cmp == networkNbField)
    	{
    		int val = -1;
    		try
    		{
    			val = Integer.parseInt(networkNbField.getText());
    		}
    		catch (Exception e)
    		{
    			val = 0;
    		}
     
    		// Nothing changes when the text already matches the stored String.
    		if (networkNbField.getText().equals(networkNb))
                return;
    		networkNb = networkNbField.getText(); 		
    	}
    	// Client ID 1
    	else if (cmp == clientId1Field)
        {
    		int val = -1;
    		try
    		{
    			val = Integer.parseInt(clientId1Field.getText());
    		}
    		catch (Exception e)
    		{
    			val = 0;
    		}
     
    		if (clientId1Field.getText().equals(clientId1))
                return;
    		clientId1 = clientId1Field.getText(); 		
    	}
    	// Client ID 2
    	else if (cmp == clientId2Field)
        {
        	int val = -1;
    		try
    		{
    			val = Integer.parseInt(clientId2Field.getText());
    		}
    		catch (Exception e)
    		{
    			val = 0;
    		}
    		
    		if (clientId2Field.getText().equals(clientId2))
                return;
    		clientId2 = clientId2Field.getText();     		 		
    	}    
    }
    
    public void mousePressed(MouseEvent ev)
    {
    }
    
    public void mouseReleased(MouseEvent ev)
    {
    }
    
    /** On live listener for text change (not only by keyboard, paste also) */
    public void caretUpdate(CaretEvent ev)
    {
    	// Network Id
    	if (ev.getSource() == networkNbField)
    	{
    		// Copies the text of the network id field or an addressed client id field into its
    		// String on every caret change, so both typing and pasting update it.
    		networkNb = networkNbField.getText(); 		
    	}
    	// Client ID 1
    	else if (ev.getSource() == clientId1Field)
        {
    		clientId1 = clientId1Field.getText(); 		
    	}
    	// Client ID 2
    	else if (ev.getSource() == clientId2Field)
        {
    		clientId2 = clientId2Field.getText();     		 		
    	}    
    	else
    	{
    		// Sources other than these three fields are only logged.
    		MainFrame.writeInLog("CaretUpdate does not find caret event source");
    	}

    }
    
 
    public void focusGained(FocusEvent ev)
    {
    }
    
    /** Update text fields on focus lost */
    public void focusLost(FocusEvent ev)
    {
    	// Network Id
    	if (ev.getSource() == networkNbField)
    	{
    		// When a field loses focus, its text is copied into the matching String, with an early
    		// return when the text is unchanged. For the four MB868 fields, this is the path in
    		// the code into serverNbClients1/2 and serverClientId1/2, which checkModemConfig and
    		// setChosenConfig read instead of the fields.
    		int val = -1;
    		try
    		{
    			val = Integer.parseInt(networkNbField.getText());
    		}
    		catch (Exception e)
    		{
    			val = 0;
    		}
     
    		if (networkNbField.getText().equals(networkNb))
                return;
    		networkNb = networkNbField.getText(); 		
    	}
    	// Client ID 1
    	else if (ev.getSource() == clientId1Field)
        {
    		int val = -1;
    		try
    		{
    			val = Integer.parseInt(clientId1Field.getText());
    		}
    		catch (Exception e)
    		{
    			val = 0;
    		}
     
    		if (clientId1Field.getText().equals(clientId1))
                return;
    		clientId1 = clientId1Field.getText(); 		
    	}
    	// Client ID 2
    	else if (ev.getSource() == clientId2Field)
        {
        	int val = -1;
    		try
    		{
    			val = Integer.parseInt(clientId2Field.getText());
    		}
    		catch (Exception e)
    		{
    			val = 0;
    		}
    		
    		if (clientId2Field.getText().equals(clientId2))
                return;
    		clientId2 = clientId2Field.getText();     		 		
    	}    
    	// MB868 number of clients 1
    	else if (ev.getSource() == serverNbClients1Field)
        {
        	int val = -1;
    		try
    		{
    			val = Integer.parseInt(serverNbClients1Field.getText());
    		}
    		catch (Exception e)
    		{
    			val = 0;
    		}
    		
    		// Same pattern for the MB868 count and id fields of each port.
    		if (serverNbClients1Field.getText().equals(serverNbClients1))
                return;
    		serverNbClients1 = serverNbClients1Field.getText();     		 		
    	}    
    	// MB868 number of clients 2
    	else if (ev.getSource() == serverNbClients2Field)
        {
        	int val = -1;
    		try
    		{
    			val = Integer.parseInt(serverNbClients2Field.getText());
    		}
    		catch (Exception e)
    		{
    			val = 0;
    		}
    		
    		if (serverNbClients2Field.getText().equals(serverNbClients2))
                return;
    		serverNbClients2 = serverNbClients2Field.getText();     		 		
    	}    
    	// MB868 Client ID 1
    	else if (ev.getSource() == serverClientId1Field)
        {
        	int val = -1;
    		try
    		{
    			val = Integer.parseInt(serverClientId1Field.getText());
    		}
    		catch (Exception e)
    		{
    			val = 0;
    		}
    		
    		if (serverClientId1Field.getText().equals(serverClientId1))
                return;
    		serverClientId1 = serverClientId1Field.getText();     		 		
    	}    
    	// MB868 Client ID 2
    	else if (ev.getSource() == serverClientId2Field)
        {
        	int val = -1;
    		try
    		{
    			val = Integer.parseInt(serverClientId2Field.getText());
    		}
    		catch (Exception e)
    		{
    			val = 0;
    		}
    		
    		if (serverClientId2Field.getText().equals(serverClientId2))
                return;
    		serverClientId2 = serverClientId2Field.getText();     		 		
    	}
    	
    	else
    	{
    		// Any other source, such as the window itself, which jbInit registers as a focus
    		// listener on itself, is only logged.
    		MainFrame.writeInLog("Source of FocusEvent not found");
    	}
    }
}
