/*
 * Keeps the level, language and bundle texts plus a table of per-port settings. Setters write by
 * slot index and create the PortConfig in that slot on first use, while getters look a port up by
 * name and return an empty string when it is not found. The name lookup stops at the first empty
 * slot, so ports must be filled from slot 0 without gaps to be found. resizePortArray then trims
 * the table so it ends at the last filled slot.
 */
package configure;

public class PreviousConfig
{
    public String level = "";
    public String language = "";
    public String bundle = "";
    private PortConfig[] portArray = null;

    public PreviousConfig()
    {
        // Fixed capacity of 100 slots; a setter called with a negative index or one of 100 or more
        // throws ArrayIndexOutOfBoundsException.
        portArray = new PortConfig[100];
    }

    /**
     * Returns the index of the first slot whose name equals portName, or -1 if no such slot comes
     * before the first null slot; with slots [A, B, null, C], B is found at 1 but C is never
     * found.
     */
    private int findPortPos(String portName)
    {
        int ret = -1;

        if (portArray != null)
        {
            for (int i = 0; i < portArray.length; i++)
            {
                if (portArray[i] == null)
                    return ret;
                if (portArray[i].name.equals(portName))
                {
                    return i;

                }
            }
        }

        return ret;
    }

    /**
     * Each setter creates the slot's PortConfig when it is missing, so a port's fields can be set
     * in any order, and fields not yet set keep their empty defaults.
     */
    public void setPortName(int i, String val)
    {
        if (portArray[i] == null)
            portArray[i] = new PortConfig();
        portArray[i].name = val;
    }

    public void setPortBitRate(int i, String val)
    {
        if (portArray[i] == null)
            portArray[i] = new PortConfig();
        portArray[i].bit_rate = val;
    }

    /**
     * Returns "" both for an unknown port and for a field never set, so callers cannot tell the
     * two cases apart.
     */
    public String getBitRate(String portName)
    {
        int pos = findPortPos(portName);
        if (pos == -1)
            return "";
        else
            return portArray[pos].bit_rate;
    }

    public void setPortDataBit(int i, String val)
    {
        if (portArray[i] == null)
            portArray[i] = new PortConfig();
        portArray[i].data_bits = val;
    }

    public String getDataBit(String portName)
    {
        int pos = findPortPos(portName);
        if (pos == -1)
            return "";
        else
            return portArray[pos].data_bits;
    }

    public void setPortStopBit(int i, String val)
    {
        if (portArray[i] == null)
            portArray[i] = new PortConfig();
        portArray[i].stop_bits = val;
    }

    public String getStopBit(String portName)
    {
        int pos = findPortPos(portName);
        if (pos == -1)
            return "";
        else
            return portArray[pos].stop_bits;
    }

    public void setPortParity(int i, String val)
    {
        if (portArray[i] == null)
            portArray[i] = new PortConfig();
        portArray[i].parity = val;
    }

    public String getParity(String portName)
    {
        int pos = findPortPos(portName);
        if (pos == -1)
            return "";
        else
            return portArray[pos].parity;
    }

    public void setPortFlowControl(int i, String val)
    {
        if (portArray[i] == null)
            portArray[i] = new PortConfig();
        portArray[i].flowControl = val;
    }

    public String getFlowControl(String portName)
    {
        int pos = findPortPos(portName);
        if (pos == -1)
            return "";
        else
            return portArray[pos].flowControl;
    }

    public void resizePortArray()
    {
        int i = 0;
        // Scans back from the end for the last non-null slot; i ends as that slot's index plus
        // one, or 0 when every slot is empty. With slots 0 to 2 filled out of 100, i becomes 3.
        // Null slots that lie before a later filled slot are kept.
        for (i = portArray.length; i > 0; i--)
        {
            if (portArray[i - 1] != null)
                break;
        }

        PortConfig[] tmp = new PortConfig[i];

        for (int j = 0; j < i; j++)
        {
            tmp[j] = portArray[j];
        }
        // From here on the capacity is i, so a setter called with an index of i or more throws.
        portArray = tmp;
    }

}
