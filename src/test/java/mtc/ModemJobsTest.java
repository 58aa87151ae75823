/*
 * Drives the running application from the test thread to check modem work on two serial ports,
 * with Swing calls sent to the event thread through AppRun.onEdt, invokeAndWait or invokeLater.
 * The tests run in name order and share one MainFrame, so each starts from the state the earlier
 * ones left: the values written in b, the file assigned in d and removed in e, and the ports
 * rebuilt in g. Helpers find tree rows, dispatch mouse events, pick popup items and set fields.
 * Commands sent to a modem are checked by searching the text of AppRun.modemLog for lines such as
 * "COM1 < ATS7=1".
 */
package mtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JInternalFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import ports.MtcPort;
import window.ModemWindow;
import window.WindowPattern;

/**
 * Auto-configuration of all ports, the modem on a port configured, factory reset, a file written
 * into a connected modem (tree assign, drag and drop) and dissociated, with two stand-in modems.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ModemJobsTest {
	/**
	 * Set by start and read by every static helper, so the helpers work only after a frame has
	 * been assigned.
	 */
	static MainFrame frame;
	/** exceptions thrown on the event thread */
	static final List<Throwable> errors = new ArrayList<>();

	@BeforeClass
	public static void start() throws Exception {
		AppRun.resetAppli();
		// Writes data/link485.mc2 before the application starts, as a copy of cfg/mcv2.mc2 whose
		// serial link default is RS485 instead of RS232; tests d and f write this file into a
		// modem and expect the RS485 register write ATS7=1.
		Files.writeString(new File("data/link485.mc2").toPath(), Files.readString(new File("cfg/mcv2.mc2").toPath())
				.replace("<serial_link_in_use default=\"RS232\"", "<serial_link_in_use default=\"RS485\""));
		AppRun.startModems();
		// From here on, any uncaught exception is printed and recorded in errors, which the After
		// method checks.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> { e.printStackTrace(); errors.add(e); });
		frame = AppRun.start(true);
	}

	@After
	public void noExceptionOnTheEventThread() {
		// The list is never cleared, so one recorded exception fails this test and every later
		// one; comparing string forms puts the exceptions in the failure message.
		assertEquals("[]", errors.toString());
	}

	@Test
	public void a_startAutoConfiguresEveryPort() throws Exception {
		// Only the first two ports are checked: after the auto-configuration run by start, each
		// must be connected to a modem that reports type M433MC-V2.
		for (int i = 0; i < 2; i++) {
			MtcPort p = MainFrame.getPortInList(i);
			assertTrue(p.name, p.connected);
			assertEquals("M433MC-V2", p.modem.getType());
		}
		// row expands tree rows, so it must run on the event thread; a non-null row means some
		// node's text equals the type.
		assertNotNull(AppRun.onEdt(() -> row("M433MC-V2")));
	}

	@Test
	public void b_modemWindowReadsEditsAndWrites() throws Exception {
		ModemWindow w = modemWindow();
		assertEquals("2.10", field(w, "- version -").getCurrentValue());
		assertEquals("RS232", field(w, "- serial link -").getCurrentValue());
		choose(w, "RS485");
		AppRun.press(w, "ModemApply");
		AppRun.click(0);
		// The test expects the RS485 choice to reach COM1 as ATS7=1.
		assertTrue(AppRun.modemLog(), AppRun.modemLog().contains("COM1 < ATS7=1"));
		// the window reads the modem back after the write
		AppRun.waitFor(() -> AppRun.modemLog().lastIndexOf("COM1 < ATS7?") > AppRun.modemLog().indexOf("COM1 < ATS7=1"), 20000);
		assertEquals("RS485", field(w, "- serial link -").getCurrentValue());
		// a time out that is not a number, with another bit rate: both are refused and the program goes on
		int before = AppRun.modemLog().length();
		choose(w, "19200");
		type(w, "- time out -", "abc");
		AppRun.press(w, "ModemApply");
		// The refusals come as modal dialogs in a fixed order: one naming the bit rate field, one
		// for the value 'abc', then a last one. Each click(0) must match the dialog currently
		// shown.
		String text = AppRun.dialogText();
		assertTrue(text, text.contains("- bit rate -"));
		AppRun.click(0);
		text = AppRun.dialogText();
		assertTrue(text, text.startsWith("value 'abc'"));
		AppRun.click(0);
		AppRun.click(0);
		assertNull(AppRun.exitCode);
		// (?s) lets . match line breaks, so the pattern searches the whole new tail of the log; no
		// write of S1 or S6 may appear there.
		assertFalse(AppRun.modemLog(), AppRun.modemLog().substring(before).matches("(?s).*COM1 < ATS[16]=.*"));
		assertEquals("9600", field(w, "- bit rate -").getCurrentValue());
		assertEquals("20", field(w, "- time out -").getCurrentValue());
		// radio channels 1 and 2 (the second one is used in repeater mode) are 0 to 9: 10 is refused
		choose(w, "Repeater mode");
		type(w, "- channel -", "10");
		type(w, "- channel2 -", "10");
		AppRun.press(w, "ModemApply");
		// One refusal dialog is expected for each channel field, in this order, each starting with
		// value '10' and quoting the field's key.
		for (String key : new String[] { "'- channel -'", "'- channel2 -'" }) {
			text = AppRun.dialogText();
			assertTrue(text, text.startsWith("value '10'") && text.contains(key));
			AppRun.click(0);
		}
		AppRun.click(0);
		// The mode change is still sent (ATR1=1), while the refused channel values produce no S11
		// or S13 write.
		assertTrue(AppRun.modemLog(), AppRun.modemLog().substring(before).contains("COM1 < ATR1=1"));
		assertFalse(AppRun.modemLog(), AppRun.modemLog().substring(before).matches("(?s).*COM1 < ATS1[13]=.*"));
		assertEquals("1", field(w, "- channel -").getCurrentValue());
		assertEquals("2", field(w, "- channel2 -").getCurrentValue());
	}

	@Test
	public void c_factoryResetRestoresTheDefaults() throws Exception {
		ModemWindow w = modemWindow();
		int before = AppRun.modemLog().length();
		AppRun.press(w, "ModemResetModem");
		AppRun.click(0);
		// The reset command text comes from the configuration entry of COM1's modem type, found
		// through its position in modemArray.
		String reset = MainFrame.data.modemArray[MainFrame.getPortInList(0).modem.getPosInConfig()].command.resetModemMessage;
		assertTrue(AppRun.modemLog(), AppRun.modemLog().substring(before).contains("COM1 < " + reset));
		// The serial link, set to RS485 in test b, is back to RS232.
		assertEquals("RS232", field(w, "- serial link -").getCurrentValue());
	}

	@Test
	public void d_assignWritesAFileIntoTheModem() throws Exception {
		File data = new File("data/link485.mc2");
		int before = AppRun.modemLog().length();
		popup("COM1", "assign");
		chooseFile(data);
		// The file's RS485 link shows up in the log as ATS7=1; then the wait continues until the
		// tree has a node titled with the modem window prefix and the file name.
		AppRun.waitFor(() -> AppRun.modemLog().substring(before).contains("COM1 < ATS7=1"), 20000);
		AppRun.waitFor(() -> row(MainFrame.data.modemWndTitleFile + data.getName()), 10000);
	}

	@Test
	public void e_dissociateRemovesTheFileNodes() throws Exception {
		popup("COM1", "dissociate");
		// Depends on test d: the file node added there must disappear from the tree.
		AppRun.waitFor(() -> row(MainFrame.data.modemWndTitleFile + "link485.mc2") == null, 10000);
	}

	@Test
	public void f_dragAFileOntoAModemWritesIt() throws Exception {
		int before = AppRun.modemLog().length();
		JTree t = AppRun.onEdt(() -> tree());
		AppRun.onEdt(() -> {
			((JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, t)).setSelected(true);
			// Every row whose path does not contain M433MC-V2 is collapsed, so the file row and
			// the drop target both fit on screen. Walking from the last row back to row 1 keeps
			// the indices still to visit valid, because collapsing a row only shifts the rows
			// below it; row 0 stays expanded.
			for (int i = t.getRowCount() - 1; i > 0; i--)
				if (!t.getPathForRow(i).toString().contains("M433MC-V2")) t.collapseRow(i);
			t.scrollRowToVisible(row("link485.mc2"));
			return null;
		});
		java.awt.Point from = AppRun.onEdt(() -> centre(t, row("link485.mc2")));
		// The drop target is the row just below COM2.
		java.awt.Point to = AppRun.onEdt(() -> centre(t, row("COM2") + 1));
		java.awt.Robot r = new java.awt.Robot();
		r.setAutoDelay(20);
		r.mouseMove(from.x, from.y);
		r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		// The real pointer moves in 20 steps with 20 ms between them, so the tree receives a
		// series of drag events. Step i is from + (to - from) * i / 20, for example x 100 to 300
		// gives 110 at i=1 and exactly 300 at i=20.
		for (int i = 1; i <= 20; i++)
			r.mouseMove(from.x + (to.x - from.x) * i / 20, from.y + (to.y - from.y) * i / 20);
		r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		AppRun.waitFor(() -> AppRun.modemLog().substring(before).contains("COM2 < ATS7=1"), 20000);
	}

	static java.awt.Point centre(JTree t, int row) {
		// x is 10 pixels into the row rather than its middle; the point is converted to screen
		// coordinates because Robot works in screen space.
		Rectangle b = t.getRowBounds(row);
		java.awt.Point p = new java.awt.Point(b.x + 10, b.y + b.height / 2);
		SwingUtilities.convertPointToScreen(p, t);
		return p;
	}

	@Test
	public void g_menuAutoConfiguresAllPortsAgain() throws Exception {
		// The old port object is kept so the wait can tell when list entry 1 has been replaced by
		// a newly made, connected port.
		MtcPort old = MainFrame.getPortInList(1);
		AppRun.menu(frame, "autoconfigall");
		choose(frame.dialogDesk, MainFrame.data.choiceWndAllPortBrowser);
		AppRun.press(frame.dialogDesk, "OK");
		AppRun.click(0);
		// the list is empty while the ports are made again
		AppRun.waitFor(() -> { MtcPort p = MainFrame.getPortInList(1); return p != null && p != old && p.connected
				&& row("M433MC-V2") != null; }, 60000);
		assertEquals("M433MC-V2", MainFrame.getPortInList(1).modem.getType());
	}

	@Test
	public void h_syncChannelOfAB433SS10IsWritten() throws Exception {
		// The modems are restarted as B433SS-10, and COM1's autodetect must show that type in the
		// tree with no ConfigProgressBar left before the window is opened.
		AppRun.restartModems("B433SS-10");
		popup("COM1", "autodetect");
		AppRun.click(0);
		AppRun.waitFor(() -> row("B433SS-10") != null && AppRun.find(frame, c -> c instanceof ConfigProgressBar).isEmpty(), 60000);
		mouse("COM1", 2);
		ModemWindow w = (ModemWindow) AppRun.window("B433SS-10" + MainFrame.data.modemWndTitleSeparator + "COM1");
		JComboBox<?> sync1 = (JComboBox<?>) field(w, "- sync1 -");
		AppRun.onEdt(() -> { sync1.setSelectedItem("5"); return null; });
		AppRun.press(w, "ModemApply");
		assertEquals(ResourceBundle.getBundle("window." + MainFrame.data.bundleName).getString("done"), AppRun.dialogText());
		AppRun.click(0);
		// The test expects sync1 = 5 to be written as ATS2=5.
		assertTrue(AppRun.modemLog(), AppRun.modemLog().contains("COM1 < ATS2=5"));
		assertEquals("5", field(w, "- sync1 -").getCurrentValue());
	}

	// ------------------------------------------------------------------ helpers

	static JTree tree() {
		// Takes the first OpenElemTree found under the frame.
		return (JTree) AppRun.find(frame, c -> c instanceof OpenElemTree).get(0);
	}

	/** Row of the tree (all expanded) whose node text is s, or null (on the event thread). */
	static Integer row(String s) {
		// Expanding row i adds rows after it, and getRowCount is read again on each pass, so the
		// new rows get expanded too. The first row whose last path component has text s is
		// returned; null means no match.
		JTree t = tree();
		for (int i = 0; i < t.getRowCount(); i++)
			t.expandRow(i);
		for (int i = 0; i < t.getRowCount(); i++)
			if (t.getPathForRow(i).getLastPathComponent().toString().equals(s)) return i;
		return null;
	}

	/** Presses the mouse on a tree node: clicks 2 double-clicks, clicks 0 is a right press. */
	static void mouse(String node, int clicks) throws Exception {
		JTree t = AppRun.onEdt(() -> tree());
		// Waits up to 20000 ms for the node to appear before reading its row bounds.
		int r = AppRun.waitFor(() -> row(node), 20000);
		// the user's press first makes the tree window current
		AppRun.onEdt(() -> {
			((JInternalFrame) SwingUtilities.getAncestorOfClass(JInternalFrame.class, t)).setSelected(true);
			return null;
		});
		// invokeAndWait makes sure the event has been handled before mouse returns. With clicks 0,
		// a MOUSE_PRESSED with popupTrigger true and button 3 asks the tree for its context menu.
		// Any other value sends a button-1 MOUSE_CLICKED with that click count, 5 pixels into the
		// row.
		SwingUtilities.invokeAndWait(() -> {
			Rectangle b = t.getRowBounds(r);
			t.setSelectionRow(r);
			int x = b.x + 5, y = b.y + b.height / 2;
			if (clicks == 0)
				t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
						InputEvent.BUTTON3_DOWN_MASK, x, y, 1, true, MouseEvent.BUTTON3));
			else
				t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y,
						clicks, false, MouseEvent.BUTTON1));
		});
	}

	/** Opens the context menu of a tree node and chooses the item of this action. */
	static void popup(String node, String action) throws Exception {
		mouse(node, 0);
		// Searches every window for a showing popup menu and returns the first item whose action
		// command equals action.
		AbstractButton item = AppRun.waitFor(() -> {
			for (Window w : Window.getWindows())
				for (Component c : AppRun.find(w, c -> c instanceof JPopupMenu && c.isShowing()))
					for (Component i : ((JPopupMenu) c).getComponents())
						if (i instanceof JMenuItem && action.equals(((JMenuItem) i).getActionCommand()))
							return (JMenuItem) i;
			return null;
		}, 10000);
		// invokeLater lets a modal dialog opened by the action show without blocking the test
		// thread.
		SwingUtilities.invokeLater(item::doClick);
	}

	/** Approves the file in the shown file chooser. */
	static void chooseFile(File f) throws Exception {
		JFileChooser c = AppRun.fileChooser(20000);
		SwingUtilities.invokeLater(() -> {
			// Sets the absolute path and approves it on the event thread, without typing into the
			// chooser.
			c.setSelectedFile(f.getAbsoluteFile());
			c.approveSelection();
		});
	}

	/** The modem window of COM1, opened by a double-click on the port. */
	static ModemWindow modemWindow() throws Exception {
		mouse("COM1", 2);
		WindowPattern w = AppRun.window("M433MC-V2" + MainFrame.data.modemWndTitleSeparator + "COM1");
		return (ModemWindow) w;
	}

	static window.ModemWindowFieldInterface field(ModemWindow w, String key) throws Exception {
		return AppRun.onEdt(() -> w.findField(key));
	}

	/** Types the text into the field of the key and leaves the field. */
	static void type(ModemWindow w, String key, String text) throws Exception {
		// After setText, each focus listener's focusLost is called directly, so the field checks
		// its value as if the user had left it, without moving the real focus.
		JTextField f = (JTextField) field(w, key);
		AppRun.onEdt(() -> {
			f.setText(text);
			for (FocusListener l : f.getFocusListeners())
				l.focusLost(new FocusEvent(f, FocusEvent.FOCUS_LOST));
			return null;
		});
	}

	/** Selects the item in the first combo box of c that offers it. */
	static void choose(Container c, String item) throws Exception {
		// Waits until some combo box under c lists the item and takes the first one found; a
		// missing item fails the wait after 10000 ms.
		JComboBox<?> b = AppRun.waitFor(() -> {
			for (Component k : AppRun.find(c, k -> k instanceof JComboBox))
				for (int i = 0; i < ((JComboBox<?>) k).getItemCount(); i++)
					if (item.equals(((JComboBox<?>) k).getItemAt(i))) return (JComboBox<?>) k;
			return null;
		}, 10000);
		AppRun.onEdt(() -> { b.setSelectedItem(item); return null; });
	}

}
