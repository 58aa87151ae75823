package modems;
import configure.ConfigModem;
import configure.StringWithKey;

import mtc.MainFrame;

import window.B868MCtiny_40Window;

/**
 * Keyword-addressed settings for the B868MCtiny_40 modem, plus the code that opens its window on
 * the desktop.
 */
public class B868MCtiny_40 extends MtcModem implements MtcModemInterface
{
	/**
	 * Every field below is a key/value pair reached by key through getDataFromKeyword and
	 * setDataFromKeyword. A new field needs a branch in both methods, or lookups of its key end in
	 * the not-found log.
	 */
	public StringWithKey type = new StringWithKey();	
	public StringWithKey version = new StringWithKey();
	public StringWithKey serialNumber = new StringWithKey();
	public StringWithKey frequencyDefault = new StringWithKey();	
	public StringWithKey bitRateDefault = new StringWithKey();
	public StringWithKey dataBitsDefault = new StringWithKey();
	public StringWithKey stopBitsDefault = new StringWithKey();
	public StringWithKey parityDefault = new StringWithKey();	
	public StringWithKey flowControlDefault = new StringWithKey();
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	public StringWithKey alarmBufferSizeDefault = new StringWithKey();
	public StringWithKey radioChannelDefault = new StringWithKey();
	public StringWithKey transmissionRateDefault = new StringWithKey();
	public StringWithKey RFOutputPowerDefault = new StringWithKey();	
	public StringWithKey durationCarrierDefault = new StringWithKey();
	public StringWithKey frequencySubBandDefault = new StringWithKey();
	public StringWithKey radioChannel2Default = new StringWithKey();
	public StringWithKey operatingModeDefault = new StringWithKey();
	public StringWithKey autoRepeatDefault = new StringWithKey();
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public StringWithKey repeaterNumberDefault = new StringWithKey();
	public StringWithKey standbyDefault = new StringWithKey();
	public StringWithKey interscanningTimeDefault = new StringWithKey();
	public StringWithKey radioScanningTimeDefault = new StringWithKey();
	public StringWithKey inactivityTimeDefault = new StringWithKey();
	public StringWithKey networkNumberDefault = new StringWithKey();
	public StringWithKey clientIdDefault = new StringWithKey();
	public StringWithKey clientNumberDefault = new StringWithKey();
	public StringWithKey networkConfigDefault = new StringWithKey();
	public StringWithKey networkClientIdDefault = new StringWithKey();
	public StringWithKey networkCrDefault = new StringWithKey();
	public StringWithKey networkBssCompatibleDefault = new StringWithKey();
	public StringWithKey networkAckRequiredDefault = new StringWithKey();
	public StringWithKey networkSendOkDefault = new StringWithKey();
	public StringWithKey networkHeader2Default = new StringWithKey();
	public StringWithKey defaultSecuredClientDefault = new StringWithKey();
	public StringWithKey logicPortCfgDefault = new StringWithKey();
	public StringWithKey configurationDefault = new StringWithKey();
	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
	public StringWithKey telemetryClientTimeDefault = new StringWithKey();
	public StringWithKey logicPortsValueDefault = new StringWithKey();
	public StringWithKey sa1Default = new StringWithKey();
	public StringWithKey sa2Default = new StringWithKey();
	public StringWithKey sa3Default = new StringWithKey();
	public StringWithKey sa4Default = new StringWithKey();
	public StringWithKey sa5Default = new StringWithKey();
	public StringWithKey sa6Default = new StringWithKey();

