package modems;

import configure.ConfigAcquisition;
import configure.ConfigModem;
import configure.StringWithKey;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import ports.MtcPort;

/**
 * <p>
 * This class describes the <b>MCV5</b> modem and its methods and inherits of
 * MtcModem.
 * </p>
 *
 */
public class MCV5 extends MtcModem implements MtcModemInterface {

    private ResourceBundle res;

    /**
     * type of modem
     *
     */
    public StringWithKey type = new StringWithKey();

    /***********************************************
     * Serial port configuration (also used by the MTC Port)
     * ************************************/

    /**
     * modem bit rate. (configuration read from config file)
     */
    public StringWithKey bitRateDefault = new StringWithKey();

    /**
     * bit rate values the MCV5 can manage.
     */
    public String[] bitRateRealValues;

    /**
     * modem data bits number. (configuration read from config file)
     */
    public StringWithKey dataBitsDefault = new StringWithKey();

    /**
     * data bit values the MCV5 can manage.
     */
    public String[] dataBitsRealValues;

    /**
     * modem stop bits number. (configuration read from config file)
     */
    public StringWithKey stopBitsDefault = new StringWithKey();

    /**
     * stop bit values the MCV5 can manage.
     */
    public String[] stopBitsRealValues;

    /**
     * modem parity. (configuration read from config file)
     */
    public StringWithKey parityDefault = new StringWithKey();

    /**
     * parity values the MCV5 can manage.
     */
    public String[] parityRealValues;

    /**
     * modem flow control. (configuration read from config file)
     */
    public StringWithKey flowControlDefault = new StringWithKey();

    /**
     * flow control values the MCV5 can manage.
     */
    public String[] flowControlRealValues;

    /***********************************************
     * Specific configuration for RF modem reading the config file
     * ************************************/

    /**
     * Transmission rate of the MCV5. (configuration read from config file)
     */
    public StringWithKey transmissionRateDefault = new StringWithKey();

    /**
     * Default opened channel for a RF net of the MCV5. (configuration read from
     * config file)
     */
    public StringWithKey radioChannelDefault = new StringWithKey();

    /**
     * Maximum number of channels managed by this modem (configuration read from
     * config file)
     */
    public String radioChannelMax = "";

    /**
     * Default opened operating mode of the modem.
     */
    public StringWithKey operatingModeDefault = new StringWithKey();

    /**
     * Default opened compatibility of the modem.
     */
    public StringWithKey compatibilityDefault = new StringWithKey();

    public StringWithKey networkNumberDefault = new StringWithKey();

    /**
     * Entry 1 is read as the highest network number by getMaxNetworkId.
     */
    public String[] networkNumberValues;

    public StringWithKey clientIdDefault = new StringWithKey();

    /**
     * Entry 1 is read as the highest addressed id by getMaxAddressedId.
     */
    public String[] clientIdValues;

    public StringWithKey clientNumberDefault = new StringWithKey();

    /**
     * Entry 1 is read by both getMaxClientId and getMaxClientCount, so they return the same value.
     */
    public String[] clientNumberValues;

    public StringWithKey networkClientIdDefault = new StringWithKey();

    public StringWithKey networkBssCompatibleDefault = new StringWithKey();

    public StringWithKey defaultSecuredClientDefault = new StringWithKey();

    public ConfigAcquisition[] dataMasterToResetForAcquisition;

    public ConfigAcquisition[] dataSlaveToResetForAcquisition;

    public String[] dataToCopyFromMasterForAcquisition;

    public ConfigAcquisition[] dataServerToResetForAcquisition;

    public ConfigAcquisition[] dataClientToResetForAcquisition;

    public String[] dataToCopyFromServerForAcquisition;

    /**
     * Operating mode labels and their defaults, for the peer and the network modes.
     */

    public String peerOperatingDefault = "";

    public String[] peerOperatingModes;

    public String networkOperatingDefault = "";

