package modems;
import configure.ConfigModem;
import configure.StringWithKey;

import mtc.MainFrame;

import window.MB868V2Window;

/**
 * Settings for one MB868V2 modem. Each setting has a StringWithKey holding its keyword and current
 * value, and usually a device address string. Choice settings also carry a CodedValues array
 * listing their allowed coded values.
 */
public class MB868V2 extends MtcModem implements MtcModemInterface {
	/**
	 * type, version and serialNumber have no address, so setValueFromAddress can never change
	 * them. They are read only through getDataFromKeyword.
	 */
	public StringWithKey type					= new StringWithKey();
	public StringWithKey version		    	= new StringWithKey();
	public StringWithKey serialNumber		    = new StringWithKey();

	/**
	 * frequencyDefault has no address either, so getDataFromKeyword is the only one of these
	 * lookups that reaches it.
	 */
	public StringWithKey frequencyDefault	    	= new StringWithKey();
	public StringWithKey bitRateDefault	    	= new StringWithKey();
	/**
	 * Every address starts as an empty string until configuration fills it in. The lookups below
	 * test addresses in a fixed order and stop at the first match. If two settings share an
	 * address, including two left empty, only the first one tested is ever reached.
	 */
	public String bitRateAddress				= "";
	/**
	 * The CodedValues arrays are never assigned in this class and stay null until something else
	 * sets them. The lookup can therefore return null for a choice setting too.
	 */
	public String[] bitRateCodedValues;
	public StringWithKey dataBitsDefault	    	= new StringWithKey();
	public String dataBitsAddress				= "";
	public String[] dataBitsCodedValues;
	public StringWithKey stopBitsDefault	    	= new StringWithKey();
	public String stopBitsAddress				= "";
	public String[] stopBitsCodedValues;
	public StringWithKey parityDefault	    	= new StringWithKey();
	public String parityAddress					= "";
	public String[] parityCodedValues;
	public StringWithKey flowControlDefault	    = new StringWithKey();
	public String flowControlAddress			= "";
	public String[] flowControlCodedValues;
	public StringWithKey timeOutOnSerialDefault	= new StringWithKey();
	public String timeOutOnSerialAddress	    = "";
	public StringWithKey fillingRateDefault	    = new StringWithKey();
	public String fillingRateAddress		    = "";

	public StringWithKey transmissionRateDefault	= new StringWithKey();
	public String transmissionRateAddress			= "";
	public String[] transmissionRateCodedValues;
	public StringWithKey radioChannelDefault	= new StringWithKey();
	public String radioChannelAddress		    = "";
	public StringWithKey durationCarrierDefault	= new StringWithKey();
	public String durationCarrierAddress 		= "";

	public StringWithKey operatingModeDefault	= new StringWithKey();
	public String operatingModeAddress			= "";
	public String[] operatingModeCodedValues;
	public StringWithKey autoRepeatDefault  	= new StringWithKey();
	public String autoRepeatAddress				= "";
	public String[] autoRepeatCodedValues;
	public StringWithKey iterationNumberDefault	= new StringWithKey();
	public String iterationNumberAddress		= "";
	public StringWithKey standbyDefault  		= new StringWithKey();
	public String standbyAddress				= "";
	public String[] standbyCodedValues;

	public StringWithKey networkNumberDefault	= new StringWithKey();
	public String networkNumberAddress			= "";
	public StringWithKey clientIdDefault  	= new StringWithKey();
	public String clientIdAddress				= "";
	public StringWithKey clientNumberDefault  	= new StringWithKey();
	public String clientNumberAddress			= "";
	
	public StringWithKey frameFormatDefault	= new StringWithKey();
	public String frameFormatAddress			= "";
	public String[] frameFormatCodedValues;
	public StringWithKey networkClientIdDefault	= new StringWithKey();
	public String networkClientIdAddress		= "";
	public String[] networkClientIdCodedValues;
	public StringWithKey networkCrDefault	= new StringWithKey();
	public String networkCrAddress			= "";
	public String[] networkCrCodedValues;
	public StringWithKey networkBssCompatibleDefault	= new StringWithKey();
	public String networkBssCompatibleAddress			= "";
	public String[] networkBssCompatibleCodedValues;
	public StringWithKey networkAckRequiredDefault	= new StringWithKey();
	public String networkAckRequiredAddress			= "";
	public String[] networkAckRequiredCodedValues;
	public StringWithKey networkSendOkDefault	= new StringWithKey();
	public String networkSendOkAddress			= "";
	public String[] networkSendOkCodedValues;
	public StringWithKey defaultSecuredClientDefault	= new StringWithKey();
	public String defaultSecuredClientAddress			= "";

