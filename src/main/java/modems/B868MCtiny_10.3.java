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

/******************************************
 *
 * Configuration and register handling of the B868MCtiny_10 modem.
 *
 ******************************************/

public class B868MCtiny_10 extends MtcModem implements MtcModemInterface {
	private ResourceBundle res;

	/**
	 * Type of the modem.
	 */
	public StringWithKey type = new StringWithKey();
	public StringWithKey bitRateDefault = new StringWithKey();		//default speed (from config) of the serial port
	public String[] bitRateRealValues;						//Table of possible speeds for the serial port
	public StringWithKey dataBitsDefault = new StringWithKey();		//default datas bits (from config) of the serial port
	public String[] dataBitsRealValues;					//Table of possible values of datas bits for the serial port
	public StringWithKey stopBitsDefault = new StringWithKey();		//default stop bits (from config) of the serial port
	public String[] stopBitsRealValues;					//table of possible values of stop bits of the serial port
	public StringWithKey parityDefault = new StringWithKey();		//Default parity (from config) of the serial port
	public String[] parityRealValues;					//Table of possible values of parity of the serial port
	public StringWithKey flowControlDefault = new StringWithKey();	//Default flow control (from config) of the serial port
	public String[] flowControlRealValues;				//Table of possible values of flow control of the serial port

	/**
	 * Address of the functionnal alarm buffer size.
	 *
	 * The address may be of the form XX.YY, where:
	 * 		XX is the register
	 * 		YY is a mask to be applied on the register
	 */
	public String alarmBufferSizeAddress = "";

	/**
	 * Default channel of the modem
	 * The value is stored in a <code>StringWithKey</code>
	 */
	public StringWithKey radioChannelDefault = new StringWithKey();

	/**
	 * Max channel number of the modem
	 */
	public String radioChannelMax = "";

	/**
	 * Default transmission rate of the modem
	 * The value is stored in a <code>StringWithKey</code>
	 */
	public StringWithKey transmissionRateDefault = new StringWithKey();

	/**
	 * Default channel 2 of the modem
	 * The value is stored in a <code>StringWithKey</code>
	 */
	public StringWithKey radioChannel2Default = new StringWithKey();

	/**
	 * Max channel 2 number of the modem
	 */
	public String radioChannel2Max = "";

	/**
	 * Default operating mode of the modem
	 * The value is stored in a <code>StringWithKey</code>
	 */
	public StringWithKey operatingModeDefault = new StringWithKey();

	public StringWithKey compatibilityDefault = new StringWithKey();
						
	/**
	 * Default Id of the network.
	 */
	public StringWithKey networkNumberDefault = new StringWithKey();
	
	/**
	 * first and last Id of the networks
	 */
	public String[] networkNumberValues;
	
	/**
	 * Id of the client
	 */
	public StringWithKey clientIdDefault = new StringWithKey();
	
	/**
	 * first and last Id for the addressed mode
	 */
	public String[] clientIdValues;

	/**
	 * Number of clients
	 */
	public StringWithKey clientNumberDefault = new StringWithKey();
	public String clientNumberAddress = "";	//For the connexion to the client
	public String[] clientNumberValues;		//For the connexion to the client

	/**
	 * Addresses written as "register.mask" are picked up by getDotAddresses and decoded by
	 * updateByteFields.
	 */
	public String networkConfigAddress = "";
	public StringWithKey networkClientIdDefault = new StringWithKey();
	public String networkClientIdAddress = "";
	/**
	 * Indexed in parallel with networkClientIdCodedValues: entry i here corresponds to entry i
	 * there.
	 */
	public String[] networkClientIdRealValues;		//Modem configuration value returned by this register
	public String[] networkClientIdCodedValues;		//Corresponding value in the modem

	public String networkCrAddress = "";			//For CR a /LF
	public String[] networkCrRealValues;			//Modem configuration value returned by this register
	public String[] networkCrCodedValues;			//Corresponding value in the modem

	public String networkBssCompatibleAddress = "";	//BSS compatible in server
	public String[] networkBssCompatibleRealValues;		//Modem configuration value returned by this register
	public String[] networkBssCompatibleCodedValues;	//Corresponding value in the modem
	
	public String networkAckRequiredAddress = "";	//Ack required in server
	public String[] networkAckRequiredRealValues;		//Modem configuration value returned by this register
	public String[] networkAckRequiredCodedValues;		//Corresponding value in the modem

