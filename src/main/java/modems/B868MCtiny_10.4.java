package modems;
import configure.ConfigModem;
import configure.StringWithKey;

import mtc.MainFrame;

import window.B868MCtiny_10Window;

/**
 * This class is used for the B868MC tiny 1.0 device.
 */
public class B868MCtiny_10 extends MtcModem implements MtcModemInterface
{
	/**
	 * Identification values of the device. Like the fields below, each pairs a key with its value
	 * and can be read or written through the keyword methods.
	 */
	public StringWithKey type = new StringWithKey();
	public StringWithKey version = new StringWithKey();
	public StringWithKey serialNumber = new StringWithKey();
	
	/**
	 * Default settings of the device, reached by key through getDataFromKeyword and
	 * setDataFromKeyword.
	 */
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
	public StringWithKey compatibilityDefault = new StringWithKey();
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
	
	/**
	 * These are also reached by key only through the two keyword methods.
	 */
	public StringWithKey sa1Default = new StringWithKey();
	public StringWithKey sa2Default = new StringWithKey();
	public StringWithKey sa3Default = new StringWithKey();
	public StringWithKey sa4Default = new StringWithKey();
	public StringWithKey sa5Default = new StringWithKey();
	public StringWithKey sa6Default = new StringWithKey();
	
	/**
	 * Creation of the modem window associated with this modem configuration.
 	 * @param frm MainFrame: application frame
 	 * @param title String: window title
 	 * @param update boolean: true if the line corresponding to the window shall be firstly added in the modems tree
	 */
	public void createModemWindow(MainFrame frm, String title, boolean update)
	{
		// getPosInConfig() must be a valid index into modemArray, or this throws before any window
		// is created.
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		B868MCtiny_10Window wnd = new B868MCtiny_10Window(frm, frm.windowDesk, title, modemCfg.icon, this);

		// Set before the window is shown and added, so the flag is already in place when the
		// window is registered.
		wnd.shallBePutInTree = update;

		wnd.setVisible(true);
		int x = modemCfg.coord_X;
		int y = modemCfg.coord_Y;
		int height = modemCfg.height;
		int width = modemCfg.width;
		// Both sizes must be zero to fall back to the global defaults, and then position and size
		// are all replaced together. If only one of them is zero, the stored values are kept as
		// they are.
		if (height == 0 && width == 0)
		{	// take default values
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			height = MainFrame.data.modemWndHeight;
			width = MainFrame.data.modemWndWidth;
		}
		String bckColor = modemCfg.backgroundColor;
		// An empty string means no colour of this modem's own, so the global modem colour is used.
		// A null colour would throw here.
		if (bckColor.equals("")) bckColor = MainFrame.data.colorModemBackground;
		String forColor = modemCfg.foregroundColor;
		if (forColor.equals("")) forColor = MainFrame.data.colorModemForeground;
		
		// The stored y is shifted down by the toolbar height, so a saved y of 50 with a 30-pixel
		// toolbar opens the window at 80. Note that height is passed before width.
		wnd.init(x, y+MainFrame.data.desktopToolBarHeight, height, width,
				         MainFrame.toColor(bckColor, "win.3d.backgroundColor"),
				         MainFrame.toColor(forColor, "win.3d.lightColor"));

		// Adds the window on layer 1 of the desk. It is then also registered in the frame's window
		// list.
		frm.windowDesk.add(wnd, new Integer(1));		// add the window to the desk
		frm.putInWindowList(wnd);
	}
	