	public StringWithKey logicPortCfgDefault	= new StringWithKey();
	public String logicPortCfgAddress			= "";
	public StringWithKey configurationDefault	= new StringWithKey();
	public String configurationAddress			= "";
	public String[] configurationCodedValues;
	public StringWithKey telemetrySrvTimeDefault     = new StringWithKey();
	public String telemetrySrvTimeAddress            = "";
	public StringWithKey telemetryClientTimeDefault  = new StringWithKey();
	public String telemetryClientTimeAddress    	 = "";
	public StringWithKey logicPortsValueDefault      = new StringWithKey();
	public String logicPortsValueAddress             = "";
   
	public StringWithKey ea1Default          	  	 = new StringWithKey();
	public String ea1Address   					     = "";
	public StringWithKey ea2Default          	  	 = new StringWithKey();
	public String ea2Address   					     = "";
	public StringWithKey ea3Default          	  	 = new StringWithKey();
	public String ea3Address   					     = "";
	public StringWithKey ea4Default          	  	 = new StringWithKey();
	public String ea4Address   					     = "";
	public StringWithKey ea5Default          	  	 = new StringWithKey();
	public String ea5Address   					     = "";
   

	/**
	 * Returns the coded value list for the setting at addr. Free-form settings return null on
	 * purpose. An unknown address also returns null, but it is logged first. A caller cannot tell
	 * these cases apart from the return value alone. A null addr throws NullPointerException on
	 * the first test.
	 */
	public String[] getCodedValuesFromAddress(String addr) {
		// The order of these tests decides which setting wins when addresses collide. Keep it in
		// step with setValueFromAddress.
		if (addr.equals(autoRepeatAddress))
			return autoRepeatCodedValues;
		if (addr.equals(standbyAddress))
			return standbyCodedValues;
		if (addr.equals(bitRateAddress))
			return bitRateCodedValues;
		// null here means the setting takes a free value rather than a coded one. This branch does
		// not log.
		if (addr.equals(clientIdAddress))
			return null;
		if (addr.equals(clientNumberAddress))
			return null;
		if (addr.equals(configurationAddress))
			return configurationCodedValues;
		if (addr.equals(dataBitsAddress))
			return dataBitsCodedValues;
		if (addr.equals(defaultSecuredClientAddress))
			return null;
		if (addr.equals(durationCarrierAddress))
			return null;
		if (addr.equals(ea1Address))
			return null;
		if (addr.equals(ea2Address))
			return null;
		if (addr.equals(ea3Address))
			return null;
		if (addr.equals(ea4Address))
			return null;
		if (addr.equals(ea5Address))
			return null;
		if (addr.equals(fillingRateAddress))
			return null;
		if (addr.equals(flowControlAddress))
			return flowControlCodedValues;
		if (addr.equals(frameFormatAddress))
			return frameFormatCodedValues;
		if (addr.equals(iterationNumberAddress))
			return null;
		if (addr.equals(logicPortCfgAddress))
			return null;
		if (addr.equals(logicPortsValueAddress))
			return null;
		if (addr.equals(networkAckRequiredAddress))
			return networkAckRequiredCodedValues;
		if (addr.equals(networkBssCompatibleAddress))
			return networkBssCompatibleCodedValues;
		if (addr.equals(networkClientIdAddress))
			return networkClientIdCodedValues;
		if (addr.equals(networkCrAddress))
			return networkCrCodedValues;
		if (addr.equals(networkNumberAddress))
			return null;
		if (addr.equals(networkSendOkAddress))
			return networkSendOkCodedValues;
		if (addr.equals(operatingModeAddress))
			return operatingModeCodedValues;
		if (addr.equals(parityAddress))
			return parityCodedValues;
		if (addr.equals(radioChannelAddress))
			return null;
		if (addr.equals(stopBitsAddress))
			return stopBitsCodedValues;
		if (addr.equals(telemetryClientTimeAddress))
			return null;
		if (addr.equals(telemetrySrvTimeAddress))
			return null;
		if (addr.equals(timeOutOnSerialAddress))
			return null;
		if (addr.equals(transmissionRateAddress))
			return transmissionRateCodedValues;

		// This is only reached when no known address matched.
		MainFrame.writeInLog("MB868V2::getCodedValuesFromAddress - Address '" + addr + "' not found in MB868V2 modem");
		return null;
	}

