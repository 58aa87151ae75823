package modems;
import configure.ConfigModem;
import configure.StringWithKey;

import mtc.MainFrame;

import window.MB868MC_500Window;

/**
 * Configuration model for the MB868MC_500 modem. Each parameter is a StringWithKey holder (key
 * plus current value) paired with a device address string. Enumerated parameters also carry a
 * CodedValues table, and free-form ones have none. The three lookup methods below must list the
 * same parameters.
 */
public class MB868MC_500 extends MtcModem implements MtcModemInterface {
	/**
	 * Coded-value arrays start as null, so a lookup returns null until an array is assigned
	 * elsewhere.
	 */
	public StringWithKey  bitRateDefault = new StringWithKey();
	public String         bitRateAddress = "";
	public String[]       bitRateCodedValues;
	public StringWithKey  dataBitsDefault = new StringWithKey();
	public String         dataBitsAddress = "";
	public String[]       dataBitsCodedValues;
	public StringWithKey  stopBitsDefault = new StringWithKey();
	public String         stopBitsAddress = "";
	public String[]       stopBitsCodedValues;
	public StringWithKey  parityDefault = new StringWithKey();
	public String         parityAddress = "";
	public String[]       parityCodedValues;
	public StringWithKey  flowControlDefault = new StringWithKey();
	public String         flowControlAddress = "";
	public String[]       flowControlCodedValues;

	public StringWithKey  timeOutOnSerialDefault = new StringWithKey();
	public String         timeOutOnSerialAddress = "";

	// Modem's configuration
	public StringWithKey  serialLinkDefault = new StringWithKey();
	public String         serialLinkAddress = "";
	public String[]       serialLinkCodedValues;
	public StringWithKey  fillingRateDefault = new StringWithKey();
	public String         fillingRateAddress = "";

	// RF parameters
	public StringWithKey RFOutputPowerDefault = new StringWithKey();
	public String         RFOutputPowerAddress = "";
	public String[]       RFOutputPowerCodedValues;

	public StringWithKey  transmissionRateDefault = new StringWithKey();
	public String         transmissionRateAddress = "";
	public String[]       transmissionRateCodedValues;
	public StringWithKey  radioChannelDefault = new StringWithKey();
	public String         radioChannelAddress = "";
	public StringWithKey  durationCarrierDefault = new StringWithKey();
	public String         durationCarrierAddress = "";
	public StringWithKey  radioChannel2Default = new StringWithKey();
	public String         radioChannel2Address = "";

	// RF switching parameters
	public StringWithKey  operatingModeDefault = new StringWithKey();
	public String         operatingModeAddress = "";
	public String[]       operatingModeCodedValues;
	public StringWithKey  autoRepeatDefault = new StringWithKey();
	public String         autoRepeatAddress = "";
	public String[]       autoRepeatCodedValues;
	public StringWithKey  compatibilityDefault = new StringWithKey();
	public String         compatibilityAddress = "";
	public String[]       compatibilityCodedValues;
	public StringWithKey  iterationNumberDefault = new StringWithKey();
	public String         iterationNumberAddress = "";
	public StringWithKey  repeaterNumberDefault = new StringWithKey();
	public String         repeaterNumberAddress = "";
	public StringWithKey  standbyDefault = new StringWithKey();
	public String         standbyAddress = "";
	public String[]       standbyCodedValues;
	public StringWithKey  networkNumberDefault = new StringWithKey();
	public String         networkNumberAddress = "";
	public StringWithKey  clientIdDefault = new StringWithKey();
	public String         clientIdAddress = "";
	public StringWithKey  clientNumberDefault = new StringWithKey();
	public String         clientNumberAddress = "";
	public StringWithKey  networkConfigDefault = new StringWithKey();
	public String         networkConfigAddress = "";

	public StringWithKey  networkClientIdDefault = new StringWithKey();
	public String         networkClientIdAddress = "";
	public String[]       networkClientIdCodedValues;

