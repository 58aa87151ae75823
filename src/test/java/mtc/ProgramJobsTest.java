/*
 * Tests run in name order and drive the flash programming and crypting windows of a running
 * application through its menus, then check what reached the modem on COM1 through the lines of
 * AppRun.modemLog. start builds a 512-byte flash image from two data runs and writes it as Intel
 * HEX to prog/fw.hex, together with an EEPROM file. It also works out the expected summary of each
 * non-empty 128-byte block. The tests share frame, these files and that list. Test d crypts the
 * files it then programs from, and test e checks that the choices left by d are saved on exit and
 * read back.
 */
package mtc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import window.WindowPattern;

/** Programming modem firmware (ATMEL boot loader of the stand-in) and encrypting firmware files. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProgramJobsTest {
	/**
	 * One application instance, started once by start and used by every test.
	 */
	static MainFrame frame;
	static File hex, eep;
	/** flash image of fw.hex: 32 bytes at 0x0000, 8 bytes at 0x0190, the rest 0xFF */
	static byte[] image = new byte[512];
	/** "at ADDR, sum S" of each 128-byte block of the image that is not all 0xFF */
	static List<String> blocks = new ArrayList<>();
	/** data of the one record of fw.eep, which is followed by a blank line */
	static final String EEPROM = "DEADBEEF".repeat(8);

	/**
	 * Runs once before all tests. Image, blocks and files must exist before the application
	 * starts, since tests c and d compare against them.
	 */
	@BeforeClass
	public static void start() throws Exception {
		AppRun.resetAppli();
		// Bytes that no record covers stay 0xFF, the value that decides below whether a block
		// counts as empty.
		java.util.Arrays.fill(image, (byte) 0xFF);
		byte[] r1 = new byte[32], r2 = new byte[8];
		// Byte i holds i*17 cut to 8 bits, so byte 15 is 255 and byte 16 is 272-256 = 16.
		for (int i = 0; i < 32; i++) r1[i] = image[i] = (byte) (i * 17);
		// 0x190 is 400, which lies in the block that starts at 384. Only blocks 0 and 384
		// therefore hold data.
		for (int i = 0; i < 8; i++) r2[i] = image[0x190 + i] = (byte) (0xA0 + i);
		// Four blocks, at 0, 128, 256 and 384. Only the two with data end up in blocks, in address
		// order.
		for (int b = 0; b < image.length; b += 128) {
			int sum = 0;
			boolean ff = true;
			// The & 0xFF makes each byte count as 0..255, so a fill byte adds 255 and not -1.
			for (int i = b; i < b + 128; i++) { sum += image[i] & 0xFF; ff &= image[i] == (byte) 0xFF; }
			if (!ff) blocks.add("at " + b + ", sum " + sum);
		}
		hex = new File("prog/fw.hex").getAbsoluteFile();
		// The end record :00000001FF closes the file after the two data records.
		Files.writeString(hex.toPath(), record(0, r1) + record(0x190, r2) + ":00000001FF\r\n");
		eep = new File("prog/fw.eep").getAbsoluteFile();
		// A blank line sits between the data record and the end record, so reading this file has
		// to get past an empty line.
		Files.writeString(eep.toPath(), record(0, HexFormat.of().parseHex(EEPROM)) + "\r\n:00000001FF\r\n");
		AppRun.startModems();
		frame = AppRun.start(true);
		// Waits up to 60 s for the first port in the list to report connected.
		AppRun.waitFor(() -> MainFrame.getPortInList(0) != null && MainFrame.getPortInList(0).connected, 60000);
	}

	/** An Intel HEX data record */
	static String record(int addr, byte[] data) {
		// The header is ':', the length, the 4-digit address and record type 00.
		StringBuilder s = new StringBuilder(String.format(":%02X%04X00", data.length, addr));
		// The checksum covers the length, both address bytes and the data. For record(0x190, r2)
		// it starts at 8 + 1 + 144 = 153.
		int sum = data.length + (addr >> 8) + (addr & 0xFF);
		for (byte b : data) { s.append(String.format("%02X", b & 0xFF)); sum += b & 0xFF; }
		// The checksum byte is the two's complement of the low byte of the sum. For the end
		// record, 1 gives -1 & 0xFF = FF.
		return s.append(String.format("%02X\r\n", -sum & 0xFF)).toString();
	}

	@Test
	public void a_programWithoutFlashFileShowsItsMessage() throws Exception {
		// No flash file has been chosen yet in this session, so validating must be refused.
		WindowPattern w = openFlashWindow();
		AppRun.press(w, "valid");
		assertEquals("No flash file is defined", AppRun.dialogText());
		// Closes the message dialog before cancelling the window.
		AppRun.click(0);
		AppRun.press(w, "cancel");
	}

	@Test
	public void b_imageBeyondTheMemoryFailsButTheWindowCanBeClosed() throws Exception {
		File big = new File("prog/big.hex").getAbsoluteFile();
		// A single data record whose 16 bytes run from 0x7FF8 to 0x8007, with no end record.
		Files.writeString(big.toPath(), record(0x7FF8, new byte[16]));
		WindowPattern w = openFlashWindow();
		selectType(w, "Hexa");
		AppRun.press(w, "flash");
		chooseFile(big);
		// Programming must end without the success label, and no flash block may reach the modem
		// log.
		assertEquals(List.of(), flashBlocks(program(w, false)));
	}

	@Test
	public void c_programFromHexaFilesSendsTheImage() throws Exception {
		WindowPattern w = openFlashWindow();
		selectType(w, "Hexa");
		AppRun.press(w, "flash");
		chooseFile(hex);
		AppRun.press(w, "eeprom");
		chooseFile(eep);
		// The flash and EEPROM files are chosen, and programming must succeed.
		List<String> log = program(w, true);
		assertEquals(blocks, flashBlocks(log));
		// The modem must get ATW followed by the EEPROM record. Its ':20000000' prefix is the
		// record header for 32 bytes at address 0, the same as record(0, ...) builds.
		assertTrue(log.toString(), log.stream().anyMatch(l -> l.startsWith("COM1 < ATW:20000000" + EEPROM)));
		// ATF must be sent as a line of its own.
		assertTrue(log.toString(), log.stream().anyMatch(l -> l.equals("COM1 < ATF")));
	}

	@Test
	public void d_cryptThenProgramFromCryptedFilesSendsTheSameImage() throws Exception {
		AppRun.menu(frame, "crypt");
		WindowPattern c = AppRun.window(MainFrame.data.programCryptWndTitle);
		AppRun.press(c, "flash");
		chooseFile(hex);
		AppRun.press(c, "eeprom");
		chooseFile(eep);
		AppRun.press(c, "crypt");
		// One dialog per file, flash first and then EEPROM. Each is confirmed with the first
		// button.
		assertEquals("File 'fw.hex' crypted into 'fw.afc'", AppRun.dialogText());
		AppRun.click(0);
		assertEquals("File 'fw.eep' crypted into 'fw.aec'", AppRun.dialogText());
		AppRun.click(0);
		// each record: length, address high, address low, data; the end record gives 00 00 00
		ByteArrayOutputStream afc = new ByteArrayOutputStream();
		afc.write(new byte[] { 32, 0, 0 });
		afc.write(image, 0, 32);
		// The address 0x0190 is split into high byte 1 and low byte 0x90.
		afc.write(new byte[] { 8, 1, (byte) 0x90 });
		afc.write(image, 0x190, 8);
		afc.write(new byte[3]);
		File afcFile = new File("prog/fw.afc").getAbsoluteFile(), aecFile = new File("prog/fw.aec").getAbsoluteFile();
		// Only the flash output is compared byte for byte. The EEPROM output is checked through
		// programming below.
		assertArrayEquals(afc.toByteArray(), Files.readAllBytes(afcFile.toPath()));

		WindowPattern w = openFlashWindow();
		// The crypted files are programmed with the OneRF type chosen in the type box.
		selectType(w, "OneRF");
		AppRun.press(w, "flash");
		chooseFile(afcFile);
		AppRun.press(w, "eeprom");
		chooseFile(aecFile);
		List<String> log = program(w, true);
		// Crypting must keep the image: the same blocks with the same sums as programming from the
		// hex file.
		assertEquals(blocks, flashBlocks(log));
		assertTrue(log.toString(), log.stream().anyMatch(l -> l.startsWith("COM1 < ATW:20000000" + EEPROM)));
	}

	@Test
	public void e_exitKeepsTheProgrammingChoicesForTheNextSession() throws Exception {
		// Exit asks first. The first button confirms, then the test waits up to 10 s for an exit
		// code.
		AppRun.menu(frame, "exit");
		AppRun.click(0);
		AppRun.waitFor(() -> AppRun.exitCode, 10000);
		String xml = Files.readString(new File("tmp/program.xml").toPath());
		// The choices left by test d must be saved: crypted files and the modem type.
		assertTrue(xml, xml.contains("<file_type>crypted</file_type>") && xml.contains("<modem_type>M433MC-V2</modem_type>"));
		// pos is the index of the current file-type choice. The saved files are expected at that
		// index.
		int n = MainFrame.data.modemArray.length, pos = MainFrame.currentChoiceOfFileType;
		// The static file arrays and the crypted flag are cleared, so that only
		// getPreviousProgramData can restore them.
		MainFrame.flashHexaFiles = new File[n];
		MainFrame.flashCryptedFiles = new File[n];
		MainFrame.eepromHexaFiles = new File[n];
		MainFrame.eepromCryptedFiles = new File[n];
		MainFrame.isCurrentFileTypeCrypted = false;
		frame.getPreviousProgramData();
		assertTrue(MainFrame.isCurrentFileTypeCrypted);
		assertEquals(hex, MainFrame.flashHexaFiles[pos]);
		assertEquals(eep, MainFrame.eepromHexaFiles[pos]);
		assertEquals(new File("prog/fw.afc").getAbsoluteFile(), MainFrame.flashCryptedFiles[pos]);
	}

	static WindowPattern openFlashWindow() throws Exception {
		AppRun.menu(frame, "program");
		return AppRun.window(MainFrame.data.programFlashWndTitle);
	}

	/**
	 * Start, then "done" in the switch window; waits until the status window can be closed, checks whether it
	 * tells of success, closes it and returns the new lines of the stand-in log.
	 */
	static List<String> program(WindowPattern w, boolean success) throws Exception {
		// The log length is noted first, so that only lines written by this run are returned.
		int before = log().size();
		AppRun.press(w, "program");
		// The switch window for COM1 comes up after 'program', and its 'switch off' button lets
		// programming go on.
		AppRun.press(AppRun.window(MainFrame.data.programSwitchWndTitle + " COM1"), "switch off");
		WindowPattern s = AppRun.window(MainFrame.data.programStatusWndTitle);
		// The close button may appear late. It only becomes enabled once programming has ended,
		// which may take up to 60 s.
		AbstractButton close = AppRun.waitFor(() -> AppRun.button(s, "close"), 10000);
		AppRun.waitFor(close::isEnabled, 60000);
		// The success label is looked for on the event thread. Its presence must equal the
		// expected result.
		assertEquals(success, AppRun.onEdt(() -> !AppRun.find(s, c -> c instanceof JLabel && "programming succeeded".equals(((JLabel) c).getText())).isEmpty()));
		AppRun.press(s, "close");
		List<String> l = log();
		return l.subList(before, l.size());
	}

	static List<String> log() throws Exception {
		return AppRun.modemLog().lines().toList();
	}

	/**
	 * Keeps the 'at ADDR, sum S' text of each flash-block line, in log order, so it can be
	 * compared with blocks.
	 */
	static List<String> flashBlocks(List<String> log) {
		List<String> l = new ArrayList<>();
		Pattern p = Pattern.compile("COM1 < flash block of 128 bytes (.*)");
		for (String s : log) {
			Matcher m = p.matcher(s);
			if (m.matches()) l.add(m.group(1));
		}
		return l;
	}

	static void selectType(WindowPattern w, String type) throws Exception {
		AppRun.onEdt(() -> {
			// The file-type box is the combo whose first item is OneRF. Any other combo is left as
			// it is.
			for (Component k : AppRun.find(w, k -> k instanceof JComboBox))
				if (((JComboBox<?>) k).getItemAt(0).equals("OneRF")) ((JComboBox<?>) k).setSelectedItem(type);
			return null;
		});
	}

	/** Picks the file in the file chooser that is shown. */
	static void chooseFile(File f) throws Exception {
		// Waits up to 30 s for a file chooser to be shown.
		JFileChooser fc = AppRun.fileChooser(30000);
		// Selecting and approving are queued on the event thread. The test thread then waits until
		// the chooser is hidden, so the next press does not meet it still open.
		SwingUtilities.invokeLater(() -> {
			fc.setSelectedFile(f);
			fc.approveSelection();
		});
		AppRun.waitFor(() -> !fc.isShowing(), 10000);
	}
}
