package modems;
import configure.ConfigModem;
import configure.StringWithKey;

import mtc.MainFrame;

import window.MCV3Window;

/**
 * Holds one modem's parameters. Each parameter has a value holder ending in Default, a register
 * address string, and, for choice-type parameters, the list of allowed values. Lookups by address
 * in the methods below rely on every address being distinct.
 */
public class MCV3 extends MtcModem implements MtcModemInterface
{
    public StringWithKey	type = new StringWithKey();
    public StringWithKey	version = new StringWithKey();
    public StringWithKey	serialNumber = new StringWithKey();
    
	public StringWithKey	frequencyDefault = new StringWithKey();
	public String			frequencyAddress = "";
	public String 			frequencyUnit = "";
	/**
	 * Real and coded arrays are read side by side by index. Each coded array must be at least as
	 * long as its real array, or logging them throws ArrayIndexOutOfBoundsException.
	 */
	public String[]			frequencyRealValues;
    public String[]			frequencyCodedValues;

	public StringWithKey	bitRateDefault = new StringWithKey();
	public String			bitRateAddress = "";
	public String[]			bitRateRealValues;
	public String[]			bitRateCodedValues;
	public StringWithKey	dataBitsDefault = new StringWithKey();
	public String			dataBitsAddress = "";
	public String[] 		dataBitsRealValues;
	public String[] 		dataBitsCodedValues;
	public StringWithKey	stopBitsDefault = new StringWithKey();
	public String			stopBitsAddress = "";
	public String[] 		stopBitsRealValues;
	public String[]			stopBitsCodedValues;
	public StringWithKey	parityDefault = new StringWithKey();
	public String			parityAddress = "";
	public String[]			parityRealValues;
	public String[]			parityCodedValues;
	public StringWithKey	flowControlDefault = new StringWithKey();
	public String			flowControlAddress = "";
	public String[] 		flowControlRealValues;
	public String[] 		flowControlCodedValues;
	
	public StringWithKey	timeOutOnSerialDefault = new StringWithKey();
	public String			timeOutOnSerialAddress = "";
	public String 			timeOutOnSerialUnit = "";
	/**
	 * Logged as a range, so it must hold at least two entries: element 0 is the lower bound and
	 * element 1 the upper one.
	 */
	public String[]			timeOutOnSerialValues;

	public StringWithKey	serialLinkDefault = new StringWithKey();
	public String			serialLinkAddress = "";
	public String[]			serialLinkCodedValues;
	public StringWithKey	serialLink2Default = new StringWithKey();
	public String			serialLink2Address = "";
	public String[]			serialLink2CodedValues;
	
	
	public StringWithKey	clientIdDefault = new StringWithKey();
	public String			clientIdAddress = "";
	public StringWithKey	clientNumberDefault = new StringWithKey();
	public String			clientNumberAddress = "";
	public StringWithKey	networkNumberDefault = new StringWithKey();
	public String			networkNumberAddress = "";
	public StringWithKey	repeaterNumberDefault = new StringWithKey();
	public String			repeaterNumberAddress = "";
	
	public StringWithKey	networkClientIdDefault = new StringWithKey();
	public String			networkClientIdAddress = "";
	public String[]			networkClientIdCodedValues;
	public StringWithKey	networkCrDefault = new StringWithKey();
	public String			networkCrAddress = "";
	public String[]			networkCrCodedValues;
	
	public StringWithKey	frameFormatDefault = new StringWithKey();
	public String			frameFormatAddress = "";
	public String[]			frameFormatCodedValues;
	
	public StringWithKey	logicPortCfgDefault = new StringWithKey();
	public String			logicPortCfgAddress = "";
	public StringWithKey	analogPortCfgDefault = new StringWithKey();
	public String			analogPortCfgAddress = "";
	public StringWithKey	configurationDefault = new StringWithKey();
	public String			configurationAddress = "";
	public String[]			configurationCodedValues;
	