	public StringWithKey  networkCrDefault = new StringWithKey();
	public String         networkCrAddress = "";
	public String[]       networkCrCodedValues;

	public StringWithKey  networkBssCompatibleDefault = new StringWithKey();
	public String         networkBssCompatibleAddress = "";
	public String[]       networkBssCompatibleCodedValues;

	public StringWithKey  networkAckRequiredDefault = new StringWithKey();
	public String         networkAckRequiredAddress = "";
	public String[]       networkAckRequiredCodedValues;

	public StringWithKey  networkSendOkDefault = new StringWithKey();
	public String         networkSendOkAddress = "";
	public String[]       networkSendOkCodedValues;

	public StringWithKey  networkHeader2Default = new StringWithKey();
	public String         networkHeader2Address = "";
	public String[]       networkHeader2CodedValues;

	public StringWithKey  defaultSecuredClientDefault = new StringWithKey();
	public String         defaultSecuredClientAddress = "";
	public StringWithKey  logicPortCfgDefault = new StringWithKey();
	public String         logicPortCfgAddress = "";

	public StringWithKey  configurationDefault = new StringWithKey();
	public String         configurationAddress = "";
	public String[]       configurationCodedValues;
	public StringWithKey  telemetrySrvTimeDefault = new StringWithKey();
	public String         telemetrySrvTimeAddress = "";
	public StringWithKey  telemetryClientTimeDefault = new StringWithKey();
	public String         telemetryClientTimeAddress = "";
	public StringWithKey  logicPortsValueDefault = new StringWithKey();
	public String         logicPortsValueAddress = "";
	public StringWithKey  ea1Default = new StringWithKey();
	public String         ea1Address = "";
	public StringWithKey  ea2Default = new StringWithKey();
	public String         ea2Address = "";
	public StringWithKey  ea3Default = new StringWithKey();
	public String         ea3Address = "";
	public StringWithKey  ea4Default = new StringWithKey();
	public String         ea4Address = "";
	public StringWithKey  ea5Default = new StringWithKey();
	public String         ea5Address = "";

