/*
 * Runs against two test modems, with the program started without auto-configuration, so no port
 * has a modem until a test detects one. Tests run in name order. b relies on COM1 having no modem
 * yet. c replaces the modems, so it runs last.
 */
package mtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import ports.MtcPort;

/**
 * PC port settings and auto-detection of one port (for a stand-in of each modem type), from a start
 * without auto-configuration; the refused assign on a port without modem.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DetectTypesTest {
	static MainFrame frame;

	@BeforeClass
	public static void start() throws Exception {
		AppRun.resetAppli();
		AppRun.startModems();
		frame = AppRun.start(false);
		// Shares the frame with ModemJobsTest, whose choose, popup and row helpers this test
		// calls.
		ModemJobsTest.frame = frame;
	}

	@Test
	public void a_portSettingsApplyToThePort() throws Exception {
		AppRun.menu(frame, "portsettings");
		ModemJobsTest.choose(frame.dialogDesk, "COM2");
		AppRun.press(frame.dialogDesk, "OK");
		window.WindowPattern w = AppRun.window(MainFrame.data.portWndTitle + "COM2");
		ModemJobsTest.choose(w, "19200");
		AppRun.press(w, "PortApply");
		AppRun.click(0);
		MtcPort p = MainFrame.FindPortInList("COM2");
		AppRun.waitFor(() -> p.getDataFromKeyword("- bit rate -").equals("19200"), 10000);
		// The stored bit rate is checked only once the port shows 19200, so a late apply does not
		// fail the assertion.
		assertEquals(8, p.port.getConfig().getBitRate());
	}

	@Test
	public void b_assignOnAPortWithoutModemIsRefused() throws Exception {
		ModemJobsTest.popup("COM1", "assign");
		String text = AppRun.dialogText();
		AppRun.click(0);
		assertEquals(java.util.ResourceBundle.getBundle("mtc." + MainFrame.data.bundleName).getString("Can_not_assign_a_file"), text);
	}

	@Test
	public void c_autodetectFindsEveryModemType() throws Exception {
		MtcPort p = MainFrame.FindPortInList("COM1");
		for (int i = 0; i < MainFrame.data.modemArray.length; i++) {
			String type = MainFrame.data.modemArray[i].type;
			// Both modems are replaced by this type before detection; even indexes use the tree
			// popup and odd ones the menu, e.g. i=0 popup, i=1 menu, i=2 popup.
			AppRun.restartModems(type);
			// through the tree and through the auto-configuration panel in turn
			if (i % 2 == 0)
				ModemJobsTest.popup("COM1", "autodetect");
			else {
				AppRun.menu(frame, "autoconfigall");
				ModemJobsTest.choose(frame.dialogDesk, "COM1");
				AppRun.press(frame.dialogDesk, "OK");
			}
			AppRun.click(0);
			// Waiting until no progress bar is left keeps the next restart from replacing the
			// modems in the middle of a configuration.
			AppRun.waitFor(() -> p.modem != null && ModemJobsTest.row(type) != null
					&& AppRun.find(frame, c -> c instanceof ConfigProgressBar).isEmpty(), 60000);
			assertEquals(type, p.modem.getType());
			assertTrue(type, p.connected);
		}
	}
}