	public StringWithKey	telemetrySrvTimeDefault = new StringWithKey();
	public String			telemetrySrvTimeAddress = "";
	public StringWithKey	telemetryClientTimeDefault = new StringWithKey();
	public String			telemetryClientTimeAddress = "";
	
	
	public StringWithKey	transmissionRateDefault = new StringWithKey();
	public String			transmissionRateAddress = "";
	public String[]			transmissionRateRealValues;
	public String[]			transmissionRateCodedValues;
	public String 	            transmissionRateUnit = "";

	public StringWithKey	radioChannelDefault = new StringWithKey();
	public String			radioChannelAddress = "";
	/**
	 * Logged as an exclusive upper bound on the radio channel, as in "( < max )".
	 */
	public String           radioChannelMax = "";
	
	public StringWithKey	durationCarrierDefault = new StringWithKey();
	public String			durationCarrierAddress = "";
	/**
	 * Read as a two-entry range, the same as timeOutOnSerialValues: element 0 is the lower bound
	 * and element 1 the upper one.
	 */
	public String[]			durationCarrierValues;
	public String           durationCarrierUnit = "msec";
	
	public StringWithKey	radioChannel2Default = new StringWithKey();
	public String			radioChannel2Address = "";
	  
	public StringWithKey	operatingModeDefault = new StringWithKey();
	public String			operatingModeAddress = "";
	public String[]			operatingModeCodedValues;

	public StringWithKey	autoRepeatDefault = new StringWithKey();
	public String			autoRepeatAddress = "";
	public String[]			autoRepeatCodedValues;

	public StringWithKey	iterationNumberDefault = new StringWithKey();
	public String			iterationNumberAddress = "";

	public StringWithKey	fillingRateDefault = new StringWithKey();
	public String			fillingRateAddress = "";

	
	public StringWithKey	numberOfCopyDefault = new StringWithKey();
	public String			numberOfCopyAddress = "";

	public StringWithKey	logicPortsValueDefault = new StringWithKey();
	public String			logicPortsValueAddress = "";
	
	/**
	 * The three register arrays are parallel by index. An empty name marks the end of the used
	 * entries.
	 */
	public  String[]        registersName;
	public  String[]        registersValues;
	public  String[]        registersDescription;
   
    
    
