package modems;
import configure.ConfigModem;
import configure.StringWithKey;

import mtc.MainFrame;

import window.SmartS2Window;

// Configuration fields of the SmartS2 modem, the routing of values and keywords to them,
// and the creation of the modem's window.
public class SmartS2 extends MtcModem implements MtcModemInterface
{
    /**
     * type, version and serialNumber are routed by keyword only, never by address.
     * getValuesFromKeyword refuses all three.
     */
    public StringWithKey type = new StringWithKey();
    public StringWithKey version = new StringWithKey();
    public StringWithKey serialNumber = new StringWithKey();

    /**
     * Has no address and no value list. It is set and read by keyword only, and
     * getValuesFromKeyword does not test its key.
     */
    public StringWithKey frequencyDefault = new StringWithKey();
    public StringWithKey bitRateDefault = new StringWithKey();
    /**
     * Each ...Address field starts empty. It must be given a distinct string before
     * setValueFromAddress can route to it, since matching is by equals, earlier branch first.
     */
    public String bitRateAddress = ""; // bit rate
    /**
     * Allowed values for bitRateDefault. The field is null until assigned and is returned by
     * getValuesFromKeyword as is. The other value arrays below follow the same rule.
     */
    public String [] bitRateRealValues;
    public StringWithKey dataBitsDefault = new StringWithKey();
    public String dataBitsAddress = ""; // data bits
    public String [] dataBitsRealValues;
    public StringWithKey stopBitsDefault = new StringWithKey();
    public String stopBitsAddress = ""; // stop bits
    public String [] stopBitsRealValues;
    public StringWithKey parityDefault = new StringWithKey();
    public String parityAddress = ""; // parity
    public String [] parityRealValues;
    public StringWithKey flowControlDefault = new StringWithKey();
    public String flowControlAddress = ""; // flow control
    public String [] flowControlRealValues;

    /**
     * No value list exists for this field; getValuesFromKeyword logs and returns null for its key.
     */
    public StringWithKey timeOutOnSerialDefault = new StringWithKey();
    public String timeOutOnSerialAddress = ""; // timeout on serial

    public StringWithKey fillingRateDefault = new StringWithKey();
    public String fillingRateAddress = ""; // filling rate
    public String [] fillingRateValues;

    /**
     * Reachable only through specialSpeedAddress; none of the keyword methods test this key.
     */
    public StringWithKey specialSpeedDefault = new StringWithKey();
    public String specialSpeedAddress = ""; // special speed


    public StringWithKey radioChannelDefault = new StringWithKey();
    public String radioChannelAddress = ""; // radio channel
    /**
     * Kept as a decimal string and parsed on every getValuesFromKeyword call for the first
     * channel. It must parse as a non-negative int.
     */
    public String radioChannelMax = ""; // number of radio channels offered
    public StringWithKey durationCarrierDefault = new StringWithKey();
    public String durationCarrierAddress = ""; // duration of the carrier
    public String [] durationCarrierValues;

    public StringWithKey radioChannel2Default = new StringWithKey();
    public String radioChannel2Address = ""; // second radio channel
    /**
     * Same rule as radioChannelMax, for the second channel list.
     */
    public String radioChannel2Max = ""; // number of second radio channels offered
    public StringWithKey dynamicChannelDefault = new StringWithKey();
    public String dynamicChannelAddress = ""; // dynamic channel state (on - off)


    public StringWithKey operatingModeDefault = new StringWithKey();
    public String operatingModeAddress = ""; // operating mode
    public String [] operatingModeRealValues;
    public StringWithKey autoRepeatDefault = new StringWithKey();
    public String autoRepeatAddress = ""; // auto repeat
    public String [] autoRepeatRealValues;
    public StringWithKey compatibilityDefault = new StringWithKey();
    public String compatibilityAddress = ""; // compatibility in Point to Point
    public String [] compatibilityRealValues;

