/*
 * Pairs a text value, which starts empty, with a key that stays null until setKey is called; the
 * accessors only store and return them.
 */
package configure;

public class StringWithKey
{
    private String value = "";
    private String key = null;

    public void setValue(String s)
    {
        this.value = s;
    }

    public String getValue()
    {
        return this.value;
    }

    public void setKey(String k)
    {
        this.key = k;
    }

    public String getKey()
    {
        return this.key;
    }

}