	/**
	 * Opens the modem window, falling back to global defaults for any geometry or colour not set
	 * for this modem; shallBePutInTree is handed to the window unchanged.
	 */
	public void createModemWindow(MainFrame frm1, String title, boolean shallBePutInTree)
	{
		int x, y, height, width;
		// The modem's entry in the shared configuration array, found by getPosInConfig, supplies
		// the icon, geometry and colours used below.
		ConfigModem cModem = MainFrame.data.modemArray[getPosInConfig()];

		B868MCtiny_40Window wndB868MCtiny_40 = new B868MCtiny_40Window(frm1, frm1.windowDesk, title, cModem.icon, this);
		wndB868MCtiny_40.shallBePutInTree = shallBePutInTree;
		wndB868MCtiny_40.setVisible(true);
		x = cModem.coord_X;
		y = cModem.coord_Y;
		height = cModem.height;
		width = cModem.width;
		// The stored geometry is replaced only when height and width are both 0. In that case the
		// global modem-window defaults supply the position as well as the size, so a saved
		// position is dropped along with a zero size. If only one dimension is 0, the stored
		// values are passed on unchanged.
		if ((height == 0) && (width == 0))
		{
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			height = MainFrame.data.modemWndHeight;
			width = MainFrame.data.modemWndWidth;
		}
		String bckColor = cModem.backgroundColor;
		// An empty colour string means the modem has no colour of its own, so the global modem
		// colour is used. The foreground below follows the same rule.
		if (bckColor.equals(""))
		{
			bckColor = MainFrame.data.colorModemBackground;
		}
		String forColor = cModem.foregroundColor;
		if (forColor.equals(""))
		{
			forColor = MainFrame.data.colorModemForeground;
		}
		// The vertical position is shifted down by the desktop tool bar height, so configured
		// coordinates are relative to the area below the tool bar. For example, coord_Y 40 with a
		// 25-pixel tool bar puts the window at 65. The window is already visible here; geometry
		// and colours are applied afterwards by init.
		wndB868MCtiny_40.init(x, y + MainFrame.data.desktopToolBarHeight, height, width,
							 MainFrame.toColor(bckColor, "win.3d.backgroundColor"), // color background
				 			 MainFrame.toColor(forColor, "win.3d.lightColor")); // color foreground
		// The window is added to the desk with constraint 1 and then registered in the frame's
		// window list.
		frm1.windowDesk.add(wndB868MCtiny_40, new Integer(1));
		frm1.putInWindowList(wndB868MCtiny_40);
	}

