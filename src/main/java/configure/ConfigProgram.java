/*
 * Holds settings for file types and micros as public arrays, each null until a caller assigns it.
 */
package configure;

public class ConfigProgram
{
    private static String nullString = "";

    /**
     * These arrays are separate objects and nothing here ties their lengths together, so code that
     * reads them by one shared index must give them matching sizes.
     */
    public String[] fileType = null;
    public String[] flashExtension = null;
    public String[] eepromExtension = null;
    public boolean[] cryptedFile = null;

    public String[] microName = null;
    public int[] microMemorySize = null;
    public int[] microBufferSize = null;
    public int[] microTimeOut = null;
    public String[] microAnswer = null;
    public String[] microToHayes = null;
    public String[] microAskVersion = null;
    public String[] microAskProgramMode = null;
    public String[] microAskTypeMicro = null;
    public String[] microAskClearFlash = null;

    public String[] microSendBufferFlash = null;
    public String[] microSendBufferEeprom = null;
    public String[] microAskProtect = null;
    public String[] microAskEndProgramMode = null;
    public String[] microToOperatingMode = null;
}
