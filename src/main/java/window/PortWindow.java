/*
 * Shows one serial port's settings as a form inside a desktop window and writes accepted edits
 * back to the port. jbInit reads the port's ConfigPanel entries from MainFrame.data.portArray and
 * builds one row per entry. Each row's field goes into dataPanel.fieldList at the entry's index,
 * and updatePort, changesRecorded and the reset loop all rely on that shared index. The apply,
 * reset and exit buttons route through actionPerformed. Apply writes only when the underlying port
 * is not open and the port is not connected; otherwise it warns and then reloads or resets the
 * fields.
 */
package window;

import configure.ConfigDataPanel;
import configure.ConfigPanel;
import configure.ConfigPort;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import mtc.MainFrame;

import ports.MtcPort;

public class PortWindow extends WindowPattern implements ActionListener {

    private ResourceBundle res;
    private ModemWindowPanel dataPanel;
    private MtcPort port;

    public PortWindow(MainFrame frm,JDesktopPane parent, String title, String iconFile) {
	super(frm,parent,title,iconFile,false,true,"port");
	shallBePutInTree=true;
	res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
    }

    public MtcPort getPort() {
	return port;
    }

    /**
     * Returns false when jbInit reports a failed field or throws; an exception is only logged, not
     * rethrown.
     */
    public boolean init(int x, int y, int h, int w,Color background,Color foreground,MtcPort port) {
	boolean resu=false;

	try {
	    resu=jbInit(x,y,h,w,background,foreground,port);
	} catch (Exception e) {
	    MainFrame.writeInLog("error in PortWindow::jbInit");
	}
	return resu;
    }
    
