package window;

import mtc.MainFrame;

public class ProgramThread implements Runnable {

    ProgramStatusWindow wnd;
    
    public ProgramThread(ProgramStatusWindow w) {
	wnd=w;
    }
  
    /**
     * If programming throws, a null status is displayed and closing is still enabled.
     */
    public void run() {
	String[] progStatus=null;

	try {
	    progStatus=wnd.program();
	} catch (Exception e) {
	    MainFrame.writeInLog("Programming failed : "+e.getMessage());
	}
	wnd.displayProgrammationStatus(progStatus);
	wnd.enableClose();
    }
}
