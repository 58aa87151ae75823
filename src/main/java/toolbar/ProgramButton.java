package toolbar;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import mtc.MainFrame;

import window.WindowPattern;

/**
 * This class implements the Programm button.
 * By default, the Programm button is disabled.
 */
public class ProgramButton extends JButton implements ToolbarButtonInterface
{

    /**
     * Stores a reference to the instance of the toolbar manager. 
     */
    private ToolBarManager  manager;
    /** 
     * Parameter of the button, reset on initialization.
     */
    private String param;


    /**
     * Constructor of the button.
     * Init the manager, then inherites the picture.
     * @param mngr a reference to the tool bar's manager.
     * @param img the picture to display.
     */
    public ProgramButton(ToolBarManager mngr, ImageIcon img)
    {
        // init sizes the button from this icon, so it must not be null.
        super(img);

        manager = mngr;
    }


    // Initialization
    /**
     * inits the buton, adds it to the toolbar 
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
        // The button stays disabled until a tree node or window update enables it.
        setEnabled(false);
        setSize(getIcon().getIconWidth(), getIcon().getIconHeight());
        Dimension dim = new Dimension(getIcon().getIconWidth(), getIcon().getIconHeight());
        setPreferredSize(dim);
        setMaximumSize(dim);
        setMinimumSize(dim);
        manager.toolBar.add(this);
    }

    // Enable Button
    /**
     * Updates the state of the button.
     * @param treeNodeKey    String description of the pressed tree node.
     * @param type           Name of the current modem.
     */
    public void updateState(String treeNodeKey, String type)
    {
        // Any tree node selection enables the button, and both arguments are ignored.
        setEnabled(true);
    }

    /**
     * Updates the state of the button.
     * @param wnd The selected window
     */
    public void updateState(WindowPattern wnd)
    {
        // wnd must not be null here because getTitle is called without a check.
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
                // The length is checked first so that a short title cannot make substring throw.
                // Together the checks test for the switch title prefix.
                setEnabled(false);
              }
              else
              {
                // Every title not excluded above enables programming.
                setEnabled(true);
              }
    }
    

    /**
     * A method to perform.
     * Starts the flash programming.
     */
    public void doAction()
    {
        // The frame runs the flash programming itself.
        manager.frame.progFlash_actionPerformed();
    }

    /**
     * Disables the button if the given name is the program button's name.
     * @param name The name to check with.
     */
    public void disableButton(String name)
    {
        // Only the exact name "- programming -" has an effect.
        if( name.equals("- programming -") )
        {
            setEnabled(false);
        }
    }

    /**
     * Enables the button if the given name is the program button's name.
     * @param name The name to check with.
     */
    public void enableButton(String name)
    {
        if( name.equals("- programming -") )
        {
            setEnabled(true);
        }
    }

}
