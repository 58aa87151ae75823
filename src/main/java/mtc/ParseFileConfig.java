/*
 * Reads the application's XML configuration through SAX callbacks into the shared MainFrame.data
 * object, then trims and checks what it read. startElement and endElement keep two structures in
 * step: path, the stack of open element names with pathLoc as the current depth, and the
 * processingLabel/processingIndic table, which counts same-named siblings at each nesting slot.
 * characters uses the depth, the path and those counters to pick the field or array slot for each
 * text value. endElement trims the 100-entry arrays and checks closed sections, and endDocument
 * checks cross-references; failures show a dialog and exit.
 */
package mtc;

import configure.ConfigAutoConfig;
import configure.ConfigDataPanel;
import configure.ConfigFileProgram;
import configure.ConfigLevel;
import configure.ConfigMenu;
import configure.ConfigMicroProgram;
import configure.ConfigModem;
import configure.ConfigPanel;
import configure.ConfigPort;
import configure.ConfigTool;
import configure.StringWithKey;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * An instance serves one parse at a time: all position state sits in instance fields that only
 * startDocument resets, and results go straight into the static MainFrame.data. Failed checks end
 * the process with a status that tells the kind of problem: 1 for a missing modem entry, 2 for a
 * bad baud rate, parity or fuse byte, 3 for a broken cross-reference or file extension, 4 for a
 * zero buffer size or bad data type, 5 for a panel line without type or value, and 6 for an
 * over-long init string or an empty auto-configuration list.
 */
public class ParseFileConfig implements ContentHandler {

  /**
   * Message texts for error dialogs, loaded once in the constructor from the bundle named by
   * MainFrame.data.bundleName at that moment; a bundle name read during this parse does not change
   * it.
   */
  private ResourceBundle res;

  final int LENGTH = 100;
  /**
   * Capacity of path: the deepest element may sit at depth DEPTH-1, that is 19 below the root.
   */
  final int DEPTH = 20;

  /**
   * Marks an unused slot in processingLabel and path; every comparison uses equals, so any empty
   * string counts as unused.
   */
  static final String nullString = ""; 
  /**
   * Name of the element held at each nesting slot; slot 0 is the root and a child's slot always
   * lies above its parent's. Slots above processingEnd are kept empty so that findBefore skips
   * them.
   */
  String[] processingLabel; 
  /**
   * For each slot, how many elements with that name have opened under the current parent: 1 for
   * the first, 2 for the next sibling and so on. Handlers subtract 1 from it to get a 0-based
   * array index.
   */
  int[] processingIndic;
  /**
   * Slot of the element most recently opened or closed with children; after a leaf closes it still
   * points at that leaf, which is why characters can read the leaf name from here.
   */
  int processingCur;
  /**
   * Highest slot in use; new first children take the slot just above it.
   */
  int processingEnd;
  /**
   * Names of the open elements from the root down, so path[pathLoc] is the innermost one and
   * path[pathLoc-1] its parent.
   */
  String[] path;
  /**
   * Depth of the innermost open element, 0 for the root.
   */
  int pathLoc;
  /**
   * True from an element's start until the next start or end; startElement reads it to tell a
   * first child from a later sibling, and endElement to tell a leaf from an element whose children
   * have already closed.
   */
  boolean isOpen;
  /**
   * Whether localized text of the element most recently started may be stored; characters checks
   * it only for language-dependent fields.
   */
  boolean langChoice = true;
  /**
   * Number of distinct languages placed in languageArray, which is also the index the next new
   * language goes to.
   */
  int nbLanguages = 0;

  /**
   * Allocates a 120-slot label table and a DEPTH-entry path; their entries stay null until
   * startDocument fills them, so a parse must begin with that callback before any element arrives.
   */
  public ParseFileConfig() {

    processingLabel = new String[120]; 
    processingIndic = new int[120];
    path = new String[DEPTH];
    // The bundle base name is the package prefix plus the configured name, e.g. a bundleName of
    // "Res" loads "mtc.Res"; a missing bundle makes getBundle throw MissingResourceException and
    // construction fails.
    res = ResourceBundle.getBundle("mtc." + MainFrame.data.bundleName);
  }

  
  /**
   * Returns the lower-cased text after the last dot, or null when there is no dot, the dot is the
   * first character, or nothing follows it. Example: "cfg/Modem.XML" gives "xml", while ".cfg" and
   * "modem." both give null.
   */
  private String getExtension(String s) {
    String ext = null;
    int i = s.lastIndexOf('.');
    if (i > 0 && i < s.length() - 1) {
      ext = s.substring(i + 1).toLowerCase();
    }
    return ext;
  }

  // to put language in languageArray
  private void stoLanguage(String val) {
    // A result of -1 from FindValue means val is not yet in languageArray, which this test relies
    // on to keep each language once.
    int resu = MainFrame.FindValue(val, MainFrame.data.languageArray);
    // Empty lang values are never recorded; each new one goes at index nbLanguages, so
    // languageArray needs room for every distinct language until endDocument cuts it to size.
    if (resu == -1 && !nullString.equals(val)) {
      MainFrame.data.languageArray[nbLanguages] = val;
      nbLanguages++;
    }
  }

  /**
   * Clears all 120 label slots with their counters, the whole path and isOpen, so one instance can
   * run several parses; langChoice and nbLanguages keep their values from before.
   */
  public void startDocument() throws SAXException {
    
    processingCur = 0;
    processingEnd = 0;
    for (int i = 0; i < 120; i++) {
      processingLabel[i] = nullString;
      processingIndic[i] = 0;
    }
    pathLoc = 0;
    for (int i = 0; i < DEPTH; i++) {
      path[i] = nullString;
    }
    isOpen = false;
  }

  /**
   * Runs after every endElement has trimmed its arrays, so the micro, file-program and modem
   * arrays compared here hold only their used prefix.
   */
  public void endDocument() throws SAXException {

    // ajusts languageArray to good size
    String[] array = new String[nbLanguages];
    // Copies the first nbLanguages entries into an exactly sized array, e.g. two languages found
    // give a two-element languageArray and the unused tail is dropped.
    for (int i = 0; i < nbLanguages; i++) {
      array[i] = MainFrame.data.languageArray[i];
    }
    MainFrame.data.languageArray = array;

    // check if the data in records are in config files
    for (int micro = 0; micro < MainFrame.data.configMicroProgram.length; micro++) {
      // Each micro's manufacturer must equal, exactly and with case, the name of one
      // configFileProgram entry read from program/file_type.
      String manu = MainFrame.data.configMicroProgram[micro].manufacturer;
      boolean found = false;
      for (int file = 0; file < MainFrame.data.configFileProgram.length; file++) {
        if (MainFrame.data.configFileProgram[file].name.equals(manu)) {
          found = true;
          break;
        }
      }
      // The first manufacturer without a match is logged, shown in a one-button error dialog and
      // ends the process with status 3; later micros are not checked.
      if (found == false) {
        String msgE = res.getString("Manufacturer__") + manu + res.getString("_not_found") + res.getString("in_configuration_file");
        MainFrame.writeInLog(msgE);
        String[] options = new String[1];
        // Every error dialog in this class uses entry 0 of dialogWndAnswerValid as its single
        // button label, a value characters may have taken from windows/dialog/answer_valid.
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msgE, res.getString("CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
            options, options[0]);
        System.exit(3);
      }
    }
    // Second check: modems refer to micros by name, and each named micro must exist.
    for (int modem = 0; modem < MainFrame.data.modemArray.length; modem++) {
      String microName = MainFrame.data.modemArray[modem].micro;
      // A modem with an empty micro name is skipped, so modems without programming data pass.
      if (!microName.equals("")) {
        boolean found = false;
        for (int micro = 0; micro < MainFrame.data.configMicroProgram.length; micro++) {
          if (MainFrame.data.configMicroProgram[micro].name.equals(microName)) {
            found = true;
            break;
          }
        }
        if (found == false) {
          String msgE = res.getString("Micro__") + microName + res.getString("_not_found") + 
              res.getString("in_configuration_file");
          MainFrame.writeInLog(msgE);
          String[] options = new String [1];
          options [0]= MainFrame.data.dialogWndAnswerValid [0];
          JOptionPane.showOptionDialog(null,msgE, res.getString("PROGRAMMATION"), 
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, 
              null,options,options [0]);
          // A missing micro ends the process with the same status 3 as a missing manufacturer.
          System.exit(3);
        }
      }
    }
  }

  /**
   * Looks for an earlier sibling with the same name so its slot and counter can be reused. The
   * scan starts at the top slot and moves down, returning the first slot labelled localName, or -1
   * if it first meets the slot labelled with the parent's name or runs out. Example: slots
   * [configuration, modems, modem] and another modem under modems return 2.
   */
  private int findBefore(String localName, String path) {
    int returnVal = -1;
    // Scanning from the last array index instead of processingEnd is harmless because slots above
    // processingEnd hold empty strings.
    for (int i = processingLabel.length - 1; i >= 0; i--) {
      if (processingLabel[i].equals(localName)) {
        returnVal = i;
        break;
      }
      // Reaching the parent's slot ends the search, so a name used under a different parent higher
      // up the table is not mistaken for a sibling.
      if (processingLabel[i].equals(path)) {
        break;
      }
    }

    return returnVal;
  }

  /**
   * Records the new element in path and the label table, then sets langChoice from its attributes.
   * Three cases arise: the root, a first child that takes a fresh slot, and a later sibling that
   * reuses the slot of a same-named earlier sibling when findBefore finds one.
   */
  public void startElement(String namespace, String localName, String qualifiedName,
                           Attributes attr) throws SAXException {

    // put new element in processingLabel 
    if (path[pathLoc].equals("")) {
      // Only the root meets an empty path[pathLoc], since startDocument cleared the path and left
      // pathLoc at 0; the root takes slot 0 with counter 1.
      path[pathLoc] = localName;
      processingLabel[processingCur] = localName;
      processingIndic[processingCur]++;
    }
    else {
      if (isOpen) {
        // isOpen still true means the parent has just started, so this is its first child: it
        // takes the slot above the highest used one, whose counter was cleared to 0 and now
        // becomes 1.
        processingEnd++;
        processingCur = processingEnd;
        processingLabel[processingCur] = localName;
        processingIndic[processingCur]++;
        pathLoc++;
        path[pathLoc] = localName;
      }
      else {
        // isOpen false means a sibling has just closed and been popped, so path[pathLoc] now names
        // the parent, which bounds the search.
        int retIndic = findBefore(localName,path[pathLoc]);
        if (retIndic != -1) {
          // Same-named sibling found: its counter goes up, e.g. a third modem under modems turns
          // counter 2 into 3, and handlers then store into index 2.
          processingCur = retIndic;
          processingIndic[processingCur]++;
          pathLoc++;
          path[pathLoc] = localName;
        }
        else {
          // First element of this name under the parent after other children: a new slot above
          // processingEnd with counter 1.
          processingEnd++;
          processingCur = processingEnd;
          processingLabel[processingCur] = localName;
          processingIndic[processingCur]++;
          pathLoc++;
          path[pathLoc] = localName;
        }
      }
    }

    // check language
    if(attr == null) {
      // Without attributes an element counts as language-neutral, so its localized text is stored
      // whatever the selected language.
      langChoice = true;
    }
    else {
      // No attributes gives the same language-neutral result.
      if(attr.getLength() == 0) {
        langChoice = true;
      }
      else if ((attr.getLength() == 1)) {
        // Only a single attribute named lang is read; its value joins the language list, and
        // langChoice stays true only when it equals MainFrame.data.language. Example: lang="fr"
        // while "en" is selected leaves langChoice false, so that element's localized text is
        // skipped.
        if (attr.getLocalName(0).equals("lang")) {
          stoLanguage(attr.getValue(0));
          // The comparison is exact, so a differing case or stray space in the lang value also
          // excludes the text.
          if (!attr.getValue(0).equals(MainFrame.data.language)) langChoice = false;
          else langChoice = true;
        }
        else {
          // Any other single attribute is logged and the element is treated as language-neutral.
          langChoice = true;
          MainFrame.writeInLog("attr '" + attr.getLocalName(0) + "' not recognized");
        }
      }
      else {
        // Two or more attributes are not examined, and the element is treated as language-neutral,
        // even if one of them is lang.
        langChoice = true;
      }
    }
    // Flags that an element has just opened: a following start will treat its element as this
    // one's first child, and a following end will treat this element as a leaf.
    if (isOpen == false) isOpen = true;
  }


