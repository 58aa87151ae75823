/*
 * Builds a panel where the user picks one non-invalid port, or a final extra entry meaning all
 * ports, with OK and cancel buttons. init must be called after construction; it returns false,
 * after a warning dialog and before any component is added, when no valid port exists. OK forwards
 * only its command to the receiving auto-configuration panel and leaves the dialog open. Cancel
 * closes the dialog desk and makes the tree window current, exiting with status 4 if it is
 * missing. Any other command is logged and the dialog is closed without changing the current
 * window.
 */
package dialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import mtc.MainFrame;

import ports.MtcPort;

public class ChoiceOnToolsAutoConfigurationPanel extends AnswerPanel implements ActionListener{

private ResourceBundle res;

/**
 * Panel told about OK; also passed to the superclass together with nb.
 */
private ToolsAutoConfigurationPanel receiver;


public ChoiceOnToolsAutoConfigurationPanel(MainFrame frm,ToolsAutoConfigurationPanel panel,int nb){
super(frm,panel,nb);
receiver=panel;
res =ResourceBundle.getBundle("dialog."+MainFrame.data.bundleName);
}



/**
 * Converts any exception from jbInit into a logged false result.
 */
public boolean init () {	
boolean resu;

try {
 resu=jbInit();
 } catch(Exception e) {
 MainFrame.writeInLog("error in ChoiceOnAutoConfigurationPanel::init");
 resu=false;
 }
return(resu);
}



private boolean jbInit () throws  Exception{
boolean init=true;
Color color=MainFrame.toColor(MainFrame.data.colorChoice,"win.mdi.backgroundColor");
setBackground(color);
setLayout (new BorderLayout (20, 0));

String[] portArray;
// Only the first nbPort slots get names, since ports flagged invalid are skipped.
portArray=new String[frame.getPortNb()];
int nbPort=0;
for(int i=0;i<frame.getPortNb();i++)
{
MtcPort p=MainFrame.getPortInList(i);
if(p.invalid) continue;
portArray[nbPort]=p.name;
nbPort++;
}

// With no valid port the warning uses this panel as its parent and init returns false before any
// layout is done.
if(nbPort==0){
	String msgE =res.getString("there_is_no_valid");
	String option[]={MainFrame.data.dialogWndAnswerValid[0]};
	JOptionPane.showOptionDialog(this,msgE,res.getString("AUTO_CONFIGURATION"),
	JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,
	null,option,option[0]);
	return(false);

	}


// One entry longer than the port list; for valid ports a and b the labels are a, b and the
// all-port label.
String[] commLabel=new String[nbPort+1];
String[] commAction=new String[nbPort+1];
for(int i=0;i<nbPort;i++){
commLabel[i]=portArray[i];
commAction[i]=portArray[i];
}
commLabel[nbPort]=MainFrame.data.choiceWndAllPortBrowser;
commAction[nbPort]=MainFrame.data.choiceWndAllPortBrowser;

int defaultPort=MainFrame.FindValue(MainFrame.currentPortInTree,commLabel);
// A port not found selects the last, all-ports entry; in the example above the index becomes 2.
if(defaultPort==-1) defaultPort=nbPort;


JPanel tmpPanel=new JPanel();
tmpPanel.setBackground( color);
add(tmpPanel, BorderLayout.WEST);

tmpPanel=new JPanel();
tmpPanel.setBackground( color);
add(tmpPanel, BorderLayout.EAST);

JPanel backPanel=new JPanel();
backPanel.setBackground(color);


GridBagLayout gridLayout=new GridBagLayout();
backPanel.setLayout(gridLayout);
// Shared constraints are safe to reuse since GridBagLayout copies them; the grid is nine columns
// wide with margins at columns 0 and 8.
GridBagConstraints layoutInfo = new GridBagConstraints ();
layoutInfo.fill=GridBagConstraints.BOTH;
layoutInfo.weightx=1;
layoutInfo.weighty=1;


tmpPanel=new JPanel();
tmpPanel.setBackground( color);
layoutInfo.gridx =0;
layoutInfo.gridwidth=9;
layoutInfo.gridy=0;
layoutInfo.gridheight=1;
backPanel.add(tmpPanel,layoutInfo);

// The choice spans columns 1 to 7 and rows 1 to 4.
layoutInfo.gridx =1;
layoutInfo.gridwidth=7;
layoutInfo.gridy=1;
layoutInfo.gridheight=4;

boolean resu=initAskPanel(backPanel,MainFrame.data.choiceWndChoosePortLabel,
"CHOOSE_COM",commLabel,commAction,defaultPort,MainFrame.toColor(MainFrame.data.choiceWndChoiceColor,"win.3d.backgroundColor"),
  MainFrame.data.choiceWndAckLabel,layoutInfo);
if(resu==false){
MainFrame.writeInLog("Can not initialize AskPanel");
init=false;
}


tmpPanel=new JPanel();
tmpPanel.setBackground( color);
layoutInfo.gridx =0;
layoutInfo.gridwidth=1;
layoutInfo.gridy=5;
layoutInfo.gridheight=1;
backPanel.add(tmpPanel,layoutInfo);

JPanel buttonPanel=new JPanel();

buttonPanel.setBackground( MainFrame.toColor(MainFrame.data.choiceWndCancelColor,"win.3d.backgroundColor"));


JButton validButton=new JButton(MainFrame.data.choiceWndAckLabel);
// The OK and CANCEL command strings must match the tests in actionPerformed.
validButton.setActionCommand("OK");
validButton.addActionListener(this);

buttonPanel.add(validButton);

JButton cancelButton=new JButton(MainFrame.data.choiceWndCancelLabel);
cancelButton.setActionCommand("CANCEL");
cancelButton.addActionListener(this);
buttonPanel.add(cancelButton);



// Buttons span columns 2 to 6 on row 6, narrower than the choice above.
layoutInfo.gridx =2;
layoutInfo.gridwidth=5;
layoutInfo.gridy=6;
layoutInfo.gridheight=1;

backPanel.add(buttonPanel,layoutInfo);



tmpPanel=new JPanel();
tmpPanel.setBackground( color);
layoutInfo.gridx =8;
layoutInfo.gridwidth=1;
layoutInfo.gridy=7;
layoutInfo.gridheight=1;
backPanel.add(tmpPanel,layoutInfo);

add(backPanel, BorderLayout.CENTER);
// Recomputes the layout now that the components have been added.
revalidate();

return(init);
}



public AnswerPanelInterface getReceiver(){
 return(receiver);
 }


