package modems;

import configure.ConfigAcquisition;
import configure.ConfigAnswer;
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

import window.B900SS500Window;

/**
* <p><B>This is supposed to be called only with the native file extension and 
*    the String correspondant to the defaut modem header.</B></p>
* <p>This class manages an association between a modem defined by its type, 
*    a serial number, a current configuration and a modem configuration</p>
* <p>Title: B900SS500</p>
* <p>Description: Information to be stored in a B900SS500 modem</p>
* <p>Remark : The information are read from a file or from a modem</p>
*/

public class B900SS500 extends MtcModem implements MtcModemInterface
{
  //resource bundle for internationalization
  private ResourceBundle res;

  //Information : they are modem specific but not accessed - they all are accessed through methods
  //This is useful for the display of these values
  //useful to knowwhat modem is connected on this port
  public StringWithKey type = new StringWithKey();
  //version of the softwar in the modem
  public StringWithKey version = new StringWithKey();

  //configuration : they have a KEY, an ADDRESS, VALUE(S), a CODED VALUE, a min and a max
  //key for the serial number is given in order to reach the field from internationalization property file
  public StringWithKey serialNumber = new StringWithKey();
  //key for the frequency is given in order to reach the field from internationalization property file
  //Remark : Not for display purpose but for query updating
  public StringWithKey frequencyDefault = new StringWithKey();
  public String frequencyUnit = "";
  //coded not used - this transmission rate doesn't change
  public StringWithKey transmissionRateDefault = new StringWithKey();
  public String transmissionRateUnit = "";
  //current radio channel
  public StringWithKey radioChannelTab = new StringWithKey();
  //address and max value
  public String radioChannelAddress = "";
  /**
   * The max channel is kept as text and parsed wherever a bound is needed, so it must hold a
   * decimal integer.
   */
  public String radioChannelMax = "";
  //radio synchronization channels
  public StringWithKey syncChannel1Default = new StringWithKey();
  //address for synchronization channel 1
  public String syncChannel1Address = "";
  //min-max values
  public String syncChannel1Values[];
  public StringWithKey syncChannel2Default = new StringWithKey();
  //address for synchronization channel 2
  public String syncChannel2Address = "";
  //min-max values
  public String syncChannel2Values[];
  public StringWithKey syncChannel3Default = new StringWithKey();
  //address for synchronization channel 3
  public String syncChannel3Address = "";
  //min-max values
  public String syncChannel3Values[];
  public StringWithKey syncChannel4Default = new StringWithKey();
  //address for synchronization channel 4
  public String syncChannel4Address = "";
  //min-max values
  public String syncChannel4Values[];
  //key for acquisition mode
  public StringWithKey acquisitionModeDefault = new StringWithKey();
  //address for acquisition mode
  public String acquisitionModeAddress = "";
  //real values
  public String acquisitionModeRealValues[];
  //coded values
  public String acquisitionModeCodedValues[];
  //key for dwell timer length
  public StringWithKey dwellTimerLengthDefault = new StringWithKey();
  //address for dwell timer length
  public String dwellTimerLengthAddress = "";
  //unit for dwell timer length
  public String dwellTimerLengthUnit = "";
  //key for bitRate
  public StringWithKey bitRateDefault = new StringWithKey();
  //address for bitRate
  public String bitRateAddress = "";
  //real values
  public String bitRateRealValues[];
  //coded values
  public String bitRateCodedValues[];
  //key for data bits
  public StringWithKey dataBitsDefault = new StringWithKey();
  //address for data bits
  public String dataBitsAddress = "";
  //real values
  public String dataBitsRealValues[];
  //coded values
  public String dataBitsCodedValues[];
  //key for parity
  public StringWithKey parityDefault = new StringWithKey();
  //address for parity
  public String parityAddress = "";
  //real values
  public String parityRealValues[];
  //coded values
  public String parityCodedValues[];
  //key for time out on serial
  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  //address for time out on serial
  public String timeOutOnSerialAddress = "";
  //unit
  public String timeOutOnSerialUnit = "";
  //min-max values
  public String timeOutOnSerialValues[];
  //key for alarm buffer size
  public StringWithKey alarmBufferSizeDefault = new StringWithKey();
  //address for alarm buffer size
  public String alarmBufferSizeAddress = "";
  //min-max values
  public String alarmBufferSizeValues[];
  //key for operating mode
  public StringWithKey operatingModeDefault = new StringWithKey();
  //address for operating mode
  public String operatingModeAddress = "";
  //real values
  public String operatingModeRealValues[];
  //coded values
  public String operatingModeCodedValues[];
  //key for iteration number
  public StringWithKey iterationNumberDefault = new StringWithKey();
  //address for iteration number
  public String iterationNumberAddress = "";
  //min-max values
  public String iterationNumberValues[];
  //key for compatibility
  public StringWithKey compatibilityDefault = new StringWithKey();
  //address for compatibility
  public String compatibilityAddress = "";
  //real values
  public String compatibilityRealValues[];
  //coded values
  public String compatibilityCodedValues[];
  //key for network number
  public StringWithKey networkNumberDefault = new StringWithKey();
  //address for network number
  public String networkNumberAddress = "";
  //min-max values
  public String networkNumberValues[];
  //key for modem number
  public StringWithKey modemNumberDefault = new StringWithKey();
  //address for modem number
  public String modemNumberAddress = "";
  //real values
  public String modemNumberRealValues[];
  //coded values
  public String modemNumberCodedValues[];
  //key for clients count
  public StringWithKey clientsCountDefault = new StringWithKey();
  //address clients count
  public String clientsCountAddress = "";
  //min-max values
  public String clientsCountValues[];
  //key for clients addition
  public StringWithKey clientAdditionDefault = new StringWithKey();
  //address for clients addition
  public String clientAdditionAddress = "";
  //min-max values
  public String clientAdditionValues[];
  //RequestTypes used for the exchanges modem/port for the modem's
  public String channelScanner = "";
  public String dataScanner = "";
  //Acquisition data to copy from modem to modem
  public ConfigAcquisition dataMasterToResetForAcquisition[];
  /**
   * defaultInit does not create these ConfigAcquisition arrays, so the getters return whatever was
   * assigned to them, and null otherwise.
   */
  public ConfigAcquisition dataSlaveToResetForAcquisition[];
  public String[] dataToCopyFromMasterForAcquisition;
  public ConfigAcquisition dataServerToResetForAcquisition[];
  public ConfigAcquisition dataClientToResetForAcquisition[];
  public String[] dataToCopyFromServerForAcquisition;

  //______________________________________________
  //Specific fields added for the B900SS500 spec.

  //key for default peer to peer mode
  public String peerOperatingKey      = "";
  //default peer to peer mode value
  public String peerOperatingDefault  = "";
  //peer to peer modes to be proposed in the modem configuration window
  public String[] peerOperatingModes;

  //key for default network mode
  public String networkOperatingKey      = "";
  //default network mode value
  public String networkOperatingDefault  = "";
  //network modes to be proposed in the modem configuration window
  public String[] networkOperatingModes;

  //set of data to assure the configuration according to default values from the command line
  //field of this array hold : KEY of the register, VALUE of the register, TO_BE_TESTED, TO_RESET_MODEM fields
  //some of them shall be set-up in the modem if they are different from their default.
  public StringWithKey peerDefaultConfigData[];
  public StringWithKey networkDefaultConfigData[];

  //registers 's handling characteristics
  public String registersName[];
  /**
   * defaultInit sizes these with registersArraySize and starts each slot as "".
   */
  public String registersValues[];
  public String registersDescription[];
  //____________________


  /**
  * Creates a B900SS500 object for the B900SS500 identified by its type and its serial number
  * @param port the port this modem is connected on
  */
  public B900SS500(MtcPort port)
  {
    super(port);
    //resource creation for internationalization
    res = ResourceBundle.getBundle("modems."+MainFrame.data.bundleName);
    //create the fields
    type.setValue("???");
    // "???" marks values not yet read from a modem or file. toString returns the serial number, so
    // it also shows "???" until then.
    version.setValue("???");
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");
    //find the modem index in configuration from identification
    //search for this modem type
    boolean found = false;
    // The loop variable is the posInConfig field itself, so the break leaves it on the matching
    // entry. Every later modemArray lookup uses that index. The type text must match exactly,
    // including the hyphen.
    for (posInConfig=0; posInConfig<MainFrame.data.modemArray.length; posInConfig++)
    {
      if (MainFrame.data.modemArray[posInConfig].type.equals("M/B900-power"))
      {
        found = true;
        break;
      }
    }
    // When no entry matches, the whole application ends with status 8 after the dialog is closed.
    if (!found)
    {
      //message box : the modem type is not found in data
      String msg = res.getString("B900SS_500_modem_type")+res.getString("exit");
      //message box
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
      //exit the solution
      System.exit(8);
    }
    //get the array size
    valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
    // Both sizes must be set before defaultInit, which sizes every list from them.
    registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;
    //init all the tables
    defaultInit();

}

/**
* Creates a B900SS500 object from file data
* @param fileN name of the file to read for configuration data set-up
* @param len length of the file
*/
public B900SS500(String fileN, long len)
{
  super(fileN);
  //resource creation for internationalization
  res = ResourceBundle.getBundle("modems."+MainFrame.data.bundleName);
  //create the fields
  type.setValue("???");
  version.setValue("???");
  version.setKey("- version -");
  serialNumber.setValue("???");
  serialNumber.setKey("- serial number -");
  // find the modem definition from the file extension
  //search for this modem type
  boolean found = false;
  // The entry is chosen by file extension, not by type name, and the first entry with the same
  // extension wins.
  String currExtension = getExtension(fileN);
  for (posInConfig=0; posInConfig<MainFrame.data.modemArray.length; posInConfig++)
  {
    if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension))
    {
      found = true;
      break;
    }
  }
  // An unknown extension ends the whole application with status 8 after the dialog is closed.
  if (!found)
  {
    //message box : the modem type 'file extension' is not found in data
    String msg =  res.getString("modem_type_")+currExtension+res.getString("_not_declared_by_the")+res.getString("exit");
    //message box
    Object[] options =
    {
      MainFrame.data.dialogWndAnswerValid[0]
    };
    JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    //exit the solution
    System.exit(8);
  }
  //get the array size
  valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
  registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;
  //init the file name
  fileName = fileN;
  //test the length of the file
  if (len != 0)
  {
    // len is only compared with 0. An empty file is logged and flagged shallBeSaved, and a
    // non-empty one is not.
    shallBeSaved = false;
  }
  else
  {
    MainFrame.writeInLog("the file is empty");
    shallBeSaved = true;
  }
  //config defaultInit
  defaultInit();

}

