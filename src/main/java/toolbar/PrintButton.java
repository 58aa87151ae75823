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
 * This class implements the printing button.
 */
public class PrintButton  extends JButton implements ToolbarButtonInterface
{
    /**
     * The bundle name is read from MainFrame.data when the button is created, so that data must be
     * filled in before any PrintButton exists. With a bundle name of "ResFra", the texts come from
     * toolbar.ResFra.
     */
    private ResourceBundle res = ResourceBundle.getBundle("toolbar."
                                                          + MainFrame.data.bundleName);
    /**
     * Stores a reference to the instance of the toolbar manager. 
     */
    private ToolBarManager  manager;
    /**
     * Stores a reference to a window that is printable.
     */
    private WindowPattern param;


    /**
     * Constructor of the button.
     * Init the manager and param, then inherites the picture.
     * @param mngr a reference to the tool bar's manager.
     * @param img the picture to display.
     */
    public PrintButton(ToolBarManager mngr, ImageIcon img)
    {
        // init sizes the button from this icon, so it must not be null.
        super(img);

        manager = mngr;
        param  = null;
    }


    // Initialization
    /**
     * init the buton, add it to the toolbar 
     * @param act                 button's action command
     * @param tooltip             button's tooltip
     * @param l                   a reference to the listener
     */
    public void init(String act, String tooltip, ActionListener l)
    {
        setActionCommand(act);
        setToolTipText(tooltip);
        addActionListener(l);
        param = null;
        setEnabled(false);
        setSize(getIcon().getIconWidth(), getIcon().getIconHeight());
        // Preferred, minimum and maximum sizes all equal the icon size, so the toolbar layout can
        // neither stretch nor shrink the button.
        Dimension dim = new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight());
        setPreferredSize(dim);
        setMaximumSize(dim);
        setMinimumSize(dim);
        // Call init once per button. Each call registers the listener again, and a click would
        // then run the action once per registration.
        manager.toolBar.add(this);
    }


    /**
     * Updates the state of the button,
     * and defines the window to print.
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
        {
            MainFrame.writeInLog("PrintButton with param 'cfg_file' because tree::filename");
            // The file window's title is this prefix followed by the file path, so the lookup only
            // finds a window opened under exactly that title.
            String windowName = MainFrame.data.modemWndTitleFile + type;
            int pos = MainFrame.FindWindowInList( windowName );
            // A result of -1 means no such window is open. Here the enabled state and param always
            // change together.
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
        else // if term file
        {
            String termTitle = MainFrame.data.termWndTitle + treeNodeKey;

            // The button is enabled only when type is the title built from the terminal prefix and
            // this node key. With prefix T and key K, only type T+K matches.
            if( termTitle.equals(type) ) // the selected tree node is the one of the terminal frame
            {
                int pos = MainFrame.FindWindowInList( termTitle );
                if( pos == -1 ) // if not found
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
            else // default case
            {
                setEnabled(false);
                param = null;
            }
        }
    }

    /**
     * Updates the state of the button,
     * and defines the window to print.
     * @param wnd Window that needs to be printed
     */
    public void updateState(WindowPattern wnd)
    {
        // A null window only disables the button and leaves param as it was. The program windows
        // are tested before the printable prefixes, so they stay disabled even if their title also
        // starts with one of those prefixes.
        if( wnd == null )
        {
            setEnabled(false);
        }
        else
          if( wnd.getTitle().equals(MainFrame.data.programCryptWndTitle) ) // cript prog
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
                        // The length is checked before substring so that a title shorter than the
                        // prefix cannot throw StringIndexOutOfBoundsException. Together the two
                        // checks test for the prefix.
                        setEnabled(false);
                    }
                    else if( (wnd.getTitle().length() >= MainFrame.data.modemWndTitleFile.length())
                             && ( wnd.getTitle().substring(0, MainFrame.data.modemWndTitleFile.length()).equals(MainFrame.data.modemWndTitleFile) ) )
                    {
                        setEnabled(true);
                        param = wnd;
                    }
                    else if( wnd.getTitle().indexOf(MainFrame.data.modemWndTitleSeparator) != -1 )
                    {
                        // Any title that contains the separator anywhere counts as printable.
                        param = wnd;
                        setEnabled(true);
                    }
                    else if( (wnd.getTitle().length() >= MainFrame.data.termWndTitle.length())
                             && ( wnd.getTitle().substring(0, MainFrame.data.termWndTitle.length()).equals(MainFrame.data.termWndTitle) ) )
                    {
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
     * Prints a contained window that is printable.
     */
    /*@
    assignable nothing;
    @*/
    public void doAction()
    {
        // A press with no window is treated as fatal. The dialog blocks until it is dismissed, and
        // then the program exits with status 6.
        if( param == null ) // inconsistency
        {
            String msg = res.getString("PrintButton_enabled") + res.getString("_EXIT");
            // The only button label comes from dialogWndAnswerValid[0], not from this bundle.
            String[] options = { MainFrame.data.dialogWndAnswerValid[0] };  // not translated
            JOptionPane.showOptionDialog( manager.frame,
                                          msg,
                                          res.getString("PRINT_TOOLBAR"),
                                          JOptionPane.DEFAULT_OPTION,
                                          JOptionPane.ERROR_MESSAGE,
                                          null,
                                          options,
                                          options[0]);
            System.exit(6);
            MainFrame.writeInLog("PrintButton::doAction does nothing");
        }
        else
        {
            param.printWindow();
        }
    }

    /**
     * Disables the button if the given name is the print button's name.
     * @param name The name to check with.
     */
    /*@
    assignable  isEnabled();
    ensures  name.equals("- print -") ==> !isEnabled();
    @*/
    public void disableButton(String name)
    {
        // Only the exact name "- print -" has an effect. param is not set here, so a later press
        // still needs a window chosen by updateState.
        if( name.equals("- print -") )
        {
            MainFrame.writeInLog("PrintButton::disableButton");
            setEnabled(false);
        }
    }

    /**
     * Enables the button if the given name is the print button's name.
     * @param name The name to check with.
     */
    /*@
    assignable  isEnabled();
    ensures  name.equals("- print -") ==> isEnabled();
    @*/
    public void enableButton(String name)
    {
        if( name.equals("- print -") )
        {
            MainFrame.writeInLog("PrintButton::enableButton");
            setEnabled(true);
        }
    }

}
