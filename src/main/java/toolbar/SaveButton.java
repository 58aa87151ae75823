package toolbar;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import mtc.MainFrame;

import window.WindowPattern;

/**
 * This class implements the saving button.
 */
public class SaveButton extends JButton implements ToolbarButtonInterface
{
    /**
     * The bundle name is read from MainFrame.data when the button is created, so that data must be
     * ready before any SaveButton exists.
     */
    private ResourceBundle res = ResourceBundle.getBundle("toolbar."
                                                     + MainFrame.data.bundleName);
    /**
     * Stores a reference to the instance of the toolbar manager. 
     */
    private ToolBarManager  manager;
    /**
     * Stores a reference to a window that is saveable.
     */
    private WindowPattern param;


    /**
     * Constructor of the button.
     * Init the manager and param, then inherites the picture.
     * @param mngr a reference to the tool bar's manager.
     * @param img the picture to display.
     */
    public SaveButton(ToolBarManager mngr, ImageIcon img)
    {
        // init sizes the button from this icon, so it must not be null.
        super(img);

        manager = mngr;
        param   = null;
    }


    // Initialization
    /**
     * init the buton, add it to the toolbar 
     * @param act                 button's action command
     * @param tooltip             button's tooltip
     * @param l                   a reference to the listener
     */
    /*@
    ensures manager.toolBar.getComponentCount() == \old(manager.toolBar.getComponentCount())+1;
    ensures param == null && !isEnabled();
    ensures getActionCommand().equals(act);
    ensures getToolTipText().equals(tooltip);
    @*/
    public void init(String act, String tooltip, ActionListener l)
    {
        setActionCommand(act);
        setToolTipText(tooltip);
        addActionListener(l);
        param = null;
        setEnabled(false);
        setSize(getIcon().getIconWidth(), getIcon().getIconHeight());
        // All three sizes equal the icon size, so the toolbar layout cannot resize the button.
        Dimension dim = new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight());
        setPreferredSize(dim);
        setMaximumSize(dim);
        setMinimumSize(dim);
        // Call init once per button. Each call adds the listener again, and a click would then
        // save once per registration.
        manager.toolBar.add(this);
    }


    /**
     * Updates the state of the button,
     * and defines the window to save.
     * @param treeNodeKey the name of the pressed tree node
     * @param type path of the file
     */
    /*@
    requires treeNodeKey != null;
    requires type != null;
    assignable param;
    ensures param == null || param instanceof WindowPattern;
    ensures (!isEnabled() ==> param == null);  
    @*/
    public void updateState(String treeNodeKey, String type)
    {
        // if cfg file
        if( treeNodeKey.equals("cfg_file") )
        {   String windowName = MainFrame.data.modemWndTitleFile + type;
            // The title is the file window prefix followed by the file path, so only a window
            // opened under exactly that title is found.
            int pos = MainFrame.FindWindowInList( windowName );
            // A result of -1 means no such window is open. The enabled state and param change
            // together here.
            if( pos == -1 )
            {
                setEnabled(false);
                param = null;
            }
            else
            {
                setEnabled(true);
                param = MainFrame.getWindow(pos);
            }
        }
        else // any other node
        {
            // Only cfg file nodes are saveable from the tree. Terminal nodes, which PrintButton
            // can enable, disable this button.
            setEnabled(false);
            param = null;
        }
    }

    /**
     * Updates the state of the button,
     * and defines the window to save.
     * @param wnd Saveable window
     */
    public void updateState(WindowPattern wnd)
    {
        // A null window disables the button and leaves param unchanged. The exclusions below come
        // before the saveable prefixes, so they stay disabled even if their title also starts with
        // one of those prefixes.
        if( wnd == null )
        {
            setEnabled(false);
            return;
        }
        if( wnd.getTitle().equals(MainFrame.data.dialogWndTitle) ) // Dialog
        {
            setEnabled(false);
        }
        else
            if( wnd.getTitle().equals(MainFrame.data.programCryptWndTitle) ) // Cript Dialog
              {
                setEnabled(false);
              }
              else
                // Program/flash
                if( wnd.getTitle().equals(MainFrame.data.programFlashWndTitle) )
                {
                    setEnabled(false);
                }
                else
                    // Program/status
                    if( wnd.getTitle().equals(MainFrame.data.programStatusWndTitle) )
                    {
                        setEnabled(false);
                    }
                    else
                        // Program/switch
                        if( (wnd.getTitle().length() >= MainFrame.data.programSwitchWndTitle.length())
                            && ( wnd.getTitle().substring(0, MainFrame.data.programSwitchWndTitle.length()).equals(MainFrame.data.programSwitchWndTitle) ) )
                        {
                            // The length is checked before substring so that a shorter title
                            // cannot throw StringIndexOutOfBoundsException.
                            setEnabled(false);
                        }
                        else
                            // Modem file window
                            if( (wnd.getTitle().length() >= MainFrame.data.modemWndTitleFile.length())
                                && ( wnd.getTitle().substring(0, MainFrame.data.modemWndTitleFile.length()).equals(MainFrame.data.modemWndTitleFile) ) )
                            {
                                setEnabled(true);
                                param = wnd;
                            }
                            else
                                if( (wnd.getTitle().length() >= MainFrame.data.termCfgWndTitle.length())
                                    && ( wnd.getTitle().substring(0, MainFrame.data.termCfgWndTitle.length()).equals(MainFrame.data.termCfgWndTitle) ) )
                                {
                                    // Titles starting with termCfgWndTitle are saveable.
                                    // termWndTitle, which PrintButton accepts, is not tested here.
                                    setEnabled(true);
                                    param = wnd;
                                }
                                else
                                {
                                    setEnabled(false);
                                }
    }

    /**
     * The method is invoked when the button is pressed.
     * Saves a contained window that is saveable.
     */
    /*@
    assignable nothing; 
    @*/
    public void doAction()
    {
        // A press with no window is treated as fatal. The dialog blocks until it is dismissed, and
        // then the program exits with status 6, as PrintButton does.
        if( param == null ) // inconsistency
        {
            String msg = res.getString("Save_button_enabled") + res.getString("_EXIT");
            // The only button label comes from dialogWndAnswerValid[0], not from this bundle.
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };  // not translated
            JOptionPane.showOptionDialog( manager.frame,
                                          msg,
                                          res.getString("SAVE_TOOLBAR"),
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.ERROR_MESSAGE,
                                          null,
                                          options,
                                          options[0]);
            System.exit(6);
        }
        else
        {
            param.saveWindow();
        }
    }


    /**
     * Disables the button if the given name is the save button's name.
     * @param name The name to check with.
     */
    /*@
    assignable isEnabled();
    ensures  name.equals("- save -") ==> !isEnabled();
    @*/
    public void disableButton(String name)
    {
        // Only the exact name "- save -" has an effect. param is not set here, so a later press
        // still needs a window chosen by updateState.
        if( name.equals("- save -") )
        {
            setEnabled(false);
        }
    }

    /**
     * Enables the button if the given name is the save button's name.
     * @param name The name to check with.
     */
    /*@
    assignable  isEnabled();
    ensures  name.equals("- save -") ==> isEnabled();
    @*/
    public void enableButton(String name)
    {
        if( name.equals("- save -") )
        {
            setEnabled(true);
        }
    }
    
}
