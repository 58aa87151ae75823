/*
 * Builds and drives the application's navigation tree: a head node with a ports group and a
 * modem-files group, filled from MainFrame's port list and from the data-directory files matching
 * each modem configuration's extension. Mouse, selection, popup, drag and drop handlers work by
 * matching the string form of a TreePath, such as "[Top, Ports, COM1]", against names kept in
 * MainFrame.data, then focus or open windows, update the tool bar or run commands. A single-port
 * autodetect keeps its port, bar and cursor in fields, and postConfigure finishes it. Dropping a
 * file node on a port's modem node, or the assign command, applies the file's values to the
 * connected modem.
 */
package mtc;

import configure.ConfigData;
import configure.ConfigMenu;
import configure.ConfigModem;

import dialog.BrowsePanel;
import dialog.FileNewPanel;
import dialog.FileOpenPanel;
import dialog.FileSaveAsPanel;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import modems.MtcModemInterface;

import ports.MtcPort;

import window.AddLink868Window;
import window.B433MCSmartWindow;
import window.B433SH10Window;
import window.B433SS10Window;
import window.B868MCtiny_10Window;
import window.B868MCtiny_40Window;
import window.B900SS20Window;
import window.B900SS500Window;
import window.LC433Window;
import window.M433MC_integraWindow;
import window.MB868MC_500Window;
import window.MB868V2Window;
import window.MB868_500Window;
import window.MCV2Window;
import window.MCV3Window;
import window.MCV5Window;
import window.ModemWindow;
import window.ModemWindowInterface;
import window.ModemWindowPanel;
import window.SmartS2Window;
import window.WindowPattern;

/**
 * the tree containing the modem and port information
 */
