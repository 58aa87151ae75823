package mtc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

import modems.MtcModem;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import ports.MtcPort;

import window.WindowPattern;

/**
 * Class used to manage the previous files opened, and the Menu "File" (except previous files)
 *
 */
public class FileMngr implements ActionListener, ErrorHandler {
    /** Main frame of the application */
    private MainFrame frame;

    /**
     * Text of an unused history slot; storePreviousFiles skips only slots whose text is exactly
     * this.
     */
    private static String nullString = " ";

    private ResourceBundle res; //ressource package

    /** File currently open (or save under a name in 'openFile') */
    public File currentFile;

    /** true means the file was associated before */
    public boolean currentFileIsSaved = false;

    /** CurrentWindow */
    public WindowPattern currentWindow;

    /** Menu 'File' */
    public JMenu fileMenu;

    /**
     * list of the file name, the last opened being on the end last file list
     */
    private JMenuItem[] fileNameList;

    /**
     * While true, the indices below are ignored and the next name goes to slot 0.
     */
    private boolean emptyList = true;

    /** File name list starting point */
    private int oldFileIndice = 0;

    /** End of the list plus one */
    private int newFileIndice = 1;

    /** Length of the lists of modems found */
    private int MODEM_LIST_LENGTH = 15;

    private MtcModem[] tabModem;

    /** Length of the lists of ports found */
    private int PORT_LIST_LENGTH = 8;

    private MtcPort[] tabPort;

    /** 
     * Constructor for the class 'FileMngr'. 
     */
    public FileMngr(MainFrame frame) {
        this.frame = frame;
    }

    /**
     * build and initialize the panel. Read the previous file list to build the menu
     */
    public boolean init() {
        // Any exception from jbInit is logged and reported as false.
        try {
            return jbInit();
        } catch (Exception e) {
            MainFrame.writeInLog("error in FileMngr::jbInit");
            return false;
        }
    }

    /**
     * method which finish the init of the object by initializing the swing components
     * @return true if all is ok
     * @throws Exception
     */
    private boolean jbInit() throws Exception {
        //loads appli resource file
        res = ResourceBundle.getBundle("mtc." + MainFrame.data.bundleName);

        currentFile = null;
        fileMenu = new JMenu();
        fileMenu.setBackground(MainFrame.toColor(MainFrame.data.colorMenuBackground, "win.menu.backgroundColor"));
        fileMenu.setForeground(MainFrame.toColor(MainFrame.data.colorMenuForeground, "win.menu.textColor"));

        // One menu item per history entry, appliNbHistoric in all, created blank and not yet added
        // to the menu.
        fileNameList = new JMenuItem[MainFrame.data.appliNbHistoric];
        for (int i = 0; i < MainFrame.data.appliNbHistoric; i++) {
            fileNameList[i] = new JMenuItem();
            fileNameList[i].setText(nullString);
            fileNameList[i].setBackground(MainFrame.toColor(
                    MainFrame.data.colorMenuBackground,
                    "win.menu.backgroundColor"));
            fileNameList[i].setForeground(MainFrame.toColor(MainFrame.data.colorMenuForeground, "win.menu.textColor"));

        }

        //get previous file list
        String fileName = (MainFrame.data.appliDirectory +
                MainFrame.data.appliTmpPath +
                "previous.xml");
        MainFrame.writeInLog("fileName found : '" + fileName + "'");
        File file = new File(fileName);
        // open and parse the file to get previous files list
        if (file.exists() && file.isFile()) {
            ParsePrevFileMenu fileHandler = new ParsePrevFileMenu(this);
            // The parser is shared through MainFrame, so its handlers have to be set again before
            // every parse.
            MainFrame.parser.setContentHandler(fileHandler);
            MainFrame.parser.setErrorHandler(this);
            // parse the file of previous file
            FileReader reader = null;
            try {
                reader = new FileReader(fileName);
            } catch (FileNotFoundException e) {
                MainFrame.writeInLog("error creating FileReader");
                // init then reports failure; the menu items exist but no history is loaded.
                return false;
            }
            // The InputSource is a SAX object
            InputSource src = new InputSource(reader);
            try {
                //the appli parser parses the file
                MainFrame.parser.parse(src);
            } catch (IOException e) {
                String msg = res.getString("IO_error_in_parse_") + e.getMessage();
                String[] options = new String[1];
                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                JOptionPane.showOptionDialog(null,
                        msg,
                        res.getString("CONFIGURATION"),
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE,
                        null,
                        options,
                        options[0]);
                // An I/O or SAX error while reading the history ends the whole application with
                // status -1 once the dialog is closed.
                System.exit(-1);
            } catch (SAXException e) {
                String msg = res.getString("SAX_error_in_English") + e.getMessage();
                String[] options = new String[1];
                options[0] = MainFrame.data.dialogWndAnswerValid[0];
                JOptionPane.showOptionDialog(null,
                        msg,
                        res.getString("CONFIGURATION"),
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE,
                        null,
                        options,
                        options[0]);
                System.exit(-1);
            }
        }
        return true;
    }

