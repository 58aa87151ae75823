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

public class MB868MC_500 extends MtcModem implements MtcModemInterface{

   private ResourceBundle res;
	public StringWithKey type = new StringWithKey();
   public StringWithKey bitRateDefault = new StringWithKey();
   public String bitRateAddress ="";
   public String[] bitRateRealValues;
   public StringWithKey dataBitsDefault = new StringWithKey();
   public String dataBitsAddress ="";
   public String[] dataBitsRealValues;
   public StringWithKey stopBitsDefault = new StringWithKey();
   public String stopBitsAddress ="";
   public String[] stopBitsRealValues;
   public StringWithKey parityDefault = new StringWithKey();
   public String parityAddress ="";
   public String[] parityRealValues;
   public StringWithKey flowControlDefault = new StringWithKey();
   public String flowControlAddress ="";
   public String[] flowControlRealValues;
   public String timeOutOnSerialAddress="";
   public String serialLinkAddress ="";
   public String fillingRateAddress ="";
   public StringWithKey transmissionRateDefault = new StringWithKey();
   public String transmissionRateAddress ="";
   public String RFOutputPowerAddress ="";
   public StringWithKey radioChannelDefault = new StringWithKey();
   public String radioChannelAddress ="";
   public String radioChannelMax="";
   public String durationCarrierAddress="";
   public String radioChannel2Address="";
   public StringWithKey operatingModeDefault = new StringWithKey();
   public String operatingModeAddress ="";
   public String autoRepeatAddress ="";
   public StringWithKey compatibilityDefault = new StringWithKey();
   public String compatibilityAddress ="";
   public String iterationNumberAddress ="";
   public String repeaterNumberAddress ="";
   public String standbyAddress ="";
   public StringWithKey networkNumberDefault = new StringWithKey();
   public String networkNumberAddress ="";
   public String[] networkNumberValues;
   public StringWithKey clientIdDefault = new StringWithKey();
   public String clientIdAddress ="";
   public String[] clientIdValues;
   public StringWithKey clientNumberDefault = new StringWithKey();
   public String clientNumberAddress ="";
   public String[] clientNumberValues;
   public String networkConfigAddress ="";
   public StringWithKey networkClientIdDefault = new StringWithKey();
   public String networkClientIdAddress ="";
   public String networkCrAddress ="";
   public StringWithKey networkBssCompatibleDefault = new StringWithKey();
   public String networkBssCompatibleAddress ="";
   public String networkAckRequiredAddress ="";
   public String networkSendOkAddress ="";
   public String networkHeader2Address ="";
   public StringWithKey defaultSecuredClientDefault = new StringWithKey();
   public String defaultSecuredClientAddress ="";
   public String logicPortCfgAddress ="";
   public String configurationAddress ="";
   public String telemetrySrvTimeAddress ="";
   public String telemetryClientTimeAddress ="";
   public String logicPortsValueAddress="";
   public String ea1Address = "";
   public String ea2Address = "";
   public String ea3Address = "";
   public String ea4Address = "";
   public String ea5Address = "";
   public ConfigAcquisition[] dataServerToResetForAcquisition ;
   public ConfigAcquisition[] dataClientToResetForAcquisition ;
   public String[] dataToCopyFromServerForAcquisition ;
   public String peerOperatingDefault="";
   public String[] peerOperatingModes;
   public String networkOperatingDefault="";
   public String[] networkOperatingModes;
   
