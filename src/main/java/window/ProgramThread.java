package window;

import mtc.MainFrame;

public class ProgramThread implements Runnable {

    ProgramStatusWindow wnd;
    
    public ProgramThread(ProgramStatusWindow w) {
	wnd=w;
    }
  
    /**
     * If programming throws, no status is displayed and closing is still enabled.
     */
    public void run() {
	String[] progStatus=null;

	try {
	    progStatus=wnd.program();
	} catch (Exception e) {
	    MainFrame.writeInLog("Programming failed : "+e.getMessage());
	}
	if (progStatus!=null) wnd.displayProgrammationStatus(progStatus);
	wnd.enableClose();
    }
}