/**
* private method that initializes the data with default values
* It is called by the constructor
*/
private void defaultInit()
{
  //create the default values for the array fields
  //acquisition
  acquisitionModeRealValues = new String[valuesArraySize];
  acquisitionModeCodedValues = new String[valuesArraySize];
  //bitRate
  bitRateRealValues = new String[valuesArraySize];
  bitRateCodedValues = new String[valuesArraySize];
  //compatibility
  compatibilityRealValues = new String[valuesArraySize];
  compatibilityCodedValues = new String[valuesArraySize];
  //dataBits
  dataBitsRealValues = new String[valuesArraySize];
  dataBitsCodedValues = new String[valuesArraySize];
  //parity
  parityRealValues = new String[valuesArraySize];
  parityCodedValues = new String[valuesArraySize];
  //operatingMode
  operatingModeRealValues = new String[valuesArraySize];
  operatingModeCodedValues = new String[valuesArraySize];
  //modemNumber
  modemNumberRealValues = new String[valuesArraySize];
  modemNumberCodedValues = new String[valuesArraySize];
  //Acquisition data to copy from master to slave
  dataToCopyFromMasterForAcquisition = new String[valuesArraySize];
  //Acquisition data to copy from server to client
  dataToCopyFromServerForAcquisition = new String[valuesArraySize];
  //peer to peer operating modes
  peerOperatingModes = new String[valuesArraySize];
  //network mode
  networkOperatingModes = new String[valuesArraySize];

  // Every list slot starts as "" rather than null, because getPeerOperatingModes and
  // getNetworkOperatingModes call equals on every slot.
  for (int comp=0; comp<valuesArraySize; comp++)
  {
    //acquisition
    acquisitionModeRealValues[comp] = "";
    acquisitionModeCodedValues[comp] = "";
    //compatibility
    compatibilityRealValues[comp] = "";
    compatibilityCodedValues[comp] = "";
    //bitRate
    bitRateRealValues[comp] = "";
    bitRateCodedValues[comp] = "";
    //dataBits
    dataBitsRealValues[comp] = "";
    dataBitsCodedValues[comp] = "";
    //parity
    parityRealValues[comp] = "";
    parityCodedValues[comp] = "";
    //operatingMode
    operatingModeRealValues[comp] = "";
    operatingModeCodedValues[comp] = "";
    //modemNumber
    modemNumberRealValues[comp] = "";
    modemNumberCodedValues[comp] = "";
    //Acquisition data to copy from master to slave
    dataToCopyFromMasterForAcquisition[comp] = "";
    //Acquisition data to copy from server to client
    dataToCopyFromServerForAcquisition[comp] = "";
    //peer to peer operating modes
    peerOperatingModes[comp] = "";
    //network mode
    networkOperatingModes[comp] = "";
  }
  //create the default values for min-max fields : [0] is min, [1] is max
  syncChannel1Values = new String[2];
  syncChannel2Values = new String[2];
  syncChannel3Values = new String[2];
  syncChannel4Values = new String[2];
  timeOutOnSerialValues = new String[2];
  alarmBufferSizeValues = new String[2];
  iterationNumberValues = new String[2];
  networkNumberValues = new String[2];
  clientsCountValues = new String[2];
  clientAdditionValues = new String[2];

  // Min and max stay "" until configuration sets them. Every range check parses them as integers,
  // so they must be filled before init or the keyword checks run.
  for (int comp=0; comp<2; comp++)
  {
    syncChannel1Values[comp] = "";
    syncChannel2Values[comp] = "";
    syncChannel3Values[comp] = "";
    syncChannel4Values[comp] = "";
    timeOutOnSerialValues[comp] = "";
    alarmBufferSizeValues[comp] = "";
    iterationNumberValues[comp] = "";
    networkNumberValues[comp] = "";
    clientsCountValues[comp] = "";
    clientAdditionValues[comp] = "";
  }
  //handling of registers
  registersName = new String[registersArraySize];
  registersValues = new String[registersArraySize];
  registersDescription = new String[registersArraySize];
  //init registers
  for(int cpt=0; cpt<registersArraySize; cpt++)
  {
    registersName[cpt] = "";
    registersValues[cpt] = "";
    registersDescription[cpt] = "";
  }
  // Only the arrays are created here and their slots stay null. setPeerDefaultConfig and
  // setNetworkDefaultConfig read every slot, so each one must be filled before those calls.
  peerDefaultConfigData = new StringWithKey[valuesArraySize];
  networkDefaultConfigData = new StringWithKey[valuesArraySize];
  
}

