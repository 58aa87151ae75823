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
 * Modem description loaded from an XML file by init(). Most fields are filled by the parse handler
 * and read back through the MtcModemInterface getters. An address containing a "." names a bit
 * field inside a register: the part before the dot is the register, the part after is the mask.
 */
public class B868MCtiny_40 extends MtcModem implements MtcModemInterface {

    private ResourceBundle res;

    //Modem type
    public StringWithKey type                           = new StringWithKey();

    //Serial port data
    public StringWithKey bitRateDefault                 = new StringWithKey();
    public String[]      bitRateRealValues;
    public StringWithKey dataBitsDefault                = new StringWithKey();
    public String[]      dataBitsRealValues;
    public StringWithKey stopBitsDefault                = new StringWithKey();
    public String[]      stopBitsRealValues;
    public StringWithKey parityDefault                  = new StringWithKey();
    public String[]      parityRealValues;
    public StringWithKey flowControlDefault             = new StringWithKey();
    public String[]      flowControlRealValues;

    //Alarm buffer size
    public String        alarmBufferSizeAddress         = "";

    //Radio Channel
    public StringWithKey radioChannelDefault            = new StringWithKey();
    public String        radioChannelMax                = "";
    public StringWithKey transmissionRateDefault        = new StringWithKey();

    //Radio channel 2
    public StringWithKey radioChannel2Default           = new StringWithKey();
    public String        radioChannel2Max               = "";

    //Operating Mode
    public StringWithKey operatingModeDefault           = new StringWithKey();

    //Network number
    public StringWithKey networkNumberDefault           = new StringWithKey();
    public String[]      networkNumberValues;

    //Client ID number
    public StringWithKey clientIdDefault                = new StringWithKey();
    public String[]      clientIdValues;

    //Client number
    public StringWithKey clientNumberDefault            = new StringWithKey();
    public String        clientNumberAddress            = "";
    public String[]      clientNumberValues;

    //NetworkConfig
    public String        networkConfigAddress           = "";

    //NetworkClientId
    public StringWithKey networkClientIdDefault         = new StringWithKey();
    public String        networkClientIdAddress         = "";
    public String[]      networkClientIdRealValues;
    public String[]      networkClientIdCodedValues;

    //NetworkCr
    public String        networkCrAddress               = "";
    public String[]      networkCrRealValues;
    public String[]      networkCrCodedValues;

    //NetworkBssCompatible
    public String        networkBssCompatibleAddress    = "";
    public String[]      networkBssCompatibleRealValues;
    public String[]      networkBssCompatibleCodedValues;

    //NetworkAckRequired
    public String        networkAckRequiredAddress      = "";
    public String[]      networkAckRequiredRealValues;
    public String[]      networkAckRequiredCodedValues;

    //NetworkSendOkRequired
    public String        networkSendOkAddress           = "";
    public String[]      networkSendOkRealValues;
    public String[]      networkSendOkCodedValues;

    //NetworkHeader2
    public String        networkHeader2Address      = "";
    public String[]      networkHeader2RealValues;
    public String[]      networkHeader2CodedValues;

    //Default secured client
    public StringWithKey defaultSecuredClientDefault    = new StringWithKey();
    public String        defaultSecuredClientAddress    = "";

    //Acquisition data
    public ConfigAcquisition[] dataMasterToResetForAcquisition;
    public ConfigAcquisition[] dataSlaveToResetForAcquisition;
    public String[] dataToCopyFromMasterForAcquisition;
    public ConfigAcquisition[] dataServerToResetForAcquisition;
    public ConfigAcquisition[] dataClientToResetForAcquisition;
    public String[] dataToCopyFromServerForAcquisition;

    //Peer to peer / network operational mode
    public String peerOperatingDefault   = "";
    public String[] peerOperatingModes;
    public String networkOperatingDefault= "";
    public String[] networkOperatingModes;

