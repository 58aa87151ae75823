package modems;
import configure.StringWithKey;

import mtc.MainFrame;

// Address lookups of the MCV3 modem: default value, coded value of a real value
// and list of real values for each configuration address.
public class MCV3 extends MtcModem implements MtcModemInterface
{
  /**
   * Each setting has an address and a default value. Settings chosen from a list also have a
   * RealValues and a CodedValues array, where entry i of one matches entry i of the other. The
   * arrays stay null until something assigns them. All addresses start empty, so two settings not
   * yet given an address compare equal.
   */
  public StringWithKey frequencyDefault = new StringWithKey();
  public String frequencyAddress = "";
  public String[] frequencyRealValues;
  public String[] frequencyCodedValues;
  public StringWithKey bitRateDefault = new StringWithKey();
  public String bitRateAddress = "";
  public String[] bitRateRealValues;
  public String[] bitRateCodedValues;
  public StringWithKey dataBitsDefault = new StringWithKey();
  public String dataBitsAddress = "";
  public String[] dataBitsRealValues;
  public String[] dataBitsCodedValues;
  public StringWithKey stopBitsDefault = new StringWithKey();
  public String stopBitsAddress = "";
  public String[] stopBitsRealValues;
  public String[] stopBitsCodedValues;
  public StringWithKey parityDefault = new StringWithKey();
  public String parityAddress = "";
  public String[] parityRealValues;
  public String[] parityCodedValues;
  public StringWithKey flowControlDefault = new StringWithKey();
  public String flowControlAddress = "";
  public String[] flowControlRealValues;
  public String[] flowControlCodedValues;
  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  public String timeOutOnSerialAddress = "";
  public StringWithKey serialLinkDefault = new StringWithKey();
  public String serialLinkAddress = "";
  public String[] serialLinkRealValues;
  public String[] serialLinkCodedValues;
  public StringWithKey serialLink2Default = new StringWithKey();
  public String serialLink2Address = "";
  public String[] serialLink2RealValues;
  public String[] serialLink2CodedValues;
  public StringWithKey fillingRateDefault = new StringWithKey();
  public String fillingRateAddress = "";
  public StringWithKey transmissionRateDefault = new StringWithKey();
  public String transmissionRateAddress = "";
  public String[] transmissionRateRealValues;
  public String[] transmissionRateCodedValues;
  public StringWithKey radioChannelDefault = new StringWithKey();
  public String radioChannelAddress = "";
  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String durationCarrierAddress = "";
  public StringWithKey radioChannel2Default = new StringWithKey();
  public String radioChannel2Address = "";
  public StringWithKey operatingModeDefault = new StringWithKey();
  public String operatingModeAddress = "";
  public String[] operatingModeRealValues;
  public String[] operatingModeCodedValues;
  public StringWithKey autoRepeatDefault = new StringWithKey();
  public String autoRepeatAddress = "";
  public String[] autoRepeatRealValues;
  public String[] autoRepeatCodedValues;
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
  public String[] frameFormatRealValues;
  public String[] frameFormatCodedValues;
  public StringWithKey networkClientIdDefault = new StringWithKey();
  public String networkClientIdAddress = "";
  public String[] networkClientIdRealValues;
  public String[] networkClientIdCodedValues;
  public StringWithKey networkCrDefault = new StringWithKey();
  public String networkCrAddress = "";
  public String[] networkCrRealValues;
  public String[] networkCrCodedValues;
  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public String logicPortCfgAddress = "";
  public StringWithKey analogPortCfgDefault = new StringWithKey();
  public String analogPortCfgAddress = "";
  public StringWithKey configurationDefault = new StringWithKey();
  public String configurationAddress = "";
  public String[] configurationRealValues;
  public String[] configurationCodedValues;
  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String telemetrySrvTimeAddress = "";
  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String telemetryClientTimeAddress = "";
  public StringWithKey numberOfCopyDefault = new StringWithKey();
  public String numberOfCopyAddress = "";
  public StringWithKey logicPortsValueDefault = new StringWithKey();
  public String logicPortsValueAddress = "";


