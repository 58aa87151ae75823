package modems;

import configure.ConfigAnswer;
import configure.ConfigModem;
import configure.StringWithKey;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

import mtc.MainFrame;

/**
 * SmartS2 reads its version, serial number and each configured register from the modem. Each
 * register's reply is decoded and stored in the matching *Default field, which leaves the modem's
 * current settings in those fields.
 */
public class SmartS2 extends MtcModem implements MtcModemInterface
{
  /**
   * Resource bundle for dialog texts and some log texts. ResourceBundle.getString throws
   * MissingResourceException for a key it does not hold.
   */
  private ResourceBundle res;

  /**
   * Set from the version reply. It is left unchanged when no version command is configured.
   */
  public StringWithKey version = new StringWithKey();
  /**
   * Set only when the third line of the version reply has a colon; otherwise the earlier value
   * stays.
   */
  public StringWithKey serialNumber = new StringWithKey();

  //fields which are present into all modems
  public StringWithKey bitRateDefault = new StringWithKey();
  /**
   * Rule shared by every register below: an empty address means the register is never queried, and
   * its Default keeps whatever value it held before init. A non-empty address is sent as "AT" +
   * address + "?", and the reply counts only when it starts with address + "=".
   */
  public String bitRateAddress = "";
  public  String[] bitRateRealValues;
  /**
   * Parallel arrays: the code read from the modem is looked up in bitRateCodedValues, and the
   * entry at the same index in bitRateRealValues is what gets stored. Both arrays must have equal
   * length whenever bitRateAddress is non-empty.
   */
  public  String[] bitRateCodedValues; // bitRateRealValues[i] corresponds to bitRateCodedValues[i]

  public StringWithKey dataBitsDefault = new StringWithKey();
  public String dataBitsAddress = "";
  public  String[] dataBitsRealValues; //ex : { "7", "8" }
  public  String[] dataBitsCodedValues; //ex : { "0", "1" } - dataBitsRealValues[i] corresponds to dataBitsCodedValues[i]

  public StringWithKey stopBitsDefault = new StringWithKey();
  public String stopBitsAddress = "";
  public  String[] stopBitsRealValues; //ex : { "1", "2" }
  public  String[] stopBitsCodedValues; //ex : { "0", "1" } - stopBitsRealValues[i] corresponds to stopBitsCodedValues[i]

  public StringWithKey parityDefault = new StringWithKey();
  public String parityAddress = "";
  public  String[] parityRealValues; //ex : { "EVEN", "NONE", "ODD" }
  public  String[] parityCodedValues; //ex : { "0", "1", "2" } - parityRealValues[i] corresponds to parityCodedValues[i]

  public StringWithKey flowControlDefault = new StringWithKey();
  public String flowControlAddress = "";
  public  String[] flowControlRealValues;   //ex : { "Hardware", "None" }
  public  String[] flowControlCodedValues;   //ex : { "0", "1"} - flowControlRealValues[i] corresponds to flowControlCodedValues[i]

  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  public String timeOutOnSerialAddress = "";
  /**
   * For numeric registers, the Values array holds the accepted range as decimal strings: index 0
   * is the minimum and index 1 the maximum, both inclusive. Both entries must parse with
   * Integer.parseInt whenever the address is non-empty.
   */
  public  String[] timeOutOnSerialValues;

  public StringWithKey fillingRateDefault = new StringWithKey();
  public String fillingRateAddress = "";
  public  String[] fillingRateValues;

  public StringWithKey radioChannelDefault = new StringWithKey();
  public String radioChannelAddress = "";
  /**
   * This is the inclusive upper bound, held as a decimal string. The lower bound for this channel
   * is fixed at 0 in init rather than stored here.
   */
  public String radioChannelMax = "";

  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String durationCarrierAddress = "";
  public  String[] durationCarrierValues;

  public StringWithKey radioChannel2Default = new StringWithKey();
  public String radioChannel2Address = "";
  public String radioChannel2Max = "";

  public StringWithKey operatingModeDefault = new StringWithKey();
  public String operatingModeAddress = "";
  public  String[] operatingModeRealValues; //ex : { "Off", "On" }
  public  String[] operatingModeCodedValues; //ex : { "0", "1" } - operatingModeRealValues[i] corresponds to operatingModeCodedValues[i]

  public StringWithKey autoRepeatDefault = new StringWithKey();
  public String autoRepeatAddress = "";
  public  String[] autoRepeatRealValues; //ex : { "Off", "On" }
  public  String[] autoRepeatCodedValues; //ex : { "0", "1" } - autoRepeatRealValues[i] corresponds to autoRepeatCodedValues[i]

  public StringWithKey compatibilityDefault = new StringWithKey();
  public String compatibilityAddress = "";
  public  String[] compatibilityRealValues; //ex : { "Off", "On" }
  public  String[] compatibilityCodedValues; //ex : { "0", "1" } - compatibilityRealValues[i] corresponds to compatibilityCodedValues[i]

  public StringWithKey iterationNumberDefault = new StringWithKey();
  public String iterationNumberAddress = "";
  public  String[] iterationNumberValues;

  public StringWithKey repeaterNumberDefault = new StringWithKey();
  public String repeaterNumberAddress = "";
  public  String[] repeaterNumberValues;

  public StringWithKey networkNumberDefault = new StringWithKey();
  public String networkNumberAddress = "";
  public  String[] networkNumberValues;

  public StringWithKey clientIdDefault = new StringWithKey();
  public String clientIdAddress = "";
  public  String[] clientIdValues;

  public StringWithKey clientNumberDefault = new StringWithKey();
  public String clientNumberAddress = "";
  public  String[] clientNumberValues;

