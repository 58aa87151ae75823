/*
 * Shows a dialog with an image above two message lines and two buttons, asking the user to set the
 * device's switch before programming. The messages come from the first modem entry whose type
 * equals MainFrame.typeModemToProgram. Choosing switch off closes this dialog, opens a
 * ProgramStatusWindow for the same port in the desktop's modal layer and runs a ProgramThread for
 * it on a new thread. Cancel only closes the dialog.
 */
package window;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

import mtc.MainFrame;

import ports.MtcPort;

public class ProgramSwitchWindow extends WindowPattern implements ActionListener {

    Image img=null;
    /**
     * The port is kept so it can be passed on to the status window.
     */
    MtcPort port=null;
	
    public ProgramSwitchWindow(MainFrame frm,JDesktopPane panel, String title, String iconFile) {
	super(frm,panel,title,iconFile,false,true,"dialog");
    }

    /**
     * Returns false when jbInit fails or throws; an exception is only logged.
     */
    public boolean init(int x, int y,int h, int w,Color color,MtcPort p,String imageName) {
	try {
	    return jbInit(x,y,h,w,color,p,imageName);
	} catch (Exception e) {
	    MainFrame.writeInLog("error in ProgramSwitchWindow::jbInit");
	}
	return false;
    }
    
    private boolean jbInit(int x, int y, int h, int w, Color color,MtcPort p,String imageName) {
	CanvasPanel canPanel;
	JPanel descrPanel,btnPanel;
	JLabel descrLabel1,descrLabel2;
	JButton okButton,cancelButton;
	String lbl1=null,lbl2=null,fileName;
	JPanel lblPanel1,lblPanel2;
	int pos;
	
	port=p;
	// The three parts are joined without separators, so the directory strings must end with their
	// own.
	fileName=MainFrame.data.appliDirectory+MainFrame.data.appliImagePath+imageName;
	// createImage returns at once and loads the file later, so a missing image raises no error
	// here.
	img=Toolkit.getDefaultToolkit().createImage(fileName);
  
	getContentPane().setLayout(new BorderLayout());
	canPanel=new CanvasPanel(img);
	canPanel.init(color);
	getContentPane().add(canPanel,BorderLayout.CENTER);

	// descrPanel is the contentPane minus the canvas, ie a strip 
	// from the bottom of the canvas to the border of the Panel
	// This strip will be splitted in to 3 zones : two for description
	// and one for buttons
	descrPanel=new JPanel();
	descrPanel.setBackground(color);
	descrPanel.setLayout(new GridLayout(3,1));

	// Find the labels to display for the micro type to program
	for (pos=0;pos<MainFrame.data.modemArray.length;pos++) {
	    if (MainFrame.data.modemArray[pos].type.equals(MainFrame.typeModemToProgram)) {
		lbl1=MainFrame.data.modemArray[pos].switchMessageProgOn1;
		lbl2=MainFrame.data.modemArray[pos].switchMessageProgOn2;
		break;
	    }
	}
	// The loop ran to the end without a match, so no messages exist and the dialog is not built.
	if (pos==MainFrame.data.modemArray.length) {
	    MainFrame.writeInLog("Can not find the micro type");
	    return false;
	}
	
	// Display description in the first two zones
	lblPanel1=new JPanel();	    
	descrLabel1=new JLabel(lbl1);
	lblPanel1.add(descrLabel1);
	descrPanel.add(lblPanel1);
	lblPanel2=new JPanel();	    
	descrLabel2=new JLabel(lbl2);
	lblPanel2.add(descrLabel2);
	descrPanel.add(lblPanel2);
	
	// Prepare the two buttons of the third zone
	btnPanel=new JPanel();
	btnPanel.setBackground(color);
	okButton=new JButton(MainFrame.data.programWndSwitchButton);
	okButton.setActionCommand("switch off");
	okButton.addActionListener(this);
	btnPanel.add(okButton);
	cancelButton=new JButton(MainFrame.data.programWndCancelButton);
	cancelButton.setActionCommand("cancel");
	cancelButton.addActionListener(this);
	btnPanel.add(cancelButton);
	descrPanel.add(btnPanel);

	getContentPane().add(descrPanel,BorderLayout.SOUTH);
	// The base window's init result becomes this method's result.
	return super.init(x,y,h,w,color);
    }
  
    public void actionPerformed(ActionEvent ev) {
	String action=ev.getActionCommand();

	MainFrame.writeInLog(new StringBuffer("ProgramSwitchWindow::actionPerformed('").append(action).append("')").toString());	
        // The dialog is disposed before the status window opens, and programming runs on its own
        // thread so this event handler returns at once.
        if (action.equals("switch off")) {
	    dispose();
	    MainFrame.writeInLog("ProgramSwitchWindow calls new ProgramStatusWindow");
	    ProgramStatusWindow wnd=new ProgramStatusWindow(frame,frame.windowDesk,MainFrame.data.programStatusWndTitle,MainFrame.data.programWndIcon);
	    MainFrame.writeInLog("ProgramSwitchWindow calls init ProgramStatusWindow");
	    // The Y position is shifted down by the desktop toolbar height.
	    wnd.init(MainFrame.data.programWndX,MainFrame.data.programWndY+MainFrame.data.desktopToolBarHeight,MainFrame.data.programWndHeightStatus,MainFrame.data.programWndWidthStatus,MainFrame.toColor(MainFrame.data.colorProgram,"win.3d.backgroundColor"),port);
	    MainFrame.writeInLog("ProgramSwitchWindow calls add ProgramStatusWindow");
	    // MODAL_LAYER places the status window above windows in the desktop's default layer.
	    frame.windowDesk.add(wnd,JLayeredPane.MODAL_LAYER);
	    frame.putInWindowList(wnd);
	    ProgramThread progT=new ProgramThread(wnd);
	    Thread t=new Thread(progT);
	    t.start();
	} else if (action.equals("cancel")) {
	    dispose();
	} else {
	    MainFrame.writeInLog(new StringBuffer("action '").append(action).append("' not recognized in ").append("ProgramSwitchWindow::actionPerformed").toString());
	}
    }
}
