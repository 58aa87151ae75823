package mtc;
// TEMPORARY SKELETON (declarations only) so that the tree compiles; replaced by the real MainFrame.
public class MainFrame extends javax.swing.JFrame
        implements java.awt.event.ActionListener, AfterConfigureInterface {
  public static configure.ConfigData data;            public static configure.PreviousConfig prev;
  public static org.xml.sax.XMLReader parser;         public static toolbar.ToolBarManager toolBarMngr;
  public static window.WindowPattern[] windowList;
  public static java.io.File[] flashHexaFiles, flashCryptedFiles, eepromHexaFiles, eepromCryptedFiles;
  public static boolean isCurrentFileTypeCrypted;     public static String typeModemToProgram = null;
  public static int currentChoiceOfComPort = -1;      public static int currentChoiceOfFileType = -1;
  public static boolean securedChoice;                public static String securedBit = null;
  public static String currentPortInTree, currentModemTypeInTree, currentDescrInTree;
  public window.WindowPattern dialogDesk;             public javax.swing.JDesktopPane windowDesk;
  public ConfigProgressBar bar;                       public FileMngr fileMngr;
  public static void writeInLog(String s) {}          public static int FindValue(String v, String[] a) { return -1; }
  public static java.awt.Color toColor(String c, String sysKey) { return null; }   public static void buildConnectInfo() {}
  public static String translation(byte b) { return null; }   public static java.awt.Cursor getAppliCursor() { return null; }
  public static int getWindowNb() { return 0; }                    public static window.WindowPattern getWindow(int i) { return null; }
  public static int FindWindowInList(String title) { return -1; }   public static void setCurrentWindow(int i) {}
  public static ports.MtcPort getPortInList(int i) { return null; }   public static ports.MtcPort FindPortInList(String name) { return null; }
  public static void KeepPortList() {}                  public static boolean FindPortInOldList(String name) { return false; }
  public static void setInterruptConfig(boolean b) {}   public static boolean getInterruptConfig() { return false; }
  public static void setPeerDialog(String p1, String p2, boolean ok) {}
  public static boolean isPeerDialogConfigured(String p1, String p2) { return false; }
  public static void invalidatePortForPeerDialog(String port) {}
  public static void setNetworkDialog(String p1, String p2, boolean ok) {}
  public static boolean isNetworkDialogConfigured(String p1, String p2) { return false; }
  public static void invalidatePortForNetworkDialog(String port) {}
  public int getPortNb() { return 0; }  public void clearPortList() {}  public void portCreate(String port) {}
  public void findConnectedModem(boolean doAutoConfig) throws errors.ErrModem { if (doAutoConfig) throw new errors.ErrModem(); }
  public void initProgressBar() {}  public void postConfigure(ConfigProgressBar b) {}
  public void putInWindowList(window.WindowPattern w) {}  public void removeWindow(window.WindowPattern w) {}
  public window.WindowPattern getCurrentWindow() { return null; }
  public void setAppliCursor(java.awt.Cursor c) {}  public void setAppliCursor(java.awt.Cursor c, java.awt.Component who) {}
  public void updateTree(String parent, TreeNode n) {}  public void removeFromTree(String node, String parent) {}
  public void removeSetFromTree(String prefix) {}  public void removeSetFromTree(String prefix, String port) {}
  public void closeWindowsForCom(String port) {}  public void openPortWindow(String port) {}
  public void openTerminalConfigWindow(String port) {}  public void openFile(java.io.File f) {}
  public void modemCreate(java.io.File f, String type, boolean putInTree) {}  public void getPreviousProgramData() {}
  public void translate(String language) {}  public void changeLevel(String level) {}
  public void fileNew_actionPerformed() {}  public void fileOpen_actionPerformed() {}  public void portSettings_actionPerformed() {}
  public void modemConfiguration_actionPerformed() {}  public void toolsTerminal_actionPerformed() {}
  public void terminalConfiguration_actionPerformed() {}
  public void scan_actionPerformed() {}
  public void toolsPeerToPeer_actionPerformed() {}  public void toolsNetwork_actionPerformed() {}
  public void peerDialog_actionPerformed() {}  public void networkDialog_actionPerformed() {}  public void progFlash_actionPerformed() {}
  public void actionPerformed(java.awt.event.ActionEvent e) {}  public static void main(String[] args) {}
}