  public StringWithKey frameFormatDefault = new StringWithKey();
  public String frameFormatAddress = "";
  public  String[] frameFormatRealValues; // correspond to the real value in the modem (ex: "Transparent - No flow control", "Non-transparent - No flow control"
  /**
   * Must stay parallel to frameFormatRealValues: same length, with matching entries at the same
   * index.
   */
  public  String[] frameFormatCodedValues; // correspond to the value we write for sending to the modem (ex: "0", "1" ...

  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public String defaultSecuredClientAddress = "";
  public  String[] defaultSecuredClientValues;

  public StringWithKey digitalPortCfgDefault = new StringWithKey();
  public String digitalPortCfgAddress = "";
  public  String[] digitalPortCfgValues;

  public StringWithKey configurationDefault = new StringWithKey();
  public String configurationAddress = "";
  public  String[] configurationRealValues; //ex : { "Off", "On" }
  public  String[] configurationCodedValues; //ex : { "0", "1" } - configurationRealValues[i] corresponds to configurationCodedValues[i]

  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String telemetrySrvTimeAddress = "";
  public  String[] telemetrySrvTimeValues;

  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String telemetryClientTimeAddress = "";
  public  String[] telemetryClientTimeValues;

  public StringWithKey digitalPortsValueDefault = new StringWithKey();
  public String digitalPortsValueAddress = "";
  public  String[] digitalPortsValueValues;

