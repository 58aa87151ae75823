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

import window.M433MC_integraWindow;

public class M433MC_integra extends MtcModem implements MtcModemInterface
{
	private ResourceBundle res;
	public StringWithKey type = new StringWithKey();
	public StringWithKey bitRateDefault = new StringWithKey();
	public String bitRateRealValues[];
	public StringWithKey dataBitsDefault = new StringWithKey();
	public String dataBitsRealValues[];
	public StringWithKey stopBitsDefault = new StringWithKey();
	public String stopBitsRealValues[];
	public StringWithKey parityDefault = new StringWithKey();
	public String parityRealValues[];
	public StringWithKey flowControlDefault = new StringWithKey();
	public String flowControlRealValues[];
	public String alarmBufferSizeAddress = "";
	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelMax = "";
	public StringWithKey transmissionRateDefault = new StringWithKey();
	public StringWithKey radioChannel2Default = new StringWithKey();
	public String radioChannel2Max = "";
	public StringWithKey operatingModeDefault = new StringWithKey();
	public StringWithKey compatibilityDefault = new StringWithKey();
	public StringWithKey networkNumberDefault = new StringWithKey();
	public String networkNumberValues[];
	public StringWithKey clientIdDefault = new StringWithKey();
	public String clientIdValues[];
	public StringWithKey clientNumberDefault = new StringWithKey();
	public String clientNumberAddress = "";
	public String clientNumberValues[];
	public String networkConfigAddress = "";
	public StringWithKey networkClientIdDefault = new StringWithKey();
	public String networkClientIdAddress = "";
	public String networkClientIdRealValues[];
	public String networkClientIdCodedValues[];
	public String networkCrAddress = "";
	public String networkCrRealValues[];
	public String networkCrCodedValues[];
	public String networkBssCompatibleAddress = "";
	public String networkBssCompatibleRealValues[];
	public String networkBssCompatibleCodedValues[];
	public String networkAckRequiredAddress = "";
	public String networkAckRequiredRealValues[];
	public String networkAckRequiredCodedValues[];
	public String networkSendOkAddress = "";
	public String networkSendOkRealValues[];
	public String networkSendOkCodedValues[];
	public String networkHeader2Address = "";
	public String networkHeader2RealValues[];
	public String networkHeader2CodedValues[];
	public StringWithKey defaultSecuredClientDefault = new StringWithKey();
	public String defaultSecuredClientAddress = "";
	public String peerOperatingDefault = "";
	public String peerOperatingModes[];
	public String networkOperatingDefault = "";
	public String networkOperatingModes[];