    //Modem configuration
    public boolean init(File fileName) {
        // Parse modem configuration xml file
        ParseB868MCtiny_40Config handler = new ParseB868MCtiny_40Config(this);

        // The parser is shared through MainFrame, so the content and error handlers must be set
        // again before every parse. Otherwise events would go to whichever modem last used it.
        MainFrame.parser.setContentHandler(handler);
        MainFrame.parser.setErrorHandler(this);

        FileReader fileReader=null;
        try {
            fileReader=new FileReader(fileName.getAbsolutePath());
          }
          catch (FileNotFoundException e1) {
              MainFrame.writeInLog("error creating FileReader");
           // A missing file is not fatal: the caller gets false and nothing is parsed.
           return false;
          }
        InputSource source = new InputSource(fileReader);

        try {
            MainFrame.parser.parse(source);
        } catch (IOException e2) {
            MainFrame.writeInLog("IO error in parse : " + e2.getMessage());
            return false;
        } catch (SAXException e4) {
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog( null,
                                        res.getString("SAX_error_in_B868MCtiny_40")+e4.getMessage()+res.getString("_so_exit"),
                                        res.getString( "CONFIGURATION" ),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
            // A malformed file ends the whole application with exit code 3 once the dialog is
            // closed. An IO error only returns false.
            System.exit(3);
        }

        //Serial port creation - if not already done
        if (port == null) {
            // A port supplied earlier through setPort() is kept as is and gets none of these
            // settings. The StringWithKey defaults and value arrays are assigned by reference, so
            // the port and this modem share the same objects.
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

    /**
     * Holding this object's monitor keeps two resets on the same modem from interleaving. The
     * Hayes command must succeed before the reset message is sent, and either failure returns
     * false at once.
     */
    public boolean setModemReset() {
      boolean flag;
      synchronized(this) {
          ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
          int iTimeOutHayes  = mdmCfg.timeOut.hayes;
          String szHayesCmd = mdmCfg.command.toHayesMessage;
          String szResetModem = mdmCfg.command.resetModemMessage;

          flag = port.setSpecificRegister( true, szHayesCmd, false, iTimeOutHayes,true,false);
          if(!flag)
            return(false);

          flag =
            port.setSpecificRegister( false, szResetModem, true, iTimeOutHayes, true, true);
          if(!flag)
            return(false);

          // The value is passed to Object.wait in milliseconds. Zero waits until notify(), and a
          // negative value throws. A notify() on this modem ends the pause early.
          int iWaitReset  = mdmCfg.timeOut.fromHayes;
          try {
              // wait() gives up the monitor while pausing, so other synchronized calls on this
              // modem can run meanwhile. An interrupt is swallowed and the reset still reports
              // success.
              wait(iWaitReset);
          }
          catch( InterruptedException e ) {
          }
          catch( IllegalMonitorStateException e ) {
          }

          return(true);
      } //End of synchronized block
    }

    /**
     * Only stop bits and flow control are checked against the values the port allows. Exit code 9
     * means the configured value was not in the port's list.
     */
    public void updateInitSerialData() {//Checks the modem's stop bits and flow control against the port, then applies them
        int pos = MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
        if(pos == -1) {
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog( null,
                                        res.getString("The_stop_bits_value_")+stopBitsDefault.getValue()+res.getString("_got_in_the")+
                                        res.getString("is_not_allowed_on")+
                                        getPort().name+
                                        res.getString("_so_exit"),
                                        res.getString( "CONFIGURATION" ),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
            System.exit(9);
        }
        else
          getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());

        pos = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
        if(pos == -1) {
          String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog( null,
                                        res.getString("The_flow_control")+flowControlDefault.getValue()+res.getString("_got_in_the_AddLink")+
                                        res.getString("is_not_allowed_on")+
                                        getPort().name+
                                        res.getString("_so_exit"),
                                        res.getString( "CONFIGURATION" ),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.ERROR_MESSAGE,
                                        null,
                                        options,
                                        options[0]);
            System.exit(9);
        }
        else
          getPort().flowControlDefault.setValue(flowControlDefault.getValue());

        // Runs only when both values were accepted, since a rejected value exits first.
        getPort().updateSerialPort();
      }

    public String getFileName() {
        return(fileName);
    }

    public void setFileName(String f) {
        fileName = f;
    }

    public MtcPort getPort() {
        return(port);
    }

    public void setPort(MtcPort p) {
        port = p;
    }

    public int getPosInConfig() {
        return(posInConfig);
    }

    public void setPosInConfig(int i) {
        posInConfig = i;
    }

    public String getType(){
      return type.getValue();
    }

    public void setType(String t){
      type.setValue(t);
    }

    public String getBitRateKey(){
      return bitRateDefault.getKey();
    }

    public String getDataBitsKey(){
      return dataBitsDefault.getKey();
    }

    public String getStopBitsKey(){
      return stopBitsDefault.getKey();
    }

    public String getParityKey(){
      return parityDefault.getKey();
    }

    public String getFlowControlKey(){
      return flowControlDefault.getKey();
    }

    /**
     * The returned array is one longer than the mode list. Slot 0 holds the mode equal to the
     * current operating mode, or null if none matches. Example: modes {"A","B"} with current mode
     * "B" give {"B","A","B"}.
     */
    public String[] getPeerOperatingModes() {
        String[] tab = new String[peerOperatingModes.length + 1];

        for(int i=1;i<tab.length;i++) {
          tab[i] = peerOperatingModes[i-1];
          if(tab[i].equals(operatingModeDefault.getValue()))
            tab[0] = tab[i];
        }

        return(tab);
    }

    public String[] getNetworkOperatingModes() {
        String[] tab = new String[networkOperatingModes.length + 1];
        tab[0] = null;

        for(int i=1;i<tab.length;i++) {
          tab[i] = networkOperatingModes[i-1];
          if(tab[i].equals(operatingModeDefault.getValue()))
            tab[0] = tab[i];
        }

        return(tab);
    }

    public int[] getScanning(String scan) {
      return null;
    }

    public String getHayesCommand() {
      ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
      String resu = modemCfg.command.toHayesMessage;
      // An empty Hayes message falls back to the register form of the command.
      if(resu.equals(""))
        resu = modemCfg.command.toHayesRegister;
      return resu;
    }

    /**
     * These role checks match a substring case-insensitively, so they are not exclusive. A mode
     * name containing both "client" and "server" makes both return true.
     */
    public boolean isServer() {
      String resu = operatingModeDefault.getValue();
      return (resu.toLowerCase().indexOf("server")!=-1);
    }

    public boolean isClient() {
      String resu = operatingModeDefault.getValue();
      return (resu.toLowerCase().indexOf("client")!=-1);
    }

    public boolean shallAddHeader() {
      // Exact, case-sensitive comparison with the configured option text.
      boolean resW=networkClientIdDefault.getValue().equals("begin with client ID");
      MainFrame.writeInLog("shallAddHeader = "+String.valueOf(resW));
      return resW;
    }

    public boolean isMaster() {
      String resu = operatingModeDefault.getValue();
      return (resu.toLowerCase().indexOf("master")!=-1);
    }

    public boolean isSlave() {
      String resu = operatingModeDefault.getValue();
      return (resu.toLowerCase().indexOf("slave")!=-1);
    }

    /**
     * Returns the client ID only when the mode name contains "addressed". It returns -1 when it
     * does not, or when the ID is not an integer.
     */
    public int isAddressed() {
      String resu = operatingModeDefault.getValue();
      int clientId=-1;
      if(resu.toLowerCase().indexOf("addressed")!=-1) {
        try {
          clientId = Integer.parseInt(clientIdDefault.getValue());
        }
        catch(Exception e) {
          MainFrame.writeInLog("Can not return int from string '"+clientIdDefault.getValue()+"'");
          clientId = -1;
        }
      }
      return clientId;
    }

    /**
     * 0 means the maximum could not be read as an integer.
     */
    public int getNbChannel() {
      int resu = 0;
      try {
        resu = Integer.parseInt(radioChannelMax);
      }
      catch(Exception e) {
          MainFrame.writeInLog("Can not convert '"+radioChannelMax+"' into an integer");
      }
      return resu;
    }

    public int getNbChannel2() {
      int resu = 0;
      try {
        resu = Integer.parseInt(radioChannel2Max);
      }
      catch(Exception e) {
          MainFrame.writeInLog("Can not convert '"+radioChannel2Max+"' into an integer");
      }
      return resu;
    }

    public StringWithKey getCurrentMode() {
        return(operatingModeDefault);
    }

    public StringWithKey getCurrentChannel() {
        return(radioChannelDefault);
    }

    public StringWithKey getCurrentChannel2() {
        return(radioChannel2Default);
    }

    public StringWithKey getCurrentCompatibility() {
        return(null);
    }

    public StringWithKey getCurrentTransmissionRate() {
        return(transmissionRateDefault);
    }

    public StringWithKey getNetworkId() {
        return(networkNumberDefault);
    }

    /**
     * Index 1 of the value list is taken as the maximum. A missing or short array, or a
     * non-numeric entry, yields -1. getMaxClientId and getMaxClientCount read the same list.
     */
    public int getMaxNetworkId() {
      int resu = -1;
      try {
        resu = Integer.parseInt(networkNumberValues[1]);
      }
      catch(Exception e) {
      }
      return resu;
    }

    public int getMaxClientId() {
      int resu = -1;
      try {
        resu = Integer.parseInt(clientNumberValues[1]);
      }
      catch(Exception e) {
      }
      return resu;
    }

    public int getMaxAddressedId() {
      int resu = -1;
      try {
        resu = Integer.parseInt(clientIdValues[1]);
      }
      catch(Exception e) {
      }
      return resu;
    }

    public int getMaxClientCount() {
      int resu = -1;
      try {
        resu = Integer.parseInt(clientNumberValues[1]);
      }
      catch(Exception e) {
      }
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
      return(MainFrame.data.modemArray[getPosInConfig()].command.networkMark);
    }

    /**
     * A default destination that is not an integer becomes 0.
     */
    public int getDefaultDest() {
      String defDest = defaultSecuredClientDefault.getValue();
      int dest;
      try { dest = Integer.parseInt(defDest); }
      catch(Exception e) { dest = 0; }
      return dest;
    }

    public String getClientId() {
      return clientIdDefault.getValue();
    }

    public int getClientIdFromMsg(String msg) {//Not usable for B868MCtiny_40
      return -1;
    }

    public ConfigAcquisition[] getDataMasterToResetForAcquisition() {
      return dataMasterToResetForAcquisition;
    }

    public ConfigAcquisition[] getDataSlaveToResetForAcquisition() {
      return dataSlaveToResetForAcquisition;
    }

    public String getClientQuantity() {
      return clientNumberDefault.getValue();
    }

    public String[] getMasterDataToCopyForAcquisition() {
      return dataToCopyFromMasterForAcquisition;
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

    /**
     * Decodes each bit field from its register value. The raw value is tried as a number first,
     * then through the coded-value lookup. If neither parses, the field is logged and skipped.
     * With the two lookups as written here returning null, every field takes that path.
     */
    public void updateByteFields(){
      String addr[] = getDotAddresses();

      for(int i=0; i<addr.length; i++){
        String dotAddr = addr[i];
        int dotPos = dotAddr.indexOf(".");

        // The "." is always present, because getDotAddresses keeps only dotted addresses.
        String addrWithoutDot = dotAddr.substring(0,dotPos);
        String valueReal = getValueFromAddress(addrWithoutDot);
        int value = 0;
        try {
          value = Integer.parseInt(valueReal);
        }
        catch(Exception e) {
          String valueCoded = getCodedValueFromAddress(addrWithoutDot, valueReal);
          try {
            value = Integer.parseInt(valueCoded);
          }
          catch(Exception e2) {
            MainFrame.writeInLog("Can not find a real or a coded value");
            continue;
          }
        }

        // The mask is written as a decimal integer, not a bit index.
        String bit = dotAddr.substring(dotPos+1);
        int bitPos = Integer.parseInt(bit);

        //Keep only the bits of the mask
        value &= bitPos;

        //Then shift it to the right
        while(bitPos%2==0) { //Divide by two until the lowest bit of the mask is reached
          // Each halving shifts the masked value and the mask right together, until the mask's
          // lowest set bit reaches bit 0. Example: value 13 with mask "12" gives 13&12 = 12, then
          // 6 with mask 6, then 3 with mask 3, so the field value is 3.
          value /= 2;
          bitPos /= 2;
        }

        String codedValues[]=getCodedValuesFromAddress(dotAddr);
        String realValues[]=getRealValuesFromAddress(dotAddr);

        // The decoded number is looked up among the coded values. The entry at the same index in
        // the real-value list becomes the displayed value. A number with no match, or a field with
        // no lists, is stored as the number itself.
        if(realValues!=null){
          int pos = MainFrame.FindValue(""+value, codedValues);
          if(pos!=-1)
            setValueFromAddress(dotAddr, realValues[pos]);
          else
            setValueFromAddress(dotAddr, ""+value);
        }
        else
          setValueFromAddress(dotAddr, ""+value);
      }
    }

    /**
     * Collects only addresses that contain a ".", always in the order below, into a 100-slot
     * buffer. The result is then trimmed to the number found. Ten candidates are checked, so the
     * buffer never overflows.
     */
    public String[] getDotAddresses(){
      String[] addr=new String[100];
      int posAddr=0;

      int pos = alarmBufferSizeAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = alarmBufferSizeAddress;
        posAddr++;
      }

      pos = clientNumberAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = clientNumberAddress;
        posAddr++;
      }

      pos = networkConfigAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkConfigAddress;
        posAddr++;
      }

      pos = networkClientIdAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkClientIdAddress;
        posAddr++;
      }

      pos = networkCrAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkCrAddress;
        posAddr++;
      }

