/*
 * Plain data holder for one port's display settings: the text fields start as the empty string,
 * the position and size integers start at zero, and the panel reference starts as null.
 */
package configure;

public class ConfigPort
{
    static final String nullString = "";

    public String type = nullString;
    public String fileExtension = nullString;
    public String defaultFile = nullString;
    public String icon = nullString;
    public String backgroundColor = nullString;
    public String foregroundColor = nullString;

    public int coord_X;
    public int coord_Y;
    public int height;
    public int width;
    public ConfigPanel panel = null;

}
