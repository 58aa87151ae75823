package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Describes one modem model as a set of settings. Each setting pairs a StringWithKey, whose key is
 * the keyword matched in both lookups below, with the address string returned for it. Settings
 * chosen from a fixed list also have a parallel pair of real and coded value arrays.
 */
public class MB868MC_500 extends MtcModem implements MtcModemInterface
{

  /**
   * type, version and serialNumber carry keys but no address. Both lookups recognise their
   * keywords and return null for them.
   */
  public StringWithKey type = new StringWithKey();
  public StringWithKey version = new StringWithKey();
  public StringWithKey serialNumber = new StringWithKey();

  public StringWithKey bitRateDefault = new StringWithKey();
  /**
   * Addresses start as the empty string, so a setting whose address was never filled in gives ""
   * from getAddressFromKeyword, not null. Only the three identity keys and unmatched keywords give
   * null.
   */
  public String bitRateAddress = "";
  /**
   * bitRateRealValues[i] is encoded as bitRateCodedValues[i], and every RealValues/CodedValues
   * pair follows the same index pairing. The coded array must therefore be in the same order and
   * at least as long as the real one.
   */
  public String []bitRateRealValues;
  public String []bitRateCodedValues;

  public StringWithKey dataBitsDefault = new StringWithKey();
  public String dataBitsAddress = "";
  public String []dataBitsRealValues;
  public String []dataBitsCodedValues;

  public StringWithKey stopBitsDefault = new StringWithKey();
  public String stopBitsAddress = "";
  public String []stopBitsRealValues;
  public String []stopBitsCodedValues;

  public StringWithKey parityDefault = new StringWithKey();
  public String parityAddress = "";
  public String []parityRealValues;
  public String []parityCodedValues;
 
  public StringWithKey flowControlDefault = new StringWithKey();
  public String flowControlAddress = "";
  public String []flowControlRealValues;
  public String []flowControlCodedValues;

  /**
   * Settings with no value arrays, such as this one, are free-form: getCodedFromKeyword returns
   * null for them and writes no log line.
   */
  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  public String timeOutOnSerialAddress = "";

  public StringWithKey serialLinkDefault = new StringWithKey();
  public String serialLinkAddress = "";
  public String []serialLinkRealValues;
  public String []serialLinkCodedValues;


  public StringWithKey fillingRateDefault = new StringWithKey();
  public String fillingRateAddress = "";

  public StringWithKey transmissionRateDefault = new StringWithKey();
  public String transmissionRateAddress = "";
  public String []transmissionRateRealValues;
  public String []transmissionRateCodedValues;

  public StringWithKey RFOutputPowerDefault = new StringWithKey();
  public String RFOutputPowerAddress = "";
  public String []RFOutputPowerRealValues;
  public String []RFOutputPowerCodedValues;

  public StringWithKey radioChannelDefault = new StringWithKey();
  public String radioChannelAddress = "";

  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String durationCarrierAddress = "";

  public StringWithKey radioChannel2Default = new StringWithKey();
  public String radioChannel2Address = "";

  public StringWithKey operatingModeDefault = new StringWithKey();
  public String operatingModeAddress = "";

  public StringWithKey autoRepeatDefault = new StringWithKey();
  public String autoRepeatAddress = "";

  public StringWithKey compatibilityDefault = new StringWithKey();
  public String compatibilityAddress = "";

  public StringWithKey iterationNumberDefault = new StringWithKey();
  public String iterationNumberAddress = "";

  public StringWithKey repeaterNumberDefault = new StringWithKey();
  public String repeaterNumberAddress = "";

  public StringWithKey standbyDefault = new StringWithKey();
  public String standbyAddress = "";

  public StringWithKey networkNumberDefault = new StringWithKey();
  public String networkNumberAddress = "";

  public StringWithKey clientIdDefault = new StringWithKey();
  public String clientIdAddress = "";

  public StringWithKey clientNumberDefault = new StringWithKey();
  public String clientNumberAddress = "";

  
  public StringWithKey networkConfigDefault = new StringWithKey();
  public String networkConfigAddress = "";

  public StringWithKey networkClientIdDefault = new StringWithKey();
  public String networkClientIdAddress = "";

  public StringWithKey networkCrDefault = new StringWithKey();
  public String networkCrAddress = "";

  public StringWithKey networkBssCompatibleDefault = new StringWithKey();
  public String networkBssCompatibleAddress = "";

  public StringWithKey networkAckRequiredDefault = new StringWithKey();
  public String networkAckRequiredAddress = "";

  public StringWithKey networkSendOkDefault = new StringWithKey();
  public String networkSendOkAddress = "";

