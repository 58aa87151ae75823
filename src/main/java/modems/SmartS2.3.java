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

public class SmartS2 extends MtcModem implements MtcModemInterface{

	private ResourceBundle res;

	public StringWithKey type = new StringWithKey();
	public StringWithKey bitRateDefault = new StringWithKey();
	public  String		 bitRateAddress = "";
	public  String[]     	bitRateRealValues;
	public StringWithKey dataBitsDefault = new StringWithKey();
	public String 		 dataBitsAddress = "";
	public String[]     	dataBitsRealValues;
	public StringWithKey stopBitsDefault = new StringWithKey();
	public String 		 stopBitsAddress = "";
	public String[]     	stopBitsRealValues;
	public StringWithKey parityDefault = new StringWithKey();
	public String 		 parityAddress = "";
	public String[]     	parityRealValues;
	public StringWithKey flowControlDefault = new StringWithKey();
	public String 		 flowControlAddress = "";
	public String[]     	flowControlRealValues;
	public String        timeOutOnSerialAddress = "";
	public String 		 fillingRateAddress = "";
	public String 		 specialSpeedAddress = "";
	public StringWithKey radioChannelDefault = new StringWithKey();
	public String 		 radioChannelAddress = "";
	public String 		 radioChannelMax = "";
	public String 		 durationCarrierAddress = "";
	public String 		 radioChannel2Address = "";
	public String 		 dynamicChannelAddress = "";
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String 		 operatingModeAddress = "";
	public String 		 autoRepeatAddress = "";
	public StringWithKey compatibilityDefault = new StringWithKey();
	public String 		 compatibilityAddress = "";
	public String 		 iterationNumberAddress = "";
	public String 		 repeaterNumberAddress = "";
	public StringWithKey networkNumberDefault = new StringWithKey();
	public String 		 networkNumberAddress = "";
	public String[]		networkNumberValues;
	public StringWithKey clientIdDefault = new StringWithKey();
	public String 		 clientIdAddress = "";
	public String[]		clientIdValues;
	public StringWithKey clientNumberDefault = new StringWithKey();
	public String 		 clientNumberAddress = "";
	public String 		 frameFormatAddress = "";
	public StringWithKey networkClientIdDefault = new StringWithKey();
	public String 		 networkClientIdAddress = "";
	public String 		 networkCrAddress = "";
	public StringWithKey networkBssCompatibleDefault = new StringWithKey();
	public String 		 networkBssCompatibleAddress = "";
	public String 		 networkAckRequiredAddress = "";
	public String 		 networkSendOkAddress = "";
	public String		 defaultSecuredClientAddress = "";
	public String        digitalPortCfgAddress = "";
	public String        configurationAddress = "";
	public String        telemetrySrvTimeAddress = "";
	public String        telemetryClientTimeAddress = "";
	public String        digitalPortsValueAddress = "";
	public ConfigAcquisition[]  dataMasterToResetForAcquisition;
	public ConfigAcquisition[]  dataSlaveToResetForAcquisition;
	public String[]             dataToCopyFromMasterForAcquisition;
	public ConfigAcquisition[]  dataServerToResetForAcquisition;
	public ConfigAcquisition[]  dataClientToResetForAcquisition;
	public String[]             dataToCopyFromServerForAcquisition;

	public String        peerOperatingDefault = "";
	public String[]      peerOperatingModes;
	public String        networkOperatingDefault = "";
	public String[]      networkOperatingModes;


