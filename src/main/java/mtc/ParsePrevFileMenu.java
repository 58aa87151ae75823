/*
 * A SAX handler that passes the text of every "name" element directly under the root to
 * fileMngr.addFileItem, in document order. It tracks nesting the same way as the configuration
 * handler: path holds element names by depth, and processingLabel and processingIndic keep a flat
 * list of element names with occurrence counts.
 */
package mtc;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/*
 * SAX handler reading the list of previously opened files.
 */
public class ParsePrevFileMenu implements ContentHandler {
  // =====================================================================
  // members
  final int LENGTH = 50;
  final int DEPTH = 10;
  
  static final String nullString = ""; // notNull
  
  /**
   * There are 60 label slots and 10 depth slots; documents deeper or with more distinct nested
   * names overflow them.
   */
  String[] processingLabel = new String[LENGTH + 10];
  int[] processingIndic = new int[LENGTH + 10];
  int processingCur;
  int processingEnd;
  String[] path = new String[DEPTH];
  int pathLoc;
  /**
   * isOpen is true after a start tag until the next end tag; it tells a child start apart from a
   * sibling start.
   */
  boolean isOpen;
  FileMngr fileMngr;
  
  // =====================================================================
  // Create new instance
  public ParsePrevFileMenu( FileMngr mngr ) {
    super();
    this.fileMngr = mngr;
  }
  
  // =====================================================================
  // Called at start of parse
  public void startDocument() throws SAXException {
    // Resetting the state here lets the same handler parse again.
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
  public void endDocument() throws SAXException {}
  
  /**
   * Returns the index of an existing entry named localName found above the parent's entry, or -1,
   * so that repeated siblings such as several name elements share one entry.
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
    
    // Only the root finds an empty slot at depth 0 and takes entry 0.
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
      // Here the previous event was an end tag, so path[pathLoc] is the parent's name, used as the
      // backward search boundary.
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
    path[pathLoc] = nullString;
    pathLoc--;
    // An element that had children drops its children's entries; a leaf keeps its entry and only
    // clears isOpen.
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
    
    // Whitespace chunks that start with a newline are skipped, so only real text reaches
    // addFileItem.
    if (buf[offset] != '\n') {
      String currentRead = processingLabel[processingCur];
      
      // Depth 1 means a direct child of the root, whatever the root is named; name elements nested
      // deeper are ignored.
      if(pathLoc == 1) {
        if(currentRead.equals("name")) {
          this.fileMngr.addFileItem(s);
        }
      }
    }
  }
  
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
