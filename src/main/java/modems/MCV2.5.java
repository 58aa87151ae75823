package modems;
import configure.ConfigModem;
import configure.StringWithKey;

import mtc.MainFrame;

import window.MCV2Window;

/**
 * dï¿½signe les propriï¿½tï¿½s d'un modem de type MCV2.
 */
public class MCV2 extends MtcModem implements MtcModemInterface {

   /**
    * Every property below follows one pattern. The *Default field holds the current value, which
    * setValueFromAddress writes. The *Address field is the key that both lookups compare against.
    * The *RealValues and *CodedValues arrays are parallel: entry i of one matches entry i of the
    * other.
    */
   public StringWithKey type = new StringWithKey();
   public StringWithKey version = new StringWithKey();
   public StringWithKey serialNumber = new StringWithKey();
	public StringWithKey frequencyDefault = new StringWithKey();
	public String frequencyAddress = "";
	public String frequencyUnit = "";
	/**
	 * Array fields have no initializer and stay null until assigned. writeModem dereferences
	 * several of them and would throw NullPointerException if they are still null.
	 */
	public String frequencyRealValues[];
	public String frequencyCodedValues[];
	public StringWithKey bitRateDefault = new StringWithKey();
	public String bitRateAddress = "";
	public String bitRateRealValues[];
	public String bitRateCodedValues[];
	public StringWithKey dataBitsDefault = new StringWithKey();
	public String dataBitsAddress = "";
	public String dataBitsRealValues[];
	public String dataBitsCodedValues[];
	public StringWithKey stopBitsDefault = new StringWithKey();
	public String stopBitsAddress = "";
	public String stopBitsRealValues[];
	public String stopBitsCodedValues[];
	public StringWithKey parityDefault = new StringWithKey();
	public String parityAddress = "";
	public String parityRealValues[];
	public String parityCodedValues[];
	public StringWithKey flowControlDefault = new StringWithKey();
	public String flowControlAddress = "";
	public String flowControlRealValues[];
	public String flowControlCodedValues[];
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	public String timeOutOnSerialAddress = "";
	public String timeOutOnSerialUnit  = "";
	/**
	 * This array holds a range. Index 0 is the lower bound and index 1 the upper bound, as
	 * writeModem prints them, so it needs at least two entries.
	 */
	public String timeOutOnSerialValues[];
	public StringWithKey serialLinkDefault = new StringWithKey();
	public String serialLinkAddress = "";
	public String serialLinkCodedValues[];
	public StringWithKey serialLink2Default = new StringWithKey();
	public String serialLink2Address = "";
	public String serialLink2CodedValues[];
	public StringWithKey fillingRateDefault = new StringWithKey();
	public String fillingRateAddress = "";

	public StringWithKey transmissionRateDefault = new StringWithKey();
	public String transmissionRateAddress = "";
	public String transmissionRateRealValues[];
	public String transmissionRateCodedValues[];
	public String transmissionRateUnit  = "";
	public StringWithKey radioChannelDefault = new StringWithKey();
	public String radioChannelAddress = "";
	public String radioChannelMax = "";
	public StringWithKey durationCarrierDefault = new StringWithKey();
	public String durationCarrierAddress = "";
	/**
	 * Same two-entry range layout as timeOutOnSerialValues: index 0 is the lower bound and index 1
	 * the upper bound.
	 */
	public String durationCarrierValues[];
	/**
	 * This is the only unit field that starts non-empty.
	 */
	public String durationCarrierUnit  = "msec";
	public StringWithKey radioChannel2Default = new StringWithKey();
	public String radioChannel2Address = "";

	public StringWithKey operatingModeDefault = new StringWithKey();
	public String operatingModeAddress = "";
	public String operatingModeCodedValues[];
	public StringWithKey autoRepeatDefault = new StringWithKey();
	public String autoRepeatAddress = "";
	public String autoRepeatCodedValues[];
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public String iterationNumberAddress = "";

