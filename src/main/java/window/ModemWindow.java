package window;

import configure.ConfigData;
import configure.ConfigDataPanel;
import configure.ConfigModem;
import configure.ConfigPanel;

import dialog.BrowsePanel;
import dialog.FileSaveAsPanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JDesktopPane;
import javax.swing.JOptionPane;
import javax.swing.event.InternalFrameEvent;

import modems.MtcModemInterface;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * This is the base window for modem settings. It keeps one panel per configured panel of the modem
 * type, and it sends the changed fields to the modem or saves them to a file. Subclasses supply
 * getModem and the checks for their modem type.
 */
public class ModemWindow extends WindowPattern implements ActionListener
{

    private ResourceBundle res;

    /**
     * These are results of the update steps. NO_CHANGE and CHANGE_ERROR are both 0, so results
     * from the update steps and from the value checks must not be compared with each other.
     */
    public static int NO_CHANGE = 0;
    public static int ERROR_AND_ABORT = 1;
    public static int ERROR_AND_CONTINUE = 2;
    public static int CHANGE_ACCEPTED = 3;
    public static int FILE_ACCEPTED = 4;
    public static int FILE_REJECTED = 5;
    public static int RECALL = 6;
    public static int RECALL_WITH_ERROR = 7;

    /**
     * These are results of validModifiedValue and validChangeValue. CHANGE_LATER makes the update
     * step ask to be called again.
     */
    public static int CHANGE_ERROR = 0;
    public static int CHANGE_NOW = 1;
    public static int CHANGE_LATER = 2;

    /**
     * panelList[i] is paired with panel i of this modem type in MainFrame.data.modemArray, and
     * field j of a panel with data set j of that configuration panel.
     */
    public ModemWindowPanel[] panelList; // List of the panels