	/**
	 * Returns the table of coded values for the parameter stored at addr. Null has two meanings:
	 * the parameter is free-form (no table), or the address is unknown, which is only told apart
	 * by the log line. A null addr throws NullPointerException.
	 */
	public String[] getCodedValuesFromAddress(String addr) {
		// An address field that was never set is still "", so two or more parameters can share
		// that value and an empty or shared address always resolves to the earliest branch, here
		// autoRepeat. Keep branch order in mind when adding parameters.
		if ( addr.equals(autoRepeatAddress) ) {
			return autoRepeatCodedValues;
		} else if ( addr.equals(bitRateAddress) ) {
			return bitRateCodedValues;
		} else if ( addr.equals(standbyAddress) ) {
			return standbyCodedValues;
		} else if ( addr.equals(clientIdAddress) ) {
			// Free-form parameters deliberately map to null, the same as an unknown address but
			// without a log entry.
			return null;
		} else if ( addr.equals(clientNumberAddress) ) {
			return null;
		} else if ( addr.equals(compatibilityAddress) ) {
			return compatibilityCodedValues;
		} else if ( addr.equals(configurationAddress) ) {
			return configurationCodedValues;
		} else if ( addr.equals(dataBitsAddress) ) {
			return dataBitsCodedValues;
		} else if ( addr.equals(defaultSecuredClientAddress) ) {
			return null;
		} else if ( addr.equals(durationCarrierAddress) ) {
			return null;
		} else if ( addr.equals(ea1Address) ) {
			return null;
		} else if ( addr.equals(ea2Address) ) {
			return null;
		} else if ( addr.equals(ea3Address) ) {
			return null;
		} else if ( addr.equals(ea4Address) ) {
			return null;
		} else if ( addr.equals(ea5Address) ) {
			return null;
		} else if ( addr.equals(fillingRateAddress) ) {
			return null;
		} else if ( addr.equals(flowControlAddress) ) {
			return flowControlCodedValues;
		} else if ( addr.equals(networkConfigAddress) ) {
			return null;
		} else if ( addr.equals(iterationNumberAddress) ) {
			return null;
		} else if ( addr.equals(logicPortCfgAddress) ) {
			return null;
		} else if ( addr.equals(logicPortsValueAddress) ) {
			return null;
		} else if ( addr.equals(networkAckRequiredAddress) ) {
			return networkAckRequiredCodedValues;
		} else if ( addr.equals(networkBssCompatibleAddress) ) {
			return networkBssCompatibleCodedValues;
		} else if ( addr.equals(networkClientIdAddress) ) {
			return networkClientIdCodedValues;
		} else if ( addr.equals(networkCrAddress) ) {
			return networkCrCodedValues;
		} else if ( addr.equals(networkNumberAddress) ) {
			return null;
		} else if ( addr.equals(networkSendOkAddress) ) {
			return networkSendOkCodedValues;
		} else if ( addr.equals(networkHeader2Address) ) {
			return networkHeader2CodedValues;
		} else if ( addr.equals(operatingModeAddress) ) {
			return operatingModeCodedValues;
		} else if ( addr.equals(parityAddress) ) {
			return parityCodedValues;
		} else if ( addr.equals(radioChannel2Address) ) {
			return null;
		} else if ( addr.equals(radioChannelAddress) ) {
			return null;
		} else if ( addr.equals(repeaterNumberAddress) ) {
			return null;
		} else if ( addr.equals(serialLinkAddress) ) {
			return serialLinkCodedValues;
		} else if ( addr.equals(stopBitsAddress) ) {
			return stopBitsCodedValues;
		} else if ( addr.equals(telemetryClientTimeAddress) ) {
			return null;
		} else if ( addr.equals(telemetrySrvTimeAddress) ) {
			return null;
		} else if ( addr.equals(timeOutOnSerialAddress) ) {
			return null;
		} else if ( addr.equals(transmissionRateAddress) ) {
			return transmissionRateCodedValues;
		} else if ( addr.equals(RFOutputPowerAddress) ) {
			return RFOutputPowerCodedValues;
		} else {
			MainFrame.writeInLog("MB868MC_500::getCodedValuesFromAddress - Address '"+addr+"' not found in MB868MC_500 modem");
			return null;
		}
	}