    public StringWithKey iterationNumberDefault = new StringWithKey();
    public String iterationNumberAddress = ""; // iteration number
    public String [] iterationNumberValues;
    public StringWithKey repeaterNumberDefault = new StringWithKey();
    public String repeaterNumberAddress = ""; // repeater number
    public String [] repeaterNumberValues;
    public StringWithKey networkNumberDefault = new StringWithKey();
    public String networkNumberAddress = ""; // network number
    public String [] networkNumberValues;
    public StringWithKey clientIdDefault = new StringWithKey();
    public String clientIdAddress = ""; // client id
    public String [] clientIdValues;
    public StringWithKey clientNumberDefault = new StringWithKey();
    public String clientNumberAddress = "";  // client number
    public String [] clientNumberValues;

    public StringWithKey frameFormatDefault = new StringWithKey();
    public String frameFormatAddress = ""; // frame format in Point to Point
    public String [] frameFormatRealValues;
    public StringWithKey networkClientIdDefault = new StringWithKey();
    public String networkClientIdAddress = ""; // network client id
    public String [] networkClientIdRealValues;
    public StringWithKey networkCrDefault = new StringWithKey();
    public String networkCrAddress = ""; // network parameters
    public String [] networkCrRealValues;
    public StringWithKey networkBssCompatibleDefault = new StringWithKey();
    public String networkBssCompatibleAddress = "";
    public String [] networkBssCompatibleRealValues;
    public StringWithKey networkAckRequiredDefault = new StringWithKey();
    public String networkAckRequiredAddress = "";
    public String [] networkAckRequiredRealValues;
    public StringWithKey networkSendOkDefault = new StringWithKey();
    public String networkSendOkAddress = "";
    public String [] networkSendOkRealValues;
    public StringWithKey defaultSecuredClientDefault = new StringWithKey();
    public String defaultSecuredClientAddress = ""; // default secured client
    public String [] defaultSecuredClientValues;

    public StringWithKey digitalPortCfgDefault = new StringWithKey(); // digital port configuration
    public String digitalPortCfgAddress = "";
    public String [] digitalPortCfgValues;
    public StringWithKey configurationDefault = new StringWithKey(); // configuration of communication
    public String configurationAddress = "";
    public String [] configurationRealValues;
    public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
    public String telemetrySrvTimeAddress = "";
    public String [] telemetrySrvTimeValues;
    public StringWithKey telemetryClientTimeDefault = new StringWithKey();
    public String telemetryClientTimeAddress = "";
    public String [] telemetryClientTimeValues;

    // digital I/O value
    public StringWithKey digitalPortsValueDefault = new StringWithKey();
    public String digitalPortsValueAddress = "";

    public String [] digitalPortsValueValues;