  /**
   * toHayes sends the command-mode message and checks the reply against the configured acks.
   * fromHayes sends the return-to-operating-mode message after all reads. closePort closes the
   * port at the end. The method returns false and stops at the first fatal failure.
   */
  public boolean init(boolean toHayes, boolean fromHayes, boolean closePort)
  {
    MainFrame.writeInLog("SmartS2::init");
    //open the port
    if(! port.port.isOpen())
    {
      MainFrame.writeInLog("Open port "+port.name);
      try
      {
	      port.port.open();
      }
      catch(IOException ioEx)
      {
	      MainFrame.writeInLog("can not open port "+port.name);
        // An open failure returns before any message is sent, and buildConnectInfo is not called
        // on this path.
        return false;
      }
      // buildConnectInfo is called after each change of port state in this method, both on open
      // and on every close.
      MainFrame.buildConnectInfo();
    }

    String cmd = "";
    String answer = "";

    // The commands, timeouts and acks used below all come from this modem's entry at posInConfig.
    ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
		
    //test if connected
    int timeOut = 0;
    // With toHayes false, no mode switch or ack check happens, and the queries go out in whatever
    // mode the modem is already in.
    if (toHayes)
    {
      cmd = mdmCfg.command.toHayesMessage;
      timeOut = mdmCfg.timeOut.toHayes;
      MainFrame.writeInLog("To mode Hayes, send '"+cmd+"' (timeout "+timeOut+")");
      answer = port.handleMessage(cmd,false,timeOut,true);
      // A null reply is treated as no answer at all: a warning dialog is shown, the port is closed
      // and init returns false.
      if(answer == null)
      {
        // Dialogs show getType() as their title; value errors further down use the CONFIGURATION
        // text instead.
        String msg = res.getString("can_not_initialize");
        String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        try
        {
          port.port.close();
        }
        catch(IOException ioEx2)
        {
          MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      //the modem answered something
      //test the answer
      boolean test3;
      // The acks come from the same configuration entry as mdmCfg.
      ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
      String ans1 = ans.ack1;
      String ans2 = ans.ack2;
      // An empty ack string can never match, because the test also needs ans1.length() > 0. If
      // both ack1 and ack2 are empty, every reply fails the check. The length test also keeps the
      // substring below from reading past the end of a reply shorter than the ack.
      boolean test1 = (answer.length()>=ans1.length() && ans1.length()>0);
      boolean test2 = (answer.length()>=ans2.length() && ans2.length()>0);
      boolean testOk1 = false;
      boolean testOk2 = false;
      //test1 = true if this answer contains a greater size than ans1 AND ans1 is not empty
      if(test1) testOk1 = ((answer.substring(0,ans1.length())).equals(ans1));//test answer beginning with ans1
      if(test2) testOk2 = ((answer.substring(0,ans2.length())).equals(ans2));
      // Either configured ack is enough: the reply is accepted when it starts with ack1 or with
      // ack2.
      test3 = (testOk1 || testOk2);
      if(test3 == false)//answer != ok1 && answer != ok2

      {
        MainFrame.writeInLog("The modem answered a problem");
        MainFrame.writeInLog("NO MANAGED YET : set connected = false");
        try
        {
          port.port.close();
        }
        catch(IOException ioEx1)
        {
          MainFrame.writeInLog("Error in port.close : "+ioEx1.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;
      }
      // Reached only when toHayes is set and the reply began with one of the acks.
      MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
    }//end if(toHayes)

    //the modem answered yes
    //ask the version
    timeOut = mdmCfg.timeOut.version;
    cmd = mdmCfg.command.askVersionMessage;
    String line = "";
    // An empty version command skips both the version and the serial number reads; both keep their
    // previous values and nothing is sent.
    if(cmd.equals(""))
    {
      MainFrame.writeInLog("Can not ask version");
    }
    else
    {
      answer = port.handleMessage(cmd,true,timeOut,true);
      // With no reply to the version query, init ends with the port closed, the same as for a
      // failed Hayes switch.
      if(answer == null)
      {
        String msg = res.getString("no_answer_to_")+cmd+res.getString("_question");
        String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        try
        {
          port.port.close();
        }
        catch(IOException ioEx)
        {
          MainFrame.writeInLog("Error in port.close : "+ioEx.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;//exit the function re-make the connection
      }
      //the modem answered something
      int beginVersion = answer.indexOf((char)58);//unicode value for ':'
      // Only the first line of the reply feeds the version. If no carriage return is found, the
      // whole reply is treated as that line.
      int posEnd = answer.indexOf((char)13);//unicode value for carriage return
      // A reply with no carriage return is one line only, so the serial number steps below are
      // skipped.
      if(posEnd != -1)
      {
        line = answer.substring(0,posEnd);
      }
      else
      {
       line = answer;
      }
      // version always takes the text after the colon on the first line, whatever else the reply
      // holds.
      version.setValue(line.substring(beginVersion + 2));
      MainFrame.writeInLog("Version found '"+version.getValue()+"'");

      //ask s/e number
      if(posEnd != -1)
      {
        //go to the second line
        answer = answer.substring(posEnd + 2);
        // The step before this cut off posEnd + 2 characters: the carriage return plus the one
        // character after it, so each line is taken to end in a two-character pair such as "\r\n".
        // This finds the end of the second line, which is dropped without being parsed, because
        // the serial number is read only from the third line.
        posEnd = answer.indexOf((char)13);
        if(posEnd != -1)
        {
          //then the serial number should be on the third line
          answer = answer.substring(posEnd + 2);
          // After skipping the second line the same way, answer begins with the third line. If the
          // third line has no carriage return, all remaining text becomes the line.
          posEnd = answer.indexOf((char)13);
          if(posEnd != -1)
          {
            line = answer.substring(0,posEnd);
          }
          else
          {
            line = answer;
          }
          // The serial number uses the same ': ' rule as the version and starts two characters
          // past the colon. The colon is searched for in answer, and line is a prefix of answer,
          // so the index also applies to line when the colon sits on the third line.
          int beginSerialNumber = answer.indexOf((char)58);//unicode value for ':'
          // When no colon is found, serialNumber keeps its previous value and only a log entry is
          // written; the method carries on with the register reads.
          if(beginSerialNumber == -1 || answer.length() < beginSerialNumber+2)//check for the serial number (':[space]')
          {
            MainFrame.writeInLog("S/R number not recognized : '"+line+"' does not contain ': [version]'");
          }
          else
          {
            String serie = line.substring(beginSerialNumber + 2);
            MainFrame.writeInLog("S/R number found : '"+serie+"'");
            serialNumber.setValue(serie);
          }
        }
      }
    }//else

    //ask the values on the modem
    timeOut = mdmCfg.timeOut.version;
    String register = "";
    String val = "";
    int begin = 0;
    int pos = 0;
    int valInt = 0;
    int valMax = 0;
    int valMin = 0;
    String[] options;
    String msg = "";
    //ask auto repeat
    if(autoRepeatAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for auto-repeat, default value used");
    }
    else
    {
      // The query is "AT" followed by the address and "?". With address "$458" the modem is sent
      // "AT$458?" and its reply must begin with "$458=".
      cmd = ("AT" + autoRepeatAddress + "?");
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      // A missing auto-repeat reply ends init with the port closed and returns false. Bit rate and
      // most later registers handle a missing reply differently: they show a warning and keep
      // reading.
      if(answer == null)
      {
        MainFrame.writeInLog("no answer to auto-repeat question");
        try
        {
          port.port.close();
        }catch(IOException ioEx2)
        {
          MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());
        }
        MainFrame.buildConnectInfo();
        return false;//exit the function re-make the connection
      }
      //modem answered something -analyze it
      //founds answer = "AT$458=" test if auto-repeat request (AT$458)
      register = autoRepeatAddress + "=";
      if(answer.substring(0,register.length()).equals(register) == true)
      {
        // The value is everything after "address=". With address "$458" the value starts at index
        // 5, so the reply "$458=1" gives "1". Any trailing characters the reply carries stay part
        // of val and take part in the lookup.
        val = answer.substring(autoRepeatAddress.length()+1);
        //the position where we found data in autoRepeatCodedValues table
        pos = MainFrame.FindValue(val,autoRepeatCodedValues);
        if(pos != -1)
        {
          //we found the value, now we set autoRepeatDefault to the real value not the code we put into autoRepeatCodedValues
          autoRepeatDefault.setValue(autoRepeatRealValues[pos]);
        }
        else
        {
          MainFrame.writeInLog("auto-repeat bad value '"+val+"' found in the modem");
          for(int i=0; i<autoRepeatRealValues.length;i++)
          {
            MainFrame.writeInLog("autoRepeatRealValues["+i+"] = "+autoRepeatRealValues[i]);
          }
          System.exit(1);
        }
      }
      else
      {
        MainFrame.writeInLog("The modem did not answer the auto-repeat");
        return false;
      }
    }

    //ask bit rate
    if(bitRateAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for bit rate, default value used");
    }
    else
    {
      cmd = ("AT" + bitRateAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      // A missing bit rate reply only warns. bitRateDefault keeps its previous value and the reads
      // go on.
      if(answer == null)
      {
        msg = res.getString("no_answer_to_bit_rate");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else
      {//modem answered something -analyze it
      //founds answer = "AT$458=" test if bit rate request (AT$458)
      register = bitRateAddress + "=";
      // This length test keeps the prefix substring below from running past a reply shorter than
      // "address=".
      if(answer.length() < register.length() )
      {//answer is too short, can't test it
        msg = res.getString("The_modem_did_not1");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else
      {//answer is long enougth-test it
        if(answer.substring(0,register.length()).equals(register))
        {
          val = answer.substring(bitRateAddress.length()+1);
          //the position where we found data in bitRateCodedValues table
          pos = MainFrame.FindValue(val,bitRateCodedValues);
          if(pos != -1)
          {
            // The displayed real value is stored, not the code the modem sent.
            bitRateDefault.setValue(bitRateRealValues[pos]);
          }
          else
          {
            msg = res.getString("bit_rate_bad_value_")+val+res.getString("_found_in_the_modem");
            for(int i=0; i<bitRateRealValues.length;i++)
            {
              MainFrame.writeInLog("bitRateRealValues["+i+"] = "+bitRateRealValues[i]);
            }
            // For an unknown code, the known real values are logged, an error dialog is shown,
            // bitRateDefault is left unchanged, and init continues.
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
          }
        }
        else
        {
          msg = res.getString("The_modem_did_not1");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
      }//answer != null
      }//end of answer = null
    }

    //ask client id
    if(clientIdAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for client id, default value used");
    }
    else
    {
      cmd = ("AT" + clientIdAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        // No reply only warns; clientIdDefault stays as before.
        msg = res.getString("no_answer_to_client_id");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if client id request (AT$458)
        register = clientIdAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short, can't test it
          msg = res.getString("The_modem_did_not")+res.getString("client_id_request");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth-test it
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(clientIdAddress.length()+1);
            // Integer.parseInt throws NumberFormatException if the text after "=" is not a plain
            // decimal integer, and nothing in this method catches it.
            valInt = Integer.parseInt(val);
            // Both bounds are inclusive. With clientIdValues {"1","10"}, the values 1 and 10 are
            // accepted, while 0 and 11 give the error dialog and leave clientIdDefault unchanged.
            valMin = Integer.parseInt(clientIdValues[0]);
            valMax = Integer.parseInt(clientIdValues[1]);
            if(valInt < valMin || valInt > valMax)
            {
              // The message gives the upper bound first (index 1) and then the lower bound (index
              // 0), to match the order of the resource texts it is joined with.
              msg = res.getString("client_id_bad_value_")+val+res.getString("_found_in_the_modem_")+clientIdValues[1]+res.getString("and_")+clientIdValues[0];
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
            else//si on a trouvé une valeur correcte
            {
              // The raw numeric string is stored as read; numeric registers have no coded/real
              // mapping.
              clientIdDefault.setValue(val);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not")+res.getString("client_id_request");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask client number
    if(clientNumberAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for client number, default value used");
    }
    else
    {
      cmd = ("AT" + clientNumberAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      // Unlike client id, a missing client number reply closes the port and ends init with false.
      if(answer == null)
      {
        MainFrame.writeInLog("no answer to client number request");
        try{port.port.close();}catch(IOException ioEx2){MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());}
        MainFrame.buildConnectInfo();
        return false;//exit the function re-make the connection
      }
      //modem answered something -analyze it
      //founds answer = "AT$458=" test if client number request (AT$458)
      register = clientNumberAddress + "=";
      if(answer.substring(0,register.length()).equals(register) == true)
      {
        val = answer.substring(clientNumberAddress.length()+1);
        valInt = Integer.parseInt(val);
        valMin = Integer.parseInt(clientNumberValues[0]);
        valMax = Integer.parseInt(clientNumberValues[1]);
        // Same inclusive [min, max] rule, with clientNumberValues[0] as the minimum and [1] as the
        // maximum.
        if(valInt < valMin || valInt > valMax)
        {
          MainFrame.writeInLog("client number bad value '"+val+"' found in the modem ( < "+clientNumberValues[1]+" and > "+clientNumberValues[0]);
          System.exit(1);
        }
        else//si on a trouvé une valeur correcte
        clientNumberDefault.setValue(val);
      }
      else
      {
        MainFrame.writeInLog("The modem did not answer the client number request");
        return false;//exit the function re-make the connection
      }
    }

    //ask configuration
    if(configurationAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for configuration, default value used");
    }
    else
    {
      cmd = ("AT" + configurationAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        MainFrame.writeInLog("no answer to data bits question");
        try{port.port.close();}catch(IOException ioEx2){MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());}
        MainFrame.buildConnectInfo();
        return false;//exit the function re-make the connection
      }
      //modem answered something -analyze it
      //founds answer = "AT$458=" test if configuration request (AT$458)
      register = configurationAddress + "=";
      if(answer.substring(0,register.length()).equals(register) == true)
      {
        val = answer.substring(configurationAddress.length()+1);
        //the position where we found data in configurationCodedValues table
        pos = MainFrame.FindValue(val,configurationCodedValues);
        if(pos != -1)
        {
          //we found the value, now we set configurationDefault to the real value not the code we put into configurationCodedValues
          configurationDefault.setValue(configurationRealValues[pos]);
        }
        else
        {
          MainFrame.writeInLog("configuration bad value '"+val+"' found in the modem");
          for(int i=0; i<configurationRealValues.length;i++)
          {
            MainFrame.writeInLog("configurationRealValues["+i+"] = "+configurationRealValues[i]);
          }
          System.exit(1);
        }
      }
      else
      {
        MainFrame.writeInLog("The modem did not answer the configuration request");
        return false;//exit the function re-make the connection
      }
    }

    //ask compatibility
    if(compatibilityAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for compatibility, default value used");
    }
    else
    {
      cmd = ("AT" + compatibilityAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      // A missing compatibility reply only warns and the reads continue.
      if(answer == null)
      {
        msg = res.getString("no_answer_to");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if compatibility request (AT$458)
        register = compatibilityAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short(the modem should write "the command not" -> don't test it
          msg = res.getString("The_modem_did_not13");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth -test it
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(compatibilityAddress.length()+1);
            //the position where we found data in compatibilityCodedValues table
            pos = MainFrame.FindValue(val,compatibilityCodedValues);
            if(pos != -1)
            {
              //we found the value, now we set compatibilityDefault to the real value not the code we put into compatibilityCodedValues
              compatibilityDefault.setValue(compatibilityRealValues[pos]);
            }
            else
            {
              msg = res.getString("compatibility_bad")+val+res.getString("_found_in_the_modem");
              for(int i=0; i<compatibilityRealValues.length;i++)
              {
                MainFrame.writeInLog("compatibilityRealValues["+i+"] = "+compatibilityRealValues[i]);
              }
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
          }
          else
          {
          msg = res.getString("The_modem_did_not13");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask data bits
    if(dataBitsAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for data bits, default value used");
    }
    else
    {
      cmd = ("AT" + dataBitsAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {//no reply
        msg = res.getString("no_answer_to_data_bits");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else
      {//modem answered something -analyze it
      //founds answer = "AT$458=" test if data bits request (AT$458)
      register = dataBitsAddress + "=";
      if(answer.length() < register.length() )
      {
        //answer is too short(the modem should write "the command not" -> don't test it
        msg = res.getString("The_modem_did_not2");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//answer is long enougth-test it
      {
        if(answer.substring(0,register.length()).equals(register))
        {
          val = answer.substring(dataBitsAddress.length()+1);
          //the position where we found data in dataBitsCodedValues table
          pos = MainFrame.FindValue(val,dataBitsCodedValues);
          if(pos != -1)
          {
            //we found the value, now we set dataBitsDefault to the real value not the code we put into dataBitsCodedValues
            dataBitsDefault.setValue(dataBitsRealValues[pos]);
          }
          else
          {
            msg = res.getString("data_bits_bad_value_")+val+res.getString("_found_in_the_modem");
            for(int i=0; i<dataBitsRealValues.length;i++)
            {
              MainFrame.writeInLog("dataBitsRealValues["+i+"] = "+dataBitsRealValues[i]);
            }
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
          }
        }
        else
        {
        msg = res.getString("The_modem_did_not2");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
      }//answer != null
      }//end of answer = null
    }

    //ask default secured client
    if(defaultSecuredClientAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for default secured client, default value used");
    }
    else
    {
      cmd = ("AT" + defaultSecuredClientAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      // A missing default secured client reply closes the port and ends init with false.
      if(answer == null)
      {
        MainFrame.writeInLog("no answer to default secured client");
        try{port.port.close();}catch(IOException ioEx2){MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());}
        MainFrame.buildConnectInfo();
        return false;//exit the function re-make the connection
      }
      //modem answered something -analyze it
      //founds answer = "AT$458=" test if default secured client request (AT$458)
      register = defaultSecuredClientAddress + "=";
      if(answer.substring(0,register.length()).equals(register) == true)
      {
        val = answer.substring(defaultSecuredClientAddress.length()+1);
        valInt = Integer.parseInt(val);
        valMin = Integer.parseInt(defaultSecuredClientValues[0]);
        valMax = Integer.parseInt(defaultSecuredClientValues[1]);
        // An out-of-range value here is only logged, with no dialog. defaultSecuredClientDefault
        // keeps its old value and init continues.
        if(valInt < valMin || valInt > valMax)
        {
          MainFrame.writeInLog("default secured client bad value '"+val+"' found in the modem ( < "+defaultSecuredClientValues[1]+" and > "+defaultSecuredClientValues[0]);
        }
        else//si on a trouvé une valeur correcte
        {
          defaultSecuredClientDefault.setValue(val);
        }
      }
      else
      {
        MainFrame.writeInLog("The modem did not answer the default secured client number request");
        return false;//exit the function re-make the connection
      }
    }

    //ask digital port configuration
    if(digitalPortCfgAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for digital port configuration, default value used");
    }
    else
    {
      cmd = ("AT" + digitalPortCfgAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      // A missing digital port configuration reply closes the port and ends init with false.
      if(answer == null)
      {
        MainFrame.writeInLog("no answer to default secured client");
        try{port.port.close();}catch(IOException ioEx2){MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());}
        MainFrame.buildConnectInfo();
        return false;//exit the function re-make the connection
      }
      //modem answered something -analyze it
      //founds answer = "AT$458=" test if digital port configuration request (AT$458)
      register = digitalPortCfgAddress + "=";
      if(answer.substring(0,register.length()).equals(register))
      {
        val = answer.substring(digitalPortCfgAddress.length()+1);
        valInt = Integer.parseInt(val);
        valMin = Integer.parseInt(digitalPortCfgValues[0]);
        valMax = Integer.parseInt(digitalPortCfgValues[1]);
        // An out-of-range value is only written to the log, using resource texts, and
        // digitalPortCfgDefault is left unchanged.
        if(valInt < valMin || valInt > valMax)
        {
          MainFrame.writeInLog(res.getString("digital_port_cfg_bad_value_")+val+res.getString("_found_in_the_modem"));
        }
        else//si on a trouvé une valeur correcte
        {
          digitalPortCfgDefault.setValue(val);
        }
      }
      else
      {
        // A reply that does not start with "address=" shows a warning and the reads go on.
        msg = res.getString("The_modem_did_not2a");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
    }

    //ask digital ports value
    if(digitalPortsValueAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for digital ports value, default value used");
    }
    else
    {
      cmd = ("AT" + digitalPortsValueAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      // A missing digital ports value reply closes the port and ends init with false.
      if(answer == null)
      {
        MainFrame.writeInLog("no answer to digital ports value request");
        try{port.port.close();}catch(IOException ioEx2){MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());}
        MainFrame.buildConnectInfo();
        return false;//exit the function re-make the connection
      }
      //modem answered something -analyze it
      //founds answer = "AT$458=" test if digital ports value request (AT$458)
      register = digitalPortsValueAddress + "=";
      if(answer.substring(0,register.length()).equals(register) == true)
      {
        val = answer.substring(digitalPortsValueAddress.length()+1);
        valInt = Integer.parseInt(val);
        valMin = Integer.parseInt(digitalPortsValueValues[0]);
        valMax = Integer.parseInt(digitalPortsValueValues[1]);
        if(valInt < valMin || valInt > valMax)
        {
          MainFrame.writeInLog("digital ports value bad value '"+val+"' found in the modem ( < "+digitalPortsValueValues[1]+" and > "+digitalPortsValueValues[0]);
          System.exit(1);
        }
        else//si on a trouvé une valeur correcte
        {
          digitalPortsValueDefault.setValue(val);
        }
      }
      else
      {
        MainFrame.writeInLog("The modem did not answer the digital ports value request");
        return false;//exit the function re-make the connection
      }
    }

    //ask duration carrier
    if(durationCarrierAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for duration carrier, default value used");
    }
    else
    {
      cmd = ("AT" + durationCarrierAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_duration");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if duration carrier request (AT$458)
        register = durationCarrierAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short, can't test it
          msg = res.getString("The_modem_did_not3");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(durationCarrierAddress.length()+1);
            valInt = Integer.parseInt(val);
            valMin = Integer.parseInt(durationCarrierValues[0]);
            valMax = Integer.parseInt(durationCarrierValues[1]);
            // Inclusive range from durationCarrierValues [min, max]. The message adds a closing
            // parenthesis after the bounds.
            if(valInt < valMin || valInt > valMax)
            {
              msg = res.getString("duration_carrier_bad")+val+res.getString("_found_in_the_modem_")+durationCarrierValues[1]+res.getString("and_")+durationCarrierValues[0]+")";
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
            else//si on a trouvé une valeur correcte
            {
              durationCarrierDefault.setValue(val);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not3");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask filling rate
    if(fillingRateAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for filling rate, default value used");
    }
    else
    {
      cmd = ("AT" + fillingRateAddress + "?");
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_filling");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if fillingRate request (AT$458)
        register = fillingRateAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short, can't test it
          msg = res.getString("The_modem_did_not9");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(fillingRateAddress.length()+1);
            valInt = Integer.parseInt(val);
            valMin = Integer.parseInt(fillingRateValues[0]);
            valMax = Integer.parseInt(fillingRateValues[1]);
            // Inclusive range from fillingRateValues [min, max]; an out-of-range value leaves
            // fillingRateDefault unchanged.
            if(valInt < valMin || valInt > valMax)
            {
              msg = res.getString("filling_rate_bad")+val+res.getString("_found_in_the_modem_")+fillingRateValues[1]+res.getString("and_")+fillingRateValues[0];
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
            else//si on a trouvé une valeur correcte
            {
              fillingRateDefault.setValue(val);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not9");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask flow control
    if(flowControlAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for flow control, default value used");
    }
    else
    {
      cmd = ("AT" + flowControlAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)//no response
      {
        msg = res.getString("no_answer_to_flow");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if flowControl question (AT$458)
        register = flowControlAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short(the modem should write "the command not" -> don't test it
          msg = res.getString("The_modem_did_not4");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth -test it
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(flowControlAddress.length()+1);
            //the position where we found data in flowControlCodedValues table
            pos = MainFrame.FindValue(val,flowControlCodedValues);
            if(pos != -1)
            {
              //we found the value, now we set flowControlDefault to the real value not the code we put into flowControlCodedValues
              flowControlDefault.setValue(flowControlRealValues[pos]);
            }
            else
            {
              msg = res.getString("flowControl_bad_value")+val+res.getString("_found_in_the_modem");
              for(int i=0; i<flowControlRealValues.length;i++)
              {
                MainFrame.writeInLog("flowControlRealValues["+i+"] = "+flowControlRealValues[i]);
              }
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not4");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask client id transmission
    if(frameFormatAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for client id transmission, default value used");
    }
    else
    {
      cmd = ("AT" + frameFormatAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      // A missing reply for this register closes the port and ends init with false.
      if(answer == null)
      {
        MainFrame.writeInLog("no answer to frameFormat request");
        try{port.port.close();}catch(IOException ioEx2){MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());}
        MainFrame.buildConnectInfo();
        return false;//exit the function re-make the connection
      }
      //modem answered something -analyze it
      //founds answer = "AT$458=" test if client id transmission request (AT$458)
      register = frameFormatAddress + "=";
      if(answer.substring(0,register.length()).equals(register) == true)
      {
        val = answer.substring(frameFormatAddress.length()+1);
        //the position where we found data in frameFormatCodedValues table
        pos = MainFrame.FindValue(val,frameFormatCodedValues);
        if(pos != -1)
        {
          //we found the value, now we set frameFormatDefault to the real value not the code we put into frameFormatCodedValues
          frameFormatDefault.setValue(frameFormatRealValues[pos]);
        }
        else
        {
          MainFrame.writeInLog("frameFormat bad value '"+val+"' found in the modem");
          for(int i=0; i<frameFormatRealValues.length;i++)
          {
            MainFrame.writeInLog("frameFormatRealValues["+i+"] = "+frameFormatRealValues[i]);
          }
          System.exit(1);
        }
      }
      else
      {
        MainFrame.writeInLog("The modem did not answer the client id transmission request");
        return false;//exit the function re-make the connection
      }
    }

    //ask iteration number
    if(iterationNumberAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for iteration number, default value used");
    }
    else
    {
      cmd = ("AT" + iterationNumberAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_iteration");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if iteration number request (AT$458)
        register = iterationNumberAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short, can't test it
          msg = res.getString("The_modem_did_not")+res.getString("iteration_number");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(iterationNumberAddress.length()+1);
            valInt = Integer.parseInt(val);
            valMin = Integer.parseInt(iterationNumberValues[0]);
            valMax = Integer.parseInt(iterationNumberValues[1]);
            // Inclusive range from iterationNumberValues [min, max].
            if(valInt < valMin || valInt > valMax)
            {
              msg = res.getString("iteration_number_bad")+val+res.getString("_found_in_the_modem_")+iterationNumberValues[1]+res.getString("and_")+iterationNumberValues[0];
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
            else//si on a trouvé une valeur correcte
            {
              iterationNumberDefault.setValue(val);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not")+res.getString("iteration_number");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask network number
    if(networkNumberAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for network number, default value used");
    }
    else
    {
      cmd = ("AT" + networkNumberAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_network");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if network number request (AT$458)
        register = networkNumberAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short, can't test it
          msg = res.getString("The_modem_did_not")+res.getString("network_number");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(networkNumberAddress.length()+1);
            valInt = Integer.parseInt(val);
            valMin = Integer.parseInt(networkNumberValues[0]);
            valMax = Integer.parseInt(networkNumberValues[1]);
            // Inclusive range from networkNumberValues [min, max].
            if(valInt < valMin || valInt > valMax)
            {
              msg = res.getString("network_number_bad")+val+res.getString("_found_in_the_modem_")+networkNumberValues[1]+res.getString("and_")+networkNumberValues[0];
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
            else//si on a trouvé une valeur correcte
            {
              networkNumberDefault.setValue(val);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not")+res.getString("network_number");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask operating mode
    if(operatingModeAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for operating mode, default value used");
    }
    else
    {
      cmd = ("AT" + operatingModeAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_operating");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if operatingMode request (AT$458)
        register = operatingModeAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short, can't test it
          msg = res.getString("The_modem_did_not5");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth-test it
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(operatingModeAddress.length()+1);
            //the position where we found data in operatingModeCodedValues table
            pos = MainFrame.FindValue(val,operatingModeCodedValues);
            if(pos != -1)
            {
              //we found the value, now we set operatingModeDefault to the real value not the code we put into operatingModeCodedValues
              operatingModeDefault.setValue(operatingModeRealValues[pos]);
            }
            else
            {
              msg = res.getString("operating_mode_bad")+val+res.getString("_found_in_the_modem");
              for(int i=0; i<operatingModeRealValues.length;i++)
              {
                // This log line shows both the real and the coded entry for each index, so a
                // mismatch between the two arrays can be read from the log.
                MainFrame.writeInLog("operatingModeRealValues["+i+"] = "+operatingModeRealValues[i]+" ("+operatingModeCodedValues[i]+")");
              }
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not5");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask parity
    if(parityAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for parity, default value used");
    }
    else
    {
      cmd = ("AT" + parityAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_parity");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if parity question (AT$458)
        register = parityAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short(the modem should write "the command not" -> don't test it
          msg = res.getString("The_modem_did_not6");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth -test it
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(parityAddress.length()+1);
            //the position where we found data in parityCodedValues table
            pos = MainFrame.FindValue(val,parityCodedValues);
            if(pos != -1)
            {
              //we found the value, now we set parityDefault to the real value not the code we put into parityCodedValues
              parityDefault.setValue(parityRealValues[pos]);
            }
            else
            {
              msg = res.getString("parity_bad_value_")+val+res.getString("_found_in_the_modem");
              for(int i=0; i<parityRealValues.length;i++)
              {
                MainFrame.writeInLog("parityRealValues["+i+"] = "+parityRealValues[i]);
              }
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not6");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask radio channel
    if(radioChannelAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for radio channel, default value used");
    }
    else
    {
      cmd = ("AT" + radioChannelAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_radio");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if radioChannel request (AT$458)
        register = radioChannelAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short, can't test it
          msg = res.getString("The_modem_did_not7");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth-test it
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(radioChannelAddress.length()+1);
            valInt = Integer.parseInt(val);
            valMax = Integer.parseInt(radioChannelMax);
            // The lower bound is fixed at 0 and radioChannelMax is the inclusive upper bound. With
            // radioChannelMax "15", the values 0 to 15 are stored and 16 gives the error dialog.
            if(valInt < 0 || valInt > valMax)
            {
              msg = res.getString("radio_channel_bad")+val+res.getString("_found_in_the_modem_")+radioChannelMax+" )";
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
            else//si on a trouvé une valeur correcte
            {
              radioChannelDefault.setValue(val);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not7");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask radio channel 2
    if(radioChannel2Address.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for radio channel 2, default value used");
    }
    else
    {
      cmd = ("AT" + radioChannel2Address + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_radio1");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if radioChannel2 request (AT$458)
        register = radioChannel2Address + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short, can't test it
          msg = res.getString("The_modem_did_not10");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth-test it
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(radioChannel2Address.length()+1);
            valInt = Integer.parseInt(val);
            valMax = Integer.parseInt(radioChannel2Max);
            // Same range rule as the first radio channel, using radioChannel2Max as the inclusive
            // upper bound and 0 as the lower bound.
            if(valInt < 0 || valInt > valMax)
            {
              msg = res.getString("radio_channel_2_bad")+val+res.getString("_found_in_the_modem_")+radioChannel2Max+" )";
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
            else//si on a trouvé une valeur correcte
            {
              radioChannel2Default.setValue(val);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not10");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask repeater
    if(repeaterNumberAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for repeater, default value used");
    }
    else
    {
      cmd = ("AT" + repeaterNumberAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_repeater");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if repeater request (AT$458)
        register = repeaterNumberAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short, can't test it
          msg = res.getString("The_modem_did_not")+res.getString("repeater_request");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(repeaterNumberAddress.length()+1);
            valInt = Integer.parseInt(val);
            valMin = Integer.parseInt(repeaterNumberValues[0]);
            valMax = Integer.parseInt(repeaterNumberValues[1]);
            // Inclusive range from repeaterNumberValues [min, max].
            if(valInt < valMin || valInt > valMax)
            {
              msg = res.getString("repeater_bad_value_")+val+res.getString("_found_in_the_modem_")+repeaterNumberValues[1]+res.getString("and_")+repeaterNumberValues[0];
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
            else//si on a trouvé une valeur correcte
            {
              repeaterNumberDefault.setValue(val);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not")+res.getString("repeater_request");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask stop bits
    if(stopBitsAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for stop bits, default value used");
    }
    else
    {
      cmd = ("AT" + stopBitsAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_stop_bits");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if stopBits question (AT$458)
        register = stopBitsAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short(the modem should write "the command not" -> don't test it
          msg = res.getString("The_modem_did_not8");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth -test it
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(stopBitsAddress.length()+1);
            //the position where we found data in stopBitsCodedValues table
            pos = MainFrame.FindValue(val,stopBitsCodedValues);
            if(pos != -1)
            {
              //we found the value, now we set stopBitsDefault to the real value not the code we put into stopBitsCodedValues
              stopBitsDefault.setValue(stopBitsRealValues[pos]);
            }
            else
            {
              msg = res.getString("stop_bits_bad_value_")+val+res.getString("_found_in_the_modem");
              for(int i=0; i<stopBitsRealValues.length;i++)
              {
                MainFrame.writeInLog("stopBitsRealValues["+i+"] = "+stopBitsRealValues[i]);
              }
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not8");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask telemetry client time
    if(telemetryClientTimeAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for telemetry client time, default value used");
    }
    else
    {
      cmd = ("AT" + telemetryClientTimeAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_telemetry");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if telemetry client time request (AT$458)
        register = telemetryClientTimeAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short, can't test it
          msg = res.getString("The_modem_did_not")+res.getString("telemetry_client_time");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(telemetryClientTimeAddress.length()+1);
            valInt = Integer.parseInt(val);
            valMin = Integer.parseInt(telemetryClientTimeValues[0]);
            valMax = Integer.parseInt(telemetryClientTimeValues[1]);
            // Inclusive range from telemetryClientTimeValues [min, max].
            if(valInt < valMin || valInt > valMax)
            {
              msg = res.getString("telemetry_client_time1")+val+res.getString("_found_in_the_modem_")+telemetryClientTimeValues[1]+res.getString("and_")+telemetryClientTimeValues[0];
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
            else//si on a trouvé une valeur correcte
            {
              telemetryClientTimeDefault.setValue(val);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not")+res.getString("telemetry_client_time");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask telemetry server time
    if(telemetrySrvTimeAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for telemetry server time, default value used");
    }
    else
    {
      cmd = ("AT" + telemetrySrvTimeAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_telemetry1");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if telemetry server time request (AT$458)
        register = telemetrySrvTimeAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short, can't test it
          msg = res.getString("The_modem_did_not")+res.getString("telemetry_server_time");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(telemetrySrvTimeAddress.length()+1);
            valInt = Integer.parseInt(val);
            valMin = Integer.parseInt(telemetrySrvTimeValues[0]);
            valMax = Integer.parseInt(telemetrySrvTimeValues[1]);
            // Inclusive range from telemetrySrvTimeValues [min, max].
            if(valInt < valMin || valInt > valMax)
            {
              msg = res.getString("telemetry_server_time1")+val+res.getString("_found_in_the_modem_")+telemetrySrvTimeValues[1]+res.getString("and_")+telemetrySrvTimeValues[0];
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
            else//si on a trouvé une valeur correcte
            {
              telemetrySrvTimeDefault.setValue(val);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not")+res.getString("telemetry_server_time");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //ask time out on serial
    if(timeOutOnSerialAddress.equals(""))
    {
      //register isn't used on this modem, don't test it
      MainFrame.writeInLog("No address given for time out on serial, default value used");
    }
    else
    {
      cmd = ("AT" + timeOutOnSerialAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
        msg = res.getString("no_answer_to_time_out");
        options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
        JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
      }
      else//the modem answered something -analyze it
      {
        //founds answer = "AT$458=" test if time out on serial request (AT$458)
        register = timeOutOnSerialAddress + "=";
        if(answer.length() < register.length() )
        {
          //answer is too short, can't test it
          msg = res.getString("The_modem_did_not")+res.getString("time_out_on_serial");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
        else//answer is long enougth
        {
          if(answer.substring(0,register.length()).equals(register))
          {
            val = answer.substring(timeOutOnSerialAddress.length()+1);
            valInt = Integer.parseInt(val);
            valMin = Integer.parseInt(timeOutOnSerialValues[0]);
            valMax = Integer.parseInt(timeOutOnSerialValues[1]);
            // Inclusive range from timeOutOnSerialValues [min, max].
            if(valInt < valMin || valInt > valMax)
            {
              msg = res.getString("time_out_on_serial1")+val+res.getString("_found_in_the_modem_")+timeOutOnSerialValues[1]+res.getString("and_")+timeOutOnSerialValues[0];
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
            else//si on a trouvé une valeur correcte
            {
              timeOutOnSerialDefault.setValue(val);
            }
          }
          else
          {
            msg = res.getString("The_modem_did_not")+res.getString("time_out_on_serial");
            options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
          }
        }//answer != null
      }//end of answer = null
    }

    //update some fields according to the values read
    updateByteFields();

    // The return to operating mode is sent only after every register has been read. When both
    // toHayes and fromHayes are set, all queries above therefore go out while the modem is still
    // in the mode toHayesMessage switched it to.
    if(fromHayes)
    {
      //return to operating mode
      cmd = mdmCfg.command.toOperatingModeMessage;
      timeOut = mdmCfg.timeOut.fromHayes;
      // An empty return command means nothing is sent; only a log line records it, and init still
      // returns true.
      if(cmd.equals(""))
      {
        MainFrame.writeInLog("WARNING : register not tested nor used");
      }
      else
      {
        answer = port.handleMessage(cmd,true,timeOut,true);
        // No reply to the return command only warns. init still goes on to close the port when
        // asked and returns true.
        if(answer == null)
        {
          msg = res.getString("Warning_Reset_mode");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
      }
    }

    // With closePort false, the port stays open for the caller, including a port that this method
    // opened itself.
    if(closePort)
    {
      //close the port
      MainFrame.writeInLog("Close the port '"+port.name+"'");
      try
      {
        port.port.close();
      }
      catch(IOException ioEx)
      {
        // A close failure is only logged. buildConnectInfo still runs and init still returns true.
        MainFrame.writeInLog("Error closing port '"+port.name+"' : "+ioEx.getMessage());
      }
      MainFrame.buildConnectInfo();
    }
    // True only means the sequence reached the end. Individual registers may still have failed
    // with a warning or error dialog, and those Default fields keep their earlier values.
    return true;
  }

}