  /**
   * Returns the default value of the setting whose address equals addr. The checks run in a fixed
   * order and the first match wins. If two addresses are equal, for example both still empty, the
   * later setting's default is never returned. A null addr throws NullPointerException, because
   * equals is called on it.
   */
  public String getValueFromAddress(String addr)
  {
    if (addr.equals(analogPortCfgAddress)) return analogPortCfgDefault.getValue();
    if (addr.equals(autoRepeatAddress)) return autoRepeatDefault.getValue();
    if (addr.equals(bitRateAddress)) return bitRateDefault.getValue();
    if (addr.equals(clientIdAddress)) return clientIdDefault.getValue();
    if (addr.equals(clientNumberAddress)) return clientNumberDefault.getValue();
    if (addr.equals(configurationAddress)) return configurationDefault.getValue();
    if (addr.equals(dataBitsAddress)) return dataBitsDefault.getValue();
    if (addr.equals(durationCarrierAddress)) return durationCarrierDefault.getValue();
    if (addr.equals(fillingRateAddress)) return fillingRateDefault.getValue();
    if (addr.equals(flowControlAddress)) return flowControlDefault.getValue();
    if (addr.equals(frameFormatAddress)) return frameFormatDefault.getValue();
    if (addr.equals(frequencyAddress)) return frequencyDefault.getValue();
    if (addr.equals(iterationNumberAddress)) return iterationNumberDefault.getValue();
    if (addr.equals(logicPortCfgAddress)) return logicPortCfgDefault.getValue();
    if (addr.equals(logicPortsValueAddress)) return logicPortsValueDefault.getValue();
    if (addr.equals(networkClientIdAddress)) return networkClientIdDefault.getValue();
    if (addr.equals(networkCrAddress)) return networkCrDefault.getValue();
    if (addr.equals(networkNumberAddress)) return networkNumberDefault.getValue();
    if (addr.equals(numberOfCopyAddress)) return numberOfCopyDefault.getValue();
    if (addr.equals(operatingModeAddress)) return operatingModeDefault.getValue();
    if (addr.equals(parityAddress)) return parityDefault.getValue();
    if (addr.equals(radioChannel2Address)) return radioChannel2Default.getValue();
    if (addr.equals(radioChannelAddress)) return radioChannelDefault.getValue();
    if (addr.equals(repeaterNumberAddress)) return repeaterNumberDefault.getValue();
    if (addr.equals(serialLink2Address)) return serialLink2Default.getValue();
    if (addr.equals(serialLinkAddress)) return serialLinkDefault.getValue();
    if (addr.equals(stopBitsAddress)) return stopBitsDefault.getValue();
    if (addr.equals(telemetryClientTimeAddress)) return telemetryClientTimeDefault.getValue();
    if (addr.equals(telemetrySrvTimeAddress)) return telemetrySrvTimeDefault.getValue();
    if (addr.equals(timeOutOnSerialAddress)) return timeOutOnSerialDefault.getValue();
    if (addr.equals(transmissionRateAddress)) return transmissionRateDefault.getValue();
    
    // An unknown address is only logged, and the caller gets null, so every caller must handle a
    // null result.
    MainFrame.writeInLog("MCV3::getValueFromAddress - @ '" + addr + "' not found in MCV3 modem");
    
    return null;
  }