	public String networkSendOkAddress = "";		//Send OK if OK
	public String[] networkSendOkRealValues;			//Modem configuration value returned by this register
	public String[] networkSendOkCodedValues;		//Corresponding value in the modem

	public String networkHeader2Address = "";		//Header in network/Header in client
	public String[] networkHeader2RealValues;			//Modem configuration value returned by this register
	public String[] networkHeader2CodedValues;		//Corresponding value in the modem

	public StringWithKey defaultSecuredClientDefault = new StringWithKey();
	public String defaultSecuredClientAddress = "";

	public ConfigAcquisition dataMasterToResetForAcquisition[];			//Register and values to reset the master for acquisition
	public ConfigAcquisition dataSlaveToResetForAcquisition[];			//Register and values to reset the slave for acquisition
	public String dataToCopyFromMasterForAcquisition[];			//Copy table for acquisition
	public ConfigAcquisition dataServerToResetForAcquisition[];			//Register and values to reset the server for acquisition
	public ConfigAcquisition dataClientToResetForAcquisition[];			//Register and values to reset the client for acquisition
	public String dataToCopyFromServerForAcquisition[];			//Copy table for acquisition

	public String peerOperatingDefault = "";
	public String[] peerOperatingModes;
	public String networkOperatingDefault = "";
	public String[] networkOperatingModes;

