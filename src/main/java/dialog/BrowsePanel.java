package dialog;

import configure.ConfigData;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import mtc.MainFrame;
import mtc.PanelWithParent;

/**
 * 
 * This class opens a dialog of type JFileChooser to pick a file.
 */

public class BrowsePanel extends JPanel
{
    private ResourceBundle res;

    /**
     * Only "OPEN" and "SAVE" are recognised; getFile logs any other value and returns null.
     */
    private String useMode;
    private PanelWithParent parentPanel;
    private String title;

    /**
     * Constructor for the BrowsePanel object
     *
     * @param lbl       Title of the file chooser dialog
     * @param mode      "OPEN" or "SAVE"
     */
    public BrowsePanel(PanelWithParent parent, String lbl, String mode)
    {
        parentPanel = parent;
        title = lbl;
        this.useMode = mode;
        res = ResourceBundle.getBundle("dialog." + MainFrame.data.bundleName);

    }

    /**
     * Launch the initialization panel
     *
     * @return true if success
     */
    public boolean init()
    {
        boolean resu = false;
        try
        {
            resu = jbInit();
        }
        catch (Exception e)
        {
            MainFrame.writeInLog("error in BrowsePanel.jbInit");
            resu = false;
        }
        return resu;
    }

    /**
     * Sets the panel bounds from the configuration
     */
    private boolean jbInit() throws Exception
    {
        this.revalidate();
        this.setBounds(MainFrame.data.browseWndX, MainFrame.data.browseWndY, MainFrame.data.browseWndWidth, MainFrame.data.browseWndHeight);

        return true;
    }


    /**
     * Get the extension of a file.
     *
     * @param fileName the full name of file (dir + name + extension)
     * @return the extension without '.' as "hex" for a file named toto.hex
     */
    private String getExtension(String fileName)
    {
        String ext = null;
        int i = fileName.lastIndexOf('.');

        // Returns null when there is no dot or the dot is first or last, as in ".hex" or "toto.";
        // "Toto.HEX" gives "hex".
        if (i > 0 && i < fileName.length() - 1)
        {
            ext = fileName.substring(i + 1).toLowerCase();
        }
        return ext;
    }


    /**
     * Create a dialog browsewindow to get file from a directory and extension.
     *
     * @param rootDir       the directory
     * @param titleTab      array of title caracterizing each extension
     * @param extentTab     array of extension
     * @param defaultChoice the extension pos (in titleTab and inextentTab) which will be used by default
     * @return reference on file
     */
    public File getFile(String rootDir, String[] titleTab, String[] extentTab, int defaultChoice)
    {
        File file;
        // Filters pair titleTab[i] with extentTab[i], so mismatched arrays return null without
        // showing a dialog.
        if (titleTab.length != extentTab.length)
        {
            MainFrame.writeInLog("The two arrays do not have the same size");
            return null;
        }

        JFileChooser fileChooser = new JFileChooser(rootDir)
        {
            @Override
            protected JDialog createDialog(Component parent) throws HeadlessException
            {
                JDialog dialog = super.createDialog(parent);
                dialog.setLocation(MainFrame.data.browseWndX, MainFrame.data.browseWndY);
                return dialog;
            }
        };

        // With the accept-all filter off, every selectable filter is a DataFileFilter, which the
        // cast after approval relies on.
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setDialogTitle(this.title);

        String[] extTab = new String[1];
        ConfigData cfg = MainFrame.data;
        // Add all choosableFilter
        for (int i = 0; i < titleTab.length; i++)
        {
            if (i != defaultChoice)
            {
                extTab[0] = extentTab[i];
                fileChooser.addChoosableFileFilter(new DataFileFilter(titleTab[i], extTab));
            }
        }

        // add the filter for all extensions, then the default one last
        if (defaultChoice < extentTab.length)
        {
            fileChooser.addChoosableFileFilter(new DataFileFilter(cfg.browseWndAllLabel, extentTab));
            extTab[0] = extentTab[defaultChoice];
            fileChooser.addChoosableFileFilter(new DataFileFilter(titleTab[defaultChoice], extTab));
        }
        else
        {
            fileChooser.addChoosableFileFilter(new DataFileFilter(cfg.browseWndAllLabel, extentTab));
        }
        // the last filter added is the current one (addChoosableFileFilter no longer selects it)
        fileChooser.setFileFilter(fileChooser.getChoosableFileFilters()[titleTab.length]);
        Dimension dim = new Dimension(cfg.browseWndWidth, cfg.browseWndHeight);
        fileChooser.setPreferredSize(dim);

        int status;
        if (this.useMode.equals("OPEN"))
            status = fileChooser.showOpenDialog(this);
        else if (this.useMode.equals("SAVE"))
            status = fileChooser.showSaveDialog(this);
        else
        {
            MainFrame.writeInLog("useMode '" + useMode + "'for BrowsePanel not recognized");
            return null;
        }

        if (status == JFileChooser.APPROVE_OPTION)
        {
            file = fileChooser.getSelectedFile();
            // This cast holds only because every filter added above is a DataFileFilter.
            DataFileFilter filter = (DataFileFilter) fileChooser.getFileFilter();
            String ext = this.getExtension(file.getName());

            //adds default extension if no extension precised
            if (ext == null)
            {
                // e.g. "data" becomes "data.hex" when the filter's default extension is "hex"; a
                // name ending in a dot, such as "toto.", becomes "toto..hex".
                file = new File(file.getPath() + "." + filter.getDefaultExtension());
            }

            // check that the extension corresponds to the filter
            if (filter.accept(file))
            {
                // The file need not exist, notably in SAVE mode; the caller must check.
                return file;
            }
            else
            {
                String errorMessage = null;
                // case where the filter accepting all extensions was selected
                if (filter.getDescription().equals(cfg.browseWndAllLabel))
                {
                    errorMessage = res.getString("The_file_") + file.getName() + res.getString("_does_not_have_a");
                }
                else
                {
                    errorMessage = res.getString("The_file_does_not") + filter.getDescription() + res.getString("expected");
                }
                String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(this,
                        errorMessage,
                        res.getString("BROWSER"),
                        JOptionPane.DEFAULT_OPTION,
                        JOptionPane.ERROR_MESSAGE,
                        null, options, options[0]);
                // Every outcome other than an accepted file returns null, so callers cannot tell a
                // cancel from a rejected extension.
                return null;
            }
        }
        else if (status == JFileChooser.CANCEL_OPTION)
        {
            return null;
        }
        else if (status == JFileChooser.ERROR_OPTION)
        {
            return null;
        }
        else
        {
            MainFrame.writeInLog("status returned from Browse panel not recognized");
            return null;

        }
    }
}