   public void actionPerformed (ActionEvent ev) {
     String s=ev.getActionCommand();
     boolean found;

	     if(s.equals("OK")) {
	     	// Only the command is passed; the panel stays on the desk.
	     	receiver.handleChoice(s);
                return;
 
             }
		else if(s.equals("CANCEL")) {
		parent.clearPanel(this);
		
		frame.dialogDesk.remove(parent);
		frame.dialogDesk.setVisible(false);

	found=false;
	int i;
	// i keeps the matching index after the break for setCurrentWindow.
	for (i=0;i<MainFrame.windowList.length;i++){
  	if (MainFrame.windowList[i].getTitle().equals(MainFrame.data.treeWndTitle)){
    	MainFrame.writeInLog("tree window found");
    	found=true;
    	break;
    	}
	}
									      
	// No tree window to return to, so the user is told and the program exits with status 4.
	if(!found){
	String msg =res.getString("Tree_not_found_exit");
	String option[]={MainFrame.data.dialogWndAnswerValid[0]};
	JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),
	JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,
	null,option,option[0]);

	System.exit(4);
	}

	MainFrame.setCurrentWindow(i);
	return;
              }
   // Unknown commands still close the dialog, but no window is made current.
   MainFrame.writeInLog("action not recognized");  
   parent.clearPanel(this);
   frame.dialogDesk.remove(parent);
   frame.dialogDesk.setVisible(false);
  }
}