  	public boolean init(File configFile)
    {
      	FileReader MtcModemConfigFileReader;
      	ParseM433MC_integraConfig utilGestionnaireM433MC_integraConfig = new ParseM433MC_integraConfig(this);

       	// The parser is shared through MainFrame, so its handlers must be set on every call before
       	// parse.
       	MainFrame.parser.setContentHandler(utilGestionnaireM433MC_integraConfig);
       	MainFrame.parser.setErrorHandler(this);
       	MtcModemConfigFileReader = null;
      	try
      	{
           	MtcModemConfigFileReader = new FileReader(configFile.getAbsolutePath());
      	}
 		catch(FileNotFoundException FnfEX)
      	{
			MainFrame.writeInLog("error creating FileReader");
          	return false;
      	}
      	InputSource utilSourceM433MC_integraConfig = new InputSource(MtcModemConfigFileReader);

      	try
      	{
           	MainFrame.parser.parse(utilSourceM433MC_integraConfig);
       	}
       	catch(IOException IOEx)
       	{
           	MainFrame.writeInLog("IO error in parse : "+IOEx.getMessage());
           	return false;
       	} 
       	catch (SAXException e) 
		{
			String Msg = res.getString("SAX_error_in_M433MC_integra") + e.getMessage()
					+ res.getString("_so_exit");
			String Buttons[] = { MainFrame.data.dialogWndAnswerValid[0] };

			JOptionPane.showOptionDialog(null, Msg, res
					.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE, null, Buttons, Buttons[0]);
			// A malformed config file ends the whole program with status 3 after the dialog is
			// shown, while a missing file or an IO error only returns false.
			System.exit(3);
		}
		// A port assigned before init keeps its own settings. A new port shares these
		// StringWithKey objects and arrays by reference, so later changes to the defaults here are
		// seen by the port.
		if (port == null) {
			port = new MtcPort("COM");
			port.bitRateDefault = this.bitRateDefault;    
			port.bitRateValues = this.bitRateRealValues; 
			
			port.dataBitsDefault = this.dataBitsDefault;   
			port.dataBitsValues = this.dataBitsRealValues; 
			
			port.flowControlDefault = this.flowControlDefault;   
			port.flowControlValues = this.flowControlRealValues;
			
			port.parityDefault = this.parityDefault;   
			port.parityValues = this.parityRealValues;  
			
			port.stopBitsDefault = this.stopBitsDefault;  
			port.stopBitsValues = this.stopBitsRealValues; 
		}
       	return true;
  	}
  	public boolean setModemReset()
  	{
	 	// The block holds this object's monitor, which this.wait below requires.
	 	synchronized(this)
	  	{
		  int iTimeOutHayes;
		  String szHayesCmd, szResetModem;
		
		  ConfigModem CurrentModemConfig = MainFrame.data.modemArray[getPosInConfig()];
		   
		  iTimeOutHayes = CurrentModemConfig.timeOut.hayes;
		  szHayesCmd    = CurrentModemConfig.command.toHayesMessage;
		  szResetModem  = CurrentModemConfig.command.resetModemMessage;
		
		  // Two steps are run in order: the Hayes command first, then the reset message. If either
		  // fails, the method returns false without waiting.
		  if (!port.setSpecificRegister
		        (true, szHayesCmd, false, iTimeOutHayes, true,
		         false)) return false; 

		  if (!port.setSpecificRegister
		        (false, szResetModem, true, iTimeOutHayes, true,
		         true)) return false;   
		  
		  // After the reset, the method pauses for the fromHayes timeout. An interrupt ends the
		  // pause early, and the method still returns true.
		  int iWaitReset = CurrentModemConfig.timeOut.fromHayes;  
		  try { this.wait(iWaitReset); }
		  catch(InterruptedException e){}
		  catch (IllegalMonitorStateException e) {}

	   	  return true;
	  }
  	}
  	/**
  	 * Only stop bits and flow control are checked against the values the port allows. An unlisted
  	 * value ends the program with status 9 before updateSerialPort runs.
  	 */
  	public void updateInitSerialData()
  	{
	  	int pos;
	  	String Msg, Buttons[];
	  	
	    pos = MainFrame.FindValue(this.stopBitsDefault.getValue(), getPort().stopBitsValues);
	    if(pos == -1)
	    {
	 	    Msg = res.getString("The_stop_bits_value_") + this.stopBitsDefault.getValue()
	        		+ res.getString("_got_in_the") + res.getString("is_not_allowed_on")
	        		+ getPort().name + res.getString("_so_exit");
	      	Buttons = new String[1];
	      	Buttons[0] = MainFrame.data.dialogWndAnswerValid[0];
	      	JOptionPane.showOptionDialog(null,Msg,res.getString("CONFIGURATION"),
	                                   JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, Buttons, Buttons[0]);
	      	System.exit(9);
	    }
	    else getPort().stopBitsDefault.setValue( this.stopBitsDefault.getValue());  
	    
	    pos = MainFrame.FindValue(this.flowControlDefault.getValue(), getPort().flowControlValues);
	    if(pos == -1)
	    {
	      	Msg = res.getString("The_flow_control")
	      		+ this.flowControlDefault.getValue() + res.getString("_got_in_the_AddLink")
				+ res.getString("is_not_allowed_on") + getPort().name
				+ res.getString("_so_exit");
	      	Buttons = new String[1];
	      	Buttons[0] = MainFrame.data.dialogWndAnswerValid[0];
	      	JOptionPane.showOptionDialog(null,Msg,res.getString("CONFIGURATION"),
	                                   JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, Buttons, Buttons[0]);
	      	System.exit(9);
	    }
	    else getPort().flowControlDefault.setValue(this.flowControlDefault.getValue());
	    getPort().updateSerialPort();  
  	}
  	public String getFileName(){return this.fileName;}
  	public void   setFileName(String f){this.fileName=f;}
	  public MtcPort getPort() {return this.port;}
	  public void setPort(MtcPort p) {this.port = p;}
	  public int getPosInConfig() {return this.posInConfig;}
	  public void setPosInConfig(int i) {this.posInConfig = i;}
  	
