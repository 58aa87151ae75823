package dialog;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter on a list of extensions, shown under a description.
 */
public class DataFileFilter extends FileFilter
{
    private String description;
    private String[] extensions;

    /**
     * @param descr the description shown in the chooser, returned unchanged by getDescription
     * @param ext   the extensions without '.', the first one is the default; the array is copied,
     *              as BrowsePanel reuses it for every filter
     */
    public DataFileFilter(String descr, String[] ext)
    {
        description = descr;
        extensions = ext.clone();
    }

    /**
     * Accepts the directories and the files whose extension is one of the list, whatever its case.
     */
    public boolean accept(File f)
    {
        if (f.isDirectory())
            return true;
        String name = f.getName();
        int i = name.lastIndexOf('.');
        if (i <= 0 || i >= name.length() - 1)
            return false;
        String ext = name.substring(i + 1);
        for (int j = 0; j < extensions.length; j++)
        {
            if (ext.equalsIgnoreCase(extensions[j]))
                return true;
        }
        return false;
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * @return the first extension, added to a file name given without one
     */
    public String getDefaultExtension()
    {
        return extensions[0];
    }
}
