/*
 * Prints a text file as pages for the AWT printing system. Each page carries the title and the
 * page number, followed by file lines until the printable height is full. The printing system may
 * call print several times for the same page index, so the file position at the start of the
 * current page is remembered and restored, making each repeat draw the same lines. Once the end of
 * the file has been reached, the next new page index closes the file and ends the job.
 */
package window;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.RandomAccessFile;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

public class ModemWindowPrinter implements Printable {

  /** the bunch of translated texts */
  private ResourceBundle res;
  private String fileName;
  private String titleName;
  private RandomAccessFile raf;
  private int rememberedPageIndex = -1;
  private long rememberedFilePointer = -1;
  private boolean rememberedEof = false;


  public ModemWindowPrinter(String file, String title) {
    fileName = file;
    titleName = title;
    res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
    try {
      raf = new RandomAccessFile(fileName, "r");
    }
    catch (Exception e) {
      // Marking the end as reached makes the first print call return NO_SUCH_PAGE, because raf is
      // null here.
      rememberedEof = true;
      String errMsg = res.getString("Can_not_open_raf") + e.getClass() + " :\n" + e.getMessage();
      String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(null, errMsg, 
                                   res.getString("PRINT"), JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
  }

  public int print(Graphics g, PageFormat pf, int pageIndex) throws PrinterException {
    try {
      // Page indexes are expected in increasing order; a new index simply continues reading from
      // where the previous page stopped.
      if (pageIndex != rememberedPageIndex) {
        rememberedPageIndex = pageIndex;
        if (rememberedEof) {
          closeFile();
          return NO_SUCH_PAGE;
        }
        rememberedFilePointer = raf.getFilePointer();
      }
      else {
        raf.seek(rememberedFilePointer);
      }
      g.setColor(Color.black);
      int fontHeight=12;
      int x = (int) pf.getImageableX() + 10;
      int y = (int) pf.getImageableY() + fontHeight;
      g.drawString(titleName+res.getString("_page")+(pageIndex+1), x, y);
      y += fontHeight*3;
      // Lines are drawn while the next baseline stays inside the printable area: with imageableY
      // 72 and height 648, lines start at 120 and stop once y reaches 708, which gives 49 lines at
      // 12 points each.
      while( y+fontHeight < (pf.getImageableY() + pf.getImageableHeight()) ) {
        String line = raf.readLine();
        if (line == null) {
          rememberedEof = true;
          break;
        }
        g.drawString(line, x, y);
        y += fontHeight;
      }
    }
    catch (Exception e) {
      // Any error is reported in a dialog, the file is closed, and the job ends through
      // NO_SUCH_PAGE.
      String errMsg = res.getString("ModemWindow_print") + e.getClass() + "' :\n" + e.getMessage();
      String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(null, errMsg, 
                                   res.getString("PRINT"), JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      closeFile();
      return NO_SUCH_PAGE;
    }
    return Printable.PAGE_EXISTS;
  }

  private void closeFile() {
    // raf is null when the constructor could not open the file.
    if (raf == null) return;
    try {
      raf.close();
    }
    catch (Exception e) {
      // nothing more can be done with the file
    }
  }
}