  public StringWithKey networkHeader2Default = new StringWithKey();
  public String networkHeader2Address = "";

  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public String defaultSecuredClientAddress = "";

  public StringWithKey logicPortCfgDefault = new StringWithKey();
  public String logicPortCfgAddress = "";
   
  public StringWithKey configurationDefault = new StringWithKey();
  public String configurationAddress = "";

  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String telemetrySrvTimeAddress = "";

  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String telemetryClientTimeAddress = "";

  public StringWithKey logicPortsValueDefault = new StringWithKey();
  public String logicPortsValueAddress = "";

  public StringWithKey ea1Default = new StringWithKey();
  public String ea1Address = "";

  public StringWithKey ea2Default = new StringWithKey();
  public String ea2Address = "";

  public StringWithKey ea3Default = new StringWithKey();
  public String ea3Address = "";

  public StringWithKey ea4Default = new StringWithKey();
  public String ea4Address = "";

  public StringWithKey ea5Default = new StringWithKey();
  public String ea5Address = "";

  /**
   * Maps a configuration keyword to the modem address of its setting. Branches are tested in order
   * and the first key equal to keyword wins, so if two settings share a key the later branch is
   * never reached. keyword must not be null, because equals is called on it.
   */
  public String getAddressFromKeyword(String keyword)
  {
    // Only the key is compared; the value held in autoRepeatDefault plays no part in the lookup.
    if (keyword.equals(autoRepeatDefault.getKey()))
      return(autoRepeatAddress);

    else
    if (keyword.equals(bitRateDefault.getKey()))
      return(bitRateAddress);

    else
    if (keyword.equals(standbyDefault.getKey()))
      return(standbyAddress);

    else
    if (keyword.equals(clientIdDefault.getKey()))
      return(clientIdAddress);

    else
    if (keyword.equals(clientNumberDefault.getKey()))
      return(clientNumberAddress);

    else
    if (keyword.equals(compatibilityDefault.getKey()))
      return(compatibilityAddress);

    else
    if (keyword.equals(configurationDefault.getKey()))
      return(configurationAddress);

    else
    if (keyword.equals(dataBitsDefault.getKey()))
      return(dataBitsAddress);

    else
    if (keyword.equals(defaultSecuredClientDefault.getKey()))
      return(defaultSecuredClientAddress);

    else
    if (keyword.equals(durationCarrierDefault.getKey()))
      return(durationCarrierAddress);

    else
    if (keyword.equals(ea1Default.getKey()))
      return(ea1Address);

    else
    if (keyword.equals(ea2Default.getKey()))
      return(ea2Address);

    else
    if (keyword.equals(ea3Default.getKey()))
      return(ea3Address);

    else
    if (keyword.equals(ea4Default.getKey()))
      return(ea4Address);

    else
    if (keyword.equals(ea5Default.getKey()))
      return(ea5Address);

    else
    if (keyword.equals(fillingRateDefault.getKey()))
      return(fillingRateAddress);

    else
    if (keyword.equals(flowControlDefault.getKey()))
      return(flowControlAddress);

    else
    if (keyword.equals(networkConfigDefault.getKey()))
      return(networkConfigAddress);

    else
    if (keyword.equals(iterationNumberDefault.getKey()))
      return(iterationNumberAddress);

    else
    if (keyword.equals(logicPortCfgDefault.getKey()))
      return(logicPortCfgAddress);

    else
    if (keyword.equals(logicPortsValueDefault.getKey()))
      return(logicPortsValueAddress);

    else
    if (keyword.equals(networkAckRequiredDefault.getKey()))
      return(networkAckRequiredAddress);

    else
    if (keyword.equals(networkBssCompatibleDefault.getKey()))
      return(networkBssCompatibleAddress);

    else
    if (keyword.equals(networkClientIdDefault.getKey()))
      return(networkClientIdAddress);

    else
    if (keyword.equals(networkCrDefault.getKey()))
      return(networkCrAddress);

    else
    if (keyword.equals(networkNumberDefault.getKey()))
      return(networkNumberAddress);

    else
    if (keyword.equals(networkSendOkDefault.getKey()))
      return(networkSendOkAddress);

    else
    if (keyword.equals(networkHeader2Default.getKey()))
      return(networkHeader2Address);

    else
    if (keyword.equals(operatingModeDefault.getKey()))
      return(operatingModeAddress);

    else
    if (keyword.equals(parityDefault.getKey()))
      return(parityAddress);

    else
    if (keyword.equals(radioChannelDefault.getKey()))
      return(radioChannelAddress);

    else
    if (keyword.equals(radioChannel2Default.getKey()))
      return(radioChannel2Address);

    else
    if (keyword.equals(repeaterNumberDefault.getKey()))
      return(repeaterNumberAddress);

    else
    if (keyword.equals(serialLinkDefault.getKey()))
      return(serialLinkAddress);

    else
    if (keyword.equals(serialNumber.getKey()))
    {
      // The identity keys return null just as an unmatched keyword does, so only the log line
      // tells the two cases apart.
      MainFrame.writeInLog("serial_number address shall never been asked");
      return(null);
    }

    else
    if (keyword.equals(stopBitsDefault.getKey()))
      return(stopBitsAddress);

    else
    if (keyword.equals(telemetryClientTimeDefault.getKey()))
      return(telemetryClientTimeAddress);

    else
    if (keyword.equals(telemetrySrvTimeDefault.getKey()))
      return(telemetrySrvTimeAddress);

    else
    if (keyword.equals(timeOutOnSerialDefault.getKey()))
      return(timeOutOnSerialAddress);

    else
    if (keyword.equals(transmissionRateDefault.getKey()))
      return(transmissionRateAddress);

    else
    if (keyword.equals(RFOutputPowerDefault.getKey()))
      return(RFOutputPowerAddress);

    else
    if (keyword.equals(type.getKey()))
    {
      MainFrame.writeInLog("type address shall never be asked");
      return(null);
    }

    else
    if (keyword.equals(version.getKey()))
    {
      MainFrame.writeInLog("version address shall never be asked");
      return(null);
    }

    // Reached only when no branch matched; every known setting has already returned above.
    MainFrame.writeInLog("MB868MC_500::getAddressFromKeyword - key '"+keyword+"' not found in MB868MC_500 modem");

    return(null);
  }