	public String getDataFromKeyword(String key)
	{
		// Keys are compared in this order and the first match wins, so every field needs a
		// distinct key. If two fields shared one, the later field could never be read here. The
		// key must not be null, since equals is called on it.
		if (key.equals(alarmBufferSizeDefault.getKey()))
			return alarmBufferSizeDefault.getValue();
		else if (key.equals(bitRateDefault.getKey()))
			return bitRateDefault.getValue();
		else if (key.equals(clientIdDefault.getKey()))
			return clientIdDefault.getValue();
		else if (key.equals(clientNumberDefault.getKey()))
			return clientNumberDefault.getValue();
		else if (key.equals(networkConfigDefault.getKey()))
			return networkConfigDefault.getValue();
		else if (key.equals(networkClientIdDefault.getKey()))
			return networkClientIdDefault.getValue();
		else if (key.equals(networkCrDefault.getKey()))
			return networkCrDefault.getValue();
		else if (key.equals(networkBssCompatibleDefault.getKey()))
			return networkBssCompatibleDefault.getValue();
		else if (key.equals(networkAckRequiredDefault.getKey()))
			return networkAckRequiredDefault.getValue();
		else if (key.equals(networkSendOkDefault.getKey()))
			return networkSendOkDefault.getValue();
		else if (key.equals(networkHeader2Default.getKey()))
			return networkHeader2Default.getValue();
		else if (key.equals(defaultSecuredClientDefault.getKey()))
			return defaultSecuredClientDefault.getValue();
		else if (key.equals(dataBitsDefault.getKey()))
			return dataBitsDefault.getValue();
		else if (key.equals(durationCarrierDefault.getKey()))
			return durationCarrierDefault.getValue();
		else if (key.equals(flowControlDefault.getKey()))
			return flowControlDefault.getValue();
		else if (key.equals(frequencyDefault.getKey()))
			return frequencyDefault.getValue();
		else if (key.equals(iterationNumberDefault.getKey()))
			return iterationNumberDefault.getValue();
		else if (key.equals(repeaterNumberDefault.getKey()))
			return repeaterNumberDefault.getValue();
		else if (key.equals(interscanningTimeDefault.getKey()))
			return interscanningTimeDefault.getValue();
		else if (key.equals(radioScanningTimeDefault.getKey()))
			return radioScanningTimeDefault.getValue();
		else if (key.equals(inactivityTimeDefault.getKey()))
			return inactivityTimeDefault.getValue();
		else if (key.equals(logicPortCfgDefault.getKey()))
			return logicPortCfgDefault.getValue();
		else if (key.equals(logicPortsValueDefault.getKey()))
			return logicPortsValueDefault.getValue();
		else if (key.equals(telemetrySrvTimeDefault.getKey()))
			return telemetrySrvTimeDefault.getValue();
		else if (key.equals(telemetryClientTimeDefault.getKey()))
			return telemetryClientTimeDefault.getValue();
		else if (key.equals(sa1Default.getKey()))
			return sa1Default.getValue();
		else if (key.equals(sa2Default.getKey()))
			return sa2Default.getValue();
		else if (key.equals(sa3Default.getKey()))
			return sa3Default.getValue();
		else if (key.equals(sa4Default.getKey()))
			return sa4Default.getValue();
		else if (key.equals(sa5Default.getKey()))
			return sa5Default.getValue();
		else if (key.equals(sa6Default.getKey()))
			return sa6Default.getValue();
		else if (key.equals(networkNumberDefault.getKey()))
			return networkNumberDefault.getValue();
		else if (key.equals(operatingModeDefault.getKey()))
			return operatingModeDefault.getValue();
		else if (key.equals(autoRepeatDefault.getKey()))
			return autoRepeatDefault.getValue();
		else if (key.equals(standbyDefault.getKey()))
			return standbyDefault.getValue();
		else if (key.equals(parityDefault.getKey()))
			return parityDefault.getValue();
		else if (key.equals(radioChannelDefault.getKey()))
			return radioChannelDefault.getValue();
		else if (key.equals(radioChannel2Default.getKey()))
			return radioChannel2Default.getValue();
		else if (key.equals(serialNumber.getKey()))
			return serialNumber.getValue();
		else if (key.equals(stopBitsDefault.getKey()))
			return stopBitsDefault.getValue();
		else if (key.equals(timeOutOnSerialDefault.getKey()))
			return timeOutOnSerialDefault.getValue();
		else if (key.equals(transmissionRateDefault.getKey()))
			return transmissionRateDefault.getValue();
		else if (key.equals(RFOutputPowerDefault.getKey()))
			return RFOutputPowerDefault.getValue();
		else if (key.equals(frequencySubBandDefault.getKey()))
			return frequencySubBandDefault.getValue();
		else if (key.equals(configurationDefault.getKey()))
			return configurationDefault.getValue();
		else if (key.equals(type.getKey()))
			return type.getValue();
		else if (key.equals(version.getKey()))
			return version.getValue();
		else
		{
			MainFrame.writeInLog("B868MCtiny_40::getDataFromKeyword - key '" + key + "' not found in B868MCtiny_40 modem");
		} // if (key...
		// Reached only for an unknown key, after the log entry; callers get null and must handle
		// it.
		return null;
	}