    /**
     * Returns the coded-value list for the parameter stored at addr. Returns null both for
     * parameters that take a free value and for an unknown address, so null alone does not tell
     * the two cases apart. A null addr throws NullPointerException.
     */
    public String[] getCodedValuesFromAddress(String addr)
    {
    	// The first matching test wins. Addresses still at their initial "" all equal each other,
    	// so an addr of "" stops here and returns null, whatever other parameters share that
    	// address.
    	if (addr.equals(analogPortCfgAddress) == true) return null;
    	if (addr.equals(autoRepeatAddress) == true) return autoRepeatCodedValues;
    	if (addr.equals(bitRateAddress) == true) return bitRateCodedValues;
    	if (addr.equals(clientIdAddress) == true) return null;
    	if (addr.equals(clientNumberAddress) == true) return null;
    	if (addr.equals(configurationAddress) == true) return configurationCodedValues;
    	if (addr.equals(dataBitsAddress) == true) return dataBitsCodedValues;
    	if (addr.equals(durationCarrierAddress) == true) return null;
    	if (addr.equals(fillingRateAddress) == true) return null;
    	if (addr.equals(flowControlAddress) == true) return flowControlCodedValues;
    	if (addr.equals(frameFormatAddress) == true) return frameFormatCodedValues;
    	if (addr.equals(frequencyAddress) == true) return frequencyCodedValues;
    	if (addr.equals(iterationNumberAddress) == true) return null;
    	if (addr.equals(logicPortCfgAddress) == true) return null;
    	if (addr.equals(logicPortsValueAddress) == true) return null;
    	if (addr.equals(networkClientIdAddress)) return networkClientIdCodedValues;
    	if (addr.equals(networkCrAddress)) return networkCrCodedValues;
    	if (addr.equals(networkNumberAddress) == true) return null;
    	if (addr.equals(numberOfCopyAddress) == true) return null;
    	if (addr.equals(operatingModeAddress) == true) return operatingModeCodedValues;
    	if (addr.equals(parityAddress) == true) return parityCodedValues;
    	if (addr.equals(radioChannel2Address) == true) return null;
    	if (addr.equals(radioChannelAddress) == true) return null;
    	if (addr.equals(repeaterNumberAddress) == true) return null;
    	if (addr.equals(serialLink2Address) == true) return serialLink2CodedValues;
    	if (addr.equals(serialLinkAddress) == true) return serialLinkCodedValues;
    	if (addr.equals(stopBitsAddress) == true) return stopBitsCodedValues;
    	if (addr.equals(telemetryClientTimeAddress) == true) return null;
    	if (addr.equals(telemetrySrvTimeAddress) == true) return null;
    	if (addr.equals(timeOutOnSerialAddress) == true) return null;
    	if (addr.equals(transmissionRateAddress) == true) return transmissionRateCodedValues;
    		
    	// Only reached when no parameter owns addr. The miss is logged, not thrown.
    	MainFrame.writeInLog("MCV3::getCodedValuesFromAddress - Address '" + addr + "' not found in MCV3 modem");
    	
    	return null;
    }
    
 
  
  	
    /**
     * Stores realVal in the value holder whose address equals addr. Like
     * getCodedValuesFromAddress, the first match in this order wins. No check is made that realVal
     * is in the allowed list.
     */
    public void  setValueFromAddress(String addr, String realVal)
    {
    	// Keep this order in step with getCodedValuesFromAddress. Otherwise a duplicated address
    	// could read from one parameter and write to another.
    	if      (addr.equals(analogPortCfgAddress) == true) 		analogPortCfgDefault.setValue(realVal); 
    	else if (addr.equals(autoRepeatAddress) == true) 			autoRepeatDefault.setValue(realVal);
    	else if (addr.equals(bitRateAddress) == true) 				bitRateDefault.setValue(realVal);	
    	else if (addr.equals(clientIdAddress) == true) 			    clientIdDefault.setValue(realVal);
    	else if (addr.equals(clientNumberAddress) == true) 			clientNumberDefault.setValue(realVal);   
    	else if (addr.equals(configurationAddress) == true) 		configurationDefault.setValue(realVal);  
    	else if (addr.equals(dataBitsAddress) == true) 				dataBitsDefault.setValue(realVal);  
    	else if (addr.equals(durationCarrierAddress) == true) 		durationCarrierDefault.setValue(realVal);
    	else if (addr.equals(fillingRateAddress) == true) 			fillingRateDefault.setValue(realVal);
    	else if (addr.equals(flowControlAddress) == true) 			flowControlDefault.setValue(realVal);
    	else if (addr.equals(frameFormatAddress) == true) 			frameFormatDefault.setValue(realVal);
    	else if (addr.equals(frequencyAddress) == true) 			frequencyDefault.setValue(realVal);
    	else if (addr.equals(iterationNumberAddress) == true) 		iterationNumberDefault.setValue(realVal);
    	else if (addr.equals(logicPortCfgAddress) == true) 			logicPortCfgDefault.setValue(realVal);
    	else if (addr.equals(logicPortsValueAddress) == true) 		logicPortsValueDefault.setValue(realVal);
    	else if (addr.equals(networkClientIdAddress) == true)     	networkClientIdDefault.setValue(realVal);
    	else if (addr.equals(networkCrAddress) == true) 			networkCrDefault.setValue(realVal);	
    	else if (addr.equals(networkNumberAddress) == true) 		networkNumberDefault.setValue(realVal);
    	else if (addr.equals(numberOfCopyAddress) == true) 			numberOfCopyDefault.setValue(realVal);	
    	else if (addr.equals(operatingModeAddress) == true) 		operatingModeDefault.setValue(realVal);
  		else if (addr.equals(parityAddress) == true)				parityDefault.setValue(realVal);
  		else if (addr.equals(radioChannel2Address) == true)			radioChannel2Default.setValue(realVal);
   		else if (addr.equals(radioChannelAddress) == true)			radioChannelDefault.setValue(realVal);
    	else if (addr.equals(repeaterNumberAddress) == true)		repeaterNumberDefault.setValue(realVal);
    	else if (addr.equals(serialLink2Address) == true)			serialLink2Default.setValue(realVal);
    	else if (addr.equals(serialLinkAddress) == true) 			serialLinkDefault.setValue(realVal);
     	else if (addr.equals(stopBitsAddress) == true) 				stopBitsDefault.setValue(realVal);
     	else if (addr.equals(telemetryClientTimeAddress) == true) 	telemetryClientTimeDefault.setValue(realVal);
     	else if (addr.equals(telemetrySrvTimeAddress) == true) 		telemetrySrvTimeDefault.setValue(realVal);
    	else if (addr.equals(timeOutOnSerialAddress) == true) 		timeOutOnSerialDefault.setValue(realVal);
    	else if (addr.equals(transmissionRateAddress) == true) 		transmissionRateDefault.setValue(realVal);
  		else
  		    MainFrame.writeInLog("MCV3::setValueFromAddress - @ '" + addr + "' not found in MCV3 modem"); 
	}
    	
