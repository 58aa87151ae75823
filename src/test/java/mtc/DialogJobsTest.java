/*
 * Drives the two-modem windows end to end against two connected test modems, checking what reaches
 * the other panel and what the modems' log records. Most tests take the log's line count as a mark
 * before acting, then wait for or assert only lines written after it, so traffic from earlier
 * tests does not count. The dialog desk is filled through choose, text goes out through send, and
 * each window is closed by its exit button. Tests run in name order and share state: f relies on
 * COM1 still being the network server configured in e.
 */
package mtc;

import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import serial.TxRxCheckPanel;
import serial.TxRxPanel;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import window.WindowPattern;

/** Two-modem dialogs, peer-to-peer and network tests, basic configurations, remote ones. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DialogJobsTest {
	static MainFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		// Starts from a fresh appli/ with both modems detected and connected; every test shares
		// this frame.
		frame = AppRun.startConnected();
	}

	/** Chooses the values in the combo boxes of the dialog desk, then clicks its button with that action. */
	static void choose(String action, int... indexes) throws Exception {
		// The desk is awaited because the menu click that opens it is only queued on the event
		// thread.
		AppRun.waitFor(() -> frame.dialogDesk.isShowing(), 10000);
		AbstractButton ok = AppRun.onEdt(() -> {
			// Combo boxes are taken in component order, so indexes[i] sets the i-th combo; with no
			// indexes, as in choose("CANCEL"), only the button is clicked.
			List<Component> combos = AppRun.find(frame.dialogDesk.getContentPane(), c -> c instanceof JComboBox);
			for (int i = 0; i < indexes.length; i++)
				((JComboBox<?>) combos.get(i)).setSelectedIndex(indexes[i]);
			return AppRun.button(frame.dialogDesk.getContentPane(), action);
		});
		// The click is queued rather than run inside onEdt, so a modal dialog it opens cannot
		// block this thread.
		SwingUtilities.invokeLater(ok::doClick);
	}

	/** The components of type t under c, in order. */
	static List<Component> texts(Container c, Class<?> t) throws Exception {
		return AppRun.onEdt(() -> AppRun.find(c, t::isInstance));
	}

	/** Waits until the text component shows the text. */
	static void waitText(Component c, String text) throws Exception {
		// Checks containment rather than equality, so text shown earlier in the document does not
		// prevent a match.
		AppRun.waitFor(() -> { javax.swing.text.Document d = ((JTextComponent) c).getDocument(); return d.getText(0, d.getLength()).contains(text); }, 15000);
	}

	@Test
	public void a_terminalDialogCarriesTextBetweenTheModems() throws Exception {
		int mark = log().size();
		AppRun.menu(frame, "dialog");
		choose("OK", 0, 1);
		WindowPattern w = AppRun.window(MainFrame.data.termDlgWndTitle);
		// Both panels are awaited before lookup, as the window may show before they are added.
		AppRun.waitFor(() -> AppRun.find(w.getContentPane(), c -> c instanceof TxRxPanel).size() == 2, 15000);
		List<Component> panels = texts(w.getContentPane(), TxRxPanel.class);
		// Typing starts only after COM2 is seen receiving ATO and the receive threads have had a
		// further second.
		waitLog(mark, "COM2 < ATO");
		AppRun.onEdt(() -> { ((JTextArea) AppRun.find((Container) panels.get(0), JTextArea.class::isInstance).get(0)).append("hello"); return null; });
		// Text typed in the first panel is expected in the second panel's text pane.
		JTextComponent got = (JTextComponent) texts((Container) panels.get(1), JTextPane.class).get(0);
		waitText(got, "hello");
		// after a deletion only the character typed next goes out
		AppRun.onEdt(() -> { Document d = ((JTextArea) AppRun.find((Container) panels.get(0), JTextArea.class::isInstance).get(0)).getDocument(); d.remove(d.getLength() - 1, 1); d.insertString(d.getLength(), "x", null); return null; });
		waitText(got, "x");
		String shown = AppRun.onEdt(() -> got.getDocument().getText(0, got.getDocument().getLength()));
		// endsWith proves the deletion sent nothing: the far side shows hello followed only by x.
		assertTrue(shown, shown.endsWith("hellox"));
		AppRun.press(w.getContentPane(), "exit");
	}

	@Test
	public void b_peerToPeerSendsFramesAndStoresTheRecord() throws Exception {
		int mark = log().size();
		AppRun.menu(frame, "peer");
		choose("OK", 0, 1);
		WindowPattern w = AppRun.window(MainFrame.data.peerWndTitle);
		AppRun.waitFor(() -> AppRun.find(w.getContentPane(), c -> c instanceof TxRxCheckPanel).size() == 2, 15000);
		List<Component> panels = texts(w.getContentPane(), TxRxCheckPanel.class);
		waitLog(mark, "COM2 < ATO");
		// Each frame is awaited on the receiving panel before the next one is sent.
		send((Container) panels.get(0), "frame1");
		waitText(texts((Container) panels.get(1), JTextPane.class).get(0), "frame1");
		send((Container) panels.get(0), "again1");
		waitText(texts((Container) panels.get(1), JTextPane.class).get(0), "again1");
		AppRun.press(w.getContentPane(), "store");
		WindowPattern resu = AppRun.window(MainFrame.data.peerWndDisplayTitle);
		AppRun.press(resu.getContentPane(), "write");
		File dlg = new File(MainFrame.data.appliDataPath, "peer.dlg");
		JFileChooser fc = AppRun.fileChooser(15000);
		// The path is set in the chooser and approved directly, then the file is polled until it
		// holds the second frame.
		AppRun.onEdt(() -> { fc.setSelectedFile(dlg.getAbsoluteFile()); fc.approveSelection(); return null; });
		AppRun.waitFor(() -> dlg.length() > 0 && Files.readString(dlg.toPath()).contains("again1"), 10000);
		AppRun.press(resu.getContentPane(), "exit");
		AppRun.press(w.getContentPane(), "exit");
		// The display window must be gone before the open menu is used, otherwise window() could
		// return the old viewer, which has the same title.
		AppRun.waitFor(() -> MainFrame.FindWindowInList(MainFrame.data.peerWndDisplayTitle) < 0, 10000);

		// the record opens in its viewer from the open menu, whose Save writes it again
		AppRun.menu(frame, "open");
		FileJobsTest.chooseFile("peer.dlg");
		WindowPattern v = AppRun.window(MainFrame.data.peerWndDisplayTitle);
		waitText(texts(v.getContentPane(), JTextPane.class).get(0), "again1");
		waitText(texts(v.getContentPane(), JTextPane.class).get(0), "frame1");
		AppRun.press(v.getContentPane(), "write");
		FileJobsTest.chooseFile("copy.dlg");
		File copy = new File(MainFrame.data.appliDataPath, "copy.dlg");
		AppRun.waitFor(() -> copy.length() > 0 && Files.readString(copy.toPath()).contains("again1"), 10000);
		AppRun.press(v.getContentPane(), "exit");
	}

	@Test
	public void c_peerToPeerRefusesTheSamePortTwice() throws Exception {
		AppRun.menu(frame, "peer");
		// The same port on both sides must be refused before any window opens.
		choose("OK", 0, 0);
		assertTrue(AppRun.dialogText().startsWith("The two ports are identical"));
		AppRun.click(0);
		// With no indexes, choose only clicks CANCEL, closing the desk that stays open after the
		// refusal.
		choose("CANCEL");
	}

	@Test
	public void d_basicPeerConfigurationWritesBothModems() throws Exception {
		int mark = log().size();
		AppRun.menu(frame, "basicpeer");
		WindowPattern w = AppRun.window(MainFrame.data.basicPeerWndConfigTitle);
		AppRun.press(w.getContentPane(), "action4");
		AppRun.press(w.getContentPane(), "valid");
		// Two option panes follow valid: the first is answered with its first button, and the
		// result message is read before it is closed.
		AppRun.click(0);
		assertTrue(AppRun.dialogText().startsWith("Configuration succeeded"));
		AppRun.click(0);
		List<String> l = since(mark);
		// Both modems must have received the same line after the mark.
		assertTrue(l.toString(), l.contains("COM1 < ATS11=4") && l.contains("COM2 < ATS11=4"));
		assertTrue(MainFrame.isPeerDialogConfigured("COM2", "COM1"));
		AppRun.press(w.getContentPane(), "exit");
	}

	@Test
	public void e_basicNetworkThenNetworkTest() throws Exception {
		int mark = log().size();
		AppRun.menu(frame, "basicnetwork");
		WindowPattern w = AppRun.window(MainFrame.data.basicNetworkWndConfigTitle);
		// The two role buttons are pressed in turn; the log check below expects COM1 and COM2 to
		// receive different lines.
		AppRun.press(w.getContentPane(), "1Network server");
		AppRun.press(w.getContentPane(), "2Network client");
		AppRun.press(w.getContentPane(), "valid");
		AppRun.click(0);
		assertTrue(AppRun.dialogText().startsWith("Configuration succeeded"));
		AppRun.click(0);
		List<String> l = since(mark);
		assertTrue(l.toString(), l.contains("COM1 < ATR1=2") && l.contains("COM2 < ATR1=3"));
		AppRun.press(w.getContentPane(), "exit");

		mark = log().size();
		AppRun.menu(frame, "network");
		choose("OK", 0, 1);
		WindowPattern n = AppRun.window(MainFrame.data.networkWndTitle);
		AppRun.waitFor(() -> AppRun.find(n.getContentPane(), c -> c instanceof TxRxCheckPanel).size() == 2, 15000);
		List<Component> panels = texts(n.getContentPane(), TxRxCheckPanel.class);
		waitLog(mark, "COM2 < ATO");
		// two messages from the server (COM1) to the client, then two back, each once the send button is enabled again
		for (String m : new String[] { "server1", "server2", "client1", "client2" }) {
			// Panel 0 is the server side and panel 1 the client, so server messages go from 0 to 1
			// and client messages from 1 to 0.
			Container from = (Container) panels.get(m.startsWith("server") ? 0 : 1), to = (Container) panels.get(m.startsWith("server") ? 1 : 0);
			// The send button is awaited each round, so no message goes out before the panel
			// allows it.
			AppRun.waitFor(() -> AppRun.button(from, "send").isEnabled(), 15000);
			send(from, m);
			waitText(texts(to, JTextPane.class).get(0), m);
		}
		// past the reception time-out, no error counted on either panel and no error message shown
		Thread.sleep(MainFrame.data.networkWndTimeOutReception + 1000);
		for (Component p : panels)
			assertTrue(AppRun.onEdt(() -> AppRun.find((Container) p, k -> k instanceof JLabel && String.valueOf(((JLabel) k).getText()).startsWith(MainFrame.data.peerWndErrorsLabel + "0 /")).size() == 1));
		assertTrue(AppRun.onEdt(() -> AppRun.optionPane() == null));
		AppRun.press(n.getContentPane(), "store");
		WindowPattern resu = AppRun.window(MainFrame.data.networkWndDisplayTitle);
		for (String m : new String[] { "server1", "server2", "client1", "client2" })
			waitText(texts(resu.getContentPane(), JTextPane.class).get(0), m);
		AppRun.press(resu.getContentPane(), "exit");
		AppRun.press(n.getContentPane(), "exit");
	}

	@Test
	public void f_remoteWindowsTalkThroughTheLocalModem() throws Exception {
		// COM1 is still the network server of e_; the remote dialog sets it transparent for the remote peer test
		for (String[] a : new String[][] { { "remotenetwork", MainFrame.data.networkRemoteWndTitle },
				{ "remotedialog", MainFrame.data.termRemoteDlgWndTitle }, { "remotepeer", MainFrame.data.peerRemoteWndTitle } }) {
			int mark = log().size();
			AppRun.menu(frame, a[0]);
			choose("OK", 0);
			WindowPattern w = AppRun.window(a[1]);
			// The remote dialog needs neither openPort nor send; the network and peer windows need
			// both.
			if (!a[0].equals("remotedialog"))
				AppRun.press(w.getContentPane(), "openPort");
			waitLog(mark, "COM1 < ATO");
			AppRun.onEdt(() -> { ((JTextArea) AppRun.find(w.getContentPane(), JTextArea.class::isInstance).get(0)).append("to" + a[0]); return null; });
			if (!a[0].equals("remotedialog"))
				AppRun.press(w.getContentPane(), "send");
			// (?s) lets .* cross the joined lines, so a COM1 radio line followed anywhere later by
			// the sent text matches.
			AppRun.waitFor(() -> String.join("\n", since(mark)).matches("(?s).*COM1 radio .*to" + a[0] + ".*"), 10000);
			AppRun.press(w.getContentPane(), "exit");
		}
	}

	@Test
	public void g_remotePeerContinuousSendStopsAtMaxErrors() throws Exception {
		// no answer comes back: the far stand-in modem passes the frames to COM2, which sends nothing back
		int mark = log().size();
		AppRun.menu(frame, "remotepeer");
		choose("OK", 0);
		WindowPattern w = AppRun.window(MainFrame.data.peerRemoteWndTitle);
		AppRun.press(w.getContentPane(), "openPort");
		waitLog(mark, "COM1 < ATO");
		Container panel = (Container) texts(w.getContentPane(), TxRxCheckPanel.class).get(0);
		// Continuous mode is switched on before the frame is sent, so unanswered frames count
		// errors until the max-errors message.
		AppRun.press(panel, "continue");
		send(panel, "frame3");
		assertTrue(AppRun.dialogText().startsWith("Max errors reached"));
		AppRun.click(0);
		// A second option pane follows; its second button is clicked.
		AppRun.click(1);
		assertTrue(AppRun.onEdt(() -> !AppRun.button(panel, "stop").isEnabled()));
		Thread.sleep(1000); // a frame the send task had in hand when stopped
		// The log size is taken only after the extra second, so lines from a frame in flight at
		// the stop are left out; past the reception time-out, no new COM1 radio line may appear.
		int sent = log().size();
		Thread.sleep(MainFrame.data.networkWndTimeOutReception + 1000);
		assertTrue(since(sent).toString(), since(sent).stream().noneMatch(l -> l.startsWith("COM1 radio")));
		AppRun.press(w.getContentPane(), "exit");
	}

	/** Puts the text in the panel's text area, then clicks its send button. */
	static void send(Container panel, String text) throws Exception {
		// setText replaces any earlier content, so each send carries only this text.
		AppRun.onEdt(() -> { ((JTextArea) AppRun.find(panel, JTextArea.class::isInstance).get(0)).setText(text); return null; });
		AppRun.press(panel, "send");
	}

	/** The lines of the stand-ins' log. */
	static List<String> log() throws Exception {
		// Read again on each call, so the list always reflects the log as it is now.
		return AppRun.modemLog().lines().toList();
	}

	/** The lines of the stand-ins' log after the mark, read once: the log may grow between two reads. */
	static List<String> since(int mark) throws Exception {
		List<String> l = log();
		return l.subList(mark, l.size());
	}

	/** Waits until the stand-ins' log has the line after the mark (its size before), then for the receive threads. */
	static void waitLog(int mark, String line) throws Exception {
		AppRun.waitFor(() -> since(mark).contains(line), 15000);
		// The extra second gives the receive threads time after the line appears, since the wait
		// returns as soon as the line is present.
		Thread.sleep(1000);
	}
}
