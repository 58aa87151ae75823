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

// This class define the modem's interface for the MB868V2 modem

public class MB868V2 extends MtcModem implements MtcModemInterface
  {

  //******************* VARIABLES **************//
  private ResourceBundle res;
  public StringWithKey type = new StringWithKey();
  public StringWithKey bitRateDefault = new StringWithKey();
  /**
   * Each address field may be a plain address or "address.mask" for a bit field; getDotAddresses
   * collects only the dotted ones.
   */
  public String bitRateAddress = "";
  public String[] bitRateRealValues;
  
  public StringWithKey dataBitsDefault = new StringWithKey();
  public String dataBitsAddress = "";
  public String[] dataBitsRealValues;
  
  public StringWithKey stopBitsDefault = new StringWithKey();
  public String stopBitsAddress = "";
  public String[] stopBitsRealValues;
  
  public StringWithKey parityDefault = new StringWithKey();
  public String parityAddress = "";
  public String[] parityRealValues;
  
  public StringWithKey flowControlDefault = new StringWithKey();
  public String flowControlAddress = "";
  public String[] flowControlRealValues;
  
  public String timeOutOnSerialAddress = "";
  
  public String fillingRateAddress = "";
  
  public String transmissionRateAddress = "";
  
  public StringWithKey radioChannelDefault = new StringWithKey();
  public String radioChannelAddress = "";
  /**
   * This is kept as text and parsed as an integer wherever a channel count is needed.
   */
  public String radioChannelMax = "";
  
  public String durationCarrierAddress = "";
  
  public StringWithKey operatingModeDefault = new StringWithKey();
  public String operatingModeAddress = "";
  
  public String autoRepeatAddress = "";
  
  public String iterationNumberAddress = "";
  
  public String standbyAddress = "";
  
  public StringWithKey networkNumberDefault = new StringWithKey();
  public String networkNumberAddress = "";
  /**
   * In the three values arrays below, element 1 is read as the maximum.
   */
  public String[] networkNumberValues;
  
  public StringWithKey clientIdDefault = new StringWithKey();
  public String clientIdAddress = "";
  public String[] clientIdValues;
  
  public StringWithKey clientNumberDefault = new StringWithKey();
  public String clientNumberAddress = "";
  public String [] clientNumberValues;
  
  public String frameFormatAddress = "";
  
  public StringWithKey networkClientIdDefault = new StringWithKey();
  public String networkClientIdAddress = "";
  
  public String networkCrAddress = "";
  
  public StringWithKey networkBssCompatibleDefault = new StringWithKey();
  public String networkBssCompatibleAddress = "";
  
  public String networkAckRequiredAddress = "";
  
  public String networkSendOkAddress = "";
  
  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public String defaultSecuredClientAddress = new String();
  
  public String logicPortCfgAddress = "";
  
  public String configurationAddress = "";
  
  public String telemetrySrvTimeAddress = "";
  public String telemetryClientTimeAddress = "";
  
  public String logicPortsValueAddress = "";
  public String ea1Address = "";
  public String ea2Address = "";
  public String ea3Address = "";
  public String ea4Address = "";
  public String ea5Address = "";
  
  public ConfigAcquisition[] dataServerToResetForAcquisition;
  
  public ConfigAcquisition[] dataClientToResetForAcquisition;
  
  public String [] dataToCopyFromServerForAcquisition;
  
  
  public String peerOperatingDefault = new String("");
  public String [] peerOperatingModes;
  
  public String networkOperatingDefault = new String("");
  public String [] networkOperatingModes;
  

  //****************** FUNCTION ***************//
// method for reading the configuration of the modem from the XML file
  public boolean init(File xmlFile)
    {

      // instanciation of MB868V2's parser
	  ParseMB868V2Config myParser = new ParseMB868V2Config(this);

      // link between the parser and the general parser
      mtc.MainFrame.parser.setContentHandler(myParser);
      // The parser is shared through MainFrame, so both handlers are set right before each parse;
      // this object receives the parse errors.
      mtc.MainFrame.parser.setErrorHandler(this);

      // open the file
	  FileReader inputF = null;
      try 
	  {
        inputF = new FileReader(xmlFile.getAbsolutePath());
      } catch(FileNotFoundException e)
		  {
			mtc.MainFrame.writeInLog("error creating FileReader");
			return false;
      }
      InputSource inputS = new InputSource(inputF);
		
		// parsing of the file
		try 
		{
			mtc.MainFrame.parser.parse(inputS);
		} catch(IOException e) {
				mtc.MainFrame.writeInLog("IO error in parse : " + e.getMessage());
				return false;
				}
			catch(SAXException e) {
			    // display a message
			    String msg = res.getString("SAX_error_in_MB868V2") + e.getMessage() + res.getString("_so_exit");
				String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);	 
				// A malformed configuration file ends the whole application with status 3 once the
				// dialog is closed.
				System.exit(3);
				}
	
		// The port is built from this modem's serial settings only when none was set earlier; a
		// port given through setPort keeps its own defaults.
		if (this.port == null)
		{
			//Getting the requested port.
			this.port = new MtcPort("COM");

			// update the default settings
			this.port.bitRateDefault = this.bitRateDefault;
			// These assignments share the same arrays and StringWithKey objects with the port
			// rather than copying them.
			this.port.bitRateValues = this.bitRateRealValues;
			this.port.dataBitsDefault = this.dataBitsDefault;
			this.port.dataBitsValues = this.dataBitsRealValues;
			this.port.flowControlDefault = this.flowControlDefault;
			this.port.flowControlValues = this.flowControlRealValues;
			this.port.parityDefault = this.parityDefault;
			this.port.parityValues = this.parityRealValues;
			this.port.stopBitsDefault = this.stopBitsDefault;
			this.port.stopBitsValues = this.stopBitsRealValues;
		}
		
		return true;
    }

  // switch the modem to Hayes mode, then send the reset command
  public boolean setModemReset()
    {
	// The lock on this is required for the wait below; it also keeps two reset sequences from
	// interleaving on the port.
	synchronized(this) {

		ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];

		int iTimeOutHayes = mdmCfg.timeOut.hayes;
		String szHayesCmd = mdmCfg.command.toHayesMessage;
		String szResetModem = mdmCfg.command.resetModemMessage;

		// command to hayes
		if (!port.setSpecificRegister( true, szHayesCmd, false,
						iTimeOutHayes, true, false))
		{
			return false;
		}

		// command to reset modem
		if (!port.setSpecificRegister( false, szResetModem, true,
						iTimeOutHayes, true, true))
		{
			return false;
		}

		// wait during reset...
		int iWaitReset = mdmCfg.timeOut.fromHayes;
		try
		{
			// An interrupt ends the pause early without being reported, and the method still
			// returns true.
			this.wait(iWaitReset);
		}
		catch(InterruptedException e){}
		catch(IllegalMonitorStateException e){}

		// command sent correctly
   }

    return true;
    }
  public void updateInitSerialData()
  {
         
      int pos;
      
      // Only stop bits and flow control are checked against the values the port allows; the other
      // serial settings go to the port unchecked.
      pos = MainFrame.FindValue(this.stopBitsDefault.getValue(), getPort().stopBitsValues);
       if (pos== -1)
       {
           String msg = res.getString("The_stop_bits_value_") + this.stopBitsDefault.getValue()
           				+ res.getString("_got_in_the_MB868V2") + res.getString("is_not_allowed_on")
           				+ getPort().name;
           String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
           JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
           // An unsupported value ends the application with status 9.
           System.exit(9);
       }
       else
       {
            // When init created the port, its default is this same object, so this sets the value
            // onto itself.
            getPort().stopBitsDefault.setValue( this.stopBitsDefault.getValue() );
       }
       
       pos = MainFrame.FindValue(this.flowControlDefault.getValue(), getPort().flowControlValues);
       if (pos== -1)
       {
           String msg = res.getString("The_flow_control") + this.flowControlDefault.getValue()
           				+ res.getString("_got_in_the_MB868V2") + res.getString("is_not_allowed_on")
           				+ getPort().name;
           String [] options = {MainFrame.data.dialogWndAnswerValid[0]};
           JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
           System.exit(9);
       }
       else
       {
            getPort().flowControlDefault.setValue( this.flowControlDefault.getValue() );
       }
       
       // The port is updated only after both checks pass, because a failed check exits first.
       getPort().updateSerialPort();
  }
  
  /* ****************** ACCESSORS & MUTATORS *********************** */
  
  public String getFileName(){ return this.fileName; }
  public void setFileName(String name)
  {
  	this.fileName = name;
  	}
  
  public MtcPort getPort()
  {
	return this.port;
	}

  public void setPort(MtcPort newPort)
  {
	this.port = newPort;
	}

  public int getPosInConfig(){ return this.posInConfig; }
  public void setPosInConfig(int position) { this.posInConfig = position; }
  
  public String getType() { return this.type.getValue(); }
  public void setType(String newType)
  {
    this.type.setValue(newType);
   }
  public String getBitRateKey()
  {
    return this.bitRateDefault.getKey();
  }
  
  public String getDataBitsKey()
  {
    return this.dataBitsDefault.getKey();
  }
  
  public String getStopBitsKey()
  {
    return this.stopBitsDefault.getKey();
  }
  
  public String getParityKey()
  {
    return this.parityDefault.getKey();
  }
  
  public String getFlowControlKey()
  {
    return this.flowControlDefault.getKey();
  }
  
  /**
   * Element 0 holds the mode equal to the current operating mode, or null if none matches; the
   * list follows from element 1. A null entry in the list would throw.
   */
  public String[] getPeerOperatingModes()
  {
    String [] tab = new String[this.peerOperatingModes.length + 1];
    
    tab[0] = null;
    
    for (int i = 1; i < tab.length; i++)
    {
         tab[i] = this.peerOperatingModes[i-1];
        
         // Is the default mode of this modem 
         if (tab[i].equals(operatingModeDefault.getValue()))
         {
             tab[0] = tab[i];
        }
   }
    return tab;
  }
  
  /**
   * The same layout as getPeerOperatingModes, and the default is also taken from
   * operatingModeDefault.
   */
  public String[] getNetworkOperatingModes()
  {
    String [] tab = new String[this.networkOperatingModes.length + 1];
    
    tab[0] = null;
    
    for (int i = 1; i < tab.length; i++)
    {
         tab[i] = this.networkOperatingModes[i-1];
        
         // Is the default mode of this modem 
         if (tab[i].equals(operatingModeDefault.getValue()))
         {
             tab[0] = tab[i];
        }
   }
    return tab;
  }
  
    /**
     * Parses a channel list into exactly radioChannelMax entries. The separator is ';' followed by
     * one more character, which is skipped. Example with a max of 4: "3; 5; 7" gives [3, 5, 7, 0].
     * Entries past the max are ignored.
     */
    public int[] getScanning(String scan)
    {
        int pos = -1;
        String tmp = scan;
        // Unlike getNbChannel, there is no fallback here: radioChannelMax must hold an integer.
        int max = Integer.parseInt(this.radioChannelMax);
        int []array = new int[max];
        
        for (int i = 0; i < max ; i++)
        {
            pos = tmp.indexOf(";");
            // Last channel
            String str;
            if (pos == -1)
            {
                str = tmp;
            }
            else
            {
                str = tmp.substring(0, pos);
            }
            
            try
            {
                array[i] = Integer.parseInt(str);
            } 
            catch (Exception e)
            {
                // An entry that is not a number is stored as channel 0.
                array[i] = 0;
            }
            
            
            // The pos+2 skip covers the ';' and the character after it. A list ending in ';' stops
            // here.
            if (pos != -1 && tmp.length() >= pos+2)
            {
                tmp = tmp.substring(pos+2);
            }
            else
            {
                // We have to fill the rest of the array with zero
                for (int j = i + 1; j < max ; j++)
                {
                    array[j] = 0;
                }
                break;
            }
        }        
        
        return array;
    }
    
	public String getHayesCommand()
	{
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()]; 
		String resu = modemCfg.command.toHayesMessage;
		
		// An empty Hayes message means the modem is switched through its register command instead.
		if (resu.equals(""))
		{
			resu = modemCfg.command.toHayesRegister;
		}
		
		return resu;
	}

    /**
     * This is a case-insensitive substring test, so a mode name that contains both "server" and
     * "client" makes isServer and isClient both true.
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
		// This is an exact, case-sensitive match on the configured text.
		boolean resW = this.networkClientIdDefault.getValue().equals("begin with client ID");
		
		mtc.MainFrame.writeInLog("shallAddHeader = " + resW);
		return resW;
	}
	
	/**
	 * This modem works as server or client, so the master and slave roles never apply.
	 */
	public boolean isMaster()
	{
		return false;
	}
	
	public boolean isSlave()
	{
		return false;
	}

    /**
     * Returns the configured client id only in a mode whose name contains "addressed". It returns
     * -1 in any other mode or when the id is not an integer.
     */
    public int isAddressed()
    {
        String resu = this.operatingModeDefault.getValue();
        int clientId = -1;
        
        if (resu.toLowerCase().indexOf("addressed") != -1)
        {
            try
            {
                clientId = Integer.parseInt(this.clientIdDefault.getValue());
            } catch(Exception e){ MainFrame.writeInLog("Can not return int from string '" + this.clientIdDefault.getValue() + "'");
                clientId = -1;
            }
        }
        return clientId;
    }
	
    /**
     * A missing or non-numeric channel count is logged and reported as 0 channels.
     */
    public int getNbChannel()
	{
		int resu = 0;
                try
                {
                    resu = Integer.parseInt(this.radioChannelMax);
                } catch(Exception e) { MainFrame.writeInLog("Can not convert '" + this.radioChannelMax + "' into an integer"); }
		return resu;
	}

    // Return the current operating mode of the modem
    public StringWithKey getCurrentMode() 
	{
		return this.operatingModeDefault;
	}

    // Provides the channel id for radios that include more than one channel
    public StringWithKey getCurrentChannel()
	{
		return this.radioChannelDefault;
	}

    /**
     * This modem reports no compatibility setting and no transmission rate setting.
     */
    public StringWithKey getCurrentCompatibility() 
	{ 
		return null;
	}
	
	public StringWithKey getCurrentTransmissionRate()
	{
		return null;
	}

    // Return the network number of the modem
    public StringWithKey getNetworkId() {
		return this.networkNumberDefault;
	}

    /**
     * Element 1 of the values array is read as the upper bound. The result is -1 when the array is
     * null, has fewer than two entries, or holds no integer there.
     */
    public int getMaxNetworkId()
	{
		int resu = -1;
                try
                {
                    resu = Integer.parseInt(this.networkNumberValues[1]);
                } catch(Exception e) {}
		return resu;
	}

    public int getMaxClientId()
	{
		int resu = -1;
                try
                {
                    resu = Integer.parseInt(this.clientNumberValues[1]);
                } catch(Exception e) {}
		return resu;
	}

    public int getMaxAddressedId()
	{
		int resu = -1;
                try
                {
                    resu = Integer.parseInt(this.clientIdValues[1]);
                } catch(Exception e) {}
		return resu;
	}

    // Return the max # of clients
	public int getMaxClientCount()
	{
		int resu = -1;
                try
                {
                    resu = Integer.parseInt(this.clientNumberValues[1]);
                } catch(Exception e) {}
		return resu;
	}

    public String getClientIdKey()
    {
        return this.clientIdDefault.getKey();
    }

    // Return the default operating mode for peer-to-peer operations.
    public String getPeerDefaultMode()
	{
		return this.peerOperatingDefault;
	}

    // Return the default operating mode for network operations.
    public String getNetworkDefaultMode()
	{
		return this.networkOperatingDefault;
	}

    public String getNetworkChar()
	{
		// Only the "numeric header" setting drops the network mark. Null and every other value use
		// the mark from the modem configuration.
		String s = this.networkBssCompatibleDefault.getValue();
		
		if (s == null)
		{
			return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
		}
		else if (s.equals("numeric header"))
		{
			return "";
		}
		else return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
	}

    /**
     * A missing or non-numeric default client gives destination 0.
     */
    public int getDefaultDest() {
        String defDest = this.defaultSecuredClientDefault.getValue();
        int dest;
        
        try
        {
            dest = Integer.parseInt(defDest);
        }catch(Exception e) { dest = 0; }
        
		return dest;
	}
    
    public String getClientId()
    {
       return this.clientIdDefault.getValue();
    }

    /**
     * This modem never extracts a client id from a message.
     */
    public int getClientIdFromMsg(String s)
    {
        return -1;
    }
    
    public String getClientQuantity()
    {
       return this.clientNumberDefault.getValue();
    }

    public String[] getMasterDataToCopyForAcquisition()
    {
         return null;
     }

  public ConfigAcquisition[] getDataSlaveToResetForAcquisition()
  {
     return null;
   }
  
  public ConfigAcquisition[] getDataMasterToResetForAcquisition()
  {
      return null;
  }
    
  public String[] getServerDataToCopyForAcquisition()
  {
       return dataToCopyFromServerForAcquisition;
   }

  public ConfigAcquisition[] getDataClientToResetForAcquisition()
  {
     return this.dataClientToResetForAcquisition;
   }

  public ConfigAcquisition[] getDataServerToResetForAcquisition()
  {
     return this.dataServerToResetForAcquisition;
   }
    
  
  /**
   * Decodes every "address.mask" field from the raw register value. Example: "12.48" with a value
   * of 55 at address 12 gives 55 & 48 = 48, then shifting past the four low zero bits of the mask
   * gives 3.
   */
  private void updateByteFields()
  {
      String []addresses = getDotAddresses();
     
      for (int i = 0 ; i < addresses.length ; i++)
      {
          String dotAddr = addresses[i];
          
          int dotPos = dotAddr.indexOf(".");
          String addr = dotAddr.substring(0, dotPos);
          String valStr = getValueFromAddress(addr);
          
          
          
          int wholeVal = 0;
          
          try
          {
            wholeVal = Integer.parseInt(valStr);
          }
          catch (Exception e)
          {	
        	 // A value that is not numeric is translated through the coded table of that address
        	 // before parsing is tried again.
        	 valStr = this.getCodedValueFromAddress(addr, valStr);
        	 try
        	 {
        		 wholeVal = Integer.parseInt(valStr);
        	 }
        	 catch (Exception ex)
        	 {
        		 //we cannot found any value
        		 MainFrame.writeInLog("Can not find a real or a coded value");
        		 // A field that gives no number either way is left unchanged, and the next field
        		 // is processed.
        		 continue;
        	 }
          }
          
          // The mask is the decimal text after the dot and must be nonzero, because a zero mask
          // never becomes odd in the loop below.
          int byteMask = Integer.parseInt(dotAddr.substring(dotPos + 1));
          int coded = wholeVal & byteMask;
      

          // This divides by 2 until the lowest set bit of the mask reaches bit 0, which
          // right-aligns the field.
          while ((byteMask % 2) == 0)
          {
              coded = coded/2;
              byteMask /= 2;
          }
          
          // Now search if there is a correspondance with its real value 
          
          String [] codedArray = getCodedValuesFromAddress(dotAddr);
          String [] realArray = getRealValuesFromAddress(dotAddr);
          
          if (realArray != null)
          {
              // When the extracted number has a matching coded value, the real value at the same
              // index is stored; otherwise the number itself is stored.
              int pos = MainFrame.FindValue("" + coded, codedArray);
              
              if (pos != -1)
              {
                  setValueFromAddress(dotAddr, realArray[pos]);
              }
              else
              {
                  setValueFromAddress(dotAddr, "" + coded);
              }
          }
          else
          {
              setValueFromAddress(dotAddr, "" + coded);
          }
          
      }
      
  }

  /**
   * Collects every address field that contains a dot, which marks a bit field inside a register.
   * The order is fixed by the checks below, and the result is trimmed to the number found.
   */
  public String[] getDotAddresses()
  {
  	// There are 31 candidate fields, so 100 slots can never overflow.
  	String []addr = new String[100];
  	int posAddr = 0;
  	int pos;
  	
  	pos = autoRepeatAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = autoRepeatAddress;
  		posAddr++;
  	}
  	
  	pos = standbyAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = standbyAddress;
  		posAddr++;
  	}
  	
  	pos = bitRateAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = bitRateAddress;
  		posAddr++;
  	}

  	pos = clientIdAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = clientIdAddress;
  		posAddr++;
  	}

  	pos = clientNumberAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = clientNumberAddress;
  		posAddr++;
  	}

  	pos = configurationAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = configurationAddress;
  		posAddr++;
  	}

  	pos = dataBitsAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = dataBitsAddress;
  		posAddr++;
  	}

  	pos = defaultSecuredClientAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = defaultSecuredClientAddress;
  		posAddr++;
  	}

  	pos = durationCarrierAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = durationCarrierAddress;
  		posAddr++;
  	}

  	pos = ea1Address.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = ea1Address;
  		posAddr++;
  	}

  	pos = ea2Address.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = ea2Address;
  		posAddr++;
  	}

  	pos = ea3Address.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = ea3Address;
  		posAddr++;
  	}

  	pos = ea4Address.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = ea4Address;
  		posAddr++;
  	}

  	pos = ea5Address.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = ea5Address;
  		posAddr++;
  	}

  	pos = fillingRateAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = fillingRateAddress;
  		posAddr++;
  	}

  	pos = flowControlAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = flowControlAddress;
  		posAddr++;
  	}

  	pos = frameFormatAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = frameFormatAddress;
  		posAddr++;
  	}

  	pos = iterationNumberAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = iterationNumberAddress;
  		posAddr++;
  	}

  	pos = logicPortCfgAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = logicPortCfgAddress;
  		posAddr++;
  	}

  	pos = logicPortsValueAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = logicPortsValueAddress;
  		posAddr++;
  	}

  	pos = networkAckRequiredAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = networkAckRequiredAddress;
  		posAddr++;
  	}

  	pos = networkBssCompatibleAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = networkBssCompatibleAddress;
  		posAddr++;
  	}

  	pos = networkClientIdAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = networkClientIdAddress;
  		posAddr++;
  	}

  	pos = networkCrAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = networkCrAddress;
  		posAddr++;
  	}

  	pos = networkNumberAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = networkNumberAddress;
  		posAddr++;
  	}

  	pos = networkSendOkAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = networkSendOkAddress;
  		posAddr++;
  	}

  	pos = operatingModeAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = operatingModeAddress;
  		posAddr++;
  	}

  	pos = parityAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = parityAddress;
  		posAddr++;
  	}

  	pos = radioChannelAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = radioChannelAddress;
  		posAddr++;
  	}

  	pos = stopBitsAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = stopBitsAddress;
  		posAddr++;
  	}

  	pos = telemetryClientTimeAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = telemetryClientTimeAddress;
  		posAddr++;
  	}

  	pos = telemetrySrvTimeAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = telemetrySrvTimeAddress;
  		posAddr++;
  	}

  	pos = timeOutOnSerialAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = timeOutOnSerialAddress;
  		posAddr++;
  	}

  	pos = transmissionRateAddress.indexOf(".");
  	if (pos != -1)
  	{
  		addr[posAddr] = transmissionRateAddress;
  		posAddr++;
  	}
  	
  	String [] resArray = new String[posAddr];
  	for (int i = 0 ; i < posAddr; i++)
  	{
  		resArray[i] = addr[i];
  	}
  	
  	return resArray;
  }

  }