    /**
     * Get the extension of the given name
     * @param name file name
     * @return the lower-case extension, or null if there is none
     */
    private String getExtension(String name) {
        // Examples: "a.KEY" gives "key"; "a." and ".key" give null, as the dot must be neither
        // first nor last.
        String ext = null;
        int i = name.lastIndexOf('.');
        if (i > 0 && i < (name.length() - 1)) {
            ext = name.substring(i + 1).toLowerCase();
        }
        return ext;
    }

    public void addFileItem(String name) {
        MainFrame.writeInLog("FileMngr::addFileItem( '" + name + "' )");
        // Names with a .key extension, in any letter case, never enter the history.
        if ("key".equals(getExtension(name))) {
            MainFrame.writeInLog("'" + name + "' not added");
            return;
        }
        if (emptyList) {
            fileNameList[0].setText(name);
            fileNameList[0].setActionCommand(name);
            fileNameList[0].addActionListener(this);
            fileMenu.add(fileNameList[0]);
            oldFileIndice = 0;
            newFileIndice = 1;
            emptyList = false;
            fileMenu.getItemCount();
        }
        else {
            // a the end to the list
            int indic = oldFileIndice;
            int max;
            // Gives the end of a scan from oldest to newest that may wrap. Example, length 5, old
            // 3, new 1: max is 6, so slots 3, 4 and 0 are checked. A full list (old equal to new)
            // is checked whole.
            if (oldFileIndice >= newFileIndice) {
                max = newFileIndice + fileNameList.length;
            }
            else {
                max = newFileIndice;
            }

            // A name already listed is moved to the newest end: the names after it move one place
            // back. Example, length 5, A, B, C in slots 0 to 2, adding A: slot 0 gets B, slot 1
            // gets C, slot 2 gets A, and the menu reads B, C, A.
            for (; indic < max; indic++) {
                // search the existence of this name in the list
                if (fileNameList[indic % fileNameList.length].getText().equals(name)) {
					// The menu is emptied and rebuilt from oldest to newest, because entries
					// change slots.
					fileMenu.removeAll();
                    for (int j = indic; j < max - 1; j++) {
                        fileNameList[j % fileNameList.length].setText(fileNameList[(j + 1) % fileNameList.length].getText());
                        fileNameList[j % fileNameList.length].setActionCommand(fileNameList[(j + 1) % fileNameList.length].getText());
                    }
                    fileNameList[(max - 1) % fileNameList.length].setText(name);
                    fileNameList[(max - 1) % fileNameList.length].setActionCommand(name);

                    for (int i = oldFileIndice; i < max; i++) {
                        fileMenu.add(fileNameList[i % fileNameList.length]);
                    }
                    return;
                }
            }
            // if no file found; a full list loses its oldest name
            if (oldFileIndice == newFileIndice) {
                oldFileIndice = (oldFileIndice + 1) % fileNameList.length;
            }
            fileNameList[newFileIndice].setText(name);
            fileNameList[newFileIndice].setActionCommand(name);
            fileNameList[newFileIndice].removeActionListener(this);
            fileNameList[newFileIndice].addActionListener(this);
            fileMenu.add(fileNameList[newFileIndice]);
            newFileIndice = (newFileIndice +1) % fileNameList.length;
        }
    }

