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
 * Modem backed by an XML description. Settings that share a register are written as
 * "address.mask", and a matching port is built from the parsed serial values.
 */
public class MCV3 extends MtcModem implements MtcModemInterface  {
    private ResourceBundle res;
  
  // global data
  public StringWithKey type = new StringWithKey();
  /* Serial configuration */
  public String frequencyAddress = "";
  public StringWithKey bitRateDefault = new StringWithKey();
  public String bitRateAddress = "";
  public String[] bitRateRealValues;
  public StringWithKey dataBitsDefault = new StringWithKey();
  public String dataBitsAddress = "";
  public String[] dataBitsRealValues;
  public StringWithKey stopBitsDefault = new StringWithKey();
  public String stopBitsAddress = "";
  public String[] stopBitsRealValues;
  public StringWithKey parityDefault = new StringWithKey();
  public String parityAddress = "";
  public String[] parityRealValues;
  public StringWithKey flowControlDefault = new StringWithKey();
  public String flowControlAddress = "";
  public String[] flowControlRealValues;
  public String timeOutOnSerialAddress = "";
  public String serialLinkAddress = "";
  public String serialLink2Address = "";
  public String fillingRateAddress = "";

  /* Transmission configuration */
  public StringWithKey transmissionRateDefault = new StringWithKey();
  public String transmissionRateAddress = "";
  public StringWithKey radioChannelDefault = new StringWithKey();
  public String radioChannelAddress = "";
  public String radioChannelMax = ""; 
  public String durationCarrierAddress = "";
  public String radioChannel2Address = "";

  /* Operating Mode configuration */
  public StringWithKey operatingModeDefault = new StringWithKey();
  public String operatingModeAddress = "";
  public String autoRepeatAddress = "";
  public String iterationNumberAddress = "";
  public String repeaterNumberAddress = "";
  public StringWithKey networkNumberDefault = new StringWithKey();
  public String networkNumberAddress = "";
  public String[] networkNumberValues;
  public StringWithKey clientIdDefault = new StringWithKey();
  public String clientIdAddress = "";
  public String[] clientIdValues;
  public StringWithKey clientNumberDefault = new StringWithKey();
  public String clientNumberAddress = "";
  public String[] clientNumberValues;

  public String frameFormatAddress = "";
  public String networkClientIdAddress = "";
  public String networkCrAddress = "";

  /* Miscellaneous configuration */
  public String logicPortCfgAddress = "";
  public String analogPortCfgAddress = "";
  public String configurationAddress = "";
  public String telemetrySrvTimeAddress = "";
  public String telemetryClientTimeAddress = "";
  public String numberOfCopyAddress = "";

  public String logicPortsValueAddress = "";
  public ConfigAcquisition[] dataServerToResetForAcquisition;
  public ConfigAcquisition[] dataClientToResetForAcquisition;
  public String[] dataToCopyFromServerForAcquisition;
  public String peerOperatingDefault = "";
  public String[] peerOperatingModes;
  public String networkOperatingDefault = "";
  public String[] networkOperatingModes;

  public boolean init(File file) {
	  // The handler fills this object's fields from the file, so the serial values copied into a
	  // new port below exist only after the parse.
	  ParseMCV3Config handler = new ParseMCV3Config(this);
	  //initialization of the parser
	  MainFrame.parser.setContentHandler(handler);
	  MainFrame.parser.setErrorHandler(this);
    FileReader reader = null;
    try { reader = new FileReader(file.getAbsolutePath()); }
    catch (FileNotFoundException e2) {
      MainFrame.writeInLog("error creating FileReader");
      return false;
    }
    InputSource src = new InputSource(reader);
    try {
      MainFrame.parser.parse(src);
    }
    catch (IOException e3) {
      MainFrame.writeInLog("IO error in parse : "+e3.getMessage());
      return false;
    }
    catch (SAXException e4) {
      // A malformed configuration is treated as fatal: the message is shown and the process ends
      // with status 3.
      String msg = res.getString("SAX_error_in_MCV3")+e4.getMessage()+res.getString("_so_exit");
      String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,              null, options, options[0]);
      System.exit(3);
    }

