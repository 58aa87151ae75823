package mtc;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import window.WindowPattern;

/**
 * Test support: starts the program the way a user does (MainFrame.main from a fresh copy of appli/ in the
 * working directory), answers its dialogs, clicks its menus and catches System.exit.
 */
public class AppRun {
	/** exit code caught by the security manager, or null */
	public static volatile Integer exitCode = null;
	static Process modems = null;
	public static File modemDir = null;

	/** Thrown instead of leaving the JVM. */
	public static class Exit extends SecurityException {
		public final int code;
		Exit(int code) { super("exit " + code); this.code = code; }
	}

	/** Lays a fresh copy of appli/ into the working directory and traps System.exit. */
	public static void resetAppli() throws IOException {
		Path src = Path.of(System.getProperty("mtc.appli", "../../appli"));
		Path dst = Path.of("").toAbsolutePath();
		try (Stream<Path> s = Files.walk(dst)) {
			s.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(dst)).forEach(p -> p.toFile().delete());
		}
		try (Stream<Path> s = Files.walk(src)) {
			for (Path p : (Iterable<Path>) s::iterator) {
				Path t = dst.resolve(src.relativize(p).toString());
				if (Files.isDirectory(p)) Files.createDirectories(t);
				else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
			}
		}
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission perm) {}
			public void checkExit(int status) {
				for (StackTraceElement e : new Throwable().getStackTrace())
					if (e.getClassName().startsWith("org.apache.maven.surefire") || e.getClassName().equals("org.junit.runner.JUnitCore")) return;
				exitCode = status;
				throw new Exit(status);
			}
		});
	}

	/** Starts the stand-in modems of stubs/ on COM1 and COM2 and points the serial replacement at them. */
	public static void startModems() throws Exception {
		startModems("M433MC-V2");
	}

	/** Same, with two modems of that type; DIR/modems.log (modemDir) shows what they received and sent. */
	public static void startModems(String type) throws Exception {
		File dir = Files.createTempDirectory("mtc-modems").toFile();
		modemDir = dir;
		String stubs = System.getProperty("mtc.stubs", "../../stubs");
		ProcessBuilder pb = new ProcessBuilder("bash", stubs + "/modems.sh", dir.getPath(),
				stubs + "/../appli/cfg/advanced.xml", type);
		pb.environment().put("CP", System.getProperty("mtc.classes", "../classes"));
		pb.redirectErrorStream(true);
		modems = pb.start();
		modems.waitFor();
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				for (String pid : Files.readString(new File(dir, "modems.pid").toPath()).trim().split("\\s+"))
					ProcessHandle.of(Long.parseLong(pid)).ifPresent(ProcessHandle::destroy);
			} catch (IOException e) {
			}
		}));
		for (String com : new String[] { "COM1", "COM2" }) {
			File tty = new File(dir, "tty" + com.replace("COM", "MTC"));
			waitFor(tty::exists, 20000);
			System.setProperty("serialio." + com, tty.getPath());
		}
	}

	/** Stops the running stand-in modems and starts two of another type in their place. */
	public static void restartModems(String type) throws Exception {
		for (String pid : Files.readString(new File(modemDir, "modems.pid").toPath()).trim().split("\\s+"))
			ProcessHandle.of(Long.parseLong(pid)).ifPresent(h -> { h.destroy(); h.onExit().join(); });
		startModems(type);
	}

	/** Starts the program and answers the auto-configuration question; returns the main frame. */
	public static MainFrame start(boolean autoConfig) throws Exception {
		new Thread(() -> MainFrame.main(new String[0])).start();
		click(autoConfig ? 0 : 1);
		return waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof MainFrame && w.isShowing() && MainFrame.FindWindowInList(MainFrame.data.treeWndTitle) >= 0)
					return (MainFrame) w;
			return null;
		}, 60000);
	}

	/** From a fresh appli/, starts two stand-in modems and the program, which finds both of them. */
	public static MainFrame startConnected() throws Exception {
		resetAppli();
		startModems();
		MainFrame f = start(true);
		for (int i = 0; i < 2; i++) {
			ports.MtcPort p = MainFrame.getPortInList(i);
			waitFor(() -> p.modem != null && p.connected, 60000);
		}
		return f;
	}

	/** Waits until the value is non-null (or true). */
	public static <T> T waitFor(Callable<T> c, long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		while (true) {
			T v = onEdt(c);
			if (v != null && !Boolean.FALSE.equals(v)) return v;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
			Thread.sleep(100);
		}
	}

	public static <T> T onEdt(Callable<T> c) throws Exception {
		Object[] r = new Object[1];
		Exception[] e = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try { r[0] = c.call(); } catch (Exception x) { e[0] = x; }
		});
		if (e[0] != null) throw e[0];
		@SuppressWarnings("unchecked") T t = (T) r[0];
		return t;
	}

	/** Waits for a shown option pane and returns its message text. */
	public static String dialogText() throws Exception {
		return waitFor(() -> {
			JOptionPane p = optionPane();
			return p == null ? null : String.valueOf(p.getMessage());
		}, 30000);
	}

	static JOptionPane optionPane() {
		for (Window w : Window.getWindows())
			if (w instanceof JDialog && w.isShowing()) {
				List<Component> l = find((Container) w, c -> c instanceof JOptionPane);
				if (!l.isEmpty()) return (JOptionPane) l.get(0);
			}
		return null;
	}

	/** Clicks the n-th button of the next shown option pane (0 = yes/ok). */
	public static void click(int n) throws Exception {
		AbstractButton b = waitFor(() -> {
			JOptionPane p = optionPane();
			if (p == null) return null;
			List<Component> l = find(p, c -> c instanceof javax.swing.JButton);
			return l.size() > n ? (AbstractButton) l.get(n) : null;
		}, 30000);
		SwingUtilities.invokeLater(b::doClick);
		waitFor(() -> !b.isShowing(), 30000);
	}

	/** Clicks the menu item of the main frame that carries this action. */
	public static void menu(MainFrame f, String action) throws Exception {
		JMenuItem item = onEdt(() -> {
			JMenuBar bar = f.getJMenuBar();
			for (int i = 0; i < bar.getMenuCount(); i++) {
				JMenu m = bar.getMenu(i);
				for (int j = 0; m != null && j < m.getItemCount(); j++)
					if (m.getItem(j) != null && action.equals(m.getItem(j).getActionCommand())) return m.getItem(j);
			}
			return null;
		});
		if (item == null) throw new AssertionError("no menu item " + action);
		SwingUtilities.invokeLater(item::doClick);
	}

	/** Waits for an internal window whose title starts with the text. */
	public static WindowPattern window(String title) throws Exception {
		return waitFor(() -> {
			for (int i = 0; i < MainFrame.getWindowNb(); i++)
				if (MainFrame.getWindow(i).getTitle().startsWith(title)) return MainFrame.getWindow(i);
			return null;
		}, 30000);
	}

	/** Waits for a file chooser dialog and returns its chooser. */
	public static JFileChooser fileChooser(long ms) throws Exception {
		return waitFor(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing())
					for (Component k : find((Container) w, JFileChooser.class::isInstance))
						return (JFileChooser) k;
			return null;
		}, ms);
	}

	/** The stand-ins' log (modemDir/modems.log): what they received and sent. */
	public static String modemLog() throws IOException {
		return Files.readString(new File(modemDir, "modems.log").toPath(), StandardCharsets.ISO_8859_1);
	}

	/** The first button under c that carries the action, or null. */
	public static AbstractButton button(Container c, String action) {
		List<Component> l = find(c, k -> k instanceof AbstractButton && action.equals(((AbstractButton) k).getActionCommand()));
		return l.isEmpty() ? null : (AbstractButton) l.get(0);
	}

	/** Waits for the button under c that carries the action, then clicks it. */
	public static void press(Container c, String action) throws Exception {
		AbstractButton b = waitFor(() -> button(c, action), 10000);
		SwingUtilities.invokeLater(b::doClick);
	}

	/** All components under c that match. */
	public static List<Component> find(Container c, Predicate<Component> p) {
		List<Component> l = new ArrayList<>();
		for (Component k : c.getComponents()) {
			if (p.test(k)) l.add(k);
			if (k instanceof Container) l.addAll(find((Container) k, p));
		}
		return l;
	}
}
