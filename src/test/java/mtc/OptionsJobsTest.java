/*
 * Starts the application with its ports connected and checks language, user level, the Window menu
 * and the about box, reading menus, tool bar buttons and windows on the event thread. The tests
 * run in name order on one shared frame, and the later ones depend on the earlier: d switches to
 * French, so e and f expect French texts; f sets level basic, which g finds in configuration.xml
 * after exit. choose sets a value in the dialog desk's combo box and clicks its first
 * RadioValueButton.
 */
package mtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import window.WindowPattern;

/** Language, user level, window list, about, and the menu rules they rest on. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OptionsJobsTest {
	static MainFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		frame = AppRun.startConnected();
	}

	/** The texts of the menus of the menu bar and of their items. */
	static String menuTexts() throws Exception {
		// Builds one line per menu, as "Text:" followed by "item/actionCommand;" for each item,
		// for example "Fichier:Fermer/close;". Separators come back from getItem as null and are
		// skipped.
		return AppRun.onEdt(() -> {
			StringBuilder s = new StringBuilder();
			JMenuBar bar = frame.getJMenuBar();
			for (int i = 0; i < bar.getMenuCount(); i++) {
				JMenu m = bar.getMenu(i);
				s.append(m.getText()).append(':');
				for (int j = 0; j < m.getItemCount(); j++)
					if (m.getItem(j) != null) s.append(m.getItem(j).getText()).append('/').append(m.getItem(j).getActionCommand()).append(';');
				s.append('\n');
			}
			return s.toString();
		});
	}

	/** The items of the Window menu. */
	static List<Component> windowItems() throws Exception {
		// Every menu's popup is searched for items with action command "window", so the count can
		// be compared with the number of open windows.
		return AppRun.onEdt(() -> {
			List<Component> l = new ArrayList<>();
			JMenuBar bar = frame.getJMenuBar();
			for (int i = 0; i < bar.getMenuCount(); i++)
				l.addAll(AppRun.find(bar.getMenu(i).getPopupMenu(),
						c -> c instanceof JMenuItem && "window".equals(((JMenuItem) c).getActionCommand())));
			return l;
		});
	}

	/** The tool tips of the tool bar buttons. */
	static List<String> toolTips() throws Exception {
		return AppRun.onEdt(() -> {
			List<String> l = new ArrayList<>();
			for (Component c : MainFrame.toolBarMngr.toolBar.getComponents())
				if (c instanceof AbstractButton) l.add(((AbstractButton) c).getToolTipText());
			return l;
		});
	}

	/** Chooses a value in the combo box of the dialog desk and clicks its OK button. */
	static void choose(String value) throws Exception {
		AppRun.waitFor(() -> frame.dialogDesk.isVisible(), 10000);
		AppRun.onEdt(() -> {
			Container desk = frame.dialogDesk.getContentPane();
			JComboBox<?> box = (JComboBox<?>) AppRun.find(desk, c -> c instanceof JComboBox).get(0);
			// setSelectedItem leaves the selection unchanged when a non-editable combo box lacks
			// the value, so the assertion catches a value the desk does not offer.
			box.setSelectedItem(value);
			assertEquals(value, box.getSelectedItem());
			return null;
		});
		AbstractButton ok = AppRun.onEdt(() -> (AbstractButton) AppRun.find(frame.dialogDesk.getContentPane(),
				c -> c instanceof dialog.RadioValueButton).get(0));
		// invokeLater so the message dialog that follows the click can be read and answered by the
		// test thread.
		SwingUtilities.invokeLater(ok::doClick);
	}

	@Test
	public void a_menuIsRefusedWhileTheDialogDeskIsShown() throws Exception {
		AppRun.menu(frame, "language");
		AppRun.waitFor(() -> frame.dialogDesk.isVisible(), 10000);
		// While the dialog desk is shown, another menu command is refused with a message and the
		// desk stays open.
		AppRun.menu(frame, "about");
		assertTrue(AppRun.dialogText().startsWith("the dialog wnd shall be closed"));
		AppRun.click(0);
		assertTrue(AppRun.onEdt(() -> frame.dialogDesk.isVisible()));
		AbstractButton cancel = AppRun.onEdt(() -> (AbstractButton) AppRun.find(frame.dialogDesk.getContentPane(),
				c -> c instanceof AbstractButton && "LanguageCancel".equals(((AbstractButton) c).getActionCommand())).get(0));
		SwingUtilities.invokeLater(cancel::doClick);
		AppRun.waitFor(() -> !frame.dialogDesk.isVisible(), 10000);
		// Cancelling keeps the language en and returns the tree window as the current one.
		assertEquals("en", MainFrame.data.language);
		assertEquals(MainFrame.data.treeWndTitle, AppRun.onEdt(() -> frame.getCurrentWindow().getTitle()));
	}

	@Test
	public void b_windowMenuListsTheWindowsAndSwitches() throws Exception {
		int before = windowItems().size();
		// The Window menu has one item per open window; opening the crypt window adds one and
		// makes it current.
		assertEquals(MainFrame.getWindowNb(), before);
		AppRun.menu(frame, "crypt");
		WindowPattern crypt = AppRun.window(MainFrame.data.programCryptWndTitle);
		assertEquals(before + 1, windowItems().size());
		assertEquals(crypt, AppRun.onEdt(() -> frame.getCurrentWindow()));
		JMenuItem tree = (JMenuItem) windowItems().stream()
				.filter(c -> ((JMenuItem) c).getText().equals(MainFrame.data.treeWndTitle)).findFirst().get();
		SwingUtilities.invokeLater(tree::doClick);
		// Clicking the tree's item makes the tree window current again; closing the crypt window
		// removes its item, and FindWindowInList gives -1 for it.
		AppRun.waitFor(() -> frame.getCurrentWindow().getTitle().equals(MainFrame.data.treeWndTitle), 10000);
		AppRun.onEdt(() -> { crypt.doDefaultCloseAction(); return null; });
		AppRun.waitFor(() -> MainFrame.FindWindowInList(MainFrame.data.programCryptWndTitle) == -1, 10000);
		assertEquals(before, windowItems().size());
	}

	@Test
	public void c_aboutShowsAndCloses() throws Exception {
		AppRun.menu(frame, "about");
		// The about box is found among all windows as a showing MainFrame_AboutBox.
		Window about = AppRun.waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof MainFrame_AboutBox && w.isShowing()) return w;
			return null;
		}, 10000);
		assertEquals(MainFrame.data.aboutTitle, ((MainFrame_AboutBox) about).getTitle());
		assertFalse(AppRun.onEdt(() -> AppRun.find((Container) about,
				c -> c instanceof JLabel && MainFrame.data.aboutProduct.equals(((JLabel) c).getText())).isEmpty()));
		SwingUtilities.invokeLater(((MainFrame_AboutBox) about).okButton::doClick);
		AppRun.waitFor(() -> !about.isShowing(), 10000);
	}

	@Test
	public void d_languageTranslatesMenusAndWindows() throws Exception {
		AppRun.menu(frame, "language");
		choose("fr");
		assertTrue(AppRun.dialogText().startsWith("Your new language is 'fr'"));
		AppRun.click(0);
		// The wait requires both the new language and a listed tree window before the menus and
		// windows are read.
		AppRun.waitFor(() -> "fr".equals(MainFrame.data.language) && MainFrame.FindWindowInList(MainFrame.data.treeWndTitle) >= 0, 20000);
		String menus = menuTexts();
		assertTrue(menus, menus.startsWith("Fichier:"));
		assertTrue(menus, menus.contains("Langue/language;"));
		assertEquals("ResFra", MainFrame.data.bundleName);
		assertEquals("Configurateur de modems radio", frame.getTitle());
		assertTrue(MainFrame.FindWindowInList(MainFrame.data.connectWndTitle) >= 0);
		WindowPattern treeWnd = AppRun.window(MainFrame.data.treeWndTitle);
		String tree = AppRun.onEdt(() -> {
			JTree t = (JTree) AppRun.find(treeWnd, c -> c instanceof JTree).get(0);
			StringBuilder b = new StringBuilder();
			for (Enumeration<?> e = ((DefaultMutableTreeNode) t.getModel().getRoot()).preorderEnumeration(); e.hasMoreElements();)
				b.append(e.nextElement()).append('\n');
			return b.toString();
		});
		// The preorder walk starts with the root, the ports node, then each port followed by its
		// modem type, now in French.
		assertTrue(tree, tree.startsWith("Poste de travail\nPorts serie\nCOM1\nM433MC-V2\nCOM2\nM433MC-V2\n"));
		assertEquals("Nouveau fichier de configuration", toolTips().get(0));
		assertEquals(MainFrame.getWindowNb(), windowItems().size());
	}

	@Test
	public void e_levelMissingFileIsRefused() throws Exception {
		File basic = new File("cfg/basic.xml"), away = new File("cfg/basic.away");
		// basic.xml is moved away so the level file is missing; finally puts it back even when an
		// assertion fails. The message is in French because of test d, and the level stays
		// advanced.
		assertTrue(basic.renameTo(away));
		try {
			AppRun.menu(frame, "level");
			choose("basic");
			assertTrue(AppRun.dialogText().startsWith("Fichier de configuration pour le niveau 'basic"));
			AppRun.click(0);
		}
		finally {
			away.renameTo(basic);
		}
		assertEquals("advanced", MainFrame.data.level);
	}

	@Test
	public void f_levelBasicLoadsItsMenusAndAsksAutoConfiguration() throws Exception {
		AppRun.menu(frame, "level");
		choose("basic");
		assertTrue(AppRun.dialogText().startsWith("Votre nouveau niveau est 'basic'"));
		AppRun.click(0);
		// The second dialog asks about auto-configuration; answering with the first button starts
		// it, so the wait allows 60000 ms and both ports must then be connected.
		assertTrue(AppRun.dialogText().startsWith("Voulez-vous lancer l'auto-configuration"));
		AppRun.click(0);
		AppRun.waitFor(() -> "basic".equals(MainFrame.data.level) && MainFrame.FindWindowInList(MainFrame.data.treeWndTitle) >= 0, 60000);
		assertTrue(MainFrame.getPortInList(0).connected && MainFrame.getPortInList(1).connected);
		String menus = menuTexts();
		// The basic level's File menu starts with Close and has no program item, and the tool bar
		// has 11 buttons.
		assertTrue(menus, menus.startsWith("Fichier:Fermer/close;"));
		assertFalse(menus, menus.contains("/program;"));
		assertEquals(11, toolTips().size());
		assertEquals("Fermer la fenetre", toolTips().get(0));
		assertEquals(2, frame.getPortNb());
	}

	@Test
	public void g_exitRecordsLanguageAndLevel() throws Exception {
		AppRun.menu(frame, "exit");
		AppRun.click(0);
		// After the exit is confirmed, the wait lasts until AppRun.exitCode is set;
		// configuration.xml must then hold the language, bundle and level chosen in tests d and f.
		AppRun.waitFor(() -> AppRun.exitCode, 10000);
		String conf = Files.readString(new File("configuration.xml").toPath());
		assertTrue(conf, conf.contains("<lang>fr</lang>"));
		assertTrue(conf, conf.contains("<bundle>ResFra</bundle>"));
		assertTrue(conf, conf.contains("<level>basic</level>"));
	}
}