	public StringWithKey repeaterNumberDefault = new StringWithKey();
	public String repeaterNumberAddress = "";
	public StringWithKey networkNumberDefault = new StringWithKey();
	public String networkNumberAddress = "";
	public StringWithKey clientIdDefault = new StringWithKey();
	public String clientIdAddress = "";
	public StringWithKey clientNumberDefault = new StringWithKey();
	public String clientNumberAddress = "";

	public StringWithKey frameFormatDefault = new StringWithKey();
	public String frameFormatAddress = "";
	public String frameFormatCodedValues[];
	public StringWithKey networkClientIdDefault = new StringWithKey();
	public String networkClientIdAddress = "";
	public String networkClientIdCodedValues[];
	public StringWithKey networkCrDefault = new StringWithKey();
	public String networkCrAddress = "";
	public String networkCrCodedValues[];
   public StringWithKey logicPortCfgDefault = new StringWithKey();
	public String logicPortCfgAddress= "";
   public StringWithKey analogPortCfgDefault = new StringWithKey();
	public String analogPortCfgAddress= "";

	public StringWithKey configurationDefault = new StringWithKey();
	public String configurationAddress = "";
	public String configurationCodedValues[];

	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
	public String telemetrySrvTimeAddress = "";
	public StringWithKey telemetryClientTimeDefault = new StringWithKey();
	public String telemetryClientTimeAddress = "";
	public StringWithKey numberOfCopyDefault = new StringWithKey();
	public String numberOfCopyAddress = "";
   public StringWithKey logicPortsValueDefault = new StringWithKey();
	public String logicPortsValueAddress= "";

   // registres
	public String registersName[];
	public String registersValues[];
	public String registersDescription[];
   