public class OpenElemTree extends JTree implements		MouseListener, 
							TreeSelectionListener, 
							ActionListener,
							AfterConfigureInterface,
							DragSourceListener,
                          					DragGestureListener,
							DropTargetListener
{
     /** the localized strings */
     private ResourceBundle res;
     /** the main node of the tree */
     private DefaultMutableTreeNode top = null;
     /** the main frame to access others elements */
     private MainFrame frame = null;
     /** a progress bar used in the autodetect action on one port */
     private ConfigProgressBar cfgBar = null;
     /** the previous cursor before the new auto-configure */
     private Cursor prev = null;

     /** the popup menu just on the root*/
     private JPopupMenu rootPopup;
     /**
      * Popup for the ports group node, built from ctxMenuArray[1]; when that entry is null this
      * stays null and right-clicking the group shows nothing.
      */
     private JPopupMenu portsPopup;
     /**
      * Popup for a single port node, built from ctxMenuArray[2]; before it is shown popupNode is
      * set to the port name, so commands such as assign or autodetect know which port to act on.
      */
     private JPopupMenu comPopup;
     /**
      * Popup for the modem-files group node, built from ctxMenuArray[3]; showing it sets popupNode
      * to the group's own name.
      */
     private JPopupMenu fileSetPopup;
     /** the popup menu for a modem type without files assigned */
     private JPopupMenu mdmTypePopup;
     /**
      * Popup for a file node under a modem description, built from ctxMenuArray[5]; popupNode then
      * holds the file name, which open and saveas join to the data directory path.
      */
     private JPopupMenu filePopup;

     /** the localization of the action on popup menu event */
     private String popupNode;
     /**
      * the port being configured with a new autodetect
      * this info is important to be able to analyse the information
      * got in the postConfigure() callback
      */
     private MtcPort cfgPort = null;

     /**
      * Source of drag gestures on this tree; its dragCtx is read in dragOver to switch the copy
      * cursor between drop and no-drop.
      */
     private MyDragSource dragSource = new MyDragSource();
     /**
      * Registered with this tree as both component and listener, so drops arrive in the
      * DropTargetListener methods below.
      */
     private DropTarget dropTarget = null;
     /**
      * File name taken from the dragged node's path in dragGestureRecognized; drop joins it to the
      * data directory to build the file to assign, so it must be set before a drop on a port is
      * accepted.
      */
     private String dragSourceFileName;

	 /**
	  * constructor
	  */
     public OpenElemTree(DefaultMutableTreeNode rootNode, MainFrame frm) 
     {
	  // The root node is handed to JTree and also kept in top, which createNodes fills during
	  // init.
	  super(rootNode);
	  top = rootNode;
	  frame = frm;
          
	  // Only copy drags are recognized, and each recognized gesture calls dragGestureRecognized on
	  // this tree.
	  dragSource.createDefaultDragGestureRecognizer(this,					DnDConstants.ACTION_COPY,					this);
          dropTarget = new DropTarget(this, this);
	  // The bundle name comes from MainFrame.data, so that configuration must be loaded before the
	  // tree is built; every dialog text in this class is read from res.
	  res = ResourceBundle.getBundle("mtc."+
					 MainFrame.data.bundleName);
     }

	/**
	 * initialize the internal data of the object
	 * @return true if success, false else
	 */
    public boolean init()
     {
	  // Returns false only when jbInit throws; the error is written to the log and not shown to
	  // the user.
	  boolean resu = false;

	  try {
	       resu = jbInit();
	  }
	  catch(Exception e) {
	       MainFrame.writeInLog("error in OpenElemTree::jbInit");
	  }
          return(resu);
     }
	  
    /**
     * initialize the internal data of the object
     * @return true if success, false else
     */
    private boolean jbInit()
    {
		 String iconDir = MainFrame.data.appliDirectory +								MainFrame.data.appliImagePath;
		 // TreeIconChooser draws each node; nodes carry TreeNode user objects built from a label
		 // and an icon path.
		 DefaultTreeCellRenderer rd = new TreeIconChooser();
		 setCellRenderer(rd);

		 // add ourselves as an observer of mouse & selection events
		 this.addMouseListener(this);
		 // The tree listens to its own events, so clicks reach mouseClicked and mouseReleased and
		 // selection changes reach valueChanged.
		 this.addTreeSelectionListener(this);

		 // Nodes are built before the context menus; the popups need only the names stored in
		 // MainFrame.data.
		 createNodes(top);
		 // Single selection keeps valueChanged working on one lead path at a time.
		 this.getSelectionModel().setSelectionMode(TreeSelectionModel.
							   SINGLE_TREE_SELECTION);
         
		 // create the context menus
		 if (MainFrame.data.ctxMenuArray[0] != null)
		 {
		      // Index 0 of ctxMenuArray holds the root menu; each submenu entry gives the item
		      // label (name) and the command string (action) that actionPerformed dispatches on,
		      // for example "autoconfigall".
		      ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[0];

		      rootPopup = new JPopupMenu();
		      for(int i=0; i<ctxMenu.submenuArray.length; i++)
		      {
			   JMenuItem item = new JMenuItem(ctxMenu.submenuArray[i].name);
			   item.setActionCommand( ctxMenu.submenuArray[i].action );
			   item.addActionListener(this);
			   rootPopup.add(item);
		      }
		 }

		 // The same construction repeats for indexes 1 to 5, one popup each; a null entry leaves
		 // that popup null and the show code checks for null before displaying it.
		 if (MainFrame.data.ctxMenuArray[1] != null)
		 {
		      ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[1];
              
		      portsPopup = new JPopupMenu();
		      for(int i=0; i<ctxMenu.submenuArray.length; i++)
		      {
			   JMenuItem item = new JMenuItem(ctxMenu.submenuArray[i].name);
			   item.setActionCommand( ctxMenu.submenuArray[i].action );
			   item.addActionListener(this);
			   portsPopup.add(item);
		      }
		 }

		 // Index 2 feeds the popup of a single port.
		 if (MainFrame.data.ctxMenuArray[2] != null)
		 {
		      ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[2];
              
		      comPopup = new JPopupMenu();
		      for(int i=0; i<ctxMenu.submenuArray.length; i++)
		      {
			   JMenuItem item = new JMenuItem(ctxMenu.submenuArray[i].name);
			   item.setActionCommand( ctxMenu.submenuArray[i].action );
			   item.addActionListener(this);
			   comPopup.add(item);
		      }
		 }

		 // Index 3 feeds the popup of the modem-files group.
		 if (MainFrame.data.ctxMenuArray[3] != null)
		 {
		      ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[3];
              
		      fileSetPopup = new JPopupMenu();
		      for(int i=0; i<ctxMenu.submenuArray.length; i++)
		      {
			   JMenuItem item = new JMenuItem(ctxMenu.submenuArray[i].name);
			   item.setActionCommand( ctxMenu.submenuArray[i].action );
			   item.addActionListener(this);
			   fileSetPopup.add(item);
		      }
		 }

		 // Index 4 feeds the popup shown on a modem description node.
		 if (MainFrame.data.ctxMenuArray[4] != null)
		 {
		      ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[4];
              
		      mdmTypePopup = new JPopupMenu();
		      for(int i=0; i<ctxMenu.submenuArray.length; i++)
		      {
			   JMenuItem item = new JMenuItem(ctxMenu.submenuArray[i].name);
			   item.setActionCommand( ctxMenu.submenuArray[i].action );
			   item.addActionListener(this);
			   mdmTypePopup.add(item);
		      }
		 }

		 // Index 5 feeds the popup shown on a file node.
		 if (MainFrame.data.ctxMenuArray[5] != null)
		 {
		      ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[5];
              
		      filePopup = new JPopupMenu();
		      for(int i=0; i<ctxMenu.submenuArray.length; i++)
		      {
			   JMenuItem item = new JMenuItem(ctxMenu.submenuArray[i].name);
			   item.setActionCommand( ctxMenu.submenuArray[i].action );
			   item.addActionListener(this);
			   filePopup.add(item);
		      }
		 }

		 // jbInit has no failure path of its own; a false result from init can only come from an
		 // exception.
		 return(true);
     }

    /** create all the nodes of the tree : the ports and the modem files */
    private void createNodes(DefaultMutableTreeNode top) 
    {
	 // Level names follow depth: level 1 holds the two groups under top, level 2 ports or modem
	 // descriptions, level 3 a port's modem or a description's files.
	 DefaultMutableTreeNode nodeLevel1 = null;
	 DefaultMutableTreeNode nodeLevel2 = null;
	 DefaultMutableTreeNode nodeLevel3 = null;
	 DefaultMutableTreeNode lastCom = null;
	 DefaultMutableTreeNode lastFile = null;

         String iconDir = MainFrame.data.appliDirectory +
            MainFrame.data.appliImagePath;

         // 1. point 1 : the COM ports
         //--------------------------
         nodeLevel1 = new DefaultMutableTreeNode(new TreeNode(MainFrame.data.treeWndPortName, iconDir+MainFrame.data.treeWndIconCom));
         // The ports group is added first; its label treeWndPortName is the second element that
         // path matching looks for, as in "[Top, Ports, COM1]".
         top.add(nodeLevel1);
         
         // loop on all com ports
         MtcPort p = null;

         // Ports are read by index from 0 to getPortNb()-1; ports flagged invalid get no node at
         // all.
         for(int i=0; i<frame.getPortNb(); i++)
	 {
	      p = MainFrame.getPortInList(i);

	      if (p.invalid == false)
	      {
		   nodeLevel2 = new DefaultMutableTreeNode(new TreeNode(p.name, iconDir+  MainFrame.data.treeWndIconOneCom));
		   nodeLevel1.add(nodeLevel2);
         
		   // the port is associated to a modem
		   if (p.connected && p.modem != null)
		   {
			// Only a connected port with a modem gets a child, labelled with the modem type;
			// dragOver and drop look this label up as a configuration type.
			nodeLevel3 = new DefaultMutableTreeNode
			 (new TreeNode(p.modem.getType(), iconDir+MainFrame.data.treeWndIconModem));
			nodeLevel2.add(nodeLevel3);
		   }
		   // Remembers the last valid port so its node can be expanded at the end.
		   lastCom = nodeLevel2;
	      }
	 }

         // 2. point 2 : the modem files
         // ----------------------------
         nodeLevel1 = new DefaultMutableTreeNode(new TreeNode(MainFrame.data.treeWndModemName, iconDir+MainFrame.data.treeWndIconDir));

         top.add(nodeLevel1);
         
         File[] mcList;

         ConfigModem mdmCfg;

         for(int j=0; j<MainFrame.data.modemArray.length; j++)
         {
              mdmCfg = MainFrame.data.modemArray[j];
           
	      nodeLevel2 = new DefaultMutableTreeNode(new TreeNode(mdmCfg.description, 
		                 iconDir+mdmCfg.treeIcon));
              nodeLevel1.add(nodeLevel2);

              // The filter is built from this configuration's file extension and the data
              // directory is listed once per configuration with it.
              ConfigFileFilter mcFilter = new ConfigFileFilter(mdmCfg.fileExtension);
              
              File currentDir = new File(MainFrame.data.appliDirectory +
              				 MainFrame.data.appliDataPath);
              mcList = currentDir.listFiles(mcFilter);

              for(int i=0; i<mcList.length; i++) 
              {
                   if (mcList[i].isDirectory() == false)
                   {
                        if (mcList[i].isFile() == true)
                        {
			     // Zero-length files are logged and left out of the tree; saveAs likewise treats
			     // an existing empty file like a missing one.
			     if (mcList[i].length() == 0)
			     {
				  MainFrame.writeInLog( 
				       "The file '"+mcList[i].getName()+
				       "' is empty : not put in the tree"); 
			     }
			     else
			     {
			     nodeLevel3 = new DefaultMutableTreeNode
			     (new TreeNode(mcList[i].getName(), iconDir+MainFrame.data.treeWndIconFile));
			     nodeLevel2.add(nodeLevel3);
			     }
                        } 
			else {
                             // An entry that is neither a directory nor a regular file is only
                             // logged.
                             MainFrame.writeInLog( "Unknown '"+
                                               mcList[i].getName() +"'"); }
		   }
              }
	      // After the loop lastFile is the node of the last configuration.
	      lastFile = nodeLevel2;
	 }
	 // makeVisible expands the ancestors of a path, so the modem-files group always opens and the
	 // ports group opens only when a valid port exists.
	 if (lastCom != null)
	 {
	      makeVisible( new TreePath(lastCom.getPath()));
	 }
	 makeVisible( new TreePath(lastFile.getPath()));
	 // The tree is laid out again after the nodes were added.
	 validate();
     }


    /*
     * Get the extension of a file.
     * null is returned if pattern not found
     */
    private String getExtension(String s) 
    {
         String ext = null;
         // Takes the text after the last dot, in lower case: "conf.MC" gives "mc"; ".mc" (dot
         // first) and "conf." (dot last) give null, which matches no configured extension in the
         // callers' comparisons.
         int i = s.lastIndexOf('.');
         
         if (i >0 &&  i < s.length() - 1)
              ext = s.substring(i+1).toLowerCase();
         
         return ext;
    }
   
    /** invoked when a mouse button has been pressed and released  */
    public void mouseClicked(MouseEvent ev)
    {
	 // While the dialog desk is showing no tree action runs; the user is told to close it first.
	 if (frame.dialogDesk.isVisible())
	 {
	      MainFrame.writeInLog(
		   "the dialog wnd shall be closed before any tree element is activated");
	      JOptionPane.showMessageDialog(this, 
			res.getString("the_dialog_wnd_shall") +
			res.getString("before_any_tree"), 
			res.getString("NEXT_ACTION"),
			JOptionPane.PLAIN_MESSAGE);
	      return;
	 }

	 // Both values come from the click point; a row of -1 means the click hit no node, and then
	 // nothing happens.
	 int selRow = this.getRowForLocation(ev.getX(),ev.getY());
	 TreePath selPath = this.getPathForLocation(ev.getX(),ev.getY());

	 if(selRow != -1) 
	 {
	      String str = selPath.toString();

	      String topNode = MainFrame.data.treeWndHeadName;
	      String modemNode = MainFrame.data.treeWndModemName;
	      String portNode = MainFrame.data.treeWndPortName;

	      // Only double-clicks act here; single clicks are handled through selection in
	      // valueChanged and popups through mouseReleased.
	      if (ev.getClickCount() == 2)
	      {
		   // At the "basic" level double-clicks are refused with a message; the returned choice is
		   // not used.
		   if (MainFrame.data.level.equals("basic"))
		   {		      
			MainFrame.writeInLog( "basic level : no double-click");
			String msg = res.getString("basic_level");
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			int rep = JOptionPane.showOptionDialog(
								  null,
								  msg,
								  res.getString("CONFIGURATION"),
				 			  JOptionPane.DEFAULT_OPTION,
				 			  JOptionPane.ERROR_MESSAGE,
					     		  null,
				 			  options,
				 			  options[0] );
			return;
		   }
		   
		   
		   // The prefix length is 1 + 4 + both names: with head "Top" and group "Files" it is 13,
		   // exactly "[Top, Files, ", so only nodes under the modem-files group pass.
		   if (
			str.length() > "[".length()+2*", ".length()
			+topNode.length() + modemNode.length())
		   {
			String subModem = str.substring(0,
							  "[".length()
							  +2*", ".length()
							  +topNode.length() + modemNode.length());
			if (subModem.equals("[" + topNode + ", " +
					    modemNode + ", "))
			{
			     /*
				The path is the description ; may be we can open a window ...
				*/
			     	     
			     int begin = str.indexOf(", ", 0);
			     // The second ", " ends the group name and starts the description; for "[Top,
			     // Files, D, a.mc]" it is at index 11, and the third, searched next, is at 14 and
			     // ends the description.
			     begin = str.indexOf(", ", begin + 1);
			     int beginDescr = begin;
			    
			     begin = str.indexOf(", ", begin + 1);
			     // Without a third separator the description node itself was double-clicked, and
			     // nothing is opened.
			     if (begin == -1)
			     {
				  MainFrame.writeInLog(
				       "Click on description");
				  return;
			     }
			     
			     // get the description
			     String descr = str.substring(beginDescr + ", ".    length(),
							  begin);
			     
			     // get the file name
			     int end = str.indexOf("]", 0);		     
			     // A path string with no "]" shows a message and ends the application with code 7.
			     if (end == -1)
			     {
				  String msg = res.getString("Pb_end_in_tree");
				  String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				  int rep = JOptionPane.showOptionDialog(
									 null,
									 msg,
									 res.getString("CONFIGURATION"),
				 			  JOptionPane.DEFAULT_OPTION,
				 			  JOptionPane.ERROR_MESSAGE,
					     		  null,
				 			  options,
				 			  options[0] );
				  System.exit( 7 );
			     }
			     // The file name runs from after the third separator to "]": in the example,
			     // indexes 16 to 20 give "a.mc".
			     String fileName = str.substring(begin+", ".length(), end);
			     MainFrame.writeInLog("file name found : '" + fileName+"'");		

			     // get the modem type from the description
			     ConfigModem cfgModem = null;
			     boolean found = false;

			     // The first configuration whose description equals the clicked one supplies the
			     // modem type; cfgModem keeps that entry after the break.
			     for(int i=0; i<MainFrame.data.modemArray.length; 		     i++)
			     {
				  cfgModem = MainFrame.data.modemArray[i];
				  if (descr.equals(cfgModem.description))
				  {
				       found = true;
				       break;
				  }
			     }

			     if (found == false)
			     {
				  MainFrame.writeInLog("No modem found with the description '"+descr+"'");
				  return;
			     }
			     
			     // can we open a window for this file ?
			     MainFrame.writeInLog(
				  "Check if the window is not already displayed");
			     boolean windowFound = false;
			     // A file window is recognized by its title, modemWndTitleFile followed by the
			     // file name, among windows of type "modem".
			     String currTitle = MainFrame.data.modemWndTitleFile + fileName;
			     WindowPattern wnd;

			     for(int i=0; i<MainFrame.getWindowNb(); i++)
			     {
				  wnd = MainFrame.getWindow( i );
				  if (wnd.getWindowType().equals("modem"))
				  {
				       if (currTitle.equals( wnd.getTitle() ))
				       {
					    // An iconified window is restored before being made current; a vetoed
					    // restore is only logged.
					    if (wnd.isIcon() == true)
					    {					  
						 MainFrame.writeInLog("The "+
						      "window was iconified");
						 try 
						 {
						      wnd.setIcon(false);
						 } catch(PropertyVetoException e) 
						 {
						      MainFrame.writeInLog(
							   "error in setIcon-False( '"+wnd.getTitle()+"' : "+e.getMessage() );
						 }
					    }
					    MainFrame.setCurrentWindow( i );
					    windowFound = true;
					    break;
				       }
				  }
			     }
			     
			     // With no window open, modemCreate builds one from the file in the data directory
			     // using the matched configuration's type.
			     if (windowFound == false)
			     {
				  String extension = getExtension(fileName);
				  File chosenFile = new File( 
								    MainFrame.data.appliDirectory +
								    MainFrame.data.appliDataPath+
								    fileName);
				  
				  frame.modemCreate(chosenFile, cfgModem.type, false);
			     }			     
			}
		   }
    
		   // Same prefix test for the ports group: "[Top, Ports, " matches a port or any node
		   // under it.
		   if (str.length() > "[".length()+2*", ".length()
		       +topNode.length() + portNode.length())
		   {
			String subPort = str.substring(0, "[".length()
							  +2*", ".length()
							  +topNode.length() + portNode.length());
			if (subPort.equals("[" + topNode + ", " +
					   portNode + ", "))
			{
			     /*
				The path is COM1
				so we can open its port window
				*/	     
			     int end, begin;

			     begin = str.indexOf(", ", 0);
			     // Searching from begin + 2 skips the separator just found; for "[Top, Ports,
			     // COM1]" begin ends at 11, and the port name starts two characters later.
			     begin = str.indexOf(", ", begin + 2);

			     end = str.indexOf(", ", 0);
			     end = str.indexOf(", ", end + 2);
			     // A third separator exists only for a port's child; for "[Top, Ports, COM1]" end
			     // becomes -1.
			     end = str.indexOf(", ", end + 2);

			     if (end == -1)
			     {
				  // On the port node itself the name runs to the closing "]": substring(13, 17)
				  // gives "COM1".
				  end = str.length() - 1;

				  String comName;
						  
				  comName = str.substring(begin+2, end);		     

				  MtcPort p = MainFrame.FindPortInList(comName);	     
				  
				  if (p == null)
				  {
				       String msgW = res.getString("the_port_does_not");
				       String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				       int rep = JOptionPane.showOptionDialog
					    (this,
					     msgW,
					     res.getString("tree_problem"),
				 		  JOptionPane.DEFAULT_OPTION,
				 		  JOptionPane.WARNING_MESSAGE,
					     null,
				 		  options,
				 		  options[0] ); 
				       return;
				  }
				  // A connected port brings its modem window forward or creates it, titled type +
				  // separator + port name; an unconnected port opens its port window instead.
				  if (p.connected == true)
				  {
				       MtcModemInterface mdm = p.modem;
				       WindowPattern wnd;
				       
				       boolean windowFound = false;

				       for(int i=0; i<MainFrame.getWindowNb(); i++)
				       {
				           wnd = MainFrame.getWindow( i );
					    if (wnd.getWindowType().equals("modem"))
					    {

					 MtcModemInterface currModem = 
					      ((ModemWindowInterface)wnd).getModem();
					 // Windows are matched to the port's modem by object identity, not by title.
					 if (currModem == mdm)
					 {
					      if (wnd.isIcon() == true)
					      {					  
						   MainFrame.writeInLog("The "+ "window was iconified");
					      
						   try {
							wnd.setIcon(false);
					      	   } catch(PropertyVetoException e) 
					      	   {
							MainFrame.writeInLog(
							     "error in setIcon-False( '"+wnd.getTitle()+"' : "+e.getMessage() );
					      	   }
					      }
					      MainFrame.setCurrentWindow( i );

					 windowFound = true;
					 break;
					    } } }
				       if (windowFound == false)
				       {
					    String title = mdm.getType()+
					    MainFrame.data.modemWndTitleSeparator +
					    p.name;

					    mdm.createModemWindow(frame, 
								       title,
								       false);
				       }
				       return;
				  }
			     
				  frame.openPortWindow(comName);
			     }
			     else
			     {
		     // For "[Top, Ports, COM1, X]" end is 17, so comName is "COM1", and the child label X
		     // runs from index 19 to the next separator or to "]".
		     String comName = str.substring(begin+2, end);
			    MainFrame.writeInLog(
			    "str = '" + str + "' so comName = '" + comName +		    "'");
			    
			    begin = end + 2;
			    end = str.indexOf(", ", begin);
			    if (end == -1)
			    {
				 end = str.indexOf("]", begin);
			    }
			    
		     String wndName = str.substring(begin, end);
			    MainFrame.writeInLog(
			    "str = '" + str + "' so wndName = '" + wndName +		    "'");

			    // search if the window is not already opened
			    int i = MainFrame.FindWindowInList(wndName);

			    // A window whose title equals the child label is simply made current.
			    if (i!=-1)
			    {
				 MainFrame.writeInLog("Window "+ " found"); 
				 MainFrame.setCurrentWindow(i);
			    }
			    else {
			         MtcPort mtcPort = MainFrame.FindPortInList(comName);

				 if (mtcPort == null)
				 {
				      String msg = res.getString("Internal_error_in");
				      String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				      int rep = JOptionPane.showOptionDialog(
									     null,
									     msg,
									     res.getString("CONFIGURATION"),
				 			  JOptionPane.DEFAULT_OPTION,
				 			  JOptionPane.ERROR_MESSAGE,
					     		  null,
				 			  options,
				 			  options[0] );
				      // A child under a port that is not in the port list shows an error and ends
				      // the application with code 2.
				      System.exit(2);
				 }

				 MtcModemInterface mdm = mtcPort.modem;		    
				 
				 // A child label starting with modemWndTitleFile names a file window; the rest of
				 // the label is the file name, reopened with the port modem's type.
				 int lg = MainFrame.data.modemWndTitleFile.length();
				 if (wndName.length() > lg)
				 {
				      if (wndName.substring(0, lg).equals(MainFrame.data.modemWndTitleFile))
				      {
		
					   String fileName = wndName.substring(lg);
					   
					   File chosenFile = new File( 
									     MainFrame.data.appliDirectory +
									     MainFrame.data.appliDataPath+
									     fileName);
					   		    
					   frame.modemCreate(chosenFile, mdm.getType() ,false);
					   return;
				      }
				 }

				 // Otherwise the child stands for the port's modem: its window is focused or
				 // created, and a port without a modem is only logged.
				 if (mdm != null) 
				 {
				      boolean windowFound = false;
				      WindowPattern wnd;
				      
				      for(i=0; i<MainFrame.getWindowNb(); i++)
				      {
					   wnd = MainFrame.getWindow( i );
					   if (wnd.getWindowType().equals("modem"))
					   {
						MtcModemInterface currModem = 
						     ((ModemWindowInterface)wnd).getModem();
						
						if (currModem == mdm)
						{
						     if (wnd.isIcon() == true)
						     {					  
							  MainFrame.writeInLog("The "+ "window was iconified");
							  
							  try 
							  {
							       wnd.setIcon(false);
					      			  
							  } catch(PropertyVetoException e) 
							  {
							       MainFrame.writeInLog(
								    "error in setIcon-False( '"+wnd.getTitle()+"' : "+e.getMessage() );
					      			  
							  }
						     }
						     MainFrame.setCurrentWindow( i );
					
						     windowFound = true;
						     break;
						} 
					   }
				      }
				      if (windowFound == false)
				      {
					   
					   String title = mdm.getType()+
						MainFrame.data.modemWndTitleSeparator +
						mdm.getPort().name;

					   mdm.createModemWindow(frame, 
								      title,
								      false);
				      }						    
				 }
				 else 
				 {
				      MainFrame.writeInLog(
					   "No modem connected on that port");
				 }
			    }
			     }
			}
		   }

	      
	      }
	 }
    }
     
    /** invoked when a mouse button has been pressed on a component  */
    public void mousePressed(MouseEvent ev)
    {
	 // some systems (Linux) give the popup trigger on press, others on release
	 mouseReleased(ev);
    }

    /** invoked when a mouse button has been released on a component */
    public void mouseReleased(MouseEvent ev)
    {
	 // Only popup triggers are handled; because mousePressed forwards here too, whichever event
	 // the platform flags shows the menu.
	 if(ev.isPopupTrigger())
	 {	      
	      int selectedRow = this.getRowForLocation(ev.getX(),
						       ev.getY());
	      TreePath selPath = this.getPathForLocation(ev.getX(),
							 ev.getY());

	      if (selectedRow != -1) 
	      {		  
		   String str = selPath.toString();

		   String topNode = MainFrame.data.treeWndHeadName;
		   String modemNode = MainFrame.data.treeWndModemName;
		   String portNode = MainFrame.data.treeWndPortName;

		   // The head node alone gives "[Top]" and the root popup; popupNode is set only when that
		   // popup exists.
		   if (str.equals("[" + topNode + "]") == true)
		   {
			if (rootPopup != null)
			{
			     rootPopup.show( this, ev.getX(), ev.getY() );
			     popupNode = topNode;
			}
			return;
		   }
		   
		   if (
			str.length() > "[".length()+", ".length()
			+topNode.length() + modemNode.length())
		   {
			// "[]".length() counts both brackets, so the cut is as long as the group path itself:
			// "[Top, Files]" has 2 + 2 + 3 + 5 = 12 characters.
			String subModem = str.substring(0,
							  "[]".length()
							  +", ".length()
							  +topNode.length() + modemNode.length());
			// An exact match of the group path shows the files-group popup and sets popupNode to
			// the group name.
			if (subModem.equals("[" + topNode + ", " +
					    modemNode + "]"))
			{
			     if (fileSetPopup != null)
			     {
				  fileSetPopup.show( this, ev.getX(), ev.getY() );
				  popupNode = modemNode;
			     }
			     return;
			}
			
			// For a deeper path such as "[Top, Files, D]" the same 12-character cut reads "[Top,
			// Files,", marking a description or a file node.
			if (subModem.equals("[" + topNode + ", " +
					    modemNode + ","))
			{
			     /*
				The path is a description or a file :
				show the matching popup menu
				*/
			     	     
			     int begin = str.indexOf(", ", 0);
			     begin = str.indexOf(", ", begin + 1);
			     int beginDescr = begin;
			    
			     begin = str.indexOf(", ", begin + 1);
			     // No separator after the description means a description node; popupNode becomes
			     // the description, from after its separator to just before "]", which the "new"
			     // command maps back to a modem type.
			     if (begin == -1)
			     {
				  if (mdmTypePopup != null)
				  {
				       mdmTypePopup.show( this, ev.getX(), ev.getY() );
				       popupNode = str.substring(beginDescr+ ", ".length(),
							 str.length() - 1);
				       MainFrame.writeInLog(
					    "popupNode = '"+popupNode+"'");
				     
				  }
				  return;
			     }
			     
			     // get the description
			     String descr;
			     descr = str.substring(beginDescr+ ", ".length(),
						   begin);

			     // get the file name
			     int end = str.indexOf("]", 0);		     
			     if (end == -1)
			     {
				  String msg = res.getString("Pb_end_in_tree");
				  String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				  int rep = JOptionPane.showOptionDialog(
									 null,
									 msg,
									 res.getString("CONFIGURATION"),
				 			  JOptionPane.DEFAULT_OPTION,
				 			  JOptionPane.ERROR_MESSAGE,
					     		  null,
				 			  options,
				 			  options[0] );
				  System.exit( 7 );
			     }
			     // For a file node popupNode is set to the file name even when filePopup is null.
			     String fileName = str.substring(begin+", ".length(), end);
			     MainFrame.writeInLog("file name found : '" + fileName+"'");		
			     popupNode = fileName;
			     if (filePopup != null)
			     {
				  filePopup.show( this, ev.getX(), ev.getY() );
			     }

			     return;
			}   
		   }

		   if (
			str.length() > "[".length()+", ".length()
			+topNode.length() + portNode.length())
		   {
			// The same exact-length cut is applied for the ports group, whose full path is "[Top,
			// Ports]".
			String subPort = str.substring(0, "[]".length()
							  +", ".length()
							  +topNode.length() + portNode.length());
			if (subPort.equals("[" + topNode + ", " +
					   portNode + "]"))
			{
			     /*
				The path is COM
				so we show the ports popup menu
				*/
			     popupNode = portNode;
			     if (portsPopup != null)
			     {
			     	  portsPopup.show( this, ev.getX(), ev.getY() );
			     }
			     return;
			}

			// A single port such as "[Top, Ports, COM1]" shows the port popup with popupNode
			// "COM1"; a port's child gets no popup and is only logged.
			if (subPort.equals("[" + topNode + ", " +
					   portNode + ","))
			{
			     // the path is COM1 ...
			     int end, begin;

			     begin = str.indexOf(", ", 0);
			     begin = str.indexOf(", ", begin + 2);

			     end = str.indexOf(", ", 0);
			     end = str.indexOf(", ", end + 2);
			     end = str.indexOf(", ", end + 2);

			     if (end == -1)
			     {
				  end = str.length() - 1;

				  String comName = str.substring(begin+2, end);
				  MainFrame.writeInLog(
				       "str = '" + str + "' so comName = '" +	 comName +  "'");

				  popupNode = comName;
				  if (comPopup != null)
				  {
			     	  comPopup.show( this, ev.getX(), ev.getY() );
				  }
				  return;
				  }
				  else
				  {
				       MainFrame.writeInLog("No popup menu for a port child");
				       return;
				  }
			}
		   }

		   // Paths that match none of the cases above are only logged.
		   MainFrame.writeInLog("Shall not reach here ...");
	      }
	 }
    }

    /** invoked when the mouse enters a component  */
    public void mouseEntered(MouseEvent ev)
    {	 
	 // Each child component of the tree gets the application cursor whenever the mouse enters the
	 // tree.
	 Component[] cmp = this.getComponents();

	 for(int i=0; i<cmp.length; i++)
	 {
	      cmp[i].setCursor(MainFrame.getAppliCursor());
	 }
    }
    
    /** invoked when the mouse exits a component  */
    public void mouseExited(MouseEvent ev)
    {
    }


	/**
	 * a row is selected in the tree
	 */
    public void	valueChanged(TreeSelectionEvent e)
    {	      
	 String str;

         // The three shared selection values are cleared first, so any path that does not fill
         // them leaves them null for the rest of the application.
         MainFrame.currentPortInTree = null;
         MainFrame.currentModemTypeInTree = null;
         MainFrame.currentDescrInTree = null;

	 String topNode = MainFrame.data.treeWndHeadName;
	 String modemNode = MainFrame.data.treeWndModemName;
	 String portNode = MainFrame.data.treeWndPortName;

	 // A null lead path means the selected node was removed; the cleared values stay null.
	 if ( e.getNewLeadSelectionPath() == null)
	 {
		 MainFrame.writeInLog("the selected node has been removed"); 
		 return;
	 }

	 str = e.getNewLeadSelectionPath().toString();
	 MainFrame.writeInLog( "selection on row '" +str+"'");

	 // Group-level nodes each send a fixed key to the tool bar manager: "- top -", "- cfg -" or "-
	 // ports -".
	 if (str.equals("[" + topNode + "]") == true)
	 {
	      MainFrame.toolBarMngr.update("- top -", null);
	 }
	 else
	     if (str.equals("[" + topNode + ", " +
			    modemNode +"]") == true)
	     {
		  MainFrame.toolBarMngr.update("- cfg -", null); 
	     }
	     else
		 if (str.equals("[" + topNode + ", " +
				portNode +"]") == true)
		 {
		      MainFrame.toolBarMngr.update("- ports -", null); 
		 }
		 else
		     if (
			  str.length() > "[".length()+2*", ".length()
			+topNode.length() + modemNode.length())
		     {
			  String subModem = str.substring(0,
				"[".length()+ 2*", ".length()
				 + topNode.length() + modemNode.length());
			  if (subModem.equals("[" + topNode + ", " +
					      modemNode + ", "))
			  {
			       /*
				The path is one modem description or one modem file
				so we update the tool bar accordingly
				*/	     
			       int begin, beginDescr;
			       
			       begin = str.indexOf(", ", 0);
			       begin = str.indexOf(", ", begin + 1);
			       
			       // Here beginDescr points past the separator, unlike in the mouse handlers where
			       // it points at it; for "[Top, Files, D]" it is 13.
			       beginDescr = begin+", ".length();

			       begin = str.indexOf(", ", begin + 1);
			  
			       if (begin == -1)
			       {
				    MainFrame.writeInLog(
				      "Click on description");

				    // On a description node the text runs to just before "]"; its type is sent
				    // with "- cfg_type -", and a description with no configuration ends the
				    // application with code 5.
				    String descr = str.substring(beginDescr,
							  str.length()-1);

				    String type = null;
                    		    for(int i=0; i<MainFrame.data.modemArray.length; i++)
                    		    {
                         	    ConfigModem mdmConfig = MainFrame.data.modemArray[i];
                         	    if (mdmConfig.description.equals(descr))
                         	    {
                              		type = mdmConfig.type;
                              		break;
                         	    } 
                    		    }

				    if (type != null)
				    {
				         MainFrame.toolBarMngr.update("- cfg_type -", type);
				    } else {
					 MainFrame.writeInLog( "type for descr '"+descr+"' not found"+
                                          "\n EXIT" );
                    			  System.exit(5);
				    }
				    
				    MainFrame.currentModemTypeInTree = type;				    
			            MainFrame.currentDescrInTree = descr;
				    return;
			       }

			       // get the description
			       String descr = str.substring(beginDescr,
							    begin);
			       // For a file node the description and its type are stored before the file name
			       // is parsed; the tool bar then receives "- cfg_file -" with the file name.
			       MainFrame.currentDescrInTree = descr;
			       
			       String type = null;
                   for(int i=0; i<MainFrame.data.modemArray.length; i++)
                   {
                         ConfigModem mdmConfig = MainFrame.data.modemArray[i];
                         if (mdmConfig.description.equals(descr))
                         {
                              type = mdmConfig.type;
                              break;
                         }
                   }
                   if (type == null)
                   {
                         MainFrame.writeInLog( "type for descr '"+descr+"' not found"+
                                          "\n EXIT" );
                    	 System.exit(5);
                   }
			       MainFrame.currentModemTypeInTree = type;
			       
			       // get the file name
			       int end = str.indexOf("]", 0);		     
			       if (end == -1)
			       {
				    String msg = res.getString("Pb_end_in_tree");
				    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				    int rep = JOptionPane.showOptionDialog(
									   null,
									   msg,
									   res.getString("CONFIGURATION"),
				 			  JOptionPane.DEFAULT_OPTION,
				 			  JOptionPane.ERROR_MESSAGE,
					     		  null,
				 			  options,
				 			  options[0] );
				    System.exit( 7 );
			       }
			       String fileName = str.substring(begin + ", ".length(), end);
			       MainFrame.writeInLog(
				    "file name found : '" + fileName+"'");		
			  
			       MainFrame.toolBarMngr.update("- cfg_file -", fileName);
			       return;
			  }
		     }
      
		     if (
			  str.length() > "[".length()+2*", ".length()
			  +topNode.length() + portNode.length())
		     {
			  String subPort = str.substring(0,
			  "[".length()+ 2*", ".length()
				 + topNode.length() + portNode.length());
			  if (subPort.equals("[" + topNode + ", " +
					     portNode + ", "))
			  {
			       /*
				The path is one port or one of its children
				so we update the tool bar accordingly
				*/	     
			       int end, begin;

			       begin = str.indexOf(", ", 0);
			       begin = str.indexOf(", ", begin + 2);

			       end = str.indexOf(", ", 0);
			       end = str.indexOf(", ", end + 2);
			       end = str.indexOf(", ", end + 2);

			       if (end == -1)
			       {
				    end = str.length() - 1;

				    String comName = str.substring(begin+2, end);
				    // A port node sends "- com -" with the port name and becomes
				    // currentPortInTree.
				    MainFrame.toolBarMngr.update("- com -", comName);
				    
				    // port selected
				    MainFrame.currentPortInTree = comName;
				    
				    // get the modem type
				    MtcPort p = MainFrame.FindPortInList(comName);
				    // For a connected port, type and description come from the modem and from
				    // modemArray at the modem's getPosInConfig() index; a connected port with no
				    // modem only shows a warning.
				    if (p.connected == true)
				    {
					 if (p.modem == null)
					 {
					      String msgQ = "Why do I find a connected port with a null modem ?";
					      String[] options =  { MainFrame.data.dialogWndAnswerValid[0] };
					      int rep = JOptionPane.showOptionDialog(
										     this,
										     msgQ,
										     "BUG?",
										     JOptionPane.DEFAULT_OPTION,
										     JOptionPane.WARNING_MESSAGE,
										     null, 
										     options,
										     options[0] ); 
					 }
					 else
					 {
					      ConfigModem cfg = MainFrame.data.modemArray[p.modem.getPosInConfig()];
					      MainFrame.currentModemTypeInTree = p.modem.getType();
					      MainFrame.currentDescrInTree = cfg.description;
					 }
				    }
				    
				    return;
				    
			       }
			       else
			       {
				    String comName = str.substring(begin+2, end);
				    MainFrame.writeInLog(
					 "str = '" + str + "' so comName = '" + comName + "'");
				    
				    begin = end + 2;
				    end = str.indexOf(", ", begin);
				    if (end == -1)
				    {
					 end = str.indexOf("]", begin);
				    }
				    
				    String wndName = str.substring(begin, end);
				    
				    MainFrame.writeInLog(
					 "str = '" + str + "' so wndName = '" + wndName +		    "'");
				    // A port's child sends the port name and the child label to the tool bar; in
				    // this case currentPortInTree stays null.
				    MainFrame.toolBarMngr.update(comName, wndName);
				    
				    MtcPort p = MainFrame.FindPortInList(comName);
				    if (p.connected == true)
				    {
					 if (p.modem == null)
					 {
					      String msgQ = "Why do I find a connected port with a null modem ?";
					      String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
					      int rep = JOptionPane.showOptionDialog(
										     this,
										     msgQ,
										     "BUG?",
										     JOptionPane.DEFAULT_OPTION,
										     JOptionPane.WARNING_MESSAGE,
										     null, 
										     options,
										     options[0] ); 		   
					 }
					 else
					 {
					      ConfigModem cfg = MainFrame.data.modemArray[p.modem.getPosInConfig()];
					      MainFrame.currentModemTypeInTree = p.modem.getType();
					      MainFrame.currentDescrInTree = cfg.description;
					 }
				    }
			       }
			  }
		     }
    }

     
    /**
     * interface from AfterConfigureInterface
     */
    public void postConfigure(ConfigProgressBar b) 
    {
	 // A bar other than cfgBar is handled as the end of the all-ports run: frame.bar is ended and
	 // removed and the interrupt flag is cleared.
	 if (b != cfgBar)
	 {
	      frame.bar.end();
	      frame.windowDesk.remove(frame.bar);
	      MainFrame.setInterruptConfig(false);
	      
	      MtcPort p = null;

	      for(int i=0; i<frame.getPortNb(); i++)
	      {
		   p = MainFrame.getPortInList(i);

		   // Each connected port gets its modem-type node back, since "autoconfigall" removed
		   // these nodes before the run.
		   if (p.connected == true)
		   {
			String icon = MainFrame.data.appliDirectory +
                        MainFrame.data.appliImagePath +
                        MainFrame.data.treeWndIconModem;
			frame.updateTree(p.name, new TreeNode(p.modem.getType(),icon));
		   }
	      }

         // also restore the tree & the connect info
	 WindowPattern treeWnd = null;
	 // The window titled treeWndTitle is shown again and made current; "autoconfigall" had hidden
	 // the windows of type "window".
	 boolean treeFound = false;
	 int treePos = -1;
	 String treeName = MainFrame.data.treeWndTitle;	 

	 for(int i=0; i<MainFrame.getWindowNb(); i++)
	 {
	      treeWnd = MainFrame.getWindow( i );
	      
	      if (treeWnd.getTitle().equals(treeName))
	      {
		   treeFound = true;
		   treePos = i;
		   break;
	      }
	 }
	 
	 if (treeFound == true)
	 {
	      treeWnd.setVisible(true);	     
	      MainFrame.setCurrentWindow(treePos);	   
	 }

         // restore the connection info
	 WindowPattern infoWnd = null;
	 // The connection-info window is shown again but not made current.
	 boolean infoFound = false;
	 int infoPos = -1;
	 String infoName = MainFrame.data.connectWndTitle;	 

	 for(int i=0; i<MainFrame.getWindowNb(); i++)
	 {
	      infoWnd = MainFrame.getWindow( i );
	      
	      if (infoWnd.getTitle().equals(infoName))
	      {
		   infoFound = true;
		   infoPos = i;
		   break;
	      }
	 }
	 
	 if (infoFound == true)
	 {
	      infoWnd.setVisible(true);	     
	 }

	 
         // Connection info is rebuilt and the desk repainted, then the method returns so the
         // single-port steps below are skipped.
         MainFrame.buildConnectInfo();
	      frame.windowDesk.repaint(); 

	 MainFrame.writeInLog("end re auto configure");	      
	 return;
	 }

	 // this is a new port autodetect
	 // check if always connected on that port	 
	 // update the interface ...
	 if (cfgPort.connected == true)
	 {
	      // Single-port run: a connected port still flagged invalid is reset to neither invalid
	      // nor connected, while a connected valid port only has invalid cleared.
	      if (cfgPort.invalid == true)
	      {
		   cfgPort.invalid = false;
		   cfgPort.connected = false;
	      }
	      else
	      {
		   MainFrame.writeInLog(
			"A modem is connected yet on port "+cfgPort.name);

		   cfgPort.invalid = false;
	      }
	 }
	 else
	 {
	      MainFrame.writeInLog(
		    "Port '"+cfgPort.name +"' not connected");
	      // A port left unconnected has its serial port settings updated.
	      cfgPort.updateSerialPort();
	 }

	 // add the detected modem to the tree
	 if (cfgPort.modem != null)
	 {
	      // Only a modem set by the detection gets a node under the port; the "autodetect" command
	      // had cleared port.modem before starting.
	      String iconDir = MainFrame.data.appliDirectory +
		   MainFrame.data.appliImagePath;
		   
	      frame.updateTree(cfgPort.name,
		   new TreeNode(cfgPort.modem.getType(), iconDir+MainFrame.data.treeWndIconModem));
	 }
	 else 
	 {
	      MainFrame.writeInLog(
		   "autodetect found no modem so no update tree");
	 }

         MainFrame.buildConnectInfo();
	 // The bar is ended and removed and cfgBar cleared, which lets a new "autodetect" start; the
	 // cursor saved in prev is restored last.
	 b.end();
	 frame.windowDesk.remove(b);
	 frame.windowDesk.repaint();
	 cfgBar = null;

	 MainFrame.writeInLog("Back to previous cursor");
	 frame.setAppliCursor(prev, this);
    }
     
    /**
     * Copies origFile into destFile as characters, read up to its byte length then written. Any open, size or
     * I/O failure shows a dialog and ends the application with exit code 7; nothing is reported
     * back to the caller.
     */
    private void copyFile(File origFile, File destFile)
    {
         FileReader orig = null;
         FileWriter dest = null;

         try {
              // A failure opening either file shows a dialog and exits, so the code below always
              // has both streams.
              orig = new FileReader(origFile);
              dest = new FileWriter(destFile);
         }
         catch(IOException e) 
         {
              String msg = res.getString("file_not_found_") + e.getMessage();
              String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
          
              int rep = JOptionPane.showOptionDialog(
                   null,
                   msg,
                   res.getString("CONFIGURATION"),
                   JOptionPane.DEFAULT_OPTION,
                   JOptionPane.ERROR_MESSAGE,
                   null,                          
                   options,
                   options[0] ); 
              System.exit(7);
         }    

         // create a buffer to store the original file data
         long bufLen = origFile.length();
         int bufLength = (int)bufLen;
         // The cast keeps only the low 32 bits; for a 3,000,000,000-byte file the int differs from
         // the long, so such a file is refused.
         if (((long)bufLength) != bufLen)
         {
              String msg = res.getString("File_to_long") + bufLen + " "+bufLength;
              String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
          
              int rep = JOptionPane.showOptionDialog(
                   null,
                   msg,
                   res.getString("CONFIGURATION"),
                   JOptionPane.DEFAULT_OPTION,
                   JOptionPane.ERROR_MESSAGE,
                   null,                          
                   options,
                   options[0] ); 
              System.exit(7);
         }

         // The byte length bounds the char buffer; when the charset decodes several bytes into one
         // char, fewer chars are read and the loop stops at end of stream.
         char array[] = new char[bufLength];
         int nbRead = 0;
         try 
         {
              int n;
              // read may return fewer chars than asked, so nbRead advances until the buffer is
              // full or read returns -1.
              while (nbRead < bufLength
                     && (n = orig.read(array, nbRead, bufLength - nbRead)) != -1)
              {
                   nbRead += n;
              }

              // Only the nbRead chars actually read are written.
              dest.write(array, 0, nbRead);
              dest.close();
         }
         catch(IOException e) 
         { 
              String msg = res.getString("Can_not_read_write");
              String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
          
              int rep = JOptionPane.showOptionDialog(
                   null,
                   msg,
                   res.getString("CONFIGURATION"),
                   JOptionPane.DEFAULT_OPTION,
                   JOptionPane.ERROR_MESSAGE,
                   null,                          
                   options,
                   options[0] ); 
              
              System.exit(7);
         }
         finally
         {
              // Both streams are closed again in finally; dest was already closed on success, and
              // errors from these closes are ignored.
              try { orig.close(); } catch(IOException e) { }
              try { dest.close(); } catch(IOException e) { }
         }

         MainFrame.writeInLog("Nb char read and written : "+nbRead);
    }

    /**
     * saveAs a file : dynamically create a panel to find the name of the file
     * then copy the selected file into it
     */
    private void saveAs()
    {
         // get the name of the file
         FileSaveAsPanel p = new FileSaveAsPanel(frame, frame.dialogDesk);
         // The save-as panel goes on the dialog desk, which takes focus; BrowsePanel then asks for
         // the target file.
         frame.dialogDesk.requestFocus();
         frame.dialogDesk.validate(); 

         BrowsePanel browser = new BrowsePanel(p, res.getString("SAVE_AS_"), "SAVE");
         browser.init();
    
         String titleTab[] = new String[MainFrame.data.modemArray.length];
         String extTab[] = new String[MainFrame.data.modemArray.length];

         // The browser lists every modem configuration, its description as title and its file
         // extension as filter.
         for(int i=0; i<MainFrame.data.modemArray.length; i++)
         {
              titleTab[i] = MainFrame.data.modemArray[i].description;
              extTab[i] = MainFrame.data.modemArray[i].fileExtension;
         }

         // popupNode holds the file name set when the file popup was shown; its extension selects
         // the default choice.
         String ext = getExtension(popupNode);


         String defaultDir = MainFrame.data.appliDirectory +
              MainFrame.data.appliDataPath;
         boolean found = false;
         int i;

         // the default choice is the modem matching the file extension
         for(i=0; i<extTab.length; i++)
         {
              ConfigModem cfgModem = MainFrame.data.modemArray[i];

              if (cfgModem.fileExtension.equals(ext))
              {
                   break;
              }
         }
         // i is the index of the first configuration whose extension equals the file's; it is the
         // browser's default choice and later picks the description node for the new file.
         File chosenFile = browser.getFile(defaultDir, titleTab, extTab, i);         

         // A null result means no file was chosen; the browser is hidden and nothing is copied.
         if (chosenFile == null)
         {
         MainFrame.writeInLog("can not do anything : no file found");
         browser.setVisible(false);
     }
     else 
     {
         MainFrame.writeInLog("file found");

         String warningMessage;
         int rep;

         // An existing non-empty target needs confirmation to overwrite; YES_OPTION is 0, the
         // index of the first answer in dialogWndAnswerYes.
         if ((chosenFile.exists()) && (chosenFile.length() > 0))
         {
              warningMessage = res.getString("The_file_")+chosenFile.getName()+res.getString("_already_exists_do");
                     rep = JOptionPane.showOptionDialog(
                                                                        this,
                                                                        warningMessage,
                                                                        res.getString("SAVE_AS_MENU"),
                                                                        JOptionPane.DEFAULT_OPTION,
                                                                        JOptionPane.INFORMATION_MESSAGE,
                                                                        null,
                                                                        MainFrame.data.dialogWndAnswerYes,
                                                                        MainFrame.data.dialogWndAnswerYes[0] );
                     if ( rep == JOptionPane.YES_OPTION )
                
                     { // yes
                          MainFrame.writeInLog(
                              "Copy file '"+popupNode+"' into file '"+
                              chosenFile.getName());
                          
                          // copy the original file into the chosen one
                          
                          File origFile = new File( defaultDir + popupNode);
                          // Copying a file onto itself is skipped by comparing absolute paths;
                          // this branch adds no tree node.
                          if (!origFile.getAbsoluteFile().equals(chosenFile.getAbsoluteFile()))
                          {
                               copyFile(origFile, chosenFile);
                          }
                          
                     }
         }
         else 
         {
              // An existing empty file has its open file window disposed before it is replaced.
              if (chosenFile.exists())
              {
                   String wndTitle = MainFrame.data.modemWndTitleFile+chosenFile.getName();
                   int pos = MainFrame.FindWindowInList(wndTitle);

                   if (pos != -1)
                   {
                        MainFrame.getWindow( pos ).dispose();
                   }
                   
                   warningMessage = res.getString("The_file_")+chosenFile.getName()+res.getString("_already_exists_do");
              }
              else {
                   // For a missing file the user is asked whether to create it.
                   warningMessage = res.getString("The_file_does_not1") +
                        res.getString("do_you_want_to_create");
              }
              rep = JOptionPane.showOptionDialog(
                   this,
                   warningMessage,
                   res.getString("SAVE_AS_MENU"),
                   JOptionPane.DEFAULT_OPTION,
                   JOptionPane.INFORMATION_MESSAGE,
                   null, 
                   MainFrame.data.dialogWndAnswerYes,
                   MainFrame.data.dialogWndAnswerYes[0] ); 
          
              if ( rep == JOptionPane.YES_OPTION ) // yes
              {          
                   try {
                        // createNewFile returns false without throwing when the file already
                        // exists, as with the empty file here; only an IOException stops the save.
                        chosenFile.createNewFile();
                   } catch (IOException e) {
                        String errorMessage = res.getString("The_file_can_not_be");
                        String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                        rep = JOptionPane.showOptionDialog(
                                  this,
                                  errorMessage,
                                  res.getString("SAVE_AS_MENU"),
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.ERROR_MESSAGE,
                                  null, 
                                  options,
                                  options[0] ); 
                        return;
                   }

                   // An unwritable target stops the save with a warning after the file was
                   // created.
                   if (chosenFile.canWrite() == false)
               {
                    warningMessage = "'" + chosenFile.getName() + res.getString("_can_not_be_writen");
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
                    
                    rep = JOptionPane.showOptionDialog(
                        this,
                              warningMessage,
                        res.getString("SAVE_AS_MENU"),
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.WARNING_MESSAGE,
                        null, 
                        options,
                        options[0] );
                    return;
               }
               
               MainFrame.writeInLog(
                   "Copy file '"+popupNode+"' into file '"+
                   chosenFile.getName());

               // copy the original file into the chosen one
               File origFile = new File( defaultDir + popupNode);
               copyFile(origFile, chosenFile);

               MainFrame.writeInLog(
                    "Update tree node '"+ MainFrame.data.modemArray[i].description+"'");
               // The new file becomes a node under the description of configuration i.
               frame.updateTree(MainFrame.data.modemArray[i].description,
                             new TreeNode(chosenFile.getName(), MainFrame.data.appliDirectory +
               MainFrame.data.appliImagePath + MainFrame.data.treeWndIconFile));

               MainFrame.writeInLog("Tree updated");
              }
         }
     }
    }
         
     /**
      * Assigns a configuration file to the modem on port when the file's extension equals
      * cfgModem.fileExtension. It shows a busy cursor, finds or creates the port's modem window,
      * removes the port's earlier assignment nodes, opens the file window, copies each differing
      * non-label field value from the file window into the modem window, then calls the type's
      * applyConnectedModem; only CHANGE_ACCEPTED adds the file window's title under the port. A
      * window that cannot be found ends the application with code 4. Called by the "assign"
      * command and by drop.
      */
     private void assignFile(MtcPort port, ConfigModem cfgModem, File file)
     {
          MainFrame.writeInLog("OpenElemTree::assignFile");
          boolean windowFound = false;
          WindowPattern wnd;

          String extFile = getExtension(file.getName());

          if (cfgModem.fileExtension.equals(extFile))
          {
               MainFrame.writeInLog("Assignation can be done");

               // change the pointer
               prev = this.getCursor();

               // prev was saved just above; both normal exits of the matching branch restore it.
               ConfigData data = MainFrame.data;
               String imFile = 		           
                    data.appliDirectory +		      
                    data.appliImagePath +		      
                    data.desktopWndIcon;		      
               
               Toolkit tk = Toolkit.getDefaultToolkit(); 
               
               Image im = tk.getImage(imFile);
               // The busy cursor is the desktopWndIcon image with its hotspot at the top-left
               // corner.
               Cursor cur = tk.createCustomCursor(im, 				   new Point(0,0), 
                 "pointeur");
               
               frame.setAppliCursor(cur, this);
                 
               MainFrame.writeInLog("New cursor set");


               // have a window in which the modem has been configured
               ModemWindow modemWindow = null;

               String wndTitle =
                    port.modem.getType() +
                    MainFrame.data.modemWndTitleSeparator +
                    port.name;

               // The modem window title is type + separator + port name, the same form used when
               // that window is created.
               int pos = MainFrame.FindWindowInList(wndTitle);
               
               if (pos != -1)
               {
                    // the window is already opened
                    
                    modemWindow = (ModemWindow)MainFrame.getWindow( pos );
                    MainFrame.writeInLog("Modem window already displayed");
               
               }
               else {
                    // may be we did a new configuration of modem
                    // this window has not to create the file

                    port.modem.createModemWindow(frame, 
                         wndTitle,
                         false);

                    // After createModemWindow the list is searched again; a window still missing
                    // ends the application with code 4.
                    pos = MainFrame.FindWindowInList(wndTitle);

                    if (pos != -1)
                    {
                         modemWindow = (ModemWindow)MainFrame.getWindow( pos );
                         MainFrame.writeInLog("Modem window created");
                    }
                    else {
                         String msg = res.getString("Modem_window_created1");
                         String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
          
                         int rep = JOptionPane.showOptionDialog(
                              this,
                              msg,
                              res.getString("ASSIGN_FILE"),
                              JOptionPane.DEFAULT_OPTION,
                              JOptionPane.ERROR_MESSAGE,
                              null,                          
                              options,
                              options[0] ); 
                         System.exit(4);
                    }
               }

               // remove the files already assigned to this port from the tree

               MainFrame.writeInLog(
                    "Delete the assigned nodes on port '"+port.name+"'");
               // The file-window title prefix and the port name are passed so earlier assignment
               // nodes of this port are removed before a new one may be added.
               frame.removeSetFromTree(
                    MainFrame.data.modemWndTitleFile, port.name);

               // get the associated file window
               // if the window file is not open, create the window
               // the window is automatically associated to the file
              
               String fileWindowTitle = MainFrame.data.modemWndTitleFile+file.getName(); 

               // can we open a window for this file ?
               MainFrame.writeInLog(
                    "Check if the window is not already displayed");

               // The file window is looked up by title among "modem" windows and restored if
               // iconified; if absent, modemCreate opens it from the file.
               for(int i=0; i<MainFrame.getWindowNb(); i++)
               {
                    wnd = MainFrame.getWindow( i );
                    if (wnd.getWindowType().equals("modem"))
                    {
                         if (fileWindowTitle.equals( wnd.getTitle() ))
                         {
                              if (wnd.isIcon() == true)
                              {					  
                                   MainFrame.writeInLog("The "+ "window was iconified");
                                   
                                   try 
                                   {
                                        wnd.setIcon(false);
                                   } catch(PropertyVetoException e) 
                                   {
                                        MainFrame.writeInLog(
                                             "error in setIcon-False( '"+wnd.getTitle()+"' : "+e.getMessage() );
                                   }
                              }
                              MainFrame.setCurrentWindow( i );
                              
                              windowFound = true;
                              break;
                         } 
                    }
               }

               if (windowFound == false)
               {
                    MainFrame.writeInLog(
                         "Create the window with file '"+file.getName()+"'");

                    frame.modemCreate(file, cfgModem.type, false);
               }

               // The list is searched again so fileWindow is the instance holding the file's
               // values; not finding it ends the application with code 4.
               pos = MainFrame.FindWindowInList( fileWindowTitle );
               if (pos == -1)
               {
                    String msg = res.getString("File_window_created");
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
          
                    int rep = JOptionPane.showOptionDialog(
                         this,
                         msg,
                         res.getString("ASSIGN_FILE"),
                         JOptionPane.DEFAULT_OPTION,
                         JOptionPane.ERROR_MESSAGE,
                         null,                          
                         options,
                         options[0] ); 
                    System.exit(4);
               }

               ModemWindow fileWindow = (ModemWindow)MainFrame.getWindow(pos);
               ModemWindowPanel panel;

               // copy individually all the fields one by one
               for(int j=0; j<modemWindow.panelList.length; j++)
               {
                    // Indexes j and k address the same field in the modem window, the file window
                    // and cfgModem.panelList, so the three layouts must agree; label fields are
                    // skipped, and a differing field takes the file value and is marked modified.
                    panel = modemWindow.panelList[j];
                    
                    // test all fields of the file window
                    // if the field in the modem window is different, change
                    // it accordingly
                    for(int k=0; k<panel.fieldList.length; k++)
                    {
                         String fileValue = fileWindow.panelList[j].fieldList[k].getCurrentValue();
                         String windowValue = modemWindow.panelList[j].fieldList[k].getCurrentValue();
                         
                         if (windowValue.equals(fileValue) == false)
                         {
                              if (cfgModem.panelList[j].dataSet[k].type.equals("label") == false)
                              {
                                   modemWindow.panelList[j].fieldList[k].setCurrentValue(fileValue);
                                   panel.fieldList[k].recordModified(true);
                              }
                         }
                    }
               }
                 
	       MainFrame.writeInLog(
		    "The window created is a '"+cfgModem.type+"'");

		// apply the new values to the connected modem
		int resu = ModemWindow.NO_CHANGE;

		// applyConnectedModem is called on the window class matching the type string, so the modem
		// window is cast to it; a type with no branch shows a warning, restores the cursor and
		// returns without applying anything.
		if (cfgModem.type.equals("M433MC-V2"))
	 	{	
		    	resu = ((MCV2Window)modemWindow).applyConnectedModem();
		}
		else 
	    		if (cfgModem.type.equals("M433MC-V3"))
	    		{		  
		  	resu = ((MCV3Window)modemWindow).applyConnectedModem();
	    		}
	    		else
	    		if (cfgModem.type.equals("M433MC-V5"))
	    		{		  
		  	resu = ((MCV5Window)modemWindow).applyConnectedModem();
	    		}
	    		else
	    		if (cfgModem.type.equals("M433MC-integra")) 
	    		{
		 	 resu = ((M433MC_integraWindow)modemWindow).applyConnectedModem();
	    		}
	    		else
	    		if (cfgModem.type.equals("M/B433LC")) 
	    		{
		  	resu = ((LC433Window)modemWindow).applyConnectedModem();
	    		}
	    		else
	    		if (cfgModem.type.equals("B 900SS-20")) 
	    		{
		  	resu = ((B900SS20Window)modemWindow).applyConnectedModem();
	    		}
	    		else
	    		if (cfgModem.type.equals("M/B900-power")) 
	    		{
		  	resu = ((B900SS500Window)modemWindow).applyConnectedModem();
	    		}
	    		else
	    		if (cfgModem.type.equals("B 433MC Smart")) 
	    		{
		  	resu = ((B433MCSmartWindow)modemWindow).applyConnectedModem();
	    		}	    
	    		else
	    		if (cfgModem.type.equals("B 433MC Smart S2")) 
	    		{
		  	resu = ((SmartS2Window)modemWindow).applyConnectedModem();
	    		}	
	    		else
	    		if (cfgModem.type.equals("B433SS-10")) 
	    		{
		  	resu = ((B433SS10Window)modemWindow).applyConnectedModem();
	    		}
	    		else
	    		if (cfgModem.type.equals("B 433SH-10")) 
	    		{
		  	resu = ((B433SH10Window)modemWindow).applyConnectedModem();
	    		}
	    		else
	    		if (cfgModem.type.equals("B 868-tiny")) 
	    		{
		  	resu = ((AddLink868Window)modemWindow).applyConnectedModem();
	    		}
	    		else
	    		if (cfgModem.type.equals("B868MC-tiny/40")) 
	    		{
		  	resu = ((B868MCtiny_40Window)modemWindow).applyConnectedModem();
	    		}
	    		else
	    		if (cfgModem.type.equals("B868MC-tiny/10")) 
	    		{
		  	resu = ((B868MCtiny_10Window)modemWindow).applyConnectedModem();
	    		}
	    		else
			if (cfgModem.type.equals("M/B868-power")) 
			{
		    		resu = ((MB868_500Window)modemWindow).applyConnectedModem();
			}
			else
			if (cfgModem.type.equals("M/B868-power V2")) 
			{
		    		resu = ((MB868V2Window)modemWindow).applyConnectedModem();
			}
			else
			if (cfgModem.type.equals("M/B868MC-power")) 
			{
		    		resu = ((MB868MC_500Window)modemWindow).applyConnectedModem();
			}
			else
			{
		    		// modem not recognized
		  	String msg = res.getString("Modem_type_")+cfgModem.type+res.getString("_not_recognized");

		  	MainFrame.writeInLog(msg);

				String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
          	
		  	int rep = JOptionPane.showOptionDialog(
				       this,
				       msg,
				       res.getString("ASSIGN"),
				       JOptionPane.DEFAULT_OPTION, 
				       JOptionPane.WARNING_MESSAGE, 
				       null, 
				       options,
				       options[0] ); 
					
				MainFrame.writeInLog("Back to previous cursor");
				frame.setAppliCursor(prev, this);
		  	return;
			}
          
            MainFrame.writeInLog(
                "Modem '"+cfgModem.type+"' updated");				

            // Any result other than CHANGE_ACCEPTED leaves the port with no assignment node.
            if (resu == ModemWindow.CHANGE_ACCEPTED)
            {
                frame.updateTree(port.name,
                  new TreeNode(fileWindowTitle, MainFrame.data.appliDirectory + MainFrame.data.appliImagePath + MainFrame.data.treeWndIconFile));
            }

            MainFrame.writeInLog("Back to previous cursor");
            frame.setAppliCursor(prev, this);    
       }
       else
       {
            // the file extension does not match the modem type
            String msg = res.getString("Assign_a_") + 
                 extFile + " ( '" + file.getName() + res.getString("_to_a_") + 
                 cfgModem.type +
                 res.getString("_modem_is_not");

            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
          
            // On a mismatched extension the error names both the extension and the modem type; the
            // cursor was never changed in this branch.
            int rep = JOptionPane.showOptionDialog(
              this,
              msg,
              res.getString("ASSIGN_ERROR"),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.ERROR_MESSAGE,
              null,                          
              options,
              options[0] ); 

            return;
       }                         
     }
         
    
     /**
      * interface from ActionListener
      */
public void actionPerformed(ActionEvent ev)
    {
	 // Commands come from the popup items built in jbInit; popupNode, set when the popup was
	 // shown, names the node they act on.
	 String action = ev.getActionCommand();
	 MainFrame.writeInLog( "OpenElemTree::performed( "+action+" )");
	 
	 if (action.equals("autoconfigall") == true)
	 {
	      String msg = res.getString("auto_configuration");
	      int rep = JOptionPane.showOptionDialog(
					frame.windowDesk, 
				        msg,
				        res.getString("AUTO_CONFIGURATION"),
				        JOptionPane.DEFAULT_OPTION,
					JOptionPane.INFORMATION_MESSAGE,
					null, 
					MainFrame.data.dialogWndAnswerValid,
					MainFrame.data.dialogWndAnswerValid[0] ); 

	      // showOptionDialog returns the chosen option's index: 1, the second answer, cancels; 0,
	      // or -1 from closing the dialog, goes on.
	      if (rep == 1)
	      {
		   return;
	      }

	      // remove all connected modems from the tree
	      
	      for(int i=0; i<frame.getPortNb(); i++)
	      {
		   // Every connected port's modem node and all file-window nodes are removed from the tree
		   // before the run.
		   if (MainFrame.getPortInList(i).connected == true)
		   {
			String modemName = MainFrame.getPortInList(i).modem.getType();
			
			frame.removeFromTree(modemName, MainFrame.getPortInList(i).name);
		   }
	      }
	      
	      frame.removeSetFromTree(MainFrame.data.modemWndTitleFile);

	      // close the dialog, port and modem windows, hide the others
              WindowPattern wnd;
	      int currWnd = 0;
	      // Disposed dialog, port and modem windows do not advance currWnd, so the loop expects
	      // dispose to take them out of the window list; windows of type "window" are hidden and
	      // stepped over.
	      while (currWnd<MainFrame.getWindowNb())
	      {
		   wnd = MainFrame.getWindow( currWnd );
		   
		   MainFrame.writeInLog("Window n° "+currWnd+" has type '"+wnd.getWindowType()+"'");
		   if (wnd.getWindowType().equals("dialog"))
		   {
			MainFrame.writeInLog("dialog - closed");
			wnd.dispose();
			continue;
		   }

		   if (wnd.getWindowType().equals("port"))
		   {
			MainFrame.writeInLog("port - closed");
			wnd.dispose();
			continue;
		   }

		   if (wnd.getWindowType().equals("modem"))
		   {
			MainFrame.writeInLog("modem - closed");
			wnd.dispose();
			continue;
		   }

		   if (wnd.getWindowType().equals("window"))
		   {
			MainFrame.writeInLog("window - setVisible( false )");
			wnd.setVisible(false);
			currWnd++;
			continue;
		   }
		   currWnd++;
	      }

	      // The port list is cleared and a progress bar set up before ConfigureThread starts on
	      // its own thread; postConfigure refills the tree afterwards.
	      frame.clearPortList();
	      frame.initProgressBar();
	      
	      MainFrame.writeInLog("autoconfigure all");
	      ConfigureThread t = new ConfigureThread(frame, this, true);
	      new Thread(t).start();
	 }
	 else
	     if (action.equals("assign") == true)
	     {
		  MainFrame.writeInLog( "assign '"+popupNode+"'");

		  // For "assign" popupNode is a port name; an unconnected port gets a warning and a
		  // connected port with no modem ends the application with code 5.
		  MtcPort port = MainFrame.FindPortInList(popupNode);
		  if (port == null)
		  {
		     MainFrame.writeInLog( "Port '"+popupNode+"' not found"); 
		     return;
		  }

		   if (port.connected == false)
		   {
			String msg = res.getString("Can_not_assign_a_file");
			MainFrame.writeInLog(msg);

			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
          	
		  	int rep = JOptionPane.showOptionDialog(
				       this,
				       msg,
				       res.getString("ASSIGN"),
				       JOptionPane.DEFAULT_OPTION, 
				       JOptionPane.WARNING_MESSAGE, 
				       null, 
				       options,
				       options[0] ); 
			return;
		   }

		   if (port.modem == null)
		   {
			String msg = res.getString("Internal_problem_port") + res.getString("but_no_modem_is");
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
		  
			int rep = JOptionPane.showOptionDialog(
			     null,
			     msg,
			     res.getString("CONFIGURATION"),
			     JOptionPane.DEFAULT_OPTION,
			     JOptionPane.ERROR_MESSAGE,
			     null,                          
			     options,
			     options[0] ); 
			System.exit(5);
		   }

		  // get the name of the file
		  FileOpenPanel p = new FileOpenPanel(frame, frame.dialogDesk);
		  frame.dialogDesk.requestFocus();

		  BrowsePanel browser = new BrowsePanel(p, res.getString("OPEN"), "OPEN");
		  browser.init();
	    
		  String titleTab[] = new String[1];
		  String extTab[] = new String[1];

		  ConfigModem cfgModem = null;
		  boolean found = false;

		  // The browser offers a single choice: the configuration with the same extension as the
		  // port modem's own configuration.
		  String ext = 				  
		       MainFrame.data.modemArray[port.modem.getPosInConfig()].fileExtension;
		   		  
		  for(int i=0; i<MainFrame.data.modemArray.length; i++)
		  {
		       cfgModem = MainFrame.data.modemArray[i];
		       
		       if (cfgModem.fileExtension.equals(ext) == true)
		       {
			    titleTab[0] = cfgModem.description;
			    extTab[0] = cfgModem.fileExtension;
			    found = true;
			    break;
		       }
		  }
		  
		  if (!found)
		  {
		       MainFrame.writeInLog("Modem not found for ext = "+ext);
		       return;
		  }
		 
		  int defaultChoice = 0;
		  String defaultDir = MainFrame.data.appliDirectory +
		       MainFrame.data.appliDataPath;
		  File chosenFile = browser.getFile(defaultDir, titleTab, extTab, defaultChoice);

		  if (chosenFile == null)
		  {
		       MainFrame.writeInLog("can not do anything : no file found");
		       return;
		  }
		  // The chosen file goes to assignFile, which checks its extension again.
		  assignFile(port, cfgModem, chosenFile);
		  return;
	     }
	     else
	         if (action.equals("dissociate") == true)
	         {
	              MainFrame.writeInLog("dissociate '"+popupNode+"'");
          
		      MainFrame.writeInLog(
			   "Delete the assigned nodes on port '"+popupNode+"'");
		      // "dissociate" only removes the port's file-window nodes from the tree; the modem
		      // itself is not touched.
		      frame.removeSetFromTree(
			   MainFrame.data.modemWndTitleFile, popupNode);
	         }
	         else
	             if (action.equals("autodetect") == true)
	             {

			  // A non-null cfgBar means a single-port autodetect is still running, so a new one is
			  // refused until postConfigure clears it.
			  if (cfgBar != null)
			  {
                    String msg = res.getString("An_autodetection_is") +res.getString("retry_later");
                    String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
		  
                    int rep = JOptionPane.showOptionDialog(
                         this,
                         msg,
                         res.getString("AUTODETECTION"),
                         JOptionPane.DEFAULT_OPTION,
                         JOptionPane.INFORMATION_MESSAGE,
                         null,                          
                         options,
                         options[0] ); 
				     return;
			  }

	              MainFrame.writeInLog("reconfigure port '"+popupNode+"'");
          
                   String msg = res.getString("The_new_auto") + popupNode + res.getString("_may_take_a_few");
          
                   MainFrame.writeInLog(msg);
			  
                   int rep = JOptionPane.showOptionDialog(
                                                frame.windowDesk, 
                                                msg,
                                                res.getString("AUTO_CONFIGURATION1"),
                                                JOptionPane.DEFAULT_OPTION,
                                                JOptionPane.INFORMATION_MESSAGE,
                                                null, 
                                                MainFrame.data.dialogWndAnswerValid,
                                                MainFrame.data.dialogWndAnswerValid[0] ); 

                   if (rep == 1)
                   {
                        return;
                   }

			  MtcPort port = MainFrame.FindPortInList(popupNode);
			  if (port == null)
			  {
			       MainFrame.writeInLog( "Port '"+popupNode+"' not found"); 
			       return;
			  }

			  // postConfigure reads cfgPort to finish this port, so it is set before the detection
			  // thread starts.
			  cfgPort = port;

			  // change the pointer
			  prev = this.getCursor();

			  ConfigData data = MainFrame.data;
          		  String imFile = 		           
               		       data.appliDirectory +		      
	               	       data.appliImagePath +		      
		               data.desktopWndIcon;		      
            	      
			  Toolkit tk = Toolkit.getDefaultToolkit(); 
            	      
			  Image im = tk.getImage(imFile);
			  Cursor cur = tk.createCustomCursor(im, 			           new Point(0,0), 
			    "pointeur");
            	      
			  frame.setAppliCursor( cur, this);
				
			  MainFrame.writeInLog("New cursor set");


			  // close the port window 
			  MainFrame.writeInLog("Close the port window");

			  // The port window, titled portWndTitle + port name, and the port's modem window are
			  // disposed if open; missing ones are logged.
			  String title = MainFrame.data.portWndTitle +popupNode;
			  int posWnd = MainFrame.FindWindowInList(title);

			  if (posWnd != -1)
			  {
			       MainFrame.getWindow( posWnd ).dispose();
			  }
			  else {
			       MainFrame.writeInLog(
				    "portWindow '"+title+"' not found");  
			  }


			  // close the modem window
			  MainFrame.writeInLog("Close the modem window");

			  if (port.modem != null)
			  {
			       title = port.modem.getType() +
				    MainFrame.data.modemWndTitleSeparator +
				    popupNode;

			       posWnd = MainFrame.FindWindowInList(title);

			       if (posWnd != -1)
			       {
				    MainFrame.getWindow( posWnd ).dispose();
			       }
			       else {
				    MainFrame.writeInLog(
					 "modemWindow '"+title+"' not found");
			       }
			  }

			  // close the dialog windows of this port
			  MainFrame.writeInLog("Close the dialog windows");
			  // Dialog windows tied to this port are closed as well.
			  frame.closeWindowsForCom(popupNode);	     

			  // suppress all entries in the tree for : file window
			  // and modem
			  MainFrame.writeInLog("Reset the tree");

			  if (port.modem != null)
			  {
			       frame.removeFromTree(port.modem.getType(), port.name);
			       frame.removeSetFromTree(MainFrame.data.modemWndTitleFile, port.name);
			  }
			  // The port is marked unconnected with no modem before detection; postConfigure adds
			  // a modem node back only if one is found.
			  port.connected = false;
			  port.modem = null;
			  //we will add the modem at the end of the autodetection
			  
			  // from here, with the modem gone from all the GUI
			  // create a progress bar to show the re auto-configure progress
			  
			  frame.windowDesk.repaint();

			  cfgBar = new ConfigProgressBar(frame, null);
		      
			  // One step per combination tried: for example 4 bit rates × 2 parities × 2 data-bit
			  // sizes give 16 steps.
			  int maxiProgress = MainFrame.data.autoConfig.bitRate.length *
			       MainFrame.data.autoConfig.parity.length *
			       MainFrame.data.autoConfig.dataBits.length;

			  cfgBar.init( maxiProgress );

			  frame.windowDesk.add(cfgBar, new Integer(2));

			  // launch a thread to configure and display in 
			  // the input dialog the bauds & for the same bauds, the parity
			  ConfigureOneThread t = new ConfigureOneThread(frame, 
									this, 
									port,
									cfgBar);
			  // Detection runs on its own thread, so the event thread stays free; the busy cursor
			  // is restored in postConfigure.
			  new Thread(t).start(); 	
	             }
	             else
	                 if (action.equals("properties") == true)
	                 {
	                      MainFrame.writeInLog( "properties '"+popupNode+"'");
          
			      MtcPort p;

			      // "properties" acts like a double-click on the port: a connected port focuses or
			      // creates its modem window, any other opens the port window.
			      p = MainFrame.FindPortInList(popupNode);
			      if (p == null)
			      {
				   String msgW = res.getString("the_port_does_not");
				   String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
				   int rep = JOptionPane.showOptionDialog
					(this,
					 msgW,
					 res.getString("tree_problem"),
				 	JOptionPane.DEFAULT_OPTION,
				 	JOptionPane.WARNING_MESSAGE,
					 null,
				 	options,
				 	options[0] ); 
				   return;
			      }

			      if (p.connected == true)
			      {
				   MtcModemInterface mdm = p.modem;
				   WindowPattern wnd;
				   
				   boolean windowFound = false;
				   
				   for(int j=0; j<MainFrame.getWindowNb(); j++)
				   {
				       wnd = MainFrame.getWindow( j );
					if (wnd.getWindowType().equals("modem"))
					{
					     
					     MtcModemInterface currModem = 
						  ((ModemWindowInterface)wnd).getModem();
					     if (currModem == mdm)
					     {
						  if (wnd.isIcon() == true)
						  {					  
						       MainFrame.writeInLog(
							    "The "+ "window was iconified");
						       
						       try {
							    wnd.setIcon(false);
						       } catch(PropertyVetoException e) {
							    MainFrame.writeInLog(
								 "error in setIcon-False( '"+
								 wnd.getTitle()+"' : " + 
								 e.getMessage() );
						       }
						  }
						  MainFrame.setCurrentWindow( j );
					
						  windowFound = true;
						  break;
					     } 
					}
				   }
				   if (windowFound == false)
				   {
					String title = 
					     mdm.getType()+
					     MainFrame.data.modemWndTitleSeparator +
					     p.name;
					
					mdm.createModemWindow(frame, 
							       title,
							       false);
				   }
				   return;
                           }
                           
			      frame.openPortWindow(popupNode);
                          	
		 	}
			else
		 	    if (action.equals("new") == true)
		 	    {
		      		 // For "new" popupNode is a description; its configuration's type is passed to
		      		 // createNewFile after the panel is placed on the dialog desk.
		      		 MainFrame.writeInLog( "new '"+popupNode+"'");

		      		// get the modem type from the description
		      		String popupType = null;
		      		ConfigModem mdm = null;
		      		boolean found = false;
	
		             for(int i=0; i<MainFrame.data.modemArray.length; i++)
		             {
		                  mdm = MainFrame.data.modemArray[i];
					
		                  if (mdm.description.equals(popupNode))
		                  {
		                       popupType = mdm.type;
		                       found = true;
		                       break;
			            }	
	       	      	}
		      		if (found == false)
		      		{
					MainFrame.writeInLog(
		    	 		     "Modem type not found from description '"+popupNode+"'");
					return;
		                  }
		      
		      		FileNewPanel p = new FileNewPanel(frame, frame.dialogDesk);			
		                frame.dialogDesk.requestFocus();
		
				frame.dialogDesk.getContentPane().add(p);
				frame.dialogDesk.validate();  
					
		      		p.createNewFile(popupType);
		      		return;
		 	    }
		 	    else
				 if (action.equals("open") == true)
		 		 {
		      		MainFrame.writeInLog( "open '"+popupNode+"'");
					
					String defaultDir = MainFrame.data.appliDirectory +
					MainFrame.data.appliDataPath;
					
					// "open" joins the data directory and the file name held in popupNode.
					File chosenFile = new File( defaultDir + popupNode);
					frame.openFile(chosenFile);
		 		 }
		 		 else
		 	    if (action.equals("saveas") == true)
		 		 {
		      		MainFrame.writeInLog(
		           			"saveas '"+popupNode+"'");
		      		saveAs();
		 		 }
		 		 else
		 	    if (action.equals("print") == true)
		 	    {
		      		// "print" is only logged.
		      		MainFrame.writeInLog("print '"+popupNode+"'");
		 	    }
		 		 else {
		 	    // Unknown commands are logged together with the node they came from.
		 	    MainFrame.writeInLog( "Action '"+action+
                                       "' not recognized with '"+popupNode+"'");
		 		 }
    }

    /** interface for the  DragSourceListener  */
    public void dragDropEnd(DragSourceDropEvent ev)
    {
    }

    public  void    dragEnter(DragSourceDragEvent ev)
    {
    }

    public  void    dragExit(DragSourceEvent ev)
    {
    }

    public  void    dragOver(DragSourceDragEvent ev)
	 {}

    public  void    dropActionChanged(DragSourceDragEvent ev) {}

    /* 
     * When the Drag gesture has been initiated,
     * this method sets the proper cursor then
     * begins the Drag operation 
     */

    public void dragGestureRecognized(DragGestureEvent ev)
    {
	// Get a column path from the selection

	TreePath path = this.getSelectionPath();
	// The drag uses the current selection rather than the point under the gesture; with nothing
	// selected no drag starts.
	if (path == null) return;

	MouseEvent m_ev = (MouseEvent) ev.getTriggerEvent();

	// A gesture that is also a popup trigger is left to the popup menus.
	if (m_ev.isPopupTrigger() == true)
	{
	     return;
	}

	if (ev.getDragAction() == DnDConstants.ACTION_COPY)
	    {
	    }

	DefaultMutableTreeNode selected = 
	     (DefaultMutableTreeNode)path.getLastPathComponent();
	
	if (selected == null) return;

	// Cursor is a  feature class
	Cursor cursor = DragSource.DefaultCopyDrop;

	String beginSrcPathExpected=  "["+ MainFrame.data.treeWndHeadName + ", " +
	     MainFrame.data.treeWndModemName + ", ";

	// Only paths under the files group qualify, that is those starting with "[Top, Files, ".
	if (path.toString().length() < beginSrcPathExpected.length()) {
	    return;
	}
	    
	String beginPath = path.toString().
		substring(0,
		     beginSrcPathExpected.length());

	if (beginPath.equals(beginSrcPathExpected))
	{
	     // modem 
	     String endPath = path.toString().
		  substring(beginSrcPathExpected.length());

	     // A separator in the remainder marks a file node, as in "D, a.mc]"; a description alone,
	     // "D]", has none and cannot be dragged.
	     int pos = endPath.indexOf(", ");
	     if (pos != -1)
	     {
		  // current node is a file
		  TreeNode node = (TreeNode) selected.getUserObject();

		  // The node's TreeNode user object is passed as the Transferable; afterwards
		  // dragSourceFileName gets "a.mc", the text after the separator without the final "]".
		  dragSource.startDrag(ev,
				       cursor, 
				       node,
				       this);

		  // set the name of the file as the future drop information;
		  dragSourceFileName = endPath.substring(pos+", ". length(), 
						   endPath.length() - 1); 
	     }
	}
    }
    /*
     * Methods for  DropTargetListener interface
     */

    public void dragEnter(DropTargetDragEvent ev) {
	Point p = ev.getLocation();
	TreePath path = this.getPathForLocation(p.x, p.y);

	// Any drag entering the tree is accepted as a copy; dragOver then chooses the cursor.
	ev.acceptDrag(DnDConstants.ACTION_COPY);
    }
    
    public void	dragExit(DropTargetEvent ev) 
    {
    }

    public void	dragOver(DropTargetDragEvent ev)
    {
	// Without a drag context from dragSource there is no cursor to change.
	if (dragSource.dragCtx == null)
	     return;

	Point p = ev.getLocation();
	TreePath path = this.getPathForLocation(p.x, p.y);

	// if not over a node, hide the drop Icon.
        if (path == null)
	{
	     dragSource.dragCtx.setCursor(DragSource.DefaultCopyNoDrop);
	     return;
	}

	// Only a port's child can take a drop: for "[Top, Ports, COM1, T]" the rest "COM1, T]" splits
	// into port "COM1" and label "T".
	String beginDestPathExpected = "["+ MainFrame.data.treeWndHeadName + ", " +
	     MainFrame.data.treeWndPortName + ", ";
	     
	if (path.toString().length() < beginDestPathExpected.length()) {
	     dragSource.dragCtx.setCursor(DragSource.DefaultCopyNoDrop);
	     return;
	}

	String beginPath = path.toString().
	     substring(0,
		       beginDestPathExpected.length());

	if (beginPath.equals(beginDestPathExpected))
	{
	     // port 
	     String endPath = path.toString().
		       substring(beginDestPathExpected.length());
	  
	     int pos = endPath.indexOf(", ");
	     if (pos != -1)
	     {
		  // check that a modem configuration exists for the
		  // modem type of the port
		  String portName = endPath.substring(0, pos);
		  MtcPort port = MainFrame.FindPortInList(portName);
		  
		  String modemType = endPath.substring(pos+", ".length(), endPath.length() - 1);

		  ConfigModem cfgModem = null;
		  // The label must equal some configuration's type, as the modem node added by createNodes
		  // does; otherwise the no-drop cursor is shown.
		  for(int i=0; i<MainFrame.data.modemArray.length; i++)
		  {
		       if (modemType.equals(MainFrame.data.modemArray[i].type))
		       {
			    cfgModem = MainFrame.data.modemArray[i];
			    break;
		       }
		  }

		  // must find a cfgModem for that modem
		  if (cfgModem != null)
		  {
		       dragSource.dragCtx.setCursor(DragSource.DefaultCopyDrop);
		       return;
		  }
	     }
	}

	dragSource.dragCtx.setCursor(DragSource.DefaultCopyNoDrop);
    }

    public void dropActionChanged(DropTargetDragEvent ev) {
	Point p = ev.getLocation();
	TreePath path = this.getPathForLocation(p.x, p.y);
    }

    public void drop(DropTargetDropEvent ev) {
	Transferable tr = ev.getTransferable();
	Point p = ev.getLocation();
	TreePath path = this.getPathForLocation(p.x, p.y);

	// Drops without the TreeNode flavor are rejected.
	if (tr.isDataFlavorSupported(TreeNode.DEFAULT_MUTABLE_TREENODE_FLAVOR)) {
	     
	}
	else {
	     ev.rejectDrop();
	     return;
	}

         if (path == null)
	{
	     ev.rejectDrop();
	     return;
	}

	String beginDestPathExpected = 
	     "["+ MainFrame.data.treeWndHeadName + ", " +
	     MainFrame.data.treeWndPortName + ", ";
	    
	if (path.toString().length() < beginDestPathExpected.length()) {
	     ev.rejectDrop();
	     return;
	}

	String beginPath = path.toString().
	     substring(0,
		       beginDestPathExpected.length());

	// The same path test as dragOver picks port and modem type; only when a configuration matches
	// is the drop accepted and assignFile run with the dragged file from the data directory.
	if (beginPath.equals(beginDestPathExpected))
	{
	     // port 
	     String endPath = path.toString().
		       substring(beginDestPathExpected.length());
	  
	     int pos = endPath.indexOf(", ");
	     if (pos != -1)
	     {
		  // get the destination port
		  String portName = endPath.substring(0, pos);
		  MtcPort port = MainFrame.FindPortInList(portName);

		  // find the modem configuration for the modem type of the port
		  String modemType = endPath.substring(pos+", ".length(), endPath.length() - 1);
		  ConfigModem cfgModem = null;
		  for(int i=0; i<MainFrame.data.modemArray.length; i++)
		  {
		       if (modemType.equals(MainFrame.data.modemArray[i].type))
		       {
			    cfgModem = MainFrame.data.modemArray[i];
			    break;
		       }
		  }

		  if (cfgModem != null)
		  {
		       ev.acceptDrop(DnDConstants.ACTION_COPY);
		       
		       // request the modem to assign the file

		       File dragSourceFile = new File(
				MainFrame.data.appliDirectory +
				MainFrame.data.appliDataPath +
				dragSourceFileName);

		       assignFile(port, cfgModem, dragSourceFile);	     

		       // dropComplete(true) follows assignFile, which may have shown dialogs; the result
		       // of the assignment does not change it.
		       ev.getDropTargetContext().dropComplete(true);
		       return;
		  }
	     } 
	}

	// Every other drop place is rejected.
	ev.rejectDrop();
    }
}
