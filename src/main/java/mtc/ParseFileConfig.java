package mtc;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class ParseFileConfig implements ContentHandler {

  private ResourceBundle res;

  final int LENGTH = 100;
  final int DEPTH = 20;

  static final String nullString = ""; 
  String[] processingLabel; 
  int[] processingIndic;
  int processingCur;
  int processingEnd;
  String[] path;
  int pathLoc;
  boolean isOpen;
  boolean langChoice = true;
  int nbLanguages = 0;

  public ParseFileConfig() {

    processingLabel = new String[120]; 
    processingIndic = new int[120];
    // Nesting depth is limited to DEPTH levels of path.
    path = new String[DEPTH];
    res = ResourceBundle.getBundle("mtc." + MainFrame.data.bundleName);
  }

  
  /**
   * Returns the lowercased text after the last dot, e.g. "cfg.XML" gives "xml"; no dot, a leading
   * dot or a trailing dot gives null.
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
    // Records each distinct non-empty language once, in order of first appearance.
    int resu = MainFrame.FindValue(val, MainFrame.data.languageArray);
    if (resu == -1 && !nullString.equals(val)) {
      MainFrame.data.languageArray[nbLanguages] = val;
      nbLanguages++;
    }
  }

  public void startDocument() throws SAXException {
    
    // Labels start as empty strings, so equals in findBefore never meets null.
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

  public void endDocument() throws SAXException {

    // ajusts languageArray to good size
    String[] array = new String[nbLanguages];
    for (int i = 0; i < nbLanguages; i++) {
      array[i] = MainFrame.data.languageArray[i];
    }
    MainFrame.data.languageArray = array;

    // check if the data in records are in config files
    for (int micro = 0; micro < MainFrame.data.configMicroProgram.length; micro++) {
      String manu = MainFrame.data.configMicroProgram[micro].manufacturer;
      boolean found = false;
      for (int file = 0; file < MainFrame.data.configFileProgram.length; file++) {
        if (MainFrame.data.configFileProgram[file].name.equals(manu)) {
          found = true;
          break;
        }
      }
      if (found == false) {
        String msgE = res.getString("Manufacturer__") + manu + res.getString("_not_found") + res.getString("in_configuration_file");
        MainFrame.writeInLog(msgE);
        String[] options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];
        JOptionPane.showOptionDialog(null, msgE, res.getString("CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
            options, options[0]);
        System.exit(3);
      }
    }
    for (int modem = 0; modem < MainFrame.data.modemArray.length; modem++) {
      String microName = MainFrame.data.modemArray[modem].micro;
      // Modems with an empty micro name are not checked.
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
          System.exit(3);
        }
      }
    }
  }

  /**
   * Returns the index of the last label equal to localName, or -1 if the label equal to path is
   * met first going backwards.
   */
  private int findBefore(String localName, String path) {
    int returnVal = -1;
    for (int i = processingLabel.length - 1; i >= 0; i--) {
      if (processingLabel[i].equals(localName)) {
        returnVal = i;
        break;
      }
      if (processingLabel[i].equals(path)) {
        break;
      }
    }

    return returnVal;
  }

  public void startElement(String namespace, String localName, String qualifiedName,
                           Attributes attr) throws SAXException {

    // put new element in processingLabel 
    if (path[pathLoc].equals("")) {
      path[pathLoc] = localName;
      processingLabel[processingCur] = localName;
      processingIndic[processingCur]++;
    }
    else {
      if (isOpen) {
        processingEnd++;
        processingCur = processingEnd;
        processingLabel[processingCur] = localName;
        processingIndic[processingCur]++;
        pathLoc++;
        path[pathLoc] = localName;
      }
      else {
        // Scans back from the newest label for an earlier sibling with this name; hitting the
        // current parent's label first means none exists, so a new slot is made.
        int retIndic = findBefore(localName,path[pathLoc]);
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
    }

    // check language
    if(attr == null) {
      langChoice = true;
    }
    else {
      if(attr.getLength() == 0) {
        langChoice = true;
      }
      else if ((attr.getLength() == 1)) {
        if (attr.getLocalName(0).equals("lang")) {
          stoLanguage(attr.getValue(0));
          // Only elements with exactly one attribute, named lang, can turn langChoice off, when
          // their value differs from the chosen language.
          if (!attr.getValue(0).equals(MainFrame.data.language)) langChoice = false;
          else langChoice = true;
        }
        else {
          langChoice = true;
          MainFrame.writeInLog("attr '" + attr.getLocalName(0) + "' not recognized");
        }
      }
      else {
        langChoice = true;
      }
    }
    if (isOpen == false) isOpen = true;
  }

}