	  // A port that is already assigned keeps its own settings. Only a new one takes the parsed
	  // serial defaults and value lists.
	  if (port==null) {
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

  public boolean setModemReset() {
    
	  // wait() needs this object's monitor, so the whole sequence stays inside the synchronized
	  // block.
	  synchronized(this) { 
   		ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
  	int iTimeOutHayes = mdmCfg.timeOut.hayes;
  	String szHayesCmd = mdmCfg.command.toHayesMessage;
  	String szResetModem = mdmCfg.command.resetModemMessage;
      //first OperatingToHayes
  	if (!port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false)) {
  		return false;
  	}
  	if (!port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true)) {
  		return false;
  	}
	  // Gives the modem fromHayes milliseconds to restart. An interrupt only ends the wait early,
	  // and true is still returned.
	  int iWaitReset = mdmCfg.timeOut.fromHayes;
		try { wait(iWaitReset); } catch (InterruptedException e1) {} 
		catch (IllegalMonitorStateException e) {}

		return true;
	  }
  }

  public void updateInitSerialData() {
    // The modem's fixed stop bits and flow control must be among the values the port allows.
    // Otherwise the process ends with status 9, and a valid value is copied to the port before it
    // is reapplied.
    int pos = MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
    if (pos==-1) {
      // modem fixed parameters not included in valid user choices for a given port
      String msg = res.getString("The_stop_bits_value_")+stopBitsDefault.getValue()+res.getString("_got_in_the_MCV3")
          +res.getString("is_not_allowed_on")+getPort().name;
      String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                null, options, options[0]);
      System.exit(9);
    } else
      getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());
    pos = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
    if (pos==-1) {
      // same conflict as for stop bits
      String msg = res.getString("The_flow_control")+flowControlDefault.getValue()+res.getString("_got_in_the_MCV3")
          +res.getString("is_not_allowed_on")+getPort().name;
      String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                null, options, options[0]);
      System.exit(9);
    } else
      getPort().flowControlDefault.setValue(flowControlDefault.getValue());
    // Applies the copied defaults to the port only after both checks have passed.
    getPort().updateSerialPort();
  }

  public String getFileName() { return fileName; }

  public void setFileName(String f) { fileName = f; }

  public MtcPort getPort() { return port; }

  public void setPort(MtcPort p) { port = p; }

  public int getPosInConfig() { return posInConfig; }
  
  public void setPosInConfig(int i) {posInConfig = i;}

  public String getType() { return type.getValue(); }

  public void setType(String t) { type.setValue(t); }
  
  public String getBitRateKey() {return bitRateDefault.getKey(); }
  
  public String getDataBitsKey() {return dataBitsDefault.getKey(); }
  
  public String getStopBitsKey() {return stopBitsDefault.getKey(); }
  
  public String getParityKey() {return parityDefault.getKey(); }
  
  public String getFlowControlKey() {return flowControlDefault.getKey(); }

  public String[] getPeerOperatingModes() {
  	// Slot 0 holds the current operating mode if it is in the list, otherwise null, and the modes
  	// follow from slot 1. Example: ["A", "B"] with default "B" gives ["B", "A", "B"].
  	String[] tab = new String[peerOperatingModes.length+1];
  	tab[0]=null;
  	for (int i=1; i<tab.length; i++) {
  		tab[i] = peerOperatingModes[i-1];
  		if (tab[i].equals(operatingModeDefault.getValue())) tab[0]=tab[i];
  	}
  	return tab;
  }

  public String[] getNetworkOperatingModes() {
  	// Same layout as getPeerOperatingModes: slot 0 holds the matching default or null.
  	String[] tab = new String[networkOperatingModes.length+1];
  	tab[0]=null;
  	for (int i=1; i<tab.length; i++) {
  		tab[i] = networkOperatingModes[i-1]; 
  		if (tab[i].equals(operatingModeDefault.getValue())) tab[0]=tab[i];
  	}
  	return tab;
  }
  
  /**
   * Splits a "n; n; n" list into radioChannelMax integers. After each semicolon one more character
   * is skipped, which is the space, and an entry that is not a number becomes 0. Example: "3; 7;
   * 12" with radioChannelMax 3 gives [3, 7, 12]. radioChannelMax must hold an integer, because it
   * sets the array length.
   */
  public int[] getScanning(String scan) {
  	String tmp = scan;
  	int pos = -1;
  	int max = Integer.parseInt(radioChannelMax);
  	int[] array = new int[max];
  	for (int i=0; i<max; i++) {
  		pos = tmp.indexOf(";");
  		String str;
  		if (pos==-1) str = tmp;
  		else str = tmp.substring(0, pos);
  		try {
  			array[i] = Integer.parseInt(str);
  		} catch (Exception e) {
  			array[i] = 0;
  		}
  		if (tmp.length()>=(pos+2)) tmp = tmp.substring(pos+2); 
  		else {
  			for (int j=i; j<max; j++) array[j]=0;
  			break;
  		} 	
  	}
  	return array;
  }

public String getHayesCommand() {
	    ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		String resu = modemCfg.command.toHayesMessage;
		// An empty Hayes message falls back to the register form of the command.
		if (resu.equals("")) resu = modemCfg.command.toHayesRegister;
		return resu;
}

