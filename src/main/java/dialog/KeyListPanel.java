package dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import mtc.MainFrame;
import mtc.PanelWithParent;

import window.TerminalConfigWindow;
import window.WindowPattern;

/**
 * Shows two parallel single-selection lists, keys and commands, whose rows correspond by index.
 * Selecting a row in one list selects the same row in the other.
 */
public class KeyListPanel extends PanelWithParent implements ListSelectionListener{
	
	  private ResourceBundle res= ResourceBundle.getBundle("dialog." + MainFrame.data.bundleName);
	  
	  private JPanel listPanel = new JPanel();
	  private JScrollPane scroll = null;
	  /**
	   * Both lists are replaced by updateList, so the getters always read the latest pair.
	   */
	  private JList keyList=null;
	  private JList cmdList=null;
	  private Color foreground;
	  private Color background;
	  
	  /**
	   * The constructor of the KeyListPanel class.
	   * @param frm the window containing all (the application main window).
	   * @param pnt the window containing this panel.
	   */
	  
	  public KeyListPanel(MainFrame frm,WindowPattern pnt) {
	    super(frm,pnt);
	  }
	  /**
	   * Initializes the list of command panel.
	   * @param keyTab the table of the key name.
	   * @param cmdTab the table of the command name.
	   * @param listener the listener to the new parameters chosen in the list.
	   * @param nbCmd the number of command to display.
	   * @param background the window background color.
	   * @param foreground the color now used for the foreground.
	   * @return true if everything went allright.
	   */
	  
	  public boolean init(String[] keyTab, String[] cmdTab, TerminalConfigWindow listener,int nbCmd, Color background, Color foreground) {
	    boolean resu=false;
	    try {
	      resu=jbInit(keyTab, cmdTab, listener, nbCmd, background, foreground);
	    } catch(Exception e) {
	      MainFrame.writeInLog("error in PortWindow::jbInit");
	    }
	    return resu;
	  }
	  
