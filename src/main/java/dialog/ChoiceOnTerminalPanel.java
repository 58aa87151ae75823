/*
 * Builds a panel listing the names of all ports not flagged invalid as one choice, preselected on
 * the port currently shown in the tree, with a cancel button under it. init has to be called after
 * the constructor to build the components and reports failure by returning false. Cancelling
 * removes the dialog from the desk and switches back to the window titled as the tree window,
 * exiting with status 4 when none is found. Other action events go to the receiving terminal panel
 * along with the action chosen on the source button.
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

public class ChoiceOnTerminalPanel extends AnswerPanelOk implements ActionListener {

/**
 * Message bundle named from MainFrame.data.bundleName, which must be set before the constructor
 * runs.
 */
private ResourceBundle res;

/**
 * Target of the port choice, also handed to the superclass constructor.
 */
TerminalPanel receiver;


public ChoiceOnTerminalPanel(MainFrame frm,TerminalPanel panel){
super(frm,panel, 1);
receiver=panel;
res =ResourceBundle.getBundle("dialog."+MainFrame.data.bundleName);
}


public AnswerPanelOkInterface getReceiver(){
 return(receiver);
 }


/**
 * Turns any exception from jbInit into a logged false result.
 */
public boolean init(){
boolean resu;
try {
 resu=jbInit();
 } catch(Exception e) {
 MainFrame.writeInLog("error in ChoiceOnTerminalPanel::init");
 resu=false;
 }
return(resu);
}



/*
 * Initialize this panel
*/
private boolean jbInit () throws  Exception{
boolean init=true;
Color color=MainFrame.toColor(MainFrame.data.colorChoice,"win.mdi.backgroundColor");
setBackground(color);
// The 20 pixel gap and the blank side panels keep the grid away from the edges.
setLayout (new BorderLayout (20, 0));

JPanel tmpPanel=new JPanel();
tmpPanel.setBackground( color);
add(tmpPanel, BorderLayout.WEST);

tmpPanel=new JPanel();
tmpPanel.setBackground( color);
add(tmpPanel, BorderLayout.EAST);

JPanel backPanel=new JPanel();
backPanel.setBackground( color);


GridBagLayout gridLayout=new GridBagLayout();
backPanel.setLayout(gridLayout);

// Reused for every add because GridBagLayout stores its own copy of the constraints.
GridBagConstraints layoutInfo = new GridBagConstraints ();
layoutInfo.fill=GridBagConstraints.BOTH;


layoutInfo.gridx =0;
layoutInfo.gridwidth=1;
layoutInfo.weightx=1;
layoutInfo.weighty=1;

// Layout in one column: filler rows 0 to 1, the choice at row 2, filler at 5 to 6, cancel at 7,
// filler at 10 to 11.
layoutInfo.gridy=0;
layoutInfo.gridheight=2;
tmpPanel=new JPanel();
tmpPanel.setBackground( color);
backPanel.add(tmpPanel,layoutInfo);


String[] portArray;
// Holds up to all ports; invalid ones are skipped, so for ports a, b, c with b invalid the names
// are a and c and nbPort is 2.
portArray=new String[frame.getPortNb()];
int nbPort=0;
for(int i=0;i<frame.getPortNb();i++)
{
MtcPort p=MainFrame.getPortInList(i);
if(p.invalid) continue;
portArray[nbPort]=p.name;
nbPort++;
}

	
// Trimmed to nbPort entries, with the label doubling as the action string.
String[] portLabel=new String[nbPort];
String[] portAction=new String[nbPort];
for(int i=0;i<nbPort;i++){
portLabel[i]=portArray[i];
portAction[i]=portArray[i];
}

int pos=MainFrame.FindValue(MainFrame.currentPortInTree,portLabel);
// When the tree port is not in the list, the first entry is selected.
if(pos==-1)pos=0;



layoutInfo.gridy=2;
layoutInfo.gridheight=1;

// Failure here is logged and recorded in the return value while the remaining components are still
// added.
boolean resu=initAskPanel(backPanel,MainFrame.data.choiceWndChoosePortLabel,
"PortConfig",portLabel,portAction,pos,MainFrame.toColor(MainFrame.data.choiceWndChoiceColor,"win.3d.backgroundColor"),MainFrame.data.choiceWndAckLabel,layoutInfo);
if(resu==false){
MainFrame.writeInLog("Can not initialize the AskPanelOk");
init=false;
}

layoutInfo.gridx =0;
layoutInfo.gridy=5;
layoutInfo.gridwidth=1;
layoutInfo.gridheight=2;
layoutInfo.weightx=1;
layoutInfo.weighty=1;

tmpPanel=new JPanel();
tmpPanel.setBackground( color);
backPanel.add(tmpPanel,layoutInfo);


JPanel cancelPanel=new JPanel();
cancelPanel.setBackground( MainFrame.toColor(MainFrame.data.choiceWndCancelColor,"win.3d.backgroundColor"));

JButton cancelButton=new JButton(MainFrame.data.choiceWndCancelLabel);
// Must equal the command checked in actionPerformed to trigger the cancel path.
cancelButton.setActionCommand("PortConfigCancel");
cancelButton.addActionListener(this);
cancelPanel.add(cancelButton);

layoutInfo.gridx =0;
layoutInfo.gridy=7;
layoutInfo.gridwidth=1;
layoutInfo.gridheight=1;
layoutInfo.weightx=1;
layoutInfo.weighty=1;
backPanel.add(cancelPanel,layoutInfo);


layoutInfo.gridx =0;
layoutInfo.gridy=10;
layoutInfo.gridwidth=1;
layoutInfo.gridheight=2;
layoutInfo.weightx=1;
layoutInfo.weighty=1;

tmpPanel=new JPanel();
tmpPanel.setBackground( color);
backPanel.add(tmpPanel,layoutInfo);

add(backPanel, BorderLayout.CENTER);
return(init);
}



/*
 * deal with all ActionEvents
*/
public void actionPerformed(ActionEvent ev) {
boolean found; 
String action=ev.getActionCommand();


if(action.equals("PortConfigCancel")){
parent.clearPanel(this);
	
frame.dialogDesk.remove(parent);
frame.dialogDesk.setVisible(false);

found=false;
int i;
// After the break, i still holds the index of the tree window.
for (i=0;i<MainFrame.windowList.length;i++){
  if (MainFrame.windowList[i].getTitle().equals(MainFrame.data.treeWndTitle)){
    MainFrame.writeInLog("tree window found");
    found=true;
    break;
    }
}

// With no tree window to return to, an error dialog is shown and the program ends with status 4.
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


// Non-cancel events are cast to RadioValueButton to read the chosen action sent to the receiver.
RadioValueButton btn=(RadioValueButton)ev.getSource();
receiver.handleChoice(action,btn.getChosenAction());
}





}