	/**
	 * Returns the value corresponding to a key. This value is stored in a field of the class,
	 * and this field is defined by the key value.
 	 * @param keyword String: key associated with the searched value
 	 * @return String: requested value
	 */
	public String getDataFromKeyword(String keyword)
	{
		// Keys are compared in the order written and the first match wins, so every field's key
		// must be unique. repeaterNumberDefault sits at a different place here than in
		// setDataFromKeyword, so a shared key could make the two methods read and write different
		// fields.
		if (keyword.equals(alarmBufferSizeDefault.getKey())) return alarmBufferSizeDefault.getValue();
		if (keyword.equals(bitRateDefault.getKey())) return bitRateDefault.getValue();
		if (keyword.equals(clientIdDefault.getKey())) return clientIdDefault.getValue();
		if (keyword.equals(clientNumberDefault.getKey())) return clientNumberDefault.getValue();
		if (keyword.equals(networkConfigDefault.getKey())) return networkConfigDefault.getValue();
		if (keyword.equals(networkClientIdDefault.getKey())) return networkClientIdDefault.getValue();
		if (keyword.equals(networkCrDefault.getKey())) return networkCrDefault.getValue();
		if (keyword.equals(networkBssCompatibleDefault.getKey())) return networkBssCompatibleDefault.getValue();
		if (keyword.equals(networkAckRequiredDefault.getKey())) return networkAckRequiredDefault.getValue();
		if (keyword.equals(networkSendOkDefault.getKey())) return networkSendOkDefault.getValue();
		if (keyword.equals(networkHeader2Default.getKey())) return networkHeader2Default.getValue();
		if (keyword.equals(defaultSecuredClientDefault.getKey())) return defaultSecuredClientDefault.getValue();
		if (keyword.equals(dataBitsDefault.getKey())) return dataBitsDefault.getValue();
		if (keyword.equals(durationCarrierDefault.getKey())) return durationCarrierDefault.getValue();
		if (keyword.equals(flowControlDefault.getKey())) return flowControlDefault.getValue();
		if (keyword.equals(frequencyDefault.getKey())) return frequencyDefault.getValue();
		if (keyword.equals(iterationNumberDefault.getKey())) return iterationNumberDefault.getValue();
		if (keyword.equals(repeaterNumberDefault.getKey())) return repeaterNumberDefault.getValue();
		if (keyword.equals(interscanningTimeDefault.getKey())) return interscanningTimeDefault.getValue();
		if (keyword.equals(radioScanningTimeDefault.getKey())) return radioScanningTimeDefault.getValue();
		if (keyword.equals(inactivityTimeDefault.getKey())) return inactivityTimeDefault.getValue();
		if (keyword.equals(logicPortCfgDefault.getKey())) return logicPortCfgDefault.getValue();
		if (keyword.equals(logicPortsValueDefault.getKey())) return logicPortsValueDefault.getValue();
		if (keyword.equals(telemetrySrvTimeDefault.getKey())) return telemetrySrvTimeDefault.getValue();
		if (keyword.equals(telemetryClientTimeDefault.getKey())) return telemetryClientTimeDefault.getValue();
		if (keyword.equals(sa1Default.getKey())) return sa1Default.getValue();
		if (keyword.equals(sa2Default.getKey())) return sa2Default.getValue();
		if (keyword.equals(sa3Default.getKey())) return sa3Default.getValue();
		if (keyword.equals(sa4Default.getKey())) return sa4Default.getValue();
		if (keyword.equals(sa5Default.getKey())) return sa5Default.getValue();
		if (keyword.equals(sa6Default.getKey())) return sa6Default.getValue();
		if (keyword.equals(networkNumberDefault.getKey())) return networkNumberDefault.getValue();
		if (keyword.equals(operatingModeDefault.getKey())) return operatingModeDefault.getValue();
		if (keyword.equals(autoRepeatDefault.getKey())) return autoRepeatDefault.getValue();
		if (keyword.equals(compatibilityDefault.getKey())) return compatibilityDefault.getValue();
		if (keyword.equals(standbyDefault.getKey())) return standbyDefault.getValue();
		if (keyword.equals(parityDefault.getKey())) return parityDefault.getValue();
		if (keyword.equals(radioChannelDefault.getKey())) return radioChannelDefault.getValue();
		if (keyword.equals(radioChannel2Default.getKey())) return radioChannel2Default.getValue();
		if (keyword.equals(serialNumber.getKey())) return serialNumber.getValue();
		if (keyword.equals(stopBitsDefault.getKey())) return stopBitsDefault.getValue();
		if (keyword.equals(timeOutOnSerialDefault.getKey())) return timeOutOnSerialDefault.getValue();
		if (keyword.equals(transmissionRateDefault.getKey())) return transmissionRateDefault.getValue();
		if (keyword.equals(RFOutputPowerDefault.getKey())) return RFOutputPowerDefault.getValue();
		if (keyword.equals(frequencySubBandDefault.getKey())) return frequencySubBandDefault.getValue();
		if (keyword.equals(configurationDefault.getKey())) return configurationDefault.getValue();
		if (keyword.equals(type.getKey())) return type.getValue();
		if (keyword.equals(version.getKey())) return version.getValue();
		MainFrame.writeInLog("B868MCtiny_10::getDataFromKeyword - key '"+keyword+"' not found in B868MCtiny_10 modem");
		// Returns null for an unknown key, after logging it, so callers must handle a null result.
		// A null keyword throws a NullPointerException at the first comparison instead.
		return null;
	}