   /**
    * Returns false on a missing file or an IO error during parsing. A SAX error shows a dialog and
    * ends the process with status 3.
    */
   public boolean init(File fileName) {
	   ParseMB868MC_500Config xhandler = new ParseMB868MC_500Config(this);
		// MainFrame.parser is shared, so the handlers must be set right before each parse.
		// Otherwise events would go to the previous handler.
		MainFrame.parser.setContentHandler(xhandler);
		MainFrame.parser.setErrorHandler(this);
		FileReader reader = null;
		try {
			reader = new FileReader(fileName.getAbsolutePath());
		}catch (FileNotFoundException ex){
			MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		InputSource src = new InputSource(reader);
		try {
			MainFrame.parser.parse(src);
		}catch (IOException ex) {
			MainFrame.writeInLog("IO error in parse : " + ex.getMessage());
			return false;
		} catch (SAXException ex) {
			String err1 = res.getString("SAX_error_in_MB868MC_500");
			String err = err1 + ex.getMessage() + res.getString("_so_exit");
			String textIconButons[] = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null, err, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null, textIconButons, textIconButons[0]);
         System.exit(3);
      }
      //set the port default values
      if (port == null) {
         // Default values are filled in only when no port was assigned beforehand. The port
         // receives this modem's own default objects, not copies, so a later setValue on either is
         // seen by both.
         port = new MtcPort("COM");
         port.bitRateDefault = bitRateDefault;
         port.bitRateValues = bitRateRealValues;
         port.dataBitsDefault  = dataBitsDefault;
         port.dataBitsValues = dataBitsRealValues;
         port.flowControlDefault = flowControlDefault;
         port.flowControlValues = flowControlRealValues;
         port.parityDefault = parityDefault;
         port.parityValues = parityRealValues;
         port.stopBitsDefault = stopBitsDefault;
         port.stopBitsValues  = stopBitsRealValues;
      }
      return true;
   }
   /**
    * The synchronized block is required for wait(). wait releases this monitor, so other
    * synchronized calls on this modem can run during the pause.
    */
   public boolean setModemReset() {
      synchronized(this) {
         ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
         int iTimeOutHayes = mdmCfg.timeOut.hayes;
         String szHayesCmd = mdmCfg.command.toHayesMessage;
         String szResetModem = mdmCfg.command.resetModemMessage;
         //  send the command set Hayes level or enter command mode
         if (!port.setSpecificRegister(true,szHayesCmd,false,iTimeOutHayes,true,false)) 
            return false;
         //  send the command reset modem
         else if (!port.setSpecificRegister(false,szResetModem,true,iTimeOutHayes,true,true)) 
            return false;
      
         // The command-mode step must succeed before the reset command is sent; either failure
         // returns false without pausing.
         int iWaitReset = mdmCfg.timeOut.fromHayes;
         try {
            // A fromHayes of 0 makes wait block until another thread notifies this object. An
            // interrupt ends the pause early and the method still returns true.
            wait(iWaitReset); //in milliseconds
         }catch (InterruptedException ex) {}
         catch (IllegalMonitorStateException ex) {}
         return true;
      }
   }
 
   /**
    * Only stop bits and flow control are checked against the values the port allows. Any mismatch
    * ends the process with status 9 before the port is updated.
    */
   public void updateInitSerialData() {
      int pos = MainFrame.FindValue(stopBitsDefault.getValue(),getPort().stopBitsValues);
      if(pos == -1) {
         String err1 = "";
         err1 = res.getString("The_stop_bits_value_")+stopBitsDefault.getValue()
         		+res.getString("_got_in_the_MB868MC_500")+res.getString("is_not_allowed_on")+getPort().name;
         String textIconButons[] = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
         JOptionPane.showOptionDialog(null, err1,res.getString("CONFIGURATION"),
         	JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
         	null,textIconButons, textIconButons[0]);
         System.exit(9);
      }
      else
         getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());

      pos = MainFrame.FindValue(flowControlDefault.getValue(),getPort().flowControlValues);
      if(pos == -1) {
         String err1 = "";
         err1 = res.getString("The_flow_control")+flowControlDefault.getValue()
         		+res.getString("_got_in_the_MB868MC_500")+res.getString("is_not_allowed_on")+getPort().name;
         String textIconButons[] = new String[] { MainFrame.data.dialogWndAnswerValid[0] };
         JOptionPane.showOptionDialog(null, err1,res.getString("CONFIGURATION"),
         	JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
         	null, textIconButons, textIconButons[0]);
         System.exit(9);
      }
      else
         getPort().flowControlDefault.setValue(flowControlDefault.getValue());
        