	/**
	 * Stores realVal as the current value of the setting at addr. It is kept as given, with no
	 * check against the coded values. An unknown address changes nothing and is only logged. A
	 * null addr throws NullPointerException.
	 */
	public void setValueFromAddress(String addr, String realVal) {
		if (addr.equals(autoRepeatAddress))
			autoRepeatDefault.setValue(realVal);
		else if (addr.equals(standbyAddress))
			standbyDefault.setValue(realVal);
		else if (addr.equals(bitRateAddress))
			bitRateDefault.setValue(realVal);
		else if (addr.equals(clientIdAddress))
			clientIdDefault.setValue(realVal);
		else if (addr.equals(clientNumberAddress))
			clientNumberDefault.setValue(realVal);
		else if (addr.equals(configurationAddress))
			configurationDefault.setValue(realVal);
		else if (addr.equals(dataBitsAddress))
			dataBitsDefault.setValue(realVal);
		else if (addr.equals(defaultSecuredClientAddress))
			defaultSecuredClientDefault.setValue(realVal);
		else if (addr.equals(durationCarrierAddress))
			durationCarrierDefault.setValue(realVal);
		else if (addr.equals(ea1Address))
			ea1Default.setValue(realVal);
		else if (addr.equals(ea2Address))
			ea2Default.setValue(realVal);
		else if (addr.equals(ea3Address))
			ea3Default.setValue(realVal);
		else if (addr.equals(ea4Address))
			ea4Default.setValue(realVal);
		else if (addr.equals(ea5Address))
			ea5Default.setValue(realVal);
		else if (addr.equals(fillingRateAddress))
			fillingRateDefault.setValue(realVal);
		else if (addr.equals(flowControlAddress))
			flowControlDefault.setValue(realVal);
		else if (addr.equals(frameFormatAddress))
			frameFormatDefault.setValue(realVal);
		else if (addr.equals(iterationNumberAddress))
			iterationNumberDefault.setValue(realVal);
		else if (addr.equals(logicPortCfgAddress))
			logicPortCfgDefault.setValue(realVal);
		else if (addr.equals(logicPortsValueAddress))
			logicPortsValueDefault.setValue(realVal);
		else if (addr.equals(networkAckRequiredAddress))
			networkAckRequiredDefault.setValue(realVal);
		else if (addr.equals(networkBssCompatibleAddress))
			networkBssCompatibleDefault.setValue(realVal);
		else if (addr.equals(networkClientIdAddress))
			networkClientIdDefault.setValue(realVal);
		else if (addr.equals(networkCrAddress))
			networkCrDefault.setValue(realVal);
		else if (addr.equals(networkNumberAddress))
			networkNumberDefault.setValue(realVal);
		else if (addr.equals(networkSendOkAddress))
			networkSendOkDefault.setValue(realVal);
		else if (addr.equals(operatingModeAddress))
			operatingModeDefault.setValue(realVal);
		else if (addr.equals(parityAddress))
			parityDefault.setValue(realVal);
		else if (addr.equals(radioChannelAddress))
			radioChannelDefault.setValue(realVal);
		else if (addr.equals(stopBitsAddress))
			stopBitsDefault.setValue(realVal);
		else if (addr.equals(telemetryClientTimeAddress))
			telemetryClientTimeDefault.setValue(realVal);
		else if (addr.equals(telemetrySrvTimeAddress))
			telemetrySrvTimeDefault.setValue(realVal);
		else if (addr.equals(timeOutOnSerialAddress))
			timeOutOnSerialDefault.setValue(realVal);
		else if (addr.equals(transmissionRateAddress))
			transmissionRateDefault.setValue(realVal);

 		else MainFrame.writeInLog("MB868V2::setValueFromAddress - @ '" + addr + "' not found in MB868V2 modem");
	}

	/**
	 * Opens this modem's window on the desktop. Saved geometry and colours from the configuration
	 * entry are used, with global defaults filling any gaps.
	 */
	public void createModemWindow(MainFrame frm, String title, boolean update) {
		// getPosInConfig must give a valid index into modemArray, or this throws before any window
		// is made.
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		MB868V2Window wnd = new MB868V2Window(frm, frm.windowDesk, title, modemCfg.icon, this);
		// The update flag passes straight through as shallBePutInTree.
		wnd.shallBePutInTree = update;
		wnd.setVisible(true);

		int x = modemCfg.coord_X;
		int y = modemCfg.coord_Y;
		int height = modemCfg.height;
		int width = modemCfg.width;
		// Height and width both zero means no saved geometry. In that case x and y fall back too,
		// so the window opens at the global default spot. If only one of them is zero, the saved
		// values are kept as they are.
		if ((height == 0) && (width == 0)) {
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			height = MainFrame.data.modemWndHeight;
			width = MainFrame.data.modemWndWidth;
		}
		String bckColor = modemCfg.backgroundColor;
		// An empty colour string means none was saved for this modem. The global modem colour is
		// used instead.
		if (bckColor.equals(""))
			bckColor = MainFrame.data.colorModemBackground;
		String forColor = modemCfg.foregroundColor;
		if (forColor.equals(""))
			forColor = MainFrame.data.colorModemForeground;
		// y is shifted down by the toolbar height so the window starts below it. Note that init
		// takes height before width.
		wnd.init(x, y + MainFrame.data.desktopToolBarHeight, height, width, MainFrame.toColor(bckColor, "win.3d.backgroundColor"), MainFrame.toColor(forColor, "win.3d.lightColor"));
		// The window is added on desktop layer 1 and then registered in the frame's window list.
		frm.windowDesk.add(wnd, new Integer(1));
		frm.putInWindowList(wnd);
	}

