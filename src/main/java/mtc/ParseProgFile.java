/*
 * Reads a programming XML document through SAX callbacks and records in MainFrame whether the
 * files are crypted or hexa, which modem type to program and, per modem type, the flash and eeprom
 * files to use. startElement and endElement track open element names in path and a table of
 * sibling labels with occurrence counts; characters dispatches each text by depth and by those
 * names. Within <modem>, the text of <type> is matched against MainFrame.data.modemArray to set
 * currentTypePos, which later entries under <flash> or <eeprom> use as the index into the four
 * MainFrame file arrays.
 */
package mtc;

import java.io.File;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

  public class ParseProgFile implements ContentHandler {
    final int LENGTH = 50;
    final int DEPTH = 10;
    static final String nullString = "";
    /**
     * Label table: one slot per distinct element name under each open parent, with occurrence
     * counts in processingIndic; processingCur is the slot characters reads and processingEnd the
     * highest slot in use.
     */
    String[] processingLabel;
    int[] processingIndic;
    int processingCur;
    int processingEnd;
    /**
     * Open element names from the root down, with pathLoc indexing the innermost; path[3] is
     * therefore the element whose text is read at depth 3.
     */
    String[] path;
    int pathLoc;
    /**
     * True only between a startElement and the next start or end event; it separates a first child
     * from a later sibling and a leaf end tag from the end tag of an element with children.
     */
    boolean isOpen;
    //loc is used only between <modem> and </modem>
    //if = -1, this is out of it
    int currentTypePos=-1;

    /**
     * Only allocates the arrays; their entries stay null until startDocument fills them with empty
     * strings, so parsing must begin with startDocument before any element event.
     */
    public ParseProgFile() {
      processingLabel = new String[LENGTH+DEPTH];
      processingIndic = new int[LENGTH+DEPTH];
      path = new String[DEPTH];
    }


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
     * Returns the latest slot named localName above the parent slot named path, or -1 once the
     * parent is reached first, so only siblings under the current parent match.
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
        // No element open yet: the root takes slot 0 and pathLoc stays 0.
        path[pathLoc] = localName;
        processingLabel[processingCur] = localName;
        processingIndic[processingCur]++;
      }
      else if (isOpen) {
        // The previous event was the parent's start tag, so this first child gets a fresh slot.
        processingEnd++;
        processingCur = processingEnd;
        processingLabel[processingCur] = localName;
        processingIndic[processingCur]++;
        pathLoc++;
        path[pathLoc] = localName;
      }
      else {
        int retIndic;
        // The previous event was an end tag: a same-named earlier sibling lends its slot and its
        // count rises, otherwise a new slot is taken.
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
      // After an element with children closes, slots above its own are cleared so a repeated
      // element starts its children from fresh slots; after a leaf closes only isOpen is reset.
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
      //skip text starting with '\n'
      if (buf[offset] == '\n') return;
      // Label of the innermost element; newline-led chunks were already skipped as layout
      // whitespace.
      String currentRead=processingLabel[processingCur];
      if (pathLoc == 1) {    //program
        // Any value other than crypted or hexa is logged and falls back to crypted.
        if (currentRead.equals("file_type")) {
          if (s.equals("crypted")) {
            MainFrame.isCurrentFileTypeCrypted = true;
          }
          else if (s.equals("hexa")) {
            MainFrame.isCurrentFileTypeCrypted = false;
          }
          else {
            MainFrame.writeInLog("ParseProgFile : no crypt property");
            MainFrame.isCurrentFileTypeCrypted = true;
          }
        }
        else if (currentRead.equals("modem_type")) {
          int i;
          for (i=0;i<MainFrame.data.modemArray.length;i++) {
            if (s.equals(MainFrame.data.modemArray[i].type)) {
              MainFrame.typeModemToProgram = s;
              break;
            }
          }
          // The loop index reaches the array length only when no modem type matched, which is how
          // the not-found case is detected; the type to program is then cleared to null.
          if (i == MainFrame.data.modemArray.length) {
                  MainFrame.writeInLog("modem_type '"+s+"' not found in "+"configuration file");
                  MainFrame.typeModemToProgram = null;
          }
        }
      }
      else if (pathLoc == 2) {  //program/modem
        if (path[1].equals("modem") && path[0].equals("program")) {
          // type sets currentTypePos, the index into modemArray and into the four file arrays
          // below. Within a <modem>, files read before <type> are stored under whatever index was
          // set last, or skipped when no valid index is set.
          if (currentRead.equals("type")) {
            int i=0;
            for (i=0;i<MainFrame.data.modemArray.length;i++) {
              if (s.equals(MainFrame.data.modemArray[i].type)) {
                currentTypePos=i;
                break;
              }
            }
            if (i == MainFrame.data.modemArray.length) {
                    MainFrame.writeInLog("modem_type '"+s+"' not found in "+"configuration file");
                    currentTypePos=-1;
            }
            return;
          }
          else {
            MainFrame.writeInLog("program/modem/ : '"+s+"' unknown");
          }
        }
        else MainFrame.writeInLog(path[0]+"/"+path[1]+"/"+path[2]+" : '"+s+"' unknown");
      }
      else if (pathLoc == 3) {  //program/modem/flash or program/modem/eeprom
        // Without a matched type there is no index into the file arrays, so the file name is
        // logged and dropped.
        if (currentTypePos == -1) {
          MainFrame.writeInLog("program/modem : no known type for '"+s+"'");
          return;
        }
        //no comparison between path and label

        if (path[2].equals("flash") && path[1].equals("modem") && path[0].equals("program")) {
          if (path[3].equals("crypted")) {
             MainFrame.flashCryptedFiles[currentTypePos] = new File(s);
          }
          else if (path[3].equals("hexa")) {
            MainFrame.flashHexaFiles[currentTypePos] = new File(s);
          }
          else {
            MainFrame.writeInLog("program/modem/flash/"+path[3]+" unknown");
          }
        }
        else if (path[2].equals("eeprom") && path[1].equals("modem") && path[0].equals("program")) {
          if (path[3].equals("crypted")) {
            MainFrame.eepromCryptedFiles[currentTypePos] = new File(s);
          }
          else if (path[3].equals("hexa")) {
            MainFrame.eepromHexaFiles[currentTypePos] = new File(s);
          }
          else {
            MainFrame.writeInLog("program/modem/eeprom/"+path[3]+" unknown");
          }
        }
        else MainFrame.writeInLog(path[0]+"/"+path[1]+"/"+path[2]+"/"+path[3] +" : '"+s+"' unknown");
      }
      else {
        // Depths beyond 3 carry nothing this format uses and are only logged.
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
