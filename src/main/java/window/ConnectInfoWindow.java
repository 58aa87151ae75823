/*
 * Shows one coloured tile per port in an internal window: open, closed or not connected, each with
 * its own colour, beside a checkbox that shows or hides a colour legend. init wraps jbInit, logs
 * any exception and reports false. jbInit records the indexes of the ports to show in posPort,
 * builds the panels, sizes the window through super.init and then calls updateConnectInfo.
 * updateConnectInfo rebuilds the tile grid from posPort and can be called again to refresh the
 * colours. The checkbox handler resizes the window whenever it shows or hides the legend.
 */
package window;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JCheckBox;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import mtc.MainFrame;

import ports.MtcPort;

public class ConnectInfoWindow extends WindowPattern
		implements ActionListener {

	private ResourceBundle res;
	// spécifique à ConnectWindow
	JPanel comPanel = null;
	JPanel infoPanel = null;
	JCheckBox legendBox = null;
	GridLayout grid = null;
    Color background;
    Color openColor;
    Color closeColor;
    Color notConnectedColor;

    /**
     * Only the first nbPortInArray entries of posPort are filled; the rest stay 0.
     */
    int[] posPort = null;
    int nbPortInArray;

  public ConnectInfoWindow(
		  MainFrame mainFrame,
		  JDesktopPane desktop,
		  String title,
		  String iconPath)
  {
	  // By default resizable window
	  super(mainFrame, desktop, title, iconPath, true, false, "window");
	  
	  // Default resource bundle
	  res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);

  }

  public boolean init(int x, int y, int h, int w,
		  Color bckColor,
		  Color openColor,
		  Color closeColor,
		  Color notConnectedColor) {
	
	  boolean funcResult;
	  
	  try {
		  funcResult = jbInit(
				  x, y, h, w,
				  bckColor,
				  openColor,
				  closeColor,
				  notConnectedColor);
	  }
	  catch (Exception e) {
		  MainFrame.writeInLog("error in ConnectInfoWindow::jbInit");
		  MainFrame.writeInLog(e.getMessage());
		  MainFrame.writeInLog(e.getLocalizedMessage());
		  funcResult = false;
	  }
	  
	  return funcResult;
	}

  private boolean jbInit (
		  int x, int y, int h, int w,
		  Color bckColor,
		  Color openColor,
		  Color closeColor,
		  Color notConnectedColor) {
	
	this.getContentPane().setLayout(new BorderLayout());

    this.background = bckColor;
    this.openColor = openColor;
    this.closeColor = closeColor;
    this.notConnectedColor = notConnectedColor;

    // The array is sized to the full port count, but invalid ports are skipped. A port whose
    // serial port is null raises a warning dialog and is not recorded. Every other port is
    // recorded whatever its state, because colouring is decided later in updateConnectInfo.
    posPort = new int[frame.getPortNb()];
    nbPortInArray = 0;
    for (int i = 0; i < posPort.length; i++) {
      MtcPort mtcPort = MainFrame.getPortInList(i);
      if ( mtcPort.invalid) {
    	  continue;
      }
      // Get open status
      if( mtcPort.port==null){
    	  // Cannot retrieve port stat
    	  // Display message dialog
    	  String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
    	  JOptionPane.showOptionDialog(
    			  this,
    			  res.getString("Incoherency_1"),
    			  res.getString("INFO_PORTS"),
    			  JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
    			  null, options, options[0]
    	  );
      } else if( mtcPort.port.isOpen()) {
    	  posPort[nbPortInArray++] = i;
      } else if( mtcPort.connected==false) {
    	  posPort[nbPortInArray++] = i;
      } else {
    	  posPort[nbPortInArray++] = i;
      }
    }

    int nbPort = this.nbPortInArray;
    int nbCol = 5;
    // Row count is the ceiling of nbPort / 5. For 7 ports, (7-1)/5+1 gives 2 rows; for 0 ports,
    // Java's truncating -1/5 is 0, which gives 1 row.
    int nbLig = (nbPort-1) / nbCol + 1;
    grid = new GridLayout(nbLig, nbCol, 10, 10);
    this.comPanel = new JPanel();
    comPanel.setBackground(bckColor);

    JPanel legendPanel = new JPanel();
    legendPanel.setBackground(bckColor);
    
    legendBox = new JCheckBox(MainFrame.data.connectWndLabelLegend,
                              MainFrame.data.connectWndLegendVisible);
    legendBox.setActionCommand("legend");
    legendBox.addActionListener(this);
    legendPanel.add(legendBox);
    this.getContentPane().add(legendPanel, BorderLayout.EAST);

    infoPanel = new JPanel();
    Color bc = MainFrame.toColor("default", "win.3d.backgroundColor");
    infoPanel.setBackground(bc);

    JPanel pnlOpen = new JPanel();
    JLabel lblOpen = new JLabel(MainFrame.data.connectWndLabelOpen);
    pnlOpen.setBackground(openColor);
    pnlOpen.add(lblOpen);
    infoPanel.add(pnlOpen);

    JPanel pnlClose = new JPanel();
    JLabel lblClose = new JLabel(MainFrame.data.connectWndLabelClose);
    pnlClose.setBackground(closeColor);
    pnlClose.add(lblClose);
    infoPanel.add(pnlClose);

    JPanel pnlConnect= new JPanel();
    JLabel lblConnect = new JLabel(MainFrame.data.connectWndLabelNotConnected);
    pnlConnect.setBackground(notConnectedColor);
    pnlConnect.add(lblConnect);
    infoPanel.add(pnlConnect);
    
    this.getContentPane().add(infoPanel, BorderLayout.SOUTH);
    this.getContentPane().add(comPanel, BorderLayout.CENTER);

    //initialisation
    if (MainFrame.data.connectWndLegendVisible) {
    	// Init dimension depending on infoPanel visible
        super.init(x, y, h, w, bckColor);
    }
    else {
    	// Hide infoPanel
    	infoPanel.setVisible(false);
    	// Init dimension depending on infoPanel visible
        super.init(x, y, h / 2, w, bckColor);
    }

    // This must come after posPort, nbPortInArray and grid are set, since it reads all three.
    updateConnectInfo();
    
    return true;
  }

  public void updateConnectInfo() {
    MtcPort mtcPort;

    // The grid layout built in jbInit is reused for each new tile panel.
    this.comPanel.removeAll();
    JPanel tmpPanel = new JPanel();
    tmpPanel.setLayout(grid);
    tmpPanel.setBackground(background);
    for (int j=0; j < this.nbPortInArray; j++) {
      mtcPort = MainFrame.getPortInList(posPort[j]);
      // A null port stops the loop, so none of the later positions get a tile.
      if (mtcPort == null) {
        break;
      }

      JLabel lbl = new JLabel(mtcPort.name);
      JPanel pnl = new JPanel();
      pnl.add(lbl);

      // This check is for ports that became invalid after jbInit filtered them. Their tile is
      // built but never added.
      if (mtcPort.invalid) {
    	  continue;
      }
      // The checks run in this order: a null serial port gives not-connected, an open port gives
      // open, connected == false gives not-connected, and anything else gives closed.
      if( mtcPort.port==null){
        pnl.setBackground(notConnectedColor);
      } else if( mtcPort.port.isOpen()) {
        pnl.setBackground(openColor);
      } else if( mtcPort.connected==false) {
        pnl.setBackground(notConnectedColor);
      } else {
        pnl.setBackground(closeColor);
      }
      tmpPanel.add(pnl);
    }
    this.comPanel.add(tmpPanel);
    comPanel.validate();
    comPanel.paintAll(comPanel.getGraphics());
    this.repaint();
  }

  /**
   * Ticking doubles the current height and shows the legend; unticking halves it and hides the
   * legend. Both keep the current position and width.
   */
  public void actionPerformed(ActionEvent e) {
    String com = e.getActionCommand();

    if (com.equals("legend")) {
      if (this.legendBox.isSelected()){
        int p_x = this.getX();
        int p_y = this.getY();
        int p_w = this.getWidth();
        int p_h = 2 * this.getHeight();
        this.setBounds(p_x, p_y, p_w, p_h);
        this.infoPanel.setVisible(true);
      } else {
        int p_x = this.getX();
        int p_y = this.getY();
        int p_w = this.getWidth();
        int p_h = this.getHeight() / 2;
        this.setBounds(p_x, p_y, p_w, p_h);
        this.infoPanel.setVisible(false);
      }
    } else {
    	MainFrame.writeInLog(
    			"ConnectInfoWindow::actionPerformed : action '" +
    			com +
    			"' not recognized");
    }
  }
}