	/**
	 * Stores realVal into the Default holder of the parameter found at addr, with the same
	 * first-match order as getCodedValuesFromAddress. Only the value changes; the key stays as it
	 * was. No check is made against the coded-value table.
	 */
	public void setValueFromAddress(String addr, String realVal) {
		if ( addr.equals(autoRepeatAddress) ) {
			autoRepeatDefault.setValue(realVal);
		} else if ( addr.equals(bitRateAddress) ) {
			bitRateDefault.setValue(realVal);
		} else if ( addr.equals(standbyAddress) ) {
			standbyDefault.setValue(realVal);
		} else if ( addr.equals(clientIdAddress) ) {
			clientIdDefault.setValue(realVal);
		} else if ( addr.equals(clientNumberAddress) ) {
			clientNumberDefault.setValue(realVal);
		} else if ( addr.equals(compatibilityAddress) ) {
			compatibilityDefault.setValue(realVal);
		} else if ( addr.equals(configurationAddress) ) {
			configurationDefault.setValue(realVal);
		} else if ( addr.equals(dataBitsAddress) ) {
			dataBitsDefault.setValue(realVal);
		} else if ( addr.equals(defaultSecuredClientAddress) ) {
			defaultSecuredClientDefault.setValue(realVal);
		} else if ( addr.equals(durationCarrierAddress) ) {
			durationCarrierDefault.setValue(realVal);
		} else if ( addr.equals(ea1Address) ) {
			ea1Default.setValue(realVal);
		} else if ( addr.equals(ea2Address) ) {
			ea2Default.setValue(realVal);
		} else if ( addr.equals(ea3Address) ) {
			ea3Default.setValue(realVal);
		} else if ( addr.equals(ea4Address) ) {
			ea4Default.setValue(realVal);
		} else if ( addr.equals(ea5Address) ) {
			ea5Default.setValue(realVal);
		} else if ( addr.equals(fillingRateAddress) ) {
			fillingRateDefault.setValue(realVal);
		} else if ( addr.equals(flowControlAddress) ) {
			flowControlDefault.setValue(realVal);
		} else if ( addr.equals(networkConfigAddress) ) {
			networkConfigDefault.setValue(realVal);
		} else if ( addr.equals(iterationNumberAddress) ) {
			iterationNumberDefault.setValue(realVal);
		} else if ( addr.equals(logicPortCfgAddress) ) {
			logicPortCfgDefault.setValue(realVal);
		} else if ( addr.equals(logicPortsValueAddress) ) {
			logicPortsValueDefault.setValue(realVal);
		} else if ( addr.equals(networkAckRequiredAddress) ) {
			networkAckRequiredDefault.setValue(realVal);
		} else if ( addr.equals(networkBssCompatibleAddress) ) {
			networkBssCompatibleDefault.setValue(realVal);
		} else if ( addr.equals(networkClientIdAddress) ) {
			networkClientIdDefault.setValue(realVal);
		} else if ( addr.equals(networkCrAddress) ) {
			networkCrDefault.setValue(realVal);
		} else if ( addr.equals(networkNumberAddress) ) {
			networkNumberDefault.setValue(realVal);
		} else if ( addr.equals(networkSendOkAddress) ) {
			networkSendOkDefault.setValue(realVal);
		} else if ( addr.equals(networkHeader2Address) ) {
			networkHeader2Default.setValue(realVal);
		} else if ( addr.equals(operatingModeAddress) ) {
			operatingModeDefault.setValue(realVal);
		} else if ( addr.equals(parityAddress) ) {
			parityDefault.setValue(realVal);
		} else if ( addr.equals(radioChannel2Address) ) {
			radioChannel2Default.setValue(realVal);
		} else if ( addr.equals(radioChannelAddress) ) {
			radioChannelDefault.setValue(realVal);
		} else if ( addr.equals(repeaterNumberAddress) ) {
			repeaterNumberDefault.setValue(realVal);
		} else if ( addr.equals(serialLinkAddress) ) {
			serialLinkDefault.setValue(realVal);
		} else if ( addr.equals(stopBitsAddress) ) {
			stopBitsDefault.setValue(realVal);
		} else if ( addr.equals(telemetryClientTimeAddress) ) {
			telemetryClientTimeDefault.setValue(realVal);
		} else if ( addr.equals(telemetrySrvTimeAddress) ) {
			telemetrySrvTimeDefault.setValue(realVal);
		} else if ( addr.equals(timeOutOnSerialAddress) ) {
			timeOutOnSerialDefault.setValue(realVal);
		} else if ( addr.equals(transmissionRateAddress) ) {
			transmissionRateDefault.setValue(realVal);
		} else if ( addr.equals(RFOutputPowerAddress) ) {
			RFOutputPowerDefault.setValue(realVal);
		}  else {
			MainFrame.writeInLog("MB868MC_500::setValueFromAddress - @ '"+addr+"' not found in MB868MC_500 modem");
		}
	}

