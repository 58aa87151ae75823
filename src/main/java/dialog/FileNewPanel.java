/*
 * Runs the new-file dialog as a stack of cards: init shows a ChoiceOnFileNewPanel, and its answer
 * arrives in handleChoice. A modem choice leads to createNewFile, which switches to a BrowsePanel
 * card filtered by modem extension, closes the dialog and, for a new writable file, has the frame
 * create the modem; a port choice closes the dialog and has the frame create a port. Existing,
 * unwritable or uncreatable files only produce a message box.
 */
package dialog;

import java.awt.CardLayout;
import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;
import mtc.PanelWithParent;

import window.WindowPattern;

public class FileNewPanel extends PanelWithParent
implements AnswerPanelOkInterface {
  private ResourceBundle res;
  /**
   * The first card; handleChoice clears it before acting on the answer.
   */
  private ChoiceOnFileNewPanel choicePanel;
  /**
   * Lets the choice card and the browse card share this panel, next switching to the browse card.
   */
  private CardLayout layoutMngr = new CardLayout();

  public FileNewPanel(MainFrame frame,WindowPattern parent) {
    super(frame,parent);
    setLayout(layoutMngr);
    res=ResourceBundle.getBundle("dialog."+MainFrame.data.bundleName);
  }

  public boolean init() {
    boolean resu;
    try{
      resu=jbInit();
    }
    catch(Exception e) {
      MainFrame.writeInLog("error in FileNewPanel::jbInit");
      resu=false;
    }
    return resu;
  }

  private boolean jbInit() throws Exception{
    choicePanel=new ChoiceOnFileNewPanel(frame,this,2);
    add(choicePanel,"choicePanel");
    //show the choicePanele
    boolean resu=choicePanel.init();
    revalidate();
    return resu;
  }

  /**
   * Called from handleChoice after the choice card has been cleared, with the modem type that was
   * chosen.
   */
  public void createNewFile(String modemType){
    BrowsePanel browser=new BrowsePanel(this,
                                        res.getString("NEW"),
                                        "OPEN");
    add(browser,"browsePanel");
    layoutMngr.next(this);
    browser.init();
    //get correct modem extension
    int pos=0, def=0;
    for(pos=0;pos<MainFrame.data.modemArray.length
      && ! MainFrame.data.modemArray[pos].type.equals(modemType); pos++);
    String[] titleTab;
    String[] extentTab;
    // An unknown type offers every modem type and extension as filters; a known type offers only
    // its own, so the arrays each hold one entry and the default filter index is 0.
    if(pos==MainFrame.data.modemArray.length){
      titleTab=new String[MainFrame.data.modemArray.length];
      extentTab=new String[MainFrame.data.modemArray.length];
      for(int i=0;i<MainFrame.data.modemArray.length;i++){
        titleTab[i]=MainFrame.data.modemArray[i].type;
        extentTab[i]=MainFrame.data.modemArray[i].fileExtension;
      }
      def=pos;
    }
    else {
      titleTab=new String[1];
      extentTab=new String[1];
      titleTab[0]=MainFrame.data.modemArray[pos].type;
      extentTab[0]=MainFrame.data.modemArray[pos].fileExtension;
      def=0;
    }
    // Browsing starts in the application data directory, the data path appended to the application
    // directory.
    String defaultDir=MainFrame.data.appliDirectory+MainFrame.data.appliDataPath;
    File fileChosen=browser.getFile(defaultDir,
                                    titleTab,
                                    extentTab,
                                    def);
    //close the browse panel
    clearPanel(browser);
    // The browse card and this panel are cleared and the desk hidden before any message box,
    // whatever the outcome.
    window.clearPanel(this);
    //make the desk invisible
    frame.dialogDesk.setVisible(false);
    // A null result leaves no file to work with, so it is only logged.
    if(fileChosen==null) {
      MainFrame.writeInLog("can not do anything, file not found");
    }
    else if(fileChosen.exists()){
      //file already exist
      String warningMessage=new StringBuffer(res.getString(
        "The_file_"))
        .append(fileChosen.getName()).append(
        res.getString("_already_exists_use")).toString();
      // An existing file is never reused or overwritten; the user is only warned, with a single
      // confirm button.
      String[] options={MainFrame.data.dialogWndAnswerValid[0]};
      // display a warning message
      JOptionPane.showOptionDialog(this,
                                   warningMessage,
                                   res.getString("WARNING_NEW_MENU"),
                                   JOptionPane.DEFAULT_OPTION,
                                   JOptionPane.WARNING_MESSAGE,
                                   null,
                                   options,
                                   options[0]);
    }
    else{
      //create the file
      try{
        // The empty file is created first, then canWrite decides whether the frame may build the
        // modem on it; true is passed unchanged to modemCreate.
        fileChosen.createNewFile();
        if(fileChosen.canWrite()){
          //create the modem
          frame.modemCreate(fileChosen,modemType,true);
        }
        else {
          //file can not be writen
          String warningMessage="'"+fileChosen.getName()+
            res.getString("_can_not_be_writen");
          String[] options={MainFrame.data.dialogWndAnswerValid[0]};
          // display a warning message
          JOptionPane.showOptionDialog(this,
                                       warningMessage,
                                       res.getString("WARNING_NEW_MENU"),
                                       JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.WARNING_MESSAGE,
                                       null,
                                       options,
                                       options[0]);
        }
      }
      catch(IOException e) {
        //error creating the file
        String errorMessage=new StringBuffer(res.getString(
          "The_file_"))
          .append(fileChosen.getAbsolutePath())
          .append(res.getString("_can_not_be_created")).toString();
        // An IOException is reported with the absolute path so the user sees where creation was
        // attempted.
        String[] options={MainFrame.data.dialogWndAnswerValid[0]};
        // display an error message
        JOptionPane.showOptionDialog(this,
                                     errorMessage,
                                     res.getString("ERROR_NEW_MENU"),
                                     JOptionPane.DEFAULT_OPTION,
                                     JOptionPane.ERROR_MESSAGE,
                                     null,
                                     options,
                                     options[0]);
      }
    }
  }

  /**
   * Callback from the choice card: action picks the branch and choice carries the modem or port
   * type; "FileNewCancel" and unknown actions are only logged.
   */
  public void handleChoice(String action,String choice){
    //remove the choice panel
    clearPanel(choicePanel);
    if(action.equals("ModemValid")){//create new modem as @choice type
      createNewFile(choice);
    }
    else if(action.equals("PortValid")){
      //close the panel and make the desk invisible, as createNewFile does
      window.clearPanel(this);
      frame.dialogDesk.setVisible(false);
      //create a new port file as @choice type
      frame.portCreate(choice);
    }
    else if(action.equals("FileNewCancel")){
      MainFrame.writeInLog("action recognized FileNewCancel");
    }
    else {
      MainFrame.writeInLog("action not recognized '"+action+"'");
    }
  }

}