	/**
	 * Returns the current value for a keyword by matching it against each setting's key. This
	 * covers the identity fields and frequency, which have no address. An unknown keyword returns
	 * null and is logged. If two settings share a key, the first one tested wins.
	 */
	public String getDataFromKeyword(String keyword) {
		if (keyword.equals(autoRepeatDefault.getKey()))
			return autoRepeatDefault.getValue();
		if (keyword.equals(standbyDefault.getKey()))
			return standbyDefault.getValue();
		if (keyword.equals(bitRateDefault.getKey()))
			return bitRateDefault.getValue();
		if (keyword.equals(clientIdDefault.getKey()))
			return clientIdDefault.getValue();
		if (keyword.equals(clientNumberDefault.getKey()))
			return clientNumberDefault.getValue();
		if (keyword.equals(configurationDefault.getKey()))
			return configurationDefault.getValue();
		if (keyword.equals(dataBitsDefault.getKey()))
			return dataBitsDefault.getValue();
		if (keyword.equals(defaultSecuredClientDefault.getKey()))
			return defaultSecuredClientDefault.getValue();
		if (keyword.equals(durationCarrierDefault.getKey()))
			return durationCarrierDefault.getValue();
		if (keyword.equals(ea1Default.getKey()))
			return ea1Default.getValue();
		if (keyword.equals(ea2Default.getKey()))
			return ea2Default.getValue();
		if (keyword.equals(ea3Default.getKey()))
			return ea3Default.getValue();
		if (keyword.equals(ea4Default.getKey()))
			return ea4Default.getValue();
		if (keyword.equals(ea5Default.getKey()))
			return ea5Default.getValue();
		if (keyword.equals(fillingRateDefault.getKey()))
			return fillingRateDefault.getValue();
		if (keyword.equals(flowControlDefault.getKey()))
			return flowControlDefault.getValue();
		if (keyword.equals(frameFormatDefault.getKey()))
			return frameFormatDefault.getValue();
		if (keyword.equals(frequencyDefault.getKey()))
			return frequencyDefault.getValue();
		if (keyword.equals(iterationNumberDefault.getKey()))
			return iterationNumberDefault.getValue();
		if (keyword.equals(logicPortCfgDefault.getKey()))
			return logicPortCfgDefault.getValue();
		if (keyword.equals(logicPortsValueDefault.getKey()))
			return logicPortsValueDefault.getValue();
		if (keyword.equals(networkAckRequiredDefault.getKey()))
			return networkAckRequiredDefault.getValue();
		if (keyword.equals(networkBssCompatibleDefault.getKey()))
			return networkBssCompatibleDefault.getValue();
		if (keyword.equals(networkClientIdDefault.getKey()))
			return networkClientIdDefault.getValue();
		if (keyword.equals(networkCrDefault.getKey()))
			return networkCrDefault.getValue();
		if (keyword.equals(networkNumberDefault.getKey()))
			return networkNumberDefault.getValue();
		if (keyword.equals(networkSendOkDefault.getKey()))
			return networkSendOkDefault.getValue();
		if (keyword.equals(operatingModeDefault.getKey()))
			return operatingModeDefault.getValue();
		if (keyword.equals(parityDefault.getKey()))
			return parityDefault.getValue();
		if (keyword.equals(radioChannelDefault.getKey()))
			return radioChannelDefault.getValue();
		// serialNumber, type and version are tested in alphabetical place among the settings, so a
		// key clash with a setting listed earlier would hide them.
		if (keyword.equals(serialNumber.getKey()))
			return serialNumber.getValue();
		if (keyword.equals(stopBitsDefault.getKey()))
			return stopBitsDefault.getValue();
		if (keyword.equals(telemetryClientTimeDefault.getKey()))
			return telemetryClientTimeDefault.getValue();
		if (keyword.equals(telemetrySrvTimeDefault.getKey()))
			return telemetrySrvTimeDefault.getValue();
		if (keyword.equals(timeOutOnSerialDefault.getKey()))
			return timeOutOnSerialDefault.getValue();
		if (keyword.equals(transmissionRateDefault.getKey()))
			return transmissionRateDefault.getValue();
		if (keyword.equals(type.getKey()))
			return type.getValue();
		if (keyword.equals(version.getKey()))
			return version.getValue();
		// This is only reached when no key matched. Callers must handle a null return.
		MainFrame.writeInLog("MB868V2::getDataFromKeyword - key '" + keyword + "' not found in MB868V2 modem");
		return null;
	}
}