  /**
   * Translates the value fieldValue of a list-type setting into the coded form stored for it. It
   * returns null in three cases: the keyword names a free-form or identity setting (no log line),
   * fieldValue is not in the real-value list (logged), or the keyword is unmatched (logged).
   * Callers that need to tell these apart must check the keyword themselves. As in
   * getAddressFromKeyword, the first matching key wins and keyword must not be null.
   */
  public String getCodedFromKeyword(String keyword, String fieldValue)
  {
    int idx;


    // The keywords here follow the same order as in getAddressFromKeyword. A setting added to one
    // lookup needs a branch in the other, or it will be logged as not found there.
    if (keyword.equals(autoRepeatDefault.getKey()))
    {
      // FindValue returns the position of fieldValue in the real-value array, or -1 if it is
      // absent. How values are compared is decided there, not here.
      idx = MainFrame.FindValue(fieldValue, autoRepeatRealValues);
      // The -1 check must come before the index is used. Reading the coded array at -1 would throw
      // ArrayIndexOutOfBoundsException instead of logging.
      if (idx == -1)
      {
        MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
        return(null);
      }

      else
        return(autoRepeatCodedValues[idx]);
    }

    else
    if (keyword.equals(bitRateDefault.getKey()))
    {
      // For example, with bitRateRealValues {"1200","9600"} and bitRateCodedValues {"0","1"}, the
      // value "9600" gives idx 1 and the method returns "1". The value "4800" gives -1, which is
      // logged, and the method returns null.
      idx = MainFrame.FindValue(fieldValue, bitRateRealValues);
      if (idx == -1)
      {
        MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
        return(null);
      }

      else
        return(bitRateCodedValues[idx]);
    }

    else
    if (keyword.equals(standbyDefault.getKey()))
    {
      idx = MainFrame.FindValue(fieldValue, standbyRealValues);
      if (idx == -1)
      {
        MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
        return(null);
      }

      else
        return(standbyCodedValues[idx]);
    }

    else
    if (keyword.equals(clientIdDefault.getKey()))
      return(null);

    else
    if (keyword.equals(clientNumberDefault.getKey()))
      return(null);

    else
    if (keyword.equals(compatibilityDefault.getKey()))
    {
      idx = MainFrame.FindValue(fieldValue, compatibilityRealValues);
      if (idx == -1)
      {
        MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
        return(null);
      }

      else
        return(compatibilityCodedValues[idx]);
    }

    else
    if (keyword.equals(configurationDefault.getKey()))
    {
      idx = MainFrame.FindValue(fieldValue, configurationRealValues);
      if (idx == -1)
      {
        MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
        return(null);
      }

      else
        return(configurationCodedValues[idx]);
    }

    else
    if (keyword.equals(dataBitsDefault.getKey()))
    {
      idx = MainFrame.FindValue(fieldValue, dataBitsRealValues);
      if (idx == -1)
      {
        MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
        return(null);
      }

      else
        return(dataBitsCodedValues[idx]);
    }

    else
    if (keyword.equals(defaultSecuredClientDefault.getKey()))
      return(null);

    else
    if (keyword.equals(durationCarrierDefault.getKey()))
      return(null);

    else
    if (keyword.equals(ea1Default.getKey()))
      return(null);

    else
    if (keyword.equals(ea2Default.getKey()))
      return(null);

    else
    if (keyword.equals(ea3Default.getKey()))
      return(null);

    else
    if (keyword.equals(ea4Default.getKey()))
      return(null);

    else
    if (keyword.equals(ea5Default.getKey()))
      return(null);

    else
    if (keyword.equals(fillingRateDefault.getKey()))
      return(null);

    else
    if (keyword.equals(flowControlDefault.getKey()))
    {
         // Same lookup as the branches above. Only the pair of arrays differs, so a change to the
         // failure handling has to be repeated in every list-type branch.
         idx = MainFrame.FindValue(fieldValue, flowControlRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(flowControlCodedValues[idx]);
    }

    else
    if (keyword.equals(networkConfigDefault.getKey()))
      return(null);

    else
    if (keyword.equals(iterationNumberDefault.getKey()))
      return(null);

    else
    if (keyword.equals(logicPortCfgDefault.getKey()))
      return(null);

    else
    if (keyword.equals(logicPortsValueDefault.getKey()))
      return(null);

    else
    if (keyword.equals(networkAckRequiredDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, networkAckRequiredRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(networkAckRequiredCodedValues[idx]);
    }

    else
    if (keyword.equals(networkBssCompatibleDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, networkBssCompatibleRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(networkBssCompatibleCodedValues[idx]);
    }

    else
    if (keyword.equals(networkClientIdDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, networkClientIdRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(networkClientIdCodedValues[idx]);
    }

    else
    if (keyword.equals(networkCrDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, networkCrRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(networkCrCodedValues[idx]);
    }

    else
    if (keyword.equals(networkNumberDefault.getKey()))
      return(null);

    else
    if (keyword.equals(networkSendOkDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, networkSendOkRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(networkSendOkCodedValues[idx]);
    }

    else
    if (keyword.equals(networkHeader2Default.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, networkHeader2RealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(networkHeader2CodedValues[idx]);
    }

    else
    if (keyword.equals(operatingModeDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, operatingModeRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(operatingModeCodedValues[idx]);
    }

    else
    if (keyword.equals(parityDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, parityRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(parityCodedValues[idx]);
    }

    else
    if (keyword.equals(radioChannelDefault.getKey()))
      return(null);

    else
    if (keyword.equals(radioChannel2Default.getKey()))
      return(null);

    else
    if (keyword.equals(repeaterNumberDefault.getKey()))
      return(null);

    else
    if (keyword.equals(serialLinkDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, serialLinkRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(serialLinkCodedValues[idx]);
    }

    else
    if (keyword.equals(serialNumber.getKey()))
      return(null);

    else
    if (keyword.equals(stopBitsDefault.getKey()))
    {
         idx = MainFrame.FindValue(fieldValue, stopBitsRealValues);
         if (idx == -1)
         {
           MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
           return(null);
         }

         else
           return(stopBitsCodedValues[idx]);
    }

    else
    if (keyword.equals(telemetryClientTimeDefault.getKey()))
      return(null);

    else
    if (keyword.equals(telemetrySrvTimeDefault.getKey()))
      return(null);

    else
    if (keyword.equals(timeOutOnSerialDefault.getKey()))
      return(null);

    else
    if (keyword.equals(transmissionRateDefault.getKey()))
    {
       idx = MainFrame.FindValue(fieldValue, transmissionRateRealValues);
       if (idx == -1)
       {
         MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
         return(null);
       }

       else
         return(transmissionRateCodedValues[idx]);
    }

    else
    if (keyword.equals(RFOutputPowerDefault.getKey()))
    {
       idx = MainFrame.FindValue(fieldValue, RFOutputPowerRealValues);
       if (idx == -1)
       {
         MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
         return(null);
       }

       else
         return(RFOutputPowerCodedValues[idx]);
    }

    else
    if (keyword.equals(type.getKey()))
      return(null);

    else
    if (keyword.equals(version.getKey()))
      return(null);

    // Only unmatched keywords reach here. Free-form and identity settings returned null above
    // without this log line.
    MainFrame.writeInLog("MB868MC_500::getCodedFromKeyword - key '"+keyword+"' not found in MB868MC_500 modem");
    return(null);
  }

}
