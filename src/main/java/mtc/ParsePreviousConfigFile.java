/*
 * Reads a previously saved configuration XML through SAX callbacks and copies its values into
 * MainFrame.prev, logging any element it does not recognise. startElement and endElement keep a
 * stack of open element names in path and a table of sibling labels with occurrence counts in
 * processingLabel and processingIndic. characters then uses the current depth, the label of the
 * current slot and, for ports, the count held by the enclosing port slot to choose which field or
 * setter receives the text. startDocument must run before any element event, because it fills the
 * array slots that are otherwise null.
 */
package mtc;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

  public class ParsePreviousConfigFile implements ContentHandler {
    /**
     * Capacities: the label table has LENGTH + DEPTH = 60 slots and path has DEPTH = 10 levels,
     * which bounds the nesting depth and the number of labels live at once.
     */
    final int LENGTH = 50;
    final int DEPTH = 10;
    static final String nullString = "";
    /**
     * One slot per distinct element name under each open parent, laid out parent before children;
     * slots above processingEnd stay empty.
     */
    String[] processingLabel = new String[LENGTH + DEPTH];
    /**
     * Number of times the element in the matching slot has opened under its current parent; a
     * repeated sibling reuses its slot, so a second <port> raises the count to 2.
     */
    int[] processingIndic = new int[LENGTH + DEPTH];
    /**
     * Slot of the most recently opened element, whose label characters reads; processingEnd below
     * is the highest slot in use.
     */
    int processingCur;
    int processingEnd;
    /**
     * Open element names from the root down; pathLoc indexes the innermost, so a direct child of
     * the root is at depth 1.
     */
    String[] path = new String[DEPTH];
    int pathLoc;
    /**
     * True only between a startElement and the next start or end event; it tells a first child
     * from a later sibling, and a leaf end tag from the end tag of an element that had children.
     */
    boolean isOpen;

    public void startDocument() throws SAXException {
      processingCur=0; processingEnd=0;
      for (int i=0; i < LENGTH + DEPTH; i++) {
        processingLabel[i]=nullString; processingIndic[i] = 0;
      }
      pathLoc = 0;
      for (int i=0; i < DEPTH; i++) {
        path[i]=nullString;
      }
      isOpen=false;
    }

    //Methode appelee automatiquement afin de signaler la fin d'un document XML
    public void endDocument() throws SAXException {
    }

    /**
     * Scans the table from the top down for the latest slot named localName, and gives up with -1
     * once it meets the slot of the parent named path, so only siblings under the current parent
     * can match.
     */
    private int findBefore(String localName, String path) {
      int returnVal;
      returnVal=-1;
      for (int i=processingLabel.length-1;i >=0 ; i--) {
        if (processingLabel[i].equals(localName)) {
          returnVal=i;
          break;
        }
        else if (processingLabel[i].equals(path)) {
          break;
        }
      }
      return returnVal;
    }

  public void startElement(String namespace, String localName, String qualifiedName, Attributes attr) throws SAXException {
      //pathLoc = 0 only start
      if (path[pathLoc].equals(nullString)) {
        // An empty top of path means no element is open yet: the root takes slot 0 without moving
        // pathLoc.
        path[pathLoc] = localName;
        processingLabel[processingCur] = localName;
        processingIndic[processingCur]++;
      }
      else if (isOpen) {
        // The previous event was the parent's own start tag, so this is its first child and gets a
        // fresh slot.
        processingEnd++;
        processingCur = processingEnd;
        processingLabel[processingCur] = localName;
        processingIndic[processingCur]++;
        pathLoc++;
        path[pathLoc] = localName;
      }
      else {
        int retIndic;
        // The previous event was an end tag, so this is a later sibling: reuse the slot of an
        // earlier same-named sibling and raise its count, or else allocate a new slot.
        retIndic = findBefore(localName,path[pathLoc]);
        if (retIndic != -1) {
          processingCur = retIndic;
          processingIndic[processingCur]++;
          pathLoc++;
          path[pathLoc] = localName;
        }
        else {
          processingEnd++;
          processingCur = processingEnd;
          processingLabel[processingCur] = localName;
          processingIndic[processingCur]++;
          pathLoc++;
          path[pathLoc] = localName;
        }
      }
      if (!isOpen) isOpen=true;
    }

  public void endElement(String namespace, String simpleName, String qualifiedName) throws SAXException {
      path[pathLoc] = nullString;
      pathLoc--;
      // When the closing element had children, every slot above its own is cleared and
      // processingEnd moves back to it; e.g. after </port> the name and bit_rate slots are emptied
      // while the port slot keeps its count for the next <port>.
      if (!isOpen) {
        for (int i=processingEnd;i >=0 ; i--) {
          if (processingLabel[i].equals(simpleName)) {
            processingEnd = i;
            processingCur = processingEnd;
            break;
          }
          else {
            processingLabel[i] = nullString;
            processingIndic[i] = 0;
          }
        }
      }
      else isOpen=false;
    }

  public void characters(char[] buf, int offset, int len) throws SAXException {
      String s = new String(buf, offset, len);
      //Do we have true characters or '\n' ?
      if (buf[offset] == '\n') return;
      // Text belongs to the element in the current slot; chunks starting with a newline were
      // dropped above as layout whitespace.
      String currentRead=processingLabel[processingCur];

      if (pathLoc == 1) {
        if (currentRead.equals("level")) MainFrame.prev.level = s;
        else if (currentRead.equals("lang")) {
          MainFrame.prev.language = s;
        }
        else if (currentRead.equals("bundle")) {
          MainFrame.prev.bundle = s;
        }
        else {
          MainFrame.writeInLog("configuration/"+currentRead+" : '"+s+"' unknown");
        }
      }
      else if (pathLoc == 2) {  //second level : ignored
      }
      else if (pathLoc == 3) {  //configuration/serial_port/port/parameter
        //no comparison between path and label

        if (path[1].equals("serial_port") && path[0].equals("configuration") && path[2].equals("port")) {
          // Walks down from the current slot to the nearest port slot; its count is the 1-based
          // position of this port among its siblings, so the third <port> gives index 2 to the
          // setters below.
          int i = processingCur;
          //find the matching port
          while ((i >= 0) && !processingLabel[i].equals("port")) i--;
          i = processingIndic[i];
          if (currentRead.equals("name")) {
            MainFrame.prev.setPortName(i-1,s);
          }
          else if (currentRead.equals("bit_rate")) {
            MainFrame.prev.setPortBitRate(i-1,s);
          }
          else if (currentRead.equals("data_bit")) {
            MainFrame.prev.setPortDataBit(i-1,s);
          }
          else if (currentRead.equals("stop_bit")) {
            MainFrame.prev.setPortStopBit(i-1,s);
          }
          else if (currentRead.equals("parity")) {
            MainFrame.prev.setPortParity(i-1,s);
          }
          else if (currentRead.equals("flow_control")) {
            MainFrame.prev.setPortFlowControl(i-1,s);
          }
          else {
            MainFrame.writeInLog("configuration/serial_port/port/"+currentRead+" : '"+s+"' unknown");
          }
        }
        else MainFrame.writeInLog(path[0]+"/"+path[1]+"/"+path[2]+" : '"+s+"' unknown");
      }
      else {
        MainFrame.writeInLog("pathLoc == "+pathLoc+" : not handled");
      }
    }

    //Methode appelee automatiquement pour fournir le localisateur du document
    public void setDocumentLocator(Locator loc) {}

    //Methode appelee automatiquement lorsqu'une entite n'a pas ete resolue par defaut
    public void skippedEntity(String ent) {}

    //Methode appelee automatiquement lors du traitement d'une instruction
    public void processingInstruction(String target, String data) {}

    //Methode appelee automatiquement lors du parcours des espaces "ignorables"
    public void ignorableWhitespace(char[] ch, int start, int length) {}

    //Methode appelee automatiquement lors de la reconnaissance d'un namespace
    public void startPrefixMapping(String prefix, String uri) {}

    //Methode appelee automatiquement lors de la sortie du namespace
    public void endPrefixMapping(String prefix) {}
  }