	/**
	 * Chains the different initialisations
	 */
	public boolean init(File config) {
		ParseB868MCtiny_10Config eventCfg = new ParseB868MCtiny_10Config(this);
		// The parser is shared through MainFrame, so its handlers must be set to this modem's
		// handlers before every parse.
		MainFrame.parser.setContentHandler(eventCfg);
		MainFrame.parser.setErrorHandler(this);
		FileReader fileCfg = null;

		try {
			fileCfg = new FileReader(config.getAbsolutePath());
		} catch (FileNotFoundException e) {
			MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		InputSource inCfg = new InputSource(fileCfg);
		try {
			MainFrame.parser.parse(inCfg);
		} catch (IOException e) {
			MainFrame.writeInLog("IO error in parse : " + e.getMessage());
			return false;
		} catch (SAXException e) {
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null,
				res.getString("SAX_error_in_B868MCtiny_10") + e.getMessage() + res.getString("_so_exit"),
				res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null, options, options[0]);
			// A malformed configuration ends the program with status 3. A missing file or an I/O
			// error only returns false.
			System.exit(3);
		}
		if (port == null) {
			//Creation of port. Must be done only after the configuration file has been read,
			//because speeds, etc. will be set there.
			port = new MtcPort("COM");
			// These assignments share the modem's StringWithKey objects with the port rather than
			// copying them. A later setValue on either side is therefore seen by both.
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
	 * Resets the modem.
	 */
	public boolean setModemReset() {
		// wait() needs this object's monitor; calling it without the monitor would throw
		// IllegalMonitorStateException. While waiting, wait releases the monitor, and a notify on
		// this object ends the wait early.
		synchronized(this) {
			ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];

			int iTimeOutHayes = mdmCfg.timeOut.hayes;
			String szHayesCmd = mdmCfg.command.toHayesMessage;
			String szResetModem = mdmCfg.command.resetModemMessage;

			//AT command
			if(!port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false))
				return false;
			//End of command
			if(!port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true))
				return false;

			// A value of 0 makes wait block until notified. A negative value throws
			// IllegalArgumentException, which is not caught here.
			int iWaitReset = mdmCfg.timeOut.fromHayes;
			try {
				wait(iWaitReset);
			} catch (InterruptedException e) {
			} catch (IllegalMonitorStateException e) {
			}
			// Returns true once both commands were sent, whether the wait ended by timeout, by
			// notify or by interruption.
			return true;
		}
	}
	
	/**
	 * Checks that the configured stop bits and flow control appear in the port's allowed tables,
	 * and ends the program with status 9 if either does not. When the port was created by init,
	 * the port and the modem share the same objects, so the copies made here change nothing.
	 */
	public void updateInitSerialData() {
		int coded = MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
		if (coded == -1) {
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null,
				res.getString("The_stop_bits_value_") + stopBitsDefault.getValue() + res.getString("_got_in_the") +
				res.getString("is_not_allowed_on") + getPort().name + res.getString("_so_exit"),
				res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null, options, options[0]);
			System.exit(9);			
		} else
			getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());
		
		coded = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
		if (coded == -1) {
			String[] options = { MainFrame.data.dialogWndAnswerValid[0] };
			JOptionPane.showOptionDialog(null,
				res.getString("The_flow_control") + flowControlDefault.getValue() + res.getString("_got_in_the_AddLink") +
				res.getString("is_not_allowed_on") + getPort().name + res.getString("_so_exit"),
				res.getString("CONFIGURATION"),
				JOptionPane.DEFAULT_OPTION,
				JOptionPane.ERROR_MESSAGE,
				null, options, options[0]);
			System.exit(9);
		} else
			getPort().flowControlDefault.setValue(flowControlDefault.getValue());
		
		getPort().updateSerialPort();		
	}

	/**
	 * @return Returns the fileName.
	 */
	public String getFileName() {
		return fileName;
	}
	/**
	 * @param fileName The fileName to set.
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	/**
	 * @return Returns the port.
	 */
	public MtcPort getPort() {
		return port;
	}
	/**
	 * @param port The port to set.
	 */
	public void setPort(MtcPort port) {
		this.port = port;
	}
	/**
	 * @return Returns the posInConfig.
	 */
	public int getPosInConfig() {
		return posInConfig;
	}
	/**
	 * @param posInConfig The posInConfig to set.
	 */
	public void setPosInConfig(int posInConfig) {
		this.posInConfig = posInConfig;
	}
	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return type.getValue();
	}
	/**
	 * @param type The type to set.
	 */
	public void setType(String type) {
		this.type.setValue( type);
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

	
	public String[] getPeerOperatingModes() {
		// Index 0 holds the entry equal to operatingModeDefault, and the modes follow from index
		// 1. With modes {"a","b"} and default "b", the result is {"b","a","b"}. If no entry
		// matches, index 0 stays null. Every mode must be non-null, because equals is called on
		// it.
		String[] tab = new String[peerOperatingModes.length + 1];
		//1st element is the default one
		for (int i = 1; i < tab.length; i++) {
			tab[i] = peerOperatingModes[i-1];
			if (tab[i].equals(operatingModeDefault.getValue())==true)
				tab[0] = tab[i];
		}
		return tab;
	}

	public String[] getNetworkOperatingModes() {
		// Same layout as getPeerOperatingModes, also matched against operatingModeDefault.
		String[] tab = new String[networkOperatingModes.length + 1];
		//1st element is the default one
		tab[0] = null;
		for (int i = 1; i < tab.length; i++) {
			tab[i] = networkOperatingModes[i-1];
			if (tab[i].equals(operatingModeDefault.getValue())==true)
				tab[0] = tab[i];
		}
		return tab;
	}
	
	public int[] getScanning(String mode) {
		return null;
	}
	
	public String getHayesCommand(){
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		String resu = modemCfg.command.toHayesMessage;
		// When toHayesMessage is the empty string, toHayesRegister is used instead.
		if(resu.equals("")==true) {
			resu = modemCfg.command.toHayesRegister; 
		}
		return resu;
	}

	public boolean isServer() {
		String resu = operatingModeDefault.getValue();
		// This is a case-insensitive substring test, so one mode string can satisfy several of
		// isServer, isClient, isMaster and isSlave at the same time.
		return resu.toLowerCase().indexOf("server")!=-1;
	}
	
	public boolean isClient() {
		String resu =  operatingModeDefault.getValue();
		return resu.toLowerCase().indexOf("client")!=-1;
	}
	
	public boolean shallAddHeader() {
		// This is an exact, case-sensitive comparison with the configured real value.
		boolean resW = networkClientIdDefault.getValue().equals("begin with client ID");
		MainFrame.writeInLog("shallAddHeader = " + resW);
		return resW;
	}
	
	public boolean isMaster() {
		String resu = operatingModeDefault.getValue();
		return resu.toLowerCase().indexOf("master")!=-1;
	}
	
	public boolean isSlave() {
		String resu =  operatingModeDefault.getValue();
		return resu.toLowerCase().indexOf("slave")!=-1;
	}
	
	/**
	 * Returns the client id only when the mode contains "addressed". It returns -1 otherwise, or
	 * when the id is not an integer.
	 */
	public int isAddressed() {
		String resu = operatingModeDefault.getValue();
		int clientId = -1;
		if (resu.toLowerCase().indexOf("addressed") != -1) {
			try {
				clientId = Integer.parseInt(clientIdDefault.getValue());
			} catch (Exception e) {
				MainFrame.writeInLog("Can not return int from string '" + clientIdDefault.getValue() + "'");
				clientId = -1;
			}
		}
		return clientId; 
	}

	/**
	 * Returns 0 when the maximum is not an integer.
	 */
	public int getNbChannel() {
		int resu = 0;
		try {
			resu = Integer.parseInt(radioChannelMax);
		} catch (Exception e) {
			MainFrame.writeInLog("Can not convert '" + radioChannelMax + "' into an integer");
		}
		return resu;
	}
	
	public int getNbChannel2() {
		int resu = 0;
		try {
			resu = Integer.parseInt(radioChannel2Max);
		} catch (Exception e) {
			MainFrame.writeInLog("Can not convert '" + radioChannel2Max + "' into an integer");
		}
		return resu;
	}

	public StringWithKey getCurrentMode() {
		return operatingModeDefault;
	}
	public StringWithKey getCurrentChannel() {
		return radioChannelDefault;
	}
	public StringWithKey getCurrentChannel2() {
		return radioChannel2Default;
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
	 * Element 1 is taken as the maximum. The method returns -1 when the array is null, has fewer
	 * than two entries, or holds a non-integer there.
	 */
	public int getMaxNetworkId() {
		int resu = -1;
		try {
			resu = Integer.parseInt(networkNumberValues[1]);
		} catch (Exception e) {
		}
		return resu;
	}
	/**
	 * This reads clientNumberValues, the same array as getMaxClientCount.
	 */
	public int getMaxClientId() {
		int resu = -1;
		try {
			resu = Integer.parseInt(clientNumberValues[1]);
		} catch (Exception e) {
		}
		return resu;
	}
	public int getMaxAddressedId() {
		int resu = -1;
		try {
			resu = Integer.parseInt(clientIdValues[1]);
		} catch (Exception e) {
		}
		return resu;
	}
	public int getMaxClientCount() {
		int resu = -1;
		try {
			resu = Integer.parseInt(clientNumberValues[1]);
		} catch (Exception e) {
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
	/**
	 * Returns the network mark of the modem command configuration
	 */
	public String getNetworkChar() {
		return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
	}
	/**
	 * Returns 0 when the configured value is not an integer.
	 */
	public int getDefaultDest() {
		String defDest = defaultSecuredClientDefault.getValue();
		int dest;
		try {
			dest = Integer.parseInt(defDest);
		} catch (Exception e) {
			dest = 0;
		}
		return dest;
	}
	public String getClientId() {
		return clientIdDefault.getValue();
	}
	public int getClientIdFromMsg(String mesg) {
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
	 * Recomputes each field stored in part of a register from the whole register value. The
	 * register value is parsed as an integer first; if that fails, it is translated through the
	 * coded table. Only networkClientIdAddress is written back by setValueFromAddress; other
	 * addresses are logged and left unchanged.
	 */
	public void updateByteFields() {
		String listAddr[] = getDotAddresses();
		for (int i = 0; i < listAddr.length; i++) {
			String dotAddr = listAddr[i];
			int dotPos = dotAddr.indexOf(".");
			// Every entry from getDotAddresses contains a dot, so dotPos is never -1 here and this
			// keeps only the register part.
			String addr = dotAddr.substring(0, dotPos);
			String valStr = getValueFromAddress(addr);
			int wholeVal = 0;
			try {
				wholeVal = Integer.parseInt(valStr);
			} catch (Exception e) {
				//Can not convert to Integer: get the coded value corresponding to the real one
				String codedStr = getCodedValueFromAddress(addr, valStr);
				try {
					wholeVal = Integer.parseInt(codedStr);
				} catch (Exception f) {
					MainFrame.writeInLog("Can not find a real or a coded value");
					// Skips this field and leaves its current value unchanged.
					continue;
				}
			}
			// The text after the dot is the mask, written in decimal. It must be non-zero, or the
			// halving loop below never ends, since 0 % 2 is 0.
			int byteMask = Integer.parseInt(dotAddr.substring(dotPos+1));
			//Apply the mask, then shift the result down to the lowest bit of the mask
			int coded = wholeVal & byteMask;
			for (; byteMask % 2 == 0; byteMask /= 2)
				coded /= 2;
			String codedArray[] = getCodedValuesFromAddress(dotAddr);
			String realArray[] = getRealValuesFromAddress(dotAddr);
			if (realArray != null) {
				// The shifted field is looked up as a decimal string in the coded table, and the
				// same index in the real table gives the stored value. When it is not found, the
				// raw number is stored instead. realArray and codedArray are parallel arrays, so
				// they must have the same length and order.
				int pos = MainFrame.FindValue("" + coded, codedArray);
				if (pos == -1)
					setValueFromAddress(dotAddr, "" + coded);
				else
					setValueFromAddress(dotAddr, realArray[pos]);
			} else
				setValueFromAddress(dotAddr, "" + coded);
		}
	}
	/**
	 * Collects only the address fields that have the "register.mask" form. Empty or dot-free
	 * addresses are skipped. The result holds exactly the collected entries, in field order, so it
	 * is empty when none has a dot.
	 */
	public String[] getDotAddresses() {
		String addr[] = new String[100];
		int posAddr = 0;
		int pos = alarmBufferSizeAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = alarmBufferSizeAddress;
			posAddr++;
		}
		pos = clientNumberAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = clientNumberAddress;
			posAddr++;
		}
		pos = networkConfigAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = networkConfigAddress;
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
		pos = networkBssCompatibleAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = networkBssCompatibleAddress;
			posAddr++;
		}
		pos = networkAckRequiredAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = networkAckRequiredAddress;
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
		pos = defaultSecuredClientAddress.indexOf(".");
		if (pos != -1) {
			addr[posAddr] = defaultSecuredClientAddress;
			posAddr++;
		}

		// Trims the scratch array, which holds 100 entries, to the number actually found.
		String resArray[] = new String[posAddr];
		for (int i = 0; i < posAddr; i++)
			resArray[i] = addr[i];
		return resArray;
	}
	public String getValueFromAddress(String addr) {
		return null;
	}
	/**
	 * Only networkClientIdAddress has a real-to-coded translation. Any other address, or a real
	 * value missing from the table, gives null.
	 */
	public String getCodedValueFromAddress(String addr, String realValue) {
		if (addr.equals(networkClientIdAddress)) {
			int pos = MainFrame.FindValue(realValue, networkClientIdRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return networkClientIdCodedValues[pos];			
		} else {
			MainFrame.writeInLog("B868MCtiny_10::getCodedValueFromAddress - " + "Address '" + addr + "' not found in B868MCtiny_10 board");
			return null;
		}
	}
	public String[] getRealValuesFromAddress(String addr) {
		if (addr.equals(networkClientIdAddress))
			return networkClientIdRealValues;
		if (addr.equals(networkCrAddress))
			return networkCrRealValues;
		if (addr.equals(networkBssCompatibleAddress))
			return networkBssCompatibleRealValues;
		if (addr.equals(networkAckRequiredAddress))
			return networkAckRequiredRealValues;
		if (addr.equals(networkSendOkAddress))
			return networkSendOkRealValues;
		if (addr.equals(networkHeader2Address))
			return networkHeader2RealValues;
		MainFrame.writeInLog("B868MCtiny_10::getRealValuesFromAddress - " + "Address '" + addr + "' not found in B868MCtiny_10 board");
		return null;
	}
	public String[] getCodedValuesFromAddress(String addr) {
		if (addr.equals(networkClientIdAddress))
			return networkClientIdCodedValues;
		if (addr.equals(networkCrAddress))
			return networkCrCodedValues;		
		if (addr.equals(networkBssCompatibleAddress))
			return networkBssCompatibleCodedValues;
		if (addr.equals(networkAckRequiredAddress))
			return networkAckRequiredCodedValues;
		if (addr.equals(networkSendOkAddress))
			return networkSendOkCodedValues;
		if (addr.equals(networkHeader2Address))
			return networkHeader2CodedValues;
		MainFrame.writeInLog("B868MCtiny_10::getCodedValuesFromAddress - " + "Address '" + addr + "' not found in B868MCtiny_10 board");
		return null;
	}
	/**
	 * Only networkClientIdAddress is stored; every other address is logged and ignored.
	 */
	public void setValueFromAddress(String addr, String realVal) {
		if (addr.equals(networkClientIdAddress))
			networkClientIdDefault.setValue(realVal);
		else
			MainFrame.writeInLog("B868MCtiny_10::setValueFromAddress - " + "@ '" + addr + "' not found in B868MCtiny_10 modem");
	}
}