      pos = networkBssCompatibleAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkBssCompatibleAddress;
        posAddr++;
      }

      pos = networkAckRequiredAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkAckRequiredAddress;
        posAddr++;
      }

      pos = networkSendOkAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkSendOkAddress;
        posAddr++;
      }

      pos = networkHeader2Address.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = networkHeader2Address;
        posAddr++;
      }

      pos = defaultSecuredClientAddress.indexOf(".");

      if(pos!=-1) {
        addr[posAddr] = defaultSecuredClientAddress;
        posAddr++;
      }

      // Copy to an exact-length array so callers can loop on length without meeting null slots.
      String resArray[]=new String[posAddr];
      for(int i=0;i<posAddr;i++)
        resArray[i] = addr[i];
      return resArray;
    }

    public String getValueFromAddress(String addr){
      return null;
    }

    public String getCodedValueFromAddress(String addr, String realValue){
      return null;
    }

    /**
     * The first address that matches wins, so two fields configured with the same address always
     * resolve to the earlier one. This method and getCodedValuesFromAddress must check in the same
     * order. Otherwise the real and coded lists would no longer pair up by index.
     */
    public String[] getRealValuesFromAddress(String addr){
      if(addr.equals(networkClientIdAddress))
        return networkClientIdRealValues;
      else if(addr.equals(networkCrAddress))
        return networkCrRealValues;
      else if(addr.equals(networkBssCompatibleAddress))
        return networkBssCompatibleRealValues;
      else if(addr.equals(networkAckRequiredAddress))
        return networkAckRequiredRealValues;
      else if(addr.equals(networkSendOkAddress))
        return networkSendOkRealValues;
      else if(addr.equals(networkHeader2Address))
        return networkHeader2RealValues;

      // Fields without value lists, such as the alarm buffer size or client number, end up here.
      // The null return makes updateByteFields keep the plain number.
      MainFrame.writeInLog("B868MCtiny_40::getRealValuesFromAddress - Address '"+addr+"' not found in B868MCtiny_40 board");
      return null;
    }

    public String[] getCodedValuesFromAddress(String addr){
      if(addr.equals(networkClientIdAddress))
        return networkClientIdCodedValues;
      else if(addr.equals(networkCrAddress))
        return networkCrCodedValues;
      else if(addr.equals(networkBssCompatibleAddress))
        return networkBssCompatibleCodedValues;
      else if(addr.equals(networkAckRequiredAddress))
        return networkAckRequiredCodedValues;
      else if(addr.equals(networkSendOkAddress))
        return networkSendOkCodedValues;
      else if(addr.equals(networkHeader2Address))
        return networkHeader2CodedValues;

      MainFrame.writeInLog("B868MCtiny_40::getCodedValuesFromAddress - Address '"+addr+"' not found in B868MCtiny_40 board");
      return null;
    }

    public void setValueFromAddress(String addr, String realVal){}//Nothing to set for this modem
}