    //setter
    public void setValueFromAddress( String addr, String realVal )
    {
    // Addresses are tested top-down and the first match wins. Every address field starts as an
    // empty string, so while unfilled they all compare equal. An empty addr then lands on
    // autoRepeatDefault, and any two fields sharing an address send everything to the earlier
    // branch. addr must not be null, because equals is called on it. type, version, serialNumber
    // and frequencyDefault have no address, so this method can never set them. A new field needs a
    // branch here and in the three keyword methods.
    if (addr.equals( autoRepeatAddress))
            {
            autoRepeatDefault.setValue( realVal );
            }
            else
    if(addr.equals(bitRateAddress))
            {
            // Like every branch here, realVal is stored without checking it against
            // bitRateRealValues.
            bitRateDefault.setValue( realVal );
            }
            else
    if(addr.equals(clientIdAddress))
            {
            clientIdDefault.setValue( realVal );
            }
            else
    if(addr.equals(clientNumberAddress))
            {
            clientNumberDefault.setValue( realVal );
            }
            else
    if(addr.equals(compatibilityAddress))
            {
            compatibilityDefault.setValue( realVal );
            }
            else
    if(addr.equals(configurationAddress))
            {
            configurationDefault.setValue( realVal );
            }
            else
    if(addr.equals(dataBitsAddress))
            {
            dataBitsDefault.setValue( realVal );
            }
            else
    if(addr.equals(defaultSecuredClientAddress))
            {
            defaultSecuredClientDefault.setValue( realVal );
            }
            else
    if(addr.equals(digitalPortCfgAddress))
            {
            digitalPortCfgDefault.setValue( realVal );
            }
            else
    if(addr.equals(digitalPortsValueAddress))
            {
            digitalPortsValueDefault.setValue( realVal );
            }
            else
    if(addr.equals(durationCarrierAddress))
            {
            durationCarrierDefault.setValue( realVal );
            }
            else
    if(addr.equals(dynamicChannelAddress))
            {
            dynamicChannelDefault.setValue( realVal );
            }
            else
    if(addr.equals(fillingRateAddress))
            {
            fillingRateDefault.setValue( realVal );
            }
            else
    if(addr.equals(flowControlAddress))
            {
            flowControlDefault.setValue( realVal );
            }
            else
    if( addr.equals(frameFormatAddress ))
            {
            frameFormatDefault.setValue( realVal );
            }
            else
    if(addr.equals(iterationNumberAddress))
            {
            iterationNumberDefault.setValue( realVal );
            }
            else
    if(addr.equals(networkAckRequiredAddress))
            {
            networkAckRequiredDefault.setValue( realVal );
            }
            else
    if(addr.equals(networkBssCompatibleAddress))
            {
            networkBssCompatibleDefault.setValue( realVal );
            }
            else
    if(addr.equals(networkClientIdAddress))
            {
            networkClientIdDefault.setValue( realVal );
            }
            else
    if(addr.equals(  networkCrAddress))
            {
            networkCrDefault.setValue( realVal );
            }
            else
    if(addr.equals(networkNumberAddress))
            {
            networkNumberDefault.setValue( realVal );
            }
            else
    if(addr.equals(networkSendOkAddress))
            {
            networkSendOkDefault.setValue( realVal );
            }
            else
    if( addr.equals(operatingModeAddress)
    )
            {
            operatingModeDefault.setValue( realVal );
            }
            else
    if(addr.equals(parityAddress))
            {
            parityDefault.setValue( realVal );
            }
            else
    if(addr.equals(radioChannel2Address))
            {
            radioChannel2Default.setValue( realVal );
            }
	    else
	if(addr.equals(radioChannelAddress))
		    {
	    radioChannelDefault.setValue( realVal );
	    }
            else
    if(addr.equals(repeaterNumberAddress))
            {
            repeaterNumberDefault.setValue( realVal );
            }
            else
    if(addr.equals(specialSpeedAddress))
            {
            specialSpeedDefault.setValue( realVal );
            }
            else
    if(addr.equals(stopBitsAddress))
            {
            stopBitsDefault.setValue( realVal );
            }
            else
    if(addr.equals(telemetryClientTimeAddress))
            {
            telemetryClientTimeDefault.setValue( realVal );
            }
            else
    if(addr.equals(telemetrySrvTimeAddress))
            {
            telemetrySrvTimeDefault.setValue( realVal );
            }
            else
    if(addr.equals(timeOutOnSerialAddress))
            {
            timeOutOnSerialDefault.setValue( realVal );
            }
            else
        // report something strange in the log. This kind of message should never
            // appear, .... except some dev errors
            {
            // An unmatched address is only logged: nothing is stored and no exception reaches the
            // caller.
            MainFrame.writeInLog( "SmartS2::setValueFromAddress - @ '"+addr+"' not found in SmartS2 modem" );
            }
    }

    /* Method to instanciate the Java object that will manage the window */
    public void createModemWindow(MainFrame frm, String modemName, boolean addNodeInTreeModem)
    {
        // getPosInConfig() indexes modemArray directly. It must lie within that array, or this
        // throws ArrayIndexOutOfBoundsException. The entry found supplies the icon, geometry and
        // colours used below.
        ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];

       // The window is handed this modem object, the same instance whose fields the keyword
       // methods read and write.
       SmartS2Window wnd = new window.SmartS2Window( frm, frm.windowDesk, modemName, modemCfg.icon, this );

        wnd.shallBePutInTree = addNodeInTreeModem;
        wnd.setVisible( true );