	/** retourne le codage en chaï¿½ne de la prop dont on donne l'@ en paramï¿½tre
	 * @param addr string qui contient une adresse, exemple "00 01"
	 * @return ${@link String}[] correspondant à l'adresse passée en param
	 */
public String[] getCodedValuesFromAddress(String addr) {
	
	// Branches are tried in order and the first equal address wins. If two properties share an
	// address, only the earlier branch is reachable. Address fields start as "", so an empty addr
	// matches the first property whose address was never set. A null addr throws
	// NullPointerException here.
	if (addr.equals(analogPortCfgAddress)) {
		// Null means the property has no coded list and takes a free value. Several properties
		// below return null for the same reason.
		return null;
	} else if (addr.equals(autoRepeatAddress)) {
			return autoRepeatCodedValues;
	} else if (addr.equals(bitRateAddress)) {
			return bitRateCodedValues;
	} else if (addr.equals(clientIdAddress)) {
			return null;
	} else if (addr.equals(clientNumberAddress)) {
			return null;
	} else if (addr.equals(configurationAddress)) {
			return configurationCodedValues;
	} else if (addr.equals(dataBitsAddress)) {
			return dataBitsCodedValues;
	} else if (addr.equals(durationCarrierAddress)) {
			return null;
	} else if (addr.equals(fillingRateAddress)) {
			return null;
	} else if (addr.equals(flowControlAddress)) {
			return flowControlCodedValues;
	} else if (addr.equals(frameFormatAddress)) {
			return frameFormatCodedValues;
	} else if (addr.equals(frequencyAddress)) {
			return frequencyCodedValues;
	} else if (addr.equals(iterationNumberAddress)) {
			return null;
	} else if (addr.equals(logicPortCfgAddress)) {
			return null;
	} else if (addr.equals(logicPortsValueAddress)) {
			return null;
	} else if (addr.equals(networkClientIdAddress)) {
			return networkClientIdCodedValues;
	} else if (addr.equals(networkCrAddress)) {
			return networkCrCodedValues;
	} else if (addr.equals(networkNumberAddress)) {
			return null;
	} else if (addr.equals(numberOfCopyAddress)) {
			return null;
	} else if (addr.equals(operatingModeAddress)) {
			return operatingModeCodedValues;
	} else if (addr.equals(parityAddress)) {
			return parityCodedValues;
	} else if (addr.equals(radioChannel2Address)) {
			return null;
	} else if (addr.equals(radioChannelAddress)) {
			return null;
	} else if (addr.equals(repeaterNumberAddress)) {
			return null;
	} else if (addr.equals(serialLink2Address)) {
			return serialLink2CodedValues;
	} else if (addr.equals(serialLinkAddress)) {
			return serialLinkCodedValues;
	} else if (addr.equals(stopBitsAddress)) {
			return stopBitsCodedValues;
	} else if (addr.equals(telemetryClientTimeAddress)) {
			return null;
	} else if (addr.equals(telemetrySrvTimeAddress)) {
			return null;
	} else if (addr.equals(timeOutOnSerialAddress)) {
			return null;
	} else if (addr.equals(transmissionRateAddress)) {
			return transmissionRateCodedValues;
	} else {
		// An unknown address is logged, not thrown. The caller gets null, the same as for a
		// free-value property, and only this log line tells the two cases apart.
		MainFrame.writeInLog("MCV2::getCodedValuesFromAddress - Address '"+addr+"' not found in MCV2 modem");
		return null;
	}
	
}



       
 
   
	/** donne une valeur en chaï¿½ne ï¿½ la propriï¿½tï¿½ dï¿½signï¿½e par l'@ en paramï¿½tre
	 * @param addr ${@link String} correspondant à une adresse, exemple "00 01"
	 * @param realVal ${@link String} correspondant à la valeur réelle associée à l'adresse, 
	 * exemple "4800" pour bit_rate
	 */
	public void setValueFromAddress(String addr, String realVal) {

		// This uses the same order and first-match rule as getCodedValuesFromAddress. realVal is
		// stored as given, with no check against the real or coded value lists.
		if (addr.equals(analogPortCfgAddress)) {
			analogPortCfgDefault.setValue(realVal);
		} else if (addr.equals(autoRepeatAddress)) {
			autoRepeatDefault.setValue(realVal);
		} else if (addr.equals(bitRateAddress)) {
			bitRateDefault.setValue(realVal);
		} else if (addr.equals(clientIdAddress)) {
			clientIdDefault.setValue(realVal);
		} else if (addr.equals(clientNumberAddress)) {
			clientNumberDefault.setValue(realVal);
		} else if (addr.equals(configurationAddress)) {
			configurationDefault.setValue(realVal);
		} else if (addr.equals(dataBitsAddress)) {
			dataBitsDefault.setValue(realVal);
		} else if (addr.equals(durationCarrierAddress)) {
			durationCarrierDefault.setValue(realVal);
		} else if (addr.equals(fillingRateAddress)) {
			fillingRateDefault.setValue(realVal);
		} else if (addr.equals(flowControlAddress)) {
			flowControlDefault.setValue(realVal);
		} else if (addr.equals(frameFormatAddress)) {
			frameFormatDefault.setValue(realVal);
		} else if (addr.equals(frequencyAddress)) {
			frequencyDefault.setValue(realVal);
		} else if (addr.equals(iterationNumberAddress)) {
			iterationNumberDefault.setValue(realVal);
		} else if (addr.equals(logicPortCfgAddress)) {
			logicPortCfgDefault.setValue(realVal);
		} else if (addr.equals(logicPortsValueAddress)) {
			logicPortsValueDefault.setValue(realVal);
		} else if (addr.equals(networkClientIdAddress)) {
			networkClientIdDefault.setValue(realVal);
		} else if (addr.equals(networkCrAddress)) {
			networkCrDefault.setValue(realVal);
		} else if (addr.equals(networkNumberAddress)) {
			networkNumberDefault.setValue(realVal);
		} else if (addr.equals(numberOfCopyAddress)) {
			numberOfCopyDefault.setValue(realVal);
		} else if (addr.equals(operatingModeAddress)) {
			operatingModeDefault.setValue(realVal);
		} else if (addr.equals(parityAddress)) {
			parityDefault.setValue(realVal);
		} else if (addr.equals(radioChannel2Address)) {
			radioChannel2Default.setValue(realVal);
		} else if (addr.equals(radioChannelAddress)) {
			radioChannelDefault.setValue(realVal);
		} else if (addr.equals(repeaterNumberAddress)) {
			repeaterNumberDefault.setValue(realVal);
		} else if (addr.equals(serialLink2Address)) {
			serialLink2Default.setValue(realVal);
		} else if (addr.equals(serialLinkAddress)) {
			serialLinkDefault.setValue(realVal);
		} else if (addr.equals(stopBitsAddress)) {
			stopBitsDefault.setValue(realVal);
		} else if (addr.equals(telemetryClientTimeAddress)) {
			telemetryClientTimeDefault.setValue(realVal);
		} else if (addr.equals(telemetrySrvTimeAddress)) {
			telemetrySrvTimeDefault.setValue(realVal);
		} else if (addr.equals(timeOutOnSerialAddress)) {
			timeOutOnSerialDefault.setValue(realVal);
		} else if (addr.equals(transmissionRateAddress)) {
			transmissionRateDefault.setValue(realVal);
		} else {
			// An unmatched address leaves every property unchanged.
			MainFrame.writeInLog("MCV2::setValueFromAddress - @ '"+addr+"' not found in MCV2 modem");
		}	
	}
   
