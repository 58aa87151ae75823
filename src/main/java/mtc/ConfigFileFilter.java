package mtc;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Lists the files of one modem type: "cfg.MC2" is accepted for the extension "mc2".
 */
public class ConfigFileFilter implements FilenameFilter
{
    private String extension;

    public ConfigFileFilter(String ext)
    {
        extension = ext;
    }

    public boolean accept(File dir, String name)
    {
        int i = name.lastIndexOf('.');
        return i > 0 && i < name.length() - 1 && name.substring(i + 1).toLowerCase().equals(extension);
    }
}