	/**
	 * Opens this modem's window using the geometry and colours stored in its ConfigModem entry.
	 * When update is true, the window is flagged to be put in the tree.
	 */
	public void createModemWindow(MainFrame frm, String title, boolean update) {
		// getPosInConfig() must be a valid index into modemArray, or this throws before any window
		// is built.
		ConfigModem modemCfg = MainFrame.data.modemArray[this.getPosInConfig()];

		MB868MC_500Window wnd = new MB868MC_500Window(
				frm, frm.windowDesk,
				title, modemCfg.icon,
				this
				);
		// Set before setVisible so the flag is already in place when the window becomes visible.
		wnd.shallBePutInTree = update;
		wnd.setVisible(true);
		
		int x = modemCfg.coord_X;
		int y = modemCfg.coord_Y;
		int height = modemCfg.height;
		int width = modemCfg.width;
		// No stored size: fall back to the default modem window geometry
		if ( (height == 0) && (width == 0) ) {
			// Position is replaced together with size, so a stored position is ignored whenever
			// both height and width are 0. If only one of them is 0, the stored values are kept as
			// they are.
			x = MainFrame.data.modemWndX;
			y = MainFrame.data.modemWndY;
			height = MainFrame.data.modemWndHeight;
			width = MainFrame.data.modemWndWidth;
		}

		// backgroundColor and foregroundColor must be non-null. An empty string means the global
		// modem colour is used instead.
		String bckColor = modemCfg.backgroundColor;
		if ( bckColor.equals("") ) {
			bckColor = MainFrame.data.colorModemBackground;
		}
		
		String forColor = modemCfg.foregroundColor;
		if ( forColor.equals("") ) {
			forColor = MainFrame.data.colorModemForeground;
		}
		
		// The toolbar height is added to y whether it came from the config or from the defaults,
		// so stored coordinates are relative to the area below the toolbar. For example, with y =
		// 40 and a toolbar height of 30, the window is placed at 70.
		wnd.init(
			x, y + MainFrame.data.desktopToolBarHeight, height, width ,
			MainFrame.toColor(bckColor, "win.3d.backgroundColor"),
			MainFrame.toColor(forColor, "win.3d.lightColor")
			);
		
		// The window is added to the desktop and then registered in the window list, so it is
		// already on the desktop when the list is updated.
		frm.windowDesk.add(wnd, new Integer(1));
		frm.putInWindowList(wnd);
	}

