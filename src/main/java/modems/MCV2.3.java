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

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import ports.MtcPort;

/**
 * Holds the MCV2 register addresses, value lists and defaults filled in from its XML description
 * by ParseMCV2Config. An address of the form "address.mask" names a bit field inside one register.
 */
public class MCV2 extends MtcModem implements MtcModemInterface {

	// This class contains MCV2 modem specific stuff.

	private ResourceBundle res;

	// Hayes serial configuration description
	public StringWithKey type= new StringWithKey();
	public String frequencyAddress = "";
	// bit rate
	public StringWithKey bitRateDefault = new StringWithKey();
	public String bitRateAddress = "";
	public String[] bitRateRealValues;
	// data bit
	public StringWithKey dataBitsDefault = new StringWithKey();
	public String dataBitsAddress = "";
	public String[] dataBitsRealValues;
	// stop bit
	public StringWithKey stopBitsDefault = new StringWithKey();
	public String stopBitsAddress = "";
	public String[] stopBitsRealValues;
	// parity
	public StringWithKey parityDefault = new StringWithKey();
	public String parityAddress = "";
	public String[] parityRealValues;
	// flow control
	public StringWithKey flowControlDefault = new StringWithKey();
	public String flowControlAddress = "";
	public String[] flowControlRealValues ;
	// for the sake of MCV2 modem
	public String timeOutOnSerialAddress = "";
	public String serialLinkAddress = "";
	public String serialLink2Address = "";
	public String fillingRateAddress = "";
	public String transmissionRateAddress = "";

	// Radio parameters
	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelAddress = "";
	public String radioChannelMax = "";
	public String durationCarrierAddress = "";
	public String radioChannel2Address = "";

	// operating mode
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeAddress = "";
	public String autoRepeatAddress = "";
	public String iterationNumberAddress = "";
	public String repeaterNumberAddress = "";

	// network address
	public StringWithKey networkNumberDefault = new StringWithKey();
	public String networkNumberAddress = "";
	public String[] networkNumberValues;

	// client id (in adressed mode)
	public StringWithKey clientIdDefault = new StringWithKey();
	public String clientIdAddress = "";
	public String[] clientIdValues;

	// client number (in master/slave mode)
	public StringWithKey clientNumberDefault = new StringWithKey();
	public String clientNumberAddress = "";
	public String[] clientNumberValues;

	public String frameFormatAddress = "";
	public String networkClientIdAddress = "";
	public String networkCrAddress = "";
	public String logicPortCfgAddress = "";
	public String analogPortCfgAddress = "";
	public String configurationAddress = "";
	public String telemetrySrvTimeAddress = "";
	public String telemetryClientTimeAddress = "";
	public String numberOfCopyAddress = "";

	// for acquisition option
	public String logicPortsValueAddress = "";
	public ConfigAcquisition[] dataServerToResetForAcquisition;
	public ConfigAcquisition[] dataClientToResetForAcquisition;
	public String[] dataToCopyFromServerForAcquisition;