	  public String getType() {return this.type.getValue();}
	  public void setType(String t) {this.type.setValue(t);}
	  public String getBitRateKey() {return this.bitRateDefault.getKey();}
	  public String getDataBitsKey() {return this.dataBitsDefault.getKey();}
	  public String getStopBitsKey() {return this.stopBitsDefault.getKey();}
	  public String getParityKey() {return this.parityDefault.getKey();}
	  public String getFlowControlKey() {return this.flowControlDefault.getKey();}
	  /**
	   * Slot 0 holds the entry equal to the current operating mode, or null if none matches; slots
	   * 1..n copy the list. Modes {A,B} with current mode B give {B,A,B}. Every list entry must be
	   * non-null.
	   */
	  public String[] getPeerOperatingModes() 
	  {
		  String tab[] = new String[this.peerOperatingModes.length+1];
		  for (int i = 1; i < tab.length; i++) { 
			  tab[i]=peerOperatingModes[i-1];
			  if (tab[i].equals(this.operatingModeDefault.getValue())) tab[0] = tab[i];
		  }
		  return tab;
	  }
	  public String[] getNetworkOperatingModes() 
	  {
		  String tab[] = new String[this.networkOperatingModes.length+1];
		  tab[0]=null;
		  for (int i = 1; i < tab.length; i++) { 
			  tab[i]=networkOperatingModes[i-1];
			  
			  if (tab[i].equals(this.operatingModeDefault.getValue())) tab[0] = tab[i];
		  }
		 
		  return tab;
	  }
	  public int[] getScanning(String scan) {return null;}
	  public String getHayesCommand() 
	  {
		    ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];

