package modems;
import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * Holds the value limits and default configuration for this modem type. It checks values typed in
 * the modem session window and pushes defaults to the modem as AT commands.
 */
public class MB868MC_500 extends MtcModem implements MtcModemInterface 
{//BEGIN_class

    private ResourceBundle res;
    
    public StringWithKey  serialNumber                   = new StringWithKey();

    
    public StringWithKey  radioChannelDefault            = new StringWithKey();
    /**
     * Upper bound only. The lower bound of the first radio channel is always 0 in the range
     * methods.
     */
    public String         radioChannelMax                = new String("");
    
    public StringWithKey  fillingRateDefault             = new StringWithKey();
    /**
     * Each ...Values array holds the inclusive bounds as decimal strings, with the minimum at
     * index 0 and the maximum at index 1. Fewer than two entries makes the range methods throw.
     */
    public String[]       fillingRateValues;

    public StringWithKey  timeOutOnSerialDefault         = new StringWithKey();
    public String[]       timeOutOnSerialValues;
    
    public StringWithKey  clientIdDefault                = new StringWithKey();
    public String[]       clientIdValues;
    
    public StringWithKey  clientNumberDefault            = new StringWithKey();
    public String[]       clientNumberValues;
            
    public StringWithKey  durationCarrierDefault         = new StringWithKey();
    public String[]       durationCarrierValues;
    
    public StringWithKey  iterationNumberDefault         = new StringWithKey();
    public String[]       iterationNumberValues;
    
    public StringWithKey  repeaterNumberDefault          = new StringWithKey();
    public String[]       repeaterNumberValues;
    
    public StringWithKey  networkNumberDefault           = new StringWithKey();
    public String[]       networkNumberValues;

    public StringWithKey  networkConfigDefault           = new StringWithKey();
    public String[]       networkConfigValues;
    
    public StringWithKey  defaultSecuredClientDefault    = new StringWithKey();
    public String[]       defaultSecuredClientValues;
    
    public StringWithKey  logicPortCfgDefault            = new StringWithKey();
    public String[]       logicPortCfgValues;
    
    public StringWithKey  telemetrySrvTimeDefault        = new StringWithKey();
    public String[]       telemetrySrvTimeValues;
    
    public StringWithKey  telemetryClientTimeDefault     = new StringWithKey();
    public String[]       telemetryClientTimeValues;

    public StringWithKey  logicPortsValueDefault         = new StringWithKey();
    public String[]       logicPortsValueValues;
    
    public StringWithKey  ea1Default                     = new StringWithKey();
    public String[]       ea1Values;    

    public StringWithKey  ea2Default                     = new StringWithKey();
    public String[]       ea2Values;

    public StringWithKey  ea3Default                     = new StringWithKey();
    public String[]       ea3Values;

    public StringWithKey  ea4Default                     = new StringWithKey();
    public String[]       ea4Values;

    public StringWithKey  ea5Default                     = new StringWithKey();
    public String[]       ea5Values;
    

    public StringWithKey  radioChannel2Default           = new StringWithKey();
    /**
     * Upper bound only. The lower bound of the second radio channel is always 0 in the range
     * methods.
     */
    public String         radioChannel2Max               = new String("");


    /**
     * Key and default-value pairs, sent in array order by setPeerDefaultConfig.
     */
    public StringWithKey[]  peerDefaultConfigData;
    
    /**
     * Key and default-value pairs, sent in array order by setNetworkDefaultConfig.
     */
    public StringWithKey[]  networkDefaultConfigData;


    /******************* TAG : MODEM-SESSION ******************/

    /** on vérifie la valeur entrée dans une fenetre destinee a la session modem
    */