    private boolean jbInit(int x,int y, int h, int w,Color background,Color foreground,MtcPort mtcPort) {
	// The port must be stored first, because the rest of jbInit reads its config position and
	// current data.
	port=mtcPort;
	GridBagLayout	gridLayout = new GridBagLayout();
	getContentPane().setLayout(gridLayout);

	GridBagConstraints layoutInfo = new GridBagConstraints();
	// Filling both ways with equal weights lets every grid cell share spare space alike, so the
	// filler panels at the top-left and bottom-right pad dataPanel evenly and keep it centred.
	layoutInfo.fill=GridBagConstraints.BOTH;
	// Give added components the same width ...
	layoutInfo.weightx=1.0;
	// ... and the same height too
	layoutInfo.weighty=1.0;

	JPanel virtualPanel=new JPanel();
	virtualPanel.setBackground(background);

	// Add a virtual panel to center 'dataPanel'
	// The virtual panel will be located at the top-left
	layoutInfo.gridx=0;
	layoutInfo.gridwidth=1;
	layoutInfo.gridy=0;
	layoutInfo.gridheight=1;
	getContentPane().add(virtualPanel,layoutInfo);

	// dataPanel spans columns 1 to 5 and rows 1 to 6, between the fillers at cell (0,0) and cell
	// (5,7).
	dataPanel=new ModemWindowPanel(frame,this);
	dataPanel.setBackground(foreground);

	layoutInfo.gridx=1;
	layoutInfo.gridwidth=5;
	layoutInfo.gridy=1;
	layoutInfo.gridheight=6;
	getContentPane().add(dataPanel,layoutInfo);

	String[] values;
	String data;
	// The panel's dataSet order fixes both the row order on screen and the index of each field in
	// fieldList.
	ConfigPanel panelCfg=MainFrame.data.portArray[port.getPosInConfig()].panel;
	int nbLig=panelCfg.dataSet.length;
	int nbCol=3;
	int result;
	ConfigDataPanel dataCfg;
	JLabel descrLabel;
	JPanel emptyPanel;
	String keyWord;

	// One slot per entry; an entry whose type is none of label, editable or list leaves its slot
	// null and gets no field.
	dataPanel.fieldList=new ModemWindowFieldInterface[nbLig];
	// Three columns per row (description, field, filler) with 20-pixel horizontal and 10-pixel
	// vertical gaps.
	dataPanel.setLayout(new GridLayout(nbLig,nbCol,20,10));
	for (int i=0;i<nbLig;i++) {
	    dataCfg=panelCfg.dataSet[i];
	    descrLabel=new JLabel(dataCfg.label);
	    descrLabel.setHorizontalAlignment(SwingConstants.RIGHT);
	    dataPanel.add(descrLabel);
	    keyWord=dataCfg.value;
	    // A field's initial value is the port's current value for the entry's keyword.
	    data=port.getDataFromKeyword(keyWord);

	    if (dataCfg.type.equals("label")) {
		dataPanel.fieldList[i]=new ModemWindowLabel(data);
		// Labels get null as the second init argument, while editable and list fields get
		// dataPanel; any failed init ends the build with false, leaving the rows already added in
		// place.
		if (!dataPanel.fieldList[i].init(dataPanel,null)) {
		    MainFrame.writeInLog("Can not init ModemWindowLabel");
		    return false;
		}
	    } else if (dataCfg.type.equals("editable")) {
		dataPanel.fieldList[i]=new ModemWindowTextField(data,4);
		if (!dataPanel.fieldList[i].init(dataPanel,dataPanel)) {
		    MainFrame.writeInLog("Can not init ModemWindowTextField");
		    return false;
		}
	    } else if (dataCfg.type.equals("list")) {
		values=port.getValuesFromKeyword(keyWord);
		// A list entry with no value list ends the program with status 7 after an error dialog.
		if (values==null) {
		    String msg=res.getString("list_defined_but_no")+res.getString("_exit1");
		    String[] options={MainFrame.data.dialogWndAnswerValid[0]};
		    JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
		    System.exit(7);
		}
		result=MainFrame.FindValue(data,values);
		// FindValue yields -1 when the port's value is absent from the list, which ends the
		// program with status 1; otherwise result becomes the combo box's initial selection.
		if (result==-1) {
		    String msg="'"+keyWord+res.getString("_value_")+data+res.getString("_not_found_in_the")+res.getString("so_exit");
		    String[] options={MainFrame.data.dialogWndAnswerValid[0]};
		    JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
		    System.exit(1);
		}
		// Keywords equal to the keys of the port's five default settings get combo subclasses that
		// also receive the port; any other list keyword gets a plain ModemWindowComboBox.
		if (keyWord.equals(port.bitRateDefault.getKey())) {
		    dataPanel.fieldList[i]=new BitRateComboBox(values,result,port);
		} else if (keyWord.equals(port.dataBitsDefault.getKey())) {
		    dataPanel.fieldList[i]=new DataBitsComboBox(values,result,port);
		} else if (keyWord.equals(port.stopBitsDefault.getKey())) {
		    dataPanel.fieldList[i]=new StopBitsComboBox(values,result,port);
		} else if (keyWord.equals(port.parityDefault.getKey())) {
		    dataPanel.fieldList[i]=new ParityComboBox(values,result,port);
		} else if (keyWord.equals(port.flowControlDefault.getKey())) {
		    dataPanel.fieldList[i]=new FlowControlComboBox(values,result,port);
		} else {
		    dataPanel.fieldList[i]=new ModemWindowComboBox(values,result);
		}
		if (!dataPanel.fieldList[i].init(dataPanel,dataPanel)) {
		    MainFrame.writeInLog("Can not init ModemWindowComboBox");
		    return false;
		}

	    }
	    // The filler fills the third column of the row.
	    emptyPanel=new JPanel();
	    emptyPanel.setBackground(foreground);
	    dataPanel.add(emptyPanel);
	}
	
	// Add a virtual panel to center 'dataPanel'
	// The virtual panel will be located at the bottom-right
	layoutInfo.gridx=5;
	layoutInfo.gridwidth=1;
	layoutInfo.gridy=7;
	layoutInfo.gridheight=1;
	virtualPanel=new JPanel();
	virtualPanel.setBackground(background);
	getContentPane().add(virtualPanel,layoutInfo);

	// Prepare the display of the three buttons
	JButton applyButton,cancelButton,exitButton;
	JPanel btnPanel;
	
	btnPanel=new JPanel();
	btnPanel.setBackground(background);
	// The panel will be located at the bottom left
	layoutInfo.gridx=0;
	// The button strip spans all seven columns, 0 to 6, on row 8, below the bottom filler on row
	// 7.
	layoutInfo.gridwidth=7;
	layoutInfo.gridy=8;
	layoutInfo.gridheight=1;
	getContentPane().add(btnPanel,layoutInfo);

	applyButton=new JButton(MainFrame.data.portWndValidLabel);
	applyButton.setBackground(foreground);
	// These command strings must match the ones tested in actionPerformed.
	applyButton.setActionCommand("PortApply");
	applyButton.addActionListener(this);
	btnPanel.add(applyButton);

	cancelButton=new JButton(MainFrame.data.portWndResetLabel);
	cancelButton.setBackground(foreground);
	cancelButton.setActionCommand("PortReset");
	cancelButton.addActionListener(this);
	btnPanel.add(cancelButton);

	exitButton=new JButton(MainFrame.data.portWndExitLabel);
	exitButton.setBackground(foreground);
	exitButton.setActionCommand("PortExit");
	exitButton.addActionListener(this);
	btnPanel.add(exitButton);

	// Add a virtual panel to the right of the three buttons
	// at the bottom-right of the window
	layoutInfo.gridx=6;
	layoutInfo.gridwidth=1;
	layoutInfo.gridy=9;
	layoutInfo.gridheight=1;
	virtualPanel=new JPanel();
	virtualPanel.setBackground(background);
	getContentPane().add(virtualPanel,layoutInfo);

	// The base window is set up last, once all content exists, with the given position, size and
	// background.
	super.init(x,y,h,w,background);
	return true;
    }