		    // An empty message falls back to the register command.
		    String resu =  modemCfg.command.toHayesMessage ;
		    if(resu.equals("") ) resu = modemCfg.command.toHayesRegister;
		    return resu;
	  }
	  /**
	   * These mode tests are case-insensitive substring checks on one string, so a mode naming
	   * both words makes both tests true.
	   */
	  public boolean isServer()
	  {
		  String resu = this.operatingModeDefault.getValue();
		  return (resu.toLowerCase().indexOf("server") != -1);
	  }
	  public boolean isClient()
	  {
		  String resu = this.operatingModeDefault.getValue();
		  return (resu.toLowerCase().indexOf("client") != -1);
	  }
	  public boolean shallAddHeader()
	  {
		  // This is an exact, case-sensitive comparison with the literal text.
		  boolean resW = this.networkClientIdDefault.getValue().equals("begin with client ID");
		  MainFrame.writeInLog("shallAddHeader = "+resW);
		  return resW;
	  }
	  public boolean isMaster()
	  {
		  String resu = this.operatingModeDefault.getValue();
		  return (resu.toLowerCase().indexOf("master") != -1);
	  }
	  
	  public boolean isSlave()
	  {
		  String resu = this.operatingModeDefault.getValue();
		  return (resu.toLowerCase().indexOf("slave") != -1);
	  }
	  /**
	   * Returns -1 when the mode does not mention "addressed" or when the client id is not an
	   * integer.
	   */
	  public int isAddressed() 
	  {
		  String resu = this.operatingModeDefault.getValue();
		  int clientId = -1;
		  if(resu.toLowerCase().indexOf("addressed") != -1 ) {
			  try { clientId = Integer.parseInt(this.clientIdDefault.getValue()); }
			  catch(Exception e) { MainFrame.writeInLog("Can not return int from string '" 
					  						+ this.clientIdDefault.getValue() +"'");
					  						clientId = -1;
			  };
		  }
		  return clientId;
	  }
	  /**
	   * Returns 0 if the maximum is not an integer.
	   */
	  public int getNbChannel() 
	  { 
		  int resu = 0;
		  try { resu = Integer.parseInt(this.radioChannelMax);	  }
		  catch(Exception e) { MainFrame.writeInLog("Can not convert '" 
          		+ this.radioChannelMax
          		+ "' into an integer");
		  	};
		  return resu;
	  }
	  public int getNbChannel2() 
	  { 
		  int resu = 0;
		  try { resu = Integer.parseInt(this.radioChannel2Max);	  }
		  catch(Exception e) { MainFrame.writeInLog("Can not convert '" 
          		+ this.radioChannel2Max
          		+ "' into an integer");
		  	};
		  return resu;
	  }
	  public StringWithKey getCurrentMode() {return this.operatingModeDefault;}
	  public StringWithKey getCurrentChannel() {return this.radioChannelDefault;}
	  public StringWithKey getCurrentChannel2() {return this.radioChannel2Default;}
	  public StringWithKey getCurrentCompatibility() {return this.compatibilityDefault;}
	  public StringWithKey getCurrentTransmissionRate() {return this.transmissionRateDefault;}
	  public StringWithKey getNetworkId() {return this.networkNumberDefault;}
	  /**
	   * Index 1 of the values array is taken as the maximum. The result is -1 if the array is
	   * null, shorter than two or not numeric.
	   */
	  public int getMaxNetworkId() { 
		  int resu = -1;
		  try { resu = Integer.parseInt(this.networkNumberValues[1]); }
		  catch(Exception e) {};
		  return resu;
	  }
	  public int getMaxClientId() {		  
		  int resu = -1;
		  try { resu = Integer.parseInt(this.clientNumberValues[1]); }
		  catch(Exception e) {};
		  return resu;
	  }
	  public int getMaxAddressedId() {
		  int resu = -1;
		  try { resu = Integer.parseInt(this.clientIdValues[1]); }
		  catch(Exception e) {};
		  return resu;
	  }
	  /**
	   * Reads the same entry as getMaxClientId.
	   */
	  public int getMaxClientCount() 
	  {
		  int resu = -1;
		  try { resu = Integer.parseInt(this.clientNumberValues[1]); }
		  catch(Exception e){ };
		  return resu;
	  }
	  public String getClientIdKey() {return this.clientIdDefault.getKey();}
	  public String getPeerDefaultMode() {return this.peerOperatingDefault;}
	  public String getNetworkDefaultMode() {return this.networkOperatingDefault;}
	  public String getNetworkChar(){return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;}
	  
	  /**
	   * A non-numeric default destination gives 0.
	   */
	  public int getDefaultDest()
	  {
		  String defDest = this.defaultSecuredClientDefault.getValue();
		  int dest;
		  try {dest = Integer.parseInt(defDest);}
		  catch(Exception e) {dest = 0;};
		  return dest;
	  }
	  public String getClientId(){return this.clientIdDefault.getValue();}
	  public int getClientIdFromMsg(String s){return -1;}
	  public ConfigAcquisition dataMasterToResetForAcquisition[];
	  public ConfigAcquisition dataSlaveToResetForAcquisition[];
	  public ConfigAcquisition[] getDataMasterToResetForAcquisition(){return this.dataMasterToResetForAcquisition;}
	  public ConfigAcquisition[] getDataSlaveToResetForAcquisition(){return this.dataSlaveToResetForAcquisition;}
	  public String getClientQuantity() {return this.clientNumberDefault.getValue();}
	  public String dataToCopyFromMasterForAcquisition[];
	  public String dataToCopyFromServerForAcquisition[];
	  public ConfigAcquisition dataClientToResetForAcquisition[];
	  public ConfigAcquisition dataServerToResetForAcquisition[];
	  public String[] getMasterDataToCopyForAcquisition () {return this.dataToCopyFromMasterForAcquisition;}
	  public String[] getServerDataToCopyForAcquisition () {return this.dataToCopyFromServerForAcquisition;}
	  public ConfigAcquisition[] getDataClientToResetForAcquisition(){return this.dataClientToResetForAcquisition;}
	  public ConfigAcquisition[] getDataServerToResetForAcquisition(){return this.dataServerToResetForAcquisition;}
	  /**
	   * For each dotted address, this extracts the bits picked out by its mask, turns them into a
	   * number and stores either the matching real value or that number. Entries whose value can
	   * be read neither directly nor through the coded table are logged and skipped.
	   */
	  public void updateByteFields()
	  {
		  String dotAddr[] = getDotAddresses();
		  String addr;
		  int dotPos, wholeVal=0, byteMask, coded, pos;
		  String[] codedArray, realArray;
		  String valStr, codedStr;
		  
		  for (int i = 0; i < dotAddr.length; i++) {
			  dotPos = dotAddr[i].indexOf(".");
			  addr = dotAddr[i].substring(0, dotPos);
			  valStr = getValueFromAddress(addr);
			  // A value that is not an integer is looked up in the coded table instead. Since
			  // getValueFromAddress here returns null, this step always falls through to the coded
			  // lookup.
			  try { wholeVal = Integer.parseInt(valStr); }
			  catch(Exception e) { 
				  codedStr = getCodedValueFromAddress(addr,valStr);
				  try {wholeVal = Integer.parseInt(codedStr); }
				  catch(Exception e2) {MainFrame.writeInLog("Can not find a real or a coded value");continue;};
			  }
			  // The mask is read as a decimal number after the dot. For "12.48" the address is
			  // "12" and the mask is 48 (binary 110000); a whole value of 53 (binary 110101) gives
			  // 53 & 48 = 48, and the loop below divides by 2 four times, leaving 3.
			  byteMask = Integer.parseInt(dotAddr[i].substring(dotPos+1));
			  coded = wholeVal & byteMask;
			  // shift the masked bits down to the mask's lowest set bit
			  while((byteMask % 2) == 0) {
				  byteMask = byteMask/2;
				  coded = coded / 2;
			  }
			  // These lookups compare the whole dotted string against the address fields, while
			  // the coded lookup above uses only the part before the dot.
			  codedArray = getCodedValuesFromAddress(dotAddr[i]);
			  realArray = getRealValuesFromAddress(dotAddr[i]);
			  if(realArray != null) {
				  pos = MainFrame.FindValue("" + coded, codedArray);
				  // If the extracted number has no coded entry, the raw number is stored instead.
				  if (pos != -1) setValueFromAddress(dotAddr[i], realArray[pos]);
				  else setValueFromAddress(dotAddr[i], "" + coded);
			  } else {
			   setValueFromAddress(dotAddr[i], "" + coded);
			  }
		  }
	  }
	  /**
	   * Only address fields containing a dot are bit-field addresses. They are collected in this
	   * fixed order, and the result is trimmed to the count found, which can be zero.
	   */
	  public String[] getDotAddresses(){
	  	String addr[] = new String[100];
	  	int pos,posAddr=0;
	  	pos = this.alarmBufferSizeAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.alarmBufferSizeAddress;
	  	pos = this.clientNumberAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.clientNumberAddress;
	  	pos = this.networkConfigAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkConfigAddress;
	  	pos = this.networkClientIdAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkClientIdAddress;
	  	pos = this.networkCrAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkCrAddress;
	  	pos = this.networkBssCompatibleAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkBssCompatibleAddress;
	  	pos = this.networkAckRequiredAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkAckRequiredAddress;
	  	pos = this.networkSendOkAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkSendOkAddress;
	  	pos = this.networkHeader2Address.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.networkHeader2Address;
	  	pos = this.defaultSecuredClientAddress.indexOf(".");
	  	if(pos!= -1) addr[posAddr++]=this.defaultSecuredClientAddress;
	  	String resArray[] = new String[posAddr];
	  	for (int i = 0; i< posAddr; i++) {
	  		resArray[i] = addr[i];
	  	}
	  	return resArray;
	  }
	  public String getValueFromAddress(String addr) {
		  return null;  
	  }
	  public String getCodedValueFromAddress(String addr,String realValue) {
		  if (addr.equals(this.networkClientIdAddress)) {
			int pos = MainFrame.FindValue(realValue,this.networkClientIdRealValues);
			if(pos == -1) {
				MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
				return null;
			}
			return this.networkClientIdCodedValues[pos];
		} else { MainFrame.writeInLog("M433MC_integra::getCodedValueFromAddress - Address '" + addr + "' not found in M433MC_integra board"); return null;}
	 }
	  public String[] getRealValuesFromAddress(String addr) {
			  if (addr.equals(this.networkClientIdAddress)) {
				  return this.networkClientIdRealValues;
			  } else if (addr.equals(this.networkCrAddress)) {
				  return this.networkCrRealValues;
			  } else if (addr.equals(this.networkBssCompatibleAddress)) {
				  return this.networkBssCompatibleRealValues;
			  } else if (addr.equals(this.networkAckRequiredAddress)) {
				  return this.networkAckRequiredRealValues;
			  } else if (addr.equals(this.networkSendOkAddress)) {
				  return this.networkSendOkRealValues;
			  } else if (addr.equals(this.networkHeader2Address)) {
				  return this.networkHeader2RealValues;
			 }
			 MainFrame.writeInLog("M433MC_integra::getRealValuesFromAddress - Address '" + addr + "' not found in M433MC_integra board");
			 return null;
	 	}
	  public String[] getCodedValuesFromAddress(String addr) {
		  if (addr.equals(this.networkClientIdAddress)) {
			  return this.networkClientIdCodedValues;
		  } else if (addr.equals(this.networkCrAddress)) {
			  return this.networkCrCodedValues;
		  } else if (addr.equals(this.networkBssCompatibleAddress)) {
			  return this.networkBssCompatibleCodedValues;
		  } else if (addr.equals(this.networkAckRequiredAddress)) {
			  return this.networkAckRequiredCodedValues;
		  } else if (addr.equals(this.networkSendOkAddress)) {
			  return this.networkSendOkCodedValues;
		  } else if (addr.equals(this.networkHeader2Address)) {
			  return this.networkHeader2CodedValues;
		 }
		 MainFrame.writeInLog("M433MC_integra::getCodedValuesFromAddress - Address '" + addr + "' not found in M433MC_integra board");
		 return null;
	 	}
	  public void setValueFromAddress(String addr,String realVal) {
		  if(addr.equals(this.networkClientIdAddress)){
				this.networkClientIdDefault.setValue(realVal);
		 } else 
			 MainFrame.writeInLog("M433MC_integra::setValueFromAddress - @ '" + addr + "' not found in M433MC_integra modem");
	 }
	  
	  public void createModemWindow(MainFrame frm,String title,boolean put_in_tree) {
	        ConfigModem CurrentModemConfig = MainFrame.data.modemArray[getPosInConfig()];

	    	M433MC_integraWindow WndModem = new M433MC_integraWindow(frm,frm.windowDesk,title,CurrentModemConfig.icon,this);
		    WndModem.shallBePutInTree = put_in_tree;
		    WndModem.setVisible(true);

	        int x = CurrentModemConfig.coord_X;
	        int y = CurrentModemConfig.coord_Y;
	        int  iHeight = CurrentModemConfig.height;
	        int  iWidth = CurrentModemConfig.width; 

	        // A zero height and width mean no size is stored for this modem, so the global modem
	        // window position and size are used.
	        if((iHeight == 0) && (iWidth == 0))
	        {
	         	x = MainFrame.data.modemWndX;
	         	y = MainFrame.data.modemWndY;
	         	iHeight = MainFrame.data.modemWndHeight;
	         	iWidth  = MainFrame.data.modemWndWidth;
	        }      
	        String szBackgroundColor = CurrentModemConfig.backgroundColor;
	        // Empty colours fall back to the global modem colours.
	        if(szBackgroundColor.equals("")) szBackgroundColor = MainFrame.data.colorModemBackground;
	        String szForegroundColor = CurrentModemConfig.foregroundColor;
	        if(szForegroundColor.equals("")) szForegroundColor = MainFrame.data.colorModemForeground;

	        // y is shifted down by the desktop toolbar height.
	        WndModem.init(x,y + MainFrame.data.desktopToolBarHeight,iHeight,iWidth,
	                               MainFrame.toColor(szBackgroundColor,"win.3d.backgroundColor"),MainFrame.toColor(szForegroundColor,"win.3d.lightColor"));

	        frm.windowDesk.add(WndModem,  new Integer(1));
	        frm.putInWindowList(WndModem);
	        
	        // Fields are enabled only after init has laid out the window.
	        WndModem.setEnabledField();
	  }
}