        // These stored values are used only when a stored size exists; see the fallback below.
        int x = modemCfg.coord_X; // 0..desktop Width
        int y = modemCfg.coord_Y; // 0...desktop Height
        int height = modemCfg.height;
        int width = modemCfg.width;

        // no stored size: fall back to the default modem window geometry
        if ( (height == 0) && (width == 0) )
        {
          // The fallback happens only when both sizes are 0. A stored width with height 0, or the
          // reverse, is kept as is. The stored x and y are replaced too, so a position saved
          // without a size is not used.
          x = MainFrame.data.modemWndX;
          y = MainFrame.data.modemWndY;
          height = MainFrame.data.modemWndHeight;
          width = MainFrame.data.modemWndWidth;
        }

        // An empty stored colour means the global modem colour is used instead. The stored string
        // must not be null, since equals is called on it.
        String bckColor = modemCfg.backgroundColor;
        if (bckColor.equals("")) bckColor = MainFrame.data.colorModemBackground;
        // Same rule for the foreground: empty falls back to colorModemForeground.
        String forColor = modemCfg.foregroundColor;
        if (forColor.equals("")) forColor = MainFrame.data.colorModemForeground;

    // init takes height before width, the reverse of the usual width-height order, so keep the
    // argument order when editing. y is shifted down by the toolbar height. Example: coord_Y 0
    // with desktopToolBarHeight 30 places the window at 30.
    wnd.init( x, y+MainFrame.data.desktopToolBarHeight, height, width,
		      MainFrame.toColor( bckColor, "win.3d.backgroundColor" ),
		      MainFrame.toColor( forColor, "win.3d.lightColor" ) );

