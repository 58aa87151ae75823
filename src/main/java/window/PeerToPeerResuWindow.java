/*
 * An internal frame that shows a DisplayDialogPanel result and can save and print it. When closed,
 * it hands focus back to the window that opened it. The constructors differ only in the type of
 * caller kept in focusWnd, which is null for the first one. setDialogResult has to run before
 * saveWindow, because saveWindow uses the panel without a null check; printWindow checks for null
 * first.
 */
package window;

import java.awt.BorderLayout;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.util.ResourceBundle;

import javax.swing.JDesktopPane;
import javax.swing.JOptionPane;
import javax.swing.event.InternalFrameEvent;

import mtc.MainFrame;

public class PeerToPeerResuWindow extends WindowPattern {
	private ResourceBundle res;
	WindowPattern focusWnd = null;
	DisplayDialogPanel dialogResuPanel = null;
	
	public PeerToPeerResuWindow(MainFrame frm, JDesktopPane desktop, String title, String desc, boolean resize, boolean close, String shape) {
		super (frm, desktop, title, desc, resize, close, shape);
		res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
		focusWnd = null;
	}
	public PeerToPeerResuWindow(MainFrame frm, JDesktopPane desktop, PeerToPeerDialogWindow callerWnd, String title, String desc, boolean resize, boolean close, String shape) {
		super (frm, desktop, title, desc, resize, close, shape);
		res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
		focusWnd = callerWnd;
	}
	public PeerToPeerResuWindow(MainFrame frm, JDesktopPane desktop, PeerToPeerRemoteDialogWindow callerWnd, String title, String desc, boolean resize, boolean close, String shape) {
		super (frm, desktop, title, desc, resize, close, shape);
		res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
		focusWnd = callerWnd;
	}
	public PeerToPeerResuWindow(MainFrame frm, JDesktopPane desktop, NetworkDialogWindow callerWnd, String title, String desc, boolean resize, boolean close, String shape) {
		super (frm, desktop, title, desc, resize, close, shape);
		res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
		focusWnd = callerWnd;
	}
	public PeerToPeerResuWindow(MainFrame frm, JDesktopPane desktop, NetworkRemoteDialogWindow callerWnd, String title, String desc, boolean resize, boolean close, String shape) {
		super (frm, desktop, title, desc, resize, close, shape);
		res = ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
		focusWnd = callerWnd;
	}

	/**
	 * The panel is placed in the center of a BorderLayout content pane, where it fills the frame.
	 */
	public void setDialogResult(DisplayDialogPanel panel) {
		dialogResuPanel = panel;
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(panel, BorderLayout.CENTER);
	}
	public void saveWindow() {
		dialogResuPanel.writeResu();
	}
	/**
	 * The panel's contents are first written to tmpPrint.txt in the application's temporary
	 * directory. The page-format dialog is shown next. ModemWindowPrinter then prints that file
	 * together with the dialog title. Printing starts only if the user confirms the print dialog,
	 * and a failure is reported in a warning dialog with the exception class and message.
	 */
	public void printWindow() {
		if (dialogResuPanel != null) {
			MainFrame.writeInLog("PeerToPeerResuWindow::printWindow");
			String fName = MainFrame.data.appliDirectory+MainFrame.data.appliTmpPath+"tmpPrint.txt";
			dialogResuPanel.writeErrorsOnATextFile(fName);
			PrinterJob prnJob = PrinterJob.getPrinterJob();
			// pageDialog returns the page format the user chose, or the default page unchanged if
			// the dialog is cancelled.
			PageFormat pg = prnJob.pageDialog(prnJob.defaultPage());

			ModemWindowPrinter printRef = new ModemWindowPrinter(fName, dialogResuPanel.dialogTitle);
			prnJob.setPrintable(printRef, pg);
			prnJob.setCopies(1);
			prnJob.validatePage(pg);
			MainFrame.writeInLog("Call to PrinterJob::printDialog");
			if (prnJob.printDialog()) {
				MainFrame.writeInLog("PrinterJob::printDialog returned true");
				try {
					prnJob.print();
				}
				catch (Exception e) {
					String errMsg = res.getString("Can_not_print_error")+e.getClass()+" :\n"+e.getMessage();
					String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(this, errMsg, res.getString("PRINT"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				}
			}
		}
	}
	/**
	 * After the superclass has handled the close, the calling window is looked up by its title and
	 * made the current window again.
	 */
	public void internalFrameClosed(InternalFrameEvent e) {
		super.internalFrameClosed(e);
		MainFrame.writeInLog("internalFrameClosed for '"+title+"'");
		if (focusWnd != null) {
			int pos = MainFrame.FindWindowInList(focusWnd.getTitle());
			MainFrame.writeInLog("focus on window n° "+pos);
			MainFrame.setCurrentWindow(pos);
		}
	}
	
}
