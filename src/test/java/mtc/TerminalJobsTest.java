/*
 * Starts an application with connected modems and checks the terminal window, its function keys,
 * the channel scan and the connection window. Helpers find Swing components by type or by button
 * name, open a menu's port choice on the dialog desk, and type into the first text area of a
 * terminal. Tests a and c rely on text sent from COM1 arriving at COM2. Each test closes the
 * windows it opened, except test e, and test b expects both ports closed after test a. Test d
 * pauses the modem process and resumes it before it ends.
 */
package mtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import dialog.RadioValueButton;
import serial.ReceivePanel;
import window.ScanWindow;
import window.WindowPattern;

/** The terminal, its function keys, the channel scan and the connection status window. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TerminalJobsTest {
	static MainFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		frame = AppRun.startConnected();
	}

	/** Opens a menu's port choice on the dialog desk, picks the port and validates it. */
	static void choosePort(String action, String port) throws Exception {
		AppRun.menu(frame, action);
		// Waits up to 10 s until the dialog desk is visible and holds a RadioValueButton, which
		// validates the choice.
		RadioValueButton ok = AppRun.waitFor(() -> {
			if (!frame.dialogDesk.isVisible()) return null;
			List<Component> l = AppRun.find(frame.dialogDesk.getContentPane(), c -> c instanceof RadioValueButton);
			return l.isEmpty() ? null : (RadioValueButton) l.get(0);
		}, 10000);
		AppRun.onEdt(() -> {
			// The first combo on the dialog desk holds the port names.
			JComboBox<?> box = (JComboBox<?>) AppRun.find(frame.dialogDesk.getContentPane(), c -> c instanceof JComboBox).get(0);
			box.setSelectedItem(port);
			return null;
		});
		// The click is only queued on the event thread, so choosePort returns before its effect.
		// Callers wait for the window it opens.
		SwingUtilities.invokeLater(ok::doClick);
	}

	/**
	 * Appends to the first text area of the window, which is what the terminal sends from.
	 */
	static void type(WindowPattern w, String text) throws Exception {
		AppRun.onEdt(() -> {
			((JTextArea) AppRun.find(w.getContentPane(), c -> c instanceof JTextArea).get(0)).append(text);
			return null;
		});
	}

	static String received(WindowPattern w) {
		return ((ReceivePanel) AppRun.find(w.getContentPane(), c -> c instanceof ReceivePanel).get(0)).getText();
	}

	static WindowPattern terminal(String port) throws Exception {
		choosePort("terminal", port);
		WindowPattern w = AppRun.window(MainFrame.data.termWndTitle + " " + port);
		// The terminal starts with its port closed, and its 'open' button opens it.
		AppRun.onEdt(() -> { AppRun.button(w.getContentPane(), "open").doClick(); return null; });
		return w;
	}

	/** Colour of the port's tile in the connection window. */
	static Color tile(String port) {
		// The tile is the parent of the label that carries the port name, so its background is the
		// tile colour.
		return AppRun.find(MainFrame.getWindow(MainFrame.FindWindowInList(MainFrame.data.connectWndTitle)).getContentPane(), c -> c instanceof JLabel && port.equals(((JLabel) c).getText())).get(0).getParent().getBackground();
	}

	/** Picks the file in the next shown file chooser. */
	static void chooseFile(File f) throws Exception {
		// Unlike the helper in ProgramJobsTest, the approval runs synchronously on the event
		// thread, with no wait for the chooser to hide.
		JFileChooser fc = AppRun.fileChooser(10000);
		AppRun.onEdt(() -> { fc.setSelectedFile(f); fc.approveSelection(); return null; });
	}

	/**
	 * The first text field holds the key name and the first text area the command.
	 */
	static void setText(WindowPattern w, String key, String cmd) throws Exception {
		AppRun.onEdt(() -> {
			((JTextField) AppRun.find(w.getContentPane(), c -> c instanceof JTextField).get(0)).setText(key);
			((JTextArea) AppRun.find(w.getContentPane(), c -> c instanceof JTextArea).get(0)).setText(cmd);
			return null;
		});
	}

	@Test
	public void a_terminalSendsTypedTextAndShowsWhatArrives() throws Exception {
		// COM2 is opened first, so it is ready to receive what COM1 sends.
		WindowPattern t2 = terminal("COM2");
		WindowPattern t1 = terminal("COM1");
		type(t1, "hello\n");
		AppRun.waitFor(() -> received(t2).contains("hello"), 10000);
		// the modem's own replies, several lines in one burst, show as lines
		type(t1, "+++");
		AppRun.waitFor(() -> received(t1).contains("OK"), 10000);
		type(t1, "ATV\n");
		// Waits for the S/N line, so that the whole ATV reply has arrived before checking it.
		String shown = AppRun.waitFor(() -> received(t1).contains("S/N") ? received(t1) : null, 10000);
		// The model name must show, and no '[0x' marker may appear in the reply.
		assertTrue(shown, shown.contains("M433MC-V2") && !shown.contains("[0x"));
		type(t1, "ATO\n");
		// ATO adds a second OK, so the first and last OK must be at different places.
		AppRun.waitFor(() -> received(t1).indexOf("OK") != received(t1).lastIndexOf("OK"), 10000);
		// a byte given in hexa goes out as that one byte
		int mark = AppRun.modemLog().length();
		// The hexa field is the first text field in the panel of the 'Add hexa' button.
		AppRun.onEdt(() -> { ((JTextField) AppRun.find(AppRun.button(t1.getContentPane(), "Add hexa").getParent(), c -> c instanceof JTextField).get(0)).setText("1B"); return null; });
		AppRun.press(t1.getContentPane(), "Add hexa");
		// The test expects the first COM1 radio line for the byte 1B to read 'COM1 radio ?'.
		assertEquals("COM1 radio ?", AppRun.waitFor(() -> AppRun.modemLog().substring(mark).lines().filter(l -> l.startsWith("COM1 radio")).findFirst().orElse(null), 10000));
		// a deletion sends a carriage return, and what is typed after it still goes out
		type(t1, "abc");
		AppRun.waitFor(() -> AppRun.modemLog().substring(mark).contains("COM1 radio abc\n"), 10000);
		// Removes the last character typed, through the document, as a user's deletion would.
		AppRun.onEdt(() -> { Document d = ((JTextArea) AppRun.find(t1.getContentPane(), c -> c instanceof JTextArea).get(0)).getDocument(); d.remove(d.getLength() - 1, 1); return null; });
		AppRun.waitFor(() -> AppRun.modemLog().substring(mark).endsWith("COM1 radio abc\nCOM1 radio ?\n"), 10000);
		type(t1, "d");
		AppRun.waitFor(() -> AppRun.modemLog().substring(mark).endsWith("COM1 radio ?\nCOM1 radio d\n"), 10000);
		// a pending hexa byte above 7F goes out unchanged when sending now is chosen again
		AppRun.press(t1.getContentPane(), "Later");
		AppRun.onEdt(() -> { ((JTextField) AppRun.find(AppRun.button(t1.getContentPane(), "Add hexa").getParent(), c -> c instanceof JTextField).get(0)).setText("E9"); return null; });
		AppRun.press(t1.getContentPane(), "Add hexa");
		AppRun.press(t1.getContentPane(), "Now");
		// 0xE9 is 233, and read as a signed byte it is 233 - 256 = -23, which is what the log of
		// COM2 must show.
		AppRun.waitFor(() -> Files.readString(Path.of("tmp/mtc.log")).contains("on port COM2\n'-23 '"), 10000);
		AppRun.onEdt(() -> { AppRun.button(t1.getContentPane(), "exit").doClick(); AppRun.button(t2.getContentPane(), "exit").doClick(); return null; });
	}

	@Test
	public void b_connectionWindowShowsWhenATerminalOpensAndClosesAPort() throws Exception {
		Color open = MainFrame.toColor(MainFrame.data.connectWndColorOpen, "");
		Color closed = MainFrame.toColor(MainFrame.data.connectWndColorClose, "");
		// The port starts closed, because test a closed both terminals.
		assertEquals(closed, AppRun.onEdt(() -> tile("COM1")));
		WindowPattern t1 = terminal("COM1");
		AppRun.waitFor(() -> open.equals(tile("COM1")), 5000);
		// Opening COM1 must not change the tile of COM2.
		assertEquals(closed, AppRun.onEdt(() -> tile("COM2")));
		AppRun.press(t1.getContentPane(), "close");
		AppRun.waitFor(() -> closed.equals(tile("COM1")), 5000);
		AppRun.press(t1.getContentPane(), "exit");
	}

	@Test
	public void c_functionKeySavedLoadedAndSent() throws Exception {
		WindowPattern t2 = terminal("COM2");
		WindowPattern t1 = terminal("COM1");
		choosePort("terminalconfig", "COM1");
		WindowPattern cfg = AppRun.window(MainFrame.data.termCfgWndTitle + " COM1");
		// The command holds the text '[0x0d]' after AT&F.
		setText(cfg, "K1", "AT&F[0x0d]");
		AppRun.press(cfg.getContentPane(), "addKey");
		// The new key must show as a K1 button in the COM1 terminal.
		AppRun.waitFor(() -> !AppRun.find(t1.getContentPane(), c -> c instanceof AbstractButton && "K1".equals(((AbstractButton) c).getText())).isEmpty(), 5000);
		File key = new File("data/keys.key").getAbsoluteFile();
		AppRun.press(cfg.getContentPane(), "saveKey");
		chooseFile(key);
		// Dismisses the dialog that follows saving.
		AppRun.click(0);
		// Waits up to 5 s until the key file has content.
		String saved = AppRun.waitFor(() -> key.length() > 0 ? Files.readString(key.toPath()) : null, 5000);
		// The XML escapes '&' in the command as '&amp;'.
		assertTrue(saved, saved.contains("<name>K1</name>") && saved.contains("<command>AT&amp;F[0x0d]</command>"));
		AppRun.press(cfg.getContentPane(), "removeAllKey");
		// Removing all keys takes away the button named action0.
		AppRun.waitFor(() -> AppRun.button(t1.getContentPane(), "action0") == null, 5000);
		AppRun.press(cfg.getContentPane(), "loadKey");
		chooseFile(key);
		AbstractButton k1 = AppRun.waitFor(() -> AppRun.button(t1.getContentPane(), "action0"), 5000);
		assertEquals("K1", k1.getText());
		SwingUtilities.invokeLater(k1::doClick);
		// Clicking the reloaded key must send its command, which is seen arriving at COM2.
		AppRun.waitFor(() -> received(t2).contains("AT&F"), 10000);
		AppRun.onEdt(() -> { AppRun.button(t1.getContentPane(), "exit").doClick(); AppRun.button(t2.getContentPane(), "exit").doClick(); AppRun.button(cfg.getContentPane(), "exit").doClick(); return null; });
	}

	@Test
	public void d_scanShowsTheLevelsTheModemAnswers() throws Exception {
		choosePort("scan", "COM1");
		WindowPattern w = AppRun.window(MainFrame.data.scanWndTitle + "COM1");
		// scanArray is private, so it is read through reflection.
		Field f = ScanWindow.class.getDeclaredField("scanArray");
		f.setAccessible(true);
		// the timer asks on the event thread: there the last answer logged is the one shown
		String[] shown = AppRun.onEdt(() -> {
			String last = null;
			for (String l : AppRun.modemLog().split("\n"))
				if (l.matches("COM1 > \\d+(; \\d+)+")) last = l.substring(7);
			return new String[] { last, Arrays.stream((int[]) f.get(w)).mapToObj(String::valueOf).collect(Collectors.joining("; ")) };
		});
		assertEquals(shown[0], shown[1]);
		// The scan must send ATR9=1, get OK and only then send ATSCAN.
		assertTrue(AppRun.modemLog().contains("COM1 < ATR9=1\nCOM1 > OK\nCOM1 < ATSCAN"));
		// when the modem stops answering, the port that the scan opened is closed again
		String standIn = Files.readString(new File(AppRun.modemDir, "modems.pid").toPath()).split("\\s+")[0];
		// SIGSTOP freezes that process, so the modem stops answering.
		new ProcessBuilder("kill", "-STOP", standIn).start().waitFor();
		// Dismisses the dialog shown when the modem stops answering.
		AppRun.click(0);
		// The port must be closed within 1.5 s.
		AppRun.waitFor(() -> !MainFrame.getPortInList(0).port.isOpen(), 1500);
		AppRun.press(w.getContentPane(), "exit");
		// SIGCONT resumes the modem process, so that later tests get answers.
		new ProcessBuilder("kill", "-CONT", standIn).start().waitFor();
	}

	@Test
	public void e_functionKeyWithoutNameIsRefused() throws Exception {
		choosePort("terminalconfig", "COM2");
		WindowPattern cfg = AppRun.window(MainFrame.data.termCfgWndTitle + " COM2");
		setText(cfg, "", "AT");
		AppRun.press(cfg.getContentPane(), "addKey");
		// The refusal text is read from the application's resource bundle, so the check holds in
		// any language the bundle gives.
		assertEquals(ResourceBundle.getBundle("window." + MainFrame.data.bundleName).getString("The_key_name_shall_be"), AppRun.dialogText());
		AppRun.click(0);
		// Port 1 (COM2) must hold no function key after the refusal.
		assertEquals(0, MainFrame.getPortInList(1).getKeyCmdNumber());
	}
}