	public void setDataFromKeyword(String key, String val)
	{
		// The branch order differs from getDataFromKeyword (repeaterNumberDefault comes later
		// here). That is harmless only while all keys are distinct. A null key throws a
		// NullPointerException; val is stored as given.
		if (key.equals(alarmBufferSizeDefault.getKey()))
			alarmBufferSizeDefault.setValue(val);
		else if (key.equals(bitRateDefault.getKey()))
			bitRateDefault.setValue(val);
		else if (key.equals(clientIdDefault.getKey()))
			clientIdDefault.setValue(val);
		else if (key.equals(clientNumberDefault.getKey()))
			clientNumberDefault.setValue(val);
		else if (key.equals(networkConfigDefault.getKey()))
			networkConfigDefault.setValue(val);
		else if (key.equals(networkClientIdDefault.getKey()))
			networkClientIdDefault.setValue(val);
		else if (key.equals(networkCrDefault.getKey()))
			networkCrDefault.setValue(val);
		else if (key.equals(networkBssCompatibleDefault.getKey()))
			networkBssCompatibleDefault.setValue(val);
		else if (key.equals(networkAckRequiredDefault.getKey()))
			networkAckRequiredDefault.setValue(val);
		else if (key.equals(networkSendOkDefault.getKey()))
			networkSendOkDefault.setValue(val);
		else if (key.equals(networkHeader2Default.getKey()))
			networkHeader2Default.setValue(val);
		else if (key.equals(defaultSecuredClientDefault.getKey()))
			defaultSecuredClientDefault.setValue(val);
		else if (key.equals(dataBitsDefault.getKey()))
			dataBitsDefault.setValue(val);
		else if (key.equals(durationCarrierDefault.getKey()))
			durationCarrierDefault.setValue(val);
		else if (key.equals(flowControlDefault.getKey()))
			flowControlDefault.setValue(val);
		else if (key.equals(frequencyDefault.getKey()))
			frequencyDefault.setValue(val);
		else if (key.equals(iterationNumberDefault.getKey()))
			iterationNumberDefault.setValue(val);
		else if (key.equals(interscanningTimeDefault.getKey()))
			interscanningTimeDefault.setValue(val);
		else if (key.equals(radioScanningTimeDefault.getKey()))
			radioScanningTimeDefault.setValue(val);
		else if (key.equals(inactivityTimeDefault.getKey()))
			inactivityTimeDefault.setValue(val);
		else if (key.equals(logicPortCfgDefault.getKey()))
			logicPortCfgDefault.setValue(val);
		else if (key.equals(logicPortsValueDefault.getKey()))
			logicPortsValueDefault.setValue(val);
		else if (key.equals(telemetrySrvTimeDefault.getKey()))
			telemetrySrvTimeDefault.setValue(val);
		else if (key.equals(telemetryClientTimeDefault.getKey()))
			telemetryClientTimeDefault.setValue(val);
		else if (key.equals(sa1Default.getKey()))
			sa1Default.setValue(val);
		else if (key.equals(sa2Default.getKey()))
			sa2Default.setValue(val);
		else if (key.equals(sa3Default.getKey()))
			sa3Default.setValue(val);
		else if (key.equals(sa4Default.getKey()))
			sa4Default.setValue(val);
		else if (key.equals(sa5Default.getKey()))
			sa5Default.setValue(val);
		else if (key.equals(sa6Default.getKey()))
			sa6Default.setValue(val);
		else if (key.equals(networkNumberDefault.getKey()))
			networkNumberDefault.setValue(val);
		else if (key.equals(operatingModeDefault.getKey()))
			operatingModeDefault.setValue(val);
		else if (key.equals(autoRepeatDefault.getKey()))
			autoRepeatDefault.setValue(val);
		else if (key.equals(standbyDefault.getKey()))
			standbyDefault.setValue(val);
		else if (key.equals(parityDefault.getKey()))
			parityDefault.setValue(val);
		else if (key.equals(radioChannelDefault.getKey()))
			radioChannelDefault.setValue(val);
		else if (key.equals(radioChannel2Default.getKey()))
			radioChannel2Default.setValue(val);
		else if (key.equals(repeaterNumberDefault.getKey()))
			repeaterNumberDefault.setValue(val);
		else if (key.equals(serialNumber.getKey()))
			serialNumber.setValue(val);
		else if (key.equals(stopBitsDefault.getKey()))
			stopBitsDefault.setValue(val);
		else if (key.equals(timeOutOnSerialDefault.getKey()))
			timeOutOnSerialDefault.setValue(val);
		else if (key.equals(transmissionRateDefault.getKey()))
			transmissionRateDefault.setValue(val);
		else if (key.equals(RFOutputPowerDefault.getKey()))
			RFOutputPowerDefault.setValue(val);
		else if (key.equals(frequencySubBandDefault.getKey()))
			frequencySubBandDefault.setValue(val);
		else if (key.equals(configurationDefault.getKey()))
			configurationDefault.setValue(val);
		else if (key.equals(type.getKey()))
			type.setValue(val);
		else if (key.equals(version.getKey()))
			version.setValue(val);
		else
		{
			// An unknown key changes no field and is only logged; the caller gets no other signal
			// that nothing was stored.
			MainFrame.writeInLog("B868MCtiny_40::setDataFromKeyword - key '" + key + "' not found in B868MCtiny_40 modem");
		} // if (key...
	}

} // public class B868MCtiny_40 extends MtcModem implements MtcModemInterface