	/** @see MtcModemInterface
    */
   public void createModemWindow(MainFrame frm, String title, boolean update) {
      // getPosInConfig() must be a valid index into modemArray, otherwise this throws
      // ArrayIndexOutOfBoundsException.
      ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()]; 
	  MCV2Window wnd; 
		 
      wnd = new MCV2Window(frm, frm.windowDesk, title, modemCfg.icon, this);
      wnd.shallBePutInTree = update;
      wnd.setVisible(true);
     
      int x=modemCfg.coord_X;
      int y=modemCfg.coord_Y;
      int height=modemCfg.height;
      int width=modemCfg.width;
      // A stored size of 0 by 0 means no saved geometry, so position and size all come from the
      // global modem window defaults. If only one of height or width is zero, the stored values
      // are kept.
      if( (height == 0) && (width == 0) ) {
         x=MainFrame.data.modemWndX;
         y=MainFrame.data.modemWndY;
         height=MainFrame.data.modemWndHeight;
         width=MainFrame.data.modemWndWidth;
      }
      String bckColor=modemCfg.backgroundColor;
      // An empty color falls back to the global modem color. A null color would throw here
      // instead.
      if( bckColor.equals("")) { bckColor=MainFrame.data.colorModemBackground; }
      String forColor=modemCfg.foregroundColor;
      if( forColor.equals("")) {  forColor=MainFrame.data.colorModemForeground; }
     