public boolean isServer() {
	String resu = operatingModeDefault.getValue();
	// Case-insensitive substring test, so a mode name containing both "server" and "client" makes
	// isServer and isClient both true.
	boolean test = (resu.toLowerCase().indexOf("server")!=-1);
	return test;
}

public boolean isClient() {
	String resu = operatingModeDefault.getValue();
	boolean test = (resu.toLowerCase().indexOf("client")!=-1);
	return test;
}

public boolean shallAddHeader() {
	return false;
}

public boolean isMaster() {
	return false;
}

public boolean isSlave() {
	return false;
}

public int isAddressed() {
	int clientId=-1;
	String resu = operatingModeDefault.getValue();
	// Returns the client id only in an addressed mode. It returns -1 in any other mode, or when
	// the id is not an integer.
	int pos= resu.toLowerCase().indexOf("addressed");
	if (pos!=-1) {
		//en mode addressed l'élément possède un identifiant numérique ; sinon on renvoie -1
		try {
			clientId = Integer.parseInt(clientIdDefault.getValue());
		} catch (Exception e) {
			MainFrame.writeInLog("Can not return int from string '"+clientIdDefault.getValue()+"'");
			clientId = -1;
		}
	}
	
	return clientId;
}

public int getNbChannel() {
	int resu=0;
	try {
		// Returns 0 when radioChannelMax is not an integer.
		resu = Integer.parseInt(radioChannelMax);
	}
	catch (Exception e) {
		MainFrame.writeInLog("Can not convert '"+radioChannelMax+"' into an integer");
	}
	
	return resu;
}

public StringWithKey getCurrentMode() { return operatingModeDefault; } 

public StringWithKey getCurrentChannel() { return radioChannelDefault; } 

public StringWithKey getCurrentCompatibility() { return null; }

public StringWithKey getCurrentTransmissionRate() { return transmissionRateDefault; }

public StringWithKey getNetworkId() {return networkNumberDefault; }

public int getMaxNetworkId() {
	int resu= -1;
	try {
		// Reads the second entry of the value list and returns -1 when it is missing or not an
		// integer; the other getMax methods follow the same rule.
		resu = Integer.parseInt(networkNumberValues[1]);
	} catch (Exception e) {
	}
	return resu;
}

public int getMaxClientId() {
	int resu= -1;
	try {
		resu = Integer.parseInt(clientNumberValues[1]);
	} catch (Exception e) {
	}
	return resu;
}

public int getMaxAddressedId() {
	int resu= -1;
	try {
		resu = Integer.parseInt(clientIdValues[1]);
	} catch (Exception e) {
	}
	return resu;
}

public int getMaxClientCount() {
	int resu= -1;
	try {
		resu = Integer.parseInt(clientNumberValues[1]);
	} catch (Exception e) {
	}
	return resu;
}

public String getClientIdKey() { return clientIdDefault.getKey(); }

public String getPeerDefaultMode() { return peerOperatingDefault; }

public String getNetworkDefaultMode() { return networkOperatingDefault; }

public String getNetworkChar() {
	return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
}

public int getDefaultDest() {
	return 0;
}

public String getClientId() {
	return clientIdDefault.getValue();
}

public int getClientIdFromMsg(String tmp) {
	return -1;
}

public String getClientQuantity() {
	return clientNumberDefault.getValue();
}

public String[] getMasterDataToCopyForAcquisition() { return null; } 

public ConfigAcquisition[] getDataSlaveToResetForAcquisition() { return null; }

public ConfigAcquisition[] getDataMasterToResetForAcquisition() { return null; }

public String[] getServerDataToCopyForAcquisition() { return dataToCopyFromServerForAcquisition; } 

public ConfigAcquisition[] getDataClientToResetForAcquisition() { return dataClientToResetForAcquisition; }

public ConfigAcquisition[] getDataServerToResetForAcquisition() { return dataServerToResetForAcquisition; }