    public String[] networkOperatingModes;

    /*************************************************************************************
     * Init method. Reads the properties of the modem in the XML description file of the modem
     * (parsed by the ParseMCV5Config class).
     */
    public boolean init(File fileName) {

        ParseMCV5Config MCV5Parse;

        MCV5Parse = new ParseMCV5Config(this);
        // The parser is shared through MainFrame, so its handlers are set to this modem before
        // every parse.
        MainFrame.parser.setContentHandler(MCV5Parse);
        MainFrame.parser.setErrorHandler(this);
        FileReader reader = null;

        try {
            reader = new FileReader(fileName.getAbsolutePath());
        } catch (FileNotFoundException e) {
            MainFrame.writeInLog("error creating FileReader");
            return false;
        }
        InputSource src = new InputSource(reader);
        try {
            // A SAX error ends the program with exit code 3. An IO error only returns false.
            MainFrame.parser.parse(src);
        } catch (IOException e) {
            MainFrame.writeInLog("IO error in parse : " + e.getMessage());
            return false;
        } catch (SAXException e) {
            String[] Buttons = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, res.getString("SAX_error_in_MCV5") + e.getMessage() + res.getString("_so_exit"),
                    res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, Buttons, Buttons[0]);
            System.exit(3);
        } // end try block

        // The port is built only on the first init, and an existing port keeps its settings. The
        // defaults are assigned by reference, so this port and the modem share the same
        // StringWithKey objects.
        if (port == null) {
            port = new MtcPort("COM");
            port.bitRateDefault = bitRateDefault;
            port.bitRateValues = bitRateRealValues;
            port.dataBitsDefault = dataBitsDefault;
            port.dataBitsValues = dataBitsRealValues;
            port.flowControlDefault = flowControlDefault;
            port.flowControlValues = flowControlRealValues;
            port.parityDefault = parityDefault;
            port.parityValues = parityRealValues;
            port.stopBitsDefault = stopBitsDefault;
            port.stopBitsValues = stopBitsRealValues;
        }
        return true;
    }

    /**************************************************
     * update the internal serial data modem.
     */
    public void updateInitSerialData() {
        int pos;

        // Each default must be one of the values of the port. Otherwise the program ends with exit
        // code 9 before the port is updated.
        pos = MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
        if (pos == -1) {
            String[] Buttons = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, res.getString("The_stop_bits_value_") + stopBitsDefault.getValue() + res.getString("_got_in_the_MCV5")
                    + res.getString("is_not_allowed_on") + getPort().name, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
                    Buttons, Buttons[0]);
            System.exit(9);
        } else
            getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());

        pos = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
        if (pos == -1) {
            String[] Buttons = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog(null, res.getString("The_flow_control") + flowControlDefault.getValue() + res.getString("_got_in_the_MCV5")
                    + res.getString("is_not_allowed_on") + getPort().name, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null,
                    Buttons, Buttons[0]);
            System.exit(9);
        } else
            getPort().flowControlDefault.setValue(flowControlDefault.getValue());

        // Runs only after both checks passed, so the port never gets a stop bits or flow control
        // value outside its lists.
        getPort().updateSerialPort();
    }

    /**********************************************
     * set the modem in reset state.
     */
    public boolean setModemReset() {
        String szHayesCmd, szResetModem;
        boolean result;

        // wait needs the monitor of this modem. While waiting, the monitor is released, so other
        // blocks synchronized on this modem can run.
        synchronized (this) {
            ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
            int iTimeOutHayes = mdmCfg.timeOut.hayes;

            /* perform hayes message on com port */
            szHayesCmd = mdmCfg.command.toHayesMessage;
            // The Hayes command is sent before the reset message. Either one failing returns false
            // before the pause.
            result = port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false);
            if (!result)
                return (false);

            szResetModem = mdmCfg.command.resetModemMessage;
            result = port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true);
            if (!result)
                return (false);
            // Pause of fromHayes milliseconds after the reset. A value of 0 makes wait block until
            // another thread notifies this modem. An interrupt ends the pause early and is
            // ignored.
            int iWaitReset = mdmCfg.timeOut.fromHayes;
            try {
                wait(iWaitReset);
            } catch (InterruptedException e1) {
            } catch (java.lang.IllegalMonitorStateException ex) {
            }
        }
        return true;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String _fileName) {
        fileName = _fileName;
    }

    public MtcPort getPort() {
        return port;
    }

    public void setPort(MtcPort _port) {
        port = _port;
    }

    public int getPosInConfig() {
        return posInConfig;
    }

    public void setPosInConfig(int _posInConfig) {
        posInConfig = _posInConfig;
    }

    public String getType() {
        return type.getValue();
    }

    public void setType(String _type) {
        type.setValue(_type);
    }

    public String getBitRateKey() {
        return bitRateDefault.getKey();
    }

    public String getDataBitsKey() {
        return dataBitsDefault.getKey();
    }

    public String getStopBitsKey() {
        return stopBitsDefault.getKey();
    }

    public String getParityKey() {
        return parityDefault.getKey();
    }

    public String getFlowControlKey() {
        return flowControlDefault.getKey();
    }

    /*************************************************************
     * Return the operating modes, with the current default mode (or null) in first position.
     */
    public String[] getPeerOperatingModes() {
        // Slot 0 holds the current default when it is in the list, otherwise null. The modes
        // follow from slot 1 on. Modes {"a","b"} with default "b" give {"b","a","b"}.
        String[] tab = new String[peerOperatingModes.length + 1];
        tab[0] = null;
        for (int i = 1; i < tab.length; i++) {
            tab[i] = peerOperatingModes[i - 1];
            if (tab[i].equals(operatingModeDefault.getValue()))
                tab[0] = tab[i];
        }
        return tab;
    }

    /**
     * Compared against the same operatingModeDefault as the peer modes.
     */
    public String[] getNetworkOperatingModes() {
        String[] tab = new String[networkOperatingModes.length + 1];
        tab[0] = null;
        for (int i = 1; i < tab.length; i++) {
            tab[i] = networkOperatingModes[i - 1];
            if (tab[i].equals(operatingModeDefault.getValue()))
                tab[0] = tab[i];
        }
        return tab;
    }

    /**
     * returns the channel list read from the param scan (a set of channels separated by "; "),
     * the remaining entries set to 0
     */
    public int[] getScanning(String scan) {
        // Channels are separated by "; " (two characters), so the rest of the list starts at pos +
        // 2. With max 5, "3; 7; 12" gives {3, 7, 12, 0, 0]. Entries past max are ignored, and an
        // entry that does not parse becomes 0.
        String tmp = scan;
        String str;
        int pos = -1;
        // radioChannelMax must hold an integer here. Otherwise parseInt throws, whereas
        // getNbChannel logs and returns 0.
        int max = Integer.parseInt(radioChannelMax);
        int[] array = new int[max];

        for (int i = 0; i < max; i++) {
            pos = tmp.indexOf(";");
            if (pos == -1)
                str = tmp;
            else
                str = tmp.substring(0, pos);
            try {

                array[i] = Integer.parseInt(str);
            } catch (Exception e) {
                array[i] = 0;
            }
            // Ends the list when nothing follows. Either tmp is empty, or it stops right after the
            // last ';'. All remaining slots become 0.
            if (tmp.length() < pos + 2) {
                for (int j = i; j < max; j++)
                    array[j] = 0;
                break;
            } else if (pos == -1)
                // last channel read: the next pass ends the list
                tmp = "";
            else
                tmp = tmp.substring(pos + 2);
        }
        return array;
    }

    /**
     * returns the hayes message of the modem configuration, or its hayes register command when the message is empty
     */
    public String getHayesCommand() {
        ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
        String resu = modemCfg.command.toHayesMessage;
        // Only an empty message falls back to the register command.
        if (resu.equals(""))
            resu = modemCfg.command.toHayesRegister;
        return resu;
    }

    public boolean isServer() {
        // Case-insensitive substring match. A mode name holding both "server" and "client" makes
        // isServer and isClient both true.
        String resu = operatingModeDefault.getValue();
        if (resu.toLowerCase().indexOf("server") != -1)
            return true;
        else
            return false;
    }

    public boolean isClient() {
        String resu = operatingModeDefault.getValue();
        if (resu.toLowerCase().indexOf("client") != -1)
            return true;
        else
            return false;
    }

    public boolean shallAddHeader() {
        boolean resW;

        // Exact, case-sensitive match. The result is logged on every call.
        resW = networkClientIdDefault.getValue().equals("begin with client ID");

        MainFrame.writeInLog("shallAddHeader = " + resW);
        return resW;
    }

    public boolean isMaster() {
        return false;
    }

    public boolean isSlave() {
        return false;
    }

    public int isAddressed() {
        // Returns the client id only in an "addressed" mode. Returns -1 otherwise, or when the id
        // does not parse, in which case it is logged.
        String resu = operatingModeDefault.getValue();
        int clientId;
        if (resu.toLowerCase().indexOf("addressed") != -1) {
            try {
                clientId = Integer.parseInt(clientIdDefault.getValue());
            } catch (Exception e) {
                clientId = -1;
                MainFrame.writeInLog("Can not return int from string '" + clientIdDefault.getValue() + "'");
            }
        } else
            clientId = -1;
        return clientId;
    }

    /*============= methods for hayesAT remote building =====================*/

    public int getNbChannel() {
        // Gives 0 when radioChannelMax does not parse; the value is logged.
        int resu = 0;
        try {
            resu = Integer.parseInt(radioChannelMax);
        } catch (Exception e) {
            MainFrame.writeInLog("Can not convert '" + radioChannelMax + "' into an integer");
        }
        return resu;
    }

    public StringWithKey getCurrentMode() {
        return operatingModeDefault;
    }

    public StringWithKey getCurrentChannel() {
        return radioChannelDefault;
    }

    public StringWithKey getCurrentCompatibility() {
        return compatibilityDefault;
    }

    public StringWithKey getCurrentTransmissionRate() {
        return transmissionRateDefault;
    }

    public StringWithKey getNetworkId() {
        return networkNumberDefault;
    }

    public int getMaxNetworkId() {
        int resu = -1;
        try {
            // Gives -1 when the values array is missing, shorter than two entries, or not numeric.
            resu = Integer.parseInt(networkNumberValues[1]);
        } catch (Exception e) {
        }
        ;

        return resu;
    }

    public int getMaxClientId() {
        int resu = -1;
        try {
            resu = Integer.parseInt(clientNumberValues[1]);
        } catch (Exception e) {
        }
        ;
        return resu;
    }

    public int getMaxAddressedId() {
        int resu = -1;
        try {
            resu = Integer.parseInt(clientIdValues[1]);
        } catch (Exception e) {
        }
        ;
        return resu;
    }

    public int getMaxClientCount() {
        int resu = -1;
        try {
            resu = Integer.parseInt(clientNumberValues[1]);
        } catch (Exception e) {
        }
        ;
        return resu;
    }
    
    public String getClientIdKey() {
        return clientIdDefault.getKey();
    }
    
    public String getPeerDefaultMode() {
        return peerOperatingDefault;
    }
    
    public String getNetworkDefaultMode() {
        return networkOperatingDefault;
    }

    public String getNetworkChar() {
        String bssValue;
        bssValue = networkBssCompatibleDefault.getValue();
        // Only "numeric header" suppresses the network mark. A null value or any other value
        // returns it.
        if (bssValue == null)
            return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
        else if (bssValue.equals("numeric header"))
            return "";
        else
            return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
    }

    public int getDefaultDest() {
        String defDest;
        int dest;
        defDest = defaultSecuredClientDefault.getValue();
        try {
            // A missing or non-numeric value gives destination 0.
            dest = Integer.parseInt(defDest);
        } catch (Exception e) {
            dest = 0;
        }
        return dest;
    }

    public String getClientId() {
        return clientIdDefault.getValue();
    }

    /* Always -1 for this modem. */
    public int getClientIdFromMsg(String msg) {
        return -1;
    }

    public String getClientQuantity() {
        return clientNumberDefault.getValue();
    }

    public String[] getMasterDataToCopyForAcquisition() {
        return dataToCopyFromMasterForAcquisition;
    }

    public ConfigAcquisition[] getDataSlaveToResetForAcquisition() {
        return dataSlaveToResetForAcquisition;
    }

    public ConfigAcquisition[] getDataMasterToResetForAcquisition() {
        return dataMasterToResetForAcquisition;
    }

    public String[] getServerDataToCopyForAcquisition() {
        return dataToCopyFromServerForAcquisition;
    }

    public ConfigAcquisition[] getDataClientToResetForAcquisition() {
        return dataClientToResetForAcquisition;
    }

    public ConfigAcquisition[] getDataServerToResetForAcquisition() {
        return dataServerToResetForAcquisition;
    }


    /**************************************************************************
     * special update of the nodes with dot addresses ("address.mask").
     * - make the masking of the value of the address (mask and shift)
     * - set the masked value, as a real value when one matches its coded value
     */
    private void updateByteFields() {
        // Entries of getDotAddresses are "address.mask". The part before the dot is the register
        // whose whole value holds the field, and the part after it is the decimal bit mask of the
        // field inside that value.
        String dotAddr;
        int posDot;
        String addr;
        int wholeVal;
        int iMask;
        String valStr;
        String[] dotAddresses;
        String[] codedValues;
        String[] realValues;
        int pos;
        int coded;
        String codedStr;

        dotAddresses = getDotAddresses();

        for (int i = 0; i < dotAddresses.length; i++) {
            dotAddr = dotAddresses[i];

            posDot = dotAddr.indexOf(".");
            addr = dotAddr.substring(0, posDot);

            // A register holds either a number or a real value. A real value is turned back into
            // its coded number before masking. When neither parses, the field is skipped and keeps
            // its current value.
            valStr = getValueFromAddress(addr);

            wholeVal = 0;

            try {
                wholeVal = Integer.parseInt(valStr);
            } catch (Exception e) {
                // try the coded value
                codedStr = getCodedValueFromAddress(addr, valStr);
                try {
                    wholeVal = Integer.parseInt(codedStr);
                } catch (Exception ex) {
                    MainFrame.writeInLog("Can not find a real or a coded value");
                    continue;
                }
            }

            // make the mask
            iMask = Integer.parseInt(dotAddr.substring(posDot + 1));
            coded = wholeVal & iMask;
            // Shifts the masked value right by the number of trailing zero bits of the mask. Mask
            // 48 and value 90: 90 & 48 = 16, and after four halvings the field is 1.
            while ((iMask % 2) == 0) {
                iMask /= 2;
                coded /= 2;
            }
            codedValues = getCodedValuesFromAddress(dotAddr);
            realValues = getRealValuesFromAddress(dotAddr);
            // Without a real-value table, or when no coded entry matches, the field gets the bare
            // number as text.
            if (realValues != null) {
                // convert to a real value
                pos = MainFrame.FindValue("" + coded, codedValues);
                if (pos != -1)
                    setValueFromAddress(dotAddr, realValues[pos]);
                else
                    setValueFromAddress(dotAddr, "" + coded);
            } else
                setValueFromAddress(dotAddr, "" + coded);

        } // endfor dotAddr (i)
    } // updateByteFields

}