	public boolean init(File file)
	{
		ParseSmartS2Config handler = new ParseSmartS2Config(this);
		// The parser is shared. Its handlers are replaced on every call, so parses must not
		// overlap.
		MainFrame.parser.setContentHandler(handler);
		MainFrame.parser.setErrorHandler(this);
		FileReader r = null;
		try { 
			r = new FileReader(file.getAbsolutePath());
		}
		catch (FileNotFoundException exc) {
			MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		InputSource inSrc = new InputSource(r);
		try {
			MainFrame.parser.parse(inSrc);
		} catch (IOException exc) {
			MainFrame.writeInLog("IO error in parse : "+exc.getMessage());
			return false;
		} catch (SAXException exc) {
			String msg = 
				res.getString("SAX_error_in4") +
				exc.getMessage() +
				res.getString("_so_exit");
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null,
					msg,
					res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE,
					null,
					options, 
					options[0]);
			// A malformed configuration ends the whole process with status 3 after the dialog is
			// closed.
			System.exit(3);
		}
		// The serial lists and defaults are copied only when no port is attached yet. A port set
		// earlier keeps its own values.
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

	public void updateInitSerialData()

	{ // verification des parametres d'initialisation propres a ce modem
		// le stop bit
		int pos = MainFrame.FindValue(
				stopBitsDefault.getValue(),  
				getPort().stopBitsValues); 
		// The modem's stop bits must be one of the port's allowed values. Otherwise the process
		// exits with status 9.
		if (pos==-1) {
			// stop bit non comptable avec la configuration du port 
			String msg = 
					res.getString("The_stop_bits_value_") +
					stopBitsDefault.getValue() +
					res.getString("_got_in_the1") +
					res.getString("is_not_allowed_on") +
					getPort().name +
					res.getString("_so_exit"); 
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null,
					msg,
					res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE,
					null,
					options, 
					options[0]);
			System.exit(9);
		}
		else {
			// on adapte le port aux parametres du modem
			getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());
		}
		// le flow control 
		pos = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues); // le flow control
		// The same rule applies to flow control, with the same exit status. Only these two
		// settings are checked before the port is reconfigured.
		if (pos==-1) {
			// flow control non comptable avec la configuration du port
			String msg = 
					res.getString("The_flow_control") +
					flowControlDefault.getValue() +
					res.getString("_got_in_the1") +
					res.getString("is_not_allowed_on") +
					getPort().name +
					res.getString("_so_exit"); 
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null,
					msg,
					res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE,
					null,
					options, 
					options[0]);
			System.exit(9);
		}
		else {
			// on adapte le port aux parametres du modem
			getPort().flowControlDefault.setValue(flowControlDefault.getValue());
		}
		// This runs only after both checks have passed, so the port never receives a disallowed
		// value.
		getPort().updateSerialPort();
	}

	public boolean setModemReset()
	{
		// The monitor must be held for wait() below. It also keeps concurrent resets on this modem
		// from interleaving their commands.
		synchronized (this) {
			ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
			int iTimeOutHayes = mdmCfg.timeOut.hayes;
			String szHayesCmd = mdmCfg.command.toHayesMessage;
			String szResetModem = mdmCfg.command.resetModemMessage;
			
			// passage en mode commandes
			if (!port.setSpecificRegister(
					true,
					szHayesCmd,
					false,
					iTimeOutHayes, 
					true,
					false))
				return false;
			// reset de la radio
			if (!port.setSpecificRegister(
					false,
					szResetModem, 
					true, 
					iTimeOutHayes, 
					true, 
					true))
				return false;
			// attendre que ca deconnecte !
			int iWaitReset = mdmCfg.timeOut.fromHayes;
			try {
				// This waits fromHayes milliseconds for the radio to drop. A value of 0 blocks
				// until another thread notifies this object. Interruption ends the wait early, and
				// true is still returned.
				wait(iWaitReset);
			} catch (InterruptedException e) {
			} catch (IllegalMonitorStateException e1) {
			}
		}
		return true;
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

	public void setPosInConfig(int i) {
		posInConfig = i;
	}

	public String getType() {
		return type.getValue();
	}


	public void setType(String type) {
		this.type.setValue(type);
	}

	public String getBitRateKey() {
		return this.bitRateDefault.getKey();
	}

	public String getDataBitsKey() {
		return this.dataBitsDefault.getKey();
	}

	public String getStopBitsKey() {
		return this.stopBitsDefault.getKey();
	}

	public String getParityKey() {
		return this.parityDefault.getKey();
	}

	public String getFlowControlKey() {
		return this.flowControlDefault.getKey();
	}


	public String[] getPeerOperatingModes()
	{
		// Slot 0 holds the entry equal to the current operating mode, and slots 1..n copy the list
		// in order. For example, {A,B} with current B gives {B,A,B}. Slot 0 stays null when
		// nothing matches.
		String[] tab = new String[peerOperatingModes.length+1];
		for(int i=1;i<tab.length;i++)
		{
			tab[i] = peerOperatingModes[i-1];
			if(tab[i].equals(operatingModeDefault.getValue()))
				tab[0]=tab[i];
		}
		return tab;
	}

	public String[] getNetworkOperatingModes()
	{
		// This works like getPeerOperatingModes, but over the network modes.
		String[] tab = new String[networkOperatingModes.length+1];
		for(int i=1;i<tab.length;i++)
		{
			tab[i] = networkOperatingModes[i-1];
			if(tab[i].equals(operatingModeDefault.getValue()))
				tab[0]=tab[i];
		}
		return tab;
	}

	/**
	 * This splits scan on ';' into exactly radioChannelMax integers. Once no ';' remains,
	 * substring(0) keeps the same text, so the last entry repeats. For example, with a max of 4,
	 * "3;5" gives [3,5,5,5]. Entries that are empty or not numeric become 0.
	 */
	public int[] getScanning(String scan) 
	{
		String tmp = scan, str;
		int pos = -1;
		// A radioChannelMax that is not numeric throws here and is not caught.
		int i, max = Integer.parseInt(radioChannelMax);
		int array[] = new int[max];

		for(i=0; i<max;i++)
		{
			pos = tmp.indexOf(";");

			if (pos == -1) {
				// il n'y a pas de ';' dans la chaine on prend donc tout
				str = tmp;
			} else {
				str = tmp.substring(0, pos);
			}

			try {
				array[i] = Integer.parseInt(str);
			} catch (Exception e) {
				MainFrame.writeInLog("SmartS2::getScanning - can not read answer");
				array[i] = 0;
			} 

			tmp = tmp.substring(pos + 1);
		}
		return array;
	}

	public String getHayesCommand() 
	{
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		String resu = modemCfg.command.toHayesMessage; 
		// An empty command message falls back to the register form.
		if (resu.equals("")) { // si le message est vide
			// on prend le register
			resu = modemCfg.command.toHayesRegister;
		}
		return resu;
	}

	public boolean isServer() 
	{
		String resu = operatingModeDefault.getValue();
		// This is a case-insensitive substring match, so one mode string can satisfy more than one
		// of the server, client, master and slave tests.
		return ((resu.toLowerCase().indexOf("server")) != - 1);
	}	

	public boolean isClient() 
	{
		String resu = operatingModeDefault.getValue();
		return ((resu.toLowerCase().indexOf("client")) != - 1);
	}

	public boolean shallAddHeader()
	{
		// The match is exact and case-sensitive.
		boolean resW = networkClientIdDefault.getValue().equals("begin with client ID");
		MainFrame.writeInLog("shallAddHeader = " + resW);
		return(resW);
	}

	public boolean isMaster() 
	{
		String resu = operatingModeDefault.getValue();
		return ((resu.toLowerCase().indexOf("master")) != - 1);
	}

	public boolean isSlave() 
	{
		String resu = operatingModeDefault.getValue();
		return ((resu.toLowerCase().indexOf("slave")) != - 1);
	}

	public int isAddressed() 
	{
		String resu = operatingModeDefault.getValue();
		int clientId = -1;

		// This returns the client ID only in an addressed mode. It returns -1 in any other mode or
		// when the ID is not numeric.
		if ((resu.toLowerCase().indexOf("addressed")) != - 1) {
			try {
				// on recupere l'ID du client
				clientId = Integer.parseInt(clientIdDefault.getValue());
			} catch (Exception e) {
				MainFrame.writeInLog("Can not return int from string '"+
						clientIdDefault.getValue()+"'");
				clientId = -1;
			}
		}
		return clientId; 
	}

	public int getNbChannel()
	{
		int resu = 0;

		try {
			// on recupere le nombre de channel 
			resu = Integer.parseInt(radioChannelMax);
		} catch (Exception e) {
			MainFrame.writeInLog("Can not convert '"+
					radioChannelMax+"' into an integer");
		}
		return resu;
	}

	public StringWithKey getCurrentMode()
	{
		return operatingModeDefault;
	}

	public StringWithKey getCurrentChannel()
	{
		return radioChannelDefault;
	}

	public StringWithKey getCurrentCompatibility()
	{
		return compatibilityDefault;
	}

	public StringWithKey getCurrentTransmissionRate()
	{
		return null;
	}

	public StringWithKey getNetworkId()
	{
		return networkNumberDefault;
	}

	public int getMaxNetworkId()
	{
		int resu = -1;

		try {
			// Entry 1 of the value list is read as the maximum. The result is -1 when the list is
			// null, shorter than two entries, or not numeric.
			resu = Integer.parseInt(networkNumberValues[1]);
		} catch (Exception e) {
		}
		return resu;
	}

	public int getMaxClientId()
	{
		int resu = -1;
		return resu;
	}
	
	public int getMaxAddressedId()
	{
		int resu = -1;
		
		try {
			// As with getMaxNetworkId, entry 1 is the maximum, and -1 is returned when it is
			// missing or not numeric.
			resu = Integer.parseInt(clientIdValues[1]);
		} catch (Exception e) {
		}
		return resu;
	}

	public int getMaxClientCount()
	{
		int resu = -1;
		return resu;
	}

	public String getClientIdKey() 
	{
		return clientIdDefault.getKey();
	}

	public String getPeerDefaultMode() 
	{
		return peerOperatingDefault;
	}

	public String getNetworkDefaultMode() 
	{
		return networkOperatingDefault;
	}

	public String getNetworkChar()
	{
		String s = networkBssCompatibleDefault.getValue();
		// The empty string is returned only for "numeric header". A null or any other value gives
		// the configured network mark.
		if(s==null)
			return(MainFrame.data.modemArray[getPosInConfig()].command.networkMark);
		else if(s.equals("numeric header"))
			return("");
		else
			return(MainFrame.data.modemArray[getPosInConfig()].command.networkMark);
	}

	public int getDefaultDest()
	{
		return 0;
	}

	public String getClientId()
	{
		return clientIdDefault.getValue();
	}


	public int getClientIdFromMsg(String msg)
	{
		return -1;
	}
	
	public String getClientQuantity()
	{
		return clientNumberDefault.getValue();
	}

	public ConfigAcquisition[] getDataMasterToResetForAcquisition()
	{
		return dataMasterToResetForAcquisition;
	}

	public ConfigAcquisition[] getDataSlaveToResetForAcquisition()
	{
		return dataSlaveToResetForAcquisition;
	}

	public String[] getMasterDataToCopyForAcquisition()
	{
		return dataToCopyFromMasterForAcquisition;
	}

	public String[] getServerDataToCopyForAcquisition()
	{
		return dataToCopyFromServerForAcquisition;
	}

	public ConfigAcquisition[] getDataClientToResetForAcquisition()
	{
		return dataClientToResetForAcquisition;
	}

	public ConfigAcquisition[] getDataServerToResetForAcquisition()
	{
		return dataServerToResetForAcquisition;
	}

	/**
	 * This splits every "address.mask" field out of the value stored at its whole address, storing
	 * either the real value or the coded value.
	 */
	public void updateByteFields()
	{
		String[] dotAddresses = getDotAddresses();

		for(int i=0; i<dotAddresses.length; i++) {
			// Get address without dot
			String dotAddr = dotAddresses[i];
			int dotPos = dotAddr.indexOf(".");
			// Each address here holds a dot, so this is the shared whole address whose value is
			// split into bit fields.
			String addr = dotAddr.substring(0, dotPos);
			// Get whole in 'real' or in 'coded' value
			String valStr = getValueFromAddress(addr);
			int wholeVal = 0;
			try {
				wholeVal = Integer.parseInt(valStr);
			} catch (Exception e1) {
				// le champ n'est pas une valeur reelle (i.e. c'est une chaine)
				// on la recherche dans les valeurs 'codees'
				String codedStr = getCodedValueFromAddress(addr, valStr); 
				try {
					wholeVal = Integer.parseInt(codedStr);

				} catch (Exception e2) {
					// on definitivement le champ ne correspond a aucune valeur
					// reelle ni codee
					MainFrame.writeInLog("Can not find a real or a coded value");
					// This field keeps its previous value, and the remaining dot addresses are
					// still processed.
					continue; 
				}
			}
			// Get byte mask and update whole value
			int byteMask = Integer.parseInt(dotAddr.substring(dotPos+1));
			// The mask is a decimal bit mask taken after the dot. For example, a whole value of 53
			// with mask 48 gives 53 & 48 = 48; halving both until the mask is odd gives 3, the
			// field's value within its bits.
			int coded = wholeVal&byteMask;
			// shift the masked value down to the mask's lowest set bit
			while (byteMask % 2 == 0) {
				coded = coded / 2;
				byteMask = byteMask / 2;
			};

			String[]codedArray = getCodedValuesFromAddress(dotAddr);
			String[]realArray = getRealValuesFromAddress(dotAddr);
			if (realArray != null) {
				// The shifted number is matched as text against the coded list. When it is found,
				// the real value at the same index is stored; otherwise the raw number itself is
				// stored.
				int pos = MainFrame.FindValue(coded+"", codedArray); 
				if (pos != -1) {
					// Set value from real values
					setValueFromAddress(dotAddr, realArray[pos]);
					continue;
				}
				// set the coded value otherwise
				setValueFromAddress(dotAddr, coded+"");

			} else {
				// there is no real values : update w/ coded
				setValueFromAddress(dotAddr, coded+"");
			}
		}

	}

	/**
	 * This collects, in fixed order, every address field that contains a dot. The scratch array
	 * has 100 slots, and the result is trimmed to the number found, which may be zero.
	 */
	public String[] getDotAddresses()
	{
		String[] addr = new String[100];
		int posAddr = 0;
		int pos;
		pos = autoRepeatAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = autoRepeatAddress;
			posAddr++;
		}
		pos = bitRateAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = bitRateAddress;
			posAddr++;
		}
		pos = clientIdAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = clientIdAddress;
			posAddr++;
		}
		pos = clientNumberAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = clientNumberAddress;
			posAddr++;
		}
		pos = compatibilityAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = compatibilityAddress;
			posAddr++;
		}
		pos = configurationAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = configurationAddress;
			posAddr++;
		}
		pos = dataBitsAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = dataBitsAddress;
			posAddr++;
		}
		pos = defaultSecuredClientAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = defaultSecuredClientAddress;
			posAddr++;
		}
		pos = digitalPortCfgAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = digitalPortCfgAddress;
			posAddr++;
		}
		pos = digitalPortsValueAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = digitalPortsValueAddress;
			posAddr++;
		}
		pos = durationCarrierAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = durationCarrierAddress;
			posAddr++;
		}
		pos = dynamicChannelAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = dynamicChannelAddress;
			posAddr++;
		}
		pos = fillingRateAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = fillingRateAddress;
			posAddr++;
		}
		pos = flowControlAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = flowControlAddress;
			posAddr++;
		}
		pos = frameFormatAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = frameFormatAddress;
			posAddr++;
		}
		pos = iterationNumberAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = iterationNumberAddress;
			posAddr++;
		}
		pos = networkAckRequiredAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = networkAckRequiredAddress;
			posAddr++;
		}
		pos = networkBssCompatibleAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = networkBssCompatibleAddress;
			posAddr++;
		}
		pos = networkClientIdAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = networkClientIdAddress;
			posAddr++;
		}
		pos = networkCrAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = networkCrAddress;
			posAddr++;
		}
		pos = networkNumberAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = networkNumberAddress;
			posAddr++;
		}
		pos = networkSendOkAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = networkSendOkAddress;
			posAddr++;
		}
		pos = operatingModeAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = operatingModeAddress;
			posAddr++;
		}
		pos = parityAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = parityAddress;
			posAddr++;
		}
		pos = radioChannel2Address.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = radioChannel2Address;
			posAddr++;
		}
		pos = radioChannelAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = radioChannelAddress;
			posAddr++;
		}
		pos = repeaterNumberAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = repeaterNumberAddress;
			posAddr++;
		}
		pos = specialSpeedAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = specialSpeedAddress;
			posAddr++;
		}
		pos = stopBitsAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = stopBitsAddress;
			posAddr++;
		}
		pos = telemetryClientTimeAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = telemetryClientTimeAddress;
			posAddr++;
		}
		pos = telemetrySrvTimeAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = telemetrySrvTimeAddress;
			posAddr++;
		}
		pos = timeOutOnSerialAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = timeOutOnSerialAddress;
			posAddr++;
		}
		// Transfer to returned array
		String[] resArray = new String[posAddr];
		for (int i=0; i<posAddr; i++) {
			resArray[i] = addr[i];
		}
		return resArray;
	}



}