//------------------------------------------------------------------- interface MtcModemInterface implementation
/**
* This method initializes the modem
* Needs the following information to be set OK
*  - communication speed
* I understand here : If Hayes to know, 1) open the port, 2) transmit the text for MODE_HAYES
*                     3) wait now or from the last Hayes command 4) wait OK
* @return true if the function was well executed
* @param toHayes true to transmit the AT text
*/
public boolean init(boolean toHayes, boolean fromHayes, boolean closePort)
{
  // The result is false only when the port cannot be opened, when the Hayes command gets no answer
  // or an unaccepted one, or when the version query gets no answer. Each register query that fails
  // later only shows a dialog and the run continues. fromHayes sends the operating mode command at
  // the end, and closePort closes the port before returning.
  String message;
  int timeOut;
  //open the port is needed
  if (!port.port.isOpen())
  {
    // The port is opened only if it is closed. An already open port is reused, and on success it
    // is closed only when closePort is set.
    MainFrame.writeInLog("Open port "+port.name);
    //open the port
    try
    {
      port.port.open();
    }
    catch (IOException e)
    {
      MainFrame.writeInLog("can not open port "+port.name);
      // An open failure returns without a dialog; only the log records it.
      return false;
    }
    //Build the strings for connected ports that will be added at the end of the Frame Title
    MainFrame.buildConnectInfo();
  }
  //Modem configuration data
  ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
  if (toHayes)
  {
    //MODE_HAYES
    //get modem configuration
    String msgModeHayes  = mdmCfg.command.toHayesMessage;
    int   timeOutModeHayes  = mdmCfg.timeOut.toHayes;
    MainFrame.writeInLog("To mode Hayes, send '"+msgModeHayes+"' (timeout "+timeOutModeHayes+")");
    //send the message
    String answer = port.handleMessage(msgModeHayes, false, timeOutModeHayes, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("can_not_initialize")+serialNumber.getValue();
      //message box from java
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]  // OK
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      //close the port
      try
      {
        // The port is closed on this failure path even if it was already open before init was
        // called.
        port.port.close();
      }
      catch (IOException e)
      {
        MainFrame.writeInLog("Error in port.close : "+e.getMessage());
      }
      //Build the strings for connected ports that will be added at the end of the Frame Title
      MainFrame.buildConnectInfo();
      //error
      return false;
    }
    //test the answer
    ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
    String ans1 = ans.ack1;
    String ans2 = ans.ack2;
    // An ack string counts only if it is non-empty and no longer than the answer, so substring
    // below cannot run past the end. Example: ack1 "OK" matches an answer "OK\r".
    boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
    boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
    boolean beginEq1 = false;
    boolean beginEq2 = false;
    if (longEnough1) beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
    if (longEnough2) beginEq2 = answer.substring(0, ans2.length()).equals(ans2);
    // When neither ack matched, the port is closed and init stops before any register is read.
    if ((!beginEq1) && (!beginEq2))
    {
      MainFrame.writeInLog("The modem answered a problem");
      MainFrame.writeInLog("NO MANAGED YET : set connected = false");
      //close the port
      try
      {
        port.port.close();
      }
      catch (IOException e)
      {
        MainFrame.writeInLog("Error in port.close : "+e.getMessage());
      }
      //Build the strings for connected ports that will be added at the end of the Frame Title
      MainFrame.buildConnectInfo();
      //do not issue the init to the modem
      return false;
    }
    MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
  }
  //Ask for the version of the modem
  message = mdmCfg.command.askVersionMessage;
  // An empty version command skips the query. The version then keeps its current value, which the
  // constructors set to "???".
  if (message.equals(""))
  {
    MainFrame.writeInLog("Can not ask version");
  }
  else
  {
    //timeout
    timeOut = mdmCfg.timeOut.version;
    String answer = port.handleMessage(message, true, timeOut, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_")+message+res.getString("_question");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]  //OK
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      //close the port
      try
      {
        port.port.close();
      }
      catch (IOException e)
      {
        MainFrame.writeInLog("Error in port.close : "+e.getMessage());
      }
      //Build the strings for connected ports that will be added at the end of the Frame Title
      MainFrame.buildConnectInfo();
      //error issued from the method
      return false;
    }
    //get the string
    int beginVersion = answer.indexOf(':');
    // The version starts two characters after the first ':' of the whole answer, skipping the
    // colon and one separator. It ends at the first carriage return (char 13) if there is one.
    // Example: "Version: 2.1\r" has ':' at 7 and the return at 12, giving "2.1". With no ':' on
    // the first line, the version is only logged.
    int posEnd = answer.indexOf((char)13);
    String line;
    if (posEnd != -1)
    {
      line = answer.substring(0, posEnd);
    }
    else
    {
      line = answer;
    }
    //take the version value
    if ((beginVersion != -1) && (line.length() >= beginVersion+2)) version.setValue(line.substring(beginVersion+2) );
    else MainFrame.writeInLog("Version not recognized : '"+line+"'");
    MainFrame.writeInLog("Version found '"+version.getValue()+"'");
  }
  //timeout
  int timeOut2 = mdmCfg.timeOut.version;
  //acquisition mode
  if (!acquisitionModeAddress.equals(""))
  {
    //send the message
    String answer;
    // Every register query below uses the version timeout. Each one sends "AT"+address+"?" and
    // expects an answer that begins with address+"=", and the rest of the answer is the value.
    // Example: address "X5" sends "ATX5?", and the answer "X5=3" yields "3".
    message = "AT"+acquisitionModeAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = acquisitionModeAddress+'=';
      // An answer shorter than address+"=" cannot hold the echo. It is reported like a wrong
      // answer instead of reaching substring with too short a text.
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("acquisition_mode");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        // The value is everything after the '=', including any trailing characters.
        val = answer.substring(acquisitionModeAddress.length()+1);
        // The coded and real lists are parallel: the coded value found in the modem selects the
        // real value at the same index. A miss leaves acquisitionModeDefault unchanged.
        pos = MainFrame.FindValue(val, acquisitionModeCodedValues);
        if (pos != -1)
        {
          //found
          acquisitionModeDefault.setValue( acquisitionModeRealValues[pos] );
        }
        else
        {
          //not found
          String msg = res.getString("acquisitionMode_bad")+val+res.getString("_found_in_the_modem");
          // The known real values are written to the log so the unexpected coded value can be
          // matched against them.
          for (int comp=0; comp<acquisitionModeRealValues.length; comp++)
          {
            MainFrame.writeInLog("acquisitionModeRealValues["+comp+"] = "+acquisitionModeRealValues[comp]);
          }
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0] //YES
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("acquisition_mode");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    //message in log because this field exists, but has no address
    MainFrame.writeInLog("No address given for acquisition mode, default value used");
  }
  //alarm buffer size
  if (!alarmBufferSizeAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+alarmBufferSizeAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_alarm");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = alarmBufferSizeAddress+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("alarm_buffer_size");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(alarmBufferSizeAddress.length()+1);
        // The value and both bounds must be plain decimal integers, and the bounds are inclusive.
        // alarmBufferSizeValues holds [0] min and [1] max; defaultInit sets both to "", so
        // configuration must fill them before init runs.
        int valInt = Integer.parseInt(val);
        int valMin = Integer.parseInt(alarmBufferSizeValues[0]);
        int valMax = Integer.parseInt(alarmBufferSizeValues[1]);
        //check if this is true
        if ((valInt < valMin) || (valInt > valMax))
        {
          //bad value from modem
          String msg = res.getString("alarm_buffer_size_bad")+val+res.getString("_found_in_the_modem_")+alarmBufferSizeValues[1]+res.getString("and_")+alarmBufferSizeValues[0]+" )";
          // For an out-of-range value the dialog lists the max before the min, and
          // alarmBufferSizeDefault keeps its previous value.
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          //continue with default value
        }
        else
        {
          //good value
          alarmBufferSizeDefault.setValue(val);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("alarm_buffer_size");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    //message in log because this field exists, but has no address
    MainFrame.writeInLog("No address given for alarm buffer size configuration, default value used");
  }
  //bit rate
  if (!bitRateAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+bitRateAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_bit_rate");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = bitRateAddress+"=";
      if (answer.length()<compar.length())
      {
        String msg = res.getString("The_modem_did_not1");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar) )
      {
        val = answer.substring(bitRateAddress.length()+1);
        pos = MainFrame.FindValue(val, bitRateCodedValues);
        if (pos != -1)
        {
          //found
          bitRateDefault.setValue( bitRateRealValues[pos] );
        }
        else
        {
          //not found
          String msg = res.getString("bit_rate_bad_value_")+val+res.getString("_found_in_the_modem");
          for (int comp=0; comp<bitRateRealValues.length; comp++)
          {
            MainFrame.writeInLog("bitRateRealValues["+comp+"] = "+bitRateRealValues[comp]);
          }
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not1");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for bit rate, default value used");
  }
  //client addition
  if (!clientAdditionAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+clientAdditionAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_client");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = clientAdditionAddress+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("client_addition");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(clientAdditionAddress.length()+1);
        // This uses the same inclusive range check against clientAdditionValues. An out-of-range
        // value leaves clientAdditionDefault unchanged.
        int valInt = Integer.parseInt(val);
        int valMin = Integer.parseInt(clientAdditionValues[0]);
        int valMax = Integer.parseInt(clientAdditionValues[1]);
        //check if this is true
        if ((valInt < valMin) || (valInt > valMax))
        {
          //bad value from modem
          String msg = res.getString("client_addition_bad")+val+res.getString("_found_in_the_modem_")+clientAdditionValues[1]+res.getString("and_")+clientAdditionValues[0]+" )";
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          //continue with default value
        }
        else
        {
          //good value
          clientAdditionDefault.setValue(val);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("client_addition");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    //message in log because this field exists, but has no address
    MainFrame.writeInLog("No address given for client addition configuration, default value used");
  }
  //clients count
  if (!clientsCountAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+clientsCountAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_clients");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = clientsCountAddress+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("client_count_request");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(clientsCountAddress.length()+1);
        // This uses the same inclusive range check against clientsCountValues. An out-of-range
        // value leaves clientsCountDefault unchanged.
        int valInt = Integer.parseInt(val);
        int valMin = Integer.parseInt(clientsCountValues[0]);
        int valMax = Integer.parseInt(clientsCountValues[1]);
        //check if this is true
        if ((valInt < valMin) || (valInt > valMax))
        {
          //bad value from modem
          String msg = res.getString("client_id_bad_value_")+val+res.getString("_found_in_the_modem_")+clientsCountValues[1]+res.getString("and_")+clientsCountValues[0]+" )";
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          //continue with default value
        }
        else
        {
          //good value
          clientsCountDefault.setValue(val);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("client_count_request");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    //message in log because this field exists, but has no address
    MainFrame.writeInLog("No address given for clients count, default value used");
  }
  //channel tab
  if (!radioChannelAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+radioChannelAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_client1");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = radioChannelAddress+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("channel_tab_request");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(radioChannelAddress.length()+1);
        int valInt = Integer.parseInt(val);
        // The channel range is fixed at 0 below and radioChannelMax above, itself excluded.
        // radioChannelMax must hold a decimal integer.
        int valMin = 0;
        int valMax = Integer.parseInt(radioChannelMax);
        //check if this is true
        if ((valInt < valMin) || (valInt >= valMax))
        {
          //bad value from modem
          String msg = res.getString("channel_tab_bad_value")+val+res.getString("_found_in_the_modem_")+radioChannelMax+res.getString("and_0_");
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          //continue with default value
        }
        else
        {
          //good value
          radioChannelTab.setValue( val );
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("channel_tab_request");
        JOptionPane.showMessageDialog(null, msg, getType(), JOptionPane.WARNING_MESSAGE);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for channel tab, default value used");
  }
  //compatibility
  if (!compatibilityAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+compatibilityAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = compatibilityAddress+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not13");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(compatibilityAddress.length()+1);
        pos = MainFrame.FindValue(val, compatibilityCodedValues);
        if (pos != -1)
        {
          //found
          compatibilityDefault.setValue( compatibilityRealValues[pos] );
        }
        else
        {
          //not found
          String msg = res.getString("compatibility_bad")+val+res.getString("_found_in_the_modem");
          for (int comp=0; comp<compatibilityRealValues.length; comp++)
          {
            MainFrame.writeInLog("compatibilityRealValues["+comp+"] = "+compatibilityRealValues[comp]);
          }
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not13");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for compatibility, default value used");
  }
  //data bits
  if (!dataBitsAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+dataBitsAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_data_bits");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = dataBitsAddress+"=";
      if (answer.length() < compar.length() )
      {
        String msg = res.getString("The_modem_did_not2");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(dataBitsAddress.length()+1);
        pos = MainFrame.FindValue(val, dataBitsCodedValues);
        if (pos != -1)
        {
          //found
          dataBitsDefault.setValue( dataBitsRealValues[pos] );
        }
        else
        {
          //not found
          String msg = res.getString("data_bits_bad_value_")+val+res.getString("_found_in_the_modem");
          for (int comp=0; comp<dataBitsRealValues.length; comp++)
          {
            MainFrame.writeInLog("dataBitsRealValues["+comp+"] = "+dataBitsRealValues[comp]);
          }
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not2");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for data bits, default value used");
  }
  //dwell timer length
  if (!dwellTimerLengthAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+dwellTimerLengthAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_dwell");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = dwellTimerLengthAddress+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("dwell_timer_length");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        // The dwell timer value is stored as received, with no range or coded-value check.
        val = answer.substring(dwellTimerLengthAddress.length()+1);
        // update the dwell timer length data
        dwellTimerLengthDefault.setValue(val);
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("dwell_timer_length");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for dwell timer length, default value used");
  }
  //iteration number
  if (!iterationNumberAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+iterationNumberAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_iteration");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = iterationNumberAddress+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("iteration_number");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(iterationNumberAddress.length()+1);
        // This uses the same inclusive range check against iterationNumberValues. An out-of-range
        // value leaves iterationNumberDefault unchanged.
        int valInt = Integer.parseInt(val);
        int valMin = Integer.parseInt(iterationNumberValues[0]);
        int valMax = Integer.parseInt(iterationNumberValues[1]);
        //check if this is true
        if ((valInt < valMin) || (valInt > valMax))
        {
          //bad value from modem
          String msg = res.getString("iteration_number_bad")+val+res.getString("_found_in_the_modem_")+iterationNumberValues[1]+res.getString("and_")+iterationNumberValues[0]+" )";
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          //continue with default value
        }
        else
        {
          //good value
          iterationNumberDefault.setValue(val);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("iteration_number");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    //message in log because this field exists, but has no address
    MainFrame.writeInLog("No address given for iteration number, default value used");
  }
  //modem number
  if (!modemNumberAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+modemNumberAddress+"?";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_modem");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = modemNumberAddress+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not12");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        String val = answer.substring(modemNumberAddress.length()+1);
        // The modem number is looked up in the coded list and stored as its real value, as for the
        // other coded fields.
        pos = MainFrame.FindValue(val, modemNumberCodedValues);
        if (pos != -1)
        {
          //found
          modemNumberDefault.setValue( modemNumberRealValues[pos] );
        }
        else
        {
          //not found
          String msg = res.getString("Modem_number_bad")+val+res.getString("_found_in_the_modem");
          for (int comp=0; comp<modemNumberRealValues.length; comp++)
          {
            MainFrame.writeInLog("frequencyRealValues["+comp+"] = "+modemNumberRealValues[comp]);
          }
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not12");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for modem number, default value used");
  }
  //network number
  if (!networkNumberAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+networkNumberAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_network");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = networkNumberAddress+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("network_number");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(networkNumberAddress.length()+1);
        // This uses the same inclusive range check against networkNumberValues. An out-of-range
        // value leaves networkNumberDefault unchanged.
        int valInt = Integer.parseInt(val);
        int valMin = Integer.parseInt(networkNumberValues[0]);
        int valMax = Integer.parseInt(networkNumberValues[1]);
        //check if this is true
        if ((valInt < valMin) || (valInt > valMax))
        {
          //bad value from modem
          String msg = res.getString("network_number_bad")+val+res.getString("_found_in_the_modem_")+networkNumberValues[1]+res.getString("and_")+networkNumberValues[0]+" )";
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          //continue with default value
        }
        else
        {
          //good value
          networkNumberDefault.setValue(val);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("network_number");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    //message in log because this field exists, but has no address
    MainFrame.writeInLog("No address given for network number, default value used");
  }
  //operating mode
  if (!operatingModeAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+operatingModeAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_operating");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = operatingModeAddress+"=";
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not5");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(operatingModeAddress.length()+1);
        pos = MainFrame.FindValue(val, operatingModeCodedValues);
        if (pos != -1)
        {
          //found
          operatingModeDefault.setValue( operatingModeRealValues[pos] );
        }
        else
        {
          //not found
          String msg = res.getString("operating_mode_bad")+val+res.getString("_found_in_the_modem");
          for (int comp=0; comp<operatingModeRealValues.length; comp++)
          {
            MainFrame.writeInLog("operatingModeRealValues["+comp+"] = "+operatingModeRealValues[comp]+" ("+operatingModeCodedValues[comp]+")");
          }
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not5");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for operating mode, default value used");
  }
  //parity
  if (!parityAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+parityAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_parity");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = parityAddress+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not6");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(parityAddress.length()+1);
        pos = MainFrame.FindValue(val, parityCodedValues);
        if (pos != -1)
        {
          //found
          parityDefault.setValue( parityRealValues[pos] );
        }
        else
        {
          //not found
          String msg = res.getString("parity_bad_value_")+val+res.getString("_found_in_the_modem");
          for (int comp=0; comp<parityRealValues.length; comp++)
          {
            MainFrame.writeInLog("parityRealValues["+comp+"] = "+parityRealValues[comp]);
          }
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not6");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for parity, default value used");
  }
  //sync channel 1
  if (!syncChannel1Address.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+syncChannel1Address+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_sync");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = syncChannel1Address+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("first_freq_reserved");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(syncChannel1Address.length()+1);
        // The four sync channels each use their own [min, max] pair, and the bounds are inclusive.
        // An out-of-range value leaves the channel's current value in place.
        int valInt = Integer.parseInt(val);
        int valMin = Integer.parseInt(syncChannel1Values[0]);
        int valMax = Integer.parseInt(syncChannel1Values[1]);
        //check if this is true
        if ((valInt < valMin) || (valInt > valMax))
        {
          //bad value from modem
          String msg = res.getString("first_freq_for_sync")+val+res.getString("_found_in_the_modem_")+syncChannel1Values[1]+res.getString("and_")+syncChannel1Values[0]+" )";
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          //continue with default value
        }
        else
        {
          //good value
          syncChannel1Default.setValue(val);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("first_freq_reserved");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for first sync freq, default value used");
  }
  //sync channel 2
  if (!syncChannel2Address.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+syncChannel2Address+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_sync1");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = syncChannel2Address+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("second_freq_reserved");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar) )
      {
        val = answer.substring(syncChannel2Address.length()+1);
        int valInt = Integer.parseInt(val);
        int valMin = Integer.parseInt(syncChannel2Values[0]);
        int valMax = Integer.parseInt(syncChannel2Values[1]);
        //check if this is true
        if ((valInt < valMin) || (valInt > valMax))
        {
          //bad value from modem
          String msg = res.getString("second_freq_for_sync")+val+res.getString("_found_in_the_modem_")+syncChannel2Values[1]+res.getString("and_")+syncChannel2Values[0]+" )";
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          //continue with default value
        }
        else
        {
          //good value
          syncChannel2Default.setValue(val);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("second_freq_reserved");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for second sync freq, default value used");
  }
  //sync channel 3
  if (!syncChannel3Address.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+syncChannel3Address+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_sync2");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = syncChannel3Address+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("third_freq_reserved");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(syncChannel3Address.length()+1);
        int valInt = Integer.parseInt(val);
        int valMin = Integer.parseInt(syncChannel3Values[0]);
        int valMax = Integer.parseInt(syncChannel3Values[1]);
        //check if this is true
        if ((valInt < valMin) || (valInt > valMax))
        {
          //bad value from modem
          String msg = res.getString("third_freq_for_sync")+val+res.getString("_found_in_the_modem_")+syncChannel3Values[1]+res.getString("and_")+syncChannel3Values[0]+" )";
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          //continue with default value
        }
        else
        {
          //good value
          syncChannel3Default.setValue(val);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("third_freq_reserved");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for third sync freq, default value used");
  }
  //sync channel 4
  if (!syncChannel4Address.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+syncChannel4Address+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_sync3");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = syncChannel4Address+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("fourth_freq_reserved");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(syncChannel4Address.length()+1);
        int valInt = Integer.parseInt(val);
        int valMin = Integer.parseInt(syncChannel4Values[0]);
        int valMax = Integer.parseInt(syncChannel4Values[1]);
        //check if this is true
        if ((valInt < valMin) || (valInt > valMax))
        {
          //bad value from modem
          String msg = res.getString("fourth_freq_for_sync")+val+res.getString("_found_in_the_modem_")+syncChannel4Values[1]+res.getString("and_")+syncChannel4Values[0]+" )";
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          //continue with default value
        }
        else
        {
          //good value
          syncChannel4Default.setValue(val);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("fourth_freq_reserved");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for fourth sync freq, default value used");
  }
  //time out on serial
  if (!timeOutOnSerialAddress.equals(""))
  {
    //send the message
    String answer;
    message = "AT"+timeOutOnSerialAddress+"?";
    String val = "";
    int begin = 0;
    int pos = 0;
    answer = port.handleMessage(message, true, timeOut2, true);
    //manage the answer
    if (answer == null)
    {
      String msg = res.getString("no_answer_to_time_out");
      Object[] options =
      {
        MainFrame.data.dialogWndAnswerValid[0]
      };
      JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
    }
    else
    {
      String compar = timeOutOnSerialAddress+'=';
      if (answer.length() < compar.length())
      {
        String msg = res.getString("The_modem_did_not")+res.getString("time_out_on_serial");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
      else if (answer.substring(0, compar.length()).equals(compar))
      {
        val = answer.substring(timeOutOnSerialAddress.length()+1);
        // This uses the same inclusive range check against timeOutOnSerialValues. An out-of-range
        // value leaves timeOutOnSerialDefault unchanged.
        int valInt = Integer.parseInt(val);
        int valMin = Integer.parseInt(timeOutOnSerialValues[0]);
        int valMax = Integer.parseInt(timeOutOnSerialValues[1]);
        //check if this is true
        if ((valInt < valMin) || (valInt > valMax))
        {
          //bad value from modem
          String msg = res.getString("time_out_on_serial1")+val+res.getString("_found_in_the_modem_")+timeOutOnSerialValues[1]+res.getString("and_")+timeOutOnSerialValues[0]+" )";
          Object[] options =
          {
            MainFrame.data.dialogWndAnswerValid[0]  //OK
          };
          JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          //continue with default value
        }
        else
        {
          //good value
          timeOutOnSerialDefault.setValue(val);
        }
      }
      else
      {
        //bad answer
        String msg = res.getString("The_modem_did_not")+res.getString("time_out_on_serial");
        Object[] options =
        {
          MainFrame.data.dialogWndAnswerValid[0]
        };
        JOptionPane.showOptionDialog(null, msg, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  else
  {
    MainFrame.writeInLog("No address given for time out on serial, default value used");
  }
  //update bytes containing more than one field, whenever this is possible
  updateByteFields();
  //Set now the modem to the Operating mode
  //MODE_OPERATING
  if (fromHayes)
  {
    // The switch to operating mode comes after all register queries and updateByteFields, which
    // follow the switch to Hayes mode at the top of init.
    message = mdmCfg.command.toOperatingModeMessage;
    // An empty operating mode command skips the switch and leaves only a log line.
    if (message.equals(""))
    {
      MainFrame.writeInLog("WARNING : register not tested nor used");
    }
    else
    {
      String answer = port.handleMessage(message, true, mdmCfg.timeOut.fromHayes, true);
      // A missing answer only raises a warning, and init still returns true.
      if (answer == null)
      {
        message = res.getString("Warning_Reset_mode");
        //warning
        //message box from java 
        Object[] options = {MainFrame.data.dialogWndAnswerValid[0]}; // OK
        JOptionPane.showOptionDialog(null, message, getType(), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      }
    }
  }
  // Closing the port is left to the caller. With closePort false the port stays open for further
  // commands.
  if (closePort)
  {
    //close the port
    MainFrame.writeInLog("Close the port '"+port.name+"'");
    try
    {
      port.port.close();
    }
    catch (IOException e)
    {
      MainFrame.writeInLog("Error closing port '"+port.name+"' : "+e.getMessage());
    }
    //Build the strings for connected ports that will be added at the end of the Frame Title
    MainFrame.buildConnectInfo();
  }
  // The result is true even when some register queries failed or were out of range. Those fields
  // keep their previous values.
  return true;
  
}

/**
* This method assume that the configuration data file exists at this point
* Parse if needed for the types of the modems and assign the appropriate ParseConfig_(modem)Modem
* @return true if the function was well executed
* @param file file for init
*/
public boolean init(File file)
{
  //configuration data are in the modem file
  //create the file configuration parser from modems directory
  ParseB900SS500Config handler = new ParseB900SS500Config(this);
  //assign this handler to the parser from main frame
  MainFrame.parser.setContentHandler(handler);
  // The parser is shared through MainFrame. Both handlers are set on every call, so this parse
  // reports to this modem's content handler and to this object as error handler.
  MainFrame.parser.setErrorHandler(this);
  //Create a reader for this filename
  FileReader reader = null;
  try
  {
    reader = new FileReader(file.getAbsolutePath());
  }
  catch (FileNotFoundException exception)
  {
    //the file could not be opened
    MainFrame.writeInLog("error creating FileReader");
    //the method failed
    return false;
  }
  InputSource src = new InputSource(reader);
  try
  {
    MainFrame.parser.parse(src);
  }
  catch (IOException e)
  {
    MainFrame.writeInLog("IO error in parse : "+e.getMessage());
    return false;
  }
  catch (SAXException e)
  {
    // A SAX error ends the whole application with status 3 after the dialog. An IO error only
    // returns false.
    String msg = res.getString("SAX_error_in2")+e.getMessage()+res.getString("_so_exit");
    //message box
    Object[] options = { MainFrame.data.dialogWndAnswerValid[0] };
    JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
    //exit the solution
    System.exit(3);
  }
  //add the port if Not defined (creation from modem type)
  if (port == null)
  {
    // A port created here shares the modem's bit rate, data bits and parity objects and their real
    // value lists by reference. A later change made through either the port or the modem is
    // therefore seen by both.
    port = new MtcPort("COM");
    port.bitRateDefault = bitRateDefault;
    port.bitRateValues = bitRateRealValues;
    port.dataBitsDefault = dataBitsDefault;
    port.dataBitsValues = dataBitsRealValues;
    port.parityDefault = parityDefault;
    port.parityValues = parityRealValues;
  }
  //this is ok
  return true;

}
//---


/**
* Send to the modem useful messages to reset the modem from the hayes command
* @return true if the function was well executed
*/
public boolean setModemReset()
{
  // The wait() call below needs this object's monitor, which is why the block is synchronized;
  // without the monitor, wait throws IllegalMonitorStateException. While waiting, the monitor is
  // released, so other synchronized users of this object are not held up by the delay.
  synchronized (this)
  {
    //get modem configuration
    ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
    //Delay in Hayes mode
    int iTimeOutHayes = mdmCfg.timeOut.hayes;
    //Hayes Mode
    String szHayesCmd = mdmCfg.command.toHayesMessage;
    //Reset Modem
    String szResetModem  = mdmCfg.command.resetModemMessage;
    //Mode Hayes
    if (!port.setSpecificRegister(true, szHayesCmd, false, iTimeOutHayes, true, false))
    {
      // The reset command is not sent unless the switch to Hayes mode succeeded.
      return false;
    }
    //Reset Modem
    if (!port.setSpecificRegister(false, szResetModem, true, iTimeOutHayes, true, true))
    {
      return false;
    }
    //Wait after reset (delay in Operating Mode)
    int iWaitReset =  mdmCfg.timeOut.fromHayes;
    // Both commands use the hayes timeout. The pause after the reset uses fromHayes instead.
    try
    {
      // This waits up to fromHayes milliseconds. A value of 0 makes it block until this object is
      // notified or the thread is interrupted. Any early wake-up is still treated as a successful
      // reset.
      wait(iWaitReset);
    }
    catch (InterruptedException e_InterruptedException)
    {}
    catch (IllegalMonitorStateException e)
    {}
    //Reset is OK
    return true;
  }
}

public void updateInitSerialData()
{
  MtcPort Port = getPort();
  //update the serial data for this port
  Port.updateSerialPort();
  
}

public String getFileName()
{
  return fileName;

}
public void setFileName(String s)
{
  fileName = s;
}

public MtcPort getPort()
{
  return port;
}
public void setPort(MtcPort value)
{
  port = value;
}

public int getPosInConfig()
{
  return posInConfig;
}
public void setPosInConfig(int value)
{
  posInConfig = value;
}

public String getType()
{
  return type.getValue();
}
public void setType(String value)
{
  type.setValue(value);
}

public String getBitRateKey()
{
  return bitRateDefault.getKey();
}
public String getDataBitsKey()
{
  return this.dataBitsDefault.getKey();
}
public String getStopBitsKey()
{
  return null;
}
public String getParityKey()
{
  return this.parityDefault.getKey();
}
public String getFlowControlKey()
{
  return null;
}

public String[] getPeerOperatingModes()
{
  // The result is one entry longer than the mode list. Slots 1..n copy the list, and slot 0 holds
  // the entry equal to the current operating mode value, or stays null when none matches. Example:
  // list {"A","B"} with current mode "B" gives {"B","A","B"}. The list is sized valuesArraySize,
  // so unused "" slots are copied as well.
  String[] tab = new String[peerOperatingModes.length+1];
  //populate the table
  for (int comp=1; comp<tab.length; comp++)
  {
    tab[comp] = peerOperatingModes[comp-1];
    //update entry 0 when OK
    if (tab[comp].equals(operatingModeDefault.getValue() ))
    {
      tab[0] = tab[comp];
    }
  }
  return tab;
}

public String[] getNetworkOperatingModes()
{
  // This uses the same layout as getPeerOperatingModes. Slot 0 is also chosen from the operating
  // mode value, not from a separate network setting.
  String[] tab = new String[networkOperatingModes.length+1];
  //populate the table
  for (int comp=1; comp<tab.length; comp++)
  {
    tab[comp] = networkOperatingModes[comp-1];
    //update entry 0 when OK
    if (tab[comp].equals(operatingModeDefault.getValue() ))
    {
      tab[0] = tab[comp];
    }
  }
  return tab;
}

public int[] getScanning(String scan)
{
  //scanning is not handled by this modem
  return null;

}

public String getHayesCommand()
{
  ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
  String resu = modemCfg.command.toHayesMessage;
  // When the Hayes message is empty, the register form of the Hayes command is used instead.
  if (resu.equals("")) resu = modemCfg.command.toHayesRegister;
  return resu;

}
public boolean isServer()
{
  String resu = operatingModeDefault.getValue();
  // The word is matched anywhere in the operating mode real value, ignoring case. A mode name
  // holding several of server, client, master or slave answers true to each of them.
  return (resu.toLowerCase().indexOf("server") != -1);

}
public boolean isClient()
{
  String resu = operatingModeDefault.getValue();
  return (resu.toLowerCase().indexOf("client") != -1);

}
public boolean shallAddHeader()
{
  return true;
}
public boolean isMaster()
{
  String resu = operatingModeDefault.getValue();
  return (resu.toLowerCase().indexOf("master") != -1);

}
public boolean isSlave()
{
  String resu = operatingModeDefault.getValue();
  return (resu.toLowerCase().indexOf("slave") != -1);

}
public int isAddressed()
{
  String resu = operatingModeDefault.getValue();
  //method initialization
  int clientId = -1;

  // The result is the modem number as an int when the mode name contains "addressed", and -1
  // otherwise. A modem number that is not a plain integer also gives -1.
  if (resu.toLowerCase().indexOf("addressed") != -1)
  {
    try
    {
      clientId = Integer.parseInt(modemNumberDefault.getValue());
    }
    catch (Exception e)
    {
      MainFrame.writeInLog("Can not return int from string '"+modemNumberDefault.getValue()+"'");
      clientId = -1;
    }
  }
  return clientId;
}

public int getNbChannel()
{
  //method initialization
  int resu = 0;

  try
  {
    // The result stays 0 when radioChannelMax is not an integer.
    resu = Integer.parseInt(radioChannelMax);
  }
  catch (Exception e)
  {
    MainFrame.writeInLog("Can not convert '"+radioChannelMax+"' into an integer");
  }
  return resu;
}

public StringWithKey getCurrentMode()
{
  return operatingModeDefault;
}
public StringWithKey getCurrentChannel()
{
  return radioChannelTab;
}
public StringWithKey getCurrentCompatibility()
{
  return null;
}
public StringWithKey getCurrentTransmissionRate()
{
  return null;
}
public StringWithKey getNetworkId()
{
  return networkNumberDefault;
}

public int getMaxNetworkId()
{
  //method initialization
  int resu = -1;

  try
  {
    // The result stays -1 when the max is empty or not an integer.
    resu = Integer.parseInt(networkNumberValues[1]);
  }
  catch (Exception e)
  {}
  return resu;
}
public int getMaxClientId()
{
  //method initialization
  int resu = -1;

  try
  {
    // The client id max and the client count max both come from clientsCountValues[1].
    resu = Integer.parseInt(clientsCountValues[1]);
  }
  catch (Exception e)
  {}
  return resu;
}
public int getMaxAddressedId()
{
  //method initialization
  int resu = -1;

  // This is always -1 for this modem.
  return resu;
}
public int getMaxClientCount()
{
  //method initialization
  int resu = -1;

  try
  {
    resu = Integer.parseInt( clientsCountValues[1] );
  }
  catch (Exception e)
  {}
  return resu;

}

public String getClientIdKey()
{
  return modemNumberDefault.getKey();
}
public String getPeerDefaultMode()
{
  return peerOperatingDefault;
}
public String getNetworkDefaultMode()
{
  return networkOperatingDefault;
}
public String getNetworkChar()
{
  return MainFrame.data.modemArray[getPosInConfig()].command.networkMark;
}
public int getDefaultDest()
{
  // This is always 0 for this modem.
  return 0;
}

public String getClientId()
{
  String val = modemNumberDefault.getValue();
  //take the coded value
  int pos = MainFrame.FindValue(val, modemNumberRealValues);
  // The current modem number must appear in modemNumberRealValues, because the index found there
  // is used directly on the coded list.
  return modemNumberCodedValues[pos];

}

public int getClientIdFromMsg(String message)
{
  String addr = modemNumberAddress;
  // The id is read after the first occurrence of the modem number address in the message. It
  // starts one character after the address, skipping its separator, and runs up to whichever comes
  // first after it: a carriage return (char 13) or '['. Example: address "X" in "X=12\r" gives
  // begin 0, end1 4 and id "12".
  int begin = message.indexOf(addr);
  int end1 = message.indexOf((char)13, begin);
  int end2 = message.indexOf('[', begin);
  String id;
  //default invalid value
  int val = -1;
  // The result is -1 when the address is absent or when neither terminator follows it.
  if ( (begin == -1) || ((end1 == -1) && (end2 == -1)) )
  {
    //do nothing
  }
  else
  {
    //valid id
    //get rid of non digits characters after the field value in the message
    if (end1 != -1)
    {
      //check which is the first end
      if ( (end2 > end1) || (end2 == -1))
      {
        //keep the end1 as first
        id = message.substring(begin+addr.length()+1, end1);
      }
      else
      {
        //keep the end2 as first
        id = message.substring(begin+addr.length()+1, end2);
      }
    }
    else
    {
      // This branch is reached only with end1 at -1. The case where both terminators are missing
      // has already returned -1, so end2 is set here.
      if (end2 == -1)
      {
        //do nothing : already set
        return val;
      }
      //keep the end2 as first
      id = message.substring(begin+addr.length()+1, end2);
    }
    //get the value
    val = Integer.parseInt(id);
  }
  // The text between separator and terminator must be a plain decimal integer for the parse above
  // to succeed.
  return val;

}

public String getClientQuantity()
{
  return clientsCountDefault.getValue();
}

public String[] getMasterDataToCopyForAcquisition()
{
  return dataToCopyFromMasterForAcquisition;

}
public ConfigAcquisition[] getDataSlaveToResetForAcquisition()
{
  return dataSlaveToResetForAcquisition;

}
public ConfigAcquisition[] getDataMasterToResetForAcquisition()
{
  return dataMasterToResetForAcquisition;

}
public String[] getServerDataToCopyForAcquisition()
{
  return dataToCopyFromServerForAcquisition;

}
public ConfigAcquisition[] getDataClientToResetForAcquisition()
{
  return dataClientToResetForAcquisition;

}
public ConfigAcquisition[] getDataServerToResetForAcquisition()
{
  return dataServerToResetForAcquisition;

}

/**
* This method updates all the fields from the dataSet that are associated with a byte 
* containing more than one field.
*/
public void updateByteFields()
{
  String dotAddr;
  String addr;
  String valStr;
  String codedStr;
  int dotPos;
  int byteMask;
  int coded;
  String[] codedArray;
  String[] realArray;
  //fill the array
  String[] dotAddresses = getDotAddresses();
  //update each field
  for (int comp=0; comp<dotAddresses.length; comp++)
  {
    dotAddr = dotAddresses[comp];
    //read the value of the register from its address without the ".N"
    dotPos = dotAddr.indexOf(".");
    // Entries come from getDotAddresses, so each one holds a dot and dotPos is never -1. The text
    // before the dot is the register address and the text after it is the mask.
    addr = dotAddr.substring(0, dotPos);
    valStr = getValueFromAddress(addr);
    int wholeVal = 0;
    //try an integer directlt - MUST BE BYTE
    try
    {
      // The whole register value is expected as a plain decimal integer, and anything else falls
      // back to the coded lookup below. getValueFromAddress returns null in this class, so this
      // parse always fails here and the coded path is tried.
      wholeVal = Integer.parseInt(valStr);
    }
    catch (Exception e)
    {
      //try a coded value
      codedStr = getCodedValueFromAddress(addr, valStr);
      try
      {
        // getCodedValueFromAddress also returns null in this class, so this parse fails too and
        // the continue skips the entry. With these lookups every dotted entry is skipped and no
        // field is changed.
        wholeVal = Integer.parseInt(codedStr);
      }
      catch (Exception e1)
      {
        MainFrame.writeInLog("Can not find a real or a coded value");
        //continue the job
        continue;
      }
    }
    // The part after the dot is a decimal bit mask over the whole register value. Example with
    // "ADDR.12": mask 12 is binary 1100, so a register value of 92 gives 92 & 12 = 12, and the
    // halving loop below turns value/mask into 6/6 and then 3/3, leaving the field value 3.
    byteMask = Integer.parseInt(dotAddr.substring(dotPos+1));
    //apply the byte mask to modify the byte in which the field is located
    coded = wholeVal & byteMask;
    //move all the set bits to the right (mask given by the conf file)
    while (byteMask%2 == 0 )
    {
      // Each halving drops one zero bit from the bottom of the mask and the same bit from the
      // value, so the field ends up aligned to bit 0. The mask must be non-zero: with 0 the loop
      // test stays true and the loop never ends.
      coded = coded/2;
      byteMask = byteMask/2;
    }
    //find now the value
    codedArray = getCodedValuesFromAddress(dotAddr);
    realArray = getRealValuesFromAddress(dotAddr);
    // A null real list means the field has no value table, so the extracted number is stored as a
    // decimal string.
    if (realArray != null)
    {
      // The extracted number is matched as a decimal string against the coded list. A hit stores
      // the real value at the same index, and a miss stores the number itself.
      int pos = MainFrame.FindValue(""+coded, codedArray);
      if (pos != -1 )
      {
        //found
        setValueFromAddress(dotAddr, realArray[pos]);
      }
      else
      {
        //not found but real
        setValueFromAddress(dotAddr, ""+coded);
      }
    }
    else
    {
      //not found but real
      setValueFromAddress(dotAddr, ""+coded);
    }
  }
  
}

/**
* This method returns the field addresses containing a dot
* @return an array containing the addresses with dots
*/
public String[] getDotAddresses()
{
  // Scratch buffer only. The filled slots are copied into an array of exactly the found size, so
  // callers never see unused slots.
  String addr[] = new String[100];
  int posAddr = 0;
  int pos;
  //acquisitionModeAddress
  pos = acquisitionModeAddress.indexOf(".");
  // Only the acquisition mode address is checked for a dot, so the result holds zero or one entry.
  if (pos != -1)
  {
    //assign
    addr[posAddr] = acquisitionModeAddress;
    //updatethe next index
    posAddr = posAddr+1;
  }
  //create the table and return it
  String[] resArray = new String[posAddr];
  for (int comp=0; comp<posAddr; comp++)
  {
    resArray[comp] = addr[comp];
  }
  return resArray;
}

/**
* Not handled by this modem : always returns null
* @param addr the string present in the address field
* @return null
*/
public String getValueFromAddress(String addr)
{
  return null;
}

/**
* Not handled by this modem : always returns null
* @param value the string present in the address field or in the value field
* @param addr the string present in the address field
* @return null
*/
public String getCodedValueFromAddress(String addr, String value)
{
  return null;
}

/**
* Not handled by this modem : always returns null
* @param addr the string present in the address field
* @return null
*/
public String[] getRealValuesFromAddress(String addr)
{
  return null;
}

/**
* Not handled by this modem : always returns null
* @param addr the string present in the address field
* @return null
*/
public String[] getCodedValuesFromAddress(String addr)
{
  return null;
}

/**
* Not handled by this modem : does nothing
* @param addr the string present in the address field
* @param value the string present in the value field
*/
public void setValueFromAddress(String addr, String value)
{
}

/**
* This method creates a modem window associated with this data set
* @param frame the parent frame
* @param id the string identifying this modem
* @param put should this modem be put in the window list ?
*/
public void createModemWindow(mtc.MainFrame frame, String id, boolean put)
{
  //local variable
  String bckColor;
  String forColor;
  //get modem configuration
  configure.ConfigModem modemCfg = mtc.MainFrame.data.modemArray[getPosInConfig()];
  //create the internal frame with the title given by the modem and main frame
  B900SS500Window wnd = new B900SS500Window(frame, frame.windowDesk, id, modemCfg.icon, this);
  //assign 'put' value to know if update the treeset is necessary
  wnd.shallBePutInTree = put;
  wnd.setVisible(true);
  //top left corner coordinates, width and height from modem entry in configuration file
  int x = modemCfg.coord_X;
  // The y value from the entry is later shifted down by the desktop toolbar height when the window
  // is placed.
  int y = modemCfg.coord_Y;
  int h = modemCfg.height;
  int w = modemCfg.width;
  //Data from main frame configuration file if needed (configuration file not filled)
  if ( (h==0) && (w==0) )
  {
    // The main-frame defaults replace all four values only when both height and width are 0 in the
    // modem entry. If either dimension is non-zero, the entry's own geometry is kept.
    x = mtc.MainFrame.data.modemWndX;
    y = mtc.MainFrame.data.modemWndY;
    h = mtc.MainFrame.data.modemWndHeight;
    w = mtc.MainFrame.data.modemWndWidth;
  }
  //Foreground and background color from modem entry in configuration file
  bckColor = modemCfg.backgroundColor;
  // An empty colour in the modem entry falls back to the main-frame colour. The same applies to
  // the foreground colour below.
  if (bckColor.equals("")) bckColor = mtc.MainFrame.data.colorModemBackground;
  forColor = modemCfg.foregroundColor;
  if (forColor.equals("")) forColor = mtc.MainFrame.data.colorModemForeground;
  //configure the internal frame
  wnd.init(x, y+mtc.MainFrame.data.desktopToolBarHeight, h, w, mtc.MainFrame.toColor(bckColor, "win.3d.backgroundColor"), mtc.MainFrame.toColor(forColor, "win.3d.lightColor"));
  //Add this window to desktop
  //add with a position index also as the default layer is already full
  frame.windowDesk.add(wnd, new Integer(1));
  //update the other vectors
  frame.putInWindowList(wnd);
  
}

/**
* This method returns the data from the keyword
*/
public String getDataFromKeyword(String key)
{
  // Keys are tried in a fixed order and the first match wins, so two fields sharing a key always
  // resolve to the earlier one. An unknown key is logged and gives null.
  if (key.equals(acquisitionModeDefault.getKey()))
    return acquisitionModeDefault.getValue();
  if (key.equals(alarmBufferSizeDefault.getKey()))
    return alarmBufferSizeDefault.getValue();
  if (key.equals(bitRateDefault.getKey()))
    return bitRateDefault.getValue();
  if (key.equals(clientAdditionDefault.getKey()))
    return clientAdditionDefault.getValue();
  if (key.equals(clientsCountDefault.getKey()))
    return clientsCountDefault.getValue();
  if (key.equals(compatibilityDefault.getKey()))
    return compatibilityDefault.getValue();
  if (key.equals(dataBitsDefault.getKey()))
    return dataBitsDefault.getValue();
  if (key.equals(dwellTimerLengthDefault.getKey()))
    return dwellTimerLengthDefault.getValue();
  if (key.equals(frequencyDefault.getKey()))
    return frequencyDefault.getValue();
  if (key.equals(iterationNumberDefault.getKey()))
    return iterationNumberDefault.getValue();
  if (key.equals(modemNumberDefault.getKey()))
    return modemNumberDefault.getValue();
  if (key.equals(networkNumberDefault.getKey()))
    return networkNumberDefault.getValue();
  if (key.equals(operatingModeDefault.getKey()))
    return operatingModeDefault.getValue();
  if (key.equals(parityDefault.getKey()))
    return parityDefault.getValue();
  if (key.equals(radioChannelTab.getKey()))
    return radioChannelTab.getValue();
  if (key.equals(serialNumber.getKey()))
    return serialNumber.getValue();
  if (key.equals(syncChannel1Default.getKey()))
    return syncChannel1Default.getValue();
  if (key.equals(syncChannel2Default.getKey()))
    return syncChannel2Default.getValue();
  if (key.equals(syncChannel3Default.getKey()))
    return syncChannel3Default.getValue();
  if (key.equals(syncChannel4Default.getKey()))
    return syncChannel4Default.getValue();
  if (key.equals(timeOutOnSerialDefault.getKey()))
    return timeOutOnSerialDefault.getValue();
  if (key.equals(transmissionRateDefault.getKey()))
    return transmissionRateDefault.getValue();
  if (key.equals(type.getKey()))
    return type.getValue();
  if (key.equals(version.getKey()))
    return version.getValue();
  //debug
  mtc.MainFrame.writeInLog("B900SS500::getDataFromKeyword - key '"+key+"' not found in B900SS500 modem");
  //error
  return null;
}

//set data from keyword
public void setDataFromKeyword(String key, String val)
{
  // An unknown key is only logged and nothing is stored.
  if (key.equals(acquisitionModeDefault.getKey()))
    acquisitionModeDefault.setValue(val);
  else if (key.equals(alarmBufferSizeDefault.getKey()))
    alarmBufferSizeDefault.setValue(val);
  else if (key.equals(bitRateDefault.getKey()))
    bitRateDefault.setValue(val);
  else if (key.equals(clientAdditionDefault.getKey()))
    clientAdditionDefault.setValue(val);
  else if (key.equals(clientsCountDefault.getKey()))
    clientsCountDefault.setValue(val);
  else if (key.equals(compatibilityDefault.getKey()))
    compatibilityDefault.setValue(val);
  else if (key.equals(dataBitsDefault.getKey()))
    dataBitsDefault.setValue(val);
  else if (key.equals(dwellTimerLengthDefault.getKey()))
    dwellTimerLengthDefault.setValue(val);
  else if (key.equals(frequencyDefault.getKey()))
    frequencyDefault.setValue(val);
  else if (key.equals(iterationNumberDefault.getKey()))
    iterationNumberDefault.setValue(val);
  else if (key.equals(modemNumberDefault.getKey()))
    modemNumberDefault.setValue(val);
  else if (key.equals(networkNumberDefault.getKey()))
    networkNumberDefault.setValue(val);
  else if (key.equals(operatingModeDefault.getKey()))
    operatingModeDefault.setValue(val);
  else if (key.equals(parityDefault.getKey()))
    parityDefault.setValue(val);
  else if (key.equals(radioChannelTab.getKey()))
    radioChannelTab.setValue(val);
  else if (key.equals(serialNumber.getKey()))
    serialNumber.setValue(val);
  else if (key.equals(syncChannel1Default.getKey()))
    syncChannel1Default.setValue(val);
  else if (key.equals(syncChannel2Default.getKey()))
    syncChannel2Default.setValue(val);
  else if (key.equals(syncChannel3Default.getKey()))
    syncChannel3Default.setValue(val);
  else if (key.equals(syncChannel4Default.getKey()))
    syncChannel4Default.setValue(val);
  else if (key.equals(timeOutOnSerialDefault.getKey()))
    timeOutOnSerialDefault.setValue(val);
  else if (key.equals(transmissionRateDefault.getKey()))
    transmissionRateDefault.setValue(val);
  else if (key.equals(type.getKey()))
    type.setValue(val);
  else if (key.equals(version.getKey()))
    version.setValue(val);
  else
  {
    //debug
    mtc.MainFrame.writeInLog("B900SS500::setDataFromKeyword - key '"+key+"' not found in B900SS500 modem");
  }
}

//return the real values (as an array of String) from the keyword
//Remark : return null if the field shall not be asked for in a modem
public String[] getValuesFromKeyword(String key)
{
  // For range fields this returns the two-entry [min, max] array, not a list of choices. The dwell
  // timer, frequency and transmission rate keys are not handled here and give null after logging.
  if (key.equals(acquisitionModeDefault.getKey()))
    return acquisitionModeRealValues;
  if (key.equals(alarmBufferSizeDefault.getKey()))
    return alarmBufferSizeValues;
  if (key.equals(bitRateDefault.getKey()))
    return bitRateRealValues;
  if (key.equals(clientAdditionDefault.getKey()))
    return clientAdditionValues;
  if (key.equals(clientsCountDefault.getKey()))
    return clientsCountValues;
  if (key.equals(compatibilityDefault.getKey()))
    return compatibilityRealValues;
  if (key.equals(dataBitsDefault.getKey()))
    return dataBitsRealValues;
  if (key.equals(iterationNumberDefault.getKey()))
    return iterationNumberValues;
  if (key.equals(modemNumberDefault.getKey()))
    return modemNumberRealValues;
  if (key.equals(networkNumberDefault.getKey()))
    return networkNumberValues;
  if (key.equals(operatingModeDefault.getKey()))
    return operatingModeRealValues;
  if (key.equals(parityDefault.getKey()))
    return parityRealValues;
  if (key.equals(radioChannelTab.getKey()))
  {
    //create an array from 0 to radioChannelMax
    int tabLen = Integer.parseInt(radioChannelMax);
    // The list holds radioChannelMax entries, "0" up to radioChannelMax-1. Example: "4" gives
    // {"0","1","2","3"}.
    String[] array = new String[tabLen];
    for (int comp=0; comp<tabLen; comp++)
    {
      array[comp] = Integer.toString(comp);
    }
    return array;
  }
  if (key.equals(serialNumber.getKey()))
  {
    mtc.MainFrame.writeInLog("B900SS500::getValuesFromKeyword shall not ask for "+key);
    //error
    return null;
  }
  if (key.equals(syncChannel1Default.getKey()))
    return syncChannel1Values;
  if (key.equals(syncChannel2Default.getKey()))
    return syncChannel2Values;
  if (key.equals(syncChannel3Default.getKey()))
    return syncChannel3Values;
  if (key.equals(syncChannel4Default.getKey()))
    return syncChannel4Values;
  if (key.equals(timeOutOnSerialDefault.getKey()))
    return timeOutOnSerialValues;
  if (key.equals(type.getKey()))
  {
    mtc.MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
    //error
    return null;
  }
  if (key.equals(version.getKey()))
  {
    mtc.MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
    //error
    return null;
  }
  //debug
  mtc.MainFrame.writeInLog("B900SS500::getValuesFromKeyword - key '"+key+"' not found in B900SS500 modem");
  //error
  return null;
}

//return the coded values (as an array of String) from the keyword
//Remark : return null if the field has no coded values or shall not be asked for in a modem
public String[] getCodedValuesFromKeyword(String key)
{
  // Null for a range field means its value is sent as a plain number, with no coded form.
  if (key.equals(acquisitionModeDefault.getKey()))
    return acquisitionModeCodedValues;
  if (key.equals(alarmBufferSizeDefault.getKey()))
    return null;
  if (key.equals(bitRateDefault.getKey()))
    return bitRateCodedValues;
  if (key.equals(clientAdditionDefault.getKey()))
    return null;
  if (key.equals(clientsCountDefault.getKey()))
    return null;
  if (key.equals(compatibilityDefault.getKey()))
    return compatibilityCodedValues;
  if (key.equals(dataBitsDefault.getKey()))
    return dataBitsCodedValues;
  if (key.equals(iterationNumberDefault.getKey()))
    return null;
  if (key.equals(modemNumberDefault.getKey()))
    return modemNumberCodedValues;
  if (key.equals(networkNumberDefault.getKey()))
    return null;
  if (key.equals(operatingModeDefault.getKey()))
    return operatingModeCodedValues;
  if (key.equals(parityDefault.getKey()))
    return parityCodedValues;
  if (key.equals(radioChannelTab.getKey()))
    return null;
  if (key.equals(serialNumber.getKey()))
  {
    mtc.MainFrame.writeInLog("B900SS500::getValuesFromKeyword shall not ask for "+key);
    //error
    return null;
  }
  if (key.equals(syncChannel1Default.getKey()))
    return null;
  if (key.equals(syncChannel2Default.getKey()))
    return null;
  if (key.equals(syncChannel3Default.getKey()))
    return null;
  if (key.equals(syncChannel4Default.getKey()))
    return null;
  if (key.equals(timeOutOnSerialDefault.getKey()))
    return null;
  if (key.equals(type.getKey()))
  {
    mtc.MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
    //error
    return null;
  }
  if (key.equals(version.getKey()))
  {
    mtc.MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
    //error
    return null;
  }
  //debug
  mtc.MainFrame.writeInLog("B900SS500::getCodedValuesFromKeyword - key '"+key+"' not found in B900SS500 modem");
  //error
  return null;
}

//return the address from the keyword
//Remark : return null if the keyword is not handled
public String getAddressFromKeyword(String key)
{
  // Frequency, transmission rate, serial number, type and version have no address here, so they
  // give null after logging.
  if (key.equals(acquisitionModeDefault.getKey()))
    return acquisitionModeAddress;
  if (key.equals(alarmBufferSizeDefault.getKey()))
    return alarmBufferSizeAddress;
  if (key.equals(bitRateDefault.getKey()))
    return bitRateAddress;
  if (key.equals(clientAdditionDefault.getKey()))
    return clientAdditionAddress;
  if (key.equals(clientsCountDefault.getKey()))
    return clientsCountAddress;
  if (key.equals(compatibilityDefault.getKey()))
    return compatibilityAddress;
  if (key.equals(dataBitsDefault.getKey()))
    return dataBitsAddress;
  if (key.equals(dwellTimerLengthDefault.getKey()))
    return dwellTimerLengthAddress;
  if (key.equals(iterationNumberDefault.getKey()))
    return iterationNumberAddress;
  if (key.equals(modemNumberDefault.getKey()))
    return modemNumberAddress;
  if (key.equals(networkNumberDefault.getKey()))
    return networkNumberAddress;
  if (key.equals(operatingModeDefault.getKey()))
    return operatingModeAddress;
  if (key.equals(parityDefault.getKey()))
    return parityAddress;
  if (key.equals(radioChannelTab.getKey()))
    return radioChannelAddress;
  if (key.equals(syncChannel1Default.getKey()))
    return syncChannel1Address;
  if (key.equals(syncChannel2Default.getKey()))
    return syncChannel2Address;
  if (key.equals(syncChannel3Default.getKey()))
    return syncChannel3Address;
  if (key.equals(syncChannel4Default.getKey()))
    return syncChannel4Address;
  if (key.equals(timeOutOnSerialDefault.getKey()))
    return timeOutOnSerialAddress;
  //debug
  mtc.MainFrame.writeInLog("B900SS500::getAddressFromKeyword - key '"+key+"' not found in B900SS500 modem");
  //error
  return null;
}

//return the coded value matching a real value from the keyword
//Remark : return null if the field has no coded values or the real value is not found
public String getCodedFromKeyword(String key, String val)
{
  int pos;
  // Null is also a normal answer for fields without coded values, and setPeerDefaultConfig then
  // sends the real value unchanged. A real value missing from a coded field's list also gives
  // null, after logging.
  if (key.equals(acquisitionModeDefault.getKey()))
  {
    pos = MainFrame.FindValue(val, acquisitionModeRealValues);
    if (pos == -1)
    {
      //not found
      MainFrame.writeInLog("keyword '"+key+"' : real value '"+val+"' not found");
      //error
      return null;
    }
    return acquisitionModeCodedValues[pos];
  }
  if (key.equals(alarmBufferSizeDefault.getKey()))
    //the value is the same for alarm buffer size
    return null;
  if (key.equals(bitRateDefault.getKey()))
  {
    pos = MainFrame.FindValue(val, bitRateRealValues);
    if (pos == -1)
    {
      //not found
      MainFrame.writeInLog("keyword '"+key+"' : real value '"+val+"' not found");
      //error
      return null;
    }
    return bitRateCodedValues[pos];
  }
  if (key.equals(clientAdditionDefault.getKey()))
    return null;
  if (key.equals(clientsCountDefault.getKey()))
    return null;
  if (key.equals(compatibilityDefault.getKey()))
  {
    pos = MainFrame.FindValue(val, compatibilityRealValues);
    if (pos == -1)
    {
      //not found
      MainFrame.writeInLog("keyword '"+key+"' : real value '"+val+"' not found");
      //error
      return null;
    }
    return compatibilityCodedValues[pos];
  }
  if (key.equals(dataBitsDefault.getKey()))
  {
    pos = MainFrame.FindValue(val, dataBitsRealValues);
    if (pos == -1)
    {
      //not found
      MainFrame.writeInLog("keyword '"+key+"' : real value '"+val+"' not found");
      //error
      return null;
    }
    return dataBitsCodedValues[pos];
  }
  if (key.equals(dwellTimerLengthDefault.getKey()))
    return null;
  if (key.equals(frequencyDefault.getKey()))
    return null;
  if (key.equals(iterationNumberDefault.getKey()))
    return null;
  if (key.equals(modemNumberDefault.getKey()))
  {
    pos = MainFrame.FindValue(val, modemNumberRealValues);
    if (pos == -1)
    {
      //not found
      MainFrame.writeInLog("keyword '"+key+"' : real value '"+val+"' not found");
      //error
      return null;
    }
    return modemNumberCodedValues[pos];
  }
  if (key.equals(networkNumberDefault.getKey()))
    return null;
  if (key.equals(operatingModeDefault.getKey()))
  {
    pos = MainFrame.FindValue(val, operatingModeRealValues);
    if (pos == -1)
    {
      //not found
      MainFrame.writeInLog("keyword '"+key+"' : real value '"+val+"' not found");
      //error
      return null;
    }
    return operatingModeCodedValues[pos];
  }
  if (key.equals(parityDefault.getKey()))
  {
    pos = MainFrame.FindValue(val, parityRealValues);
    if (pos == -1)
    {
      //not found
      MainFrame.writeInLog("keyword '"+key+"' : real value '"+val+"' not found");
      //error
      return null;
    }
    return parityCodedValues[pos];
  }
  if (key.equals(radioChannelTab.getKey()))
    return null;
  if (key.equals(serialNumber.getKey()))
    return null;
  if (key.equals(syncChannel1Default.getKey()))
    return null;
  if (key.equals(syncChannel2Default.getKey()))
    return null;
  if (key.equals(syncChannel3Default.getKey()))
    return null;
  if (key.equals(syncChannel4Default.getKey()))
    return null;
  if (key.equals(timeOutOnSerialDefault.getKey()))
    return null;
  if (key.equals(transmissionRateDefault.getKey()))
    return null;
  if (key.equals(type.getKey()))
    return null;
  if (key.equals(version.getKey()))
    return null;
  //debug
  mtc.MainFrame.writeInLog("B900SS500::getCodedFromKeyword - key '"+key+"' not found in B900SS500 modem");
  //error
  return null;
}

public boolean checkValueFromKeyword(String key, String val)
{
  // val is parsed before the key is examined, so it must be a plain integer for every key,
  // including keys not checked here. All bounds are inclusive, and keys without a range give
  // false.
  int valInt = Integer.parseInt(val);
  if (key.equals(alarmBufferSizeDefault.getKey()))
  {
    // check if the value is an integer if comprised between min and max
    int min = Integer.parseInt(alarmBufferSizeValues[0]);
    int max = Integer.parseInt(alarmBufferSizeValues[1]);
    return ((valInt >= min) && (valInt <= max));
  }
  if (key.equals(clientAdditionDefault.getKey()))
  {
    // check if the value is an integer if comprised between min and max
    int min = Integer.parseInt(clientAdditionValues[0]);
    int max = Integer.parseInt(clientAdditionValues[1]);
    return ((valInt >= min) && (valInt <= max));
  }
  if (key.equals(clientsCountDefault.getKey()))
  {
    // check if the value is an integer if comprised between min and max
    int min = Integer.parseInt(clientsCountValues[0]);
    int max = Integer.parseInt(clientsCountValues[1]);
    return ((valInt >= min) && (valInt <= max));
  }
  if (key.equals(iterationNumberDefault.getKey()))
  {
    // check if the value is an integer if comprised between min and max
    int min = Integer.parseInt(iterationNumberValues[0]);
    int max = Integer.parseInt(iterationNumberValues[1]);
    return ((valInt >= min) && (valInt <= max));
  }
  if (key.equals(networkNumberDefault.getKey()))
  {
    // check if the value is an integer if comprised between min and max
    int min = Integer.parseInt(networkNumberValues[0]);
    int max = Integer.parseInt(networkNumberValues[1]);
    return ((valInt >= min) && (valInt <= max));
  }
  if (key.equals(radioChannelTab.getKey()))
  {
    // check if the value is an integer if comprised between min and max
    int min = 0;
    // The channel range is 0 to radioChannelMax, itself excluded.
    int max = Integer.parseInt(radioChannelMax);
    return ((valInt >= min) && (valInt < max));
  }
  if (key.equals(syncChannel1Default.getKey()))
  {
    // check if the value is an integer if comprised between min and max
    int min = Integer.parseInt(syncChannel1Values[0]);
    int max = Integer.parseInt(syncChannel1Values[1]);
    return ((valInt >= min) && (valInt <= max));
  }
  if (key.equals(syncChannel2Default.getKey()))
  {
    // check if the value is an integer if comprised between min and max
    int min = Integer.parseInt(syncChannel2Values[0]);
    int max = Integer.parseInt(syncChannel2Values[1]);
    return ((valInt >= min) && (valInt <= max));
  }
  if (key.equals(syncChannel3Default.getKey()))
  {
    // check if the value is an integer if comprised between min and max
    int min = Integer.parseInt(syncChannel3Values[0]);
    int max = Integer.parseInt(syncChannel3Values[1]);
    return ((valInt >= min) && (valInt <= max));
  }
  if (key.equals(syncChannel4Default.getKey()))
  {
    // check if the value is an integer if comprised between min and max
    int min = Integer.parseInt(syncChannel4Values[0]);
    int max = Integer.parseInt(syncChannel4Values[1]);
    return ((valInt >= min) && (valInt <= max));
  }
  if (key.equals(timeOutOnSerialDefault.getKey()))
  {
    // check if the value is an integer if comprised between min and max
    int min = Integer.parseInt(timeOutOnSerialValues[0]);
    int max = Integer.parseInt(timeOutOnSerialValues[1]);
    return ((valInt >= min) && (valInt <= max));
  }
  mtc.MainFrame.writeInLog("B900SS500::checkValueFromKeyword does not handle '"+key+"' data : can not check the value");
  return false;
}

public int getMinFromKeyword(String key)
{
  if (key.equals(alarmBufferSizeDefault.getKey()))
  {
    return Integer.parseInt(alarmBufferSizeValues[0]);
  }
  if (key.equals(clientAdditionDefault.getKey()))
  {
    return Integer.parseInt(clientAdditionValues[0]);
  }
  if (key.equals(clientsCountDefault.getKey()))
  {
    return Integer.parseInt(clientsCountValues[0]);
  }
  if (key.equals(iterationNumberDefault.getKey()))
  {
    return Integer.parseInt(iterationNumberValues[0]);
  }
  if (key.equals(networkNumberDefault.getKey()))
  {
    return Integer.parseInt(networkNumberValues[0]);
  }
  if (key.equals(radioChannelTab.getKey()))
  {
    return 0;
  }
  if (key.equals(syncChannel1Default.getKey()))
  {
    return Integer.parseInt(syncChannel1Values[0]);
  }
  if (key.equals(syncChannel2Default.getKey()))
  {
    return Integer.parseInt(syncChannel2Values[0]);
  }
  if (key.equals(syncChannel3Default.getKey()))
  {
    return Integer.parseInt(syncChannel3Values[0]);
  }
  if (key.equals(syncChannel4Default.getKey()))
  {
    return Integer.parseInt(syncChannel4Values[0]);
  }
  if (key.equals(timeOutOnSerialDefault.getKey()))
  {
    return Integer.parseInt(timeOutOnSerialValues[0]);
  }
  // An unhandled key gives 0 after logging.
  mtc.MainFrame.writeInLog("B900SS20::getMinFromKeyword does not handle '"+key+"' data : can not return the min");
  //this is an error
  return 0;
}

public int getMaxFromKeyword(String key)
{
  if (key.equals(alarmBufferSizeDefault.getKey()))
  {
    return Integer.parseInt(alarmBufferSizeValues[1]);
  }
  if (key.equals(clientAdditionDefault.getKey()))
  {
    return Integer.parseInt(clientAdditionValues[1]);
  }
  if (key.equals(clientsCountDefault.getKey()))
  {
    return Integer.parseInt(clientsCountValues[1]);
  }
  if (key.equals(iterationNumberDefault.getKey()))
  {
    return Integer.parseInt(iterationNumberValues[1]);
  }
  if (key.equals(networkNumberDefault.getKey()))
  {
    return Integer.parseInt(networkNumberValues[1]);
  }
  if (key.equals(radioChannelTab.getKey()))
  {
    return Integer.parseInt(radioChannelMax);
  }
  if (key.equals(syncChannel1Default.getKey()))
  {
    return Integer.parseInt(syncChannel1Values[1]);
  }
  if (key.equals(syncChannel2Default.getKey()))
  {
    return Integer.parseInt(syncChannel2Values[1]);
  }
  if (key.equals(syncChannel3Default.getKey()))
  {
    return Integer.parseInt(syncChannel3Values[1]);
  }
  if (key.equals(syncChannel4Default.getKey()))
  {
    return Integer.parseInt(syncChannel4Values[1]);
  }
  if (key.equals(timeOutOnSerialDefault.getKey()))
  {
    return Integer.parseInt(timeOutOnSerialValues[1]);
  }
  // An unhandled key gives 0 after logging.
  mtc.MainFrame.writeInLog("B900SS20::getMaxFromKeyword does not handle '"+key+"' data : can not return the max");
  //this is an error
  return 0;
}

/**
 * This writes each entry of peerDefaultConfigData whose default differs from the current value. It
 * returns false at the first command that gets no answer or an unaccepted answer, and the writes
 * already done in the loop stay applied. It returns true when every differing entry was accepted,
 * including when nothing differed.
 */
public boolean setPeerDefaultConfig()
{
  //field variables
  StringWithKey field = null;
  String currVal = null;
  String defaultVal = null;
  //update here the registers if necessary from the fields peerDefaultConfigData
  ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
  ConfigAnswer ans = cfgMdm.answer;
  //local variables
  int timeOut = cfgMdm.timeOut.hayes;
  String command = null;
  String answer = null;
  //to be able to update the only once (if more than one field modified)
  boolean serialPortChanged = false;
  //write each register that differs from its default value
  for (int comp=0; comp<peerDefaultConfigData.length; comp++)
  {
    //get the field from its number
    field = peerDefaultConfigData[comp];
    // Each slot must hold a StringWithKey by now, since defaultInit only creates the array. Its
    // key must be one that getDataFromKeyword knows, because currVal is compared right below.
    currVal = getDataFromKeyword(field.getKey());
    defaultVal = field.getValue();
    if (currVal.equals(defaultVal))
    {
      //shall not write again if already set
      continue;
    }
    timeOut = cfgMdm.timeOut.hayes;
    String register = getAddressFromKeyword(field.getKey());
    // The coded value is sent when the field has one. A null here means the field has no coded
    // list or the default is not in it, and the default is then sent unchanged. Example: register
    // "X5" with coded value "2" gives the command "ATX5=2".
    String val = getCodedFromKeyword(field.getKey(), defaultVal);
    if (val == null)
    {
      val = defaultVal;
    }
    //message to send
    command = "AT"+register+"="+val;
    answer = port.handleMessage(command, true, timeOut, true);
    //check answer
    if (answer == null)
    {
      //local variables
      String msg = "no answer received to '" + command + "' command";
      //message box from java
      Object[] options = {MainFrame.data.dialogWndAnswerValid[0]}; // OK
      JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      //given setting failed
      return false;
    }
    //Analyze the answer
    ConfigAnswer ans1 = MainFrame.data.modemArray[posInConfig].answer;
    String ansStr1 = ans1.ack1;
    String ansStr2 = ans1.ack2;
    // This is the same acceptance rule as in init: the answer must begin with ack1 or ack2, and an
    // empty ack string never matches. Example: ack1 "OK" accepts "OK\r" but not "ERROR".
    boolean longEnough1 = (answer.length() >= ansStr1.length()) && (ansStr1.length() > 0);
    boolean longEnough2 = (answer.length() >= ansStr2.length()) && (ansStr2.length() > 0);
    boolean beginEq1 = false;
    boolean beginEq2 = false;
    if (longEnough1) beginEq1 = answer.substring(0, ansStr1.length()).equals(ansStr1);
    if (longEnough2) beginEq2 = answer.substring(0, ansStr2.length()).equals(ansStr2);
    if ( (!beginEq1) && (!beginEq2) )
    {
      //bad answer
      MainFrame.writeInLog("The modem answered a problem");
      return false;
    }
    MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
    //the port must be updated and its windows must be closed if it was open
    if (field.getKey().equals(getBitRateKey()))
    {
      // The local port is updated right after each accepted serial change, inside the loop, rather
      // than once after all writes.
      serialPortChanged = true;
      port.bitRateDefault.setValue(defaultVal);
      port.updateSerialPort();
    }
    else if (field.getKey().equals(getDataBitsKey()))
    {
      serialPortChanged = true;
      port.dataBitsDefault.setValue(defaultVal);
      port.updateSerialPort();
    }
    else if (field.getKey().equals(getStopBitsKey()))
    {
      // getStopBitsKey returns null for this modem and equals(null) is false, so this branch never
      // runs. The same holds for the flow control branch below.
      serialPortChanged = true;
      port.stopBitsDefault.setValue(defaultVal);
      port.updateSerialPort();
    }
    else if (field.getKey().equals(getParityKey()))
    {
      serialPortChanged = true;
      port.parityDefault.setValue(defaultVal);
      port.updateSerialPort();
    }
    else if (field.getKey().equals(getFlowControlKey()))
    {
      serialPortChanged = true;
      port.flowControlDefault.setValue(defaultVal);
      port.updateSerialPort();
    }
  }
  //close the port window if needed
  if (serialPortChanged)
  {
    // The port window is closed once after the loop, even when several serial fields changed. The
    // flag only records that at least one did.
    mtc.MainFrame.writeInLog("Close the port window");
    //Get the window from configuration
    String title = mtc.MainFrame.data.portWndTitle + port.name;
    //get the position in the list
    int posWnd = mtc.MainFrame.FindWindowInList(title);
    // A missing port window is only logged, and the method still reports success.
    if (posWnd == -1)
    {
      mtc.MainFrame.writeInLog("portWindow '" + title + "' not found");
    }
    else
    {
      //the dispose method is enough - the update is done from within the method
      mtc.MainFrame.getWindow(posWnd).dispose();
    }
  }
  //the config set suceeded
  return true;
  
}

/**
 * This follows the same steps and rules as setPeerDefaultConfig, driven by
 * networkDefaultConfigData instead.
 */
public boolean setNetworkDefaultConfig()
{
  //field variables
  StringWithKey field = null;
  String currVal = null;
  String defaultVal = null;
  //update here the registers if necessary from the fields networkDefaultConfigData
  ConfigModem cfgMdm = MainFrame.data.modemArray[getPosInConfig()];
  ConfigAnswer ans = cfgMdm.answer;
  //local variables
  int timeOut = cfgMdm.timeOut.hayes;
  String command = null;
  String answer = null;
  //to be able to update the only once (if more than one field modified)
  boolean serialPortChanged = false;
  //write each register that differs from its default value
  for (int comp=0; comp<networkDefaultConfigData.length; comp++)
  {
    //get the field from its number
    field = networkDefaultConfigData[comp];
    // Each slot must hold a StringWithKey whose key getDataFromKeyword knows, because currVal is
    // compared right below.
    currVal = getDataFromKeyword(field.getKey());
    defaultVal = field.getValue();
    if (currVal.equals(defaultVal))
    {
      //shall not write again if already set
      continue;
    }
    timeOut = cfgMdm.timeOut.hayes;
    String register = getAddressFromKeyword(field.getKey());
    String val = getCodedFromKeyword(field.getKey(), defaultVal);
    if (val == null)
    {
      val = defaultVal;
    }
    //message to send
    command = "AT"+register+"="+val;
    answer = port.handleMessage(command, true, timeOut, true);
    //check answer
    if (answer == null)
    {
      //local variables
      String msg = "no answer received to '" + command + "' command";
      //message box from java
      Object[] options = {MainFrame.data.dialogWndAnswerValid[0]}; // OK
      JOptionPane.showOptionDialog(null, msg, res.getString("DEFAULT_CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
      //given setting failed
      return false;
    }
    //Analyze the answer
    ConfigAnswer ans1 = MainFrame.data.modemArray[posInConfig].answer;
    String ansStr1 = ans1.ack1;
    String ansStr2 = ans1.ack2;
    // The answer must begin with ack1 or ack2, and an empty ack string never matches.
    boolean longEnough1 = (answer.length() >= ansStr1.length()) && (ansStr1.length() > 0);
    boolean longEnough2 = (answer.length() >= ansStr2.length()) && (ansStr2.length() > 0);
    boolean beginEq1 = false;
    boolean beginEq2 = false;
    if (longEnough1) beginEq1 = answer.substring(0, ansStr1.length()).equals(ansStr1);
    if (longEnough2) beginEq2 = answer.substring(0, ansStr2.length()).equals(ansStr2);
    if ( (!beginEq1) && (!beginEq2) )
    {
      //bad answer
      MainFrame.writeInLog("The modem answered a problem");
      return false;
    }
    MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
    //the port must be updated and its windows must be closed if it was open
    if (field.getKey().equals(getBitRateKey()))
    {
      serialPortChanged = true;
      port.bitRateDefault.setValue(defaultVal);
      port.updateSerialPort();
    }
    else if (field.getKey().equals(getDataBitsKey()))
    {
      serialPortChanged = true;
      port.dataBitsDefault.setValue(defaultVal);
      port.updateSerialPort();
    }
    else if (field.getKey().equals(getStopBitsKey()))
    {
      serialPortChanged = true;
      port.stopBitsDefault.setValue(defaultVal);
      port.updateSerialPort();
    }
    else if (field.getKey().equals(getParityKey()))
    {
      serialPortChanged = true;
      port.parityDefault.setValue(defaultVal);
      port.updateSerialPort();
    }
    else if (field.getKey().equals(getFlowControlKey()))
    {
      serialPortChanged = true;
      port.flowControlDefault.setValue(defaultVal);
      port.updateSerialPort();
    }
  }
  //close the port window if needed
  if (serialPortChanged)
  {
    mtc.MainFrame.writeInLog("Close the port window");
    //Get the window from configuration
    String title = mtc.MainFrame.data.portWndTitle + port.name;
    //get the position in the list
    int posWnd = mtc.MainFrame.FindWindowInList(title);
    if (posWnd == -1)
    {
      mtc.MainFrame.writeInLog("portWindow '" + title + "' not found");
    }
    else
    {
      //the dispose method is enough - the update is done from within the method
      mtc.MainFrame.getWindow(posWnd).dispose();
    }
  }
  //the config set suceeded
  return true;
  
}

//return the modem Serial Number as unique identifier
public String toString()
{
  // The serial number serves as the identifier and reads "???" until it is set.
  return serialNumber.getValue();

}

}