  /**
   * Converts a real value into the coded value stored at addr. A null result has three causes that
   * only the log tells apart. A setting with no value list returns null silently. A real value not
   * in the list is logged and returns null. An unknown address is logged and returns null. Adding
   * a setting means adding it to all three lookup methods, or they will disagree about which
   * addresses exist.
   */
  public String getCodedValueFromAddress(String addr, String realValue)
  {
    //----------------------------------
    if (addr.equals(analogPortCfgAddress)) return null;
    //----------------------------------
    if (addr.equals(autoRepeatAddress))
    {
      // FindValue returning -1 is taken as not found. Any other position indexes the coded array
      // directly. For example, with real values {"1200","9600"} and coded values {"0","1"}, "9600"
      // gives pos 1 and returns "1". The coded array must be at least as long as the real array,
      // or a match near the end throws ArrayIndexOutOfBoundsException.
      int pos = MainFrame.FindValue(realValue, autoRepeatRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        // The same position is used in both arrays, so reordering one array without the other
        // silently returns the wrong code.
        return autoRepeatCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(bitRateAddress))
    {
      int pos = MainFrame.FindValue(realValue, bitRateRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return bitRateCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(clientIdAddress)) return null;
    //----------------------------------
    if (addr.equals(clientNumberAddress)) return null;
    //----------------------------------
    if (addr.equals(configurationAddress))
    {
      int pos = MainFrame.FindValue(realValue, configurationRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return configurationCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(dataBitsAddress))
    {
      int pos = MainFrame.FindValue(realValue, dataBitsRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return dataBitsCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(durationCarrierAddress)) return null;
    //----------------------------------
    if (addr.equals(fillingRateAddress)) return null;
    //----------------------------------
    if (addr.equals(flowControlAddress))
    {
      int pos = MainFrame.FindValue(realValue, flowControlRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return flowControlCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(frameFormatAddress))
    {
      int pos = MainFrame.FindValue(realValue, frameFormatRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return frameFormatCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(frequencyAddress))
    {
      int pos = MainFrame.FindValue(realValue, frequencyRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return frequencyCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(iterationNumberAddress)) return null;
    //----------------------------------
    if (addr.equals(logicPortCfgAddress)) return null;
    //----------------------------------
    if (addr.equals(logicPortsValueAddress)) return null;
    //----------------------------------
    if (addr.equals(networkClientIdAddress))
    {
      int pos = MainFrame.FindValue(realValue, networkClientIdRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return networkClientIdCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(networkCrAddress))
    {
      int pos = MainFrame.FindValue(realValue, networkCrRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return networkCrCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(networkNumberAddress)) return null;
    //----------------------------------
    if (addr.equals(numberOfCopyAddress)) return null;
    //----------------------------------
    if (addr.equals(operatingModeAddress))
    {
      int pos = MainFrame.FindValue(realValue, operatingModeRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return operatingModeCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(parityAddress))
    {
      int pos = MainFrame.FindValue(realValue, parityRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return parityCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(radioChannel2Address)) return null;
    //----------------------------------
    if (addr.equals(radioChannelAddress)) return null;
    //----------------------------------
    if (addr.equals(repeaterNumberAddress)) return null;
    //----------------------------------
    if (addr.equals(serialLink2Address))
    {
      int pos = MainFrame.FindValue(realValue, serialLink2RealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return serialLink2CodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(serialLinkAddress))
    {
      int pos = MainFrame.FindValue(realValue, serialLinkRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return serialLinkCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(stopBitsAddress))
    {
      int pos = MainFrame.FindValue(realValue, stopBitsRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return stopBitsCodedValues[pos];
      }
    }
    //----------------------------------
    if (addr.equals(telemetryClientTimeAddress)) return null;
    //----------------------------------
    if (addr.equals(telemetrySrvTimeAddress)) return null;
    //----------------------------------
    if (addr.equals(timeOutOnSerialAddress)) return null;
    //----------------------------------
    if (addr.equals(transmissionRateAddress))
    {
      int pos = MainFrame.FindValue(realValue, transmissionRateRealValues);
      if(pos == -1)
      {
        MainFrame.writeInLog("Address '" + addr + "' : real value '" + realValue + "' not found");
        return null;
      }
      else
      {
        return transmissionRateCodedValues[pos];
      }
    }
    //----------------------------------
    MainFrame.writeInLog("MCV3::getCodedFromAddress - Address '" + addr + "' not found in MCV3 modem");
    return null;
  }


  /**
   * Returns the setting's own array, not a copy. A caller that changes its entries also changes
   * the table that getCodedValueFromAddress searches. A null result means either a free-value
   * setting, which is not logged, or an unknown address, which is logged.
   */
  public String[] getRealValuesFromAddress(String addr)
  {
    // The order and the set of addresses returning null here must match getCodedValueFromAddress,
    // so that a list offered to the user can always be coded.
    if (addr.equals(analogPortCfgAddress)) return null;
    if (addr.equals(autoRepeatAddress)) return autoRepeatRealValues;
    if (addr.equals(bitRateAddress)) return bitRateRealValues;
    if (addr.equals(clientIdAddress)) return null;
    if (addr.equals(clientNumberAddress)) return null;
    if (addr.equals(configurationAddress)) return configurationRealValues;
    if (addr.equals(dataBitsAddress)) return dataBitsRealValues;
    if (addr.equals(durationCarrierAddress)) return null;
    if (addr.equals(fillingRateAddress)) return null;
    if (addr.equals(flowControlAddress)) return flowControlRealValues;
    if (addr.equals(frameFormatAddress)) return frameFormatRealValues;
    if (addr.equals(frequencyAddress)) return frequencyRealValues;
    if (addr.equals(iterationNumberAddress)) return null;
    if (addr.equals(logicPortCfgAddress)) return null;
    if (addr.equals(logicPortsValueAddress)) return null;
    if (addr.equals(networkClientIdAddress)) return networkClientIdRealValues;
    if (addr.equals(networkCrAddress)) return networkCrRealValues;
    if (addr.equals(networkNumberAddress)) return null;
    if (addr.equals(numberOfCopyAddress)) return null;
    if (addr.equals(operatingModeAddress)) return operatingModeRealValues;
    if (addr.equals(parityAddress)) return parityRealValues;
    if (addr.equals(radioChannel2Address)) return null;
    if (addr.equals(radioChannelAddress)) return null;
    if (addr.equals(repeaterNumberAddress)) return null;
    if (addr.equals(serialLink2Address)) return serialLink2RealValues;
    if (addr.equals(serialLinkAddress)) return serialLinkRealValues;
    if (addr.equals(stopBitsAddress)) return stopBitsRealValues;
    if (addr.equals(telemetryClientTimeAddress)) return null;
    if (addr.equals(telemetrySrvTimeAddress)) return null;
    if (addr.equals(timeOutOnSerialAddress)) return null;
    if (addr.equals(transmissionRateAddress)) return transmissionRateRealValues;
    
    // As in the other lookups, matching goes by first equal address, so duplicate addresses hide
    // the later settings here too.
    MainFrame.writeInLog("MCV3::getRealValuesFromAddress - Address '" + addr + "' not found in MCV3 modem");
    return null;
  }

}