  /** Trims the arrays filled while parsing to their used length and checks the values read */
  public void endElement (     String namespaceURI, 
    String localName, 
    String qName) throws SAXException {
    // path and pathLoc still describe the closing element here and are popped only at the end, so
    // each branch keys on the depth and names of the element being closed. At depth 1 a whole list
    // under configuration has just been read.
    if (pathLoc==1 && path[0].equals("configuration")) {
      if (path[1].equals("menus")) {
        int i;
        // Trimming pattern used throughout: count down from 100 to just past the last non-null
        // entry and copy that prefix, e.g. entries 0 to 2 filled give length 3 and none filled
        // gives length 0. Nulls between filled entries stay, and the array must still hold at
        // least 100 entries.
        for (i=100;i>0 && MainFrame.data.menuArray[i-1]==null;i--)
          ;// nothing
        ConfigMenu[] localArray = new ConfigMenu[i];
        for (int j=0;j<i;j++)
          localArray[j] = MainFrame.data.menuArray[j];
        MainFrame.data.menuArray = localArray;
      } else if (path[1].equals("toolbar")) {
        int i;
        for (i=100;i>0 && MainFrame.data.toolArray[i-1]==null;i--)
          ;// nothing
        ConfigTool[] localArray = new ConfigTool[i];
        for (int j=0;j<i;j++)
          localArray[j] = MainFrame.data.toolArray[j];
        MainFrame.data.toolArray = localArray;
      } else if (path[1].equals("modems")) {
        int i;
        for (i=100;i>0 && MainFrame.data.modemArray[i-1]==null;i--)
          ;// nothing
        ConfigModem[] localArray = new ConfigModem[i];
        for (int j=0;j<i;j++)
          localArray[j] = MainFrame.data.modemArray[j];
        MainFrame.data.modemArray = localArray;
      } else if (path[1].equals("ports")) {
        int i;
        for (i=100;i>0 && MainFrame.data.portArray[i-1]==null;i--)
          ;// nothing
        ConfigPort[] localArray = new ConfigPort[i];
        int j;
        for (j=0;j<i;j++) {
          localArray[j] = MainFrame.data.portArray[j];
        }
        MainFrame.data.portArray = localArray;

        // portName is counted on its own, so portArray and portName may end with different
        // lengths.
        for (i=100;i>0 && MainFrame.data.portName[i-1]==null;i--)
          ;// nothing
        String[] localNameArray = new String[i];
        for (j=0;j<i;j++)
          localNameArray[j] = MainFrame.data.portName[j];
        MainFrame.data.portName = localNameArray;
      } else if (path[1].equals("exit")) {
        int i;
        // The length comes from exitCodeArray alone and exitMeaningArray is cut to match it,
        // keeping each code at the same index as its meaning.
        for (i=100;i>0 && MainFrame.data.exitCodeArray[i-1]==null;i--)
          ;// nothing
        String[] localCodeArray = new String[i];
        String[] localMeaningArray = new String[i];
        for (int j=0;j<i;j++) {
          localCodeArray[j] = MainFrame.data.exitCodeArray[j];
          localMeaningArray[j] = MainFrame.data.exitMeaningArray[j];
        }
        MainFrame.data.exitCodeArray = localCodeArray;
        MainFrame.data.exitMeaningArray = localMeaningArray;
      }
    } else if (pathLoc==2 && path[0].equals("configuration")) {
      // Checking when the section closes means nb_char_per_line may appear before or after the
      // init strings inside it.
      if (path[1].equals("windows") && path[2].equals("peer_to_peer")) {
          // Each init string must fit on one display line, e.g. with 40 characters per line a
          // 41-character receive string ends the process with status 6.
          int nb = MainFrame.data.peerWndNbCharPerLine;
          if (MainFrame.data.peerWndReceiveInit.length()>nb) {
            String msg = res.getString("Receive_init_string");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            // Status 6 is shared by the init-string length checks and the empty auto-configuration
            // lists.
            System.exit(6);
          }
          if (MainFrame.data.peerWndSendInit.length()>nb) {
            String msg = res.getString("Send_init_string_too");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(6);
          }
      } else if (path[1].equals("windows") && path[2].equals("network_dialog")) {
          // Same line-length rule for the network dialog's init strings.
          int nb = MainFrame.data.networkWndNbCharPerLine;
          if (MainFrame.data.networkWndReceiveInit.length()>nb) {
            String msg = res.getString("Receive_init_string");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(6);
          }
          if (MainFrame.data.networkWndSendInit.length()>nb) {
            String msg = res.getString("Send_init_string_too");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(6);
          }
      } else if (path[1].equals("windows") && path[2].equals("terminal_dialog")) {
          // Same line-length rule for the terminal dialog's init strings.
          int nb = MainFrame.data.termDlgWndNbCharPerLine;
          if (MainFrame.data.termDlgWndReceiveInit.length()>nb) {
            String msg = res.getString("Receive_init_string");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(6);
          }
          if (MainFrame.data.termDlgWndSendInit.length()>nb) {
            String msg = res.getString("Send_init_string_too");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(6);
          }
      } else if (path[1].equals("menus") && path[2].equals("menu")) {
          // Finds the closing menu's slot by scanning down from the current slot past any of its
          // child slots; that slot's counter is the menu's 1-based position in menuArray.
          int i = processingCur;
          while (i>=0 && !processingLabel[i].equals("menu"))
            i--;
          int menuIndic = processingIndic[i];
          // submenuArray exists only if characters read at least one submenu for this menu; menus
          // without submenus keep null.
          if (MainFrame.data.menuArray[menuIndic-1].submenuArray!=null) {
            for (i=100;i>0 && MainFrame.data.menuArray[menuIndic-1].submenuArray[i-1]==null;i--)
              ;// nothing
            ConfigMenu[] localArray = new ConfigMenu[i];
            for (int j=0;j<i;j++)
              localArray[j] = MainFrame.data.menuArray[menuIndic-1].submenuArray[j];
            MainFrame.data.menuArray[menuIndic-1].submenuArray = localArray;
          }
      } else if (path[1].equals("modems") && path[2].equals("modem")) {
        // Finds the closing modem's slot the same way, giving its 1-based position in modemArray.
        int i = processingCur;
        while (i>=0 && !processingLabel[i].equals("modem"))
          i--;
        int modemIndic = processingIndic[i];
        ConfigModem mdm = MainFrame.data.modemArray[modemIndic-1];
        // The lower-cased extension of the default file must equal fileExtension exactly; e.g.
        // "a.CFG" passes with "cfg" but fails with "CFG".
        String defaultFileExt = getExtension(mdm.defaultFile);
        // A default file without an extension also fails, and the message then shows null in place
        // of the extension.
        if (defaultFileExt == null || !defaultFileExt.equals(mdm.fileExtension)) {
          String msg = res.getString("The_default_file")+defaultFileExt+
            res.getString("_is_not_compatible")+
            res.getString("the_modem_extension_")+mdm.fileExtension+"'";
          MainFrame.writeInLog(msg);
          String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog (null,msg,
            res.getString("CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
            null,answers,answers[0]);
          // A modem whose default file does not match its extension ends the process with status
          // 3.
          System.exit(3);
        }

        // Modem names are counted down from the array's own length rather than from 100.
        for (i=mdm.name.length;i>0 && mdm.name[i-1]==null;i--)
          ;// nothing
        String[] localArray = new String[i];
        for (int j=0;j<i;j++)
          localArray[j] = mdm.name[j];
        mdm.name = localArray;
      } else if (path[1].equals("modems") && path[2].equals("auto_configuration")) {
        // The three value lists were trimmed when bit_rate, parity and data_bits closed at depth
        // 3, so a length of 0 means no value element was read; each empty list ends the process
        // with status 6.
        ConfigAutoConfig cfg = MainFrame.data.autoConfig;
        if (cfg.bitRate.length==0) {
          String msg = res.getString("No_bit_rate_value_for");
          String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog (null,msg,
            res.getString("CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
            null,answers,answers[0]);
          System.exit(6);
        }
        if (cfg.parity.length==0) {
          String msg = res.getString("No_parity_value_for");
          String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog (null,msg,
            res.getString("CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
            null,answers,answers[0]);
          System.exit(6);
        }
        if (cfg.dataBits.length==0) {
          String msg = res.getString("No_data_bits_value");
          String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog (null,msg,
            res.getString("CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
            null,answers,answers[0]);
          System.exit(6);
        }
      } else if (path[1].equals("ports") && path[2].equals("port")) {
        // Ports follow the same default-file extension rule as modems, also with status 3.
        int i = processingCur;
        while (i>=0 && !processingLabel[i].equals("port"))
          i--;
        int portIndic = processingIndic[i];
        ConfigPort p = MainFrame.data.portArray[portIndic-1];
        String defaultFileExt = getExtension(p.defaultFile);
        if (defaultFileExt == null || !defaultFileExt.equals(p.fileExtension)) {
          String msg = res.getString("The_default_file")+defaultFileExt+
            res.getString("_is_not_compatible")+
            res.getString("the_port_extension_")+p.fileExtension+"'";
          MainFrame.writeInLog(msg);
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(3);
        }
      } else if (path[2].equals("default_configuration") && path[1].equals("modems") && path[0].equals("configuration")) {
          // default_configuration fields fill defaultConfigData by the field counter; the array is
          // cut once the whole block has closed.
          int i;
          for (i=100;i>0 && MainFrame.data.defaultConfigData[i-1]==null;i--)
            ;// nothing
          StringWithKey[] localArray = new StringWithKey[i];
          for (int j=0;j<i;j++)
            localArray[j] = MainFrame.data.defaultConfigData[j];
          MainFrame.data.defaultConfigData = localArray;
      }
    } else if (pathLoc==3 && path[1].equals("modems") && path[0].equals("configuration")) {
      if (path[2].equals("modem")) {
        // Starting one slot below the current one skips the slot of the closing element itself
        // while searching for the enclosing modem.
        int i = processingCur-1;
        while (i>=0 && !processingLabel[i].equals("modem"))
          i--;
        int modemIndic = processingIndic[i];
        ConfigModem mdm = MainFrame.data.modemArray[modemIndic-1];
        if (path[3].equals("window")) {
          // Each panel's dataSet was already trimmed when the panel closed at depth 4, so the
          // panel list can now be cut and measured.
          for (i=100;i>0 && mdm.panelList[i-1]==null;i--)
            ;// nothing
          ConfigPanel[] localArray = new ConfigPanel[i];
          for (int j=0;j<i;j++)
            localArray[j] = mdm.panelList[j];
          mdm.panelList = localArray;
          // maxLineInPanel becomes the largest dataSet length over the modem's panels, e.g. panels
          // with 3 and 5 lines give 5.
          int max = 0;
          for (int pan=0;pan<mdm.panelList.length;pan++) {
            if (mdm.panelList[pan].dataSet.length>max)
              max = mdm.panelList[pan].dataSet.length;
          }
          mdm.maxLineInPanel = max;
        } else if (path[3].equals("configuration")) {
            // Only the top of the modem's configuration tree is trimmed here; deeper levels are
            // trimmed as each levelN element closes.
            ConfigLevel currLevel = mdm.cfgFileStructure;
            if (currLevel.attributes!=null) {
              for (i=100;i>0 && currLevel.attributes[i-1]==null;i--)
                ;// nothing
              String[] localArray = new String[i];
              for (int j=0;j<i;j++)
                localArray[j] = currLevel.attributes[j];
              currLevel.attributes = localArray;
            }
            if (currLevel.children!=null) {
              for (i=100;i>0 && currLevel.children[i-1]==null;i--)
                ;// nothing
              ConfigLevel[] localArray = new ConfigLevel[i];
              for (int j=0;j<i;j++)
                localArray[j] = currLevel.children[j];
              currLevel.children = localArray;
            }
        }
      } else if (path[2].equals("auto_configuration")) {
        // Each auto-configuration list is cut when its own element closes, before
        // auto_configuration closes and checks that none is empty.
        if (path[3].equals("bit_rate")) {
          int i;
          for (i=100;i>0 && MainFrame.data.autoConfig.bitRate[i-1]==null;i--)
            ;// nothing
          String[] localArray = new String[i];
          for (int j=0;j<i;j++)
            localArray[j] = MainFrame.data.autoConfig.bitRate[j];
          MainFrame.data.autoConfig.bitRate = localArray;
        } else if (path[3].equals("parity")) {
          int i;
          for (i=100;i>0 && MainFrame.data.autoConfig.parity[i-1]==null;i--)
            ;// nothing
          String[] localArray = new String[i];
          for (int j=0;j<i;j++)
            localArray[j] = MainFrame.data.autoConfig.parity[j];
          MainFrame.data.autoConfig.parity = localArray;
        } else if (path[3].equals("data_bits")) {
          int i;
          for (i=100;i>0 && MainFrame.data.autoConfig.dataBits[i-1]==null;i--)
            ;// nothing
          String[] localArray = new String[i];
          for (int j=0;j<i;j++)
            localArray[j] = MainFrame.data.autoConfig.dataBits[j];
          MainFrame.data.autoConfig.dataBits = localArray;
        }
      }
    } else if (pathLoc==3 && path[0].equals("configuration") && path[1].equals("windows") && path[2].equals("program")
    && path[3].equals("file_type")) {
        // configFileProgram is cut when file_type closes, so endDocument later compares
        // manufacturers against its used entries only.
        int i;
        for (i=100;i>0 && MainFrame.data.configFileProgram[i-1]==null;i--)
          ;// nothing
        ConfigFileProgram[] localArray = new ConfigFileProgram[i];
        for (int j=0;j<i;j++)
          localArray[j] = MainFrame.data.configFileProgram[j];
        MainFrame.data.configFileProgram = localArray;
    } else if (pathLoc==3 && path[0].equals("configuration") && path[1].equals("windows") && path[2].equals("program")
    && path[3].equals("micro_type")) {
        // configMicroProgram is cut when micro_type closes, before endDocument checks
        // manufacturers and modem micro names against it.
        int i;
        for (i=100;i>0 && MainFrame.data.configMicroProgram[i-1]==null;i--)
          ;// nothing
        ConfigMicroProgram[] localArray = new ConfigMicroProgram[i];
        for (int j=0;j<i;j++)
          localArray[j] = MainFrame.data.configMicroProgram[j];
        MainFrame.data.configMicroProgram = localArray;
    } else if (pathLoc==4 && path[0].equals("configuration")) {
      if (path[1].equals("windows") && path[2].equals("tree") && path[3].equals("context_menu")) {
        // Each context-menu node has a fixed slot in ctxMenuArray: root 0, serial_port_set 1,
        // serial_port 2, config_file_set 3, config_file 4, file_name 5, the same mapping
        // characters uses at depth 6; any other name leaves indic at -1 and nothing is trimmed.
        int indic = -1;
        if (path[4].equals("root")) {
          if (MainFrame.data.ctxMenuArray[0]!=null)
            indic = 0;
        } else if (path[4].equals("serial_port_set")) {
          if (MainFrame.data.ctxMenuArray[1]!=null)
            indic = 1;
        } else if (path[4].equals("serial_port")) {
          if (MainFrame.data.ctxMenuArray[2]!=null)
            indic = 2;
        } else if (path[4].equals("config_file_set")) {
          if (MainFrame.data.ctxMenuArray[3]!=null)
            indic = 3;
        } else if (path[4].equals("config_file")) {
          if (MainFrame.data.ctxMenuArray[4]!=null)
            indic = 4;
        } else if (path[4].equals("file_name")) {
          if (MainFrame.data.ctxMenuArray[5]!=null)
            indic = 5;
        }
        // A non-null entry always has a submenuArray here, because characters creates both
        // together when it reads a menu item.
        if (indic!=-1) {
            int j;
            for (j=100;j>0 && MainFrame.data.ctxMenuArray[indic].submenuArray[j-1]==null;j--)
              ;// nothing
            ConfigMenu[] localArray = new ConfigMenu[j];
            for (int k=0;k<j;k++) {
              localArray[k] = MainFrame.data.ctxMenuArray[indic].submenuArray[k];
            }
            MainFrame.data.ctxMenuArray[indic].submenuArray = localArray;
        }
      } else if (path[1].equals("windows") && path[2].equals("program") && path[3].equals("micro_type") && path[4].equals("micro")) {
          // Finds the closing micro's position from the nearest micro slot below the current one.
          int j = processingCur;
          while (j>=0 && !processingLabel[j].equals("micro"))
            j--;
          int microIndic = processingIndic[j];
          int i;
          // The count comes from fieldName alone and fieldKeyword is cut to the same length, so
          // each name stays paired with its keyword by index.
          for (i=100;i>0 && MainFrame.data.configMicroProgram[microIndic-1].fieldName[i-1]==null;i--)
            ;// nothing
          String[] localArrayName = new String[i];
          String[] localArrayKeyword = new String[i];
          for (int k=0;k<i;k++) {
            localArrayName[k] = MainFrame.data.configMicroProgram[microIndic-1].fieldName[k];
            localArrayKeyword[k] = MainFrame.data.configMicroProgram[microIndic-1].fieldKeyword[k];
          }
          MainFrame.data.configMicroProgram[microIndic-1].fieldName = localArrayName;
          MainFrame.data.configMicroProgram[microIndic-1].fieldKeyword = localArrayKeyword;
      } else if (path[1].equals("modems") && path[2].equals("modem")) {
        // Finds the enclosing modem from the slot below the current one, as at depth 3.
        int i = processingCur-1;
        while (i>=0 && !processingLabel[i].equals("modem"))
          i--;
        int modemIndic = processingIndic[i];
        ConfigModem mdm = MainFrame.data.modemArray[modemIndic-1];
        if (path[3].equals("window") && path[4].equals("panel")) {
          // The last non-null panel is taken as the panel just closed, which holds while panels
          // fill in counter order.
          for (i=100;i>0 && mdm.panelList[i-1]==null;i--)
            ;// nothing
          // The panel's data lines are cut here, before the window closes and measures
          // maxLineInPanel.
          ConfigPanel data = mdm.panelList[i-1];
          int j;
          for (j=100;j>0 && data.dataSet[j-1]==null;j--)
            ;// nothing
          ConfigDataPanel[] localArray = new ConfigDataPanel[j];
          for (int k=0;k<j;k++)
            localArray[k] = data.dataSet[k];
          mdm.panelList[i-1].dataSet = localArray;
        }
      } else if (path[1].equals("ports") && path[2].equals("port")) {
        // A port has a single panel rather than a list, so its data lines are trimmed directly.
        int i = processingCur-1;
        while (i>=0 && !processingLabel[i].equals("port"))
          i--;
        int portIndic = processingIndic[i];
        ConfigPort p = MainFrame.data.portArray[portIndic-1];
        if (path[3].equals("window") && path[4].equals("panel")) {
          // Uses the panel characters created when the port's first data text arrived.
          ConfigPanel data = p.panel;
          int j;
          for (j=100;j>0 && data.dataSet[j-1]==null;j--)
            ;// nothing
          ConfigDataPanel[] localArray = new ConfigDataPanel[j];
          for (int k=0;k<j;k++)
            localArray[k] = data.dataSet[k];
          p.panel.dataSet = localArray;
        }
      } else if (path[5].equals("menu") && path[3].equals("context_menu") && path[2].equals("tree") && path[1].equals("windows") && path[0].equals("configuration")) {
          // Uses the same six node names and ctxMenuArray slots as above, creating an entry when
          // it is missing before its submenus are trimmed.
          if (path[4].equals("root")) {
            if (MainFrame.data.ctxMenuArray[0]==null)
              MainFrame.data.ctxMenuArray[0] = new ConfigMenu();
            ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[0];
            if (ctxMenu.submenuArray!=null) {
              int i;
              for (i=100;i>0 && ctxMenu.submenuArray[i-1]==null;i--)
                ;// nothing
              ConfigMenu[] localArray = new ConfigMenu[i];
              for (int j=0;j<i;j++)
                localArray[j] = ctxMenu.submenuArray[j];
              MainFrame.data.ctxMenuArray[0].submenuArray = localArray;
            }
          } else if (path[4].equals("serial_port_set")) {
            if (MainFrame.data.ctxMenuArray[1]==null)
              MainFrame.data.ctxMenuArray[1] = new ConfigMenu();
            ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[1];
            if (ctxMenu.submenuArray!=null) {
              int i;
              for (i=100;i>0 && ctxMenu.submenuArray[i-1]==null;i--)
                ;// nothing
              ConfigMenu[] localArray = new ConfigMenu[i];
              for (int j=0;j<i;j++)
                localArray[j] = ctxMenu.submenuArray[j];
              MainFrame.data.ctxMenuArray[1].submenuArray = localArray;
            }
          } else if (path[4].equals("serial_port")) {
            if (MainFrame.data.ctxMenuArray[2]==null)
              MainFrame.data.ctxMenuArray[2] = new ConfigMenu();
            ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[2];
            if (ctxMenu.submenuArray!=null) {
              int i;
              for (i=100;i>0 && ctxMenu.submenuArray[i-1]==null;i--)
                ;// nothing
              ConfigMenu[] localArray = new ConfigMenu[i];
              for (int j=0;j<i;j++)
                localArray[j] = ctxMenu.submenuArray[j];
              MainFrame.data.ctxMenuArray[2].submenuArray = localArray;
            }
          } else if (path[4].equals("config_file_set")) {
            if (MainFrame.data.ctxMenuArray[3]==null)
              MainFrame.data.ctxMenuArray[3] = new ConfigMenu();
            ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[3];
            if (ctxMenu.submenuArray!=null) {
              int i;
              for (i=100;i>0 && ctxMenu.submenuArray[i-1]==null;i--)
                ;// nothing
              ConfigMenu[] localArray = new ConfigMenu[i];
              for (int j=0;j<i;j++)
                localArray[j] = ctxMenu.submenuArray[j];
              MainFrame.data.ctxMenuArray[3].submenuArray = localArray;
            }
          } else if (path[4].equals("config_file")) {
            if (MainFrame.data.ctxMenuArray[4]==null)
              MainFrame.data.ctxMenuArray[4] = new ConfigMenu();
            ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[4];
            if (ctxMenu.submenuArray!=null) {
              int i;
              for (i=100;i>0 && ctxMenu.submenuArray[i-1]==null;i--)
                ;// nothing
              ConfigMenu[] localArray = new ConfigMenu[i];
              for (int j=0;j<i;j++)
                localArray[j] = ctxMenu.submenuArray[j];
              MainFrame.data.ctxMenuArray[4].submenuArray = localArray;
            }
          } else if (path[4].equals("file_name")) {
            if (MainFrame.data.ctxMenuArray[5]==null)
              MainFrame.data.ctxMenuArray[5] = new ConfigMenu();
            ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[5];
            if (ctxMenu.submenuArray!=null) {
              int i;
              for (i=100;i>0 && ctxMenu.submenuArray[i-1]==null;i--)
                ;// nothing
              ConfigMenu[] localArray = new ConfigMenu[i];
              for (int j=0;j<i;j++)
                localArray[j] = ctxMenu.submenuArray[j];
              MainFrame.data.ctxMenuArray[5].submenuArray = localArray;
            }
          } else {
            // A node name outside the six known ones is only logged.
            MainFrame.writeInLog("tree node with ctx not found with '"+path[4]+"'");
          }
      }
    } else if (pathLoc==5 && path[0].equals("configuration")) {
      if (path[1].equals("modems") && path[2].equals("modem") && path[3].equals("window") && path[4].equals("panel") && path[5].equals("data")) {
        // Validates the data line just closed: the modem comes from the nearest modem slot and the
        // panel from the nearest panel slot below the current one.
        int i = processingCur-1;
        while (i>=0 && !processingLabel[i].equals("modem"))
          i--;
        int modemIndic = processingIndic[i];
        ConfigModem mdm = MainFrame.data.modemArray[modemIndic-1];
        // The scan restarts below the current slot, because panel lies deeper than modem in the
        // table.
        i = processingCur-1;
        while (i>=0 && !processingLabel[i].equals("panel"))
          i--;
        int panIndic = processingIndic[i];
        ConfigPanel panel = mdm.panelList[panIndic-1];
        int j;
        for (j=100;j>0 && panel.dataSet[j-1]==null;j--)
          ;// nothing
        // The last non-null entry in the dataSet is the line just read, since lines fill in
        // counter order.
        ConfigDataPanel data = panel.dataSet[j-1];
        // Type and value must both be non-empty; the message names the label with 1-based modem,
        // panel and line numbers, e.g. 2, 1 and 3, and the process ends with status 5.
        if (data.type.equals("") || data.value.equals("")) {
          String msg = res.getString("The_key_for_")+data.label+res.getString("_is_not_well_defined")+
            modemIndic+res.getString("_panel")+panIndic+res.getString("_line")+j;
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
          System.exit(5);
        }
      } else if (path[1].equals("ports") && path[2].equals("port") && path[3].equals("window") && path[4].equals("panel")
      && path[5].equals("data")) {
          // Same type-and-value rule for a port's data line, reported with the port's 1-based
          // position and the line number.
          int i = processingCur-1;
          while (i>=0 && !processingLabel[i].equals("port"))
            i--;
          int portIndic = processingIndic[i];
          ConfigPort p = MainFrame.data.portArray[portIndic-1];
          ConfigPanel panel = p.panel;
          int j;
          for (j=100;j>0 && panel.dataSet[j-1]==null;j--)
            ;// nothing
          // As for modems, the last non-null data entry is the line just read.
          ConfigDataPanel data = panel.dataSet[j-1];
          if (data.type.equals("") || data.value.equals("")) {
            String msg = res.getString("The_key_for_")+data.label+res.getString("_is_not_well_defined1")+
              portIndic+res.getString("_panel_line")+j;
              String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog (null,msg,
                res.getString("CONFIGURATION"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                null,answers,answers[0]);
            System.exit(5);
          }
      } else if (path[1].equals("modems") && path[2].equals("modem") && path[3].equals("communication") && path[4].equals("answer")
      && path[5].equals("buffer_size")) {
          // Checked when buffer_size closes, so a value of 0 is caught right after characters
          // stored it.
          int i = processingCur-1;
          while (i>=0 && !processingLabel[i].equals("modem"))
            i--;
          int modemIndic = processingIndic[i];
          ConfigModem mdm = MainFrame.data.modemArray[modemIndic-1];
          // A zero size ends the process with status 4; the message names the modem type and the
          // path down to answer.
          if (mdm.answer.bufferSize==0) {
            String msg = res.getString("The_buffer_size_is")+mdm.type+res.getString("_in_n_")+
              path[0]+"/"+path[1]+"/"+path[2]+"/"+path[3]+"/"+path[4]+res.getString("_nchange_it_and");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("Configuration_error"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(4);
          }
      }
    }
    // Any closing element under modems/modem/configuration whose name starts with "level" trims
    // that level's arrays, at whatever depth it sits.
    if (pathLoc>=4 && path[3].equals("configuration") && path[2].equals("modem") && path[1].equals("modems") && path[0].equals("configuration")) {
        String levelNb;
        if (path[pathLoc].length()>=5)
          levelNb = path[pathLoc].substring(0,5);
        else
          levelNb = "";
        if (levelNb.equals("level")) {
         // The digits after "level" give the depth, e.g. "level2" gives 2; a suffix that is not a
         // number makes parseInt throw NumberFormatException, and names shorter than five
         // characters never match.
         int curLevel = Integer.parseInt(path[pathLoc].substring(5));
          int i = processingCur-1;
          while (i>=0 && !processingLabel[i].equals("modem"))
            i--;
          int modemIndic = processingIndic[i];
          ConfigModem mdm = MainFrame.data.modemArray[modemIndic-1];
          ConfigLevel currLevel = mdm.cfgFileStructure;
          // Walks down from the top of the modem's tree: for each depth k from 1 to curLevel it
          // takes the counter of the nearest levelk slot. Example: the first level2 inside the
          // third level1 selects children[2], then children[0].
          for (int k=1;k<=curLevel;k++) {
            String pathToFind = "level"+k;
            i = processingCur-1;
            while (i>=0 && !processingLabel[i].equals(pathToFind))
              i--;
            // Each counter is 1-based, hence the -1 when indexing children.
            int levelIndic = processingIndic[i];
            currLevel = currLevel.children[levelIndic-1];
          }
          // attributes and children stay null for a level that had none, so each is trimmed only
          // if present.
          if (currLevel.attributes!=null) {
            for (i=100;i>0 && currLevel.attributes[i-1]==null;i--)
              ;// nothing
            String[] localArrayAtt = new String[i];
            for (int k=0;k<i;k++)
              localArrayAtt[k] = currLevel.attributes[k];
            currLevel.attributes = localArrayAtt;
          }
          // Trimming this level's children runs after every child level has already closed and
          // trimmed itself.
          if (currLevel.children!=null) {
            for (i=100;i>0 && currLevel.children[i-1]==null;i--)
              ;// nothing
            ConfigLevel[] localArrayLevel = new ConfigLevel[i];
            for (int k=0;k<i;k++)
              localArrayLevel[k] = currLevel.children[k];
            currLevel.children = localArrayLevel;
          }
        }
    }
    // Pops the closing element off the path, so path[pathLoc] names its parent for the next start.
    path[pathLoc] = "";
    pathLoc--;
    // After an end, the closing element had children: slots from the top down to the nearest slot
    // with its name are cleared, so child counters restart under the next same-named parent while
    // this element's own counter survives for its next sibling. Example: after the first modem
    // closes, only modem's slot with counter 1 remains. A leaf close only clears isOpen and keeps
    // its slot.
    if (!isOpen) {
      for (int i=processingEnd;i>=0;i--) {
        if (processingLabel[i].equals(localName)) {
          processingEnd = i;
          processingCur = processingEnd;
          break;
        }
        processingLabel[i] = "";
        processingIndic[i] = 0;
      }
    } else
      isOpen = false;
  }
	

	/**
	 * The locator is not kept, so log messages carry no document position.
	 */
	public void setDocumentLocator(Locator loc) {
	}

	/**
	 * Only the fact that an entity was skipped is logged, not its name.
	 */
	public void skippedEntity(String ent) {
		MainFrame.writeInLog("skippedEntity");
	}

	/**
	 * Processing instructions do not affect the configuration; they are only logged.
	 */
	public void processingInstruction(String target, String data) {
		MainFrame.writeInLog("processingInstruction( '" + target + ", '" + data + "' )");
	}

	/**
	 * Ignorable whitespace is dropped after a log entry.
	 */
	public void ignorableWhitespace(char[] ch, int start, int length) {
		MainFrame.writeInLog("ignorableWhitespace");
	}

	/**
	 * Namespace mappings are logged and otherwise play no part, since every handler matches plain
	 * local names.
	 */
	public void startPrefixMapping(String prefix, String uri) {
		MainFrame.writeInLog("startPrefixMapping( '" + prefix + "', '" + uri + "' )");
	}

	/**
	 * Only the prefix is logged when a mapping ends.
	 */
	public void endPrefixMapping(String prefix) {
		MainFrame.writeInLog("endPrefixMapping( '" + prefix + "'");
	}
	
	/**
	 * Writes the used label slots 0 to processingEnd with their counters, the current slot and the
	 * path entries 0 to pathLoc to the log, a snapshot of the state the handlers index by.
	 */
	private void writeResult() {
		int i;
		for(i=0; i<=processingEnd; i++) {
			MainFrame.writeInLog("process[" + i + "] = '" + processingLabel[i] +
								"' : nb = " + processingIndic[i] + ".");
		}
		MainFrame.writeInLog("current" + processingCur);
		for(i=0; i<=pathLoc; i++) {
			MainFrame.writeInLog("path[" + i + "] = '" + path[i] + "'");
		}
	}

	/**
	 * Stores one text chunk in the field chosen by depth, by the names on path and by the
	 * innermost element's name. Counters of the nearest matching slots pick the array entry, and
	 * entries are created on first use.
	 */
	public void characters(char[] buf, int offset, int len) throws SAXException {

		// Values are stored untrimmed, so spaces inside an element reach the fields, and
		// Integer.parseInt rejects a number with surrounding spaces.
		String s = new String(buf, offset, len);
		// Text starting with a newline is ignored, which drops the indentation between elements
		// when each sits on its own line.
		if((buf[offset]) != '\n') {
			// The current slot belongs to the innermost open element, since text arrives before
			// that element's end.
			String currentRead = processingLabel[processingCur];
			// Depth 2: leaves directly inside a top-level section such as about, appli, color or
			// ports.
			if(pathLoc == 2) {
				if(path[1].equals("about") && path[0].equals("configuration")) {
						// About-box texts are localized and stored only when langChoice allows.
						if(currentRead.equals("product")) {
							if(langChoice)
								MainFrame.data.aboutProduct = s;
						} else if(currentRead.equals("version")) {
							if(langChoice)
								MainFrame.data.aboutVersion = s;
						} else if(currentRead.equals("copyright")) {
							if(langChoice)
								MainFrame.data.aboutCopyright = s;
						} else if(currentRead.equals("author")) {
							if(langChoice)
								MainFrame.data.aboutAuthor = s;
						} else if(currentRead.equals("title")) {
							if(langChoice)
								MainFrame.data.aboutTitle = s;
						} else if(currentRead.equals("valid_label")) {
							if(langChoice)
								MainFrame.data.aboutValidLabel = s;
						} else if(currentRead.equals("comment1")) {
							if(langChoice)
								MainFrame.data.aboutComment_1 = s;
						} else if(currentRead.equals("comment2")) {
							if(langChoice)
								MainFrame.data.aboutComment_2 = s;
						} else {
							MainFrame.writeInLog("configuration/about : '"+s+"' unknown");
						}
				} else if(path[1].equals("appli") && path[0].equals("configuration")) {
						// Application paths are localized fields here and follow langChoice.
						if(currentRead.equals("directory")) {
							if(langChoice)
								MainFrame.data.appliDirectory=s;
						} else if(currentRead.equals("config_path")) {
							if(langChoice)
								MainFrame.data.appliConfigPath=s;
						} else if(currentRead.equals("data_path")) {
							if(langChoice)
								MainFrame.data.appliDataPath=s;
						} else if(currentRead.equals("program_path")) {
							if(langChoice)
								MainFrame.data.appliProgramPath=s;
						} else if(currentRead.equals("tmp_path")) {
							if(langChoice)
								MainFrame.data.appliTmpPath=s;
						} else if(currentRead.equals("image_path")) {
							if(langChoice)
								MainFrame.data.appliImagePath=s;
						} else if(currentRead.equals("nb_files_in_historic")) {
								// Text that is not a number makes parseInt throw
								// NumberFormatException, which ends the parse; the same holds for
								// every numeric field below.
								MainFrame.data.appliNbHistoric = Integer.parseInt(s);
						} else if(currentRead.equals("log_file")) {
								// The log file name is stored whatever the lang attribute says.
								MainFrame.data.logFile = s;
						} else if(currentRead.equals("bundle")) {
							// The bundle name only affects later constructions; this instance
							// already loaded its bundle.
							if(langChoice)
								MainFrame.data.bundleName = s;
						} else {
							MainFrame.writeInLog("configuration/appli : '"+s+"' unknown");
						}
				} else if(path[1].equals("color") && path[0].equals("configuration")) {
						// Colours are stored as given, with no language filter and no format
						// check.
						if(currentRead.equals("desktop")) {
							MainFrame.data.colorDesktop=s;
						} else if(currentRead.equals("progress_bar")) {
							MainFrame.data.colorProgressBar=s;
						} else if(currentRead.equals("toolbar")) {
							MainFrame.data.colorToolbar=s;
						} else if(currentRead.equals("menu_background")) {
							MainFrame.data.colorMenuBackground=s;
						} else if(currentRead.equals("menu_foreground")) {
							MainFrame.data.colorMenuForeground=s;
						} else if(currentRead.equals("dialog")) {
							MainFrame.data.colorDialog=s;
						} else if(currentRead.equals("tree")) {
							MainFrame.data.colorTree=s;
						} else if(currentRead.equals("modem_background")) {
							MainFrame.data.colorModemBackground=s;
						} else if(currentRead.equals("modem_foreground")) {
							MainFrame.data.colorModemForeground=s;
						} else if(currentRead.equals("port")) {
							MainFrame.data.colorPort=s;
						} else if(currentRead.equals("terminal_foreground")) {
							MainFrame.data.colorTerminalForeground=s;
						} else if(currentRead.equals("terminal_background")) {
							MainFrame.data.colorTerminalBackground=s;
						} else if(currentRead.equals("scanning_background")) {
							MainFrame.data.colorScanBackground=s;
						} else if(currentRead.equals("scanning_bars_low")) {
							MainFrame.data.colorScanBarsLow=s;
						} else if(currentRead.equals("scanning_bars_high")) {
							MainFrame.data.colorScanBarsHigh=s;
						} else if(currentRead.equals("scanning_bars_max")) {
							MainFrame.data.colorScanBarsMax=s;
						} else if(currentRead.equals("scanning_lines")) {
							MainFrame.data.colorScanLines=s;
						} else if(currentRead.equals("basic_peer")) {
							MainFrame.data.colorBasicPeerWindowConfig=s;
						} else if(currentRead.equals("basic_network")) {
							MainFrame.data.colorBasicNetworkWindowConfig=s;
						} else if(currentRead.equals("peer_to_peer")) {
							MainFrame.data.colorPeerToPeer=s;
						} else if(currentRead.equals("network")) {
							MainFrame.data.colorNetwork=s;
						} else if(currentRead.equals("peer_display")) {
							MainFrame.data.colorPeerDisplay=s;
						} else if(currentRead.equals("peer_display_basic")) {
							MainFrame.data.colorPeerDisplayBasic=s;
						} else if(currentRead.equals("peer_display_send")) {
							MainFrame.data.colorPeerDisplaySend=s;
						} else if(currentRead.equals("peer_display_receive")) {
							MainFrame.data.colorPeerDisplayReceive=s;
						} else if(currentRead.equals("send_background")) {
							MainFrame.data.colorSendBackground=s;
						} else if(currentRead.equals("send_foreground")) {
							MainFrame.data.colorSendForeground=s;
						} else if(currentRead.equals("receive_background")) {
							MainFrame.data.colorReceiveBackground=s;
						} else if(currentRead.equals("receive_foreground")) {
							MainFrame.data.colorReceiveForeground=s;
						} else if(currentRead.equals("choice")) {
							MainFrame.data.colorChoice=s;
						} else if(currentRead.equals("from_modem")) {
							MainFrame.data.colorFromModem=s;
						} else if(currentRead.equals("from_user")) {
							MainFrame.data.colorFromUser=s;
						} else if(currentRead.equals("from_system_modem")) {
							MainFrame.data.colorFromSystemModem=s;
						} else if(currentRead.equals("from_system_user")) {
							MainFrame.data.colorFromSystemUser=s;
						} else if(currentRead.equals("program")) {
							MainFrame.data.colorProgram=s;
						} else {
							MainFrame.writeInLog("configuration/color : '"+s+"' unknown");
						}
				} else if(path[1].equals("ports") && path[0].equals("configuration")) {
						// Each name directly inside ports bumps the name counter, so the first
						// goes to portName[0], the second to portName[1] and so on.
						int j;
						for(j=processingCur; (j>=0) && (!(processingLabel[j].equals("name")));
							j--)
							;
						// The counter picks the 0-based index through the -1 below; portName is
						// cut to size when ports closes.
						int i = processingIndic[j];
						if(currentRead.equals("name")) {
							MainFrame.data.portName[i-1] = s;
						} else {
							MainFrame.writeInLog("configuration/ports : '"+s+"' unknown");
						}
				} else {
					// Text at depth 2 under any other section is only logged, with the depth for
					// reference.
					MainFrame.writeInLog("configuration : '"+s+"' unknown (PathLoc = "+pathLoc+")");
				}
			} else if(pathLoc == 3) {
				// Depth 3 under windows: each subsection sets the titles, icons, position, size
				// and labels of one window.
				if(path[1].equals("windows") && path[0].equals("configuration")) {
						if(path[2].equals("desktop")) {
							// Desktop title is localized; its icon is not.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.desktopWndTitle=s;
							} else if(currentRead.equals("icon")) {
								// Icons are stored for every language.
								MainFrame.data.desktopWndIcon=s;
							} else {
								MainFrame.writeInLog("configuration/windows/desktop : '"+s+"' unknown");
							}
						} else if(path[2].equals("welcome")) {
							// Welcome-window coordinates and size are numbers and pass through
							// parseInt.
							if(currentRead.equals("image_gif")) {
								MainFrame.data.welcomeWndImageGif=s;
							} else if(currentRead.equals("X")) {
								// X, Y, height and width here all need plain integers.
								MainFrame.data.welcomeWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.welcomeWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.welcomeWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.welcomeWndWidth=Integer.parseInt(s);
							} else {
								MainFrame.writeInLog("configuration/windows/welcome : '"+s+"' unknown");
							}
						} else if(path[2].equals("progress_bar")) {
							// Progress-window labels are localized; position and size are not.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.progressWndTitle=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.progressWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.progressWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.progressWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.progressWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("interrupt_label")) {
								if(langChoice)
									MainFrame.data.progressWndInterruptLabel=s;
							} else if(currentRead.equals("comment")) {
								if(langChoice)
									MainFrame.data.progressWndComment=s;
							} else {
								MainFrame.writeInLog("configuration/windows/progress_bar : '"+s+"' unknown");
							}
						} else if(path[2].equals("dialog")) {
							// Dialog texts set here also serve as button labels for this class's
							// error dialogs.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.dialogWndTitle=s;
							} else if(currentRead.equals("answer_yes")) {
								// answer_yes and answer_no fill entries 0 and 1 of
								// dialogWndAnswerYes; answer_valid and answer_cancel fill entries
								// 0 and 1 of dialogWndAnswerValid.
								if(langChoice)
									MainFrame.data.dialogWndAnswerYes[0]=s;
							} else if(currentRead.equals("answer_no")) {
								if(langChoice)
									MainFrame.data.dialogWndAnswerYes[1]=s;
							} else if(currentRead.equals("answer_valid")) {
								// Entry 0 of dialogWndAnswerValid becomes the only button of every
								// error dialog raised later in this parse and in endDocument.
								if(langChoice)
									MainFrame.data.dialogWndAnswerValid[0]=s;
							} else if(currentRead.equals("answer_cancel")) {
								if(langChoice)
									MainFrame.data.dialogWndAnswerValid[1]=s;
							} else if(currentRead.equals("icon")) {
								// The dialog icon is shared by all languages.
								MainFrame.data.dialogWndIcon=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.dialogWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.dialogWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.dialogWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.dialogWndWidth=Integer.parseInt(s);
							} else {
								MainFrame.writeInLog("configuration/windows/dialog : '"+s+"' unknown");
							}
						} else if(path[2].equals("tree")) {
							// Tree labels are localized; icons, position, size and colours are
							// not.
							if(currentRead.equals("head_name")) {
								if(langChoice)
									MainFrame.data.treeWndHeadName=s;
							} else if(currentRead.equals("port_name")) {
								if(langChoice)
									MainFrame.data.treeWndPortName=s;
							} else if(currentRead.equals("modem_name")) {
								if(langChoice)
									MainFrame.data.treeWndModemName=s;
							} else if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.treeWndTitle=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.treeWndIcon=s;
							} else if(currentRead.equals("icon_top")) {
								MainFrame.data.treeWndIconTop=s;
							} else if(currentRead.equals("icon_com")) {
								MainFrame.data.treeWndIconCom=s;
							} else if(currentRead.equals("icon_one_com")) {
								MainFrame.data.treeWndIconOneCom=s;
							} else if(currentRead.equals("icon_modem")) {
								MainFrame.data.treeWndIconModem=s;
							} else if(currentRead.equals("icon_dir")) {
								MainFrame.data.treeWndIconDir=s;
							} else if(currentRead.equals("icon_type")) {
								MainFrame.data.treeWndIconType=s;
							} else if(currentRead.equals("icon_file")) {
								MainFrame.data.treeWndIconFile=s;
							} else if(currentRead.equals("icon_tool")) {
								MainFrame.data.treeWndIconTool=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.treeWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.treeWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.treeWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.treeWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("colour_on")) {
								// Tree colours are stored as given.
								MainFrame.data.treeWndColorOn=s;
							} else if(currentRead.equals("colour_off")) {
								MainFrame.data.treeWndColorOff=s;
							} else {
								MainFrame.writeInLog("configuration/windows/tree : '"+s+"' unknown");
							}
						} else if(path[2].equals("connection")) {
							// Only the exact text "true" makes the connection window visible; any
							// other text, including "TRUE", hides it.
							if(currentRead.equals("visible")) {
								if(s.equals("true"))
									MainFrame.data.connectWndVisible = true;
								else
									MainFrame.data.connectWndVisible = false;
							}
							else if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.connectWndTitle = s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.connectWndIcon = s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.connectWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.connectWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.connectWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.connectWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("colour_open")) {
								MainFrame.data.connectWndColorOpen=s;
							} else if(currentRead.equals("colour_close")) {
								MainFrame.data.connectWndColorClose=s;
							} else if(currentRead.equals("colour_not_connected")) {
								MainFrame.data.connectWndColorNotConnected=s;
							} else if(currentRead.equals("colour_invalid")) {
								MainFrame.data.connectWndColorInvalid=s;
							} else if(currentRead.equals("label_open")) {
								if(langChoice)
									MainFrame.data.connectWndLabelOpen=s;
							} else if(currentRead.equals("label_close")) {
								if(langChoice)
									MainFrame.data.connectWndLabelClose=s;
							} else if(currentRead.equals("label_not_connected")) {
								if(langChoice)
									MainFrame.data.connectWndLabelNotConnected=s;
							} else if(currentRead.equals("label_invalid")) {
								if(langChoice)
									MainFrame.data.connectWndLabelInvalid=s;
							} else if(currentRead.equals("legend_box")) {
								if(langChoice)
									MainFrame.data.connectWndLabelLegend=s;
							} else if(currentRead.equals("legend_visible")) {
								// The reverse rule holds for the legend: only the exact text
								// "false" hides it and anything else shows it.
								if(s.equals("false"))
									MainFrame.data.connectWndLegendVisible=false;
								else
									MainFrame.data.connectWndLegendVisible=true;
							} else {
								MainFrame.writeInLog("configuration/windows/connection : '"+s+"' unknown");
							}
						} else if(path[2].equals("modem")) {
							// The modem window keeps position, size and localized button labels
							// and tooltips.
							if(currentRead.equals("X")) {
								MainFrame.data.modemWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.modemWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.modemWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.modemWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("valid_label")) {
								if(langChoice)
									MainFrame.data.modemWndValidLabel=s;
							} else if(currentRead.equals("valid_tooltip")) {
								if(langChoice)
									MainFrame.data.modemWndValidTooltip=s;
							} else if(currentRead.equals("reset_label")) {
								if(langChoice)
									MainFrame.data.modemWndResetLabel=s;
							} else if(currentRead.equals("reset_tooltip")) {
								if(langChoice)
									MainFrame.data.modemWndResetTooltip=s;
							} else if(currentRead.equals("update_label")) {
								if(langChoice)
									MainFrame.data.modemWndUpdateLabel=s;
							} else if(currentRead.equals("update_tooltip")) {
								if(langChoice)
									MainFrame.data.modemWndUpdateTooltip=s;
							} else if(currentRead.equals("reset_modem_label")) {
								if(langChoice)
									MainFrame.data.modemWndResetModemLabel=s;
							} else if(currentRead.equals("reset_modem_tooltip")) {
								if(langChoice)
									MainFrame.data.modemWndResetModemTooltip=s;
							} else if(currentRead.equals("exit_label")) {
								if(langChoice)
									MainFrame.data.modemWndExitLabel=s;
							} else if(currentRead.equals("title_separator")) {
								// The title separator is shared by all languages.
								MainFrame.data.modemWndTitleSeparator=s;
							} else if(currentRead.equals("title_file")) {
								if(langChoice)
									MainFrame.data.modemWndTitleFile=s;
							} else {
								MainFrame.writeInLog("configuration/windows/modem : '"+s+"' unknown");
							}
						} else if(path[2].equals("port")) {
							// The port window holds the same kind of values as the modem window,
							// with fewer buttons.
							if(currentRead.equals("X")) {
								MainFrame.data.portWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.portWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.portWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.portWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("valid_label")) {
								if(langChoice)
									MainFrame.data.portWndValidLabel=s;
							} else if(currentRead.equals("reset_label")) {
								if(langChoice)
									MainFrame.data.portWndResetLabel=s;
							} else if(currentRead.equals("exit_label")) {
								if(langChoice)
									MainFrame.data.portWndExitLabel=s;
							} else if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.portWndTitle=s;
							} else {
								MainFrame.writeInLog("configuration/windows/port : '"+s+"' unknown");
							}
						} else if(path[2].equals("choice")) {
							// Choice-window labels are localized; its colours are not.
							if(currentRead.equals("chooselanguage_label")) {
								if(langChoice)
									MainFrame.data.choiceWndChooseLanguageLabel=s;
							} else if(currentRead.equals("chooselevel_label")) {
								if(langChoice)
									MainFrame.data.choiceWndChooseLevelLabel=s;
							} else if(currentRead.equals("choosemodem_label")) {
								if(langChoice)
									MainFrame.data.choiceWndChooseModemLabel=s;
							} else if(currentRead.equals("chooseport_label")) {
								if(langChoice)
									MainFrame.data.choiceWndChoosePortLabel=s;
							} else if(currentRead.equals("all_port_label")) {
								if(langChoice)
									MainFrame.data.choiceWndAllPortBrowser=s;
							} else if(currentRead.equals("choosecom1_label")) {
								if(langChoice)
									MainFrame.data.choiceWndChooseCom1Label=s;
							} else if(currentRead.equals("choosecom2_label")) {
								if(langChoice)
									MainFrame.data.choiceWndChooseCom2Label=s;
							} else if(currentRead.equals("choice_colour")) {
			  					// Colours in the choice window are stored whatever the language.
			  					MainFrame.data.choiceWndChoiceColor=s;
							} else if(currentRead.equals("cancel_label")) {
								if(langChoice)
									MainFrame.data.choiceWndCancelLabel=s;
							} else if(currentRead.equals("cancel_colour")) {
			  					MainFrame.data.choiceWndCancelColor=s;
							} else if(currentRead.equals("ack_label")) {
								if(langChoice)
									MainFrame.data.choiceWndAckLabel = s;
							} else {
								MainFrame.writeInLog("configuration/window/choice : '"+s+"' unknown");
							}
						} else if(path[2].equals("program")) {
							// The program window groups titles, sizes and labels for its switch,
							// flash, crypt and status views.
							if(currentRead.equals("title_switch")) {
								if(langChoice)
									MainFrame.data.programSwitchWndTitle=s;
							} else if(currentRead.equals("title_flash")) {
								if(langChoice)
									MainFrame.data.programFlashWndTitle=s;
							} else if(currentRead.equals("title_crypt")) {
								if(langChoice)
									MainFrame.data.programCryptWndTitle=s;
							} else if(currentRead.equals("title_status")) {
								if(langChoice)
									MainFrame.data.programStatusWndTitle=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.programWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.programWndY=Integer.parseInt(s);
							} else if(currentRead.equals("crypt_height")) {
								// Each view has its own height and width pair, all parsed as
								// integers.
								MainFrame.data.programWndHeightCrypt=Integer.parseInt(s);
							} else if(currentRead.equals("crypt_width")) {
								MainFrame.data.programWndWidthCrypt=Integer.parseInt(s);
							} else if(currentRead.equals("crypt_file_type")) {
								if(langChoice)
									MainFrame.data.programWndCryptFileTypeDescr=s;
							} else if(currentRead.equals("crypt_flash_hexa")) {
								if(langChoice)
									MainFrame.data.programWndCryptFlashHexaFileName=s;
							} else if(currentRead.equals("crypt_flash_crypt")) {
								if(langChoice)
									MainFrame.data.programWndCryptFlashCryptedFileName=s;
							} else if(currentRead.equals("crypt_eeprom_hexa")) {
								if(langChoice)
									MainFrame.data.programWndCryptEepromHexaFileName=s;
							} else if(currentRead.equals("crypt_eeprom_crypt")) {
								if(langChoice)
									MainFrame.data.programWndCryptEepromCryptedFileName=s;
							} else if(currentRead.equals("crypt_browse_file_type")) {
								if(langChoice)
									MainFrame.data.programWndCryptBrowseFileType=s;
							} else if(currentRead.equals("flash_height")) {
								MainFrame.data.programWndHeightFlash=Integer.parseInt(s);
							} else if(currentRead.equals("flash_width")) {
								MainFrame.data.programWndWidthFlash=Integer.parseInt(s);
							} else if(currentRead.equals("flash_port_label")) {
								if(langChoice)
									MainFrame.data.programWndFlashPortLabel=s;
							} else if(currentRead.equals("flash_file_label")) {
								if(langChoice)
									MainFrame.data.programWndFlashFileLabel=s;
							} else if(currentRead.equals("flash_modem_label")) {
								if(langChoice)
									MainFrame.data.programWndFlashModemLabel=s;
							} else if(currentRead.equals("flash_secured_label")) {
								if(langChoice)
									MainFrame.data.programWndFlashSecuredLabel=s;
							} else if(currentRead.equals("flash_path_label")) {
								if(langChoice)
									MainFrame.data.programWndFlashPathLabel=s;
							} else if(currentRead.equals("flash_flash_file")) {
								if(langChoice)
									MainFrame.data.programWndFlashFlashFileName=s;
							} else if(currentRead.equals("flash_eeprom_file")) {
								if(langChoice)
									MainFrame.data.programWndFlashEepromFileName=s;
							} else if(currentRead.equals("flash_no_eeprom_msg")) {
								if(langChoice)
									MainFrame.data.programWndNoEepromMessage=s;
							} else if(currentRead.equals("flash_browse_flash")) {
								if(langChoice)
									MainFrame.data.programWndFlashBrowseFlash=s;
							} else if(currentRead.equals("flash_browse_eeprom")) {
								if(langChoice)
									MainFrame.data.programWndFlashBrowseEeprom=s;
							} else if(currentRead.equals("switch_height")) {
								MainFrame.data.programWndHeightSwitch=Integer.parseInt(s);
							} else if(currentRead.equals("switch_width")) {
								MainFrame.data.programWndWidthSwitch=Integer.parseInt(s);
							} else if(currentRead.equals("status_height")) {
								MainFrame.data.programWndHeightStatus=Integer.parseInt(s);
							} else if(currentRead.equals("status_width")) {
								MainFrame.data.programWndWidthStatus=Integer.parseInt(s);
							} else if(currentRead.equals("status_open_port_action")) {
								if(langChoice)
									MainFrame.data.programWndStatusOpenPort=s;
							} else if(currentRead.equals("status_close_port_action")) {
								if(langChoice)
									MainFrame.data.programWndStatusClosePort=s;
							} else if(currentRead.equals("status_bar_title")) {
								if(langChoice)
									MainFrame.data.programWndStatusBarTitle=s;
							} else if(currentRead.equals("status_bar_description")) {
								if(langChoice)
									MainFrame.data.programWndStatusBarDescr=s;
							} else if(currentRead.equals("status_image_before")) {
								MainFrame.data.programWndStatusImgBefore=s;
							} else if(currentRead.equals("status_image_running")) {
								MainFrame.data.programWndStatusImgRunning=s;
							} else if(currentRead.equals("status_image_success")) {
								MainFrame.data.programWndStatusImgSuccess=s;
							} else if(currentRead.equals("status_image_fail")) {
								MainFrame.data.programWndStatusImgFail=s;
							} else if(currentRead.equals("browse_button")) {
								if(langChoice)
									MainFrame.data.programWndBrowseButton=s;
							} else if(currentRead.equals("crypt_button")) {
								if(langChoice)
									MainFrame.data.programWndCryptButton=s;
							} else if(currentRead.equals("ok_button")) {
								if(langChoice)
									MainFrame.data.programWndOkButton=s;
							} else if(currentRead.equals("cancel_button")) {
								if(langChoice)
									MainFrame.data.programWndCancelButton=s;
							} else if(currentRead.equals("start_button")) {
								if(langChoice)
									MainFrame.data.programWndStartButton=s;
							} else if(currentRead.equals("switch_button")) {
								if(langChoice)
									MainFrame.data.programWndSwitchButton=s;
							} else if(currentRead.equals("close_button")) {
								if(langChoice)
									MainFrame.data.programWndCloseButton=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.programWndIcon=s;
							} else if(currentRead.equals("secured")) {
								// The secured value goes to the static MainFrame.securedBit rather
								// than to MainFrame.data.
								MainFrame.securedBit=s;
							} else if(currentRead.equals("image")) {
								MainFrame.data.programWndImage=s;
							} else {
								MainFrame.writeInLog("configuration/windows/program : '"+s+"' unknown");
							}
						} else if(path[2].equals("terminal")) {
							// Terminal labels are localized; sizes, line counts and the timeout
							// are integers.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.termWndTitle=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.termWndIcon=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.termWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.termWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.termWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.termWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("panel_height")) {
								MainFrame.data.termWndPanelHeight=Integer.parseInt(s);
							} else if(currentRead.equals("panel_width")) {
								MainFrame.data.termWndPanelWidth=Integer.parseInt(s);
							} else if(currentRead.equals("send_title")) {
								if(langChoice)
									MainFrame.data.termWndSendLabel=s;
							} else if(currentRead.equals("receive_title")) {
								if(langChoice)
									MainFrame.data.termWndReceiveLabel=s;
							} else if(currentRead.equals("hide_CRLF")) {
								if(langChoice)
									MainFrame.data.termWndHideCrLfLabel=s;
							} else if(currentRead.equals("hide_nb_char")) {
								if(langChoice)
									MainFrame.data.termWndHideNbCharLabel=s;
							} else if(currentRead.equals("send_now_label")) {
								if(langChoice)
									MainFrame.data.termWndSendNowLabel=s;
							} else if(currentRead.equals("send_later_label")) {
								if(langChoice)
									MainFrame.data.termWndSendLaterLabel=s;
							} else if(currentRead.equals("add_char_button")) {
								if(langChoice)
									MainFrame.data.termWndAddCharBtn=s;
							} else if(currentRead.equals("del_char_button")) {
								if(langChoice)
									MainFrame.data.termWndDelCharBtn=s;
							} else if(currentRead.equals("open_port_button")) {
								if(langChoice)
									MainFrame.data.termWndOpenPortLabel=s;
							} else if(currentRead.equals("close_port_button")) {
								if(langChoice)
									MainFrame.data.termWndClosePortLabel=s;
							} else if(currentRead.equals("clear_button")) {
								if(langChoice)
									MainFrame.data.termWndClearLabel=s;
							} else if(currentRead.equals("exit_button")) {
								if(langChoice)
									MainFrame.data.termWndExitLabel=s;
							} else if(currentRead.equals("nb_line")) {
								// Line, character and button counts are integers stored for every
								// language.
								MainFrame.data.termWndNbLine=Integer.parseInt(s);
							} else if(currentRead.equals("nb_char_per_line")) {
								MainFrame.data.termWndNbCharPerLine=Integer.parseInt(s);
							} else if(currentRead.equals("nb_button_per_line")) {
								MainFrame.data.termWndNbButtonPerLine=Integer.parseInt(s);
							} else if(currentRead.equals("time_out")) {
								// The timeout is stored as the integer read, with no unit
								// conversion.
								MainFrame.data.termWndTimeOut=Integer.parseInt(s);
							} else {
								MainFrame.writeInLog("configuration/window/terminal : '"+s+"' unknown");
							}
						} else if(path[2].equals("terminal_configuration")) {
							// Terminal-configuration labels are localized; position and size are
							// not.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.termCfgWndTitle=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.termCfgWndIcon=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.termCfgWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.termCfgWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.termCfgWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.termCfgWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("key_title")) {
								if(langChoice)
									MainFrame.data.termCfgWndKeyTitle=s;
							} else if(currentRead.equals("current_file_descr")) {
								if(langChoice)
									MainFrame.data.termCfgWndCurrFileDescr=s;
							} else if(currentRead.equals("command_title")) {
								if(langChoice)
									MainFrame.data.termCfgWndCommandTitle=s;
							} else if(currentRead.equals("add_button")) {
								if(langChoice)
									MainFrame.data.termCfgWndAddLabel=s;
							} else if(currentRead.equals("edit_button")) {
								if(langChoice)
									MainFrame.data.termCfgWndEditLabel=s;
							} else if(currentRead.equals("valid_button")) {
								if(langChoice)
									MainFrame.data.termCfgWndValidLabel=s;
							} else if(currentRead.equals("remove_button")) {
								if(langChoice)
									MainFrame.data.termCfgWndRemoveLabel=s;
							} else if(currentRead.equals("remove_all_button")) {
								if(langChoice)
									MainFrame.data.termCfgWndRemoveAllLabel=s;
							} else if(currentRead.equals("save_button")) {
								if(langChoice)
									MainFrame.data.termCfgWndSaveLabel=s;
							} else if(currentRead.equals("load_button")) {
								if(langChoice)
									MainFrame.data.termCfgWndLoadLabel=s;
							} else if(currentRead.equals("exit_button")) {
								if(langChoice)
									MainFrame.data.termCfgWndExitLabel=s;
							} else if(currentRead.equals("key_label")) {
								if(langChoice)
									MainFrame.data.termCfgWndKeyLabel=s;
							} else if(currentRead.equals("command_label")) {
								if(langChoice)
									MainFrame.data.termCfgWndCommandLabel=s;
							} else if(currentRead.equals("hexa_label")) {
								if(langChoice)
									MainFrame.data.termCfgWndHexaLabel=s;
							} else if(currentRead.equals("add_hexa_button")) {
								if(langChoice)
									MainFrame.data.termCfgWndAddHexaLabel = s;
							} else {
								MainFrame.writeInLog("configuration/window/terminal_configuration : '"+s+"' unknown");
							}
						} else if(path[2].equals("terminal_dialog")) {
							// Terminal-dialog values feed the line-length check run when
							// terminal_dialog closes.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.termDlgWndTitle=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.termDlgWndIcon=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.termDlgWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.termDlgWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.termDlgWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.termDlgWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("panel_height")) {
								MainFrame.data.termDlgWndPanelHeight=Integer.parseInt(s);
							} else if(currentRead.equals("panel_width")) {
								MainFrame.data.termDlgWndPanelWidth=Integer.parseInt(s);
							} else if(currentRead.equals("clear_button")) {
								if(langChoice)
									MainFrame.data.termDlgWndClearButton=s;
							} else if(currentRead.equals("exit_button")) {
								if(langChoice)
									MainFrame.data.termDlgWndExitButton=s;
							} else if(currentRead.equals("acquisition_button")) {
								if(langChoice)
									MainFrame.data.termDlgWndAcqButton=s;
							} else if(currentRead.equals("title_separator")) {
								MainFrame.data.termDlgWndTitleSeparator=s;
							} else if(currentRead.equals("receive_title")) {
								if(langChoice)
									MainFrame.data.termDlgWndReceiveTitle=s;
							} else if(currentRead.equals("send_title")) {
								if(langChoice)
									MainFrame.data.termDlgWndSendTitle=s;
							} else if(currentRead.equals("receive_init_string")) {
								// Init strings are localized, and the check at close compares the
								// stored one, that is the selected language's or a
								// language-neutral one, with nb_char_per_line.
								if(langChoice)
									MainFrame.data.termDlgWndReceiveInit=s;
							} else if(currentRead.equals("send_init_string")) {
								if(langChoice)
									MainFrame.data.termDlgWndSendInit=s;
							} else if(currentRead.equals("nb_line")) {
								// The line count is stored for every language.
								MainFrame.data.termDlgWndNbLine=Integer.parseInt(s);
							} else if(currentRead.equals("nb_char_per_line")) {
								MainFrame.data.termDlgWndNbCharPerLine=Integer.parseInt(s);
							} else {
								MainFrame.writeInLog("configuration/windows/terminal_dialog : '"+s+"' unknown");
							}
						} else if(path[2].equals("terminal_remote")) {
							// The remote terminal keeps only its title, icon, position and size.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.termRemoteDlgWndTitle=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.termRemoteDlgWndIcon=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.termRemoteDlgWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.termRemoteDlgWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.termRemoteDlgWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.termRemoteDlgWndWidth=Integer.parseInt(s);
							} else {
								MainFrame.writeInLog("configuration/windows/terminal_remote : '"+s+"' unknown");
							}
						} else if(path[2].equals("basic_peer_config")) {
							// Basic peer configuration: localized titles, units and button labels
							// next to position and size.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.basicPeerWndConfigTitle=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.basicPeerWndConfigIcon=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.basicPeerWndConfigX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.basicPeerWndConfigY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.basicPeerWndConfigHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.basicPeerWndConfigWidth=Integer.parseInt(s);
							} else if(currentRead.equals("operating_mode_title")) {
								if(langChoice)
									MainFrame.data.basicPeerWndConfigOperatingModeTitle=s;
							} else if(currentRead.equals("operating_mode_description")) {
								if(langChoice)
									MainFrame.data.basicPeerWndConfigModeDescription=s;
							} else if(currentRead.equals("radio_configuration_title")) {
								if(langChoice)
									MainFrame.data.basicPeerWndConfigRadioCfgTitle=s;
							} else if(currentRead.equals("radio_network_title")) {
								if(langChoice)
									MainFrame.data.basicPeerWndConfigRadioNetworkTitle=s;
							} else if(currentRead.equals("radio_channel_title")) {
								if(langChoice)
									MainFrame.data.basicPeerWndConfigRadioChannelTitle=s;
							} else if(currentRead.equals("radio_channel_unit")) {
								if(langChoice)
									MainFrame.data.basicPeerWndConfigRadioChannelUnit=s;
							} else if(currentRead.equals("radio_table_title")) {
								if(langChoice)
									MainFrame.data.basicPeerWndConfigRadioTableTitle=s;
							} else if(currentRead.equals("radio_table_unit")) {
								if(langChoice)
									MainFrame.data.basicPeerWndConfigRadioTableUnit=s;
							} else if(currentRead.equals("valid_button")) {
								if(langChoice)
									MainFrame.data.basicPeerWndConfigValidButton=s;
							} else if(currentRead.equals("dialog_button")) {
								if(langChoice)
									MainFrame.data.basicPeerWndConfigDialogButton=s;
							} else if(currentRead.equals("exit_button")) {
								if(langChoice)
									MainFrame.data.basicPeerWndConfigExitButton=s;
							} else {
								MainFrame.writeInLog("configuration/windows/basic_peer_config : '"+s+"' unknown");
							}
						} else if(path[2].equals("basic_network_config")) {
							// Basic network configuration follows the peer layout with extra
							// client and count titles.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigTitle=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.basicNetworkWndConfigIcon=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.basicNetworkWndConfigX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.basicNetworkWndConfigY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.basicNetworkWndConfigHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.basicNetworkWndConfigWidth=Integer.parseInt(s);
							} else if(currentRead.equals("operating_mode_title")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigOperatingModeTitle=s;
							} else if(currentRead.equals("operating_mode_description")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigModeDescription=s;
							} else if(currentRead.equals("radio_configuration_title")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigRadioCfgTitle=s;
							} else if(currentRead.equals("radio_network_title")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigRadioNetworkTitle=s;
							} else if(currentRead.equals("radio_client1_title")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigRadioClient1Title=s;
							} else if(currentRead.equals("radio_client2_title")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigRadioClient2Title=s;
							} else if(currentRead.equals("radio_count1_title")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigRadioCount1Title=s;
							} else if(currentRead.equals("radio_count2_title")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigRadioCount2Title=s;
							} else if(currentRead.equals("radio_channel_title")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigRadioChannelTitle=s;
							} else if(currentRead.equals("radio_channel_unit")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigRadioChannelUnit=s;
							} else if(currentRead.equals("radio_table_title")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigRadioTableTitle=s;
							} else if(currentRead.equals("radio_table_unit")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigRadioTableUnit=s;
							} else if(currentRead.equals("valid_button")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigValidButton=s;
							} else if(currentRead.equals("dialog_button")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigDialogButton=s;
							} else if(currentRead.equals("exit_button")) {
								if(langChoice)
									MainFrame.data.basicNetworkWndConfigExitButton=s;
							} else {
								MainFrame.writeInLog("configuration/windows/basic_network_config : '"+s+"' unknown");
							}
						} else if(path[2].equals("peer_to_peer")) {
							// Peer-to-peer window values also feed the init-string check run when
							// peer_to_peer closes.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.peerWndTitle=s;
							} else if(currentRead.equals("display_title")) {
								if(langChoice)
									MainFrame.data.peerWndDisplayTitle=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.peerWndIcon=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.peerWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.peerWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.peerWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.peerWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("panel_height")) {
								MainFrame.data.peerWndPanelHeight=Integer.parseInt(s);
							} else if(currentRead.equals("panel_width")) {
								MainFrame.data.peerWndPanelWidth=Integer.parseInt(s);
							} else if(currentRead.equals("master_title")) {
								if(langChoice)
									MainFrame.data.peerWndMasterLabel=s;
							} else if(currentRead.equals("slave_title")) {
								if(langChoice)
									MainFrame.data.peerWndSlaveLabel=s;
							} else if(currentRead.equals("length_label")) {
								if(langChoice)
									MainFrame.data.peerWndLengthLabel=s;
							} else if(currentRead.equals("nb_msg_label")) {
								if(langChoice)
									MainFrame.data.peerWndNbMsgLabel=s;
							} else if(currentRead.equals("continuous_box")) {
								if(langChoice)
									MainFrame.data.peerWndContinuousLabel=s;
							} else if(currentRead.equals("frequency_text")) {
								if(langChoice)
									MainFrame.data.peerWndFrequencyLabel=s;
							} else if(currentRead.equals("frequency_min")) {
								MainFrame.data.peerWndFrequencyMin=Integer.parseInt(s);
							} else if(currentRead.equals("reply_box")) {
								if(langChoice)
									MainFrame.data.peerWndReplyLabel=s;
							} else if(currentRead.equals("repeat_text")) {
								if(langChoice)
									MainFrame.data.peerWndRepeatLabel=s;
							} else if(currentRead.equals("number_text")) {
								if(langChoice)
									MainFrame.data.peerWndMsgSentLabel=s;
							} else if(currentRead.equals("time_text")) {
								if(langChoice)
									MainFrame.data.peerWndTimeLabel=s;
							} else if(currentRead.equals("error_text")) {
								if(langChoice)
									MainFrame.data.peerWndErrorsLabel=s;
							} else if(currentRead.equals("clear_send_button")) {
								if(langChoice)
									MainFrame.data.peerWndClearSendButton=s;
							} else if(currentRead.equals("clear_all_button")) {
								if(langChoice)
									MainFrame.data.peerWndClearAllButton=s;
							} else if(currentRead.equals("send_button")) {
								if(langChoice)
									MainFrame.data.peerWndSendButton=s;
							} else if(currentRead.equals("display_button")) {
								if(langChoice)
									MainFrame.data.peerWndDisplayButton=s;
							} else if(currentRead.equals("save_button")) {
								if(langChoice)
									MainFrame.data.peerWndSaveButton=s;
							} else if(currentRead.equals("print_button")) {
								if(langChoice)
									MainFrame.data.peerWndPrintButton=s;
							} else if(currentRead.equals("stop_button")) {
								if(langChoice)
									MainFrame.data.peerWndStopButton=s;
							} else if(currentRead.equals("exit_button")) {
								if(langChoice)
									MainFrame.data.peerWndExitButton=s;
							} else if(currentRead.equals("title_separator")) {
								MainFrame.data.peerWndTitleSeparator=s;
							} else if(currentRead.equals("receive_title")) {
								if(langChoice)
									MainFrame.data.peerWndReceiveTitle=s;
							} else if(currentRead.equals("send_title")) {
								if(langChoice)
									MainFrame.data.peerWndSendTitle=s;
							} else if(currentRead.equals("receive_init_string")) {
								// The stored receive string is the one checked against
								// peerWndNbCharPerLine when the section closes.
								if(langChoice)
									MainFrame.data.peerWndReceiveInit=s;
							} else if(currentRead.equals("send_init_string")) {
								if(langChoice)
									MainFrame.data.peerWndSendInit=s;
							} else if(currentRead.equals("blinking")) {
								// Integer settings of the peer window are stored for every
								// language.
								MainFrame.data.peerWndBlicking=Integer.parseInt(s);
							} else if(currentRead.equals("nb_line")) {
								MainFrame.data.peerWndNbLine=Integer.parseInt(s);
							} else if(currentRead.equals("nb_char_per_line")) {
								MainFrame.data.peerWndNbCharPerLine=Integer.parseInt(s);
							} else if(currentRead.equals("time_out")) {
								MainFrame.data.peerWndTimeOutReception=Integer.parseInt(s);
							} else if(currentRead.equals("nb_error_per_frame")) {
								MainFrame.data.peerWndNbErrorPerFrame=Integer.parseInt(s);
							} else if(currentRead.equals("nb_messages_not_compared")) {
								// The text nb_messages_not_compared sets peerWndArraySize.
								MainFrame.data.peerWndArraySize=Integer.parseInt(s);
							} else {
								MainFrame.writeInLog("configuration/windows/peer : '"+s+"' unknown");
							}
						} else if(path[2].equals("peer_to_peer_remote")) {
							// The peer-to-peer remote window keeps localized button labels with
							// position and size.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.peerRemoteWndTitle=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.peerRemoteWndIcon=s;
							} else if(currentRead.equals("open_port_button")) {
								if(langChoice)
									MainFrame.data.peerRemoteWndOpenPortLabel=s;
							} else if(currentRead.equals("close_port_button")) {
								if(langChoice)
									MainFrame.data.peerRemoteWndClosePortLabel=s;
							} else if(currentRead.equals("compar_button")) {
								if(langChoice)
									MainFrame.data.peerRemoteWndComparLabel=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.peerRemoteWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.peerRemoteWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.peerRemoteWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.peerRemoteWndWidth=Integer.parseInt(s);
							} else {
								MainFrame.writeInLog("configuration/windows/peer_remote : '"+s+"' unknown");
							}
						} else if(path[2].equals("network_dialog")) {
							// Network-dialog values feed the init-string check run when
							// network_dialog closes.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.networkWndTitle=s;
							} else if(currentRead.equals("display_title")) {
								if(langChoice)
									MainFrame.data.networkWndDisplayTitle=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.networkWndIcon=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.networkWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.networkWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.networkWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.networkWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("panel_height")) {
								MainFrame.data.networkWndPanelHeight=Integer.parseInt(s);
							} else if(currentRead.equals("panel_width")) {
								MainFrame.data.networkWndPanelWidth=Integer.parseInt(s);
							} else if(currentRead.equals("master_title")) {
								if(langChoice)
									MainFrame.data.networkWndMasterLabel=s;
							} else if(currentRead.equals("slave_title")) {
								if(langChoice)
									MainFrame.data.networkWndSlaveLabel=s;
							} else if(currentRead.equals("addressed_title")) {
								if(langChoice)
									MainFrame.data.networkWndAddrLabel=s;
							} else if(currentRead.equals("reply_box")) {
								if(langChoice)
									MainFrame.data.networkWndReplyLabel=s;
							} else if(currentRead.equals("repeat_text")) {
								if(langChoice)
									MainFrame.data.networkWndRepeatLabel=s;
							} else if(currentRead.equals("number_text")) {
								if(langChoice)
									MainFrame.data.networkWndMsgSentLabel=s;
							} else if(currentRead.equals("time_text")) {
								if(langChoice)
									MainFrame.data.networkWndTimeLabel=s;
							} else if(currentRead.equals("error_text")) {
								if(langChoice)
									MainFrame.data.networkWndErrorsLabel=s;
							} else if(currentRead.equals("clear_send_button")) {
								if(langChoice)
									MainFrame.data.networkWndClearSendButton=s;
							} else if(currentRead.equals("clear_all_button")) {
								if(langChoice)
									MainFrame.data.networkWndClearAllButton=s;
							} else if(currentRead.equals("send_button")) {
								if(langChoice)
									MainFrame.data.networkWndSendButton=s;
							} else if(currentRead.equals("display_button")) {
								if(langChoice)
									MainFrame.data.networkWndDisplayButton=s;
							} else if(currentRead.equals("save_button")) {
								if(langChoice)
									MainFrame.data.networkWndSaveButton=s;
							} else if(currentRead.equals("stop_button")) {
								if(langChoice)
									MainFrame.data.networkWndStopButton=s;
							} else if(currentRead.equals("exit_button")) {
								if(langChoice)
									MainFrame.data.networkWndExitButton=s;
							} else if(currentRead.equals("title_separator")) {
								MainFrame.data.networkWndTitleSeparator=s;
							} else if(currentRead.equals("receive_title")) {
								if(langChoice)
									MainFrame.data.networkWndReceiveTitle=s;
							} else if(currentRead.equals("send_title")) {
								if(langChoice)
									MainFrame.data.networkWndSendTitle=s;
							} else if(currentRead.equals("receive_init_string")) {
								// As for peer-to-peer, the stored init string is the one checked
								// at close against networkWndNbCharPerLine.
								if(langChoice)
									MainFrame.data.networkWndReceiveInit=s;
							} else if(currentRead.equals("send_init_string")) {
								if(langChoice)
									MainFrame.data.networkWndSendInit=s;
							} else if(currentRead.equals("blinking")) {
								MainFrame.data.networkWndBlicking=Integer.parseInt(s);
							} else if(currentRead.equals("nb_line")) {
								MainFrame.data.networkWndNbLine=Integer.parseInt(s);
							} else if(currentRead.equals("nb_char_per_line")) {
								MainFrame.data.networkWndNbCharPerLine=Integer.parseInt(s);
							} else if(currentRead.equals("time_out")) {
								MainFrame.data.networkWndTimeOutReception=Integer.parseInt(s);
							} else {
								MainFrame.writeInLog("configuration/windows/network_dialog : '"+s+"' unknown");
							}
						} else if(path[2].equals("network_dialog_remote")) {
							// The network remote window keeps localized button labels with
							// position and size.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.networkRemoteWndTitle = s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.networkRemoteWndIcon = s;
							} else if(currentRead.equals("open_port_button")) {
								if(langChoice)
									MainFrame.data.networkRemoteWndOpenPortLabel = s;
							} else if(currentRead.equals("close_port_button")) {
								if(langChoice)
									MainFrame.data.networkRemoteWndClosePortLabel = s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.networkRemoteWndX = Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.networkRemoteWndY = Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.networkRemoteWndHeight = Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.networkRemoteWndWidth = Integer.parseInt(s);
							} else {
								MainFrame.writeInLog("configuration/windows/network_dialog_remote : '"+s+"' unknown");
							}
						} else if(path[2].equals("scanning")) {
							// Scanning-window values: integers for geometry and update frequency,
							// localized button labels.
							if(currentRead.equals("title")) {
								if(langChoice)
									MainFrame.data.scanWndTitle=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.scanWndIcon=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.scanWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.scanWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.scanWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.scanWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("update_frequency")) {
								MainFrame.data.scanWndUpdateFrequency=Integer.parseInt(s);
							} else if(currentRead.equals("reset_max_button")) {
								if(langChoice)
									MainFrame.data.scanWndMaxButton=s;
							} else if(currentRead.equals("exit_button")) {
								if(langChoice)
									MainFrame.data.scanWndExitButton=s;
							} else {
								MainFrame.writeInLog("configuration/windows/scanning : '"+s+"' unknown");
							}
						} else if(path[2].equals("browse")) {
							// The browse window keeps geometry and two localized labels.
							if(currentRead.equals("X")) {
								MainFrame.data.browseWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.browseWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.browseWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.browseWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("all_label")) {
								if(langChoice)
									MainFrame.data.browseWndAllLabel=s;
							} else if(currentRead.equals("dialog_label")) {
								if(langChoice)
									MainFrame.data.browseWndDialogLabel=s;
							} else {
								MainFrame.writeInLog("configuration/windows/browse : '"+s+"' unknown");
							}
						} else if(path[2].equals("about")) {
							// About-window image and geometry are shared; its description labels
							// are localized.
							if(currentRead.equals("image_gif")) {
								MainFrame.data.aboutWndImage=s;
							} else if(currentRead.equals("X")) {
								MainFrame.data.aboutWndX=Integer.parseInt(s);
							} else if(currentRead.equals("Y")) {
								MainFrame.data.aboutWndY=Integer.parseInt(s);
							} else if(currentRead.equals("height")) {
								MainFrame.data.aboutWndHeight=Integer.parseInt(s);
							} else if(currentRead.equals("width")) {
								MainFrame.data.aboutWndWidth=Integer.parseInt(s);
							} else if(currentRead.equals("version_label")) {
								if(langChoice)
									MainFrame.data.aboutVersionDescription=s;
							} else if(currentRead.equals("copyright_label")) {
								if(langChoice)
									MainFrame.data.aboutCopyrightDescription=s;
							} else if(currentRead.equals("author_label")) {
								if(langChoice)
									MainFrame.data.aboutAuthorDescription=s;
							} else if(currentRead.equals("lang_label")) {
								// The text lang_label fills aboutComment_2Description.
								if(langChoice)
									MainFrame.data.aboutComment_2Description=s;
							} else {
								MainFrame.writeInLog("configuration/windows/about : '"+s+"' unknown");
							}
						} else {
							// Subsections of windows not listed above are only logged.
							MainFrame.writeInLog("configuration/window : '"+s+"' unknown");
						}
				} else if(path[1].equals("menus") && path[0].equals("configuration")) {
						// Leaves of a menu: the nearest menu slot gives the menu's 1-based
						// position, and its entry is created when the menu's first text arrives.
						if(path[2].equals("menu")) {
							int i;
							int j;
							for(j=processingCur; j>=0 && !(processingLabel[j].equals("menu")); j--)
								;
							// The counter picks the entry through the -1 below; menuArray must
							// already have room for it.
							i = processingIndic[j];
							if(MainFrame.data.menuArray[i-1]==null)
								MainFrame.data.menuArray[i-1]= new ConfigMenu();
							if(currentRead.equals("name")) {
								if(langChoice)
						  	    	MainFrame.data.menuArray[i-1].name=s;
							} else if(currentRead.equals("mnemonic")) {
								// The mnemonic is the first character of the text, e.g. "File"
								// gives 'F'.
								if(langChoice)
									MainFrame.data.menuArray[i-1].mnemonic=s.charAt(0);
							} else if(currentRead.equals("action")) {
								MainFrame.data.menuArray[i-1].action=s;
							} else if(currentRead.equals("submenu")) {
								// A submenu that holds only text: the nearest submenu counter
								// picks the entry, and the submenu array is created with 100
								// places on the first one. This name is stored without a language
								// check.
								int k;
								for(j=processingCur; j>=0 && !(processingLabel[j].equals("submenu")); j--)
									;
								k = processingIndic[j];
								// The array is created once per menu and cut to size when the menu
								// closes.
								if(MainFrame.data.menuArray[i-1].submenuArray == null)
									MainFrame.data.menuArray[i-1].submenuArray = new ConfigMenu[100];
								if(MainFrame.data.menuArray[i-1].submenuArray[k-1] == null)
									MainFrame.data.menuArray[i-1].submenuArray[k-1]= new ConfigMenu();
								MainFrame.data.menuArray[i-1].submenuArray[k-1].name = s;
							} else {
				  				MainFrame.writeInLog("configuration/menus/menu : '"+s+"' unknown");
							}
						} else {
							MainFrame.writeInLog("configuration/menu : '"+s+"' unknown");
						}
				} else if(path[1].equals("toolbar") && path[0].equals("configuration")) {
						// Tool entries are created on first text and picked by the nearest tool
						// counter.
						if(path[2].equals("tool")) {
							int i;
							int j;
							for(j=processingCur; ((j>=0)&&(!(processingLabel[j].equals("tool")))); j--)
									;
							i=processingIndic[j];
							if(MainFrame.data.toolArray[i-1]==null)
								MainFrame.data.toolArray[i-1]= new ConfigTool();
							// Only the tooltip is localized; icon and use are shared.
							if(currentRead.equals("icon")) {
								MainFrame.data.toolArray[i-1].icon=s;
							} else if(currentRead.equals("tooltip")) {
								if(langChoice)
						  	    	MainFrame.data.toolArray[i-1].tooltip=s;
							} else if(currentRead.equals("use")) {
								MainFrame.data.toolArray[i-1].use=s;
							}  else {
				  				MainFrame.writeInLog("configuration/toolbar/tool : '"+s+"' unknown");
							}
						} else {
							MainFrame.writeInLog("configuration/toolbar : '"+s+"' unknown");
						}
				} else if(path[1].equals("modems") && path[0].equals("configuration")) {
						// Scalar auto-configuration texts; the value lists come one level deeper.
						if(path[2].equals("auto_configuration")) {
							if(currentRead.equals("basic_message")) {
								MainFrame.data.autoConfig.basicMessage = s;
							} else if(currentRead.equals("check_message")) {
								MainFrame.data.autoConfig.checkMessage = s;
							} else if(currentRead.equals("ask_type_message")) {
								MainFrame.data.autoConfig.askTypeMessage = s;
							} else if(currentRead.equals("init_mode_message")) {
								MainFrame.data.autoConfig.initModeMessage = s;
							} else if(currentRead.equals("basic_time_out")) {
								// The basic timeout is an integer.
								MainFrame.data.autoConfig.basicTimeOut = Integer.parseInt(s);
							} else {
								MainFrame.writeInLog("configuration/modems : '"+s+"' unknown");
							}
						} else if(path[2].equals("modem")) {
							// Leaves of a modem: the nearest modem counter picks its entry,
							// created on the first text.
							int i;
							int j;
							for(j=processingCur; ((j>=0)&&(!(processingLabel[j].equals("modem")))); j--)
									;
							i=processingIndic[j];
							// Created here, the entry is then found by deeper handlers and by
							// endElement's checks.
							if(MainFrame.data.modemArray[i-1]==null)
								MainFrame.data.modemArray[i-1]= new ConfigModem();
							if(currentRead.equals("type")) {
											MainFrame.data.modemArray[i-1].type=s;
							} else if(currentRead.equals("name")) {
								// A modem may carry several names; the nearest name counter picks
								// the position, e.g. the second name goes to name[1].
								for(j=processingCur; ((j>=0)&&(!(processingLabel[j].equals("name")))); j--)
									;
								int k = processingIndic[j];
								// The modem's name array must already have room for position k.
								MainFrame.data.modemArray[i-1].name[k-1]=s;
							} else if(currentRead.equals("description")) {
								if(langChoice)
									MainFrame.data.modemArray[i-1].description=s;
							} else if(currentRead.equals("extension")) {
							// Stored exactly as written, which matters for the case-sensitive
							// extension check at modem close.
							MainFrame.data.modemArray[i-1].fileExtension=s;
							} else if(currentRead.equals("default_file")) {
								MainFrame.data.modemArray[i-1].defaultFile=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.modemArray[i-1].icon=s;
							} else if(currentRead.equals("tree_icon")) {
								MainFrame.data.modemArray[i-1].treeIcon=s;
							} else {
	  		  					MainFrame.writeInLog("configuration/modems/modem/"+currentRead+" : '"+s+"' unknown");
			  				}
						} else {
							MainFrame.writeInLog("configuration/modems : '"+s+"' unknown");
						}
				} else if(path[1].equals("ports") && path[0].equals("configuration")) {
						// Leaves of a port: the nearest port counter picks its entry, created on
						// the first text.
						if(path[2].equals("port")) {
							int i;
							int j;
							for(j=processingCur; j>=0 && !(processingLabel[j].equals("port")); j--);
							i = processingIndic[j];
							if(MainFrame.data.portArray[i-1] == null)
							MainFrame.data.portArray[i-1]= new ConfigPort();
							if(currentRead.equals("type")) {
								MainFrame.data.portArray[i-1].type=s;
							} else if(currentRead.equals("extension")) {
								MainFrame.data.portArray[i-1].fileExtension=s;
							} else if(currentRead.equals("default_file")) {
								MainFrame.data.portArray[i-1].defaultFile=s;
							} else if(currentRead.equals("icon")) {
								MainFrame.data.portArray[i-1].icon=s;
							} else {
				  				MainFrame.writeInLog("configuration/ports/port : '"+s+"' unknown");
							}
						} else {
			  			MainFrame.writeInLog("configuration/ports : '"+s+"' unknown");
						}
				} else if(path[1].equals("exit") && path[0].equals("configuration")) {
						// Exit codes: the nearest code counter keeps each value at the same index
						// as its meaning.
						if(path[2].equals("code")) {
							int i;
							int j;
							for(j=processingCur; j>=0 && !(processingLabel[j].equals("code")); j--)
								;
							i=processingIndic[j];
							if(currentRead.equals("value")) {
								// The code value is stored whatever the language, while the
								// meaning below is localized.
								MainFrame.data.exitCodeArray[i-1]=s;
							} else if(currentRead.equals("meaning")) {
								if(langChoice)
						  	    	MainFrame.data.exitMeaningArray[i-1]=s;
							} else {
				  				MainFrame.writeInLog("configuration/port/port : '"+s+"' unknown");
							}
						} else {
	  		  				MainFrame.writeInLog("configuration/exit : '"+s+"' unknown");
						}
				} else {
					// Text at depth 3 under any other section is only logged.
					MainFrame.writeInLog("configuration : '"+s+"' unknown (PathLoc = "+pathLoc+")");
				}
			} else if(pathLoc == 4) {
				// Depth 4: the desktop window keeps an initial and a standard rectangle.
				if((path[2].equals("desktop")) && (path[1].equals("windows")) && (path[0].equals("configuration"))) {
					if(path[3].equals("init")) {
						if(currentRead.equals("X")) {
							MainFrame.data.desktopWndInitX=Integer.parseInt(s);
						} else if(currentRead.equals("Y")) {
							MainFrame.data.desktopWndInitY=Integer.parseInt(s);
						} else if(currentRead.equals("height")) {
							// All four values of each rectangle are integers.
							MainFrame.data.desktopWndInitHeigth=Integer.parseInt(s);
						} else if(currentRead.equals("width")) {
							MainFrame.data.desktopWndInitWidth=Integer.parseInt(s);
						} else {
							MainFrame.writeInLog("configuration/window/desktop : '"+s+"' unknown");
						}
					} else if(path[3].equals("standard")) {
						if(currentRead.equals("X")) {
							MainFrame.data.desktopWndX=Integer.parseInt(s);
						} else if(currentRead.equals("Y")) {
							MainFrame.data.desktopWndY=Integer.parseInt(s);
						} else if(currentRead.equals("height")) {
							MainFrame.data.desktopWndHeigth=Integer.parseInt(s);
						} else if(currentRead.equals("width")) {
							MainFrame.data.desktopWndWidth=Integer.parseInt(s);
						} else {
							MainFrame.writeInLog("configuration/window/desktop : '"+s+"' unknown");
						}
					} else {
						MainFrame.writeInLog("configuration/window/desktop : '"+s+"' unknown");
					}
				} else if(path[2].equals("menu") && path[1].equals("menus") && path[0].equals("configuration")) {
					// A submenu with its own children: menu and submenu positions come from the
					// nearest slots below the current leaf.
					if(path[3].equals("submenu")) {
						int i;
						int j;
						// Starting one slot below the current one skips the leaf's own slot.
						for(j=processingCur-1; (j>=0) && (!(processingLabel[j].equals("menu"))); j--);
						i=processingIndic[j];
						for(j=processingCur-1; (j>=0) && (!(processingLabel[j].equals("submenu"))); j--);
						int k=processingIndic[j];
						// Arrays and entries are created on demand, so a submenu may come before
						// any direct text of its menu.
						if(MainFrame.data.menuArray[i-1].submenuArray == null)
							MainFrame.data.menuArray[i-1].submenuArray = new ConfigMenu[100];
						if(MainFrame.data.menuArray[i-1].submenuArray[k-1] == null)
							MainFrame.data.menuArray[i-1].submenuArray[k-1] = new ConfigMenu();
						if(currentRead.equals("name")) {
							if(langChoice)
					  			MainFrame.data.menuArray[i-1].submenuArray[k-1].name=s;
						} else if(currentRead.equals("mnemonic")) {
							if(langChoice)
								MainFrame.data.menuArray[i-1].submenuArray[k-1].mnemonic=s.charAt(0);
						} else if(currentRead.equals("action")) {
							MainFrame.data.menuArray[i-1].submenuArray[k-1].action=s;
						} else {
			 	  			MainFrame.writeInLog("configuration/menus/menu/submenu : '"+s+"' unknown");
						}
					} else {
						MainFrame.writeInLog("configuration/menus/menu : '"+s+"' unknown");
					}
				} else if(path[2].equals("modem") && path[1].equals("modems") && path[0].equals("configuration")) {
					// Leaves two levels inside a modem; the modem entry is created here when this
					// is its first text.
					int i;
					int j;
					for(j=processingCur-1; j>=0 && !(processingLabel[j].equals("modem")); j--);
					i = processingIndic[j];
					if(MainFrame.data.modemArray[i-1]==null)
						MainFrame.data.modemArray[i-1]=new ConfigModem();
					// tree, window and configuration are the sections handled at this depth.
					if(path[3].equals("tree")) {
						if(currentRead.equals("tree_icon_on")) {
							MainFrame.data.modemArray[i-1].treeIconOn=s;
						} else if(currentRead.equals("tree_icon_off")) {
							MainFrame.data.modemArray[i-1].treeIconOff=s;
						} else {
		  		  			MainFrame.writeInLog("configuration/modems/modem/tree : '"+s+"' unknown");
			  			}
					} else if(path[3].equals("window")) {
						if(currentRead.equals("background_colour")) {
							MainFrame.data.modemArray[i-1].backgroundColor=s;
						} else if(currentRead.equals("foreground_colour")) {
							MainFrame.data.modemArray[i-1].foregroundColor=s;
						} else if(currentRead.equals("X")) {
							MainFrame.data.modemArray[i-1].coord_X=Integer.parseInt(s);
						} else if(currentRead.equals("Y")) {
							MainFrame.data.modemArray[i-1].coord_Y=Integer.parseInt(s);
						} else if(currentRead.equals("height")) {
							MainFrame.data.modemArray[i-1].height=Integer.parseInt(s);
						} else if(currentRead.equals("width")) {
							MainFrame.data.modemArray[i-1].width=Integer.parseInt(s);
						} else {
		  		  			MainFrame.writeInLog("configuration/modems/modem/window/"+currentRead+" : '"+s+"' unknown");
			  			}
					} else if(path[3].equals("configuration")) {
						// The configuration name belongs to the root of the modem's level tree.
						if(currentRead.equals("name")) {
							MainFrame.data.modemArray[i-1].cfgFileStructure.name=s;
						} else if(currentRead.equals("attribute")) {
							// The first attribute creates a 100-place array and takes index 0;
							// later ones use the attribute counter, which gives the same index
							// because the first counter is 1. Example: the third attribute goes to
							// attributes[2].
							int a;
							if(MainFrame.data.modemArray[i-1].cfgFileStructure.attributes==null) {
								MainFrame.data.modemArray[i-1].cfgFileStructure.attributes=
									new String[100];
								a = 1;
							} else {
								for(j=processingCur; ((j>=0)&&(!(processingLabel[j].equals("attribute"))));j--)
									;
								a = processingIndic[j];
							}
							// The attribute list is cut to size when the modem's configuration
							// element closes.
							MainFrame.data.modemArray[i-1].cfgFileStructure.attributes[a-1] = s;
						} else if(currentRead.equals("depth")) {
							MainFrame.data.modemArray[i-1].depth=Integer.parseInt(s);
						} else if(currentRead.equals("length")) {
							MainFrame.data.modemArray[i-1].length=Integer.parseInt(s);
						} else if(currentRead.equals("nb_max_values")) {
							MainFrame.data.modemArray[i-1].nb_max_values=Integer.parseInt(s);
						} else if(currentRead.equals("nb_max_registers")) {
							MainFrame.data.modemArray[i-1].nb_max_registers=Integer.parseInt(s);
						} else {
		  		  			MainFrame.writeInLog("configuration/modems/modem/configuration : '"+s+"' unknown");
			  			}
					} else {
		  		  			MainFrame.writeInLog("configuration/modems/modem : '"+s+"' unknown");
	      			}
				} else if(path[2].equals("auto_configuration") && path[1].equals("modems") && path[0].equals("configuration")) {
					// Each list takes its value elements in order by the nearest value counter.
					if(path[3].equals("bit_rate")) {
						// e.g. the second value under bit_rate goes to bitRate[1]; the lists are
						// cut to size when their elements close.
						if(currentRead.equals("value")) {
							int j;
							for(j=processingCur; j>=0 && !(processingLabel[j].equals("value")); j--);
							int k = processingIndic[j];
							MainFrame.data.autoConfig.bitRate[k-1]=s;
						} else {
							MainFrame.writeInLog("configuration/modems/autoCfg/bitRate : '"+s+"' unknown");
						}
					} else if(path[3].equals("parity")) {
						if(currentRead.equals("value")) {
							int j;
							for(j=processingCur; j>=0 && !(processingLabel[j].equals("value")); j--);
							int k = processingIndic[j];
							MainFrame.data.autoConfig.parity[k-1]=s;
						} else {
							MainFrame.writeInLog("configuration/modems/autoCfg/parity : '"+s+"' unknown");
						}
					} else if(path[3].equals("data_bits")) {
						if(currentRead.equals("value")) {
							int j;
							for(j=processingCur; j>=0 && !(processingLabel[j].equals("value")); j--);
							int k = processingIndic[j];
							MainFrame.data.autoConfig.dataBits[k-1]=s;
						} else {
							MainFrame.writeInLog("configuration/modems/autoCfg/parity : '"+s+"' unknown");
						}
					} else {
						MainFrame.writeInLog("configuration/modems/autoCfg/"+path[4]+" : '"+s+"' unknown");
					}
				} else if(path[3].equals("field") && path[2].equals("default_configuration") && path[1].equals("modems") && path[0].equals("configuration")) {
					int j;
					for(j=processingCur; j>=0 && !(processingLabel[j].equals("field")); j--);
					int k = processingIndic[j];
					// The entry is created when the field's first child text arrives, whichever of
					// key and value comes first.
					if(MainFrame.data.defaultConfigData[k-1]==null) {
						MainFrame.data.defaultConfigData[k-1]=new StringWithKey();
					}
					// The depth-4 name decides between key and value; anything else is logged.
					if(path[4].equals("key")) {
						MainFrame.data.defaultConfigData[k-1].setKey(s);
					} else if(path[4].equals("value")) {
						MainFrame.data.defaultConfigData[k-1].setValue(s);
					} else {
						MainFrame.writeInLog("configuration/modems/default_configuration/"+path[4]+" : '"+s+"' unknown");
					}
				} else if(path[2].equals("port") && path[1].equals("ports") && path[0].equals("configuration")) {
					// Port window leaves; the port entry is created here when this is its first
					// text.
					int i;
					int j;
					for(j=processingCur-1; j>=0 && !(processingLabel[j].equals("port")); j--);
					i = processingIndic[j];
					if(MainFrame.data.portArray[i-1]==null)
						MainFrame.data.portArray[i-1]=new ConfigPort();
					if(path[3].equals("window")) {
						if(currentRead.equals("background_colour")) {
							MainFrame.data.portArray[i-1].backgroundColor=s;
						} else if(currentRead.equals("foreground_colour")) {
							MainFrame.data.portArray[i-1].foregroundColor=s;
						} else if(currentRead.equals("X")) {
							MainFrame.data.portArray[i-1].coord_X=Integer.parseInt(s);
						} else if(currentRead.equals("Y")) {
							MainFrame.data.portArray[i-1].coord_Y=Integer.parseInt(s);
						} else if(currentRead.equals("height")) {
							MainFrame.data.portArray[i-1].height =Integer.parseInt(s);
						} else if(currentRead.equals("width")) {
							MainFrame.data.portArray[i-1].width=Integer.parseInt(s);
						} else {
		  		  			MainFrame.writeInLog("configuration/ports/port/window : '"+s+"' unknown");
			  			}
					} else {
		  		  			// Port sections other than window are only logged.
		  		  			MainFrame.writeInLog("configuration/ports/port/"+path[4]+" : '"+s+"' unknown");
	      			}
				} else {
					MainFrame.writeInLog("configuration : '"+s+"' unknown (PathLoc = "+pathLoc+")");
				}
			} else if(pathLoc == 5) {
				// Depth 5: leaves of a micro type; the nearest micro counter picks its entry,
				// created on the first text.
				if(path[4].equals("micro") && path[3].equals("micro_type") && path[2].equals("program") &&
			      								path[1].equals("windows") && path[0].equals("configuration")) {
					int i;
					int j;
					for(j=processingCur; (j>=0) && (!(processingLabel[j].equals("micro"))); j--);
					i = processingIndic[j];
					if(MainFrame.data.configMicroProgram[i-1]==null)
						MainFrame.data.configMicroProgram[i-1] = new ConfigMicroProgram();
					if(currentRead.equals("name")) {
	      			  	MainFrame.data.configMicroProgram[i-1].name=s;
					} else if(currentRead.equals("manufacturer")) {
	      			  	MainFrame.data.configMicroProgram[i-1].manufacturer=s;
					} else if(currentRead.equals("baud_rate")) {
						// Only the eight listed baud rates are accepted; anything else shows an
						// error dialog and ends the process with status 2.
						if( ! (s.equals("1200") || s.equals("2400") || s.equals("4800") ||
							s.equals("9600") || s.equals("19200") || s.equals("38400") ||
							s.equals("57600") || s.equals("115200"))) {
							String msg = "(not translated) bad baud rate '" + s + "'";
						  	String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
						  	JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
			       									JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,null, options, options[0]);
						  	System.exit(2);
						}
	      			  	MainFrame.data.configMicroProgram[i-1].baudRate=s;
					} else if(currentRead.equals("parity")) {
						// Parity must be none, odd or even, compared exactly; anything else ends
						// the process with status 2.
						if(! (s.equals("none") || s.equals("odd") || s.equals("even"))) {
							String msg = "(not translated) bad parity '" + s + "'";
						  	String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
						  	JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
			       									JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,null, options, options[0]);
						  	System.exit(2);
						}
	      			  	MainFrame.data.configMicroProgram[i-1].parity=s;
					} else if(currentRead.equals("memory_size")) {
						// Memory size, buffer size and timeout are integers.
						MainFrame.data.configMicroProgram[i-1].microMemorySize=Integer.parseInt(s);
					} else if(currentRead.equals("buffer_size")) {
						MainFrame.data.configMicroProgram[i-1].microBufferSize=Integer.parseInt(s);
					} else if(currentRead.equals("time_out")) {
						MainFrame.data.configMicroProgram[i-1].timeOut=Integer.parseInt(s);
					} else if(currentRead.equals("answer")) {
						MainFrame.data.configMicroProgram[i-1].answer=s;
	      			} else {
	  	    				MainFrame.writeInLog("configuration/windows/program/micro_type/micro : '"+s+"' unknown");
	  	    			}
				} else if(path[2].equals("modem") && path[1].equals("modems") && path[0].equals("configuration")) {
					// Leaves three levels inside a modem; unlike depth 4 the modem entry is not
					// created here.
					int i;
					int j;
					for(j=processingCur-1; j>=0 && !(processingLabel[j].equals("modem")); j--);
					i = processingIndic[j];
					// mdm may be null if no earlier text of this modem created it.
					ConfigModem mdm = MainFrame.data.modemArray[i-1];
					if(path[3].equals("window")) {
						// Panel leaves: the nearest panel counter picks the panel, created on the
						// first text.
						if(path[4].equals("panel")) {
							for(j=processingCur-1; j>=0 && !(processingLabel[j].equals("panel")); j--);
							int k;
							k = processingIndic[j];
							// The modem's panel list must already have room for position k.
							if(mdm.panelList[k-1]==null)
								mdm.panelList[k-1] = new ConfigPanel();
							if(currentRead.equals("title")) {
								if(langChoice)
									mdm.panelList[k-1].title=s;
							} else if(currentRead.equals("tooltip")) {
								if(langChoice)
									mdm.panelList[k-1].tooltip=s;
	      			  		} else if(currentRead.equals("icon")) {
						  		mdm.panelList[k-1].icon=s;
	      			  		} else {
	  		    		  		MainFrame.writeInLog("configuration/modems/modem/window/panel : '"+s+"' unknown");
	  		    	  		}
						} else {
	  	    				MainFrame.writeInLog("configuration/modems/modem/window : '"+s+"' unknown");
	  	    			}
	  	  			} else if(path[3].equals("configuration")) {
	  	  				// A leaf of a first-level entry: the first level1 creates a 100-place
	  	  				// child array and takes index 0, later ones use the level1 counter.
	  	  				if(path[4].equals("level1")) {
	  	  					int k;
	  	  					// The children created here are trimmed when the level1 element
	  	  					// closes.
	  	  					if(mdm.cfgFileStructure.children==null) {
	  	  						mdm.cfgFileStructure.children=new ConfigLevel[100];
	  	  						k = 1;
	  	  					} else {
	  	  						for(j=processingCur; j>=0 && !(processingLabel[j].equals("level1")); j--);
	  	  						k = processingIndic[j];
	  	  					}
	  	  					if(mdm.cfgFileStructure.children[k-1]==null)
	  	  						mdm.cfgFileStructure.children[k-1]=new ConfigLevel();
	  	  					if(currentRead.equals("name")) {
	  	  						mdm.cfgFileStructure.children[k-1].name=s;
	  	  					} else {
		    					MainFrame.writeInLog("configuration/modems/modem/cfg/level1 : '"+s+"' unknown");
	  	  					}
	      				} else {
	    					MainFrame.writeInLog("configuration/modems/modem/configuration : '"+s+"' unknown");
	  	  				}
	  	  			} else if(path[3].equals("communication")) {
	  	  	  			// Timeout texts map to the integer fields of mdm.timeOut named in each
	  	  	  			// branch.
	  	  	  			if(path[4].equals("time_out")) {
	  	  		  			if(currentRead.equals("to_hayes")) {
	  	  			  			mdm.timeOut.toHayes=Integer.parseInt(s);
	  	  		  			} else if(currentRead.equals("hayes_cmd")) {
	  	  			  			mdm.timeOut.hayes=Integer.parseInt(s);
	  	  		  			} else if(currentRead.equals("to_mode")) {
	  	  						mdm.timeOut.fromHayes=Integer.parseInt(s);
	  	  		  			} else if(currentRead.equals("scanning")) {
	  	  						mdm.timeOut.scanHayes=Integer.parseInt(s);
	  	  		  			} else if(currentRead.equals("acquisition")) {
	  	  						mdm.timeOut.acquisition=Integer.parseInt(s);
	  	  		  			} else if(currentRead.equals("version")) {
	  	  						mdm.timeOut.version=Integer.parseInt(s);
	  	  		  			} else {
		    					MainFrame.writeInLog("configuration/modems/modem/cfg/level1 : '"+s+"' unknown");
	  	  			  		}
	        	  		} else if(path[4].equals("command")) {
	  	  		  			// Command formats and network settings; only network_char_nb is an
	  	  		  			// integer.
	  	  		  			if(currentRead.equals("format_get")) {
	  	  			  			mdm.command.formatGet=s;
	  	  		  			} else if(currentRead.equals("format_set")) {
	  	  						mdm.command.formatSet=s;
	  	  		  			} else if(currentRead.equals("network_mark")) {
	  	  						mdm.command.networkMark=s;
	  	  		  			} else if(currentRead.equals("network_char_nb")) {
	  	  						mdm.command.networkCharNb=Integer.parseInt(s);
	  	  		  			} else {
		    					MainFrame.writeInLog("configuration/modems/modem/cfg/level1 : '"+s+"' unknown");
	  	  			  		}
	      		  		} else if(path[4].equals("answer")) {
							// The answer block needs the modem entry; without one an error dialog
							// ends the process with status 1.
							if(MainFrame.data.modemArray[i-1]==null) {
					  			String msg = res.getString("The_modem_shall_have");
					  			String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
					  			JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
								   JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,null, options, options[0]);
								System.exit(1);
							}
							// The acknowledgement strings are stored as written.
							if(currentRead.equals("ack1")) {
				  				mdm.answer.ack1=s;
			  				} else if(currentRead.equals("ack2")) {
				  				mdm.answer.ack2=s;
	      		  			} else if(currentRead.equals("buffer_size")) {
	      		  				mdm.answer.bufferSize=Integer.parseInt(s);
	      		  			} else if(currentRead.equals("sleep_thread")) {
	      		  				mdm.answer.sleepThread=Integer.parseInt(s);
	       		  			} else if(currentRead.equals("rcv_time_out")) {
	       		  				mdm.answer.rcvTimeOut=Integer.parseInt(s);
	      		  			} else {
		    					MainFrame.writeInLog("configuration/modems/modem/comm/answer : '"+s+"' unknown");
	  			  			}
						} else if(path[4].equals("programming")) {
		 					if(MainFrame.data.modemArray[i-1]==null) {
								String msg = res.getString("The_modem_shall_have");
								String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
		 						JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
								   JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,null, options, options[0]);
		 						System.exit(1);
		 					}
							// Programming values for the modem; micro must name a micro type,
							// which endDocument checks.
							if(currentRead.equals("micro")) {
				  				mdm.micro=s;
			  				} else if(currentRead.equals("image")) {
				  				mdm.imageProg=s;
			  				} else if(currentRead.equals("fuse_high")) {
                      			// Fuse values are normalized to two characters: empty text becomes
                      			// "FF" and one character gets a leading zero, e.g. "F" becomes
                      			// "0F". Anything still not two characters long, e.g. "100", is
                      			// logged and ends the process with status 2, without a dialog.
                      			if(s.length()==0)
	       		  					s = "FF";
       		  					else if(s.length()==1)
       		  						s = "0" + s;
       		  					// Only the length is checked, not whether the characters are
       		  					// hexadecimal.
       		  					if(s.length()!=2) {
 	       			  				MainFrame.writeInLog("The value for fuse_high '" + s + "' shall be of length 2");
									System.exit(2);
       		  					}
       		  					mdm.fuseHigh=s;
			  				} else if(currentRead.equals("fuse_low")) {
                      			// The low fuse uses the same two-character rule as the high fuse.
                      			if(s.length()==0)
       		  						s = "FF";
       		  					else
       		  					if(s.length()==1)
       		  						s = "0" + s;
       		  					if(s.length()!=2) {
 	       			  				MainFrame.writeInLog("The value for fuse_low '" + s + "' shall be of length 2");
									System.exit(2);
       		  					}
       		  					mdm.fuseLow=s;
       		  				} else if(currentRead.equals("lock")) {
                      			// The lock byte uses the same two-character rule.
                      			if(s.length()==0)
       		  						s = "FF";
       		  					else
       		  					if(s.length()==1)
       		  						s = "0" + s;
       		  					if(s.length()!=2) {
 	       			  				MainFrame.writeInLog("The value for lock '" + s + "' shall be of length 2");
									System.exit(2);
       		  					}
       		  					mdm.lock=s;
       		  				} else if(currentRead.equals("id_code")) {
				  				mdm.idCode=s;
			  				} else if(currentRead.equals("message_on_1")) {
						  		if(langChoice)
									mdm.switchMessageProgOn1=s;
			  				} else if(currentRead.equals("message_on_2")) {
								if(langChoice)
						  			mdm.switchMessageProgOn2=s;
			  				} else if(currentRead.equals("message_off")) {
						  		if(langChoice)
						  			mdm.switchMessageProgOff=s;
			  				} else {
				    				MainFrame.writeInLog("configuration/modems/modem/comm/programming : '"+s+"' unknown");
	  						}
						} else {
		  		    		MainFrame.writeInLog("configuration/modems/modem/communication/"+path[4]+" : '"+s+"' unknown");
      					}
					} else {
						MainFrame.writeInLog("configuration/modems/modem : '"+s+"' unknown");
					}
				} else if(path[0].equals("configuration") && path[1].equals("windows") &&
						path[2].equals("program") && path[3].equals("file_type") &&
						path[4].equals("micro")) {
					// A micro inside file_type: only its name is read at this depth, matched later
					// against each micro's manufacturer.
					int i;
					int j;
					for(j=processingCur; (j>=0) && (!(processingLabel[j].equals("micro"))); j--);
					i = processingIndic[j];
					if(MainFrame.data.configFileProgram[i-1]==null)
						MainFrame.data.configFileProgram[i-1] = new ConfigFileProgram();
					// Other texts at this depth are silently ignored.
					if(currentRead.equals("name")) {
	      			  	MainFrame.data.configFileProgram[i-1].name=s;
					}
				}
			} else if(pathLoc == 6) {
				// Depth 6: flash settings of a file-type micro, whose entry is found from the
				// nearest micro slot below the current leaf.
				if(path[0].equals("configuration") && path[1].equals("windows") &&
				   path[2].equals("program") && path[3].equals("file_type") &&
				   path[4].equals("micro") && path[5].equals("flash")) {
					int i;
					int j;
					// Starting one slot below the leaf skips its own slot.
					for(j=processingCur-1; (j>=0) && (!(processingLabel[j].equals("micro"))); j--);
					i = processingIndic[j];
					if(MainFrame.data.configFileProgram[i-1]==null)
						MainFrame.data.configFileProgram[i-1] = new ConfigFileProgram();
					// Flash and EEPROM each keep a crypted name, a crypted extension and a hexa
					// extension.
					if(currentRead.equals("crypted_name")) {
					  	MainFrame.data.configFileProgram[i-1].flashCryptType=s;
				  	} else if(currentRead.equals("crypted_extension")) {
						MainFrame.data.configFileProgram[i-1].flashCryptExtension=s;
				  	} else if(currentRead.equals("hexa_extension")) {
				  		MainFrame.data.configFileProgram[i-1].flashHexaExtension=s;
	      		  	} else {
	  					MainFrame.writeInLog("field '"+currentRead+"' unknown in '"+
				  							"configuration/windows/program/file_type/"+
				  							"micro/flash");
				  	}
				} else if(path[0].equals("configuration") && path[1].equals("windows") &&
					    path[2].equals("program") && path[3].equals("file_type") &&
					    path[4].equals("micro") && path[5].equals("eeprom")) {
					int i;
					int j;
					for(j=processingCur-1; (j>=0) && (!(processingLabel[j].equals("micro"))); j--);
					i = processingIndic[j];
					if(MainFrame.data.configFileProgram[i-1]==null)
						MainFrame.data.configFileProgram[i-1] = new ConfigFileProgram();
					// EEPROM settings fill the eeprom fields of the same entry.
					if(currentRead.equals("crypted_name")) {
					  	MainFrame.data.configFileProgram[i-1].eepromCryptType=s;
				  	} else if(currentRead.equals("crypted_extension")) {
						MainFrame.data.configFileProgram[i-1].eepromCryptExtension=s;
	      		  	} else if(currentRead.equals("hexa_extension")) {
				  		MainFrame.data.configFileProgram[i-1].eepromHexaExtension=s;
	      		  	} else {
	  					MainFrame.writeInLog("field '"+currentRead+"' unknown in '"+
				    							"configuration/windows/program/file_type/"+
				  								"micro/flash");
				  	}
				} else if(path[0].equals("configuration") && path[1].equals("windows") &&
			      					  path[2].equals("program") && path[3].equals("micro_type") &&
			      					  path[4].equals("micro") && path[5].equals("field") ) {
					// A field of a micro type: the micro comes from the nearest micro slot below
					// the leaf, the field position from the nearest field slot.
					int i;
					int j;
					int k;
					for(k=processingCur-1; (k>=0) && (!(processingLabel[k].equals("micro"))); k--);
					i = processingIndic[k];
					if(MainFrame.data.configMicroProgram[i-1]==null)
						MainFrame.data.configMicroProgram[i-1] = new ConfigMicroProgram();
					// The scan starts at the current slot because field is the leaf's parent, not
					// the leaf.
					for(k=processingCur; (k>=0) && (!(processingLabel[k].equals("field"))); k--);
					j = processingIndic[k];
					// The field name is localized while its keyword is shared, so both end at the
					// same index for the selected language.
					if(currentRead.equals("name")) {
						if(langChoice)
					  	MainFrame.data.configMicroProgram[i-1].fieldName[j-1]=s;
	      		 	} else if(currentRead.equals("keyword")) {
				  		MainFrame.data.configMicroProgram[i-1].fieldKeyword[j-1]=s;
	      		 	} else {
	  					MainFrame.writeInLog("field '"+currentRead+"' not recognized "+
				  						"in config.xml");
	  					MainFrame.writeInLog("configuration/windows/program/micro_type/micro/field/ : '"+s+"' unknown");
					}
				} else if(path[2].equals("modem") && path[1].equals("modems") && path[0].equals("configuration")) {
					// Data lines of a modem panel; the modem comes from the nearest modem slot
					// below the leaf.
					int i;
					int j;
					for(j=processingCur-1; j>=0 && !(processingLabel[j].equals("modem")); j--);
					i = processingIndic[j];
					ConfigModem mdm = MainFrame.data.modemArray[i-1];
					if(path[3].equals("window")) {
						if(path[4].equals("panel")) {
							// Panel and data positions come from their nearest slots.
							for(j=processingCur; j>0 && !(processingLabel[j].equals("panel")); j--);
							int k;
							k = processingIndic[j];
							if(path[5].equals("data")) {
								// The data counter picks the line, e.g. the third data element of
								// a panel fills dataSet[2].
								for(j=processingCur; j>0 && !(processingLabel[j].equals("data")); j--);
								int l;
								l = processingIndic[j];
								// The line is created on its first text; the panel must already
								// exist from a title, tooltip or icon text.
								if(mdm.panelList[k-1].dataSet[l-1]==null)
									mdm.panelList[k-1].dataSet[l-1] = new ConfigDataPanel();
								if(currentRead.equals("label")) {
									if(langChoice)
										mdm.panelList[k-1].dataSet[l-1].label=s;
								} else if(currentRead.equals("type")) {
									// The type must be one of label, editable, list, radio or
									// check, compared exactly; any other value ends the process
									// with status 4 after a dialog naming the path and the value
									// found.
									if(s.equals("label")        || s.equals("editable")
											|| s.equals("list") || s.equals("radio")
											|| s.equals("check")) {
										mdm.panelList[k-1].dataSet[l-1].type=s;
									} else {
										String msg
										= res.getString("The_value_given_by")
										 + path[0] + "/" + path[1]
										 + "/" + path[2] + "/" + path[3]
										 + "/" + path[4] + "/" + path[5]
										 + res.getString("_n_shall_belong_to")
										 + res.getString("_list_found_")
										 + s + res.getString("_nchange_it_and1");
										String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
										JOptionPane.showOptionDialog(null, msg, res.getString("Configuration_error"),
												JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,null, options, options[0]);
										System.exit(4);
									}
								} else if(currentRead.equals("value")) {
									// The value is stored as written and checked for emptiness
									// when the data element closes.
									mdm.panelList[k-1].dataSet[l-1].value=s;
	      			        	} else {
	  	    		  				MainFrame.writeInLog("configuration/modems/modem/window/panel/data : '"+s+"' unknown");
	  	    	  				}
							} else {
	  	    		  			MainFrame.writeInLog("configuration/modems/modem/window/panel/"+path[5]+" : '"+s+"' unknown ");
	  	    	  			}
						} else {
	  	    				MainFrame.writeInLog("configuration/modems/modem/window/"+path[4]+"/"+path[5]+" : '"+s+"' unknown");
	  	    			}
	  	  			} else if(path[3].equals("configuration")) {
	  	  				// Second-level entries of the configuration tree, under the level1 found
	  	  				// below the current leaf.
	  	  				if(path[4].equals("level1")) {
	  	  					// This level1 counter picks the parent entry through the -1 below.
	  	  					for(j=processingCur-1; j>=0 && !(processingLabel[j].equals("level1")); j--);
	  	  					int k = processingIndic[j];
							if(path[5].equals("level2")) {
								// The first level2 under a level1 creates that level1's child
								// array and takes index 0; later ones use the level2 counter.
								for(j=processingCur; j>=0 && !(processingLabel[j].equals("level2")); j--);
	  	  						int l;
	  	  						// The level1 entry must already exist, which its name text at
	  	  						// depth 5 ensures.
	  	  						if(mdm.cfgFileStructure.children[k-1].children==null) {
	  	  							mdm.cfgFileStructure.children[k-1].children=new ConfigLevel[100];
	  	  							l = 1;
	  	  						} else {
	  	  							if(mdm.cfgFileStructure.children[k-1].children==null) {
	  	  								mdm.cfgFileStructure.children[k-1].children=new ConfigLevel[100];
	  	  								l = 1;
	  	  							} else {
		  	  							for(j=processingCur; j>=0 && !(processingLabel[j].equals("level2")); j--);
	  	  							}
	  	  							l = processingIndic[j];
	  	  						}
	  	  						if(mdm.cfgFileStructure.children[k-1].children[l-1]==null)
	  	  							mdm.cfgFileStructure.children[k-1].children[l-1]=new ConfigLevel();
	  	  						if(currentRead.equals("name")) {
	  	  							mdm.cfgFileStructure.children[k-1].children[l-1].name=s;
	  	  						} else if(currentRead.equals("attribute")) {
									// Attributes follow the same rule as at the top level: the
									// first creates the array at index 0, later ones use the
									// attribute counter.
									int a;
									if(mdm.cfgFileStructure.children[k-1].children[l-1].attributes==null) {
	  		  							mdm.cfgFileStructure.children[k-1].children[l-1].attributes=new String[100];
										a = 1;
									} else {
										for(j=processingCur; ((j>=0)&&(!(processingLabel[j].equals("attribute"))));j--)
											;
										a = processingIndic[j];
									}
									mdm.cfgFileStructure.children[k-1].children[l-1].attributes[a-1] = s;
	      						} else {
	  	    						MainFrame.writeInLog("configuration/modems/modem/configuration/level1/level2 : '"+s+"'");
	  	    					}
	  	  					} else {
	    						MainFrame.writeInLog("configuration/modems/modem/configuration/level1/"+path[5]+" : '"+s+"' unknown");
	  	  					}
	  	      			} else {
	      					MainFrame.writeInLog("configuration/modems/modem/configuration/"+path[4]+"/"+path[5]+" : '"+s+"' unknown");
	  	  				}
	    			} else if(path[3].equals("communication")) {
	    	  			// Command pairs: each named command keeps a message and a register string.
	    	  			if(path[4].equals("command")) {
	    	  		  		// The depth-5 name selects which pair of mdm.command fields receives
	    	  		  		// the text.
	    	  		  		if(path[5].equals("reset_auto_repeat")) {
	    	  					if(currentRead.equals("message")) {
	    	  						mdm.command.autoRepeatMessage=s;
	    	  					} else if(currentRead.equals("register")) {
	    	  						mdm.command.autoRepeatRegister=s;
	    	  					} else {
  		    						MainFrame.writeInLog("configuration/modems/modem/communication/command/reset_auto_repeat : '"+s+"'");
	    	  	  				}
	    		  	  		} else if(path[5].equals("ask_version")) {
	    		  	  			if(currentRead.equals("message")) {
		    	  					mdm.command.askVersionMessage=s;
	    		  	  			} else if(currentRead.equals("register")) {
		    	  					mdm.command.askVersionRegister=s;
	    		  	  			} else {
  		    						MainFrame.writeInLog("configuration/modems/modem/communication/command/ask_version : '"+s+"'");
	    	  	  				}
	      		  			} else if(path[5].equals("to_hayes")) {
	    		  	  			if(currentRead.equals("message")) {
		    	  					mdm.command.toHayesMessage=s;
	    		  	  			} else if(currentRead.equals("register")) {
		    	  					mdm.command.toHayesRegister=s;
	    		  	  			} else {
  		    						MainFrame.writeInLog("configuration/modems/modem/communication/command/to_hayes : '"+s+"'");
	    	  	  				}
	    		  			} else if(path[5].equals("to_transparent")) {
	    	  		  			if(currentRead.equals("message")) {
  		    						mdm.command.toTransparentModeMessage=s;
	      	  		  			} else if(currentRead.equals("register")) {
		      						mdm.command.toTransparentModeRegister=s;
	    		  	  			} else {
  		    						MainFrame.writeInLog("configuration/modems/modem/communication/command/to_transparent : '"+s+"'");
	    	  	  				}
	    		  			} else if(path[5].equals("scanning")) {
	    		  	  			// Scanning also has an init message next to its message and
	    		  	  			// register.
	    		  	  			if(currentRead.equals("init")) {
		    						mdm.command.initScanningMessage=s;
	    		  	  			} else if(currentRead.equals("message")) {
		    						mdm.command.scanningMessage=s;
	    		  	  			} else if(currentRead.equals("register")) {
		    						mdm.command.scanningRegister=s;
	    		  	  			} else {
  		    						MainFrame.writeInLog("configuration/modems/modem/communication/command/scanning : '"+s+"'");
	    		  	  	  		}
	    	  		  		} else if(path[5].equals("reset_modem")) {
	    	  		  	  		if(currentRead.equals("message")) {
	    		  					mdm.command.resetModemMessage=s;
	    	  		  	  		} else if(currentRead.equals("register")) {
	    		  					mdm.command.resetModemRegister=s;
	    	  		  	  		} else {
  	    							MainFrame.writeInLog("configuration/modems/modem/communication/command/to_transparent : '"+s+"'");
	    	  		  	  		}
	    	  				} else if(path[5].equals("to_master_mode")) {
	    	  		  			if(currentRead.equals("message")) {
	    							mdm.command.toMasterModeMessage=s;
	    	  	  		  		} else if(currentRead.equals("register")) {
	    							mdm.command.toMasterModeRegister=s;
	    	  		  			} else {
  	    							MainFrame.writeInLog("configuration/modems/modem/communication/command/to_master_mode : '"+s+"'");
	    	  		  			}
	    	  				} else if(path[5].equals("to_slave_mode")) {
	    	  		  			if(currentRead.equals("message")) {
	    							mdm.command.toSlaveModeMessage=s;
	    	  	  		  		} else if(currentRead.equals("register")) {
	    							mdm.command.toSlaveModeRegister=s;
	    	  		  			} else {
  	    							MainFrame.writeInLog("configuration/modems/modem/communication/command/to_slave_mode : '"+s+"'");
	    	  		  			}
	    	  				} else if(path[5].equals("to_acquisition_mode")) {
	    	  		  			if(currentRead.equals("message")) {
	    							mdm.command.toAcquisitionModeMessage=s;
	    	  	  		  		} else if(currentRead.equals("register")) {
	    							mdm.command.toAcquisitionModeRegister=s;
	    	  		  			} else {
  	    							MainFrame.writeInLog("configuration/modems/modem/communication/command/to_acquisition_mode : '"+s+"'");
	    	  		  			}
	    	  				} else if(path[5].equals("to_operating_mode")) {
	    	  		  			if(currentRead.equals("message")) {
	    							mdm.command.toOperatingModeMessage=s;
	    	  	  		  		} else if(currentRead.equals("register")) {
	    							mdm.command.toOperatingModeRegister=s;
	    	  		  			} else {
  	    							MainFrame.writeInLog("configuration/modems/modem/communication/command/to_operating_mode : '"+s+"'");
	    	  		  			}
	    	  				} else {
  		    					MainFrame.writeInLog("configuration/modems/modem/communication/command/"+path[5]+" : '"+s+"' unknown");
	    		  			}
	    				} else {
  	    					MainFrame.writeInLog("configuration/modems/modem/window/"+path[4]+"/"+path[5]+" : '"+s+"' unknown");
	  	    			}
					} else {
						MainFrame.writeInLog("configuration/modems/modem/"+path[3]+"/"+path[4]+"/"+path[5]+" : '"+s+"' unknown");
					}
				} else if(path[2].equals("port") && path[1].equals("ports") && path[0].equals("configuration")) {
					int i;
					int j;
					for(j=processingCur-1; j>=0 && !(processingLabel[j].equals("port")); j--);
					i = processingIndic[j];
					ConfigPort port = MainFrame.data.portArray[i-1];
					if(path[3].equals("window")) {
	    				if(path[4].equals("panel")) {
		    				// The port entry must already exist from an earlier port text.
		    				if(port.panel==null)
								port.panel=new ConfigPanel();
		    				if(path[5].equals("data")) {
			  					// The data counter picks the line, e.g. the second data element
			  					// fills dataSet[1].
			  					for(j=processingCur; j>0 && !(processingLabel[j].equals("data")); j--);
			    				int k;
			    				k = processingIndic[j];
			    				if(port.panel.dataSet[k-1]==null)
				  					port.panel.dataSet[k-1] = new ConfigDataPanel();
			    				if(currentRead.equals("label")) {
				  					if(langChoice)
				    					port.panel.dataSet[k-1].label=s;
			    				} else if(currentRead.equals("type")) {
				  					// Port data types are stored without the list check that modem
				  					// data goes through.
				  					port.panel.dataSet[k-1].type=s;
			    				} else if(currentRead.equals("value")) {
				  					port.panel.dataSet[k-1].value=s;
			    				} else {
	  		  						MainFrame.writeInLog("configuration/ports/port/window/panel/data : '"+s+"' unknown");
	  	    					}
			 	 			} else {
	  		  					MainFrame.writeInLog("configuration/ports/port/window/panel/"+path[5]+" : '"+s+"' unknown ");
	  	    				}
		    			} else {
	  		  				MainFrame.writeInLog("configuration/ports/port/window/"+path[4]+"/"+path[5]+" : '"+s+"' unknown");
	  	    			}
					}
				} else if(path[5].equals("menu") && path[3].equals("context_menu") && path[2].equals("tree") &&
		  		  path[1].equals("windows") && path[0].equals("configuration")) {
					// A context-menu item: the nearest menu slot below the leaf gives the item's
					// 1-based position under its node.
					int i;
					int j;
					for(j=processingCur-1; (j>=0) && (!(processingLabel[j].equals("menu"))); j--)
						;
					i=processingIndic[j];
					ConfigMenu menu = null;
					// Item names are localized; actions below are stored for every language.
					if(path[6].equals("name")) {
	  					if(path[4].equals("root")) {
	  	      				// Each node's entry is created on first use, named after its node and
	  	      				// given a 100-place submenu array, using the same slot mapping as
	  	      				// endElement.
	  	      				if(MainFrame.data.ctxMenuArray[0]==null) {
	  							MainFrame.data.ctxMenuArray[0] = new ConfigMenu();
	  							MainFrame.data.ctxMenuArray[0].name = "root";
	  						}
	  	      				if(MainFrame.data.ctxMenuArray[0].submenuArray==null)
	  							MainFrame.data.ctxMenuArray[0].submenuArray = new ConfigMenu[100];
	  					  	if(MainFrame.data.ctxMenuArray[0].submenuArray[i-1]==null)
	  							MainFrame.data.ctxMenuArray[0].submenuArray[i-1] = new ConfigMenu();
	  						if(langChoice)
	  							MainFrame.data.ctxMenuArray[0].submenuArray[i-1].name = s;
	  					} else if(path[4].equals("serial_port_set")) {
	  		 			  	if(MainFrame.data.ctxMenuArray[1]==null) {
	  							MainFrame.data.ctxMenuArray[1] = new ConfigMenu();
	  							MainFrame.data.ctxMenuArray[1].name = "serial_port_set";
	  						}
	  	       			  	if(MainFrame.data.ctxMenuArray[1].submenuArray==null)
	  							MainFrame.data.ctxMenuArray[1].submenuArray = new ConfigMenu[100];
	  					  	if(MainFrame.data.ctxMenuArray[1].submenuArray[i-1]==null)
	  							MainFrame.data.ctxMenuArray[1].submenuArray[i-1] = new ConfigMenu();
	  						if(langChoice)
	  							MainFrame.data.ctxMenuArray[1].submenuArray[i-1].name = s;
	  					} else if(path[4].equals("serial_port")) {
	  		 			  	if(MainFrame.data.ctxMenuArray[2]==null) {
	  							MainFrame.data.ctxMenuArray[2] = new ConfigMenu();
	  							MainFrame.data.ctxMenuArray[2].name = "serial_port";
	  						}
	  	       			  	if(MainFrame.data.ctxMenuArray[2].submenuArray==null)
	  							MainFrame.data.ctxMenuArray[2].submenuArray = new ConfigMenu[100];
	  					  	if(MainFrame.data.ctxMenuArray[2].submenuArray[i-1]==null)
	  							MainFrame.data.ctxMenuArray[2].submenuArray[i-1] = new ConfigMenu();
	  						if(langChoice)
	  							MainFrame.data.ctxMenuArray[2].submenuArray[i-1].name = s;
	  					} else if(path[4].equals("config_file_set")) {
	  		 			  	if(MainFrame.data.ctxMenuArray[3]==null) {
	  							MainFrame.data.ctxMenuArray[3] = new ConfigMenu();
	  							MainFrame.data.ctxMenuArray[3].name = "config_file_set";
	  						}
	  	       			  	if(MainFrame.data.ctxMenuArray[3].submenuArray==null)
	  							MainFrame.data.ctxMenuArray[3].submenuArray = new ConfigMenu[100];
	  					  	if(MainFrame.data.ctxMenuArray[3].submenuArray[i-1]==null)
	  							MainFrame.data.ctxMenuArray[3].submenuArray[i-1] = new ConfigMenu();
	  						if(langChoice)
	  							MainFrame.data.ctxMenuArray[3].submenuArray[i-1].name = s;
	  					} else if(path[4].equals("config_file")) {
	  		 			  	if(MainFrame.data.ctxMenuArray[4]==null) {
	  							MainFrame.data.ctxMenuArray[4] = new ConfigMenu();
	  							MainFrame.data.ctxMenuArray[4].name = "config_file";
	  						}
	  	       			  	if(MainFrame.data.ctxMenuArray[4].submenuArray==null)
	  							MainFrame.data.ctxMenuArray[4].submenuArray = new ConfigMenu[100];
	  					  	if(MainFrame.data.ctxMenuArray[4].submenuArray[i-1]==null)
	  							MainFrame.data.ctxMenuArray[4].submenuArray[i-1] = new ConfigMenu();
	  						if(langChoice)
	  							MainFrame.data.ctxMenuArray[4].submenuArray[i-1].name = s;
	  					} else if(path[4].equals("file_name")) {
	  		 			  	if(MainFrame.data.ctxMenuArray[5]==null) {
	  							MainFrame.data.ctxMenuArray[5] = new ConfigMenu();
	  							MainFrame.data.ctxMenuArray[5].name = "file_name";
	  						}
	  	       			  	if(MainFrame.data.ctxMenuArray[5].submenuArray==null)
	  							MainFrame.data.ctxMenuArray[5].submenuArray = new ConfigMenu[100];
	  					  	if(MainFrame.data.ctxMenuArray[5].submenuArray[i-1]==null)
	  							MainFrame.data.ctxMenuArray[5].submenuArray[i-1] = new ConfigMenu();
	  						if(langChoice)
	  							MainFrame.data.ctxMenuArray[5].submenuArray[i-1].name = s;
	  					}
					} else if(path[6].equals("action")) {
	  					// Actions fill the same items as names, creating node, array and item when
	  					// the action comes first.
	  					if(path[4].equals("root")) {
		      			  	if(MainFrame.data.ctxMenuArray[0]==null) {
		      					MainFrame.data.ctxMenuArray[0] = new ConfigMenu();
		      					MainFrame.data.ctxMenuArray[0].name = "root";
		      				}
		      			  	if(MainFrame.data.ctxMenuArray[0].submenuArray==null)
		      					MainFrame.data.ctxMenuArray[0].submenuArray = new ConfigMenu[100];
		      				if(MainFrame.data.ctxMenuArray[0].submenuArray[i-1]==null)
		      					MainFrame.data.ctxMenuArray[0].submenuArray[i-1] = new ConfigMenu();
		      				MainFrame.data.ctxMenuArray[0].submenuArray[i-1].action = s;
		      			} else if(path[4].equals("serial_port_set")) {
			 			  	if(MainFrame.data.ctxMenuArray[1]==null) {
		      					MainFrame.data.ctxMenuArray[1] = new ConfigMenu();
		      					MainFrame.data.ctxMenuArray[1].name = "serial_port_set";
		      				}
		       			  	if(MainFrame.data.ctxMenuArray[1].submenuArray==null)
		      					MainFrame.data.ctxMenuArray[1].submenuArray = new ConfigMenu[100];
		      				if(MainFrame.data.ctxMenuArray[1].submenuArray[i-1]==null)
		      					MainFrame.data.ctxMenuArray[1].submenuArray[i-1] = new ConfigMenu();
		      				MainFrame.data.ctxMenuArray[1].submenuArray[i-1].action = s;
		      			} else if(path[4].equals("serial_port")) {
	  		 			  	if(MainFrame.data.ctxMenuArray[2]==null) {
	  							MainFrame.data.ctxMenuArray[2] = new ConfigMenu();
	  							MainFrame.data.ctxMenuArray[2].name = "serial_port";
	  						}
		       			  	if(MainFrame.data.ctxMenuArray[2].submenuArray==null)
	  							MainFrame.data.ctxMenuArray[2].submenuArray = new ConfigMenu[100];
	  					  	if(MainFrame.data.ctxMenuArray[2].submenuArray[i-1]==null)
	  							MainFrame.data.ctxMenuArray[2].submenuArray[i-1] = new ConfigMenu();
	  						MainFrame.data.ctxMenuArray[2].submenuArray[i-1].action = s;
	  					} else if(path[4].equals("config_file_set")) {
	  		 			  	if(MainFrame.data.ctxMenuArray[3]==null) {
	  							MainFrame.data.ctxMenuArray[3] = new ConfigMenu();
	  							MainFrame.data.ctxMenuArray[3].name = "config_file_set";
	  						}
	  	       			  	if(MainFrame.data.ctxMenuArray[3].submenuArray==null)
	  							MainFrame.data.ctxMenuArray[3].submenuArray = new ConfigMenu[100];
	  					  	if(MainFrame.data.ctxMenuArray[3].submenuArray[i-1]==null)
	  							MainFrame.data.ctxMenuArray[3].submenuArray[i-1] = new ConfigMenu();
	  						MainFrame.data.ctxMenuArray[3].submenuArray[i-1].action = s;
	  					} else if(path[4].equals("config_file")) {
	  		 			  	if(MainFrame.data.ctxMenuArray[4]==null) {
	  							MainFrame.data.ctxMenuArray[4] = new ConfigMenu();
	  							MainFrame.data.ctxMenuArray[4].name = "config_file";
	  						}
	  	       			  	if(MainFrame.data.ctxMenuArray[4].submenuArray==null)
	  							MainFrame.data.ctxMenuArray[4].submenuArray = new ConfigMenu[100];
	  					  	if(MainFrame.data.ctxMenuArray[4].submenuArray[i-1]==null)
	  							MainFrame.data.ctxMenuArray[4].submenuArray[i-1] = new ConfigMenu();
	  						MainFrame.data.ctxMenuArray[4].submenuArray[i-1].action = s;
	  					} else if(path[4].equals("file_name")) {
	  		 			  	if(MainFrame.data.ctxMenuArray[5]==null) {
	  							MainFrame.data.ctxMenuArray[5] = new ConfigMenu();
	  							MainFrame.data.ctxMenuArray[5].name = "file_name";
	  						}
	  	       			  	if(MainFrame.data.ctxMenuArray[5].submenuArray==null)
	  							MainFrame.data.ctxMenuArray[5].submenuArray = new ConfigMenu[100];
	  					  	if(MainFrame.data.ctxMenuArray[5].submenuArray[i-1]==null)
	  							MainFrame.data.ctxMenuArray[5].submenuArray[i-1] = new ConfigMenu();
	  						MainFrame.data.ctxMenuArray[5].submenuArray[i-1].action = s;
	  					}
					} else {
	  					// Item children other than name and action are only logged.
	  					MainFrame.writeInLog("Unknown field after name and action");
	  				}
				} else {
					// Other paths at depth 6 are only logged.
					MainFrame.writeInLog("PathLoc 6 forgotten");
				}
			} else if(pathLoc == 7) {
				// Depth 7: third-level entries of a modem's configuration tree, reached through
				// the level1 and level2 counters.
				if(path[6].equals("level3") && path[5].equals("level2") && path[4].equals("level1") &&
	       		   path[3].equals("configuration") && path[2].equals("modem") && path[1].equals("modems") &&
	       		   path[0].equals("configuration")) {
					int i;
					int j;
					// Each ancestor's position comes from its nearest slot below the current leaf.
					for(j=processingCur-1; (j>=0)&&(!(processingLabel[j].equals("modem")));j--);
					i = processingIndic[j];
					ConfigLevel cfg =(MainFrame.data.modemArray[i-1]).cfgFileStructure;
					for(j=processingCur-1; (j>=0)&&(!(processingLabel[j].equals("level1")));j--);
					int k=processingIndic[j];
					for(j=processingCur-1; (j>=0)&&(!(processingLabel[j].equals("level2")));j--);
					int l=processingIndic[j];
					int m;
					// The first level3 under a level2 creates its child array and takes index 0;
					// later ones use the level3 counter.
					if(cfg.children[k-1].children[l-1].children==null) {
	   					cfg.children[k-1].children[l-1].children = new ConfigLevel[100];
	   					m = 1;
	   				} else {
	   					for(j=processingCur; (j>=0)&&(!(processingLabel[j].equals("level3")));j--);
	   					m = processingIndic[j];
	   				}
					if(cfg.children[k-1].children[l-1].children[m-1]==null)
	   					cfg.children[k-1].children[l-1].children[m-1] = new ConfigLevel();
	   				// lv is the level3 entry that the name and attribute texts below fill.
	   				ConfigLevel lv = cfg.children[k-1].children[l-1].children[m-1];
					if(currentRead.equals("name")) {
	    				cfg.children[k-1].children[l-1].children[m-1].name=s;
	    			} else if(currentRead.equals("attribute")) {
	    				int n;
						if(lv.attributes==null)
						{
	   						lv.attributes = new String[100];
	   						n = 1;
	   					} else {
	   						for(j=processingCur; (j>=0)&&(!(processingLabel[j].equals("attribute")));j--);
	   						n = processingIndic[j];
	   					}
	    				lv.attributes[n-1] = s;
	    			} else {
	   					MainFrame.writeInLog("configuration/modems/modem/configuration/level1/level2/level3 : '"+s+"' unknown");
	    			}
	    		} else {
					MainFrame.writeInLog("PathLoc 7 forgotten");
				}
			} else if(pathLoc == 8) {
				// Depth 8: fourth-level entries, reached through the level1, level2 and level3
				// counters.
				if(path[7].equals("level4") && path[6].equals("level3") && path[5].equals("level2") &&
		   		   path[4].equals("level1") && path[3].equals("configuration") && path[2].equals("modem") &&
		   		   path[1].equals("modems") && path[0].equals("configuration")) {
					int i;
					int j;
					for(j=processingCur-1; (j>=0) && (!(processingLabel[j].equals("modem"))); j--)
							;
					i = processingIndic[j];
					ConfigLevel cfg =(MainFrame.data.modemArray[i-1]).cfgFileStructure;
					for(j=processingCur-1; (j>=0)&&(!(processingLabel[j].equals("level1"))); j--)
						;
					int k = processingIndic[j];
					for(j=processingCur-1; (j>=0) && (!(processingLabel[j].equals("level2"))); j--)
						;
					int l=processingIndic[j];
					for(j=processingCur -1; (j>=0) && (! (processingLabel[j].equals("level3"))); j--)
						;
					int m = processingIndic[j];
					int p;
					// The first level4 under a level3 creates its child array and takes index 0;
					// later ones use the level4 counter.
					if(cfg.children[k-1].children[l-1].children[m-1].children==null) {
						cfg.children[k-1].children[l-1].children[m-1].children=new ConfigLevel[100];
						p = 1;
		    		} else {
						for(j=processingCur; (j>=0)&&(!(processingLabel[j].equals("level4"))); j--)
							;
						p = processingIndic[j];
	  	  			}
	  	  			if(cfg.children[k-1].children[l-1].children[m-1].children[p-1]==null)
	   					cfg.children[k-1].children[l-1].children[m-1].children[p-1]= new ConfigLevel();
					// lv is the parent level3 here, so the fields are written through
					// lv.children[p-1].
					ConfigLevel lv = cfg.children[k-1].children[l-1].children[m-1];
					if(currentRead.equals("name")) {
		    			lv.children[p-1].name=s;
					} else if(currentRead.equals("attribute")) {
			    		int n;
						if(lv.children[p-1].attributes==null) {
			    			lv.children[p-1].attributes=new String[100];
							n=1;
						} else {
							for(j=processingCur; (j>=0) &&(!(processingLabel[j].equals("attribute"))); j--)
								;
							n = processingIndic[j];
						}
						lv.children[p-1].attributes[n-1] = s;
	      			} else {
	  	    			MainFrame.writeInLog("configuration/modems/modem/configuration/level1/level2/level3 : '"+s+"' unknown");
	  	    	  	}
	  			} else {
					MainFrame.writeInLog("PathLoc 8 forgotten");
				}
	  		} else {
	  			// Text deeper than depth 8 is only logged with its depth.
	  			MainFrame.writeInLog("PathLoc "+pathLoc+" not studied");
			}
		}
	}
}