	/**
	 * Stores the value of a field. This field is determined by a key string.
	 * @param data String: value to be stored
	 * @param keyword key defining the storage field
	 */
	public void setDataFromKeyword(String keyword, String data)
	{
		// Must list the same fields as getDataFromKeyword. A field added to only one of the two
		// methods can be read but not stored, or stored but not read. An unknown key is only
		// logged and nothing is changed.
		if (keyword.equals(alarmBufferSizeDefault.getKey())) alarmBufferSizeDefault.setValue(data);
		else if (keyword.equals(bitRateDefault.getKey())) bitRateDefault.setValue(data);
		else if (keyword.equals(clientIdDefault.getKey())) clientIdDefault.setValue(data);
		else if (keyword.equals(clientNumberDefault.getKey())) clientNumberDefault.setValue(data);
		else if (keyword.equals(networkConfigDefault.getKey())) networkConfigDefault.setValue(data);
		else if (keyword.equals(networkClientIdDefault.getKey())) networkClientIdDefault.setValue(data);
		else if (keyword.equals(networkCrDefault.getKey())) networkCrDefault.setValue(data);
		else if (keyword.equals(networkBssCompatibleDefault.getKey())) networkBssCompatibleDefault.setValue(data);
		else if (keyword.equals(networkAckRequiredDefault.getKey())) networkAckRequiredDefault.setValue(data);
		else if (keyword.equals(networkSendOkDefault.getKey())) networkSendOkDefault.setValue(data);
		else if (keyword.equals(networkHeader2Default.getKey())) networkHeader2Default.setValue(data);
		else if (keyword.equals(defaultSecuredClientDefault.getKey())) defaultSecuredClientDefault.setValue(data);
		else if (keyword.equals(dataBitsDefault.getKey())) dataBitsDefault.setValue(data);
		else if (keyword.equals(durationCarrierDefault.getKey())) durationCarrierDefault.setValue(data);
		else if (keyword.equals(flowControlDefault.getKey())) flowControlDefault.setValue(data);
		else if (keyword.equals(frequencyDefault.getKey())) frequencyDefault.setValue(data);
		else if (keyword.equals(iterationNumberDefault.getKey())) iterationNumberDefault.setValue(data);
		else if (keyword.equals(interscanningTimeDefault.getKey())) interscanningTimeDefault.setValue(data);
		else if (keyword.equals(radioScanningTimeDefault.getKey())) radioScanningTimeDefault.setValue(data);
		else if (keyword.equals(inactivityTimeDefault.getKey())) inactivityTimeDefault.setValue(data);
		else if (keyword.equals(logicPortCfgDefault.getKey())) logicPortCfgDefault.setValue(data);
		else if (keyword.equals(logicPortsValueDefault.getKey())) logicPortsValueDefault.setValue(data);
		else if (keyword.equals(telemetrySrvTimeDefault.getKey())) telemetrySrvTimeDefault.setValue(data);
		else if (keyword.equals(telemetryClientTimeDefault.getKey())) telemetryClientTimeDefault.setValue(data);
		else if (keyword.equals(sa1Default.getKey())) sa1Default.setValue(data);
		else if (keyword.equals(sa2Default.getKey())) sa2Default.setValue(data);
		else if (keyword.equals(sa3Default.getKey())) sa3Default.setValue(data);
		else if (keyword.equals(sa4Default.getKey())) sa4Default.setValue(data);
		else if (keyword.equals(sa5Default.getKey())) sa5Default.setValue(data);
		else if (keyword.equals(sa6Default.getKey())) sa6Default.setValue(data);
		else if (keyword.equals(networkNumberDefault.getKey())) networkNumberDefault.setValue(data);
		else if (keyword.equals(operatingModeDefault.getKey())) operatingModeDefault.setValue(data);
		else if (keyword.equals(autoRepeatDefault.getKey())) autoRepeatDefault.setValue(data);
		else if (keyword.equals(compatibilityDefault.getKey())) compatibilityDefault.setValue(data);
		else if (keyword.equals(standbyDefault.getKey())) standbyDefault.setValue(data);
		else if (keyword.equals(parityDefault.getKey())) parityDefault.setValue(data);
		else if (keyword.equals(radioChannelDefault.getKey())) radioChannelDefault.setValue(data);
		else if (keyword.equals(radioChannel2Default.getKey())) radioChannel2Default.setValue(data);
		else if (keyword.equals(repeaterNumberDefault.getKey())) repeaterNumberDefault.setValue(data);
		else if (keyword.equals(serialNumber.getKey())) serialNumber.setValue(data);
		else if (keyword.equals(stopBitsDefault.getKey())) stopBitsDefault.setValue(data);
		else if (keyword.equals(timeOutOnSerialDefault.getKey())) timeOutOnSerialDefault.setValue(data);
		else if (keyword.equals(transmissionRateDefault.getKey())) transmissionRateDefault.setValue(data);
		else if (keyword.equals(RFOutputPowerDefault.getKey())) RFOutputPowerDefault.setValue(data);
		else if (keyword.equals(frequencySubBandDefault.getKey())) frequencySubBandDefault.setValue(data);
		else if (keyword.equals(configurationDefault.getKey())) configurationDefault.setValue(data);
		else if (keyword.equals(type.getKey())) type.setValue(data);
		else if (keyword.equals(version.getKey())) version.setValue(data);
		else MainFrame.writeInLog("B868MCtiny_10::setDataFromKeyword - key '"+keyword+"' not found in B868MCtiny_10 modem");
	}
}