    public boolean  checkValueFromKeyword (String keyword , String fieldValue)
    {
        // The field value is parsed before the keyword is matched. Non-numeric text therefore
        // throws NumberFormatException for every keyword, including ones this method does not
        // handle, instead of returning false.
        int  test = Integer.parseInt(fieldValue);

        if(keyword.equals(clientIdDefault.getKey()))
        {
            int min = Integer.parseInt(clientIdValues[0]);
            int max = Integer.parseInt(clientIdValues[1]);
            // Both bounds are inclusive. With bounds "1" and "10", both 1 and 10 are accepted and
            // 11 is refused.
            if(test >= min && test <= max) return true;
            return false;
        }
        
        if(keyword.equals(clientNumberDefault.getKey()))
        {
            int min = Integer.parseInt(clientNumberValues[0]);
            int max = Integer.parseInt(clientNumberValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
        
        if(keyword.equals(networkConfigDefault.getKey()))
        {
            int min = Integer.parseInt(networkConfigValues[0]);
            int max = Integer.parseInt(networkConfigValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
        
        if(keyword.equals(defaultSecuredClientDefault.getKey()))
        {
            int min = Integer.parseInt(defaultSecuredClientValues[0]);
            int max = Integer.parseInt(defaultSecuredClientValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }

        if(keyword.equals(durationCarrierDefault.getKey()))
        {
            int min = Integer.parseInt(durationCarrierValues[0]);
            int max = Integer.parseInt(durationCarrierValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }        

        if(keyword.equals(ea1Default.getKey()))
        {
            int min = Integer.parseInt(ea1Values[0]);
            int max = Integer.parseInt(ea1Values[1]);
            if(test >= min && test <= max) return true;
            return false;
        }

        if(keyword.equals(ea2Default.getKey()))
        {
            int min = Integer.parseInt(ea2Values[0]);
            int max = Integer.parseInt(ea2Values[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
         
        if(keyword.equals(ea3Default.getKey()))
        {
            int min = Integer.parseInt(ea3Values[0]);
            int max = Integer.parseInt(ea3Values[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
         
        if(keyword.equals(ea4Default.getKey()))
        {
            int min = Integer.parseInt(ea4Values[0]);
            int max = Integer.parseInt(ea4Values[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
                     
        if(keyword.equals(ea5Default.getKey()))
        {
            int min = Integer.parseInt(ea5Values[0]);
            int max = Integer.parseInt(ea5Values[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
         
         if(keyword.equals(fillingRateDefault.getKey()))
        {
            int min = Integer.parseInt(fillingRateValues[0]);
            int max = Integer.parseInt(fillingRateValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
        
        if(keyword.equals(iterationNumberDefault.getKey()))
        {
            int min = Integer.parseInt(iterationNumberValues[0]);
            int max = Integer.parseInt(iterationNumberValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        } 
        
        if(keyword.equals(logicPortCfgDefault.getKey()))
        {
            int min = Integer.parseInt(logicPortCfgValues[0]);
            int max = Integer.parseInt(logicPortCfgValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
        
        if(keyword.equals(logicPortsValueDefault.getKey()))
        {
            int min = Integer.parseInt(logicPortsValueValues[0]);
            int max = Integer.parseInt(logicPortsValueValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }
        
        if(keyword.equals(networkNumberDefault.getKey()))
        {
            int min = Integer.parseInt(networkNumberValues[0]);
            int max = Integer.parseInt(networkNumberValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }

        if(keyword.equals(radioChannelDefault.getKey()))
        {
            // The radio channel ranges have a fixed lower bound of 0, and only the maximum is
            // held, as a string. An unset radioChannelMax (still "") makes parseInt throw.
            int min = 0;
            int max = Integer.parseInt(radioChannelMax);
            if(test >= min && test <= max) return true;
            return false;
        }

        if(keyword.equals(radioChannel2Default.getKey()))
        {
            int min = 0;
            int max = Integer.parseInt(radioChannel2Max);
            if(test >= min && test <= max) return true;
            return false;
        }
         
        
        if(keyword.equals(repeaterNumberDefault.getKey()))
        {
            int min = Integer.parseInt(repeaterNumberValues[0]);
            int max = Integer.parseInt(repeaterNumberValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }            

        if(keyword.equals(telemetryClientTimeDefault.getKey()))
        {
            int min = Integer.parseInt(telemetryClientTimeValues[0]);
            int max = Integer.parseInt(telemetryClientTimeValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }          
        
        if(keyword.equals(telemetrySrvTimeDefault.getKey()))
        {
            int min = Integer.parseInt(telemetrySrvTimeValues[0]);
            int max = Integer.parseInt(telemetrySrvTimeValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        } 
        
        if(keyword.equals(timeOutOnSerialDefault.getKey()))
        {
            int min = Integer.parseInt(timeOutOnSerialValues[0]);
            int max = Integer.parseInt(timeOutOnSerialValues[1]);
            if(test >= min && test <= max) return true;
            return false;
        }                
        
        // An unhandled keyword is logged and its value refused.
        MainFrame.writeInLog ("MB868MC_500::checkValueFromKeyword does not handle '"+keyword+"' data : can not check the value");
        return false;
    }    



    /**
     * Returns the inclusive lower bound for a keyword, read from index 0 of its Values array.
     */
    public int getMinFromKeyword(String keyword)
    {    	
    	if(keyword.equals(clientIdDefault.getKey()))
    	 return Integer.parseInt(clientIdValues[0]);
         
    	if(keyword.equals(clientNumberDefault.getKey()))
    	 return Integer.parseInt(clientNumberValues[0]);
         
    	if(keyword.equals(networkConfigDefault.getKey()))
       	 return Integer.parseInt(networkConfigValues[0]);        

    	if(keyword.equals(defaultSecuredClientDefault.getKey()))
       	 return Integer.parseInt(defaultSecuredClientValues[0]);
         
        if(keyword.equals(durationCarrierDefault.getKey()))
       	 return Integer.parseInt(durationCarrierValues[0]);   
        
        if(keyword.equals(ea1Default.getKey()))
           	 return Integer.parseInt(ea1Values[0]);    
        
        if(keyword.equals(ea2Default.getKey()))
           	 return Integer.parseInt(ea2Values[0]);  
        
        if(keyword.equals(ea3Default.getKey()))
           	 return Integer.parseInt(ea3Values[0]);  
        
        if(keyword.equals(ea4Default.getKey()))
           	 return Integer.parseInt(ea4Values[0]);  
        
        if(keyword.equals(ea5Default.getKey()))
           	 return Integer.parseInt(ea5Values[0]);  
         
        
        if(keyword.equals(fillingRateDefault.getKey()))
        	 return Integer.parseInt(fillingRateValues[0]);
        
         if(keyword.equals(iterationNumberDefault.getKey()))
        	 return Integer.parseInt(iterationNumberValues[0]);        

         if(keyword.equals(logicPortCfgDefault.getKey()))
        	 return Integer.parseInt(logicPortCfgValues[0]);     
         
         if(keyword.equals(logicPortsValueDefault.getKey()))
        	 return Integer.parseInt(logicPortsValueValues[0]);
         
         if(keyword.equals(networkNumberDefault.getKey()))
        	 return Integer.parseInt(networkNumberValues[0]);
         
         // Fixed lower bound for both radio channels, matching checkValueFromKeyword.
         if(keyword.equals(radioChannelDefault.getKey()))
        	 return 0;

         if(keyword.equals(radioChannel2Default.getKey()))
        	 return 0;
         
         if(keyword.equals(repeaterNumberDefault.getKey()))
        	 return Integer.parseInt(repeaterNumberValues[0]);     
         
         if(keyword.equals(telemetryClientTimeDefault.getKey()))
        	 return Integer.parseInt(telemetryClientTimeValues[0]);  
         
         if(keyword.equals(telemetrySrvTimeDefault.getKey()))
        	 return Integer.parseInt(telemetrySrvTimeValues[0]);  
         
         if(keyword.equals(timeOutOnSerialDefault.getKey()))
        	 return Integer.parseInt(timeOutOnSerialValues[0]);  

         MainFrame.writeInLog ("MB868MC_500::getMinFromKeyword does not handle '"+keyword+"' data : can not check the value");
         // An unhandled keyword also yields 0, which callers cannot tell apart from a real minimum
         // of 0. Only the log shows the difference.
         return 0;
    }        
    

    /**
     * Returns the inclusive upper bound for a keyword, read from index 1 of its Values array, or
     * radioChannelMax / radioChannel2Max for the radio channels.
     */
    public int getMaxFromKeyword(String keyword)
    {
        if(keyword.equals(clientIdDefault.getKey()))
        return Integer.parseInt(clientIdValues[1]);
        
        if(keyword.equals(clientNumberDefault.getKey()))
   	 return Integer.parseInt(clientNumberValues[1]);
        
        if(keyword.equals(networkConfigDefault.getKey()))
      	 return Integer.parseInt(networkConfigValues[1]);
        
        if(keyword.equals(durationCarrierDefault.getKey()))
       	 return Integer.parseInt(durationCarrierValues[1]); 
        
        if(keyword.equals(ea1Default.getKey()))
       	 return Integer.parseInt(ea1Values[1]); 
        
        if(keyword.equals(ea2Default.getKey()))
           	 return Integer.parseInt(ea2Values[1]); 
        
        if(keyword.equals(ea3Default.getKey()))
           	 return Integer.parseInt(ea3Values[1]); 
         
        if(keyword.equals(ea4Default.getKey()))
           	 return Integer.parseInt(ea4Values[1]); 
         
        if(keyword.equals(ea5Default.getKey()))
           	 return Integer.parseInt(ea5Values[1]);
        
        // This test sits at a different place in the chain than in getMinFromKeyword. Results stay
        // consistent only while every field key is distinct.
        if(keyword.equals(defaultSecuredClientDefault.getKey()))
          	 return Integer.parseInt(defaultSecuredClientValues[1]);
         
        if(keyword.equals(fillingRateDefault.getKey()))
       	 return Integer.parseInt(fillingRateValues[1]);
        
        if(keyword.equals(iterationNumberDefault.getKey()))
       	 return Integer.parseInt(iterationNumberValues[1]);   

        if(keyword.equals(logicPortCfgDefault.getKey()))
       	 return Integer.parseInt(logicPortCfgValues[1]);   
        
        if(keyword.equals(logicPortsValueDefault.getKey()))
       	 return Integer.parseInt(logicPortsValueValues[1]);   
        
        if(keyword.equals(networkNumberDefault.getKey()))
       	 return Integer.parseInt(networkNumberValues[1]);   

        if(keyword.equals(radioChannelDefault.getKey()))
       	 return Integer.parseInt(radioChannelMax);
        
        if(keyword.equals(radioChannel2Default.getKey()))
        	 return Integer.parseInt(radioChannel2Max);

        if(keyword.equals(repeaterNumberDefault.getKey()))
       	 return Integer.parseInt(repeaterNumberValues[1]); 
              
        if(keyword.equals(telemetryClientTimeDefault.getKey()))
       	 return Integer.parseInt(telemetryClientTimeValues[1]);   

        if(keyword.equals(telemetrySrvTimeDefault.getKey()))
       	 return Integer.parseInt(telemetrySrvTimeValues[1]);           
       	 
        if(keyword.equals(timeOutOnSerialDefault.getKey()))
       	 return Integer.parseInt(timeOutOnSerialValues[1]);         
        
        MainFrame.writeInLog ("MB868MC_500::getMaxFromKeyword does not handle '"+keyword+"' data : can not check the value");
        // An unhandled keyword also yields 0, which callers cannot tell apart from a real maximum
        // of 0. Only the log shows the difference.
        return 0;
   }


    /** Attention, les noms des variables sont ceux utilises pour la fenetre MODEM SESSION
     *  mais ils sont differents de la façon dont ils sont envoyes au modem
     *
    */

    public boolean setPeerDefaultConfig()
    {
        StringWithKey   field;
        String          currVal;
        String          defaultVal;
        // This modem's entry in the global configuration supplies the expected acknowledgements
        // and the Hayes timeout.
        ConfigModem     cfgMdm =  MainFrame.data.modemArray[this.getPosInConfig()];
        ConfigAnswer    ans    =  cfgMdm.answer;
        int             timeOut = cfgMdm.timeOut.hayes;
        String          command = null;
        String          answer  = null;
        String          ans1,ans2;
        boolean         beginEq1 , beginEq2,longEnough1,longEnough2;
        boolean         serialPortChanged = false;

        // Fields are applied one by one, and the first failure stops the loop. Returns true only
        // when every differing field was acknowledged.
        for(int i=0;i<peerDefaultConfigData.length;i++)
        {
            field = peerDefaultConfigData[i];
            currVal = getDataFromKeyword(field.getKey());
            defaultVal = field.getValue();

            // Only fields whose current value differs from the default are sent. Fields already at
            // their default cost no modem exchange.
            if(!(currVal.equals(defaultVal)))
            {
                timeOut = cfgMdm.timeOut.hayes;

                String register = getAddressFromKeyword(field.getKey());
                String val = getCodedFromKeyword(field.getKey(), defaultVal);
                // When the keyword has no coded form, the default is sent as it stands.
                if(val == null)val = defaultVal;

                // The register address and the value are joined into one command. For example,
                // register "X" and value "3" give "ATX=3".
                command = "AT"+register+"="+val;

                // on envoie la commande au modem
                answer = port.handleMessage(command,true,timeOut,true);

                // A null reply means nothing usable came back within the Hayes timeout. The user
                // must dismiss the modal warning before false is returned.
                if(answer == null)
                {
                    String  msg = "no answer received to '"+command+"' command";
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"),
                                                                    JOptionPane.DEFAULT_OPTION,
                                                                    JOptionPane.WARNING_MESSAGE,
                                                                    null,
                                                                    options,
                                                                    options[0]);
                    // This early return leaves every command already acknowledged in this loop
                    // applied on the modem. It also skips the port window close below, even when a
                    // serial setting was already changed on the port.
                    return false;
                }

                // on tente de comparer la reponse avec la reponse attendue

                ans1 = ans.ack1;
                ans2 = ans.ack2;
                // The reply counts as an acknowledgement when it begins with ack1 or ack2. An
                // empty ack never matches, because of the length > 0 test. The length test also
                // keeps substring from throwing on a short reply. With ack1 "OK", the reply
                // "OK\r\n" matches, while the reply "O" does not and is never sliced.
                longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
                longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
                beginEq1 = false;
                beginEq2 = false;
                if(longEnough1)
                    beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
                if(longEnough2)
                    beginEq2 = answer.substring(0,ans2.length()).equals(ans2);

                if(!beginEq1 && !beginEq2)
                {
                    MainFrame.writeInLog ("The modem answered a problem");
                    return false;
                }
                else
                {
                    MainFrame.writeInLog ("message received : '"+answer+"' - initialization done");
                }

                // The local port is only changed after the modem has acknowledged the new serial
                // setting, so the acknowledgement is read at the old settings. The port is then
                // reopened at once, so the next command in the loop goes out with settings that
                // match the modem. At most one of these branches runs per field.
                if(field.getKey().equals(this.getBitRateKey()))
                {
                    serialPortChanged = true;
                    port.bitRateDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getDataBitsKey()))
                {
                    serialPortChanged = true;
                    port.dataBitsDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getStopBitsKey()))
                {
                    serialPortChanged = true;
                    port.stopBitsDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getParityKey()))
                {
                    serialPortChanged = true;
                    port.parityDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getFlowControlKey()))
                {
                    serialPortChanged = true;
                    port.flowControlDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
            }
        }

        // The port window is closed once, after all commands have been sent, and only if some
        // serial setting changed on the port.
        if(serialPortChanged)
        {
            int posWnd;
            MainFrame.writeInLog ("Close the port window");
            String title = MainFrame.data.portWndTitle+port.name;
            posWnd = MainFrame.FindWindowInList(title);
            // A result of -1 means no open window has this title. That is logged rather than
            // treated as a failure, so the method still returns true.
            if(posWnd != -1)
            {
                MainFrame.getWindow(posWnd).dispose();
            }
            else
            {
                MainFrame.writeInLog ("portWindow '"+title+"' not found");
            }
        } 
        return true;
    }


    /** Attention, les noms des variables sont ceux utilises pour la fenetre MODEM SESSION
     *  mais ils sont differents de la façon dont ils sont envoyes au modem
     *
    */

    public boolean setNetworkDefaultConfig()
    {
        StringWithKey   field;
        String          currVal;
        String          defaultVal;
        // This modem's entry in the global configuration supplies the expected acknowledgements
        // and the Hayes timeout.
        ConfigModem     cfgMdm =  MainFrame.data.modemArray[this.getPosInConfig()];
        ConfigAnswer    ans    =  cfgMdm.answer;
        int             timeOut = cfgMdm.timeOut.hayes;
        String          command = null;
        String          answer  = null;
        String          ans1,ans2;
        boolean         beginEq1 , beginEq2,longEnough1,longEnough2;
        boolean         serialPortChanged = false;

        // Fields are applied one by one, and the first failure stops the loop. Returns true only
        // when every differing field was acknowledged.
        for(int i=0;i<networkDefaultConfigData.length;i++)
        {
            field = networkDefaultConfigData[i];
            currVal = getDataFromKeyword(field.getKey());
            defaultVal = field.getValue();

            // Only fields whose current value differs from the default are sent. Fields already at
            // their default cost no modem exchange.
            if(!(currVal.equals(defaultVal)))
            {
                timeOut = cfgMdm.timeOut.hayes;

                String register = getAddressFromKeyword(field.getKey());
                String val = getCodedFromKeyword(field.getKey(), defaultVal);
                // When the keyword has no coded form, the default is sent as it stands.
                if(val == null)val = defaultVal;

                // The register address and the value are joined into one command. For example,
                // register "X" and value "3" give "ATX=3".
                command = "AT"+register+"="+val;

                // on envoie la commande au modem
                answer = port.handleMessage(command,true,timeOut,true);

                // A null reply means nothing usable came back within the Hayes timeout. The user
                // must dismiss the modal warning before false is returned.
                if(answer == null)
                {
                    String  msg = "no answer received to '"+command+"' command";
                    String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                    JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"),
                                                                    JOptionPane.DEFAULT_OPTION,
                                                                    JOptionPane.WARNING_MESSAGE,
                                                                    null,
                                                                    options,
                                                                    options[0]);
                    // This early return leaves every command already acknowledged in this loop
                    // applied on the modem. It also skips the port window close below, even when a
                    // serial setting was already changed on the port.
                    return false;
                }

                // on tente de comparer la reponse avec la reponse attendue

                ans1 = ans.ack1;
                ans2 = ans.ack2;
                // The reply counts as an acknowledgement when it begins with ack1 or ack2. An
                // empty ack never matches, because of the length > 0 test. The length test also
                // keeps substring from throwing on a short reply. With ack1 "OK", the reply
                // "OK\r\n" matches, while the reply "O" does not and is never sliced.
                longEnough1 = ((answer.length() >= ans1.length()) && (ans1.length() > 0));
                longEnough2 = ((answer.length() >= ans2.length()) && (ans2.length() > 0));
                beginEq1 = false;
                beginEq2 = false;
                if(longEnough1)
                    beginEq1 = answer.substring(0,ans1.length()).equals(ans1);
                if(longEnough2)
                    beginEq2 = answer.substring(0,ans2.length()).equals(ans2);

                if(!beginEq1 && !beginEq2)
                {
                    MainFrame.writeInLog ("The modem answered a problem");
                    return false;
                }
                else
                {
                    MainFrame.writeInLog ("message received : '"+answer+"' - initialization done");
                }

                // The local port is only changed after the modem has acknowledged the new serial
                // setting, so the acknowledgement is read at the old settings. The port is then
                // reopened at once, so the next command in the loop goes out with settings that
                // match the modem. At most one of these branches runs per field.
                if(field.getKey().equals(this.getBitRateKey()))
                {
                    serialPortChanged = true;
                    port.bitRateDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getDataBitsKey()))
                {
                    serialPortChanged = true;
                    port.dataBitsDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getStopBitsKey()))
                {
                    serialPortChanged = true;
                    port.stopBitsDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getParityKey()))
                {
                    serialPortChanged = true;
                    port.parityDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
                else
                if(field.getKey().equals(this.getFlowControlKey()))
                {
                    serialPortChanged = true;
                    port.flowControlDefault.setValue(defaultVal);
                    port.updateSerialPort();
                }
            }
        }

        // The port window is closed once, after all commands have been sent, and only if some
        // serial setting changed on the port.
        if(serialPortChanged)
        {
            int posWnd;
            MainFrame.writeInLog ("Close the port window");
            String title = MainFrame.data.portWndTitle+port.name;
            posWnd = MainFrame.FindWindowInList(title);
            // A result of -1 means no open window has this title. That is logged rather than
            // treated as a failure, so the method still returns true.
            if(posWnd != -1)
            {
                MainFrame.getWindow(posWnd).dispose();
            }
            else
            {
                MainFrame.writeInLog ("portWindow '"+title+"' not found");
            }
        } 
        return true;
    }

    
    /**
     * The modem is shown by its serial number value.
     */
    public String toString()
    {
        return serialNumber.getValue();
    }


}//END_class