    /**
     * Answers a save request with a warning dialog only; nothing is written to the port.
     */
    public void saveWindow() {
	String msg=res.getString("Aport_can_not_be");

	String[] options={MainFrame.data.dialogWndAnswerValid[0]};
	JOptionPane.showOptionDialog(this,msg,res.getString("PORT_SAVING"),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
    }
    
    /**
     * Only an unconnected port is written. Afterwards every field not rejected by the port is
     * marked unmodified and its current value becomes the previous one.
     */
    private void updatePort() {
	if (!port.connected) {
	    boolean hasChanged=false;
	    String fieldValue,keyword,storedValue;
	    ConfigPort cfgPort=MainFrame.data.portArray[port.getPosInConfig()];
	    ModemWindowPanel wndPanel=dataPanel;
	    ConfigPanel cfgPanel=cfgPort.panel;
	    boolean check;
	    boolean[] rejected=new boolean[dataPanel.fieldList.length];
	    
	    // Entry j's keyword is compared with field j's current text; a value equal to the stored
	    // one is neither checked nor written.
	    for (int j=0;j<cfgPanel.dataSet.length;j++) {
		fieldValue=wndPanel.fieldList[j].getCurrentValue();
		keyword=cfgPanel.dataSet[j].value;
		storedValue=port.getDataFromKeyword(keyword);
		// A value the port rejects is logged and not stored, and the loops below leave its field
		// as it is.
		if (!fieldValue.equals(storedValue)) {
		    hasChanged=true;
		    check=port.checkValueFromKeyword(keyword,fieldValue);
		    if (!check) {
			rejected[j]=true;
			MainFrame.writeInLog(new StringBuffer("value '").append(fieldValue).append("' for key '").append(keyword).append("' not in list").toString());
		    } else {
			port.setDataFromKeyword(keyword,fieldValue);
			wndPanel.fieldList[j].setModified(false,true);
		    }
		}
	    }	    

	    for (int i=0;i<dataPanel.fieldList.length;i++) {
		if (!rejected[i]) {
		    dataPanel.fieldList[i].recordModified(false);
		}
	    }

	    ModemWindowFieldInterface line;
	    int nbLig=MainFrame.data.portArray[port.getPosInConfig()].panel.dataSet.length;

	    for (int i=0;i<nbLig;i++) {
		if (rejected[i]) {
		    continue;
		}
		line=dataPanel.fieldList[i];
		line.setChangeStatus("valid");
		line.setPreviousValue(line.getCurrentValue());
	    }
	} else {
	    // For a connected port the user is told, and every field is reset, discarding the edits.
	    String msg=res.getString("Amodem_is_connected")+res.getString("shall_be_set_on_the")+res.getString("updated_then");
	    String[] options={MainFrame.data.dialogWndAnswerValid[0]};
	    JOptionPane.showOptionDialog(this,msg,res.getString("SAVE_PORT"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
	    for (int i=0;i<dataPanel.fieldList.length;i++) {
		dataPanel.fieldList[i].reset();
	    }
	}
    }
    
    /**
     * Flags each field with recordModified(true) and then asks the port to reload its settings
     * from the serial port.
     */
    private void updateFromPort() {
	for (int i=0;i<dataPanel.fieldList.length;i++) {
	    dataPanel.fieldList[i].recordModified(true);
	}
	port.updateFromSerialPort();	
    }

    /**
     * Stops at the first modified field; with no fields it returns false. The local res shadows
     * the resource bundle field.
     */
    private boolean changesRecorded() {
	boolean res=false;
	
	for (int i=0;i<dataPanel.fieldList.length;i++) {
	    if (dataPanel.fieldList[i].getModified()) {
		res=true;
		break;
	    }
	}
	return res;
    }

    private boolean applyChanges() {
	// An open underlying port is reported as used by another window; the false result keeps
	// actionPerformed from showing its done message.
	if (port.port.isOpen()) {
	    String msg=res.getString("The_port_can_not_be")+res.getString("by_another_window");
	    String[] options={MainFrame.data.dialogWndAnswerValid[0]};
	    JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	    // The port is in use: close the window and reload the fields from the port
	    dispose();
	    updateFromPort();
	    return false;
	} else {
	    updatePort();
	    return true;
	}
    }
    
    /**
     * Dispatches on the action commands set on the three buttons in jbInit.
     */
    public void actionPerformed(ActionEvent ev) {
	String action=ev.getActionCommand();

	if (action.equals("PortApply")) {
	    MainFrame.writeInLog("PortWindow : apply button");
	    if (applyChanges()) {
		String msg=res.getString("done");
		String[] options={MainFrame.data.dialogWndAnswerValid[0]};
		JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
	    }
	    
	} else if (action.equals("PortReset")) {
	    MainFrame.writeInLog("PortWindow : reset button");
	    for (int i=0;i<dataPanel.fieldList.length;i++) {
		dataPanel.fieldList[i].reset();
	    }

	} else if (action.equals("PortExit")) {
	    boolean check=changesRecorded();
	    if (check) {
		String msg=res.getString("Some_changes_have_not");
		// The dialog's choices have indexes 0, 1 and 2 in this order.
		String[] options={MainFrame.data.dialogWndAnswerYes[0],MainFrame.data.dialogWndAnswerYes[1],MainFrame.data.dialogWndAnswerValid[1]};
		int resu=JOptionPane.showOptionDialog(this,msg,res.getString("SAVE_CHANGES"),JOptionPane.DEFAULT_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);
		// Choice 0 applies before closing, and choice 2 keeps the window open. Choice 1, or
		// closing the dialog (-1), closes without applying.
		if (resu==0) {
		    applyChanges();
		} else if (resu==2) {
		    // Cancel exit : gets out of method without closing the window
		    return;
		}
	    }
	    // Reached when nothing was modified, or after choice 0, 1 or a closed dialog.
	    dispose();
	} else {
	    // Any other command is only logged.
	    MainFrame.writeInLog(new StringBuffer("Button not recognized as the source of event on PortWindow : action '").append(action).append("'").toString());
	}
    }
}
