package mtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import configure.ConfigModem;
import window.ModemWindow;
import window.ModemWindowComboBox;
import window.ModemWindowFieldInterface;
import window.ModemWindowInterface;
import window.ModemWindowPanel;
import window.WindowPattern;

/** Files, with no modem: default configurations, new file, open, save, save as, close, print. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FileJobsTest {
	static MainFrame frame;
	static ResourceBundle resWindow;
	/** exceptions thrown on the event thread */
	static final List<Throwable> errors = new ArrayList<>();

	@BeforeClass
	public static void start() throws Exception {
		AppRun.resetAppli();
		AppRun.startModems(); // ports that open (no modem is configured: the answer is no)
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> { e.printStackTrace(); errors.add(e); });
		frame = AppRun.start(false);
		ModemJobsTest.frame = frame;
		resWindow = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
	}

	@After
	public void noExceptionOnTheEventThread() {
		assertEquals("[]", errors.toString());
	}

	/** The default file of every modem type opens in its window; an edit is saved into cfg/. */
	@Test
	public void a_modemConfigOpensTheDefaultFileOfEachType() throws Exception {
		assertEquals(17, MainFrame.data.modemArray.length);
		for (ConfigModem m : MainFrame.data.modemArray) {
			AppRun.menu(frame, "modemconfig");
			choose(m.type, "ModemConfig");
			ModemWindow w = (ModemWindow) AppRun.window(MainFrame.data.modemWndTitleFile + m.defaultFile);
			assertEquals(m.type, ((ModemWindowInterface) w).getModem().getType());
			assertEquals(m.panelList.length, w.panelList.length);
			close(w);
			assertEquals(m.type, "[]", errors.toString());
		}
		// the user changes a list value of the first type and applies it: the default file in cfg/ keeps it
		ConfigModem m = MainFrame.data.modemArray[0];
		AppRun.menu(frame, "modemconfig");
		choose(m.type, "ModemConfig");
		ModemWindow w = (ModemWindow) AppRun.window(MainFrame.data.modemWndTitleFile + m.defaultFile);
		List<String> before = values(w);
		String chosen = AppRun.onEdt(() -> {
			JComboBox<?> box = (JComboBox<?>) AppRun.find(w, c -> c.getClass() == ModemWindowComboBox.class).get(0);
			box.setSelectedIndex(box.getSelectedIndex() == 0 ? 1 : 0);
			return String.valueOf(box.getSelectedItem());
		});
		AppRun.press(w, "ModemApply");
		AppRun.click(0);
		assertEquals(resWindow.getString("done"), AppRun.dialogText());
		AppRun.click(0);
		close(w);
		AppRun.menu(frame, "modemconfig");
		choose(m.type, "ModemConfig");
		ModemWindow edited = (ModemWindow) AppRun.window(MainFrame.data.modemWndTitleFile + m.defaultFile);
		List<String> after = values(edited);
		assertTrue(after.contains(chosen));
		assertFalse(before.equals(after));
		close(edited);
	}

	/** A new file of every type shows the defaults, is saved into data/ and opens again alike. */
	@Test
	public void b_newFileOfEachTypeIsSavedAndReopens() throws Exception {
		for (ConfigModem m : MainFrame.data.modemArray) {
			String name = "new_" + m.fileExtension + "." + m.fileExtension;
			AppRun.menu(frame, "new");
			choose(m.type, "ModemValid");
			chooseFile("new_" + m.fileExtension);
			ModemWindow w = (ModemWindow) AppRun.window(MainFrame.data.modemWndTitleFile + name);
			File f = new File("data/" + name);
			assertTrue(name, f.isFile());
			AppRun.menu(frame, "save");
			AppRun.click(0);
			AppRun.waitFor(() -> f.length() > 0, 10000);
			assertTrue(name, inTree(name));
			List<String> saved = values(w);
			close(w);
			AppRun.onEdt(() -> { frame.openFile(f); return null; });
			w = (ModemWindow) AppRun.window(MainFrame.data.modemWndTitleFile + name);
			assertEquals(m.type, saved, values(w));
			close(w);
			assertEquals(m.type, "[]", errors.toString());
		}
		// the file history keeps the last names closed (5 configured), each once, the newest last
		List<String> last = new ArrayList<>();
		int n = MainFrame.data.modemArray.length;
		for (ConfigModem m : Arrays.asList(MainFrame.data.modemArray).subList(n - MainFrame.data.appliNbHistoric, n))
			last.add("new_" + m.fileExtension + "." + m.fileExtension);
		assertEquals(last, history());
	}

	/** The open menu opens a modem file; once closed it is in the file history, which opens it again. */
	@Test
	public void c_openFromMenuThenFromHistory() throws Exception {
		Files.copy(new File("cfg/mcv2.mc2").toPath(), new File("data/opened.mc2").toPath());
		AppRun.menu(frame, "open");
		chooseFile("opened.mc2");
		close(AppRun.window(MainFrame.data.modemWndTitleFile + "opened.mc2"));
		List<String> names = history();
		SwingUtilities.invokeLater(frame.fileMngr.fileMenu.getItem(names.indexOf("opened.mc2"))::doClick);
		close(AppRun.window(MainFrame.data.modemWndTitleFile + "opened.mc2"));
		assertEquals(names, history());
		// error path: a name that does not exist
		AppRun.menu(frame, "open");
		chooseFile("missing.mc2");
		assertEquals(ResourceBundle.getBundle("mtc." + MainFrame.data.bundleName).getString("The_file_does_not"), AppRun.dialogText());
		AppRun.click(0);
	}

	/** Save as writes the current file window into a new data file. */
	@Test
	public void e_saveAsWritesANewFile() throws Exception {
		AppRun.onEdt(() -> { frame.openFile(new File("data/opened.mc2")); return null; });
		ModemWindow w = (ModemWindow) AppRun.window(MainFrame.data.modemWndTitleFile + "opened.mc2");
		AppRun.menu(frame, "saveas");
		chooseFile("other");
		AppRun.click(0);
		AppRun.click(0);
		File f = new File("data/other.mc2");
		AppRun.waitFor(() -> f.length() > 0, 10000);
		assertTrue(inTree("other.mc2"));
		List<String> shown = values(w);
		close(w);
		AppRun.onEdt(() -> { frame.openFile(f); return null; });
		w = (ModemWindow) AppRun.window(MainFrame.data.modemWndTitleFile + "other.mc2");
		assertEquals(shown, values(w));
		close(w);
		// the tree's save as onto the same file keeps it
		String saved = Files.readString(f.toPath());
		ModemJobsTest.popup("other.mc2", "saveas");
		chooseFile("other.mc2");
		AppRun.click(0);
		assertEquals(saved, AppRun.onEdt(() -> Files.readString(f.toPath())));
	}

	/** Closing a new file never saved deletes it; closing a changed modem window asks first. */
	@Test
	public void f_closeDeletesAnUnsavedNewFileAndAsksAboutChanges() throws Exception {
		AppRun.menu(frame, "new");
		choose(MainFrame.data.modemArray[0].type, "ModemValid");
		chooseFile("unsaved");
		String name = "unsaved." + MainFrame.data.modemArray[0].fileExtension;
		WindowPattern w = AppRun.window(MainFrame.data.modemWndTitleFile + name);
		assertTrue(new File("data/" + name).exists());
		close(w);
		assertFalse(new File("data/" + name).exists());
		// a changed window: cancel keeps it, no closes it without the change
		File f = new File("data/opened.mc2");
		String kept = Files.readString(f.toPath());
		ModemWindow m = openAndChange(f);
		AppRun.menu(frame, "close");
		assertEquals(resWindow.getString("Some_changes_have_not"), AppRun.dialogText());
		AppRun.click(2);
		assertTrue(MainFrame.FindWindowInList(m.getTitle()) >= 0);
		AppRun.menu(frame, "close");
		AppRun.click(1);
		AppRun.waitFor(() -> MainFrame.FindWindowInList(m.getTitle()) < 0, 10000);
		assertEquals(kept, Files.readString(f.toPath()));
		// closing the save question with its window's close control cancels the save
		openAndChange(f);
		AppRun.menu(frame, "close");
		AppRun.click(0);
		assertEquals(resWindow.getString("Save_modem") + "opened.mc2", AppRun.dialogText());
		AppRun.onEdt(() -> {
			Window d = SwingUtilities.getWindowAncestor(AppRun.optionPane());
			d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING));
			return null;
		});
		assertEquals(resWindow.getString("done"), AppRun.dialogText());
		AppRun.click(0);
		AppRun.waitFor(() -> MainFrame.FindWindowInList(m.getTitle()) < 0, 10000);
		assertEquals(kept, Files.readString(f.toPath()));
		// yes keeps the change in the window's modem, which writes it into its file
		List<String> changed = values(openAndChange(f));
		AppRun.menu(frame, "close");
		AppRun.click(0);
		assertEquals(resWindow.getString("Save_modem") + "opened.mc2", AppRun.dialogText());
		AppRun.click(0);
		assertEquals(resWindow.getString("done"), AppRun.dialogText());
		AppRun.click(0);
		AppRun.waitFor(() -> MainFrame.FindWindowInList(m.getTitle()) < 0, 10000);
		AppRun.onEdt(() -> { frame.openFile(f); return null; });
		ModemWindow again = (ModemWindow) AppRun.window(m.getTitle());
		assertEquals(changed, values(again));
		assertFalse(kept.equals(Files.readString(f.toPath())));
		close(again);
	}

	/** Opens the modem file and changes the first list value of its window. */
	static ModemWindow openAndChange(File f) throws Exception {
		AppRun.onEdt(() -> { frame.openFile(f); return null; });
		ModemWindow w = (ModemWindow) AppRun.window(MainFrame.data.modemWndTitleFile + f.getName());
		AppRun.onEdt(() -> {
			JComboBox<?> box = (JComboBox<?>) AppRun.find(w, c -> c.getClass() == ModemWindowComboBox.class).get(0);
			box.setSelectedIndex(box.getSelectedIndex() == 0 ? 1 : 0);
			return null;
		});
		return w;
	}

	/** Print writes the window's values into tmp/tmpPrint.txt for the printer job. */
	@Test
	public void g_printWritesTheValues() throws Exception {
		AppRun.onEdt(() -> { frame.openFile(new File("data/opened.mc2")); return null; });
		ModemWindow w = (ModemWindow) AppRun.window(MainFrame.data.modemWndTitleFile + "opened.mc2");
		AppRun.menu(frame, "print");
		// without a printer the JDK says so instead of the page dialog, then of the print dialog
		AppRun.click(0);
		AppRun.click(0);
		List<String> printed = new ArrayList<>();
		for (String l : Files.readAllLines(new File("tmp/tmpPrint.txt").toPath()))
			printed.add(l.substring(l.indexOf(" .......... '") + 13, l.length() - 1));
		assertEquals(values(w), printed);
		close(w);
	}

	/** New on a port: the new menu opens the settings window of the chosen port and frees the menus. */
	@Test
	public void h_newOnAPortOpensItsSettingsWindow() throws Exception {
		AppRun.menu(frame, "new");
		choose("COM1", "PortValid");
		close(AppRun.window(MainFrame.data.portWndTitle));
	}

	/** The names of the file history menu. */
	static List<String> history() throws Exception {
		return AppRun.onEdt(() -> {
			List<String> l = new ArrayList<>();
			for (int i = 0; i < frame.fileMngr.fileMenu.getItemCount(); i++) l.add(frame.fileMngr.fileMenu.getItem(i).getText());
			return l;
		});
	}

	/** true when the tree window shows a node of that name */
	static boolean inTree(String name) throws Exception {
		WindowPattern t = AppRun.window(MainFrame.data.treeWndTitle);
		return AppRun.onEdt(() -> {
			JTree tree = (JTree) AppRun.find(t, c -> c instanceof JTree).get(0);
			for (Enumeration<?> e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration(); e.hasMoreElements();)
				if (name.equals(e.nextElement().toString())) return true;
			return false;
		});
	}

	/** Chooses the item in the combo box of the dialog desk, then clicks the button carrying the action. */
	static void choose(String item, String action) throws Exception {
		AbstractButton ok = AppRun.waitFor(() -> {
			if (!frame.dialogDesk.isVisible()) return null;
			for (Component c : AppRun.find(frame.dialogDesk.getContentPane(), c -> c instanceof AbstractButton))
				if (action.equals(((AbstractButton) c).getActionCommand())) {
					Container ask = c.getParent().getParent();
					((JComboBox<?>) AppRun.find(ask, k -> k instanceof JComboBox).get(0)).setSelectedItem(item);
					return (AbstractButton) c;
				}
			return null;
		}, 10000);
		SwingUtilities.invokeLater(ok::doClick);
	}

	/** Types the name in the shown file chooser and approves it. */
	static void chooseFile(String name) throws Exception {
		JFileChooser fc = AppRun.fileChooser(10000);
		SwingUtilities.invokeLater(() -> {
			((JTextField) AppRun.find(fc, c -> c instanceof JTextField).get(0)).setText(name);
			String ok = fc.getUI().getApproveButtonText(fc);
			((AbstractButton) AppRun.find(fc, c -> c instanceof AbstractButton && ok.equals(((AbstractButton) c).getText())).get(0)).doClick();
		});
	}

	/** Closes the window by the menu. */
	static void close(WindowPattern w) throws Exception {
		AppRun.onEdt(() -> { MainFrame.setCurrentWindow(MainFrame.FindWindowInList(w.getTitle())); return null; });
		AppRun.menu(frame, "close");
		AppRun.waitFor(() -> MainFrame.FindWindowInList(w.getTitle()) < 0, 10000);
	}

	/** The values shown by the fields of a modem window. */
	static List<String> values(ModemWindow w) throws Exception {
		return AppRun.onEdt(() -> {
			List<String> l = new ArrayList<>();
			for (ModemWindowPanel p : w.panelList)
				for (ModemWindowFieldInterface f : p.fieldList) l.add(f.getCurrentValue());
			return l;
		});
	}
}
