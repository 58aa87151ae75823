/*
 * A SAX handler that reads the configuration into MainFrame.data. path holds the element names of
 * the current nesting, indexed by depth pathLoc. processingLabel and processingIndic form a flat
 * list of element names with occurrence counts, and processingCur points at the current element's
 * entry. characters dispatches on depth and label to fill the look and feel, language, bundle,
 * level directory, level choice and the level name and file lists. When configuration/file closes,
 * the level lists are published and the chosen level's file is resolved; endDocument then exposes
 * that file in fileName.
 */
package mtc;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/*
 * SAX handler reading the language, look and feel and user level configuration.
 */
public class ParseLang implements ContentHandler {
  // =====================================================================
  // members
  private ResourceBundle res;
  
  /**
   * Gives 60 label slots (LENGTH + 10) and at most 10 nesting levels; deeper or wider documents
   * overflow the arrays.
   */
  final int LENGTH = 50;
  final int DEPTH = 10;
  
  static final String nullString = ""; // notNull
  
  String[] processingLabel;
  int[] processingIndic;
  int processingCur;
  int processingEnd;
  String[] path;
  int pathLoc;
  /**
   * isOpen is true between a start tag and the next end tag. A start tag that sees isOpen true is
   * therefore a child of the current element; one that sees it false follows a closed sibling.
   */
  boolean isOpen;
  String language = nullString;
  public String fileName;
  
  private String file;
  private String dir;
  
  public String lookAndFeel;
  
  private String[] nameArray;
  private String[] fileArray;
  
  // =====================================================================
  // Create new instance
  public ParseLang() {
    super();
    processingLabel = new String[LENGTH + 10];
    processingIndic = new int[LENGTH + 10];
    path = new String[DEPTH];
    this.fileName = nullString;
    // A level at 1-based position n stores its name and file in slot n - 1, so at most 100 levels
    // fit.
    nameArray = new String[100]; // max 100 levels
    fileArray = new String[100];
    // The "mtc.Res" bundle supplies the texts of the undefined-level error dialog.
    res = ResourceBundle.getBundle("mtc.Res");
  }
  
  // =====================================================================
  // Called at start of parse
  public void startDocument() throws SAXException {
    // Resetting every tracking structure lets one instance parse several documents.
    processingCur = 0;
    processingEnd = 0;
    for (int i=0; i < LENGTH + 10; i++ ) {
      processingLabel[i] = nullString;
      processingIndic[i] = 0;
    }
    pathLoc = 0;
    for (int i=0; i < DEPTH; i++ ) {
      path[i] = nullString;
    }
    isOpen = false;
  }
  
  // =====================================================================
  // Called at end of parse
  public void endDocument() throws SAXException {
    this.fileName = file;
  }
  
  /**
   * Scans from the top slot downward, skipping empty slots. It returns the index of an entry named
   * localName if that entry is met before the entry named path (the parent), otherwise -1. This is
   * how a repeated sibling reuses its earlier entry.
   */
  private int findBefore(String localName, String path) {
    int returnVal = -1;
    
    for (int i = processingLabel.length - 1; i >= 0; i-- ) {
      if (processingLabel[i].equals(localName)) {
        returnVal = i;
        break;
      }
      else if (processingLabel[i].equals(path)) {
        break;
      }
    }
    return returnVal;
  }
  
  // Receive notification of the beginning of an element.
  public void startElement(String namespace, String localName,
                           String qualifiedName, Attributes attr) throws SAXException {
    
    // An empty slot at the current depth happens only for the root, which takes entry 0.
    if (path[pathLoc].equals(nullString)) {
      path[pathLoc] = localName;
      processingLabel[processingCur] = localName;
      processingIndic[processingCur] ++;
    }
    else if (isOpen) {
      processingEnd++;
      processingCur = processingEnd;
      processingLabel[processingCur] = localName;
      processingIndic[processingCur] ++;
      pathLoc++;
      path[pathLoc] = localName;
    }
    else {
      int retIndic = findBefore(localName, path[pathLoc]);
      if (retIndic != -1) {
        processingCur = retIndic;
        processingIndic[processingCur] ++;
        pathLoc++;
        path[pathLoc] = localName;
      }
      else {
        processingEnd++;
        processingCur = processingEnd;
        processingLabel[processingCur] = localName;
        processingIndic[processingCur] ++;
        pathLoc++;
        path[pathLoc] = localName;
      }
    }
    if (!isOpen) {
      isOpen = true;
    }
  }
  