        // The window is added to the desktop and the window list only after init. It therefore
        // joins them with its final position, size and colours.
        frm.windowDesk.add( wnd, new Integer(1) );
        frm.putInWindowList( wnd );
    }

    /* return the value stored under 'keyword'
    */
    public String getDataFromKeyword( String keyword )
    {
        // This is the read side of the keyword table. keyword must not be null, because equals is
        // called on it. A key that getKey returns as null never matches. The chain order here
        // differs from setDataFromKeyword: defaultSecuredClient and frameFormat are tested
        // earlier. Keys must therefore be distinct across fields, or a read and a write of the
        // same keyword can land on different fields.
        if (keyword.equals( autoRepeatDefault.getKey()))
        {
          return autoRepeatDefault.getValue();
        }
        else
            if (keyword.equals( bitRateDefault.getKey()))
            {
              return bitRateDefault.getValue();
            }
            else
                if (keyword.equals( clientIdDefault.getKey()))
                {
                  return clientIdDefault.getValue();
                }
                else
                    if (keyword.equals( defaultSecuredClientDefault.getKey()))
                    {
                    return defaultSecuredClientDefault.getValue();
                    }
                   else
                  if (keyword.equals( frameFormatDefault.getKey()))
                  {
                  return frameFormatDefault.getValue();
                  }
                else
                        if (keyword.equals( clientNumberDefault.getKey()))
                        {
                        return clientNumberDefault.getValue();
                        }
                        else
                      if (keyword.equals( compatibilityDefault.getKey()))
                              {
                              return compatibilityDefault.getValue();
                              }
                              else
                          if (keyword.equals( configurationDefault.getKey()))
                                  {
                                  return configurationDefault.getValue();
                                  }
                                  else
                              if (keyword.equals( dataBitsDefault.getKey()))
                                      {
                                      return dataBitsDefault.getValue();
                                      }
                                      else
                                  if (keyword.equals( digitalPortCfgDefault.getKey()))
                                          {
                                          return digitalPortCfgDefault.getValue();
                                          }
                                          else
                                      if (keyword.equals( digitalPortsValueDefault.getKey()))
                                              {
                                              return digitalPortsValueDefault.getValue();
                                              }
                                              else
                                      if (keyword.equals( durationCarrierDefault.getKey()))
                                      {
                                      return durationCarrierDefault.getValue();
                                      }
                                      else
                                              if (keyword.equals( fillingRateDefault.getKey()))
                                                      {
                                                      return fillingRateDefault.getValue();
                                                      }
                                                      else
                                      if (keyword.equals( flowControlDefault.getKey()))
                                              {
                                              return flowControlDefault.getValue();
                                              }
                                              else
                                      if (keyword.equals( frequencyDefault.getKey()))
                                              {
                                              return frequencyDefault.getValue();
                                              }
                                              else
                                          if (keyword.equals( iterationNumberDefault.getKey()))
                                                  {
                                                  return iterationNumberDefault.getValue();
                                                  }
                                               else
                                              if (keyword.equals( networkAckRequiredDefault.getKey()))
                                                      {
                                                      return networkAckRequiredDefault.getValue();
                                                      }
                                                      else
                                                      if (keyword.equals( networkBssCompatibleDefault.getKey()))
                                                              {
                                                              return networkBssCompatibleDefault.getValue();
                                                              }
                                                              else
                                          if (keyword.equals( networkClientIdDefault.getKey()))
                                                  {
                                                  return networkClientIdDefault.getValue();
                                                  }
                                                  else
                                              if (keyword.equals( networkCrDefault.getKey()))
                                                      {
                                                      return networkCrDefault.getValue();
                                                      }
                                                      else
                                      if (keyword.equals( networkNumberDefault.getKey()))
                                              {
                                              return networkNumberDefault.getValue();
                                              }
                                              else
                                      if (keyword.equals( networkSendOkDefault.getKey()))
                                              {
                                              return networkSendOkDefault.getValue();
                                              }
                                              else
                                  if (keyword.equals( operatingModeDefault.getKey()))
                                          {
                                          return operatingModeDefault.getValue();
                                          }
                                          else
                                  if (keyword.equals( parityDefault.getKey()))
                                  {
                                  return parityDefault.getValue();
                                  }
                                  else
                                          if (keyword.equals( radioChannelDefault.getKey()))
                                                  {
                                                  return radioChannelDefault.getValue();
                                                  }
                                                  else
                                              if (keyword.equals( radioChannel2Default.getKey()))
                                                      {
                                                      return radioChannel2Default.getValue();
                                                      }
                                              else
                                      if (keyword.equals( repeaterNumberDefault.getKey()))
                                      {
                                      return repeaterNumberDefault.getValue();
                                      }
                                      else
                                      if (keyword.equals( serialNumber.getKey()))
                                      {
                                      return serialNumber.getValue();
                                      }
                                      else
                                  if (keyword.equals( stopBitsDefault.getKey()))
                                          {
                                          return stopBitsDefault.getValue();
                                          }
                                          else
                                      if (keyword.equals( telemetryClientTimeDefault.getKey()))
                                              {
                                              return telemetryClientTimeDefault.getValue();
                                              }
                                              else
                                      if (keyword.equals( telemetrySrvTimeDefault.getKey()))
                                              {
                                              return telemetrySrvTimeDefault.getValue();
                                              }
                                          else
                                      if (keyword.equals( timeOutOnSerialDefault.getKey()))
                                              {
                                             return timeOutOnSerialDefault.getValue();
                                              }
                                              else
                                  if (keyword.equals(type.getKey()))
                                      {
                                      return type.getValue();
                                      }
                                      else
                              if (keyword.equals(version.getKey()))
                                  {
                                  return version.getValue();
                                  }
                                  else
            // report something strange in the log. This kind of message should never
                                      // appear, .... except some dev errors
                                      {
                                      // An unknown keyword is only logged.
                                      MainFrame.writeInLog( "SmartS2::getDataFromKeyword - key '" + keyword + "' not found in SmartS2 modem" );
                                      }
        // Reached only when no branch matched. Callers must handle null as a possible result.
        return null;
    }

    /* Set 'data' depending on 'keyword'
    */
    public void setDataFromKeyword( String keyword, String data )
    {
        // This is the write side of the keyword table, with the same non-null rule for keyword. It
        // reaches type, version, serialNumber and frequencyDefault, which have no address. data is
        // not checked against the list from getValuesFromKeyword before it is stored.
        if (keyword.equals( autoRepeatDefault.getKey()))
        {
          autoRepeatDefault.setValue(data);
        }
        else
            if (keyword.equals( bitRateDefault.getKey()))
            {
              bitRateDefault.setValue(data);
            }
            else
                if (keyword.equals( clientIdDefault.getKey()))
                {
                  clientIdDefault.setValue(data);
                }
                else
                        if (keyword.equals( clientNumberDefault.getKey()))
                        {
                        clientNumberDefault.setValue(data);
                        }
                        else
                      if (keyword.equals( compatibilityDefault.getKey()))
                              {
                              compatibilityDefault.setValue(data);
                              }
                              else
                          if (keyword.equals( configurationDefault.getKey()))
                                  {
                                  configurationDefault.setValue(data);
                                  }
                                  else
                              if (keyword.equals( dataBitsDefault.getKey()))
                                      {
                                      dataBitsDefault.setValue(data);
                                      }
                                      else
                    if (keyword.equals( defaultSecuredClientDefault.getKey()))
                    {
                    defaultSecuredClientDefault.setValue(data);
                    }
                   else
                      if (keyword.equals( digitalPortCfgDefault.getKey()))
                              {
                                  digitalPortCfgDefault.setValue(data);
                              }
                              else
                          if (keyword.equals( digitalPortsValueDefault.getKey()))
                                  {
                                   digitalPortsValueDefault.setValue(data);
                                  }
                                  else
                              if (keyword.equals( durationCarrierDefault.getKey()))
                                      {
                                      durationCarrierDefault.setValue(data);
                                      }
                                      else
                                  if (keyword.equals( fillingRateDefault.getKey()))
                                          {
                                          fillingRateDefault.setValue(data);
                                          }
                                          else
                                      if (keyword.equals( flowControlDefault.getKey()))
                                              {
                                              flowControlDefault.setValue(data);
                                              }
                                              else
                                          if (keyword.equals( frameFormatDefault.getKey()))
                                                  {
                                                  frameFormatDefault.setValue(data);
                                                  }
                                          else
                                  if (keyword.equals( frequencyDefault.getKey()))
                                      {
                                      frequencyDefault.setValue(data);
                                      }
                                      else
                                              if (keyword.equals( iterationNumberDefault.getKey()))
                                                      {
                                                      iterationNumberDefault.setValue(data);
                                                      }
                                                  else
                                          if (keyword.equals( networkAckRequiredDefault.getKey()))
                                                  {
                                                  networkAckRequiredDefault.setValue(data);
                                                  }
                                                  else
                                      if (keyword.equals( networkBssCompatibleDefault.getKey()))
                                              {
                                              networkBssCompatibleDefault.setValue(data);
                                              }
                                              else
                                  if (keyword.equals( networkClientIdDefault.getKey()))
                                          {
                                          networkClientIdDefault.setValue(data);
                                          }
                                          else
                                      if (keyword.equals( networkCrDefault.getKey()))
                                              {
                                              networkCrDefault.setValue(data);
                                              }
                                              else
                              if (keyword.equals( networkNumberDefault.getKey()))
                                      {
                                      networkNumberDefault.setValue(data);
                                      }
                                      else
                              if (keyword.equals( networkSendOkDefault.getKey()))
                                      {
                                      networkSendOkDefault.setValue(data);
                                      }
                                      else
                          if (keyword.equals( operatingModeDefault.getKey()))
                                  {
                                  operatingModeDefault.setValue(data);
                                  }
                                  else
                          if (keyword.equals( parityDefault.getKey()))
                          {
                          parityDefault.setValue(data);
                          }
                          else
                                  if (keyword.equals( radioChannelDefault.getKey()))
                                          {
                                          radioChannelDefault.setValue(data);
                                          }
				else
                                      if (keyword.equals( radioChannel2Default.getKey()))
                                              {
                                              radioChannel2Default.setValue(data);
                                              }
                                      else
                              if (keyword.equals( repeaterNumberDefault.getKey()))
                              {
                              repeaterNumberDefault.setValue(data);
                              }
                              else
                              if (keyword.equals( serialNumber.getKey()))
                              {
                              serialNumber.setValue(data);
                              }
                          else
                  if (keyword.equals( stopBitsDefault.getKey()))
                          {
                          stopBitsDefault.setValue(data);
                          }
                          else
                              if (keyword.equals( telemetryClientTimeDefault.getKey()))
                                      {
                                      telemetryClientTimeDefault.setValue(data);
                                      }
                                      else
                              if (keyword.equals( telemetrySrvTimeDefault.getKey()))
                                      {
                                      telemetrySrvTimeDefault.setValue(data);
                                      }
                                  else
                              if (keyword.equals( timeOutOnSerialDefault.getKey()))
                                      {
                                      timeOutOnSerialDefault.setValue(data);
                                      }
                                      else
                          if (keyword.equals(type.getKey()))
                              {
                              type.setValue(data);
                              }
                    else
			if (keyword.equals(version.getKey()))
			    {
				version.setValue(data);
			    }
            // report something strange in the log. This kind of message should never
            // appear, .... except some dev errors
			else
			    {
				// An unknown keyword is logged and dropped; no field changes and nothing is
				// thrown.
				MainFrame.writeInLog( "SmartS2::setDataFromKeyword - key '" + keyword + "' not found in SmartS2 modem" );
			    }
    }
    /* return the table 'Values' associated to 'keyword'
    */

    public String [] getValuesFromKeyword( String keyword )
    {
        // Returns the list of allowed values for a keyword. Except for the two radio channels, the
        // stored array itself is returned, not a copy. Callers share it and should not modify it.
        // An array never assigned is still null, so a null result is possible even for a known
        // key. The ...Values and ...RealValues arrays are treated alike here; the suffix makes no
        // difference.
        if (keyword.equals(autoRepeatDefault.getKey()))
        {
            return autoRepeatRealValues;
        }
        else
            if (keyword.equals( bitRateDefault.getKey()) )
            {
    // The shared array is returned, so a change made by the caller alters the list for every later
    // call.
    return bitRateRealValues;
            }
            else
                if (keyword.equals(clientIdDefault.getKey()))
                {
        return clientIdValues;
                }
                else
                        if (keyword.equals(clientNumberDefault.getKey()))
                        {
            return clientNumberValues;
                        }
                       else
                      if (keyword.equals(compatibilityDefault.getKey()))
                              {
				return compatibilityRealValues;
                              }
            else
                          if (keyword.equals(configurationDefault.getKey()))
                                  {
				return configurationRealValues;
                                  }
            else
                              if (keyword.equals(dataBitsDefault.getKey()))
                                      {
			return dataBitsRealValues;
                                      }
            else
                    if( keyword.equals(defaultSecuredClientDefault.getKey()))
                    {
        return defaultSecuredClientValues;
                    }
                    else
                      if (keyword.equals(digitalPortCfgDefault.getKey()))
                              {
       return digitalPortCfgValues;
                              }
            else
                          if (keyword.equals(digitalPortsValueDefault.getKey()))
                                  {
          return digitalPortsValueValues;
                                  }
            else
                              if (keyword.equals(durationCarrierDefault.getKey()))
                                      {
          return durationCarrierValues;
                                      }
            else
                  if (keyword.equals(frameFormatDefault.getKey()))
                  {
      return frameFormatRealValues;
                  }
                  else
                  if (keyword.equals(fillingRateDefault.getKey()))
                                          {
       return fillingRateValues;
                                          }
            else
                                      if (keyword.equals( flowControlDefault.getKey() ) )
                                              {
                                  return flowControlRealValues;
                                              }
                else
                                              if (keyword.equals( iterationNumberDefault.getKey()))
                                                      {
        return iterationNumberValues;
                                                      }
                else
                                          if ( keyword.equals( networkAckRequiredDefault.getKey()))
                                                  {
                                  return networkAckRequiredRealValues;
                                                  }
                            else
                                      if ( keyword.equals( networkBssCompatibleDefault.getKey()) )
                                              {
                                  return networkBssCompatibleRealValues;
                                              }
                else
                                  if ( keyword.equals( networkClientIdDefault.getKey()) )
                                          {
                                      return networkClientIdRealValues;
                                          }
           else
                              if ( keyword.equals( networkCrDefault.getKey()) )
                                      {
                            return networkCrRealValues;
                                      }
            else
                          if (keyword.equals( networkNumberDefault.getKey()) )
                                  {
           return networkNumberValues;
                                  }
            else
                      if (keyword.equals(networkSendOkDefault.getKey()))
                              {
                          return networkSendOkRealValues;
                              }
            else
                  if (keyword.equals(operatingModeDefault.getKey()))
                          {
           return operatingModeRealValues;
                          }

            else
                  if (keyword.equals( parityDefault.getKey()))
                  {
            return parityRealValues;
                  }
                  else
                          if (keyword.equals( radioChannelDefault.getKey() ))
                                  {
                                  // channels 0 .. radioChannelMax-1
                                  int tabLen = Integer.parseInt(radioChannelMax);
                                  // radioChannelMax must hold a decimal integer by this point. The
                                  // field starts as an empty string, which parseInt rejects with
                                  // NumberFormatException. A negative count makes this array
                                  // allocation throw NegativeArraySizeException, and "0" gives an
                                  // empty list.
                                  String [] array = new String[tabLen];
                                  // Example: radioChannelMax "4" gives {"0","1","2","3"}. The list
                                  // is rebuilt on every call, so each caller gets its own array.
                                  // This differs from the other keys, which return the shared
                                  // field.
                                  for (int i=0; i< tabLen; i++) {  array[i] = Integer.toString( i ); }
                                  return array;
                                  }
		      else
			   if (keyword.equals( radioChannel2Default.getKey() ))
			       {
                 // channels 0 .. radioChannel2Max-1
                 int tabLen = Integer.parseInt(radioChannel2Max);
                 // Same rule as for the first channel: radioChannel2Max must parse as a
                 // non-negative int. Its initial empty string throws NumberFormatException here.
                 String [] array = new String[tabLen];
                 // Example: radioChannel2Max "2" gives {"0","1"}, a fresh array per call.
                 for (int i=0; i< tabLen; i++) {  array[i] = Integer.toString( i ); }
                 return array;
			       }
              else
              if (keyword.equals( repeaterNumberDefault.getKey()) )
              {
              return repeaterNumberValues;
              }
              else
              if (keyword.equals(serialNumber.getKey()))
              {
              // serialNumber has no value list, so the request is logged and null is returned.
              MainFrame.writeInLog("B433MCSmart::getValuesFromKeyword shall not ask for " + keyword);
              return null;
              }
            else
                  if (keyword.equals(stopBitsDefault.getKey()))
                          {
             return stopBitsRealValues;
                          }
              else
                      if (keyword.equals( telemetryClientTimeDefault.getKey()))
                              {
             return telemetryClientTimeValues;
                              }
                        else
                              if (keyword.equals(telemetrySrvTimeDefault.getKey()))
                                      {
            return telemetrySrvTimeValues;
                                      }
                        else
            if (keyword.equals ( timeOutOnSerialDefault.getKey() ) )
			    {
		// timeOutOnSerial, type and version likewise have no value list. A request is logged and
		// gets null, so callers must not rely on an array for these keys.
		MainFrame.writeInLog( "timeOutOnSerial SHALL NOT BE ASKED !!!" );
		return null;
			    }
                else
                    if(keyword.equals(type.getKey()))
                                {
        MainFrame.writeInLog( "type SHALL NOT BE ASKED !!!" );
        return null;
                                }
                    else
                        if (keyword.equals(version.getKey()) )
                                    {
            MainFrame.writeInLog( "version SHALL NOT BE ASKED !!!" );
            return null;
                                    }
                        // report something strange in the log. This kind of message should never
                                    // appear, .... except some dev errors
                                    else
                                    {
                                    // frequencyDefault and specialSpeedDefault are not tested in
                                    // this chain, so their keys also end up here: logged, with
                                    // null returned.
                                    MainFrame.writeInLog( "SmartS2::getValuesFromKeyword - key '" + keyword + "' not found in SmartS2 modem" );
                                    }
    return null;
    }
}