	/**
	 * Looks a parameter up by its StringWithKey key rather than by address. The first key that
	 * matches wins, and an unset key has the same collision risk as an unset address. Returns null
	 * for an unknown keyword, and a null keyword throws NullPointerException.
	 */
	public String getDataFromKeyword(String keyword) {
		if ( keyword.equals(autoRepeatDefault.getKey()) ) {
			return autoRepeatDefault.getValue();
		} else if ( keyword.equals(bitRateDefault.getKey()) ) {
			return bitRateDefault.getValue();
		} else if ( keyword.equals(standbyDefault.getKey()) ) {
			return standbyDefault.getValue();
		} else if ( keyword.equals(clientIdDefault.getKey()) ) {
			return clientIdDefault.getValue();
		} else if ( keyword.equals(clientNumberDefault.getKey()) ) {
			return clientNumberDefault.getValue();
		} else if ( keyword.equals(compatibilityDefault.getKey()) ) {
			return compatibilityDefault.getValue();
		} else if ( keyword.equals(configurationDefault.getKey()) ) {
			return configurationDefault.getValue();
		} else if ( keyword.equals(dataBitsDefault.getKey()) ) {
			return dataBitsDefault.getValue();
		} else if ( keyword.equals(defaultSecuredClientDefault.getKey()) ) {
			return defaultSecuredClientDefault.getValue();
		} else if ( keyword.equals(durationCarrierDefault.getKey()) ) {
			return durationCarrierDefault.getValue();
		} else if ( keyword.equals(ea1Default.getKey()) ) {
			return ea1Default.getValue();
		} else if ( keyword.equals(ea2Default.getKey()) ) {
			return ea2Default.getValue();
		} else if ( keyword.equals(ea3Default.getKey()) ) {
			return ea3Default.getValue();
		} else if ( keyword.equals(ea4Default.getKey()) ) {
			return ea4Default.getValue();
		} else if ( keyword.equals(ea5Default.getKey()) ) {
			return ea5Default.getValue();
		} else if ( keyword.equals(fillingRateDefault.getKey()) ) {
			return fillingRateDefault.getValue();
		} else if ( keyword.equals(flowControlDefault.getKey()) ) {
			return flowControlDefault.getValue();
		} else if ( keyword.equals(networkConfigDefault.getKey()) ) {
			return networkConfigDefault.getValue();
		} else if ( keyword.equals(frequencyDefault.getKey()) ) {
			return frequencyDefault.getValue();
		} else if ( keyword.equals(iterationNumberDefault.getKey()) ) {
			return iterationNumberDefault.getValue();
		} else if ( keyword.equals(logicPortCfgDefault.getKey()) ) {
			return logicPortCfgDefault.getValue();
		} else if ( keyword.equals(logicPortsValueDefault.getKey()) ) {
			return logicPortsValueDefault.getValue();
		} else if ( keyword.equals(networkAckRequiredDefault.getKey()) ) {
			return networkAckRequiredDefault.getValue();
		} else if ( keyword.equals(networkBssCompatibleDefault.getKey()) ) {
			return networkBssCompatibleDefault.getValue();
		} else if ( keyword.equals(networkClientIdDefault.getKey()) ) {
			return networkClientIdDefault.getValue();
		} else if ( keyword.equals(networkCrDefault.getKey()) ) {
			return networkCrDefault.getValue();
		} else if ( keyword.equals(networkNumberDefault.getKey()) ) {
			return networkNumberDefault.getValue();
		} else if ( keyword.equals(networkSendOkDefault.getKey()) ) {
			return networkSendOkDefault.getValue();
		} else if ( keyword.equals(networkHeader2Default.getKey()) ) {
			return networkHeader2Default.getValue();
		} else if ( keyword.equals(operatingModeDefault.getKey()) ) {
			return operatingModeDefault.getValue();
		} else if ( keyword.equals(parityDefault.getKey()) ) {
			return parityDefault.getValue();
		} else if ( keyword.equals(radioChannelDefault.getKey()) ) {
			return radioChannelDefault.getValue();
		} else if ( keyword.equals(radioChannel2Default.getKey()) ) {
			return radioChannel2Default.getValue();
		} else if ( keyword.equals(repeaterNumberDefault.getKey()) ) {
			return repeaterNumberDefault.getValue();
		} else if ( keyword.equals(serialLinkDefault.getKey()) ) {
			return serialLinkDefault.getValue();
		} else if ( keyword.equals(serialNumber.getKey()) ) {
			return serialNumber.getValue();
		} else if ( keyword.equals(stopBitsDefault.getKey()) ) {
			return stopBitsDefault.getValue();
		} else if ( keyword.equals(telemetryClientTimeDefault.getKey()) ) {
			return telemetryClientTimeDefault.getValue();
		} else if ( keyword.equals(telemetrySrvTimeDefault.getKey()) ) {
			return telemetrySrvTimeDefault.getValue();
		} else if ( keyword.equals(timeOutOnSerialDefault.getKey()) ) {
			return timeOutOnSerialDefault.getValue();
		} else if ( keyword.equals(transmissionRateDefault.getKey()) ) {
			return transmissionRateDefault.getValue();
		} else if ( keyword.equals(RFOutputPowerDefault.getKey()) ) {
			return RFOutputPowerDefault.getValue();
		} else if ( keyword.equals(type.getKey()) ) {
			return type.getValue();
		} else if ( keyword.equals(version.getKey()) ) {
			return version.getValue();
		} else {
			MainFrame.writeInLog("MB868MC_500::getDataFromKeyword - key '"+keyword+"' not found in MB868MC_500 modem");
			return null;
		}
	}

}