    /** Creates a new instance of ModemWindow */
    public ModemWindow(MainFrame frame,
                       JDesktopPane dsk,
                       String title,
                       String iconFile)
    {
        super(frame, dsk, title, iconFile, false, false, "modem");
        shallBePutInTree = true;
        MainFrame.writeInLog("new ModemWindow '"+title+"'");
        // The texts come from the "window" bundle named in the configuration, so every key used
        // below must exist in it, or getString throws MissingResourceException.
        res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);
    } // ModemWindow

    /**
     * Any exception thrown while building the window is logged and turned into a false result.
     */
    public boolean init(int wndX, int wndY, int wndHeight, int wndWidth, Color positionColor)
    {
        boolean resu;

        try
        {
            resu = jbInit(wndX, wndY, wndHeight, wndWidth, positionColor);
        } // try
        catch (Exception exc)
        {
            MainFrame.writeInLog("error in WindowPattern::jbInit");
            MainFrame.writeInLog(exc.getMessage());
            MainFrame.writeInLog(exc.getLocalizedMessage());
            resu = false;
        } // catch
        return resu;
    } // init

    private boolean jbInit(int wndX, int wndY, int wndHeight, int wndWidth, Color positionColor) throws Exception
    {
        // The panel count comes from the configuration of this modem type, not from
        // panelList.length.
        ConfigModem modemCfgProto = MainFrame.data.modemArray[getModem().getPosInConfig()];

        // remove old panel
        for (int i = 0; i < modemCfgProto.panelList.length; i++)
        {
            // If previous failed, panelList is null !!!
            if (panelList[i] != null)
            {
                // Null panels are skipped. Existing ones are emptied and filled again from the
                // modem object before the parent init lays out the window.
                panelList[i].removeAll();
                panelList[i].init( getModem(), i); // Init the window from the mtcModem instance
            }
        } // for
        super.init(wndX, wndY, wndHeight, wndWidth, positionColor);
        return (true);
    } // init

    /**
     * The base version returns null. Nearly every other method calls a method on the result, so
     * subclasses must return their modem here.
     */
    protected MtcModemInterface getModem()
    {
        return null;
    } // getModem

    // Update the window from the modem configuration
    protected void updateWindowFromModem()
    {
        // The base version is never meant to run and only shows an error dialog.
        String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog( this,
                                      res.getString("SHALL_NOT_BE_USED"),
                                      "ModemWindow::updateWindowFromModem",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.ERROR_MESSAGE,
                                      null,
                                      options,
                                      options[0]);
    } // updateWindowFromModem

    /** Save this window content into the file fileName
    Macro call : updateModem()
     */
    public boolean saveWindow( String fileName)
    {
        String[] options;

        options = new String[]{ MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog( this,
                                      res.getString("shall_not_be_called"),
                                      "ModemWindow::saveWindow( fileName )",
                                      JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.INFORMATION_MESSAGE,
                                      null,
                                      options,
                                      options[0]);
        // The base version never saves, so updateModem treats every unsent update as rejected
        // unless a subclass overrides this method.
        return (false);
    } // saveWindow

    /** Save this window content, get a filename chosen by the user */
    public void saveWindow()
    {
        String wndTitle; // current window title
        String warningMessage; // message to display in queston window

        // A window without a file name asks the user for one. Otherwise it saves to its current
        // file with no question.
        MainFrame.writeInLog("ModemWindow::saveWindow");
        // is there on file associated to this window
        if( getModem().getFileName().equals("") == true)
        {
            // first create the chooser on the dialog desk
            FileSaveAsPanel p = new FileSaveAsPanel( frame, frame.dialogDesk);
            BrowsePanel browser = new BrowsePanel( p, res.getString("SAVE_AS_"), "SAVE");
            browser.init(); // build the panel content
            // Construct the title tab and the extension tab with the modem data
            String[] titleTab = new String[ MainFrame.data.modemArray.length];
            String[] extTab = new String[ MainFrame.data.modemArray.length];

            for( int i = 0; i < MainFrame.data.modemArray.length; i++)
            {
                titleTab[i] = MainFrame.data.modemArray[i].description;
                extTab[i] = MainFrame.data.modemArray[i].fileExtension;
            } // for
            File chosenFile = browser.getFile( MainFrame.data.appliDirectory+MainFrame.data.appliDataPath,
                                               titleTab,
                                               extTab,
                                               getModem().getPosInConfig()); // Ask the user to choose a file
            // A cancelled choice only hides the browser and saves nothing.
            if( chosenFile == null)
            {
                MainFrame.writeInLog( "can not do anything : no file found");
                browser.setVisible( false);
            } // if( chosenFile)
            else
            {
                MainFrame.writeInLog( "file found");
                // is file exists
                // is file is empty
                if( (chosenFile.exists() == true) && (chosenFile.length() > 0) )
                {
                    // A file that exists and has content is only overwritten after the user
                    // agrees.
                    warningMessage = res.getString("The_file_")+chosenFile.getName()+res.getString("_already_exists_do");
                    int rep = JOptionPane.showOptionDialog( this, warningMessage, res.getString("WARNING_SAVE_AS_MENU"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                                    MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0]);
                    if( rep == JOptionPane.YES_OPTION)
                    {
                        // if there is a window that displays this file => close it
                        wndTitle = MainFrame.data.modemWndTitleFile+chosenFile.getName();
                        // An open window showing the chosen file is disposed before saving over
                        // it. It is found by the title prefix for files followed by the file name.
                        int pos = MainFrame.FindWindowInList( wndTitle);
                        if( pos != -1)
                            MainFrame.getWindow(pos).dispose();
                        // Save the window in the selected file
                        saveWindow( chosenFile.getName());
                    } // if( rep == JOptionPane.YESNO_OPTION)
                } // if( chosenFile.exist)
                else
                {
                    // An existing empty file has its window closed before the question, even if
                    // the user then answers no.
                    if( chosenFile.exists() == true)
                    {
                        // if there is a window that displays this file => close it
                        wndTitle = MainFrame.data.modemWndTitleFile+chosenFile.getName();
                        int pos = MainFrame.FindWindowInList( wndTitle);
                        if( pos != -1)
                            MainFrame.getWindow(pos).dispose();
                        warningMessage = res.getString("The_file_")+chosenFile.getName()+res.getString("_already_exists_do");
                    } // empty
                    else
                        warningMessage = res.getString("The_file_does_not")+res.getString("do_you_want_to_create") ;
                    int rep = JOptionPane.showOptionDialog( this, warningMessage, res.getString("WARNING_SAVE_AS_MENU"),
                                    JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                                    MainFrame.data.dialogWndAnswerYes, MainFrame.data.dialogWndAnswerYes[0]);
                    if( rep == JOptionPane.YES_OPTION)
                    {
                        // first create the file
                        try
                        {
                            // The result of createNewFile is not checked, so a file that already
                            // exists goes straight on to the write test.
                            chosenFile.createNewFile();
                        } // try
                        catch (IOException exc)
                        {
                            String errorMessage = res.getString("The_file_can_not_be") ;
                            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                            JOptionPane.showOptionDialog( this, errorMessage, res.getString("ERROR_SAVE_AS_MENU"),
                                                          JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
                                                          options, options[0]);
                            return;
                        } // catch
                        // The file is saved only when it can be written. saveWindow gets the file
                        // name alone, without its directory.
                        if( chosenFile.canWrite() == false)
                        {
                            warningMessage = "'"+chosenFile.getName()+res.getString("_can_not_be_writen");
                            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                            JOptionPane.showOptionDialog( this, warningMessage, res.getString("WARNING_SAVE_AS_MENU"),
                                                          JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
                                                          options, options[0]);
                        } // if( chosenFile.canWrite)
                        else
                            saveWindow( chosenFile.getName());
                    } // if( rep == JOptionPane.YESNO_OPTION)
                } // if( chosenFile.empty)
            } // if( chosenFile == null) else
        } // if( getModem().getFileName().equals("") == true)
        else
        {
            // get the file name an save into it
            saveWindow( getModem().getFileName());
        } // if( getModem().getFileName().equals("") == false)
    } // saveWindow

    /** Close all the port windows that uses the modem on the specified port */
    public void closeComWindows( String portName)
    {
        String titleWnd; // The tiltle expected for the window
        String currTitle; // title of the current parsed window
        WindowPattern toCloseWnd = null; // the pointer to the window to close
        boolean found; // true if a window has been found
        NetworkDialogWindow nWnd; // window for network
        NetworkRemoteDialogWindow rnWnd; // window for remote network
        PeerToPeerDialogWindow pWnd; // window for peer-to-peer
        PeerToPeerRemoteDialogWindow rpWnd; // window for remote peer-to-peer
        BasicPeerConfigWindow basicpWnd; // window for basic peer
        BasicNetworkConfigWindow basicnWnd; // window for basic network

        found = false;
        MainFrame.writeInLog( "ModemWindow:closeComWindows - Close the port window");
        // Find the port window in the list
        titleWnd = MainFrame.data.portWndTitle+portName;
        // The port window is found by its exact title, and only the first match is closed.
        for(int i = 0; i < MainFrame.getWindowNb(); i++)
        {
            toCloseWnd = MainFrame.getWindow( i);
            if( toCloseWnd.getTitle().equals( titleWnd) == true)
            {
                found = true;
                break;
            } // if( title.equals())
        } // for
        if( found == true)
        {
            MainFrame.writeInLog( "Ask to close '"+titleWnd+"' window");
            toCloseWnd.dispose();
        } // if found
        else
        {
            MainFrame.writeInLog( "There was no port window opened for that modem");
        } // if not found

        // Close the peer-to-peer dialog windows
        currTitle = null;
        MainFrame.writeInLog( "ModemWindow:closeComWindows - Close the peer-to-peer dialog window");
        for(int i = 0; i < MainFrame.getWindowNb(); i++)
        {
            toCloseWnd = MainFrame.getWindow( i);
            // Each dialog family is matched on its title prefix. The length test keeps substring
            // from throwing on shorter titles.
            if( toCloseWnd.getTitle().length() >= MainFrame.data.peerWndTitle.length())
            {
                currTitle = toCloseWnd.getTitle().substring( 0, MainFrame.data.peerWndTitle.length());
                if( currTitle.equals( MainFrame.data.peerWndTitle) == true)
                {
                    // The cast relies on every window with this title prefix being of this class.
                    pWnd = (PeerToPeerDialogWindow)toCloseWnd;
                    if( pWnd.getFirstPort().name.equals( portName) == true)
                    {
                        MainFrame.writeInLog( "Ask to close '"+toCloseWnd.getTitle()+"' window");
                        toCloseWnd.dispose();
                    } // if the first port is "this" port
                    else
                    {
                        // Peer and network dialogs are closed when either of their ports is this
                        // port. The remote dialogs only look at the first port.
                        if( pWnd.getSecondPort().name.equals( portName) == true)
                        {
                            MainFrame.writeInLog( "Ask to close '"+toCloseWnd.getTitle()+"' window");
                            toCloseWnd.dispose();
                        } // if the second port is "this" port
                    } // if the first port is NOT "this" port
                } // if this is a peer-to-prer window
            } // if the title is long enough to enable to get the peer-to-peer definition
        } // for

        // Close the peer-to-peer remote dialog windows
        MainFrame.writeInLog( "ModemWindow:closeComWindows - Close the peer-to-peer remote dialog window");
        for(int i = 0; i < MainFrame.getWindowNb(); i++)
        {
            toCloseWnd = MainFrame.getWindow( i);
            if( toCloseWnd.getTitle().length() >= MainFrame.data.peerRemoteWndTitle.length())
            {
                currTitle = toCloseWnd.getTitle().substring( 0, MainFrame.data.peerRemoteWndTitle.length());
                if( currTitle.equals( MainFrame.data.peerRemoteWndTitle) == true)
                {
                    rpWnd = (PeerToPeerRemoteDialogWindow)toCloseWnd;
                    if( rpWnd.getFirstPort().name.equals( portName) == true)
                    {
                        MainFrame.writeInLog( "Ask to close '"+toCloseWnd.getTitle()+"' window");
                        toCloseWnd.dispose();
                    } // if the first port is "this" port
                } // if this is a peer-to-prer window
            } // if the title is long enough to enable to get the peer-to-peer definition
        } // for

        // Close the network windows
        MainFrame.writeInLog( "ModemWindow:closeComWindows - Close the network dialog window");
        for(int i = 0; i < MainFrame.getWindowNb(); i++)
        {
            toCloseWnd = MainFrame.getWindow( i);
            if( toCloseWnd.getTitle().length() >= MainFrame.data.networkWndTitle.length())
            {
                currTitle = toCloseWnd.getTitle().substring( 0, MainFrame.data.networkWndTitle.length());
                if( currTitle.equals( MainFrame.data.networkWndTitle) == true)
                {
                    nWnd = (NetworkDialogWindow)toCloseWnd;
                    if( nWnd.getFirstPort().name.equals( portName) == true)
                    {
                        MainFrame.writeInLog( "Ask to close '"+toCloseWnd.getTitle()+"' window");
                        toCloseWnd.dispose();
                    } // if the first port is "this" port
                    else
                    {
                        if( nWnd.getSecondPort().name.equals( portName) == true)
                        {
                            MainFrame.writeInLog( "Ask to close '"+toCloseWnd.getTitle()+"' window");
                            toCloseWnd.dispose();
                        } // if the second port is "this" port
                    } // if the first port is NOT "this" port
                } // if this is a network window
            } // if the title is long enough to enable to get the network definition
        } // for

        // Close the network remote windows
        MainFrame.writeInLog( "ModemWindow:closeComWindows - Close the network remote dialog window");
        for(int i = 0; i < MainFrame.getWindowNb(); i++)
        {
            toCloseWnd = MainFrame.getWindow( i);
            if( toCloseWnd.getTitle().length() >= MainFrame.data.networkRemoteWndTitle.length())
            {
                currTitle = toCloseWnd.getTitle().substring( 0, MainFrame.data.networkRemoteWndTitle.length());
                if( currTitle.equals( MainFrame.data.networkRemoteWndTitle) == true)
                {
                    rnWnd = (NetworkRemoteDialogWindow)toCloseWnd;
                    if( rnWnd.getFirstPort().name.equals( portName) == true)
                    {
                        MainFrame.writeInLog( "Ask to close '"+toCloseWnd.getTitle()+"' window");
                        toCloseWnd.dispose();
                    } // if the first port is "this" port
                } // if this is a network remote window
            } // if the title is long enough to enable to get the network definition
        } // for

        // Close the peer-to-peer config windows
        MainFrame.writeInLog( "ModemWindow:closeComWindows - Close the basic peer-to-peer dialog window");
        for(int i = 0; i < MainFrame.getWindowNb(); i++)
        {
            toCloseWnd = MainFrame.getWindow( i);
            if( toCloseWnd.getTitle().length() >= MainFrame.data.basicPeerWndConfigTitle.length())
            {
                currTitle = toCloseWnd.getTitle().substring( 0, MainFrame.data.basicPeerWndConfigTitle.length());
                if( currTitle.equals( MainFrame.data.basicPeerWndConfigTitle) == true)
                {
                    basicpWnd = (BasicPeerConfigWindow)toCloseWnd;
                    if( basicpWnd.getFirstPort().name.equals( portName) == true)
                    {
                        MainFrame.writeInLog( "Ask to close '"+toCloseWnd.getTitle()+"' window");
                        toCloseWnd.dispose();
                    } // if the first port is "this" port
                    else
                    {
                        // Basic configuration windows may have no second port, so it is tested for
                        // null first.
                        if( basicpWnd.getSecondPort() != null)
                        {
                            if( basicpWnd.getSecondPort().name.equals( portName) == true)
                            {
                                MainFrame.writeInLog( "Ask to close '"+toCloseWnd.getTitle()+"' window");
                                toCloseWnd.dispose();
                            } // if the second port is "this" port
                        } // if second port lsit is not null
                    } // if the first port is NOT "this" port
                } // if this is a peer-to-prer window
            } // if the title is long enough to enable to get the peer-to-peer definition
        } // for
        // Close the basic network config windows
        MainFrame.writeInLog( "ModemWindow:closeComWindows - Close the basic network dialog window");
        for(int i = 0; i < MainFrame.getWindowNb(); i++)
        {
            toCloseWnd = MainFrame.getWindow( i);
            if( toCloseWnd.getTitle().length() >= MainFrame.data.basicNetworkWndConfigTitle.length())
            {
                currTitle = toCloseWnd.getTitle().substring( 0, MainFrame.data.basicNetworkWndConfigTitle.length());
                if( currTitle.equals( MainFrame.data.basicNetworkWndConfigTitle) == true)
                {
                    basicnWnd = (BasicNetworkConfigWindow)toCloseWnd;
                    if( basicnWnd.getFirstPort().name.equals( portName) == true)
                    {
                        MainFrame.writeInLog( "Ask to close '"+toCloseWnd.getTitle()+"' window");
                        toCloseWnd.dispose();
                    } // if the first port is "this" port
                    else
                    {
                        if( basicnWnd.getSecondPort() != null)
                        {
                            if( basicnWnd.getSecondPort().name.equals( portName) == true)
                            {
                                MainFrame.writeInLog( "Ask to close '"+toCloseWnd.getTitle()+"' window");
                                toCloseWnd.dispose();
                            } // if the second port is "this" port
                        } // if second port lsit is not null
                    } // if the first port is NOT "this" port
                } // if this is a basic network window
            } // if the title is long enough to enable to get the network definition
        } // for
    } // closeComWindows

    /** Close the modem window from modem type and port*/
    public void closeModemWindow( String portName, String mdmType)
    {
        String titleWnd; // The tiltle expected for the window
        WindowPattern toCloseWnd = null; // the pointer to the window to close
        boolean found; // true if a window has been found

        found = false;
        MainFrame.writeInLog( "ModemWindow:closeModemWindow - Close the modem window");
        // Find the modem window in the list
        titleWnd = mdmType+MainFrame.data.modemWndTitleSeparator+portName;
        // The modem window title is the modem type, the separator, and then the port name. Only
        // the first match is closed.
        for(int i = 0; i < MainFrame.getWindowNb(); i++)
        {
            toCloseWnd = MainFrame.getWindow( i);
            if( toCloseWnd.getTitle().equals( titleWnd) == true)
            {
                found = true;
                break;
            } // if( title.equals())
        } // for
        if( found == true)
        {
            MainFrame.writeInLog( "Ask to close '"+titleWnd+"' window");
            toCloseWnd.dispose();
        } // if found
        else
        {
            MainFrame.writeInLog( "There was no port window opened for that modem");
        } // if not found
    } // closeModemWindow

    /** Returns true if the br and the to are compatible */
    protected boolean isBRandTOcompatible( int br, int to)
    {
        // Bit rates below 1200 are never compatible. Each listed rate needs at least this time
        // out: 1200 needs 17, 2400 needs 9, 4800 needs 5, 9600 needs 3, and 19200 needs 2. Any
        // other rate of 1200 or more, such as 38400, only needs 1. The same thresholds are
        // repeated in validModifiedValue, so both must be changed together.
        if( br < 1200)
            return false;
        if( br == 1200)
        {
            if( to >= 17)
                return true;
            else
                return false;
        } // if bitrate = 1200
        if( br == 2400)
        {
            if( to >= 9)
                return true;
            else
                return false;
        } // if bitrate = 2400
        if( br == 4800)
        {
            if( to >= 5)
                return true;
            else
                return false;
        } // if bitrate = 4800
        if( br == 9600)
        {
            if( to >= 3)
                return true;
            else
                return false;
        } // if bitrate = 9600
        if( br == 19200)
        {
            if( to >= 2)
                return true;
            else
                return false;
        } // if bitrate = 19200
        // A rate of 1200 or more that is not listed falls through to here, so 3000 and 38400 both
        // need only a time out of 1.
        if( to >= 1)
            return true;
        else
            return false;
    } // isBRandTOcompatible

    // treat the necessary actions after a successfull manageOneUpdate
    protected void validUpdateModem()
    {
        ConfigModem cfgModem; // configuration of the current modem
        ConfigPanel cfgPanel; // configuration of the current panel
        ModemWindowPanel wndPanel; // current panel
        MtcModemInterface mdmToUpdate;
        ModemWindowFieldInterface line;

        mdmToUpdate = getModem();
        // This marks every field as saved. Its current value becomes the previous value that a
        // later abort restores.
        cfgModem = MainFrame.data.modemArray[mdmToUpdate.getPosInConfig()];
        // Read data for all panels
        for( int i = 0; i < panelList.length; i++)
        {
            wndPanel = panelList[i];
            cfgPanel = cfgModem.panelList[i];
            // Read data for this panel
            for( int j = 0; j < cfgPanel.dataSet.length; j++)
            {
                // Field j of the window panel must exist for every data set of the configuration
                // panel.
                line = wndPanel.fieldList[j];
                line.setChangeStatus( "valid");
                line.setPreviousValue( line.getCurrentValue());
            } // for curr panel fields
        } // for panels
    } // validUpdateModem

    /** Returns CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR for the new value of the key
        This method shall be overwritten to actually check the value for a specific modem */
    public int validModifiedValue( String key, String newValue)
    {
        String msg; // Message to sent to the user
        ModemWindowFieldInterface field; // a field of the window
        
        msg = res.getString("validModifiedValue")+getModem().getType()+"'";
        String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog( this, msg, res.getString("CHECK_VALUES"), JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        // Only a bit rate change is checked against the time out. Any other key, and any bit rate
        // not listed below, gives CHANGE_NOW.
        if( key.equals( "- bit rate -"))
        {
            // Check time validity
            getModem().getDataFromKeyword( "- bit rate -");
            if( newValue.equals( "19200"))
            {
                // Without a time out field in this window, a bit rate change is always accepted at
                // once.
                field = findField( "- time out -");
                if( field == null)
                    return CHANGE_NOW;
                // The time out text must be an integer, or parseInt throws out of this method. For
                // example, a time out of 3 allows 9600 but not 4800, which needs 5.
                if( Integer.parseInt( field.getCurrentValue()) >= 2)
                {
                    // When the time out field is itself waiting to be sent, the bit rate change is
                    // deferred with CHANGE_LATER, so the time out goes out in an earlier pass.
                    if( field.getModified() == true)
                        return CHANGE_LATER;
                    else
                        return CHANGE_NOW; 
                } // t.o long enough for 19200
                return ModemWindow.CHANGE_ERROR; // t.o too short for 19200
            } // bit rate = 19200
            if( newValue.equals( "9600"))
            {
                field = findField( "- time out -");
                if( field == null)
                    return CHANGE_NOW;
                if( Integer.parseInt( field.getCurrentValue()) >= 3)
                {
                    if( field.getModified() == true)
                        return CHANGE_LATER;
                    else
                        return CHANGE_NOW; 
                } // t.o long enough for 9600
                return ModemWindow.CHANGE_ERROR; // t.o too short for 9600
            } // bit rate = 9600
            if( newValue.equals( "4800"))
            {
                field = findField( "- time out -");
                if( field == null)
                    return CHANGE_NOW;
                if( Integer.parseInt( field.getCurrentValue()) >= 5)
                {
                    if( field.getModified() == true)
                        return CHANGE_LATER;
                    else
                        return CHANGE_NOW; 
                } // t.o long enough for 4800
                return ModemWindow.CHANGE_ERROR; // t.o too short for 4800
            } // bit rate = 4800
            if( newValue.equals( "2400"))
            {
                field = findField( "- time out -");
                if( field == null)
                    return CHANGE_NOW;
                if( Integer.parseInt( field.getCurrentValue()) >= 9)
                {
                    if( field.getModified() == true)
                        return CHANGE_LATER;
                    else
                        return CHANGE_NOW; 
                } // t.o long enough for 2400
                return ModemWindow.CHANGE_ERROR; // t.o too short for 2400
            } // bit rate = 2400
            if( newValue.equals( "1200"))
            {
                field = findField( "- time out -");
                if( field == null)
                    return CHANGE_NOW;
                if( Integer.parseInt( field.getCurrentValue()) >= 17)
                {
                    if( field.getModified() == true)
                        return CHANGE_LATER;
                    else
                        return CHANGE_NOW; 
                } // t.o long enough for 1200
                return ModemWindow.CHANGE_ERROR; // t.o too short for 1200
            } // bit rate = 1200
        } // if( key.equal)
        return CHANGE_NOW;
    } // validModifiedValue

    /** Returns CHANGE_NOW, CHANGE_LATER or CHANGE_ERROR before a modem register is set back
        This method shall be overwritten to actually check the value to send */
    public int validChangeValue( String key, String newValue)
    {
        String msg; // Message to sent to the user
        
        msg = res.getString("validChangeValue_not")+getModem().getType()+"'";
        String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
        JOptionPane.showOptionDialog( this, msg, res.getString("CHECK_VALUES"), JOptionPane.DEFAULT_OPTION,
                                      JOptionPane.WARNING_MESSAGE, null, options, options[0]);
        return CHANGE_NOW;
    } // validChangeValue

    /** Returns the field that corresponds to the keyword in this window, or null if not found */
    public ModemWindowFieldInterface findField( String keyword)
    {
        ModemWindowPanel panel; // A panel of this window
        ConfigModem mdm; // The modem data form the config object list
        // Fields are matched through the configuration keyword at the same panel and field index.
        // The first match wins, and null means the keyword is not in this window.
        mdm = MainFrame.data.modemArray[getModem().getPosInConfig()];

        for( int i = 0; i < panelList.length; i++)
        {
            panel = panelList[i];
            for( int j = 0; j < panel.fieldList.length; j++)
                if (mdm.panelList[i].dataSet[j].value.equals( keyword))
                    return panel.fieldList[j];
        } // for i panels
        return null;
    } // findField

    /** The argument is true if the connection has been checked (then shall be sended to the modem)
        Returns CHANGE_ACCEPTED, ERROR_AND_ABORT, ERROR_AND_CONTINUE, RECALL, or RECALL_WITH_ERROR
        This method shall be overwritten to actually update the modem */
    protected int manageOneUpdate( boolean sending)
    {
        ConfigPanel cfgPanel; // The configuration of the panel
        ConfigModem cfgModem; // The configuration for that modem
        ModemWindowPanel wndPanel; // The display panel
        String fieldValue; // the value in the edit zone
        String storedValue; // Teh value stored in the modem object
        String newValue; // The new value for this field
        MtcPort port; // The port used to send the data
        String msg; // message to send to the screen
        String keyword; // the keyword of the register
        String addr; // the address of the data to be updated
        String wholeAddr; // the address of the data (without mask if exists)
        String wholeValStr; // The whole value in the modem as a string
        int wholeVal; // The whole value in the modem as integer
        int byteMask; // The mask associated to the byte value such this sub value
        int maskVal; // The value of the mask to "keep" the result
        int tmpMask; // For temporary manipulations
        String codedStr; // Coded value from modem object
        String cmd; // command to send to the modem
        String answer; // Answer from the modem
        String ans1; // First acceptable answer
        String ans2; // Second possible accepable answer
        boolean errorAndContinue; // true if sending done with error and potential accepted answer
        boolean recallMethod; // true if call to this method must return RECALL
        MtcModemInterface mdmToUpdate;
        int resu;

        errorAndContinue = false;
        recallMethod = false;
        mdmToUpdate = getModem();
        cfgModem = MainFrame.data.modemArray[mdmToUpdate.getPosInConfig()];
        port = mdmToUpdate.getPort();
        // Read data for all panels
        for( int i = 0; i < panelList.length; i++)
        {
            wndPanel = panelList[i];
            cfgPanel = cfgModem.panelList[i];
            // Read data for this panel
            for( int j = 0; j < cfgPanel.dataSet.length; j++)
            {
                fieldValue = wndPanel.fieldList[j].getCurrentValue();
                keyword = cfgPanel.dataSet[j].value;
                // Do not send version (non modifiable) or serial number (unknown things)
                if( ( keyword.equals( "- version -") == false) && ( keyword.equals( "- serial number -") == false) )
                {
                    // Fields are compared as displayed text with the value held in the modem
                    // object. Only fields that differ are converted, checked and sent.
                    storedValue = mdmToUpdate.getDataFromKeyword( keyword);
                    // If data have been modified
                    if( fieldValue.equals( storedValue) == false)
                    {
                        // A null coded value means the keyword has no value table. The raw text is
                        // then checked against the min and max of the keyword and sent unchanged.
                        newValue = mdmToUpdate.getCodedFromKeyword( keyword, fieldValue);
                        if( newValue == null)
                        {
                            // Check if the value is between Min and Max if exist
                            // A typed value that is not a number is refused as out of range.
                            boolean check;
                            try {
                                check = mdmToUpdate.checkValueFromKeyword( keyword, fieldValue);
                            } catch( NumberFormatException e) {
                                check = false;
                            }
                            if( check == false)
                            {
                                msg = "value '"+ fieldValue+res.getString("_for_key_")+ keyword+res.getString("_not_between")+
                                         mdmToUpdate.getMinFromKeyword( keyword)+res.getString("and")+
                                         mdmToUpdate.getMaxFromKeyword( keyword);
                                MainFrame.writeInLog( msg);
                                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                                JOptionPane.showOptionDialog( this, msg, res.getString("CHECK_VALUES"), JOptionPane.DEFAULT_OPTION,
                                                              JOptionPane.WARNING_MESSAGE, null, options, options[0]);
                                // A value out of range is reset in the window and skipped. It is
                                // neither sent nor stored, and it does not set the error flag.
                                wndPanel.fieldList[j].reset();
                                continue; // error 
                            } // if( check == false)
                            newValue = fieldValue;
                        } // if( newValue == null)
                        // Shall send the data to the modem !!! So shall be checked de BR and timeout
                        if( sending)
                        {
                            // Only the sending path checks values against the other fields,
                            // because only that path writes to the modem.
                            resu = validModifiedValue( keyword, fieldValue);
                            MainFrame.writeInLog( "calls( '"+keyword+"', "+fieldValue+" ) returns "+resu);
                            // CHANGE_ERROR and NO_CHANGE both equal 0, so this result must only be
                            // compared with the CHANGE_* constants.
                            if( resu == ModemWindow.CHANGE_ERROR)
                            {
                                // Re-Read the window (field modified must be setModified( false)
                                // and keep the previous value in the field)
                                wndPanel.fieldList[j].recordModified(false);
                                wndPanel.fieldList[j].setCurrentValue( wndPanel.fieldList[j].getPreviousValue());
                                msg = res.getString("The_change_done_in")+keyword+res.getString("_is_not_possible")+res.getString("_nchange_canceled_n")+res.getString("Do_you_want_to")+res.getString("abort_click_NO_");
                                MainFrame.writeInLog( msg);
                                int rep = JOptionPane.showOptionDialog( this, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                                                             JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes,
                                                                             MainFrame.data.dialogWndAnswerYes[0]);
                                // showOptionDialog returns the index of the chosen button, so
                                // index 1 of dialogWndAnswerYes stands for NO. Closing the dialog
                                // returns -1, which is not NO_OPTION, so it counts as going on
                                // with the update.
                                if( rep == JOptionPane.NO_OPTION)
                                {
                                    MainFrame.writeInLog( "ABORT");
                                    MainFrame.writeInLog( "manageOneUpdate returns ERROR_AND_ABORT");
                                    return ERROR_AND_ABORT; // abort
                                }
                                else
                                    errorAndContinue = true;
                            } // if( resu == CHANGE_ERROR)
                            else
                            {
                                // A deferred field is left with its modified state and window
                                // value untouched, and setDataFromKeyword is skipped, so the next
                                // pass finds it still different from the stored value.
                                if( resu == CHANGE_LATER)
                                {
                                    recallMethod = true;
                                    continue; // change later
                                } // if( resu == CHANGE_LATER)
                                else
                                {
                                    // CHANGE_NOW is the only remaining result that leads to a
                                    // write. Any other value leaves the field unsent but still
                                    // stores it in the modem object below.
                                    if( resu == CHANGE_NOW)
                                    {
                                        addr = mdmToUpdate.getAddressFromKeyword( keyword);
                                        // A field without a register address cannot be sent. It is
                                        // counted as an error but the other fields are still
                                        // processed.
                                        if( addr == null)
                                        {
                                            MainFrame.writeInLog( "Can not send data : no address for field '"+keyword+"'");
                                            errorAndContinue = true;
                                            continue; // no address
                                        } // if( addr == null)
                                        else
                                        {
                                            wholeAddr = addr;
                                            int dotPos = addr.indexOf( ".");
                                            // Shall read the whole value of the register in the modem, change
                                            // the sub value (defined by the mask)
                                            if( dotPos != -1)
                                            {
                                                wholeAddr = addr.substring( 0, dotPos);
                                                // The current register value is read from the modem
                                                // object, not from the modem itself. It is tried
                                                // first as a plain integer and then as a coded value
                                                // of that register.
                                                wholeValStr = mdmToUpdate.getValueFromAddress( wholeAddr);
                                                wholeVal = 0;
                                                try
                                                {
                                                    wholeVal = Integer.parseInt( wholeValStr);
                                                } // try
                                                catch( Exception exc)
                                                {
                                                    codedStr = mdmToUpdate.getCodedValueFromAddress( wholeAddr, wholeValStr);
                                                    try
                                                    {
                                                        wholeVal = Integer.parseInt( codedStr);
                                                    } // try
                                                    catch( Exception exc2)
                                                    {
                                                        MainFrame.writeInLog( "Can not find a real or a coded value");
                                                        errorAndContinue = true;
                                                        // When neither form is numeric, the field is skipped
                                                        // and its stored value is left unchanged.
                                                        continue; // no value & no coded value
                                                    } // catch
                                                } // catch
                                                // An address with a dot has the form
                                                // "register.mask". The text after the dot is a
                                                // decimal bit mask inside the register, so "A.8"
                                                // means bit 3 of register "A". The mask text must
                                                // parse as an integer, or parseInt throws out of
                                                // this method.
                                                byteMask = Integer.parseInt( addr.substring( dotPos + 1));
                                                // At this point newValue holds either the coded
                                                // value or the checked field text, and it must be a
                                                // decimal integer for the bit merge.
                                                maskVal = Integer.parseInt( newValue);
                                                // byteMask is a power of 2, shift maskVal to be an order 1 for the mask
                                                tmpMask = byteMask;
                                                // if pmask if even, tmpMask /2 is inf to maskVal till tmmMask is one
                                                while( (tmpMask%2) == 0)
                                                {
                                                    // Each halving of the mask doubles the sub value, so
                                                    // the sub value ends up aligned on the lowest set
                                                    // bit of the mask. A mask of 8 shifts 3 times, so a
                                                    // sub value of 1 becomes 8. A mask of 12 stops after
                                                    // 2 shifts, so 2 becomes 8. The mask must be
                                                    // positive for this loop to end.
                                                    maskVal *= 2;
                                                    tmpMask /= 2;
                                                } // while pMask even
                                                // The two masked parts are OR-ed together, since &
                                                // binds tighter than |. The bits inside byteMask
                                                // come from the shifted new value and every other
                                                // bit keeps the value already held by the modem. For
                                                // example, byteMask 8, new sub value 1 and register
                                                // value 5 give (8 & 8) | (~8 & 5) = 8 | 5 = 13. With
                                                // byteMask 12, new sub value 2 and register value 5,
                                                // maskVal becomes 8, and (12 & 8) | (~12 & 5) = 8 |
                                                // 1 = 9.
                                                newValue = ""+(byteMask & maskVal | ~byteMask & wholeVal);
                                                // When the modem has a "- network config -" address,
                                                // the merged number is stored as is. Otherwise the
                                                // stored register value is the real value that
                                                // matches the merged coded value.
                                                if( mdmToUpdate.getAddressFromKeyword("- network config -") != null)
                                                {
                                                    mdmToUpdate.setValueFromAddress( wholeAddr, newValue);
                                                } // if there is a network
                                                else
                                                {
                                                    int valPos = MainFrame.FindValue(
                                                                    newValue,
                                                                    mdmToUpdate.getCodedValuesFromAddress(wholeAddr));
                                                    // The merged value must be present in the coded
                                                    // value list of the register. Its index picks the
                                                    // real value at the same position, so the coded and
                                                    // real lists must stay parallel.
                                                    mdmToUpdate.setValueFromAddress( wholeAddr, mdmToUpdate.getRealValuesFromAddress(wholeAddr)[valPos]);
                                                } // if there is no network
                                            } // if( dotPos == -1)
                                            // For the network id, the register is first set to 0 before the new value is sent
                                            if( keyword.equals("- network id -") == true)
                                            {
                                                // The "- network id -" register is first written
                                                // with 0 and only then with the new value. That
                                                // first answer is checked the same way as the main
                                                // write, and a failure there still lets the main
                                                // write below run unless the user aborts.
                                                cmd = "AT"+wholeAddr+"=0";
                                                MainFrame.writeInLog( "Shall send to modem '"+cmd+"'");
                                                answer = port.handleMessage( cmd,
                                                                             true,
                                                                             MainFrame.data.modemArray[mdmToUpdate.getPosInConfig()].timeOut.hayes,
                                                                             true);
                                                if (answer == null)
                                                {
                                                    // Re-Read the window (field modified must be setModified( false)
                                                    // and set the previous value in the field)
                                                    wndPanel.fieldList[j].recordModified(false);
                                                    wndPanel.fieldList[j].setCurrentValue( wndPanel.fieldList[j].getPreviousValue());
                                                    msg = res.getString("The_modem_did_not")+res.getString("when_try_to_change")+keyword+"' :"+res.getString("_nchange_canceled_n")+res.getString("Do_you_want_to")+res.getString("abort_click_NO_");
                                                    MainFrame.writeInLog( msg);
                                                    int rep = JOptionPane.showOptionDialog( this,
                                                                                       msg,
                                                                                       res.getString("CONFIGURATION"),
                                                                                       JOptionPane.DEFAULT_OPTION,
                                                                                       JOptionPane.INFORMATION_MESSAGE,
                                                                                       null,
                                                                                       MainFrame.data.dialogWndAnswerYes,
                                                                                       MainFrame.data.dialogWndAnswerYes[0]);
                                                    if( rep == JOptionPane.NO_OPTION)
                                                    {
                                                        MainFrame.writeInLog( "manageOneUpdate returns ERROR_AND_ABORT");
                                                        return ERROR_AND_ABORT; // abort
                                                    }
                                                    else
                                                    {
                                                        errorAndContinue = true;
                                                    }
                                                } // if answer is null
                                                else
                                                {
                                                    // check if the answer is valid one
                                                    ans1 = cfgModem.answer.ack1;
                                                    ans2 = cfgModem.answer.ack2;
                                                    boolean longEnough1 = false;
                                                    boolean longEnough2 = false;
                                                    boolean beginEq1 = false;
                                                    boolean beginEq2 = false;
                                                    // Check the length
                                                    if( answer.length() >= ans1.length())
                                                    {
                                                        // An empty acknowledgement never matches, so a modem
                                                        // type with both acknowledgements empty has every
                                                        // answer rejected. The length test must come before
                                                        // substring, or a short answer would throw
                                                        // StringIndexOutOfBoundsException.
                                                        if( ans1.length() > 0)
                                                            longEnough1 = true;
                                                    } // if( message.length >= ref.length)
                                                    if( answer.length() >= ans2.length())
                                                    {
                                                        if( ans2.length() > 0)
                                                            longEnough2 = true;
                                                    } // if( message.length >= ref.length)
                                                    // Check the header of the message
                                                    if( longEnough1 == true)
                                                        beginEq1 = answer.substring( 0, ans1.length()).equals( ans1);
                                                    if( longEnough2 == true)
                                                        beginEq2 = answer.substring( 0, ans2.length()).equals( ans2);
                                                    // An answer counts as valid only if it begins with
                                                    // ack1 or with ack2 of this modem type. Any text
                                                    // after that prefix is ignored.
                                                    if( (beginEq1 == false) && (beginEq2 == false) )
                                                    {
                                                        // Re-Read the window (field modified must be setModified( false)
                                                        // and set the previous value in the field)
                                                        wndPanel.fieldList[j].recordModified(false);
                                                        wndPanel.fieldList[j].setCurrentValue( wndPanel.fieldList[j].getPreviousValue());
                                                        msg = res.getString("The_modem_answered_")+answer+"' "+res.getString("when_try_to_change")+keyword+"' :"+res.getString("_nchange_canceled_n")+res.getString("Do_you_want_to")+res.getString("abort_click_NO_");
                                                        MainFrame.writeInLog( msg);
                                                        int rep = JOptionPane.showOptionDialog( this, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                                                                     JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes,
                                                                                     MainFrame.data.dialogWndAnswerYes[0]);
                                                        if( rep == JOptionPane.NO_OPTION)
                                                        {
                                                            wndPanel.fieldList[j].recordModified(false);
                                                            MainFrame.writeInLog( "manageOneUpdate returns ERROR_AND_ABORT");
                                                            return ERROR_AND_ABORT;
                                                        } // if( rep == JOptionPane.NO_OPTION)
                                                        else
                                                        {
                                                            errorAndContinue = true;
                                                        } // if( rep != JOptionPane.NO_OPTION)
                                                    } // if( (beginEq1 == false) && (beginEq2 == false) )
                                                } // if answer is not null
                                            } // if( first communication with this reg)
                                            // The command is "AT" followed by the register without
                                            // its mask part and then "=" and the value. For
                                            // example, address "A.8" with a merged value 13 sends
                                            // "ATA=13". A plain address sends the coded value
                                            // unchanged.
                                            cmd = "AT"+wholeAddr+"="+newValue;
                                            answer = port.handleMessage( cmd,
                                                                         true,
                                                                         MainFrame.data.modemArray[mdmToUpdate.getPosInConfig()].timeOut.hayes,
                                                                         true);
                                            if (answer == null)
                                            {
                                                // Re-Read the window (field modified must be setModified( false)
                                                // and set the previous value in the field)
                                                wndPanel.fieldList[j].recordModified(false);
                                                wndPanel.fieldList[j].setCurrentValue( wndPanel.fieldList[j].getPreviousValue());
                                                msg = res.getString("The_modem_did_not")+res.getString("when_try_to_change")+keyword+"'"+res.getString("_nchange_canceled_n")+res.getString("Do_you_want_to")+res.getString("abort_click_NO_");
                                                MainFrame.writeInLog( msg);
                                                int rep = JOptionPane.showOptionDialog( this,
                                                                                   msg,
                                                                                   res.getString("CONFIGURATION"),
                                                                                   JOptionPane.DEFAULT_OPTION,
                                                                                   JOptionPane.INFORMATION_MESSAGE,
                                                                                   null,
                                                                                   MainFrame.data.dialogWndAnswerYes,
                                                                                   MainFrame.data.dialogWndAnswerYes[0]);
                                                if( rep == JOptionPane.NO_OPTION)
                                                {
                                                    MainFrame.writeInLog( "manageOneUpdate returns ERROR_AND_ABORT");
                                                    return ERROR_AND_ABORT; // abort
                                                } // if( rep == JOptionPane.NO_OPTION)
                                                else
                                                {
                                                    errorAndContinue = true;
                                                } // if( rep != JOptionPane.NO_OPTION)
                                            } // if answer is null
                                            else
                                            {
                                                // check if the answer is valid one
                                                ans1 = cfgModem.answer.ack1;
                                                ans2 = cfgModem.answer.ack2;
                                                boolean longEnough1 = false;
                                                boolean longEnough2 = false;
                                                boolean beginEq1 = false;
                                                boolean beginEq2 = false;
                                                // Check the length
                                                if( answer.length() >= ans1.length())
                                                {
                                                    if( ans1.length() > 0)
                                                        longEnough1 = true;
                                                } // if( message.length >= ref.length)
                                                if( answer.length() >= ans2.length())
                                                {
                                                    if( ans2.length() > 0)
                                                        longEnough2 = true;
                                                } // if( message.length >= ref.length)
                                                // Check the header of the message
                                                if( longEnough1 == true)
                                                    beginEq1 = answer.substring( 0, ans1.length()).equals( ans1);
                                                if( longEnough2 == true)
                                                    beginEq2 = answer.substring( 0, ans2.length()).equals( ans2);
                                                // On a rejected or missing answer, the field is put
                                                // back to its previous value and the user picks
                                                // between going on (errorAndContinue) and aborting
                                                // the whole update.
                                                if( (beginEq1 == false) && (beginEq2 == false) )
                                                {
                                                    // Re-Read the window (field modified must be setModified( false)
                                                    // and keep set the previous value in the field)
                                                    wndPanel.fieldList[j].recordModified(false);
                                                    wndPanel.fieldList[j].setCurrentValue( wndPanel.fieldList[j].getPreviousValue());
                                                    msg = res.getString("The_modem_answered_")+answer+res.getString("_when_try_to_change")+keyword+"' :"+res.getString("_nchange_canceled_n")+res.getString("Do_you_want_to")+res.getString("abort_click_NO_");
                                                    MainFrame.writeInLog( msg);
                                                    int rep = JOptionPane.showOptionDialog( this, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                                                                 JOptionPane.INFORMATION_MESSAGE, null, MainFrame.data.dialogWndAnswerYes,
                                                                                 MainFrame.data.dialogWndAnswerYes[0]);
                                                    if( rep == JOptionPane.NO_OPTION)
                                                    {
                                                        MainFrame.writeInLog( "manageOneUpdate returns ERROR_AND_ABORT");
                                                        return ERROR_AND_ABORT; // abort
                                                    } // if( rep == JOptionPane.NO_OPTION)
                                                    else
                                                    {
                                                        errorAndContinue = true;
                                                    } // if( rep != JOptionPane.NO_OPTION)
                                                } // if( (beginEq1 == false) && (beginEq2 == false) )
                                                else
                                                {
                                                    // The modem is updated correctly => modify the field
                                                    MainFrame.writeInLog( "done");
                                                    // Only a write acknowledged by the modem clears the
                                                    // modified mark of the field here.
                                                    wndPanel.fieldList[j].setModified( false, true);
                                                } // if( (beginEq1 == false) && (beginEq2 == false) ) else
                                            } // if answer is null else
                                        } // if addr != null
                                    } // if resu == CHANGE_NOW
                                } // !CHANGE_LATER
                            } // resu != CHANGE_ERROR
                        } // if sending
                        else
                        {
                            MainFrame.writeInLog( "value not checked but stored : setModified( false )");
                            // Without sending, the new value is taken as is, with no bit rate or
                            // time out check.
                            wndPanel.fieldList[j].setModified( false, false); // set the new value in the modem instance
                        } // if not sending
                        // Every field that reaches this point is stored in the modem object, even
                        // after a refused or failed write. In those cases the field was first set
                        // back to its previous value, so that value is what gets stored.
                        mdmToUpdate.setDataFromKeyword( keyword, wndPanel.fieldList[j].getCurrentValue());
                    } // if( !storedValue.equal )
                    else
                    {
                        // A field equal to its stored value only loses its modified mark.
                        wndPanel.fieldList[j].recordModified(false);
                    } // if( storedValue equal )
                } // if( keyword not -version- )
            } // for j curr panel fields
        } // for i panels
        // The two flags give the four results: an error with a recall gives RECALL_WITH_ERROR, an
        // error alone gives ERROR_AND_CONTINUE, a recall alone gives RECALL, and neither gives
        // CHANGE_ACCEPTED.
        if( errorAndContinue)
        {
            if( recallMethod == true)
            {
                MainFrame.writeInLog( "manageOneUpdate returns RECALL_WITH_ERROR");
                return RECALL_WITH_ERROR;
            }
            else
            {
                MainFrame.writeInLog( "manageOneUpdate returns ERROR_AND_CONTINUE");
                return ERROR_AND_CONTINUE;
            }
        }
        else
        {
            if( recallMethod == true)
            {
                MainFrame.writeInLog( "manageOneUpdate returns RECALL");
                return RECALL;
            }
            else
            {
                MainFrame.writeInLog( "manageOneUpdate returns CHANGE_ACCEPTED");
                return CHANGE_ACCEPTED;
            }
        }
    } // manageOneUpdate

    /** this method shall be overwritten to actually update the modem */
    public int updateModem()
    {
        MtcModemInterface mdmToUpdate;
        boolean sending;
        MtcPort port;
        int resu; // result of the update steps
        boolean isError;

        mdmToUpdate = getModem();
        // Data goes to the modem only when a port object exists and is marked connected. Otherwise
        // the update is kept in the modem object and saved to its file.
        sending = false;
        port = mdmToUpdate.getPort();
        if( port != null)
        {
            if (port.connected)
                sending = true;
            else
            {
                MainFrame.writeInLog("No modem connected : do not send");
            } // if NOT modem connected
        } // if port != null
        else
        {
            MainFrame.writeInLog("No port defined : do not send");
        } // if PORT == null
        if( sending)
        {
            // NO_CHANGE is returned only when the port could not be opened or the modem did not
            // answer its command. In that case no field has been touched.
            if( beginUpdateModem() == false)
                return NO_CHANGE;
        } // if sending
        resu = manageOneUpdate( sending);
        // Once any pass has reported an error, isError stays true for the rest of the loop, so an
        // error in an early pass is not hidden by a clean final pass.
        isError = resu == RECALL_WITH_ERROR;
        // A field whose check answered CHANGE_LATER is skipped in a pass and sets RECALL, so
        // passes are repeated until one pass no longer asks for a recall. A field handled in an
        // earlier pass matches its stored value again, so it is not sent twice.
        while( (resu == RECALL) || (resu == RECALL_WITH_ERROR) )
        {
            resu = manageOneUpdate( sending);
            isError = isError || (resu == RECALL_WITH_ERROR) ;
        } // while
        // ERROR_AND_ABORT is only returned on the sending path, so the port was opened by
        // beginUpdateModem and endUpdateModem must run to close it after the fields are rolled
        // back.
        if( resu == ERROR_AND_ABORT)
        {
            abortUpdateModem();
            endUpdateModem();
            return ERROR_AND_ABORT;
        } // if( resu == ERROR_AND_ABORT)
        // endUpdateModem is called before validUpdateModem, so the port is closed before the new
        // values become the previous values of the fields.
        if( sending)
        {
            endUpdateModem();
            // Update the tool bar of the main window
            MainFrame.buildConnectInfo();
            validUpdateModem();
            if( isError)
                return ERROR_AND_CONTINUE;
            return resu;
        } // if( sending)
        else
        {
            MainFrame.writeInLog( "Save into file '"+mdmToUpdate.getFileName()+"'");
            // Without a connected port the update only reaches the modem object and the file. The
            // base saveWindow(String) always returns false, so a subclass that does not override
            // it always gets FILE_REJECTED and a rollback here.
            if( saveWindow( mdmToUpdate.getFileName()))
            {
                validUpdateModem();
                return FILE_ACCEPTED;
            } // if saveWindow returns true
            else
            {
                MainFrame.writeInLog( "Save returns false : abortUpdateModem");
                abortUpdateModem();
                return FILE_REJECTED;
            } // if seveWindow returns false
        } // if( sending == false)
    } // updateModem

    /** sent the required char to the COM port */
    protected boolean beginUpdateModem()
    {
        boolean resu; // result of the function
        MtcModemInterface mdmToUpdate;
        ConfigModem cfgModem;
        MtcPort port;
        String msg;
        String answer;

        mdmToUpdate = getModem();
        cfgModem = MainFrame.data.modemArray[mdmToUpdate.getPosInConfig()];
        port = mdmToUpdate.getPort();
        resu = true;
        // A connected port without its low level port object ends the whole program with exit
        // status 4.
        if( port.port == null)
        {
            msg = res.getString("The_port_port_is");
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            System.exit( 4);
        }
        // A port that is already open is left alone and the update is refused, because opening it
        // again would fail.
        if( port.port.isOpen())
        {
            msg = res.getString("The_port_is_already")+res.getString("please_close_it");
            MainFrame.writeInLog( msg);
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            return false;
        }
        MainFrame.writeInLog( "Open port "+port.name);
        try
        {
            port.port.open();
            try
            {
                Thread.currentThread();
                // There is a 500 ms pause after opening the port and another after raising DTR,
                // before the first command is sent.
                Thread.sleep( 500);
            }
            catch( InterruptedException exc)
            {
                msg = res.getString("error_sleep")+exc.getMessage();
                MainFrame.writeInLog( msg );
                return false;
            } // catch( InterruptedException exc)
            port.port.setDTR( true);
            try
            {
                Thread.currentThread();
                Thread.sleep( 500);
            }
            catch( InterruptedException exc)
            {
                msg = res.getString("error_sleep")+exc.getMessage();
                MainFrame.writeInLog( msg);
                return false;
            } // catch( InterruptedException exc)
        } // try
        catch( IOException exc)
        {
            msg = res.getString("Can_not_open_port")+port.name+res.getString("_nCheck_if_it_is_not");
            MainFrame.writeInLog( msg);
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog( this, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
            return false;
        } // catch
        // Update the tool bar of the main window
        MainFrame.buildConnectInfo();
        // The command that puts the modem into Hayes mode uses the toHayes time out. Later
        // register writes use the hayes time out.
        answer = port.handleMessage( cfgModem.command.toHayesMessage, false, cfgModem.timeOut.toHayes, true);
        if (answer == null)
        {
            msg = res.getString("no_answer_received");
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.ERROR_MESSAGE, null, options, options[0]);
            try
            {
                // On a missing or wrong answer, DTR is lowered and the port is closed here, so the
                // caller must not call endUpdateModem after a false result.
                port.port.setDTR( false);
                port.port.close();
            } // try
            catch (IOException exc)
            {
                MainFrame.writeInLog( "Error in port.close : "+exc.getMessage());
            } // catch
            // Update the tool bar of the main window
            MainFrame.buildConnectInfo();
            return false;
        } // if( resu == NO_ANSWER)
        else
        {
            // check if the answer is valid one
            String ans1 = cfgModem.answer.ack1;
            String ans2 = cfgModem.answer.ack2;
            boolean longEnough1 = false;
            boolean longEnough2 = false;
            boolean beginEq1 = false;
            boolean beginEq2 = false;
            // Check the length
            if( answer.length() >= ans1.length())
            {
                if( ans1.length() > 0)
                    longEnough1 = true;
            } // if( message.length >= ref.length)
            if( answer.length() >= ans2.length())
            {
                if( ans2.length() > 0)
                    longEnough2 = true;
            } // if( message.length >= ref.length)
            // Check the header of the message
            if( longEnough1 == true)
                beginEq1 = answer.substring( 0, ans1.length()).equals( ans1);
            if( longEnough2 == true)
                beginEq2 = answer.substring( 0, ans2.length()).equals( ans2);
            if( (beginEq1 == false) && (beginEq2 == false) )
            {
                msg = res.getString("The_expected_answers")+cfgModem.answer.ack1+res.getString("_or_")+
                            cfgModem.answer.ack2+res.getString("_but_the_modem_sent_")+answer+"'";
                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                              JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                try
                {
                    port.port.setDTR( false);
                    port.port.close();
                } // try
                catch (IOException exc)
                {
                    MainFrame.writeInLog( "Error in port.close : "+exc.getMessage());
                } // catch
                // Update the tool bar of the main window
                MainFrame.buildConnectInfo();
                return false;
            } // if( (beginEq1 == false) && (beginEq2 == false) )
            else
                MainFrame.writeInLog( "done");
        } // if( resu != NO_ANSWER)
        // On success the port stays open with DTR raised. endUpdateModem is the step that closes
        // it.
        return resu;
    } // beginUpdateModem

    /** This method shall be overwritten to actually reset the value that were modified
        after an error on a method to update the modem */
    protected int abortOneUpdate( boolean sending)
    {
        // If connect, do not modify Panel list (change the field value before calling this method)
        MtcModemInterface mdmToUpdate; // instance of the modem object
        MtcPort port; // The port to send the message
        boolean errorAndContinue;
        boolean recallMethod; // true if call to this method must return RECALL
        ConfigPanel cfgPanel; // The configuration of the panel
        ConfigModem cfgModem; // The configuration for that modem
        ModemWindowPanel wndPanel; // The display panel
        String keyword; // the keyword of the register
        String newValue; // The new value for this field
        int resu;
        String addr; // the address of the data to be updated
        String wholeAddr; // the address of the data (without mask if exists)
        String wholeValStr; // The whole value in the modem as a string
        int wholeVal; // The whole value in the modem as integer
        int byteMask; // The mask associated to the byte value such this sub value
        int maskVal; // The value of the mask to "keep" the result
        int tmpMask; // For temporary manipulations
        String codedStr; // Coded value from modem object
        String cmd; // command to send to the modem
        String answer; // Answer from the modem
        String ans1; // First acceptable answer
        String ans2; // Second possible accepable answer
        int valPos; // the position of a value in an array
        String msg; // message to sent to the display
        String[] options; // options for the dialog
        ModemWindowFieldInterface line;

        errorAndContinue = false;
        recallMethod = false;
        mdmToUpdate = getModem();
        port = mdmToUpdate.getPort();
        cfgModem = MainFrame.data.modemArray[mdmToUpdate.getPosInConfig()];
        // On the sending path the previous values are written back to the modem. In both cases the
        // loop after this block restores the window fields.
        if( sending == true)
        {
            // if connected, set the previous values in the modem
            // Read data for all panels
            for( int i = 0; i < panelList.length; i++)
            {
                wndPanel = panelList[i];
                cfgPanel = cfgModem.panelList[i];
                // Read data for this panel
                for( int j = 0; j < cfgPanel.dataSet.length; j++)
                {
                    line = wndPanel.fieldList[j];
                    keyword = cfgPanel.dataSet[j].value;
                    // Only fields still marked "changed" are sent back. Fields already set to
                    // "valid" are left out, so a recall pass does not send them a second time.
                    if( line.getChangeStatus().equals( "changed"))
                    {
                        line.recordModified(true);
                        // This uses the same conversion as manageOneUpdate, applied to the
                        // previous value. A value without a coded form is sent as its text.
                        newValue = mdmToUpdate.getCodedFromKeyword( keyword, line.getPreviousValue());
                        if( newValue == null)
                        {
                            newValue = line.getPreviousValue();
                        } // if( newValue == null)
                        // validChangeValue decides if the previous value may be sent now, later,
                        // or not at all.
                        resu = validChangeValue( keyword, line.getPreviousValue());
                        if( resu == ModemWindow.CHANGE_ERROR)
                        {
                            errorAndContinue = true;
                        } // if( resu == CHANGE_ERROR)
                        else
                        {
                            if( resu == CHANGE_LATER)
                            {
                                recallMethod = true;
                                continue; // change later
                            } // if( resu == CHANGE_LATER)
                            else
                            {
                                if( resu == CHANGE_NOW)
                                {
                                    // Case of change now
                                    addr = mdmToUpdate.getAddressFromKeyword( keyword);
                                    // As in manageOneUpdate, a keyword without an address is
                                    // counted as an error and skipped.
                                    if( addr == null)
                                    {
                                        MainFrame.writeInLog( "Can not send data : no address for field '"+keyword+"'");
                                        errorAndContinue = true;
                                        continue; // no address
                                    } // if( addr == null)
                                    wholeAddr = addr;
                                    int dotPos = addr.indexOf( ".");
                                    // Shall read the whole value of the register in the modem, change
                                    // the sub value (defined by the mask)
                                    if( dotPos != -1)
                                    {
                                        wholeAddr = addr.substring( 0, dotPos);
                                        wholeValStr = mdmToUpdate.getValueFromAddress( wholeAddr);
                                        wholeVal = 0;
                                        try
                                        {
                                            wholeVal = Integer.parseInt( wholeValStr);
                                        } // try
                                        catch( Exception exc)
                                        {
                                            codedStr = mdmToUpdate.getCodedValueFromAddress( wholeAddr, wholeValStr);
                                            try
                                            {
                                                wholeVal = Integer.parseInt( codedStr);
                                            } // try
                                            catch( Exception exc2)
                                            {
                                                MainFrame.writeInLog( "Can not find a real or a coded value");
                                                errorAndContinue = true;
                                                continue; // no value & no coded value
                                            } // catch
                                        } // catch
                                        // This is the same bit merge as in manageOneUpdate, done
                                        // with the previous value as the sub value.
                                        byteMask = Integer.parseInt( addr.substring( dotPos + 1));
                                        maskVal = Integer.parseInt( newValue);
                                        // byteMask is a power of 2, shift maskVal to be an order 1 for the mask
                                        tmpMask = byteMask;
                                        // if pmask if even, tmpMask /2 is inf to maskVal till tmmMask is one
                                        while( (tmpMask%2) == 0)
                                        {
                                            maskVal *= 2;
                                            tmpMask /= 2;
                                        } // while pMask even
                                        newValue = ""+(byteMask & maskVal | ~byteMask & wholeVal);
                                        if( mdmToUpdate.getAddressFromKeyword("- network config -") != null)
                                        {
                                            // Case of a network
                                            mdmToUpdate.setValueFromAddress( wholeAddr, newValue);
                                        } // if there is a network
                                        else
                                        {
                                            // Case of no network
                                            valPos = MainFrame.FindValue(
                                                            newValue,
                                                            mdmToUpdate.getCodedValuesFromAddress(wholeAddr));
                                            mdmToUpdate.setValueFromAddress( wholeAddr, mdmToUpdate.getRealValuesFromAddress(wholeAddr)[valPos]);
                                        } // if there is no network
                                    } // if( dotPos == -1)
                                    // For the network id, the register is first set to 0 before the value is sent
                                    if( keyword.equals("- network id -") == true)
                                    {
                                        cmd = "AT"+wholeAddr+"=0";
                                        MainFrame.writeInLog( "Shall send to modem '"+cmd+"'");
                                        answer = port.handleMessage( cmd,
                                                                     true,
                                                                     MainFrame.data.modemArray[mdmToUpdate.getPosInConfig()].timeOut.hayes,
                                                                     true);
                                        if (answer == null)
                                        {
                                            msg = res.getString("The_previous_value")+res.getString("back_for_field_")+keyword+"'";
                                            MainFrame.writeInLog( msg);
                                            options = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
                                            JOptionPane.showOptionDialog( this,
                                                                          msg,
                                                                          res.getString("UPDATE"),
                                                                          JOptionPane.DEFAULT_OPTION,
                                                                          JOptionPane.WARNING_MESSAGE,
                                                                          null,
                                                                          options,
                                                                          options[0]);
                                            errorAndContinue = true;
                                        } // if answer is null
                                        else
                                        {
                                            // check if the answer is valid one
                                            ans1 = cfgModem.answer.ack1;
                                            ans2 = cfgModem.answer.ack2;
                                            boolean longEnough1 = false;
                                            boolean longEnough2 = false;
                                            boolean beginEq1 = false;
                                            boolean beginEq2 = false;
                                            // Check the length
                                            if( answer.length() >= ans1.length())
                                            {
                                                if( ans1.length() > 0)
                                                    longEnough1 = true;
                                            } // if( message.length >= ref.length)
                                            if( answer.length() >= ans2.length())
                                            {
                                                if( ans2.length() > 0)
                                                    longEnough2 = true;
                                            } // if( message.length >= ref.length)
                                            // Check the header of the message
                                            if( longEnough1 == true)
                                                beginEq1 = answer.substring( 0, ans1.length()).equals( ans1);
                                            if( longEnough2 == true)
                                                beginEq2 = answer.substring( 0, ans2.length()).equals( ans2);
                                            if( (beginEq1 == false) && (beginEq2 == false) )
                                            {
                                                msg = res.getString("The_previous_value")+res.getString("back_for_field_")+keyword+"'";
                                                MainFrame.writeInLog( msg);
                                                options = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
                                                JOptionPane.showOptionDialog( this,
                                                                              msg,
                                                                              res.getString("UPDATE"),
                                                                              JOptionPane.DEFAULT_OPTION,
                                                                              JOptionPane.WARNING_MESSAGE,
                                                                              null,
                                                                              options,
                                                                              options[0]);
                                                errorAndContinue = true;
                                            } // if( (beginEq1 == false) && (beginEq2 == false) )
                                            else
                                            {
                                                MainFrame.writeInLog( "done");
                                            } // if answer is not null
                                        } // if answer is not null
                                    } // if( first communication with this reg)
                                    cmd = "AT"+wholeAddr+"="+newValue;
                                    MainFrame.writeInLog( "Shall send to modem '"+cmd+"'");
                                    answer = port.handleMessage( cmd,
                                                                 true,
                                                                 MainFrame.data.modemArray[mdmToUpdate.getPosInConfig()].timeOut.hayes,
                                                                 true);
                                    if (answer == null)
                                    {
                                        msg = "The previous value can not be set "+res.getString("back_for_field_")+keyword+"'";
                                        MainFrame.writeInLog( msg);
                                        options = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
                                        JOptionPane.showOptionDialog( this,
                                                                      msg,
                                                                      res.getString("UPDATE"),
                                                                      JOptionPane.DEFAULT_OPTION,
                                                                      JOptionPane.WARNING_MESSAGE,
                                                                      null,
                                                                      options,
                                                                      options[0]);
                                        errorAndContinue = true;
                                    } // if answer is null
                                    else
                                    {
                                        // check if the answer is valid one
                                        ans1 = cfgModem.answer.ack1;
                                        ans2 = cfgModem.answer.ack2;
                                        boolean longEnough1 = false;
                                        boolean longEnough2 = false;
                                        boolean beginEq1 = false;
                                        boolean beginEq2 = false;
                                        // Check the length
                                        if( answer.length() >= ans1.length())
                                        {
                                            if( ans1.length() > 0)
                                                longEnough1 = true;
                                        } // if( message.length >= ref.length)
                                        if( answer.length() >= ans2.length())
                                        {
                                            if( ans2.length() > 0)
                                                longEnough2 = true;
                                        } // if( message.length >= ref.length)
                                        // Check the header of the message
                                        if( longEnough1 == true)
                                            beginEq1 = answer.substring( 0, ans1.length()).equals( ans1);
                                        if( longEnough2 == true)
                                            beginEq2 = answer.substring( 0, ans2.length()).equals( ans2);
                                        if( (beginEq1 == false) && (beginEq2 == false) )
                                        {
                                            msg = res.getString("The_previous_value")+res.getString("back_for_field_")+keyword+"'";
                                            MainFrame.writeInLog( msg);
                                            options = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
                                            JOptionPane.showOptionDialog( this,
                                                                          msg,
                                                                          res.getString("UPDATE"),
                                                                          JOptionPane.DEFAULT_OPTION,
                                                                          JOptionPane.WARNING_MESSAGE,
                                                                          null,
                                                                          options,
                                                                          options[0]);
                                            errorAndContinue = true;
                                        } // if( (beginEq1 == false) && (beginEq2 == false) )
                                        else
                                        {
                                            // The modem is updated correctly => modify the field
                                            MainFrame.writeInLog( "done");
                                            wndPanel.fieldList[j].setModified( false, true);
                                        } // if( (beginEq1 == false) && (beginEq2 == false) ) else
                                    } // if answer is null else
                                } // if resu == CHANGE_NOW
                            } // if resu == CHANGE_LATER
                        } // if resu != CHANGE_ERROR
                        // The field is marked "valid" once it has been handled, even after an
                        // error. Fields skipped by continue keep "changed", and the loop below
                        // resets them in the window.
                        line.setChangeStatus( "valid");
                    } // if( fieldList.getChangeStatus == "changed
                } // for fields in current panel
            } // for panels
        } // if sending
        // This loop runs whether or not data was sent, and puts every field still marked "changed"
        // back to its previous value.
        for( int i = 0; i < panelList.length; i++)
        {
            wndPanel = panelList[i];
            cfgPanel = cfgModem.panelList[i];
            // Read data for this panel
            for( int j = 0; j < cfgPanel.dataSet.length; j++)
            {
                line = wndPanel.fieldList[j];
                if( line.getChangeStatus().equals( "changed"))
                {
                    wndPanel.fieldList[j].setCurrentValue( line.getPreviousValue());
                    wndPanel.fieldList[j].setChangeStatus( "valid");
                } // if( changeStatus == changed)
            } // for fields in a panel;
        } // for panels

        // The four results match those of manageOneUpdate.
        if( errorAndContinue)
        {
            if( recallMethod)
            {
                MainFrame.writeInLog( "abortOnUpdate returns RECALL_WITH_ERROR");
                return RECALL_WITH_ERROR;
            } // if( recallMethod)
            else
            {
                MainFrame.writeInLog( "abortOnUpdate returns ERROR_AND_CONTINUE");
                return ERROR_AND_CONTINUE;
            } // if( !recall)
        } // if( !errorAndContinue)
        else
        {
            if( recallMethod)
            {
                MainFrame.writeInLog( "abortOnUpdate returns RECALL");
                return RECALL;
            } // if recall
            else
            {
                MainFrame.writeInLog( "abortOnUpdate returns CHANGE_ACCEPTED");
                return CHANGE_ACCEPTED;
            } // if recallMethod
        } // if( errorAndContinue) else
    } // abortOneUpdate

    /** this method shall be overwritten to actually reset the modem content */
    protected int abortUpdateModem()
    {
        ModemWindowPanel wndPanel; // window panel
        int resu;
        boolean isError;

        wndPanel = null;
        // All fields are first reset in the window and lose their modified mark, before
        // abortOneUpdate looks at the change status of each field.
        for( int i = 0; i < panelList.length; i++)
        {
            wndPanel = panelList[i];
            for( int j = 0; j < wndPanel.fieldList.length; j++)
            {
                wndPanel.fieldList[j].recordModified( false);
                wndPanel.fieldList[j].setCurrentValue(wndPanel.fieldList[j].getPreviousValue());
            } // for j
        } // for i

        MtcModemInterface mdmToUpdate;
        MtcPort port;
        boolean sending;

        mdmToUpdate = getModem();
        port = mdmToUpdate.getPort();
        sending = false;
        // A port counts as a sending target under the same rule as in updateModem.
        if( port != null)
        {
            if (port.connected)
                sending = true;
        }

        resu = abortOneUpdate(sending);
        isError = resu == RECALL_WITH_ERROR;
        while( resu == RECALL)
        {
            resu = abortOneUpdate( sending);
            isError = isError && (resu == RECALL_WITH_ERROR) ;
        } // while
        if( isError)
            return ERROR_AND_CONTINUE;
        return resu;
    } // abortUpdateModem

    /* sent the required char to the COM port */
    protected void endUpdateModem()
    {
        MtcModemInterface mdmToUpdate = getModem();
        String answer; // Answer from the modem
        MtcPort port;

        port = mdmToUpdate.getPort();
        // Both checks end the whole program with exit status 6 instead of returning. This method
        // must only run after a successful beginUpdateModem.
        if( port == null)
        {
            MainFrame.writeInLog( "ModemWindow::endUpdateModem : port null, EXIT");
            System.exit( 6);
        } // if( port == null)
        if( port.connected == false)
        {
            MainFrame.writeInLog( "ModemWindow::endUpdateModem : port not connected, EXIT");
            System.exit( 6);
        } // if( portconnected == false)
        ConfigModem cfgModem = MainFrame.data.modemArray[mdmToUpdate.getPosInConfig()];
        String msg = cfgModem.command.toOperatingModeMessage;
        // An empty command to return to operating mode skips that step, but the port is still
        // closed below.
        if( msg.equals(""))
        {
            MainFrame.writeInLog( "WARNING : register not tested nor used");
        } // if msg = ""
        else
        {
            // The return command uses the fromHayes time out. A missing answer only gives a
            // warning, and the port is closed anyway.
            answer = port.handleMessage( msg, true, cfgModem.timeOut.fromHayes, true);
            if (answer == null)
            {
                msg = res.getString("Warning_Reset_mode");
                MainFrame.writeInLog(msg);
                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( null, msg, getModem().getType(), JOptionPane.DEFAULT_OPTION,
                                              JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            } // if answer is null
            else
            {
                MainFrame.writeInLog( res.getString("Reset_modem_ack_")+answer+"'");
            } // if( resu != NO_ANSWER)
        } // if( msg != "")
        MainFrame.writeInLog(res.getString("Close_the_port_")+port.name+"'");
        try
        {
            // DTR is lowered before closing. A close error is only logged, and the tool bar is
            // refreshed either way.
            port.port.setDTR( false);
            port.port.close();
        } // try
        catch( IOException exc)
        {
            MainFrame.writeInLog(res.getString("Error_closing_port_")+port.name+"' : "+exc.getMessage());
        } // catch
        // Update the tool bar of the main window
        MainFrame.buildConnectInfo();
    } // endUpdateModem

    /** Update the modem if connected ans resets the windows (removeAll, and init) 
        This method shall be overwritten to actually modify the window content for a specific modem type. */
    public int applyConnectedModem()
    {
        int resu;
        ConfigModem modemCfg;

        resu = updateModem();
        // NO_CHANGE means the port could not be used, so the dialogs and windows of that port are
        // left as they are. Any other result, including an abort, leads to a full refresh of this
        // port.
        if( resu != ModemWindow.NO_CHANGE)
        {
            // init all connected PeerToPeerDialogWindow for this port
            MainFrame.invalidatePortForPeerDialog( getModem().getPort().name);
            // init all connected NetworkDialogWindow for this port
            MainFrame.invalidatePortForNetworkDialog( getModem().getPort().name);
            // Close all Com windows for this port
            closeComWindows( getModem().getPort().name);
            // Re-read the modem
            if( getModem().init( true, true, true))
            {
                // After a successful re-read, every panel is emptied and built again from the
                // modem object, and then setEnabledField is called on the new fields.
                modemCfg = MainFrame.data.modemArray[getModem().getPosInConfig()];
                // remove old panel
                for( int i = 0; i<modemCfg.panelList.length; i++)
                {
                    panelList[i].removeAll();
                    panelList[i].init( getModem(), i); // Init the window from the mtcModem instance
                }
                setEnabledField();
            } // if modem could be configured again
            else
            {
                MainFrame.writeInLog( "Can not update modem : no use to update window");
            } // if modem could NOT be configured again
            // Cancel the assignation for the port where the modem is connected
            MainFrame.writeInLog( "Delete the assigned nodes on port '"+getModem().getPort().name+"'");
            // The tree nodes assigned to this port are removed whether or not the re-read worked.
            frame.removeSetFromTree( MainFrame.data.modemWndTitleFile, getModem().getPort().name);
        } // if no change 
        // This is called on every path, including NO_CHANGE. The base version only shows an error
        // dialog, so subclasses must override it.
        updateWindowFromModem(); // Update the window after preliminary checks
        return resu;
    } // applyConnectedModem

    /**
     * Returns true as soon as any field of any panel is marked modified. The labelled break leaves
     * both loops at once.
     */
    private boolean changesRecorded()
    {
        boolean res;
        ModemWindowPanel panel;

        res = false;
        currLoop: for( int i = 0; i < panelList.length; i++)
        {
            panel = panelList[i];
            for( int j = 0; j < panel.fieldList.length; j++)
                if( panel.fieldList[j].getModified())
                {
                    res = true;
                    break currLoop;
                } // if data modified
        } // for i panels
        return res;
    } // changesRecorded

    private void applyChanges()
    {
        // getPort() must not return null here. Without a connected port, updateModem saves to the
        // file. Otherwise the modem is updated and the window is rebuilt.
        if( getModem().getPort().connected == false)
        {
            updateModem();
            MainFrame.writeInLog( "Update the modem object only");
        }
        else
        {
            MainFrame.writeInLog( "Port already defined for that window : calls applyConnectedModem");
            applyConnectedModem();
        }
    } // applyChanges

    /** ModemApply shall be overwritten to actually modify the window content */
    public void actionPerformed( ActionEvent event)
    {
        // Keep the previous cursor value
        Cursor prev = this.getCursor();
        // Build the new cursor method
        int iconX = 0;
        int iconY = 0;
        String imFile;
        Image im;
        Cursor cur;
        Toolkit tk = Toolkit.getDefaultToolkit();

        ConfigData data = MainFrame.data;
        // The busy cursor is the icon of this modem type, with its hot spot at the top left
        // corner. The previous cursor must be restored on every way out of this method.
        imFile = data.appliDirectory+data.appliImagePath+data.modemArray[getModem().getPosInConfig()].icon;
        im = tk.getImage( imFile);
        cur = tk.createCustomCursor( im, new Point(iconX,iconY), "pointeur");
        // Set the cursor
        frame.setAppliCursor( cur, this);

        String action = event.getActionCommand();
        String msg; // Message to send to the user

        MainFrame.writeInLog("ModemWindow::performed( "+action+" )");

        // The "done" message is shown after applyChanges whatever result the update had.
        if( action.equals("ModemApply"))
        {
            applyChanges();
            msg = res.getString("done");
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"),
                                          JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                                          options, options[0]);
        } // modem apply button
        else
        {
            if( action.equals("ModemReset"))
            {
                MainFrame.writeInLog( "ModemWindow : reset button");
                for( int i = 0; i < panelList.length; i++)
                    panelList[i].resetModified();
            } // ModemReset button
            else
            {
               if( action.equals("ModemUpdate"))
               {
                    // Without a connected port, "ModemUpdate" only drops the unsaved edits of
                    // every panel.
                    if( getModem().getPort().connected == false)
                    {
                        MainFrame.writeInLog( "No port connected");
                        for( int i = 0; i < panelList.length; i++)
                            panelList[i].resetModified();
                    } // if port is not connected
                    else
                    {
                        // A port that is already open is not used for a re-read.
                        if( getModem().getPort().port.isOpen())
                        {
                            msg = res.getString("The_port_is_already")+res.getString("please_close_it");
                            MainFrame.writeInLog( msg);
                            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                            JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                                          JOptionPane.ERROR_MESSAGE, null, options, options[0]);
                        } // if( port.port.isOpen())
                        else
                        {
                            MainFrame.writeInLog( "ModemWindow : update button");
                            // Re-read the modem
                            if( getModem().init( true, true, true))
                            {
                                // The panels are rebuilt only when the re-read succeeded. The
                                // "done" dialog is shown in both cases.
                                ConfigModem modemCfg = MainFrame.data.modemArray[getModem().getPosInConfig()];
                                // remove old panel
                                for( int i = 0; i<modemCfg.panelList.length; i++)
                                {
                                    panelList[i].removeAll();
                                    panelList[i].init( getModem(), i); // Init the window from the mtcModem instance
                                }
                                setEnabledField();
                            } // if modem could be configured again
                            else
                            {
                                MainFrame.writeInLog( "Can not update modem : no use to update window");
                            } // if modem could NOT be configured again
                            MainFrame.writeInLog( "end update");
                            msg = res.getString("done");
                            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                            JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"),
                                                          JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                                                          options, options[0]);
                        } //if( port.port.isOpen() ) else
                    } // if port is connected
               } // ModemUpdate button
               else
               {
                    if( action.equals("ModemResetModem"))
                    {
                        if( getModem().getPort().connected == true)
                        {
                            if( getModem().getPort().port.isOpen())
                            {
                                msg = res.getString("The_port_is_already")+res.getString("please_close_it");
                                MainFrame.writeInLog(msg);
                                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                                JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"),
                                                              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
                                                              options, options[0]);
                            } // if( port.port.isOpen())
                            else
                            {
                                // The modem is reset first and then read again, so the window
                                // shows the values after the reset.
                                MainFrame.writeInLog( "ModemWindow : reset modem button");
                                // Reset modem
                                if( getModem().setModemReset())
                                {
                                    // Re-read the modem
                                    if( getModem().init( true, true, true))
                                    {
                                        ConfigModem modemCfg = MainFrame.data.modemArray[getModem().getPosInConfig()];
                                        // remove old panel
                                        for( int i = 0; i<modemCfg.panelList.length; i++)
                                        {
                                            panelList[i].removeAll();
                                            panelList[i].init( getModem(), i); // Init the window from the mtcModem instance
                                        }
                                        setEnabledField();
                                        MainFrame.writeInLog( "end reset modem");
                                        msg = res.getString("done");
                                        String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                                        JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"),
                                                                      JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                                                                      options, options[0]);
                                    } // if modem could be configured again
                                    else
                                    {
                                        MainFrame.writeInLog( "Can not read modem");
                                    } // if modem could NOT be configured again
                                } // if modem could be reset
                                else
                                {
                                    MainFrame.writeInLog( "Can not reset modem");
                                } // if modem could NOT be reset
                            } //if( port.port.isOpen() ) else
                        } // if port is connected
                        else
                        {
                            // Without a connected port, reset modem only shows a message.
                            String szMsg = res.getString("button_not_used") ;
                            JOptionPane.showMessageDialog( this, szMsg);
                        } // if not connected
                        MainFrame.writeInLog( "End ResetModem");
                    } // ResetModem button
                    else
                    {
                        if( action.equals("ModemExit"))
                        {
                            boolean check = changesRecorded();
                            if( check == true)
                            {
                                msg = res.getString("Some_changes_have_not");
                                // The three buttons are yes, no and cancel. Their indices 0, 1 and
                                // 2 are the values of YES_OPTION, NO_OPTION and CANCEL_OPTION.
                                String[] options = { MainFrame.data.dialogWndAnswerYes[0],
                                                     MainFrame.data.dialogWndAnswerYes[1],
                                                     MainFrame.data.dialogWndAnswerValid[1]
                                                   };
                                int resu = JOptionPane.showOptionDialog( this, msg, res.getString("SAVE_CHANGES"), JOptionPane.DEFAULT_OPTION,
                                                                             JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                                if( resu == JOptionPane.YES_OPTION)
                                {
                                    applyChanges();
                                    msg = res.getString("done");
                                    String[] options2 = { MainFrame.data.dialogWndAnswerValid[0] };
                                    JOptionPane.showOptionDialog( null, msg, res.getString("CONFIGURATION"),
                                                                  JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                                                                  options2, options2[0]);
                                } // YES
                                else
                                {
                                    // Only cancel keeps the window open, and it restores the
                                    // cursor itself because it returns early. NO and closing the
                                    // dialog (-1) both close the window without saving.
                                    if( resu == JOptionPane.CANCEL_OPTION)
                                    {
                                        // Restore the cursor
                                        frame.setAppliCursor(prev, this );
                                        return;
                                    }
                                } // NO
                            } // if changesRecorded() == true
                            // After dispose, the code below still restores the cursor.
                            this.dispose();
                        }
                        else
                        {
                            MainFrame.writeInLog( "ModemWindow : button not recognized, action = '"+action+"'");
                        }
                    } // ModemExit
                } // ResetModem
            } // ModemUpdate
        } // ModemApply : reset button
        // Restore the cursor
        frame.setAppliCursor(prev, this );
    } // actionPerformed

    public void printWindow()
    {
        String msgErr; // Message for the warning window
        ModemWindowPanel panel; // current panel
        ConfigModem cfgModem; // current modem cfg
        ConfigPanel cfgPanel; // current panel cfg
        ModemWindowFieldInterface field; // current frame
        ConfigDataPanel cfgField; // current config frame
        PageFormat pageFormat; // Page format for printing
        String tmpFileName; // name of the temporary file to printed
        FileWriter tmpFile; // printerFile

        MainFrame.writeInLog( "ModemWindow::printWindow");
        // The printout goes through a fixed temporary file in the application temp path. Every
        // print overwrites it.
        tmpFileName = MainFrame.data.appliDirectory+MainFrame.data.appliTmpPath+ "tmpPrint.txt";
        try
        {
            tmpFile = new FileWriter( tmpFileName);

            cfgModem = MainFrame.data.modemArray[getModem().getPosInConfig()];
            // Read data for all panels
            for( int i = 0; i < panelList.length; i++)
            {
                panel = panelList[i];
                cfgPanel = cfgModem.panelList[i];
                // Read data for this panel
                for( int j = 0; j < panel.fieldList.length; j++)
                {
                    field = panel.fieldList[j];
                    cfgField = cfgPanel.dataSet[j];
                    try
                    {
                        // Each line has the form "label .......... 'value'". The label comes from
                        // the configuration data set at the same index as the field.
                        tmpFile.write( cfgField.label+" .......... '"+field.getCurrentValue()+"'\n");
                    } // try
                    catch( IOException exc)
                    {
                        msgErr = res.getString("can_not_write_in")+tmpFileName+"'";
                        String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                        JOptionPane.showOptionDialog( this, msgErr, res.getString("tmp_file"), JOptionPane.DEFAULT_OPTION,
                                                      JOptionPane.WARNING_MESSAGE, null, options, options[0]);
                        try
                        {
                            tmpFile.close();
                        } // try
                        catch( IOException exc2)
                        {
                            MainFrame.writeInLog( "Error closing tmp file : "+exc2.getMessage());
                        } // catch
                        return;
                    } // catch
                } // for j fields
            } // for i panels
            try
            {
                tmpFile.close();
            } // try
            catch( IOException exc)
            {
                msgErr = res.getString("can_not_close_tmpFile")+tmpFileName+"'";
                String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                JOptionPane.showOptionDialog( this, msgErr, res.getString("tmp_file"), JOptionPane.DEFAULT_OPTION,
                                              JOptionPane.WARNING_MESSAGE, null, options, options[0]);
                return;
            } // catch
            MainFrame.writeInLog( "tmp file closed");

            PrinterJob prnJob = PrinterJob.getPrinterJob();
            // Get the default page and modif the format
            pageFormat = prnJob.pageDialog( prnJob.defaultPage());
            // The temporary file must be closed before the printer object is built from its name.
            prnJob.setPrintable( new ModemWindowPrinter( tmpFileName, "Modem '"+getModem().getType()), pageFormat);
            prnJob.setCopies( 1);
            prnJob.validatePage( pageFormat);

            // Prompt the user
            MainFrame.writeInLog( "Call to PrinterJob::printDialog");
            // Printing happens only if the user confirms the print dialog. A print error is shown
            // as a warning and not passed on.
            if (prnJob.printDialog())
            {
                MainFrame.writeInLog( "PrinterJob::printDialog returned true");
                try
                {
                    // Now, the job is send to system
                    prnJob.print();
                } // try
                catch (Exception exc)
                {
                    String errMsg = res.getString("Can_not_print_error")+exc.getClass()+" :\n"+exc.getMessage();
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( this, errMsg, res.getString("PRINT"), JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.WARNING_MESSAGE, null, options, options[0]);
                } // catch
            } // if( prnJob.printDialog())
        } // try
        catch( IOException exc)
        {
            msgErr = res.getString("can_not_create")+tmpFileName+"'";
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog( this, msgErr, res.getString("tmp_file"), JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.WARNING_MESSAGE, null, options, options[0]);
            return;
        } // catch
    } // printWindow

    public void internalFrameOpened( InternalFrameEvent e)
    {
        super.internalFrameOpened( e);
        // The modem is read again on opening only when its port exists and is not already open. If
        // the port is null, the window opens without a read.
        if( getModem().getPort()!= null)
            if( getModem().getPort().port != null)
                if( getModem().getPort().port.isOpen() == true)
                {
                    String msg = res.getString("The_modem_window_can")+res.getString("port_is_opened_by");
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    JOptionPane.showOptionDialog( this, msg, res.getString("UPDATE"), JOptionPane.DEFAULT_OPTION,
                                                  JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
                } // if opened
                else
                {
                    // Keep the previous cursor value
                    Cursor prev = this.getCursor();
                    ConfigData data = MainFrame.data;
                    String imFile = data.appliDirectory+data.appliImagePath+data.connectWndIcon;
                    Toolkit tk = Toolkit.getDefaultToolkit();
                    Image im = tk.getImage( imFile);
                    Cursor cur = tk.createCustomCursor( im, new Point(0,0), "pointeur");

                    // Set the cursor
                    MainFrame.writeInLog( "ModemWindow::frmActivated setCursor set 'new'");
                    frame.setAppliCursor( cur, this);
                    MtcModemInterface mtcModem = getModem();
                    // The result of the read is not checked here.
                    mtcModem.init( true, true, true);
                    // Restore the cursor
                    frame.setAppliCursor(prev, this );
                } // else
    } // internalFrameOpened

    public void internalFrameActivated( InternalFrameEvent e)
    {

        super.internalFrameActivated( e);
    } // internalFrameActivated

    public void internalFrameClosed( InternalFrameEvent e)
    {
        MainFrame.writeInLog( "ModemWindow::internalFrameClosed for '"+title+"'");
        // Only a window tied to a file touches the file system when it closes.
        if( getModem().getFileName().equals("") == false)
        {
            MainFrame.writeInLog( "The file of the window is '"+getModem().getFileName()+"'");
            File f = new File( MainFrame.data.appliDirectory+
                               MainFrame.data.appliDataPath+
                               getModem().getFileName());
            // File.length() also returns 0 for a file that does not exist, so that case goes to
            // the delete branch too.
            if( f.length() == 0)
            {
                if( f.delete() == false)
                    MainFrame.writeInLog( "Error in delete file");
                MainFrame.writeInLog( "File with size 0 : deleted");
            } // if( (f.length() == 0))
            else
            {
                MainFrame.writeInLog( "Add file '"+f.getName()+"' to the previousFiles menu");
                // Only a file with content is added to the recent files list, by name only.
                frame.fileMngr.addFileItem( f.getName());
            } // if( size > 0)
        } // if file exists
        // The parent close handling runs last, after the file has been dealt with.
        super.internalFrameClosed( e);
    } // internalFrameClosed

    /**
     * This empty hook does nothing here, and subclasses override it.
     */
    public void setEditableField()
    {
    } // setEditableField

    /**
     * This hook is called after each rebuild of the panels. Subclasses override it to enable or
     * disable fields, and it does nothing here.
     */
    public void setEnabledField()
    {
    } // setEnabledField

}