	  private boolean jbInit(String[] keyTab, String[] cmdTab, TerminalConfigWindow listener, int nbCmd, Color back, Color fore) {
	    JPanel tmpPanel;
	    GridBagLayout gridLayout;
	    GridBagConstraints layoutInfo;
	    // Kept in fields so updateList can rebuild the lists with the same colours.
	    background=back;
	    foreground=fore;
	    MainFrame.writeInLog("KeyListPanel::jbInit for "+nbCmd+" commands");
	    setBackground(background);
	    setLayout(new BorderLayout());
	    // key and command definitions in HEADER
	    JPanel titlePanel=new JPanel();
	    titlePanel.setBackground(background);
	    add(titlePanel,BorderLayout.NORTH);
	    
	    gridLayout=new GridBagLayout();
	    titlePanel.setLayout(gridLayout);
	    layoutInfo=new GridBagConstraints();
	    // Both the header and listPanel use five weighted columns. Columns 0, 2 and 4 are empty
	    // spacers, 1 is keys and 3 is commands, so each label sits above its list.
	    layoutInfo.fill=GridBagConstraints.BOTH;
	    layoutInfo.weightx=1;
	    layoutInfo.weighty=1;
	    layoutInfo.gridwidth=1;
	    layoutInfo.gridy=0;
	    layoutInfo.gridheight=1;
	    
	    // first a dummy panel
	    tmpPanel=new JPanel();
	    tmpPanel.setBackground(background);
	    layoutInfo.gridx=0;
	    titlePanel.add(tmpPanel,layoutInfo);
	    // then the "key" label
	    tmpPanel=new JPanel();
	    tmpPanel.setBackground(background);
	    JLabel keyLabel=new JLabel(MainFrame.data.termCfgWndKeyTitle);
	    keyLabel.setHorizontalTextPosition(SwingConstants.CENTER);
	    layoutInfo.gridx=1;
	    tmpPanel.add(keyLabel);
	    titlePanel.add(tmpPanel,layoutInfo);
	    // then a dummy panel
	    tmpPanel=new JPanel();
	    tmpPanel.setBackground(background);
	    layoutInfo.gridx=2;
	    titlePanel.add(tmpPanel,layoutInfo);
	    // then the "command" label
	    tmpPanel=new JPanel();
	    tmpPanel.setBackground(background);
	    JLabel cmdLabel=new JLabel(MainFrame.data.termCfgWndCommandTitle);
	    cmdLabel.setHorizontalTextPosition(SwingConstants.CENTER);    
	    layoutInfo.gridx=3;
	    tmpPanel.add(cmdLabel);
	    titlePanel.add(tmpPanel,layoutInfo);
	    // then a dummy panel
	    tmpPanel=new JPanel();
	    tmpPanel.setBackground(background);
	    layoutInfo.gridx=4;
	    titlePanel.add(tmpPanel,layoutInfo);
	    
	    // the keys and commands in the center
	    listPanel.setBackground(background);
	    gridLayout=new GridBagLayout();
	    listPanel.setLayout(gridLayout);
		layoutInfo=new GridBagConstraints();
		layoutInfo.fill=GridBagConstraints.BOTH;
		layoutInfo.weightx=1;
		layoutInfo.weighty=1;
		layoutInfo.gridwidth=1;
		layoutInfo.gridy=0;
		layoutInfo.gridheight=1;
		// The scroll pane is kept in a field so updateList can remove it before adding a new one.
		scroll=new JScrollPane(listPanel);
		add(scroll,BorderLayout.CENTER);
		// then a dummy panel
	    tmpPanel=new JPanel();
	    tmpPanel.setBackground(background);
	    layoutInfo.gridx=0;
	    listPanel.add(tmpPanel,layoutInfo);
	    String[] keyArray;
	    String[] cmdArray;
	    // Only the first nbCmd entries are copied, so keyTab and cmdTab must each hold at least
	    // nbCmd elements. nbCmd 0 gives empty lists. An exception here is caught by init, which
	    // then returns false.
	    keyArray=new String[nbCmd];
	    cmdArray=new String[nbCmd];
		for (int i=0;i < nbCmd;i++){
		      keyArray[i]=keyTab[i];
		      cmdArray[i]=cmdTab[i];
		}
		keyList=new JList(keyArray);
		keyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// A fixed 20-character prototype gives both lists the same cell width and height, so their
		// rows line up whatever the contents.
		keyList.setPrototypeCellValue("XXXXXXXXXXXXXXXXXXXX");
		keyList.setBackground(foreground);
		keyList.addListSelectionListener(this);
		// then the key list
		layoutInfo.gridx=1;
	    listPanel.add(keyList,layoutInfo);
	    // then a dummy panel
	    tmpPanel=new JPanel();
	    tmpPanel.setBackground(background);
	    layoutInfo.gridx=2;
	    listPanel.add(tmpPanel,layoutInfo);
		cmdList=new JList(cmdArray);
		cmdList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		cmdList.setPrototypeCellValue("XXXXXXXXXXXXXXXXXXXX");
		cmdList.setBackground(foreground);
		cmdList.addListSelectionListener(this);
		// then the command list
		layoutInfo.gridx=3;
	    listPanel.add(cmdList,layoutInfo);
	    // then a dummy panel
	    tmpPanel=new JPanel();
	    tmpPanel.setBackground(background);
	    layoutInfo.gridx=4;
	    listPanel.add(tmpPanel,layoutInfo);
	    return true;
	  }
	  
	  /**
	   * Returns the index of the currently selected item.
	   * @return The index of the currently selected item.
	   */
	  
	  public int getCurrentSelection() {
	    // -1 when nothing is selected; the two getters below then return null.
	    return keyList.getSelectedIndex();
	  }
	  /**
	   * Returns the currently selected key.
	   * @return The currently selected key.
	   */
	  