    /**
     * Saves the history as a File root with one name element per used slot, in array order rather
     * than oldest first. If no slot is used, nothing is written and any earlier previous.xml stays
     * as it was.
     */
    public void storePreviousFiles() {
        // build a document from the fileNameList
        DocumentImpl doc = new DocumentImpl();
        Element root = doc.createElement("File");
        doc.appendChild(root);

        boolean fileFound = false;
        for (int i = 0; i < fileNameList.length; i++) {
            if (!fileNameList[i].getText().equals(nullString)) {
                // previous file subtree
                Element level1 = doc.createElement("name");
                root.appendChild(level1);
                Text text = doc.createTextNode(fileNameList[i].getText());
                level1.appendChild(text);
                fileFound = true;
            }
        }

        if (fileFound)
        {
            // print document to disk
            String fileName = (MainFrame.data.appliDirectory +
                    MainFrame.data.appliTmpPath +
                    "previous.xml");
            MainFrame.writeInLog("write the document in file '" + fileName + "'");
            // build a new fileWriter to output the document
            FileWriter writer = null;
            try {
                writer = new FileWriter(fileName);
            } catch (IOException e) {
                MainFrame.writeInLog("error in new FileWriter : " + e.getMessage());
                return;
            }
            // build a new format to format output
            OutputFormat format = new OutputFormat(doc);
            // Lines end with the platform's own separator.
            format.setLineSeparator(System.getProperty("line.separator"));
            format.setIndenting(true);

            XMLSerializer serializer = null;
            serializer = new XMLSerializer(writer, format);
            // A failure here is only logged; serializing is still tried.
            try {
                serializer.asDOMSerializer();
            } catch (IOException e) {
                MainFrame.writeInLog("error in asDOMSerializer : " + e.getMessage());
            }

            try {
                serializer.serialize(doc.getDocumentElement());
            } catch (IOException e) {
                MainFrame.writeInLog("I/O error in serialize : " + e.getMessage());
            } catch (Exception e) {
                MainFrame.writeInLog("error '" + e.getClass() + "' in serialize : " + e.getMessage());

            }
            // Flush and close each run even after a failed serialize; their errors are only logged
            // as well.
            try {
                writer.flush();
            } catch (IOException e) {
                MainFrame.writeInLog("error in flush writer : " + e.getMessage());
            }
            // try to free the file...
            try {
                writer.close();
            } catch (IOException e) {
                MainFrame.writeInLog("error in close writer: " + e.getMessage());
            }
        }
    }

    public void actionPerformed(ActionEvent ev) {
        String action = ev.getActionCommand(); // se have the file name     
        MainFrame.writeInLog("Previous file chosen : '" + action + "'");

        // search this file in the directory
        String defaultDir = MainFrame.data.appliDirectory +
                MainFrame.data.appliDataPath;

        // The stored name is appended to appliDirectory + appliDataPath with no separator added,
        // so it must be relative to that directory.
        File chosenFile = new File(defaultDir + action);

        // the new file is opened
        frame.openFile(chosenFile);
    }

    /**
     * Warnings and recoverable errors are only logged with (line,column); parsing goes on.
     */
    public void warning(SAXParseException exc) {
        MainFrame.writeInLog("WARNING : " +
                exc.getMessage() +
                " (" +
                exc.getLineNumber() +
                "," +
                exc.getColumnNumber() +
                ")");
    }

    public void error(SAXParseException exc) {
        MainFrame.writeInLog("ERROR : " +
                exc.getMessage() +
                " (" +
                exc.getLineNumber() +
                "," +
                exc.getColumnNumber() +
                ")");
    }

    public void fatalError(SAXParseException exc) {
        // A fatal parse error ends the application with status 1 once the dialog is closed.
        String msg = exc.getMessage() + res.getString("_nCheck_the");
        String[] options = new String[1];
        options[0] = MainFrame.data.dialogWndAnswerValid[0];

        JOptionPane.showOptionDialog(null,
                msg,
                res.getString("CONFIGURATION"),
                JOptionPane.DEFAULT_OPTION,
                JOptionPane.ERROR_MESSAGE,
                null,
                options,
                options[0]);
        System.exit(1);
    }
} ;