	// peer to peer operation mode
	public String peerOperatingDefault = "";
	public String[] peerOperatingModes;
	// network operation mode
	public String networkOperatingDefault = "";
	public String[] networkOperatingModes;

public boolean init(File file){
	ParseMCV2Config pmv2 = new ParseMCV2Config(this);
	// The parser is shared through MainFrame, so both handlers must be set again before every
	// parse. Otherwise events would reach another modem's handler.
	mtc.MainFrame.parser.setContentHandler(pmv2);
	mtc.MainFrame.parser.setErrorHandler(this);
	try{
		FileReader frd = null;
		try{
			frd = new FileReader(file.getAbsolutePath());
		}
		catch(FileNotFoundException fne){
			mtc.MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		InputSource si = new InputSource(frd);
		mtc.MainFrame.parser.parse(si);
	}
	catch(IOException ioe){
		mtc.MainFrame.writeInLog("IO error in parse : " + ioe.getMessage());
		return false;
	}
	catch(SAXException sae){
		String[] options = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
		JOptionPane.showOptionDialog(null, res.getString("SAX_error_in_MCV2") + sae.getMessage() +
									res.getString("_exit"),
									res.getString("CONFIGURATION"),
									JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
		// A malformed description ends the whole process with status 3 once the dialog is closed.
		System.exit(3);
	}
	// A port set earlier through setPort is kept as is. Only a new port gets this modem's serial
	// lists.
	if(port == null){
		port = new MtcPort("COM");
		// These are reference assignments, so the port and this modem share the same StringWithKey
		// objects. A setValue on one is seen by the other.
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
 * Switches the modem to Hayes mode, sends the reset command, then blocks for timeOut.fromHayes
 * milliseconds. Returns false as soon as either command fails.
 */
public boolean setModemReset(){
	// wait() needs this object's monitor, or it would throw IllegalMonitorStateException.
	synchronized(this){
	    ConfigModem mdmCfg = mtc.MainFrame.data.modemArray[getPosInConfig()];
	    int iTimeOutHayes = mdmCfg.timeOut.hayes;
	    String szHayesCmd = mdmCfg.command.toHayesMessage;
	    String szResetModem = mdmCfg.command.resetModemMessage;
	    if(!port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false)){
		    return false;
	    }
	    if(!port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true)){
		    return false;
	    }
		int iWaitReset = mdmCfg.timeOut.fromHayes;
		try{
			// A value of 0 makes wait() block until a notify on this object. An interrupt ends the
			// wait early and still returns true.
			wait(iWaitReset); // wait for reset
		}
		catch(InterruptedException ie){}
		catch(IllegalMonitorStateException ils){}
	}
	return true;
}

/**
 * Only stop bits and flow control are checked against the port's allowed values. A value not in
 * the list ends the process with status 9.
 */
public void updateInitSerialData(){
	// tester les données de vitesse de manière à bloquer l'application si une données n'est pas correcte
	// get the right info depending on connected serial port
	int pos = mtc.MainFrame.FindValue(stopBitsDefault.getValue(), getPort().stopBitsValues);
	if(pos == -1){
		String[] options = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, res.getString("The_stop_bits_value_") + stopBitsDefault.getValue() +
										res.getString("_got_in_the_MCV2") +
										res.getString("is_not_allowed_on") +
										getPort().name,
										res.getString("CONFIGURATION"),
										JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit(9);
	}
	else{
		getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());
	}
	pos = mtc.MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues);
	if(pos == -1){
		String[] options = {mtc.MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null, res.getString("The_flow_control") + flowControlDefault.getValue() +
										res.getString("_got_in_the_MCV2") +
										res.getString("is_not_allowed_on") +
										getPort().name,
										res.getString("CONFIGURATION"),
										JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
			System.exit(9);
	}
	else{
		getPort().flowControlDefault.setValue(flowControlDefault.getValue());
	}
	// Applied once, after both defaults have been copied, so the port is configured with both new
	// values together.
	getPort().updateSerialPort();
}

public String getFileName(){
	return fileName;
}

public void setFileName(String f){
	fileName = f;
}

public MtcPort getPort(){
	return port;
}

public void setPort(MtcPort p){
	port = p;
}

public int getPosInConfig(){
	return posInConfig;
}

public void setPosInConfig(int i){
	posInConfig = i;
}

public java.lang.String getType() {
  return type.getValue();
}

public void setType(java.lang.String t) {
  type.setValue(t);
}

public String getBitRateKey(){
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

public String getFlowControlKey(){
  return flowControlDefault.getKey();
}

/**
 * @return the peer modes, preceded by the current mode if it is one of them (else null)
 */
public String[] getPeerOperatingModes() {
	// Slot 0 holds the current mode when it matches one of the listed modes, else it stays null.
	// The listed modes follow from index 1 on.
	String[] tab= new String[peerOperatingModes.length+1];
	tab[0]=null;
	for(int i=1;i<tab.length;i++){
		tab[i]=peerOperatingModes[i-1];
		if(tab[i].equals(operatingModeDefault.getValue()))tab[0]=tab[i];
	}
	return tab;
}

/**
 * @return the network modes, preceded by the current mode if it is one of them (else null)
 */
public String[] getNetworkOperatingModes() {
	// Same layout as getPeerOperatingModes: slot 0 is the matched current mode or null.
	String[] tab= new String[networkOperatingModes.length+1];
	tab[0]=null;
	for(int i=1;i<tab.length;i++){
		tab[i]=networkOperatingModes[i-1];
		if(tab[i].equals(operatingModeDefault.getValue()))tab[0]=tab[i];
	}
	return tab;
}

/**
 * Splits a "; " separated channel list into radioChannelMax values, missing ones set to 0.
 */
public int[] getScanning(String scan) {
	String tmp=scan;
	int pos=-1;
	// Unlike getNbChannel, a non-numeric radioChannelMax throws NumberFormatException here.
	int max=Integer.parseInt(radioChannelMax);
	int[] array=new int[max];
	for(int i=0; i<max ; i++){
		pos=tmp.indexOf(";");
		String str;
		if(pos==-1){
			str=tmp;
		}
		else{
			str=tmp.substring(0,pos);
		}
		try{
			array[i]=Integer.parseInt(str);
		}
		catch(Exception e){
			array[i]=0;
		}
		// Example with max 4 and "3; 5; 7": the pieces 3 and 5 are read, then 7 leaves tmp empty.
		// The next pass parses "" as 0 and zero-fills the rest, giving [3,5,7,0]. Pieces that are
		// not numbers also become 0, and pieces beyond max are ignored.
		if(tmp.length()<pos+2)
		{
			for(int j=i; j<max;j++){
				array[j]=0;
			}
			break;
		}
		// Skips the ';' and the one character after it, so the list must use "; " as its
		// separator.
		tmp=tmp.substring(pos+2);
	}
	return array;
}

public String getHayesCommand() {
	ConfigModem modemCfg = mtc.MainFrame.data.modemArray[getPosInConfig()];
	String resu = modemCfg.command.toHayesMessage;
	// An empty toHayesMessage falls back to toHayesRegister.
	if(resu.equals("")){
		resu = modemCfg.command.toHayesRegister;
	}
	return resu;
}

public boolean isServer() {
	String resu = operatingModeDefault.getValue();
	// This is a case-insensitive substring test, so a mode naming both server and client makes
	// isServer and isClient both true.
	return (resu.toLowerCase().indexOf("server") != -1);
}

public boolean isClient() {
	String resu = operatingModeDefault.getValue();
	return (resu.toLowerCase().indexOf("client") != -1);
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

/**
 * @return the client id in addressed mode, -1 otherwise
 */
public int isAddressed() {
	String resu = operatingModeDefault.getValue();
	int clientId = -1;
	// Returns -1 both outside addressed mode and when the client id is not an integer. The second
	// case is logged.
	if(resu.toLowerCase().indexOf("addressed") != -1){
		try {
			clientId = Integer.parseInt(clientIdDefault.getValue());
		} catch (Exception e) {
			mtc.MainFrame.writeInLog("Can not return int from string '" + clientIdDefault.getValue() + "'");
			clientId = -1;
		}
	}
	return clientId;
}

public int getNbChannel() {
	int resu = 0;
	try {
		// Returns 0 when radioChannelMax is not an integer.
		resu = Integer.parseInt(radioChannelMax);
	} catch (Exception e) {
		mtc.MainFrame.writeInLog("Can not convert '" + radioChannelMax + "' into an integer");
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
	return null;
}

public StringWithKey getCurrentTransmissionRate() {
	return null;
}

public StringWithKey getNetworkId() {
	return networkNumberDefault;
}

public int getMaxNetworkId() {
	int resu=-1;
	try{
		// Index 1 of the value list is taken as the maximum. Returns -1 when the list is null, too
		// short or not numeric.
		resu=Integer.parseInt(networkNumberValues[1]);
	}catch(Exception e){
	}
	return resu;
}

public int getMaxClientId() {
	int resu=-1;
	try{
		resu=Integer.parseInt(clientNumberValues[1]);
	}catch(Exception e){
	}
	return resu;
}

public int getMaxAddressedId() {
	int resu=-1;
	try{
		resu=Integer.parseInt(clientIdValues[1]);
	}catch(Exception e){
	}
	return resu;
}

public int getMaxClientCount() {
	int resu=-1;
	try{
		// Reads the same list as getMaxClientId, so both always return the same value.
		resu=Integer.parseInt(clientNumberValues[1]);
	}catch(Exception e){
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
	return mtc.MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
}

public int getDefaultDest() {
	return 0;
}

public String getClientId() {
	return clientIdDefault.getValue();
}

public int getClientIdFromMsg(String msg) {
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

public void updateByteFields() {
	// update all byte fields using the new selected configuration
	String[] dotAddresses = getDotAddresses();
	for(int i=0;i<dotAddresses.length;i++){
		String dotAddr = dotAddresses[i];
		int dotPos = dotAddr.indexOf(".");
		String addr = dotAddr.substring(0,dotPos);
		// Reads the whole register named before the dot. It first tries the value as an integer,
		// then falls back to its coded form.
		String strWhole = getValueFromAddress(addr); // give whole address real or coded
		int wholeVal = 0;
		try {
			wholeVal = Integer.parseInt(strWhole);
		} catch (Exception e) {
			strWhole = getCodedValueFromAddress(addr,strWhole); // give the coded value
			try {
				wholeVal = Integer.parseInt(strWhole);
			} catch (Exception e1) {
				mtc.MainFrame.writeInLog("Can not find a real or a coded value");
				// A register with neither an integer nor a coded value is logged and its field is
				// left unchanged.
				continue;
			}
		}
		int byteMask = Integer.parseInt(dotAddr.substring(dotPos+1));
		// Example: whole value 11 (1011b) with mask 12 (1100b) gives 8. Two halvings bring the
		// mask to 3 and the value to 2. Halving matches a right shift because both numbers stay
		// non-negative.
		int coded = (wholeVal & byteMask);
		// shift the masked bits down to bit 0
		while(byteMask%2 == 0){
			byteMask = byteMask / 2;
			coded = coded / 2;
		}
		String[] codedArray = getCodedValuesFromAddress(dotAddr);
		String[] realArray = getRealValuesFromAddress(dotAddr);
		if(realArray != null){
			// The coded and real arrays are parallel. A decoded value found in the coded list is
			// shown as its real value, otherwise as the number itself.
			int pos = mtc.MainFrame.FindValue(coded+"", codedArray);
			if(pos != -1){
				setValueFromAddress(dotAddr, realArray[pos]);
			}
			else{
				setValueFromAddress(dotAddr, coded+"");
			}
		}
		else{
			setValueFromAddress(dotAddr, coded+"");
		}
	}
}

/**
 * @return the addresses of the form "address.mask"
 */
public String[] getDotAddresses() {
	// Thirty fields are checked, so the buffer of 100 cannot overflow. The result follows the
	// fixed order of the checks below.
	String[] addr = new String[100];
	int posAddr = 0;
	int pos = -1;
	pos = analogPortCfgAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = analogPortCfgAddress;
		posAddr++;
	}
	pos = autoRepeatAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = autoRepeatAddress;
		posAddr++;
	}
	pos = bitRateAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = bitRateAddress;
		posAddr++;
	}
	pos = clientIdAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = clientIdAddress;
		posAddr++;
	}
	pos = clientNumberAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = clientNumberAddress;
		posAddr++;
	}
	pos = configurationAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = configurationAddress;
		posAddr++;
	}
	pos = dataBitsAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = dataBitsAddress;
		posAddr++;
	}
	pos = durationCarrierAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = durationCarrierAddress;
		posAddr++;
	}
	pos = fillingRateAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = fillingRateAddress;
		posAddr++;
	}
	pos = flowControlAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = flowControlAddress;
		posAddr++;
	}
	pos = frameFormatAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = frameFormatAddress;
		posAddr++;
	}
	pos = frequencyAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = frequencyAddress;
		posAddr++;
	}
	pos = iterationNumberAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = iterationNumberAddress;
		posAddr++;
	}
	pos = logicPortCfgAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = logicPortCfgAddress;
		posAddr++;
	}
	pos = logicPortsValueAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = logicPortsValueAddress;
		posAddr++;
	}
	pos = networkClientIdAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = networkClientIdAddress;
		posAddr++;
	}
	pos = networkCrAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = networkCrAddress;
		posAddr++;
	}
	pos = networkNumberAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = networkNumberAddress;
		posAddr++;
	}
	pos = numberOfCopyAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = numberOfCopyAddress;
		posAddr++;
	}
	pos = operatingModeAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = operatingModeAddress;
		posAddr++;
	}
	pos = parityAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = parityAddress;
		posAddr++;
	}
	pos = radioChannel2Address.indexOf(".");
	if(pos != -1){
		addr[posAddr] = radioChannel2Address;
		posAddr++;
	}
	pos = radioChannelAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = radioChannelAddress;
		posAddr++;
	}
	pos = repeaterNumberAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = repeaterNumberAddress;
		posAddr++;
	}
	pos = serialLink2Address.indexOf(".");
	if(pos != -1){
		addr[posAddr] = serialLink2Address;
		posAddr++;
	}
	pos = serialLinkAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = serialLinkAddress;
		posAddr++;
	}
	pos = stopBitsAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = stopBitsAddress;
		posAddr++;
	}
	pos = telemetryClientTimeAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = telemetryClientTimeAddress;
		posAddr++;
	}
	pos = telemetrySrvTimeAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = telemetrySrvTimeAddress;
		posAddr++;
	}
	pos = timeOutOnSerialAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = timeOutOnSerialAddress;
		posAddr++;
	}
	pos = transmissionRateAddress.indexOf(".");
	if(pos != -1){
		addr[posAddr] = transmissionRateAddress;
		posAddr++;
	}
	// Copied to exact length so callers can loop over length without meeting null slots.
	String[] resArray = new String[posAddr];
	for(int i=0;i<posAddr;i++){
		resArray[i] = addr[i];
	}
	return resArray;
}
}