// extracts the masked bits of each "address.mask" field from its whole register value
private void updateByteFields() {
	String[] dotAddresses = getDotAddresses();
	for (int i=0; i<dotAddresses.length; i++) {
		String dotAddr = dotAddresses[i];
		// Every entry from getDotAddresses contains a dot, so dotPos is never -1 here.
		int dotPos = dotAddr.indexOf(".");
		String addr = dotAddr.substring(0, dotPos);
		// The whole register is looked up by the part before the dot. A value that is not a number
		// is first turned into its coded form, and if that fails too the field is logged and
		// skipped, keeping its previous value.
		String val = getValueFromAddress(addr);
		int intValue=0;
		try {
			intValue = Integer.parseInt(val);
		}
		catch (Exception e) {
			val = getCodedValueFromAddress(addr, val);
			try {
				intValue = Integer.parseInt(val);
			}
			catch (Exception ex) {
				MainFrame.writeInLog("Can not find a real or a coded value");
				continue;
			}
		}
		// Keeps only the masked bits, then shifts them down to bit 0 by halving value and mask
		// together until the mask's lowest bit is set, so a non-zero mask is expected. Example:
		// value 180 (10110100) with mask 48 (110000) gives 180 & 48 = 48, then four halvings give
		// 3.
		int bitMask = Integer.parseInt(dotAddr.substring(dotPos+1));
		int resu = intValue & bitMask;
		while (bitMask%2 == 0) {
			resu = resu/2;
			bitMask = bitMask/2;
		}
		String[] codedArray = getCodedValuesFromAddress(dotAddr);
		String[] array = getRealValuesFromAddress(dotAddr);
		// When the field has real values, the extracted number is matched against the coded list
		// and replaced by the real value at the same index. If there is no match, or no real
		// values at all, the bare number is stored.
		if (array!=null) {
			int pos = MainFrame.FindValue(resu+"", codedArray);
			if (pos!=-1) setValueFromAddress(dotAddr, array[pos]);
			else setValueFromAddress(dotAddr, resu+"");
		}
		else setValueFromAddress(dotAddr, resu+"");
	}	
}

public String[] getDotAddresses() {
	// Only 31 address fields are checked below, so 100 slots cannot overflow.
	String[] addr = new String[100];
	int posAddr=0;
	int pos = analogPortCfgAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = analogPortCfgAddress;
		posAddr++;
	}
	pos = autoRepeatAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = autoRepeatAddress;
		posAddr++;
	}
	pos = bitRateAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = bitRateAddress;
		posAddr++;
	}
	pos = clientIdAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = clientIdAddress;
		posAddr++;
	}
	pos = clientNumberAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = clientNumberAddress;
		posAddr++;
	}
	pos = configurationAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = configurationAddress;
		posAddr++;
	}
	pos = dataBitsAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = dataBitsAddress;
		posAddr++;
	}
	pos = durationCarrierAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = durationCarrierAddress;
		posAddr++;
	}
	pos = fillingRateAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = fillingRateAddress;
		posAddr++;
	}
	pos = flowControlAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = flowControlAddress;
		posAddr++;
	}
	pos = frameFormatAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = frameFormatAddress;
		posAddr++;
	}
	pos = frequencyAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = frequencyAddress;
		posAddr++;
	}
	pos = iterationNumberAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = iterationNumberAddress;
		posAddr++;
	}
	pos = logicPortCfgAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = logicPortCfgAddress;
		posAddr++;
	}
	pos = logicPortsValueAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = logicPortsValueAddress;
		posAddr++;
	}
	pos = networkClientIdAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = networkClientIdAddress;
		posAddr++;
	}
	pos = networkCrAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = networkCrAddress;
		posAddr++;
	}
	pos = networkNumberAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = networkNumberAddress;
		posAddr++;
	}
	pos = numberOfCopyAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = numberOfCopyAddress;
		posAddr++;
	}
	pos = operatingModeAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = operatingModeAddress;
		posAddr++;
	}
	pos = parityAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = parityAddress;
		posAddr++;
	}
	pos = radioChannel2Address.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = radioChannel2Address;
		posAddr++;
	}
	pos = radioChannelAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = radioChannelAddress;
		posAddr++;
	}
	pos = repeaterNumberAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = repeaterNumberAddress;
		posAddr++;
	}
	pos = serialLink2Address.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = serialLink2Address;
		posAddr++;
	}
	pos = serialLinkAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = serialLinkAddress;
		posAddr++;
	}
	pos = stopBitsAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = stopBitsAddress;
		posAddr++;
	}
	pos = telemetryClientTimeAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = telemetryClientTimeAddress;
		posAddr++;
	}
	pos = telemetrySrvTimeAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = telemetrySrvTimeAddress;
		posAddr++;
	}
	pos = timeOutOnSerialAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = timeOutOnSerialAddress;
		posAddr++;
	}
	pos = transmissionRateAddress.indexOf(".");
	if (pos!=-1) {
		addr[posAddr] = transmissionRateAddress;
		posAddr++;
	}
	// Trims to the fields actually found; the result is an empty array when no address has a dot.
	String[] resArray = new String[posAddr];
	for (int i=0; i<posAddr; i++) {
		resArray[i] = addr[i];
	}
	return resArray;
}


}
