/*
 * Holds one tool's icon, tooltip and use texts, each starting empty.
 */
package configure;

public class ConfigTool
{
    static final String nullString = "";

    public String icon = nullString;
    public String tooltip = nullString;
    public String use = nullString;

}
