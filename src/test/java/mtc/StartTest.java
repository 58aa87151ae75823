/*
 * Starts the application with no modem and checks the desktop it builds: menus, tool bar,
 * connection window, two closed ports and the context menu of the ports group in the tree. It then
 * exits, first declining the question and then confirming it, and checks that configuration.xml
 * holds the level and COM1. The frame is handed to ModemJobsTest, whose mouse helper this test
 * uses.
 */
package mtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Start-up with no modem, and exit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest {
	static MainFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		AppRun.resetAppli();
		frame = AppRun.start(false);
		// ModemJobsTest.mouse works on ModemJobsTest.frame, so that field must point at this
		// frame.
		ModemJobsTest.frame = frame;
	}

	@Test
	public void a_startBuildsTheDesktop() throws Exception {
		assertTrue(frame.getJMenuBar().getMenuCount() > 3);
		assertNotNull(MainFrame.toolBarMngr);
		assertTrue(MainFrame.FindWindowInList(MainFrame.data.connectWndTitle) >= 0);
		// Two ports are listed, and with no modem none of them is connected.
		assertEquals(2, frame.getPortNb());
		for (int i = 0; i < frame.getPortNb(); i++)
			assertFalse(MainFrame.getPortInList(i).connected);
		// no port opens, and the tree is still built whole: a right press on its ports group shows its menu
		assertFalse(Files.readString(new File("tmp/mtc.log").toPath()).contains("error in OpenElemTree::jbInit"));
		ModemJobsTest.mouse(MainFrame.data.treeWndPortName, 0);
		// The popup counts as shown once the menu selection path starts with it. Waits up to 10 s.
		JPopupMenu menu = AppRun.waitFor(() -> {
			MenuElement[] shown = MenuSelectionManager.defaultManager().getSelectedPath();
			return shown.length > 0 ? (JPopupMenu) shown[0] : null;
		}, 10000);
		assertEquals("autoconfigall", ((JMenuItem) menu.getComponent(0)).getActionCommand());
		// Clears the popup, so that no open menu is left for the exit test.
		AppRun.onEdt(() -> { MenuSelectionManager.defaultManager().clearSelectedPath(); return null; });
	}

	@Test
	public void b_exitAsksThenSavesTheSession() throws Exception {
		AppRun.menu(frame, "exit");
		// The second button declines, so no exit code may be set.
		AppRun.click(1);
		assertEquals(null, AppRun.exitCode);
		AppRun.menu(frame, "exit");
		AppRun.click(0);
		AppRun.waitFor(() -> AppRun.exitCode, 10000);
		assertEquals(Integer.valueOf(0), AppRun.exitCode);
		// The session is saved to configuration.xml, with the current level and the port COM1.
		String conf = Files.readString(new File("configuration.xml").toPath());
		assertTrue(conf, conf.contains("<level>" + MainFrame.data.level + "</level>"));
		assertTrue(conf, conf.contains("COM1"));
	}
}