    /**
     * Opens the window for this modem at its saved geometry and colours, falling back to the
     * global modem-window settings. It then registers the window with the frame.
     */
    public void createModemWindow(MainFrame frm, String title, boolean update)
    {
        
        // getPosInConfig() must be a valid index into modemArray, or this throws
        // ArrayIndexOutOfBoundsException.
        ConfigModem 		modemCfg = 	MainFrame.data.modemArray[getPosInConfig()];
        MCV3Window		wnd = new 	MCV3Window(frm, frm.windowDesk, title, modemCfg.icon, this);
      
      	// Set before the window is shown and initialised.
      	wnd.shallBePutInTree = update;
    	wnd.setVisible(true);
    	int x = modemCfg.coord_X;
    	int y = modemCfg.coord_Y;
    	int height = modemCfg.height;
    	int width = modemCfg.width;
 	
     	// Only a size of exactly 0 by 0 counts as "no saved geometry". In that case the saved x
     	// and y are replaced as well. If only one dimension is zero, the saved values are kept as
     	// they are.
     	if ((height == 0) && (width == 0))
    	{
    		x = MainFrame.data.modemWndX;
         	y = MainFrame.data.modemWndY;
        	height = MainFrame.data.modemWndHeight;
        	width = MainFrame.data.modemWndWidth;
     	}
    	
    	String bckColor = modemCfg.backgroundColor;
    	// An empty colour string means "use the global default". A null colour would throw
    	// NullPointerException here.
    	if (bckColor.equals(""))
    		bckColor = MainFrame.data.colorModemBackground;
    	
    	String forColor = modemCfg.foregroundColor;
    	if (forColor.equals(""))
    		forColor = MainFrame.data.colorModemForeground;
    	
    	// The stored y is measured below the desktop toolbar, so the toolbar height is added. For
    	// example, a saved y of 40 with a 30-pixel toolbar places the window at 70.
    	wnd.init(x, y + MainFrame.data.desktopToolBarHeight, height, width,
    			       MainFrame.toColor(bckColor, "win.3d.backgroundColor"), MainFrame.toColor(forColor, "win.3d.lightColor"));
    	
         // Placed on desktop layer 1.
         frm.windowDesk.add(wnd, new Integer(1));
        frm.putInWindowList(wnd);
    }
    