      // Reached only when both values are allowed on the port.
      getPort().updateSerialPort();
      
   }
   
   public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public MtcPort getPort() {
		return port;
	}
	public void setPort(MtcPort port) {
		this.port = port;
	}
	public int getPosInConfig() {
		return posInConfig;
	}
	public void setPosInConfig(int posInConfig) {
		this.posInConfig = posInConfig;
	}
	
	public String getType() {
		return type.getValue();
	}
	public void setType(String type) {
		this.type.setValue(type);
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
   /**
    * Slot 0 holds the default mode if it is in the list, else null; the modes follow from slot 1.
    * Example: modes {A, B} with default B give {B, A, B}.
    */
   public String[] getPeerOperatingModes() {
      //peerOperatingModes wont take into account the default value
      String[] tab = new String[peerOperatingModes.length+1];
      tab[0] = null;
      for(int i=1;i<tab.length;i++) {
         tab[i] = peerOperatingModes[i-1];
         if(tab[i].equals(operatingModeDefault.getValue()))
            tab[0] = tab[i];
      }

      return tab;
   }
   /**
    * Same layout as getPeerOperatingModes, but over the network modes.
    */
   public String[] getNetworkOperatingModes() {
      //networkOperatingModes wont take into account the default value
      String[] tab = new String[networkOperatingModes.length+1];
      tab[0] = null;
      for(int i=1;i<tab.length;i++) {
         tab[i] = networkOperatingModes[i-1];
         if(tab[i].equals(operatingModeDefault.getValue()))
            tab[0] = tab[i];
      }

      return tab;
   }
   /**
    * Returns exactly radioChannelMax entries, padding with 0 when s runs out. Each separator is
    * ";" plus one more character, e.g. "3; 5; 7" with 4 channels gives [3, 5, 7, 0].
    */
   public int[] getScanning(String s) {
      //s is a ";" separated list of channel indexes, one per channel
      String tmp = s; //to be a reduced string
      int pos = -1;
      // Unlike getNbChannel, a non-numeric radioChannelMax throws here instead of giving 0.
      int nbChannel = Integer.parseInt(radioChannelMax);
      int[] array = new int[nbChannel];
      for(int i=0;i<nbChannel;i++) {
         pos = tmp.indexOf(";");
         String tmp1;
         if (pos == -1)
            tmp1 = tmp;
         else 
            tmp1 = tmp.substring(0, pos);
         // An entry that does not parse as an int is stored as 0 and parsing continues.
         try {
            array[i] = Integer.parseInt(tmp1);
         }catch (Exception ex) {
            //can not convert into an int
            array[i] = 0;
         }
         //set value and check that there is another one (the separator takes two characters)
         if(tmp.length() >= pos+2)
            tmp = tmp.substring(pos+2);
         else {
            // Once the remaining text is too short for another entry, every slot from i onward is
            // set to 0.
            for(int j=i;j<nbChannel;j++) { //ex: n=8 and i reach 4
               array[j] = 0;
            }
            break;
         }
      }
      return array;
   }
   /**
    * Falls back to the register command only when the message is exactly empty.
    */
   public String getHayesCommand() {
      ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
      String resu = modemCfg.command.toHayesMessage;
      if(resu.equals("")) 
         resu = modemCfg.command.toHayesRegister;
      return resu;
   }
   /**
    * This is a case-insensitive substring test. A mode text containing both "server" and "client"
    * makes both isServer and isClient true.
    */
   public boolean isServer() {
     String resu = operatingModeDefault.getValue();
     return (resu.toLowerCase().indexOf("server") != -1);
   }
   public boolean isClient() {
     String resu = operatingModeDefault.getValue();
     return (resu.toLowerCase().indexOf("client") != -1);
   }
   /**
    * Exact, case-sensitive match; every call also writes a log line.
    */
   public boolean shallAddHeader() {
     boolean resW = (networkClientIdDefault.getValue().equals("begin with client ID"));
     MainFrame.writeInLog("shallAddHeader = "+String.valueOf(resW));
     return resW;
   }
   /**
    * This modem never reports a master or slave role. The master and slave acquisition getters
    * below return null to match.
    */
   public boolean isMaster() {
     return false;
   }
   public boolean isSlave() {
     return false;
   }
   /**
    * Returns the client ID only when the mode contains "addressed", case-insensitively. -1 means
    * either not addressed or an ID that is not an integer.
    */
   public int isAddressed() {
     String resu = operatingModeDefault.getValue();
      int clientId=-1;
     if((resu.toLowerCase().indexOf("addressed") != -1)){
         try {
            clientId = Integer.parseInt(clientIdDefault.getValue());
         }catch(Exception ex) {
            clientId = -1;
            MainFrame.writeInLog("Can not return int from string '"+clientIdDefault.getValue()+"'");
         }

     }
     return clientId;
   }
   /**
    * Returns 0 rather than throwing when radioChannelMax is not an integer.
    */
   public int getNbChannel() {
      int resu = 0;
      try {
         resu = Integer.parseInt(radioChannelMax);
      }catch (Exception ex) {
      	MainFrame.writeInLog("Can not convert '"+radioChannelMax+"' into an integer");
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
   /**
    * Index 1 of each value list is taken as the maximum. -1 is returned when the list is null,
    * shorter than two entries, or non-numeric.
    */
   public int getMaxNetworkId() {
      int resu = -1;
      try {
         resu =  Integer.parseInt(networkNumberValues[1]);
      }catch (Exception ex) {}
      return resu;
   }   
   public int getMaxClientId() {
      int resu = -1;
      try {
         resu = Integer.parseInt(clientNumberValues[1]);
      }catch (Exception ex) {}
      return resu;
   }
   public int getMaxAddressedId() {
      int resu = -1;
      try {
         resu = Integer.parseInt(clientIdValues[1]);
      }catch (Exception ex) {}
      return resu;
   }
   /**
    * Reads the same list as getMaxClientId, so both always return the same number.
    */
   public int getMaxClientCount() {
      int resu = -1;
      try {
         resu = Integer.parseInt(clientNumberValues[1]);
      }catch (Exception ex) {}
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
   /**
    * Only "numeric header" gives an empty mark; null or any other value gives the configured
    * network mark.
    */
   public String getNetworkChar() {
      String s = networkBssCompatibleDefault.getValue();
      if (s==null)
         return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
      else if(s.equals("numeric header"))
         return "";
      else
         return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
   }
   /**
    * A missing or non-numeric value gives destination 0.
    */
   public int getDefaultDest() {
     String defDest = defaultSecuredClientDefault.getValue();
     int dest;
     try {
       dest = Integer.parseInt(defDest);
     } catch (Exception ex) {
       dest = 0;
     }
     return dest;
   }
   public String getClientId() {
     return clientIdDefault.getValue();
   }
   public int getClientIdFromMsg(String s) {
     return -1;
   }
   public String getClientQuantity() {
     return clientNumberDefault.getValue();
   }
   public String[] getMasterDataToCopyForAcquisition() {
      return null;
   }
   public ConfigAcquisition[] getDataSlaveToResetForAcquisition() {
      return null;
   }
   public ConfigAcquisition[] getDataMasterToResetForAcquisition() {
      return null;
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
    * Splits each packed field "base.mask" into its own value. The number after the first dot is a
    * decimal bit mask over the whole value stored at the base address. Example:
    * "bitRateAddress.48" with a whole value of 117 gives 117 & 48 = 48, shifted down four times to
    * 3.
    */
   private void updateByteFields() {
      String[] dotAddresses = getDotAddresses();
      for(int i=0;i<dotAddresses.length;i++) {
         // from dotAddres suppress the .8 (ex) part.  bitRateAddress.8 --> bitRateAddress
         String dotAddr = dotAddresses[i];
         // getDotAddresses only returns entries that contain a dot, so dotPos is never -1 here.
         int dotPos = dotAddr.indexOf(".");
         String addr = dotAddr.substring(0, dotPos);
         String valStr = getValueFromAddress(addr);
         // If the stored value is neither an integer nor maps to an integer coded value, nothing
         // is written for that entry and the loop moves on.
         int wholeVal = 0;
         try {
            wholeVal = Integer.parseInt(valStr);
         }catch (Exception ex) {
            // findes the coded value
            String codedStr = getCodedValueFromAddress(addr, valStr);
            try {
               wholeVal = Integer.parseInt(codedStr);
            }catch (Exception ex2) {
               MainFrame.writeInLog("Can not find a real or a coded value");
               continue;
            }
         }
         // dotAddress is the family name a dot and an integer, we must take off this short byte pattern
         // aPattern is saved in a 4 bytes integer
         int byteMask = Integer.parseInt(dotAddr.substring(dotPos+1));
         int coded = wholeVal&byteMask;
         //field shall be align right, take of the last zero of the field
         while(byteMask%2 == 0) {
            byteMask /= 2;
            coded /= 2;
         }
         String[] codedArray = getCodedValuesFromAddress(dotAddr);
         String[] realArray = getRealValuesFromAddress(dotAddr);
         //we tried to find the address which correspond to byte.pattern, save the address is we had one
         if(realArray != null) { //the real value name is stored rather than the coded value
            int pos = MainFrame.FindValue(coded+"",codedArray);
            if (pos != -1)
               setValueFromAddress(dotAddr, realArray[pos]);
            else
               setValueFromAddress(dotAddr, coded+"");            
         }else  //as the previous "real and coded value" case, we should have used the unit read in the address file
            setValueFromAddress(dotAddr, coded+"");            
      }
   }
   /**
    * Collects every address field holding a dot, in this fixed order, which is also the order
    * updateByteFields processes them.
    */
   public String[] getDotAddresses() {
      // At most 40 fields are checked below, so 100 slots always suffice.
      String[] addr = new String[100];
      int posAddr = 0;
      int pos = autoRepeatAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = autoRepeatAddress;
         posAddr++;
      }
      pos = bitRateAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = bitRateAddress;
         posAddr++;
      }   
      pos = standbyAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = standbyAddress;
         posAddr++;
      }
      pos = clientIdAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = clientIdAddress;
         posAddr++;
      }
      pos = clientNumberAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = clientNumberAddress;
         posAddr++;
      }
      pos = compatibilityAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = compatibilityAddress;
         posAddr++;
      }
      pos = configurationAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = configurationAddress;
         posAddr++;
      }   
      pos = dataBitsAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = dataBitsAddress;
         posAddr++;
      }
      pos = defaultSecuredClientAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = defaultSecuredClientAddress;
         posAddr++;
      }
      pos = durationCarrierAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = durationCarrierAddress;
         posAddr++;
      }   
      pos = ea1Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = ea1Address;
         posAddr++;
      }
      pos = ea2Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = ea2Address;
         posAddr++;
      }
      pos = ea3Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = ea3Address;
         posAddr++;
      }
      pos = ea4Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = ea4Address;
         posAddr++;
      }
      pos = ea5Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = ea5Address;
         posAddr++;
      }
      pos = fillingRateAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = fillingRateAddress;
         posAddr++;
      }
      pos = flowControlAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = flowControlAddress;
         posAddr++;
      }
      pos = networkConfigAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = networkConfigAddress;
         posAddr++;
      }   
      pos = iterationNumberAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = iterationNumberAddress;
         posAddr++;
      }   
      pos = logicPortCfgAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = logicPortCfgAddress;
         posAddr++;
      }
      pos = logicPortsValueAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = logicPortsValueAddress;
         posAddr++;
      }
      pos = networkAckRequiredAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = networkAckRequiredAddress;
         posAddr++;
      }
      pos = networkBssCompatibleAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = networkBssCompatibleAddress;
         posAddr++;
      }   
      pos = networkClientIdAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = networkClientIdAddress;
         posAddr++;
      }   
      pos = networkCrAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = networkCrAddress;
         posAddr++;
      }      
      pos = networkNumberAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = networkNumberAddress;
         posAddr++;
      }   
      pos = networkSendOkAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = networkSendOkAddress;
         posAddr++;
      }   
      pos = networkHeader2Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = networkHeader2Address;
         posAddr++;
      }   
      pos = operatingModeAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = operatingModeAddress;
         posAddr++;
      }   
      pos = parityAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = parityAddress;
         posAddr++;
      }   
      pos = radioChannel2Address.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = radioChannel2Address;
         posAddr++;
      }   
      pos = radioChannelAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = radioChannelAddress;
         posAddr++;
      }   
      pos = repeaterNumberAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = repeaterNumberAddress;
         posAddr++;
      }   
      pos = serialLinkAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = serialLinkAddress;
         posAddr++;
      }   
      pos = stopBitsAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = stopBitsAddress;
         posAddr++;
      }   
      pos = telemetryClientTimeAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = telemetryClientTimeAddress;
         posAddr++;
      }   
      pos = telemetrySrvTimeAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = telemetrySrvTimeAddress;
         posAddr++;
      }   
      pos = timeOutOnSerialAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = timeOutOnSerialAddress;
         posAddr++;
      }   
      pos = transmissionRateAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = transmissionRateAddress;
         posAddr++;
      }   
      pos = RFOutputPowerAddress.indexOf(".");
      if (pos != -1) {
         addr[posAddr] = RFOutputPowerAddress;
         posAddr++;
      }   
      // Trimmed to the exact count; the result is empty, not null, when no field has a dot.
      String[] resArray = new String[posAddr];
      for(int i=0;i<posAddr;i++) {
         resArray[i] = addr[i];
      }
      return resArray;
   }
   
   
}