	  public String getCurrentSelectedKey() {
	    return (String)keyList.getSelectedValue();
	  }
	  /**
	   * Returns the currently selected command.
	   * @return The currently selected command.
	   */
	  
	  public String getCurrentSelectedCommand() {
	    return (String)cmdList.getSelectedValue();
	  }
	  /**
	   * Updates (another key list is selected) the list.
	   * @param keyTab the table of the key names.
	   * @param cmdTab the table of the command names.
	   * @param nbCmd the number of key/command.
	   */
	  
	public void updateList(String[] keyTab, String[] cmdTab, int nbCmd) {
	    JPanel tmpPanel;
	    GridBagConstraints layoutInfo;
	    
	    // Everything is rebuilt rather than updated, so any previous selection is lost. Unlike
	    // jbInit, an exception here reaches the caller.
	    listPanel.removeAll();
	    remove(scroll);
	    
	    listPanel.setBackground(background);
		scroll=new JScrollPane(listPanel);
		add(scroll,BorderLayout.CENTER);
		layoutInfo=new GridBagConstraints();
	    layoutInfo.fill=GridBagConstraints.BOTH;
	    layoutInfo.weightx=1;
	    layoutInfo.weighty=1;
	    layoutInfo.gridwidth=1;
	    layoutInfo.gridy=0;
	    layoutInfo.gridheight=1;
		// then a dummy panel
	    tmpPanel=new JPanel();
	    tmpPanel.setBackground(background);
	    layoutInfo.gridx=0;
	    listPanel.add(tmpPanel,layoutInfo);
	    String[] keyArray;
	    String[] cmdArray;
	    keyArray=new String[nbCmd];
	    cmdArray=new String[nbCmd];
		for (int i=0;i < nbCmd;i++){
		      keyArray[i]=keyTab[i];
		      cmdArray[i]=cmdTab[i];
		}
		keyList=new JList(keyArray);
		keyList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		keyList.setPrototypeCellValue("XXXXXXXXXXXXXXXXXXXX");
		keyList.setBackground(foreground);
		keyList.addListSelectionListener(this);
		// then the key list
		layoutInfo.gridx=1;
	    listPanel.add(keyList,layoutInfo);
	    // then a dummy panel
	    tmpPanel=new JPanel();
	    tmpPanel.setBackground(background);
	    layoutInfo.gridx=2;
	    listPanel.add(tmpPanel,layoutInfo);
		// then the command list
		cmdList=new JList(cmdArray);
		cmdList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		cmdList.setPrototypeCellValue("XXXXXXXXXXXXXXXXXXXX");
		cmdList.setBackground(foreground);
		cmdList.addListSelectionListener(this);
		layoutInfo.gridx=3;
	    listPanel.add(cmdList,layoutInfo);
	    // then a dummy panel
	    tmpPanel=new JPanel();
	    tmpPanel.setBackground(background);
	    layoutInfo.gridx=4;
	    listPanel.add(tmpPanel,layoutInfo);
	    // Forces an immediate repaint of the rebuilt contents.
	    paintAll(getGraphics());
	  }
	  
	  /**
	   * Handles the event fired when an item in the list has changed.
	   * @param e the list selection event.
	   */
	  
	public void valueChanged(ListSelectionEvent e){
	    Object obj=e.getSource();
	    int pos;
	    
	    // Events fired while the selection is still moving are ignored; only the final one is
	    // mirrored.
	    if (e.getValueIsAdjusting()==false){
	      if (obj==keyList){
	        pos=keyList.getSelectedIndex();
	        // This fires the other list's listener once. It sets an index that is already
	        // selected, so no further event follows.
	        cmdList.setSelectedIndex(pos);
	      }else if(obj==cmdList){
	        pos=cmdList.getSelectedIndex();
	        keyList.setSelectedIndex(pos);
	      }else{
	        String msg = res.getString("Event_source_not");
	        String[] options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
	        JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	        // An event from any other source shows an error and ends the process with status 6.
	        System.exit(6);
	      }
	    }
	  }
	}