	private void writeModem()
	{
			
			MainFrame.writeInLog("*********************************************");
			MainFrame.writeInLog("Modem " + type + " - " + version + " (n\u00b0 " + serialNumber + ")");
		
			MainFrame.writeInLog("--------> frequency " + frequencyDefault + " " + frequencyUnit + " (@" + frequencyAddress + ")");
			// Throws NullPointerException if the value arrays were never assigned.
			for (int i=0; i<frequencyRealValues.length; i++)
					MainFrame.writeInLog("frequencyValues[" + i + "] = " + frequencyRealValues[i] + " (" + frequencyCodedValues[i] + ")");
				
			MainFrame.writeInLog("SERIAL LINK");
			MainFrame.writeInLog("--------> bit rate " + bitRateDefault + " (@" + bitRateAddress + ")");
			for (int i=0; i<bitRateRealValues.length; i++)
				MainFrame.writeInLog("bitRateValues[" + i + "] = " + bitRateRealValues[i] + " (" + bitRateCodedValues[i] + ")");
			MainFrame.writeInLog("--------> data bits " + dataBitsDefault + " (@" + dataBitsAddress + ")");
			for (int i=0; i<dataBitsRealValues.length; i++)
				MainFrame.writeInLog("dataBitsValues[" + i + "] = " + dataBitsRealValues[i] + " (" + dataBitsCodedValues[i] + ")");
			MainFrame.writeInLog("--------> stop bits " + stopBitsDefault + " (@" + stopBitsAddress + ")");
			for (int i=0; i<stopBitsRealValues.length; i++)
				MainFrame.writeInLog("stopBitsValues[" + i + "] = " + stopBitsRealValues[i] + " (" + stopBitsCodedValues[i] + ")");
			MainFrame.writeInLog("--------> parity " + parityDefault + " (@" + parityAddress + ")");
			for (int i=0; i<parityRealValues.length; i++)
				MainFrame.writeInLog("parityValues[" + i + "] = " + parityRealValues[i] + " (" + parityCodedValues[i] + ")");
			MainFrame.writeInLog("--------> flow control " + flowControlDefault + " (@" + flowControlAddress + ")");
			for (int i=0; i<flowControlRealValues.length; i++)
				MainFrame.writeInLog("flowControlValues[" + i + "] = " + flowControlRealValues[i] + " (" + flowControlCodedValues[i] + ")");
			
			MainFrame.writeInLog("RADIO LINK");
			MainFrame.writeInLog("--------> transmission rate " + transmissionRateDefault + " " + transmissionRateUnit + " (@" + transmissionRateAddress + ")");
			for (int i=0; i<transmissionRateRealValues.length; i++)
				MainFrame.writeInLog("transmission_rate[" + i + "] = " + transmissionRateRealValues[i] + " (" + transmissionRateCodedValues[i] + ")");
			
			MainFrame.writeInLog("--------> radio channel " + radioChannelDefault + " ( < " + radioChannelMax + " ) (@" + radioChannelAddress + ")");
			MainFrame.writeInLog("--------> duration_carrier " + durationCarrierDefault + " " + durationCarrierUnit + " (@" + durationCarrierAddress + ")");
			// Reads elements 0 and 1 directly. An array with fewer than two entries throws
			// ArrayIndexOutOfBoundsException.
			MainFrame.writeInLog("             between " + durationCarrierValues[0] + " and " + durationCarrierValues[1]);
			
			MainFrame.writeInLog("--------> time_out_on_serial " + timeOutOnSerialDefault + " " + timeOutOnSerialUnit + " (@" + timeOutOnSerialAddress + ")");
			MainFrame.writeInLog("             between " + timeOutOnSerialValues[0] + " and " + timeOutOnSerialValues[1]);

			
			MainFrame.writeInLog("REGISTERS");
			boolean endRegisters = false;
			// Walks registersName and reads registersDescription and registersValues at the same
			// index. Those two arrays must be at least as long as the part of registersName before
			// the first empty name.
			for (int i = 0; i < registersName.length; i++)
			{
        	    // The first empty name ends the list, so any entries after it are never logged. A
        	    // null name throws NullPointerException.
        	    if (registersName[i].equals("") == true)
        	    {
        		    MainFrame.writeInLog("break when i = " + String.valueOf(i));
        		    break;
        	    }
        	  
        	    MainFrame.writeInLog("register '" + registersName[i] + "' ( " + registersDescription[i] + " ) = " + registersValues[i]);
		    }
      	    MainFrame.writeInLog("END");
	}
	 
	 
	 
}