      // The toolbar height is added to the stored y. For example, a stored y of 10 with a 30-pixel
      // toolbar places the window at 40. Note that height is passed before width.
      wnd.init(x,y+MainFrame.data.desktopToolBarHeight,height,width,
      MainFrame.toColor(bckColor,"win.3d.backgroundColor"),MainFrame.toColor(forColor,"win.3d.lightColor") ) ;
      frm.windowDesk.add(wnd,new Integer(1));
      frm.putInWindowList(wnd);
   }
   
   /**
    * Ecrit dans le logFile toutes les propriï¿½tï¿½s du modem.
    */
   private void writeModem() {
      
      MainFrame.writeInLog("*********************************************");
		MainFrame.writeInLog("Modem "+type+" - "+version+" (n\u00b0 " + serialNumber + ")");
		MainFrame.writeInLog("--------> frequency " + frequencyDefault + " " + frequencyUnit + " (@" + frequencyAddress + ")");
	
		// Each loop runs over the real-value array and indexes the coded array with the same i.
		// Each coded array must therefore be at least as long as its real array, or
		// ArrayIndexOutOfBoundsException is thrown.
		for (int i = 0; i < frequencyRealValues.length; i++) { 
			MainFrame.writeInLog("frequencyValues["+i+"] = " + frequencyRealValues[i] + " (" + frequencyCodedValues[i] + ")");
		}
		MainFrame.writeInLog( "SERIAL LINK" );
		MainFrame.writeInLog("--------> bit rate " + bitRateDefault + " (@" + bitRateAddress+")");
	
		for (int i = 0; i < bitRateRealValues.length; i++) { 
			MainFrame.writeInLog("bitRateValues["+i+"] = " + bitRateRealValues[i] + " (" + bitRateCodedValues[i] + ")");
		}
		MainFrame.writeInLog("--------> data bits " + dataBitsDefault + " (@" + dataBitsAddress+")");
	
		for (int i = 0; i < dataBitsRealValues.length; i++) { 
			MainFrame.writeInLog("dataBitsValues["+i+"] = " + dataBitsRealValues[i] + " (" + dataBitsCodedValues[i] + ")");
		}
		MainFrame.writeInLog("--------> stop bits " + stopBitsDefault + " (@" + stopBitsAddress+")");
	
		for (int i = 0; i < stopBitsRealValues.length; i++) { 
			MainFrame.writeInLog("stopBitsValues["+i+"] = " + stopBitsRealValues[i] + " (" + stopBitsCodedValues[i] + ")");
		}
		MainFrame.writeInLog("--------> parity " + parityDefault + " (@" + parityAddress+")");
	
		for (int i = 0; i < parityRealValues.length; i++) { 
			MainFrame.writeInLog("parityValues["+i+"] = " + parityRealValues[i] + " (" + parityCodedValues[i] + ")");
		}
		MainFrame.writeInLog("--------> flow control " + flowControlDefault + " (@" + flowControlAddress+")");
	
		for (int i = 0; i < flowControlRealValues.length; i++) { 
			MainFrame.writeInLog("flowControlValues["+i+"] = " + flowControlRealValues[i] + " (" + flowControlCodedValues[i] + ")");
		}
		MainFrame.writeInLog( "RADIO LINK" );
		MainFrame.writeInLog("--------> transmission rate " + transmissionRateDefault + " " + transmissionRateUnit + " (@" + transmissionRateAddress+")");
	
		for (int i = 0; i < transmissionRateRealValues.length; i++) { 
			MainFrame.writeInLog("transmission_rate["+i+"] = " + transmissionRateRealValues[i] + " (" + transmissionRateCodedValues[i] + ")");
		}
		// radioChannelMax is only logged here, as a strict upper bound, and is not checked against
		// radioChannelDefault.
		MainFrame.writeInLog("--------> radio channel " + radioChannelDefault + " ( < "+radioChannelMax+" ) (@" + radioChannelAddress+")");
		MainFrame.writeInLog("--------> duration_carrier " + durationCarrierDefault + " " + durationCarrierUnit + " (@" + durationCarrierAddress+")");
		// Indices 0 and 1 are read unconditionally.
		MainFrame.writeInLog("             between "+durationCarrierValues[0]+" and "+durationCarrierValues[1]);
		MainFrame.writeInLog("--------> time_out_on_serial " + timeOutOnSerialDefault + " " + timeOutOnSerialUnit + " (@" + timeOutOnSerialAddress+")");
		MainFrame.writeInLog("             between "+timeOutOnSerialValues[0]+" and "+timeOutOnSerialValues[1]);
		MainFrame.writeInLog("REGISTERS");
		boolean endRegisters = false;
		// registersName, registersValues and registersDescription are read in parallel by index.
		// The first empty name ends the list. If no name is empty, every entry is printed, so the
		// other two arrays must be at least as long as registersName. A null name throws
		// NullPointerException.
		for (int i = 0; i < registersName.length; i++) {
			if( registersName[i].equals("") ) {
				MainFrame.writeInLog("break when i = "+i);
				break;
			}
			MainFrame.writeInLog("register "+"'"+registersName[i]+"' ( "+registersDescription[i]+" ) = "+registersValues[i]);
		}
	
		MainFrame.writeInLog("END");
		
	}
}