  public void endElement(String namespace, String simpleName,
                         String qualifiedName) throws SAXException {
    
    // end of configuration/file : resolve the file of the chosen level
    if( (pathLoc == 1)
        && path[0].equals("configuration")
        && path[1].equals("file") ) {
      // Counts down from 100 past the trailing null slots, so i ends one past the last filled
      // slot: names in slots 0 to 2 give i = 3. Gaps before that slot are copied as null.
      int i = 100;
      for(; (i > 0) && (nameArray[i-1] == null); i-- ); // do nothing;
      MainFrame.data.levelNameArray = new String[i];
      MainFrame.data.levelFileArray = new String[i];
      for(int j = 0; j < i; j++) {
        MainFrame.data.levelNameArray[j] = nameArray[j];
        // The level directory is prefixed with no separator added.
        MainFrame.data.levelFileArray[j] = new StringBuffer(String.valueOf(dir))
                                           .append(fileArray[j]).toString();
      }
      // A result of -1 means the chosen level is not among the level names.
      int indic = MainFrame.FindValue( MainFrame.data.level,
                                       MainFrame.data.levelNameArray );
      if(indic != -1) {
        file = MainFrame.data.levelFileArray[indic];
      }
      else { // problems
        String msg = new StringBuffer(res.getString("The_user_level_"))
                     .append(MainFrame.data.level)
                     .append(res.getString("_is_not_defined_check"))
                     .toString();
        String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog(null, msg,
                                     res.getString("LEVEL"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE,
                                     null,
                                     options,
                                     options[0]);
        // An undefined level ends the program with exit status 7 once the dialog is dismissed.
        System.exit(7);
      }
    }
    
    path[pathLoc] = nullString;
    pathLoc--;
    // Closing an element that had children clears all entries after its own, resetting the
    // children's counts. A leaf element keeps its entry, so a repeated sibling can be found later.
    if (!isOpen) {
      for (int i=processingEnd; i >= 0; i-- ) {
        if (processingLabel[i].equals(simpleName)) {
          processingEnd = i;
          processingCur = processingEnd;
          return;
        }
        processingLabel[i] = nullString;
        processingIndic[i] = 0;
      }
    }
    else {
      isOpen = false;
    }
  }
  
  public void characters(char[] buf, int offset, int len) throws SAXException {
    
    String s = new String(buf, offset, len);
    
    // Text chunks that begin with a newline, such as the whitespace between tags, are ignored.
    if (buf[offset] != '\n') {
      String currentRead = processingLabel[processingCur];
      
      if(pathLoc == 1) {
        if(currentRead.equals("look_and_feel")) {
          lookAndFeel = s;
        }
      }
      else if(pathLoc == 2) {
        if( path[1].equals("language")
            && path[0].equals("configuration") ) {
          if (currentRead.equals("choice")) {
            // A non-empty value in MainFrame.prev overrides the default from the file; the same
            // rule applies to the bundle and the level.
            if(MainFrame.prev.language.equals(nullString)) {
              MainFrame.writeInLog("get default language");
              MainFrame.data.language = s;
            }
            else {
              MainFrame.data.language = MainFrame.prev.language;
            }
          }
          else if (currentRead.equals("bundle")) {
            if(MainFrame.prev.bundle.equals(nullString)) {
              MainFrame.writeInLog("get default bundle");
              MainFrame.data.bundleName = s;
            }
            else {
              MainFrame.data.bundleName = MainFrame.prev.bundle;
            }
          }
          else {
            MainFrame.writeInLog(new StringBuffer("configuration/language : '")
                                 .append(s).append("' unknown").toString());
          }
        }
        else if( path[1].equals("file")
                 && path[0].equals("configuration") ) {
          if(currentRead.equals("path")) {
            this.dir = s;
          }
          else if (currentRead.equals("choice")) {
            if(MainFrame.prev.level.equals(nullString)) {
              MainFrame.writeInLog("get default level");
              MainFrame.data.level = s;
            }
            else {
              MainFrame.data.level = MainFrame.prev.level;
            }
          }
          else {
            MainFrame.writeInLog(new StringBuffer("configuration/language : '")
                                 .append(s).append("' unknown").toString());
          }
        }
      }
      else if(pathLoc == 3) {
        if( path[2].equals("level")
            && path[1].equals("file")
            && path[0].equals("configuration") ) {
          // find the enclosing "level" entry to get its occurrence count
          int j = processingCur;
          // Walks back to the nearest "level" entry. Its count is the 1-based position of the
          // level being read: a name inside the second level has count 2 and goes to nameArray[1].
          for(; (j >= 0) && !processingLabel[j].equals("level"); j-- ); // do nothing;
          int i = processingIndic[j];
          if(currentRead.equals("name")) {
            nameArray[i-1] = s;
          }
          else if(currentRead.equals("file")) {
            fileArray[i-1] = s;
          }
        }
      }
    }
  }
  
  /**
   * The remaining ContentHandler callbacks are deliberately empty.
   */
  public void setDocumentLocator(Locator l) {
  }
  public void skippedEntity(String ent) {
  }
  public void processingInstruction(String target, String data) {
  }
  public void ignorableWhitespace(char[] ch, int start, int length) {
  }
  public void startPrefixMapping(String prefix, String uri) {
  }
  public void endPrefixMapping(String prefix) {
  }
}
