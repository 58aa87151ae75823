/*
 * Package-private record of one serial port's name and line settings, all kept as text and
 * starting as empty strings.
 */
package configure;

class PortConfig
{
    public String name = "";
    public String bit_rate = "";
    public String data_bits = "";
    public String stop_bits = "";
    public String parity = "";
    public String flowControl = "";

    public PortConfig()
    {
    }
}
