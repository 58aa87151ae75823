package window;

import configure.ConfigData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyVetoException;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JInternalFrame;
import javax.swing.JOptionPane;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import mtc.MainFrame;
import mtc.PanelWithParent;

// Base class of the application windows, inherits from JInternalFrame.
// The listener InternalFrameListener has the main responsability to handle
// the events on the window.
public class WindowPattern extends JInternalFrame  
                           implements InternalFrameListener, MouseListener
{
  private String iconFile;
  public  MainFrame frame;
  protected JDesktopPane desktop;
  private String type; // window type
  public  boolean shallBePutInTree;
  /**
   * The bundle is resolved once per instance, so MainFrame.data must be set before any window is
   * built.
   */
  private ResourceBundle res = ResourceBundle.getBundle( "window."+MainFrame.data.bundleName);
  
  public WindowPattern( MainFrame frm, JDesktopPane parent, String inTitle, String icnFile, boolean resizable, boolean closable,
                   String wndType )
  {
    // Every window can always be iconified and maximized; only resizing and closing are chosen by
    // the caller.
    super( inTitle, resizable, closable, true, true );
    iconFile = icnFile;
    frame = frm;
    desktop = parent;
    type = wndType;
    shallBePutInTree = false; // default value unless overrided in child
    // set the listeners
    addInternalFrameListener( this );
    addMouseListener( this );
  }
  
  public boolean init( int left, int top, int height, int width, Color background)
  { 
    boolean flag;
    
    try
    {
      // Any exception during setup is logged and turned into false, since jbInit itself only ever
      // returns true.
      flag = jbInit( left, top, height, width, background);
    }  
    catch(Exception e)
    { 
      MainFrame.writeInLog( "error in WindowPattern::jbInit" );   
      MainFrame.writeInLog( e.getMessage() );
      MainFrame.writeInLog( e.getLocalizedMessage() );
      flag = false;
    }
    return( flag );
  } // end of init

  private boolean jbInit( int left, int top, int height, int width, Color background )  throws Exception 
  {
    ConfigData cfg = MainFrame.data; // shortcut
    String iconLoc = cfg.appliDirectory+cfg.appliImagePath+iconFile;
    ImageIcon icn = new ImageIcon( iconLoc );
    setFrameIcon( icn );
    getContentPane().setBackground( background );
    // init takes height before width, while setBounds wants width before height, hence the swapped
    // order here.
    setBounds( left, top, width, height );
    setVisible( true ); // the windows are invisible (hidden) by default
    return( true );
  }
  
  public  String  getWindowType()
  {
    return( type );
  }

  public void clearPanel( PanelWithParent panel )
  {
    try
    {
      panel.setVisible(false);
      remove(panel);
      revalidate();
    }
    catch ( Exception msg)
    {
      MainFrame.writeInLog( "WindowPattern.clearPanel failed" );
    }
  } 
  
  public void saveWindow()
  {
    MainFrame.writeInLog( "WindowPattern::saveWindow() shall not be called, see child classes");
    String msg = res.getString("This_window_can_not");
    // One button, taken from the first configured valid answer, which is also the default; the
    // answer is ignored.
    String validChoices[] = { MainFrame.data.dialogWndAnswerValid[0] };
    String answer = validChoices[0];
    JOptionPane.showOptionDialog( this, msg, res.getString("WINDOW_SAVING"),
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.INFORMATION_MESSAGE,  
                                  null, validChoices, answer );
  }
  
  /**
   * This base version saves nothing yet always reports success.
   */
  public boolean saveWindow( String fileName )
  {
    MainFrame.writeInLog( "WindowPattern::saveWindow( fileName ) shall not be called, see child classes");
    return( true );
  }

  public void printWindow()
  {
    String msg = res.getString("This_window_can_not1");
    String validChoices[] = { MainFrame.data.dialogWndAnswerValid[0] };
    String answer = validChoices[0];
    JOptionPane.showOptionDialog( this, msg, res.getString("PRINT"),
                                  JOptionPane.DEFAULT_OPTION,
                                  JOptionPane.INFORMATION_MESSAGE,  
                                  null, validChoices, answer );
  }

  // usefull when a window is created since the cursor is the one of 
  // its parent infrastructre, eg the desktop 
  public void setAppliCursor()
  {
    Cursor theCursor = MainFrame.getAppliCursor();
    Component comps[] = getComponents();
    // Only the direct children get the cursor; deeper components inherit it unless they set their
    // own.
    for (int i = 0; i < comps.length; i++) 
      comps[i].setCursor(theCursor);
  }

  // ------------------------------
  // implementation of InternalFrameListener
  // ------------------------------

  // generated when a window is selected by clicking on its header
  public void internalFrameActivated( InternalFrameEvent e )
  {
    MainFrame.writeInLog( "WindowPattern::internalFrameActivated '"+title+"' activated");
    // While the dialog window is visible, activating any other window forces the selection back to
    // it, and neither the current window nor the toolbar changes.
    if ( !title.equals( MainFrame.data.dialogWndTitle ) &&
          frame.dialogDesk.isVisible() ) 
    {  
       JOptionPane.showMessageDialog( this, 
                         "the dialog wnd shall be closed before any window is activated", 
                         "internalFrameActivated",
                         JOptionPane.PLAIN_MESSAGE);
      try { frame.dialogDesk.setSelected( true ); }
      catch ( PropertyVetoException msg )
      { MainFrame.writeInLog( "error in selecting dialogDesk" ); }
    }
    else
    {
      // The current window is found by title, so with duplicate titles the first match wins; with
      // no match the current window stays as it was.
      for ( int i=0; i<MainFrame.getWindowNb(); i++ )
      {
        if ( MainFrame.getWindow(i).title.equals( title ) )
        {
          MainFrame.setCurrentWindow(i);
          break;
        }
      }
      MainFrame.toolBarMngr.update( this );
    }
  }

  // generated when a window is closed (by clicking on the top right corner of the window)
  public void internalFrameClosed( InternalFrameEvent e )
  {
    MainFrame.writeInLog( "WindowPattern::internalFrameClosed for '"+title+"'");
    // The window leaves the main frame's list only once fully closed; the closing event does
    // nothing.
    frame.removeWindow( this );
  }

  // generated when a window is about to be closed
  public void internalFrameClosing( InternalFrameEvent e )
  {
  }

  // generated when a window loses the focus
  public void internalFrameDeactivated( InternalFrameEvent e )
  {
  }

  public void internalFrameDeiconified( InternalFrameEvent e )
  {
  }

  public void internalFrameIconified( InternalFrameEvent e )
  {
  }

  public void internalFrameOpened( InternalFrameEvent e )
  {
    MainFrame.writeInLog( "WindowPattern::internalFrameOpened for '"+title+"'");
  }

  // ------------------------------
  // implementation of MouseListener
  // ------------------------------
  public void mouseClicked( MouseEvent e )
  {}

  public void mousePressed( MouseEvent e )
  {}

  public void mouseReleased( MouseEvent e )
  {}

  // called when the cursor moves from the desktop to a new window
  public void mouseEntered( MouseEvent e )
  {
    setAppliCursor();
  }

  public void mouseExited( MouseEvent e )
  {}

} // end of WindowPattern
