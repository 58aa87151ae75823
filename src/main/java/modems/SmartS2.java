/*
 * Represents one radio modem model: it reads and writes the modem's settings over a serial port
 * with AT register commands, and keeps each setting as a keyword-tagged StringWithKey. A
 * constructor finds the modem's entry in MainFrame.data.modemArray and sizes every value list
 * through defaultInit. init(File) then parses the XML configuration with a handler that is given
 * this object. init(boolean, boolean, boolean) queries each register whose address is non-empty,
 * then runs updateByteFields for the bit-field settings. Windows use the keyword and address
 * lookups to read, convert, range-check and write values, and setPeerDefaultConfig or
 * setNetworkDefaultConfig send any differing defaults back to the modem.
 */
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

import window.SmartS2Window;

/**
 * Besides its own fields, the class relies on state it does not declare: port, fileName,
 * shallBeSaved, posInConfig, valuesArraySize and registersArraySize, all inherited from MtcModem.
 * The constructors set posInConfig and the two sizes before defaultInit runs. Every later lookup
 * of the modem's configuration goes through MainFrame.data.modemArray[getPosInConfig()], so
 * posInConfig must stay the index found at construction.
 */
public class SmartS2 extends MtcModem implements MtcModemInterface{

  /**
   * Both constructors load this bundle from "modems." plus MainFrame.data.bundleName. Every dialog
   * text and title in the class comes from it, so a key missing from the bundle makes getString
   * throw MissingResourceException at the moment that dialog would be shown.
   */
  private ResourceBundle res;
  /**
   * Starts as "???" with no key set here, so a keyword lookup matches it only if its key is
   * assigned from outside the constructors. getType returns this value, and most warning dialogs
   * in init use it as their title.
   */
  public StringWithKey type = new StringWithKey();
  /**
   * The constructors give version the key "- version -" so the keyword methods can find it. Its
   * value stays "???" until init parses a reply to the version question.
   */
  public StringWithKey version = new StringWithKey();
  /**
   * Uses the key "- serial number -". init overwrites the value only when the third line of the
   * version reply holds a colon followed by text. toString returns this value, so it is also the
   * name shown in the modem list.
   */
  public StringWithKey serialNumber = new StringWithKey();
  /**
   * Has no register address and init never reads it. Only the keyword get and set methods reach
   * it, and getCodedFromKeyword always returns null for its key.
   */
  public StringWithKey frequencyDefault = new StringWithKey();
  public String frequencyUnit="";

  /**
   * Each setting follows the same layout. The Default field holds the current real value under its
   * keyword, and the Address field is the register text placed between "AT" and "?" or "=".
   * RealValues and CodedValues are parallel lists where index i of the coded list is what the
   * modem reports for real value i. With coded {"0","1"} and real {"off","on"}, a reply ending in
   * "=1" stores "on".
   */
  public StringWithKey bitRateDefault = new StringWithKey();
  public String bitRateAddress = "";
  /**
   * When init(File) creates the port, the port's bitRateValues refers to this same array, so
   * changes to its entries are seen through both objects.
   */
  public String bitRateRealValues[];
  public String bitRateCodedValues[];

  /**
   * Data bits, stop bits, parity and flow control follow the same pattern as bit rate. Their
   * Default objects and real-value arrays are shared with a port built by init(File), and
   * setPeerDefaultConfig pushes new values of these five into the port.
   */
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

  /**
   * Settings that have a single Values array instead of real and coded lists hold a two-entry
   * range: index 0 is the minimum and index 1 the maximum, both decimal strings. init and
   * checkValueFromKeyword both test against them inclusively.
   */
  public StringWithKey timeOutOnSerialDefault = new StringWithKey();
  public String timeOutOnSerialAddress = "";
  public String timeOutOnSerialUnit = "";
  public String timeOutOnSerialValues[];

  public StringWithKey fillingRateDefault = new StringWithKey();
  public String fillingRateAddress = "";
  public String fillingRateValues[];

  /**
   * init never queries special speed. The field is reached only through the address-based helpers,
   * which also cover it when its address holds a dot.
   */
  public StringWithKey specialSpeedDefault = new StringWithKey();
  public String specialSpeedAddress = "";
  public String specialSpeedRealValues[];
  public String specialSpeedCodedValues[];

  public StringWithKey radioChannelDefault = new StringWithKey();
  public String radioChannelAddress = "";
  /**
   * Holds the channel count as a decimal string, not a highest channel. Valid channels run from 0
   * to radioChannelMax minus 1. init, getScanning, getNbChannel, getValuesFromKeyword and the
   * range methods all parse it with Integer.parseInt.
   */
  public String radioChannelMax = "";

  public StringWithKey durationCarrierDefault = new StringWithKey();
  public String durationCarrierAddress = "";
  public String durationCarrierValues[];
  /**
   * Only a display unit. Nothing in this class converts the duration values with it.
   */
  public String durationCarrierUnit = "msec";

  public StringWithKey radioChannel2Default = new StringWithKey();
  public String radioChannel2Address = "";
  public String radioChannel2Max = "";

  public StringWithKey dynamicChannelDefault = new StringWithKey();
  public String dynamicChannelAddress = "";
  /**
   * dynamicChannel appears in no keyword method. It is read and written only through the
   * address-based helpers, and therefore only by updateByteFields when its address holds a dot.
   */
  public String dynamicChannelMax = "";

  /**
   * The operating mode's real value drives isServer, isClient, isMaster, isSlave and isAddressed
   * by substring tests. It also selects the first entry returned by getPeerOperatingModes and
   * getNetworkOperatingModes.
   */
  public StringWithKey operatingModeDefault = new StringWithKey();
  public String operatingModeAddress = "";
  public String operatingModeRealValues[];
  public String operatingModeCodedValues[];

  public StringWithKey autoRepeatDefault = new StringWithKey();
  public String autoRepeatAddress = "";
  public String autoRepeatRealValues[];
  public String autoRepeatCodedValues[];

  public StringWithKey compatibilityDefault = new StringWithKey();
  public String compatibilityAddress = "";
  public String compatibilityRealValues[];
  public String compatibilityCodedValues[];

  public StringWithKey iterationNumberDefault = new StringWithKey();
  public String iterationNumberAddress = "";
  public String iterationNumberValues[];

  public StringWithKey repeaterNumberDefault = new StringWithKey();
  public String repeaterNumberAddress = "";
  public String repeaterNumberValues[];

  public StringWithKey networkNumberDefault = new StringWithKey();
  public String networkNumberAddress = "";
  public String networkNumberValues[];

  public StringWithKey clientIdDefault = new StringWithKey();
  public String clientIdAddress = "";
  public String clientIdValues[];

  public StringWithKey clientNumberDefault = new StringWithKey();
  public String clientNumberAddress = "";
  public String clientNumberValues[];

  public StringWithKey frameFormatDefault = new StringWithKey();
  public String frameFormatAddress = "";
  public String frameFormatRealValues[];
  public String frameFormatCodedValues[];

  /**
   * shallAddHeader compares this field's real value with one fixed text to decide whether a client
   * ID header is added.
   */
  public StringWithKey networkClientIdDefault = new StringWithKey();
  public String networkClientIdAddress = "";
  public String networkClientIdRealValues[];
  public String networkClientIdCodedValues[];

  public StringWithKey networkCrDefault = new StringWithKey();
  public String networkCrAddress = "";
  public String networkCrRealValues[];
  public String networkCrCodedValues[];

  /**
   * getNetworkChar reads this field's real value: "numeric header" gives an empty network mark,
   * any other value gives the configured mark.
   */
  public StringWithKey networkBssCompatibleDefault = new StringWithKey();
  public String networkBssCompatibleAddress = "";
  public String networkBssCompatibleRealValues[];
  public String networkBssCompatibleCodedValues[];

  public StringWithKey networkAckRequiredDefault = new StringWithKey();
  public String networkAckRequiredAddress = "";
  public String networkAckRequiredRealValues[];
  public String networkAckRequiredCodedValues[];

  public StringWithKey networkSendOkDefault = new StringWithKey();
  public String networkSendOkAddress = "";
  public String networkSendOkRealValues[];
  public String networkSendOkCodedValues[];

  public StringWithKey defaultSecuredClientDefault = new StringWithKey();
  public String defaultSecuredClientAddress = "";
  public String defaultSecuredClientValues[];

  public StringWithKey digitalPortCfgDefault = new StringWithKey();
  public String digitalPortCfgAddress = "";
  public String digitalPortCfgValues[];

  public StringWithKey configurationDefault = new StringWithKey();
  public String configurationAddress = "";
  public String configurationRealValues[];
  public String configurationCodedValues[];

  public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
  public String telemetrySrvTimeAddress = "";
  public String telemetrySrvTimeValues[];
  public String telemetrySrvTimeUnit="second";

  public StringWithKey telemetryClientTimeDefault = new StringWithKey();
  public String telemetryClientTimeAddress = "";
  public String telemetryClientTimeValues[];
  public String telemetryClientTimeUnit="second";


  public StringWithKey digitalPortsValueDefault = new StringWithKey();
  public String digitalPortsValueAddress = "";
  public String digitalPortsValueValues[];


  /**
   * These acquisition lists are returned as-is by their getters, so callers share the arrays.
   * defaultInit allocates only dataToCopyFromServerForAcquisition; the other five keep null unless
   * something outside this class assigns them.
   */
  public ConfigAcquisition dataMasterToResetForAcquisition[];
  public ConfigAcquisition dataSlaveToResetForAcquisition[];

  public String dataToCopyFromMasterForAcquisition[];
  public ConfigAcquisition dataServerToResetForAcquisition[];
  public ConfigAcquisition dataClientToResetForAcquisition[];
  public String dataToCopyFromServerForAcquisition[];

  /**
   * getPeerDefaultMode and getNetworkDefaultMode return these default strings directly. The mode
   * lists are sized to valuesArraySize and padded with "", so the padding also appears in the
   * arrays built by the operating-mode getters.
   */
  public String peerOperatingKey = "";
  public String peerOperatingDefault = "";
  public String peerOperatingModes[];
  public String networkOperatingKey= "";
  public String networkOperatingDefault = "";
  public String networkOperatingModes[];

  /**
   * defaultInit allocates these arrays with null slots. setPeerDefaultConfig and
   * setNetworkDefaultConfig call getKey on every slot, so each entry must be filled before either
   * of them runs.
   */
  public StringWithKey peerDefaultConfigData[];
  public StringWithKey networkDefaultConfigData[];

  /**
   * Three parallel lists of registersArraySize entries, linked by index. defaultInit fills them
   * with "", and no method in this class reads them.
   */
  public String registersName[];

  public String registersValues[];

  public String registersDescription[];

	/**
	 * valuesArraySize and registersArraySize must already hold their final values, because every
	 * list is sized from them once here. Both constructors set them from the matched modemArray
	 * entry just before calling this. The method replaces every list, so any content loaded
	 * earlier would be lost.
	 */
	private void defaultInit () { // initialise the value and register arrays with empty strings

    int i;

    // Enumerated lists get valuesArraySize slots each. Any tail past the entries loaded from
    // configuration stays "".
    bitRateRealValues = new String[valuesArraySize];
    bitRateCodedValues = new String[valuesArraySize];
    dataBitsRealValues = new String[valuesArraySize];
    dataBitsCodedValues = new String[valuesArraySize];
    stopBitsRealValues = new String[valuesArraySize];
    stopBitsCodedValues = new String[valuesArraySize];
    parityRealValues = new String[valuesArraySize];
    parityCodedValues = new String[valuesArraySize];
    flowControlRealValues = new String[valuesArraySize];
    flowControlCodedValues = new String[valuesArraySize];
    specialSpeedRealValues = new String[valuesArraySize];
    specialSpeedCodedValues = new String[valuesArraySize];
    operatingModeRealValues = new String[valuesArraySize];
    operatingModeCodedValues = new String[valuesArraySize];
    autoRepeatRealValues = new String[valuesArraySize];
    autoRepeatCodedValues = new String[valuesArraySize];
    compatibilityRealValues = new String[valuesArraySize];
    compatibilityCodedValues = new String[valuesArraySize];
    frameFormatRealValues = new String[valuesArraySize];
    frameFormatCodedValues = new String[valuesArraySize];
    networkClientIdRealValues = new String[valuesArraySize];
    networkClientIdCodedValues = new String[valuesArraySize];
    networkCrRealValues = new String[valuesArraySize];
    networkCrCodedValues = new String[valuesArraySize];
    networkBssCompatibleRealValues = new String[valuesArraySize];
    networkBssCompatibleCodedValues = new String[valuesArraySize];
    networkAckRequiredRealValues = new String[valuesArraySize];
    networkAckRequiredCodedValues = new String[valuesArraySize];
    networkSendOkRealValues = new String[valuesArraySize];
    networkSendOkCodedValues = new String[valuesArraySize];
    configurationRealValues = new String[valuesArraySize];
    configurationCodedValues = new String[valuesArraySize];
    dataToCopyFromServerForAcquisition = new String[valuesArraySize];
    peerOperatingModes = new String[valuesArraySize];
    networkOperatingModes = new String[valuesArraySize];

    // Filling with "" rather than leaving nulls lets the lookups, equals calls and log loops run
    // over the whole array without null checks.
    for (i=0;i<valuesArraySize;i++){
      bitRateRealValues[i] = "";
      bitRateCodedValues[i] = "";
      dataBitsRealValues[i] = "";
      dataBitsCodedValues[i] = "";
      stopBitsRealValues[i] = "";
      stopBitsCodedValues[i] = "";
      parityRealValues[i] = "";
      parityCodedValues[i] = "";
      flowControlRealValues[i] = "";
      flowControlCodedValues[i] = "";
      specialSpeedRealValues[i] = "";
      specialSpeedCodedValues[i] = "";
      operatingModeRealValues[i] = "";
      operatingModeCodedValues[i] = "";
      autoRepeatRealValues[i] = "";
      autoRepeatCodedValues[i] = "";
      compatibilityRealValues[i] = "";
      compatibilityCodedValues[i] = "";
      frameFormatRealValues[i] = "";
      frameFormatCodedValues[i] = "";
      networkClientIdRealValues[i] = "";
      networkClientIdCodedValues[i] = "";
      networkCrRealValues[i] = "";
      networkCrCodedValues[i] = "";
      networkBssCompatibleRealValues[i] = "";
      networkBssCompatibleCodedValues[i] = "";
      networkAckRequiredRealValues[i] = "";
      networkAckRequiredCodedValues[i] = "";
      networkSendOkRealValues[i] = "";
      networkSendOkCodedValues[i] = "";
      configurationRealValues[i] = "";
      configurationCodedValues[i] = "";
      dataToCopyFromServerForAcquisition[i] = "";
      peerOperatingModes[i] = "";
      networkOperatingModes[i] = "";
    }

    // Range settings always get exactly two slots, minimum then maximum. Reading index 0 and 1
    // elsewhere depends on this fixed size.
    timeOutOnSerialValues = new String[2];
    fillingRateValues = new String[2];
    durationCarrierValues = new String[2];
    iterationNumberValues = new String[2];
    repeaterNumberValues = new String[2];
    networkNumberValues = new String[2];
    clientIdValues = new String[2];
    clientNumberValues = new String[2];
    defaultSecuredClientValues = new String[2];
    digitalPortCfgValues = new String[2];
    telemetrySrvTimeValues = new String[2];
    telemetryClientTimeValues = new String[2];
    digitalPortsValueValues = new String[2];

    for (i=0;i<2;i++){
      timeOutOnSerialValues[i] = "";
      fillingRateValues[i] = "";
      durationCarrierValues[i] = "";
      iterationNumberValues[i] = "";
      repeaterNumberValues[i] = "";
      networkNumberValues[i] = "";
      clientIdValues[i] = "";
      clientNumberValues[i] = "";
      defaultSecuredClientValues[i] = "";
      digitalPortCfgValues[i] = "";
      telemetrySrvTimeValues[i] = "";
      telemetryClientTimeValues[i] = "";
      digitalPortsValueValues[i] = "";
    }

		// The register name, value and description lists share one size so that the same index
		// describes one register across all three.
		registersName = new String[registersArraySize];
    registersValues = new String[registersArraySize];
    registersDescription = new String[registersArraySize];

    for (i=0;i<registersArraySize;i++){
			registersName[i] = "";
      registersValues[i] = "";
      registersDescription[i] = "";
    }

    // The StringWithKey arrays are only allocated here. Their entries stay null until the
    // configuration supplies them.
    peerDefaultConfigData = new StringWithKey[valuesArraySize];
    networkDefaultConfigData = new StringWithKey[valuesArraySize];
  }

  // for new file
  public SmartS2(MtcPort theMtcPort){

    // Builds a modem for a new configuration on an existing port. The modem entry is chosen by a
    // fixed type string rather than by a file extension. The body then loads the bundle, sets the
    // placeholder values and keys, and sizes the lists.
    super(theMtcPort);

		boolean isModemTypeFound = false;

		// The bundle has to be loaded before the type search, because the not-found dialog reads
		// its text from res.
		res = ResourceBundle.getBundle("modems."+ MainFrame.data.bundleName);
    // "???" marks values not yet read from a modem or file. version and serialNumber also get
    // their keys here so the keyword methods can match them.
    type.setValue("???");
    version.setValue("???");
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");

    // Walks the configured modems until one has the fixed type. The break leaves the inherited
    // posInConfig on the matching index, and getPosInConfig returns that index from then on.
    for (posInConfig = 0 ;posInConfig<MainFrame.data.modemArray.length;posInConfig++){
      if (MainFrame.data.modemArray[posInConfig].type.equals("B 433MC Smart S2")) {
        isModemTypeFound = true;
        break;
      }
    }

    // When no entry matches, the loop has left posInConfig equal to the array length. The program
    // shows an error and exits with status 8 before that index can be used.
    if (! isModemTypeFound) {
      String message = res.getString("Smart_S2_modem_type");
      String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(null,message,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
      System.exit(8);
    }
    // The sizes must come from the matched entry before defaultInit, which allocates every list
    // with them.
    valuesArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_values;
    registersArraySize = MainFrame.data.modemArray[getPosInConfig()].nb_max_registers;

    defaultInit();

  }

  // for existing file
  public SmartS2(String theFileName, long theFileLength){

    // Builds a modem for a saved file. The configuration entry is chosen by the file name's
    // extension, and theFileLength decides whether the file is marked to be saved.
    super(theFileName);

		boolean isModemTypeFound = false;

		res = ResourceBundle.getBundle("modems."+ MainFrame.data.bundleName);
    type.setValue("???");
    version.setValue("???");
    version.setKey("- version -");
    serialNumber.setValue("???");
    serialNumber.setKey("- serial number -");

    // getExtension comes from the superclass. The extension found must equal some entry's
    // fileExtension exactly, so the match is case-sensitive as String.equals is.
    String currExtension = getExtension(theFileName);

    for (posInConfig = 0 ;posInConfig<MainFrame.data.modemArray.length;posInConfig++){
      if (MainFrame.data.modemArray[posInConfig].fileExtension.equals(currExtension)) {
        isModemTypeFound = true;
        break;
      }
    }

    // An undeclared extension is reported with the extension in the message, and the program then
    // exits with status 8.
    if (! isModemTypeFound) {
      String message = res.getString("modem_type_")+currExtension+res.getString("_not_declared_by_the")+res.getString("exit");
      String options[] = {MainFrame.data.dialogWndAnswerValid[0]};
      JOptionPane.showOptionDialog(null,message,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
      System.exit(8);
    }

    valuesArraySize = MainFrame.data.modemArray[posInConfig].nb_max_values;
    registersArraySize = MainFrame.data.modemArray[posInConfig].nb_max_registers;

    // Stores the path in the inherited field that getFileName returns.
    fileName = theFileName;
    // A non-empty file is taken as already saved. A zero length is logged and shallBeSaved is set
    // to true, so an empty file is treated as needing a save.
    if (theFileLength != 0){
      shallBeSaved = false;
		}

    else {
      MainFrame.writeInLog("the file is empty");
      shallBeSaved = true;
    }

    // Lists are sized last, after both sizes have been read from the entry found by extension.
    defaultInit();
  }


  /**
   * Reads the modem's current settings into the Default fields. Steps: open the port if needed; if
   * toHayes, switch to command mode; ask version and serial number; query each register with a
   * non-empty address; run updateByteFields; if fromHayes, return to operating mode; if closePort,
   * close. Returns false, with the port closed, on failures in command mode or on several strict
   * registers. Other registers only warn and keep their prior value.
   */
  public boolean init(boolean toHayes, boolean fromHayes, boolean closePort)
  {
    MainFrame.writeInLog("SmartS2::init");
    //open the port
    if(! port.port.isOpen())
    {
      // The port is opened only when closed, so a caller that keeps the port open between calls
      // does not reopen it. buildConnectInfo refreshes the connection display after each open or
      // close.
      MainFrame.writeInLog("Open port "+port.name);
      try
      {
	      port.port.open();
      }
      catch(IOException ioEx)
      {
	      MainFrame.writeInLog("can not open port "+port.name);
        // An open failure returns at once. No close is attempted because the port was never
        // opened.
        return false;
      }
      MainFrame.buildConnectInfo();
    }

    String cmd = "";
    String answer = "";

    // All commands, answers and timeouts below come from this one configuration entry, chosen by
    // posInConfig at construction.
    ConfigModem mdmCfg = MainFrame.data.modemArray[posInConfig];
		
    //test if connected
    int timeOut = 0;
    if (toHayes)
    {
      // The to-command-mode message is sent with its own timeout, distinct from the one used for
      // register questions.
      cmd = mdmCfg.command.toHayesMessage;
      timeOut = mdmCfg.timeOut.toHayes;
      MainFrame.writeInLog("To mode Hayes, send '"+cmd+"' (timeout "+timeOut+")");
      answer = port.handleMessage(cmd,false,timeOut,true);
      // A null answer means no reply came. The user is warned, the port is closed and init returns
      // false, so the caller can retry the whole sequence.
      if(answer == null)
      {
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
      ConfigAnswer ans = MainFrame.data.modemArray[posInConfig].answer;
      String ans1 = ans.ack1;
      String ans2 = ans.ack2;
      // A reply is accepted when it starts with either acknowledgement text. An empty
      // acknowledgement never matches, because its test requires a length above 0. With ack1 "OK"
      // and ack2 empty, "OK\r\n" passes through ack1 and "ERROR" fails both tests.
      boolean test1 = (answer.length()>=ans1.length() && ans1.length()>0);
      boolean test2 = (answer.length()>=ans2.length() && ans2.length()>0);
      boolean testOk1 = false;
      boolean testOk2 = false;
      //test1 = true if this answer contains a greater size than ans1 AND ans1 is not empty
      if(test1) testOk1 = ((answer.substring(0,ans1.length())).equals(ans1));//test answer beginning with ans1
      if(test2) testOk2 = ((answer.substring(0,ans2.length())).equals(ans2));
      test3 = (testOk1 || testOk2);
      // A reply that starts with neither acknowledgement closes the port and returns false, just
      // as a missing reply does.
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
      MainFrame.writeInLog("message received : '"+answer+"' - initialization done");
    }//end if(toHayes)

    //the modem answered yes
    //ask the version
    timeOut = mdmCfg.timeOut.version;
    cmd = mdmCfg.command.askVersionMessage;
    String line = "";
    // An empty version command skips both the version and the serial number parsing, so both keep
    // their "???" placeholders.
    if(cmd.equals(""))
    {
      MainFrame.writeInLog("Can not ask version");
    }
    else
    {
      // A missing reply to the version question is fatal for this call: the port is closed and
      // false is returned before any register is read.
      answer = port.handleMessage(cmd,true,timeOut,true);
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
      int posEnd = answer.indexOf((char)13);//unicode value for carriage return
      // Without a carriage return the whole reply counts as the first line, and the serial number
      // step below is skipped.
      if(posEnd != -1)
      {
        line = answer.substring(0,posEnd);
      }
      else
      {
       line = answer;
      }
      // version always takes the text after the colon on the first line, whatever else the reply
      // holds. Without such a colon the version is only logged.
      if(beginVersion != -1 && line.length() >= beginVersion + 2)
        version.setValue(line.substring(beginVersion + 2));
      else
        MainFrame.writeInLog("Version not recognized : '"+line+"'");
      // When no version was recognized, this still logs the value kept from before, usually "???".
      MainFrame.writeInLog("Version found '"+version.getValue()+"'");

      //ask s/e number
      if(posEnd != -1)
      {
        //go to the second line
        answer = answer.substring(Math.min(posEnd + 2, answer.length()));
        // Lines are taken to end with a carriage return plus one more character, hence the skip of
        // two characters. Tracing "V: 12\r\nA\r\nS: 34\r\n": the first cut leaves "A\r\nS:
        // 34\r\n", the second leaves "S: 34\r\n", and the third line "S: 34" gives serial "34".
        // Math.min keeps each cut inside the string.
        posEnd = answer.indexOf((char)13);
        if(posEnd != -1)
        {
          //then the serial number should be on the third line
          answer = answer.substring(Math.min(posEnd + 2, answer.length()));
          // The serial number line is the third line. If it has no trailing carriage return, the
          // rest of the reply is used as that line.
          posEnd = answer.indexOf((char)13);
          if(posEnd != -1)
          {
            line = answer.substring(0,posEnd);
          }
          else
          {
            line = answer;
          }
          // The colon position comes from the remaining reply while the text is cut from line. The
          // length test keeps substring inside line.
          int beginSerialNumber = answer.indexOf((char)58);//unicode value for ':'
          if(beginSerialNumber == -1 || line.length() < beginSerialNumber+2)//check for the serial number (':[space]')
          {
            MainFrame.writeInLog("S/R number not recognized : '"+line+"' does not contain ': [version]'");
          }
          else
          {
            // Like the version, the serial number is the text two characters after the colon, so a
            // colon and a space are expected before it.
            String serie = line.substring(beginSerialNumber + 2);
            MainFrame.writeInLog("S/R number found : '"+serie+"'");
            serialNumber.setValue(serie);
          }
        }
      }
    }//else

    //ask the values on the modem
    timeOut = mdmCfg.timeOut.version;
    // Every register question below reuses the version timeout. These locals are shared by all the
    // register blocks, and each block resets the ones it uses before sending.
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
      // Each register is read by sending "AT" plus its address plus "?". With address "$12" the
      // command is "AT$12?", and the expected reply starts "$12=" followed by the value.
      cmd = ("AT" + autoRepeatAddress + "?");
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      // Auto-repeat belongs to the strict group: no reply, or a reply without the expected prefix,
      // closes the port and makes init return false.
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
      // The length test runs first, so substring cannot throw on a short reply such as "ERROR".
      if(answer.length() >= register.length() && answer.substring(0,register.length()).equals(register) == true)
      {
        // Cutting at address length plus 1 skips the address and the "=". Reply "$12=1" gives val
        // "1".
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
          // A code absent from the list is logged together with every allowed real value, and the
          // program then exits with status 1.
          System.exit(1);
        }
      }
      else
      {
        // A reply without the expected prefix ends the sequence like a missing reply. The port is
        // closed so the next attempt starts clean.
        MainFrame.writeInLog("The modem did not answer the auto-repeat");
        try{port.port.close();}catch(IOException ioEx2){MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());}
        MainFrame.buildConnectInfo();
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
      // Bit rate is in the lenient group: a missing, short or mismatched reply, or an unknown
      // code, shows a dialog and leaves bitRateDefault unchanged. The sequence then moves to the
      // next register.
      cmd = ("AT" + bitRateAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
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
      // A reply shorter than "address=" cannot carry a value, and testing it is skipped so
      // substring is never called out of range.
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
            bitRateDefault.setValue(bitRateRealValues[pos]);
          }
          else
          {
            msg = res.getString("bit_rate_bad_value_")+val+res.getString("_found_in_the_modem");
            for(int i=0; i<bitRateRealValues.length;i++)
            {
              MainFrame.writeInLog("bitRateRealValues["+i+"] = "+bitRateRealValues[i]);
            }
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
      // Client ID is range-checked instead of looked up in lists. Problems only show dialogs, and
      // the previous value stays.
      cmd = ("AT" + clientIdAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
      if(answer == null)
      {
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
            // The value must be a decimal integer. A non-numeric reply throws
            // NumberFormatException, which this method does not catch, and so does a non-numeric
            // bound.
            valInt = Integer.parseInt(val);
            valMin = Integer.parseInt(clientIdValues[0]);
            valMax = Integer.parseInt(clientIdValues[1]);
            // Bounds are inclusive. With bounds "1" and "10", a reply of "10" is stored and "11"
            // shows the bad-value dialog, keeping the old value.
            if(valInt < valMin || valInt > valMax)
            {
              msg = res.getString("client_id_bad_value_")+val+res.getString("_found_in_the_modem_")+clientIdValues[1]+res.getString("and_")+clientIdValues[0];
              options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
              JOptionPane.showOptionDialog(null,msg,res.getString("CONFIGURATION"),JOptionPane.DEFAULT_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
            }
            else//si on a trouvé une valeur correcte
            {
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
      // Client number is strict: a missing or unexpected reply closes the port and returns false,
      // and an out-of-range value ends the program with status 1.
      cmd = ("AT" + clientNumberAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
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
      if(answer.length() >= register.length() && answer.substring(0,register.length()).equals(register) == true)
      {
        val = answer.substring(clientNumberAddress.length()+1);
        valInt = Integer.parseInt(val);
        valMin = Integer.parseInt(clientNumberValues[0]);
        valMax = Integer.parseInt(clientNumberValues[1]);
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
        try{port.port.close();}catch(IOException ioEx2){MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());}
        MainFrame.buildConnectInfo();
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
      // Configuration is strict. A missing or mismatched reply returns false, and an unknown code
      // exits after logging the allowed values.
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
      if(answer.length() >= register.length() && answer.substring(0,register.length()).equals(register) == true)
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
        try{port.port.close();}catch(IOException ioEx2){MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());}
        MainFrame.buildConnectInfo();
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
      // Compatibility is lenient: every problem produces only a dialog, and compatibilityDefault
      // keeps its value.
      cmd = ("AT" + compatibilityAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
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
      // Data bits are lenient. Each failure case shows its own dialog, and the sequence continues
      // with the next register.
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
      // Default secured client is strict about the reply but lenient about the range: an
      // out-of-range value is only logged and the old value kept.
      cmd = ("AT" + defaultSecuredClientAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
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
      if(answer.length() >= register.length() && answer.substring(0,register.length()).equals(register) == true)
      {
        val = answer.substring(defaultSecuredClientAddress.length()+1);
        valInt = Integer.parseInt(val);
        valMin = Integer.parseInt(defaultSecuredClientValues[0]);
        valMax = Integer.parseInt(defaultSecuredClientValues[1]);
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
        try{port.port.close();}catch(IOException ioEx2){MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());}
        MainFrame.buildConnectInfo();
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
      // For the digital port configuration, a missing reply is strict, a reply with the wrong
      // prefix only shows a dialog, and an out-of-range value is only logged.
      cmd = ("AT" + digitalPortCfgAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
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
      if(answer.length() >= register.length() && answer.substring(0,register.length()).equals(register))
      {
        val = answer.substring(digitalPortCfgAddress.length()+1);
        valInt = Integer.parseInt(val);
        valMin = Integer.parseInt(digitalPortCfgValues[0]);
        valMax = Integer.parseInt(digitalPortCfgValues[1]);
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
      // Digital ports value is strict. A missing or mismatched reply returns false, and an
      // out-of-range value ends the program with status 1.
      cmd = ("AT" + digitalPortsValueAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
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
      if(answer.length() >= register.length() && answer.substring(0,register.length()).equals(register) == true)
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
        try{port.port.close();}catch(IOException ioEx2){MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());}
        MainFrame.buildConnectInfo();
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
      // Duration carrier is lenient and range-checked against durationCarrierValues, with both
      // bounds included.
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
      // Filling rate is lenient and range-checked. Unlike the other blocks, this one does not
      // clear val, but val is always reassigned before it is read.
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
      // Flow control is lenient. A stored value must be a real value so that updateInitSerialData
      // can find it in the port's flow control list.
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
      // Frame format is strict. A missing or mismatched reply returns false, and an unknown code
      // exits after logging the allowed real values.
      cmd = ("AT" + frameFormatAddress + "?");
      val = "";
      begin = 0;
      pos = 0;
      answer = port.handleMessage(cmd,true,timeOut,true);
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
      if(answer.length() >= register.length() && answer.substring(0,register.length()).equals(register) == true)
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
        try{port.port.close();}catch(IOException ioEx2){MainFrame.writeInLog("Error in port.close : "+ioEx2.getMessage());}
        MainFrame.buildConnectInfo();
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
      // Iteration number is lenient and range-checked inclusively against iterationNumberValues.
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
      // Network number is lenient and range-checked. getMaxNetworkId later reads the same upper
      // bound.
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
      // Operating mode is lenient. Its stored real value drives isServer, isClient and the other
      // mode tests.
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
                // For this setting the log lists each real value with its code, which shows which
                // code the modem would have needed to send.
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
      // Parity is lenient. A missing or bad reply leaves parityDefault, which may be shared with
      // the port, unchanged.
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
      // Radio channel is lenient. It uses a fixed lower bound of 0 and radioChannelMax as the
      // upper limit, not a Values pair.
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
            // The lower bound is fixed at 0 and radioChannelMax is the excluded upper bound. With
            // radioChannelMax "15", the values 0 to 14 are stored and 15 gives the error dialog.
            if(valInt < 0 || valInt >= valMax)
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
      // The second radio channel follows the first, using its own maximum from radioChannel2Max.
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
            // Same range rule as the first radio channel, using radioChannel2Max as the excluded
            // upper bound and 0 as the lower bound.
            if(valInt < 0 || valInt >= valMax)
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
      // Repeater number is lenient and range-checked inclusively against repeaterNumberValues.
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
      // Stop bits are lenient. The stored real value is checked again later against the port's
      // list in updateInitSerialData.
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
      // Telemetry client time is lenient and range-checked. Its unit is kept in
      // telemetryClientTimeUnit.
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
      // Telemetry server time is lenient and range-checked against telemetrySrvTimeValues.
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
      // Time-out on serial is lenient and range-checked. It is the last register read before the
      // bit fields are derived.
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

    // updateByteFields has just recomputed every setting whose address holds a dot from the
    // whole-register values read above. That is why it has to run after all the register queries.
    if(fromHayes)
    {
      //return to operating mode
      cmd = mdmCfg.command.toOperatingModeMessage;
      timeOut = mdmCfg.timeOut.fromHayes;
      // With no return command configured, the modem is left in command mode and only a warning is
      // logged.
      if(cmd.equals(""))
      {
        MainFrame.writeInLog("WARNING : register not tested nor used");
      }
      else
      {
        answer = port.handleMessage(cmd,true,timeOut,true);
        // Failing to return to operating mode only shows a warning. init can still return true
        // after this.
        if(answer == null)
        {
          msg = res.getString("Warning_Reset_mode");
          options = new String[]{MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null,msg,getType(),JOptionPane.DEFAULT_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
        }
      }
    }

    // The port stays open unless closePort is true, so a caller can chain further commands without
    // reopening it.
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
        MainFrame.writeInLog("Error closing port '"+port.name+"' : "+ioEx.getMessage());
      }
      MainFrame.buildConnectInfo();
    }
    // true means the sequence ran to the end. Lenient registers may still have kept their old
    // values after a warning.
    return true;
  }


	/**
	 * Loads settings from an XML file through the shared MainFrame.parser, with a
	 * ParseSmartS2Config handler that is given this object. Returns false when the file cannot be
	 * opened or read. A SAX error exits the program. Afterwards, if no port is attached yet, a
	 * port is created that shares this modem's serial settings.
	 */
	public boolean init(File file)
	{
		ParseSmartS2Config handler = new ParseSmartS2Config(this);
		// The parser is shared application-wide, so its content and error handlers are replaced on
		// every call. Parsing another file later would redirect events to that call's handler.
		MainFrame.parser.setContentHandler(handler);
		// Registering this object as the error handler means this class, through its superclass
		// chain, also acts as a SAX ErrorHandler.
		MainFrame.parser.setErrorHandler(this);
		FileReader r = null;
		try { 
			r = new FileReader(file.getAbsolutePath());
		}
		catch (FileNotFoundException exc) {
			MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		InputSource inSrc = new InputSource(r);
		try {
			// Parsing runs synchronously on the calling thread, so the fields are filled by the
			// time parse returns.
			MainFrame.parser.parse(inSrc);
		} catch (IOException exc) {
			MainFrame.writeInLog("IO error in parse : "+exc.getMessage());
			return false;
		} catch (SAXException exc) {
			String msg = 
				res.getString("SAX_error_in4") +
				exc.getMessage() +
				res.getString("_so_exit");
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null,
					msg,
					res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE,
					null,
					options, 
					options[0]);
			// A malformed file is shown in a dialog and the program ends with status 3. It does
			// not return false.
			System.exit(3);
		}
		// A port is built only when none is attached, so a modem created on an existing port keeps
		// that port.
		if (port == null) {
			port = new MtcPort("COM");
			// These are reference assignments, so the port and this modem share the same
			// StringWithKey objects and real-value arrays. A later setValue on one is seen through
			// the other.
			port.bitRateDefault = bitRateDefault;
			port.bitRateValues = bitRateRealValues;
			port.dataBitsDefault = dataBitsDefault;
			port.dataBitsValues = dataBitsRealValues;
			port.flowControlDefault = flowControlDefault;
			port.flowControlValues = flowControlRealValues;
			port.parityDefault = parityDefault;
			port.parityValues = parityRealValues;
			port.stopBitsDefault = stopBitsDefault;
			port.stopBitsValues = stopBitsRealValues;
		}
		return true;
	}

	/**
	 * Checks that the modem's stop bits and flow control values are allowed by the port, copies
	 * them into the port, then applies them. Either value missing from the port's list ends the
	 * program with status 9. When init(File) created the port, the Default objects are shared, so
	 * the copies leave the values as they were.
	 */
	public void updateInitSerialData()

	{ // verification des parametres d'initialisation propres a ce modem
		// le stop bit
		int pos = MainFrame.FindValue(
				stopBitsDefault.getValue(),  
				getPort().stopBitsValues); 
		// FindValue returning -1 means the modem's value is not in the port's allowed list. An
		// incompatible setting stops the program rather than opening a port the modem cannot use.
		if (pos==-1) {
			// stop bit non comptable avec la configuration du port 
			String msg = 
					res.getString("The_stop_bits_value_") +
					stopBitsDefault.getValue() +
					res.getString("_got_in_the1") +
					res.getString("is_not_allowed_on") +
					getPort().name +
					res.getString("_so_exit"); 
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null,
					msg,
					res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE,
					null,
					options, 
					options[0]);
			System.exit(9);
		}
		else {
			// on adapte le port aux parametres du modem
			getPort().stopBitsDefault.setValue(stopBitsDefault.getValue());
		}
		// le flow control 
		pos = MainFrame.FindValue(flowControlDefault.getValue(), getPort().flowControlValues); // le flow control
		if (pos==-1) {
			// flow control non comptable avec la configuration du port
			String msg = 
					res.getString("The_flow_control") +
					flowControlDefault.getValue() +
					res.getString("_got_in_the1") +
					res.getString("is_not_allowed_on") +
					getPort().name +
					res.getString("_so_exit"); 
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
			JOptionPane.showOptionDialog(null,
					msg,
					res.getString("CONFIGURATION"),
					JOptionPane.DEFAULT_OPTION,
					JOptionPane.ERROR_MESSAGE,
					null,
					options, 
					options[0]);
			System.exit(9);
		}
		else {
			// on adapte le port aux parametres du modem
			getPort().flowControlDefault.setValue(flowControlDefault.getValue());
		}
		// updateSerialPort runs only after both checks have passed, so the port is never
		// reconfigured with a rejected value.
		getPort().updateSerialPort();
	}

	/**
	 * Switches the modem to command mode, sends the reset message, then waits the configured
	 * fromHayes time. Returns false when either register command fails, and true after the wait
	 * otherwise.
	 */
	public boolean setModemReset()
	{
		// Holding this object's monitor is what allows wait below. Without it, wait would throw
		// IllegalMonitorStateException.
		synchronized (this) {
			ConfigModem mdmCfg = MainFrame.data.modemArray[getPosInConfig()];
			int iTimeOutHayes = mdmCfg.timeOut.hayes;
			String szHayesCmd = mdmCfg.command.toHayesMessage;
			// Both commands reuse the hayes timeout. The reset is sent only when the switch to
			// command mode succeeded.
			String szResetModem = mdmCfg.command.resetModemMessage;
			
			// passage en mode commandes
			if (!port.setSpecificRegister(
					true,
					szHayesCmd,
					false,
					iTimeOutHayes, 
					true,
					false))
				return false;
			// reset de la radio
			if (!port.setSpecificRegister(
					false,
					szResetModem, 
					true, 
					iTimeOutHayes, 
					true, 
					true))
				return false;
			// attendre que ca deconnecte !
			int iWaitReset = mdmCfg.timeOut.fromHayes;
			try {
				// wait releases the monitor for iWaitReset milliseconds, or less if another thread
				// notifies this object. Interruptions are ignored, so the method still returns
				// true.
				wait(iWaitReset);
			} catch (InterruptedException e) {
			} catch (IllegalMonitorStateException e1) {
			}
		}
		return true;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public MtcPort getPort() {
		return port;
	}

	public void setPort(MtcPort port) {
		this.port = port;
	}

	/**
	 * posInConfig indexes MainFrame.data.modemArray. Changing it through setPosInConfig makes
	 * every later configuration lookup use the new entry.
	 */
	public int getPosInConfig() {
		return posInConfig;
	}

	public void setPosInConfig(int i) {
		posInConfig = i;
	}

	/**
	 * Most warning dialogs use this value as their title.
	 */
	public String getType() {
		return type.getValue();
	}


	public void setType(String type) {
		this.type.setValue(type);
	}

	/**
	 * These five key getters let setPeerDefaultConfig and setNetworkDefaultConfig recognize
	 * settings that must also be applied to the serial port.
	 */
	public String getBitRateKey() {
		return this.bitRateDefault.getKey();
	}

	public String getDataBitsKey() {
		return this.dataBitsDefault.getKey();
	}

	public String getStopBitsKey() {
		return this.stopBitsDefault.getKey();
	}

	public String getParityKey() {
		return this.parityDefault.getKey();
	}

	public String getFlowControlKey() {
		return this.flowControlDefault.getKey();
	}


	/**
	 * Returns the mode list shifted right by one, with slot 0 holding the entry equal to the
	 * current operating mode. With modes {"a","b",""} and current "b", the result is
	 * {"b","a","b",""}. If nothing matches, slot 0 stays null. If several entries match, the last
	 * one wins.
	 */
	public String[] getPeerOperatingModes()
	{
		String[] tab = new String[peerOperatingModes.length+1];
		for(int i=1;i<tab.length;i++)
		{
			tab[i] = peerOperatingModes[i-1];
			if(tab[i].equals(operatingModeDefault.getValue()))
				tab[0]=tab[i];
		}
		return tab;
	}

	/**
	 * Works like getPeerOperatingModes on the network list, and also compares against
	 * operatingModeDefault. A current mode from the peer list leaves slot 0 null here unless the
	 * same text is in the network list.
	 */
	public String[] getNetworkOperatingModes()
	{
		String[] tab = new String[networkOperatingModes.length+1];
		for(int i=1;i<tab.length;i++)
		{
			tab[i] = networkOperatingModes[i-1];
			if(tab[i].equals(operatingModeDefault.getValue()))
				tab[0]=tab[i];
		}
		return tab;
	}

	/**
	 * This splits scan on ';' into exactly radioChannelMax integers. Once no ';' remains, the
	 * remaining entries stay 0. For example, with a max of 4, "3;5" gives [3,5,0,0]. Entries that
	 * are empty or not numeric become 0.
	 */
	public int[] getScanning(String scan) 
	{
		String tmp = scan, str;
		int pos = -1;
		// radioChannelMax must be a decimal string; a non-numeric value throws
		// NumberFormatException before any parsing of scan.
		int i, max = Integer.parseInt(radioChannelMax);
		int array[] = new int[max];

		for(i=0; i<max;i++)
		{
			pos = tmp.indexOf(";");

			if (pos == -1) {
				// il n'y a pas de ';' dans la chaine on prend donc tout
				str = tmp;
			} else {
				str = tmp.substring(0, pos);
			}

			try {
				array[i] = Integer.parseInt(str);
			} catch (Exception e) {
				MainFrame.writeInLog("SmartS2::getScanning - can not read answer");
				array[i] = 0;
			} 

			// Ending after the segment with no ';' leaves the remaining slots at their default 0.
			if (pos == -1) break;
			// Text past the last counted slot is ignored. With a maximum of 2, "3;5;7" yields
			// [3,5] and the "7" is dropped.
			tmp = tmp.substring(pos + 1);
		}
		return array;
	}

	/**
	 * Returns the to-command-mode message, or the configured register when that message is empty.
	 */
	public String getHayesCommand() 
	{
		ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];
		String resu = modemCfg.command.toHayesMessage; 
		if (resu.equals("")) { // si le message est vide
			// on prend le register
			resu = modemCfg.command.toHayesRegister;
		}
		return resu;
	}

	/**
	 * The mode tests search the operating mode's real value, lower-cased, for a word. A value such
	 * as "Server addressed" makes both isServer and isAddressed true, so the tests are not
	 * exclusive.
	 */
	public boolean isServer() 
	{
		String resu = operatingModeDefault.getValue();
		return ((resu.toLowerCase().indexOf("server")) != - 1);
	}	

	public boolean isClient() 
	{
		String resu = operatingModeDefault.getValue();
		return ((resu.toLowerCase().indexOf("client")) != - 1);
	}

	/**
	 * Only the exact text "begin with client ID" gives true, and the case must match. The result
	 * is logged on every call.
	 */
	public boolean shallAddHeader()
	{
		boolean resW = networkClientIdDefault.getValue().equals("begin with client ID");
		MainFrame.writeInLog("shallAddHeader = " + resW);
		return(resW);
	}

	public boolean isMaster() 
	{
		String resu = operatingModeDefault.getValue();
		return ((resu.toLowerCase().indexOf("master")) != - 1);
	}

	public boolean isSlave() 
	{
		String resu = operatingModeDefault.getValue();
		return ((resu.toLowerCase().indexOf("slave")) != - 1);
	}

	/**
	 * Returns the client ID when the mode contains "addressed", and -1 otherwise. A client ID that
	 * cannot be parsed also gives -1, so callers cannot tell these two cases apart.
	 */
	public int isAddressed() 
	{
		String resu = operatingModeDefault.getValue();
		int clientId = -1;

		if ((resu.toLowerCase().indexOf("addressed")) != - 1) {
			try {
				// on recupere l'ID du client
				clientId = Integer.parseInt(clientIdDefault.getValue());
			} catch (Exception e) {
				MainFrame.writeInLog("Can not return int from string '"+
						clientIdDefault.getValue()+"'");
				clientId = -1;
			}
		}
		return clientId; 
	}

	/**
	 * Returns the channel count from radioChannelMax, or 0 with a log entry when that text is not
	 * an integer.
	 */
	public int getNbChannel()
	{
		int resu = 0;

		try {
			// on recupere le nombre de channel 
			resu = Integer.parseInt(radioChannelMax);
		} catch (Exception e) {
			MainFrame.writeInLog("Can not convert '"+
					radioChannelMax+"' into an integer");
		}
		return resu;
	}

	public StringWithKey getCurrentMode()
	{
		return operatingModeDefault;
	}

	public StringWithKey getCurrentChannel()
	{
		return radioChannelDefault;
	}

	public StringWithKey getCurrentCompatibility()
	{
		return compatibilityDefault;
	}

	public StringWithKey getCurrentTransmissionRate()
	{
		return null;
	}

	public StringWithKey getNetworkId()
	{
		return networkNumberDefault;
	}

	/**
	 * Returns the network number's upper bound, or -1 when that bound is empty or not numeric.
	 */
	public int getMaxNetworkId()
	{
		int resu = -1;

		try {
			resu = Integer.parseInt(networkNumberValues[1]);
		} catch (Exception e) {
		}
		return resu;
	}

	public int getMaxClientId()
	{
		return -1;
	}
	
	/**
	 * Returns the client ID's upper bound, or -1 when it is empty or not numeric.
	 */
	public int getMaxAddressedId()
	{
		int resu = -1;
		
		try {
			resu = Integer.parseInt(clientIdValues[1]);
		} catch (Exception e) {
		}
		return resu;
	}

	public int getMaxClientCount()
	{
		return -1;
	}

	public String getClientIdKey() 
	{
		return clientIdDefault.getKey();
	}

	public String getPeerDefaultMode() 
	{
		return peerOperatingDefault;
	}

	public String getNetworkDefaultMode() 
	{
		return networkOperatingDefault;
	}

	/**
	 * A null value gives the configured network mark, "numeric header" gives an empty mark, and
	 * any other value also gives the configured mark.
	 */
	public String getNetworkChar()
	{
		String s = networkBssCompatibleDefault.getValue();
		if(s==null)
			return(MainFrame.data.modemArray[getPosInConfig()].command.networkMark);
		else if(s.equals("numeric header"))
			return("");
		else
			return(MainFrame.data.modemArray[getPosInConfig()].command.networkMark);
	}

	public int getDefaultDest()
	{
		return 0;
	}

	public String getClientId()
	{
		return clientIdDefault.getValue();
	}


	public int getClientIdFromMsg(String msg)
	{
		return -1;
	}
	
	public String getClientQuantity()
	{
		return clientNumberDefault.getValue();
	}

	/**
	 * These getters hand out the field arrays themselves. A caller that changes an element changes
	 * the modem's data.
	 */
	public ConfigAcquisition[] getDataMasterToResetForAcquisition()
	{
		return dataMasterToResetForAcquisition;
	}

	public ConfigAcquisition[] getDataSlaveToResetForAcquisition()
	{
		return dataSlaveToResetForAcquisition;
	}

	public String[] getMasterDataToCopyForAcquisition()
	{
		return dataToCopyFromMasterForAcquisition;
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
	 * Derives each bit-field setting from the whole register it lives in. A dot address such as
	 * "$12.12" names register "$12" and mask 12. The register's value is taken from the setting
	 * whose address is exactly "$12", as a number or else through its coded value. The masked bits
	 * are shifted down and stored, translated to a real value when the setting has real values.
	 */
	public void updateByteFields()
	{
		String[] dotAddresses = getDotAddresses();

		for(int i=0; i<dotAddresses.length; i++) {
			// Get address without dot
			String dotAddr = dotAddresses[i];
			int dotPos = dotAddr.indexOf(".");
			// getDotAddresses returns only addresses that contain a dot, so dotPos is never -1
			// here.
			String addr = dotAddr.substring(0, dotPos);
			// Get whole in 'real' or in 'coded' value
			String valStr = getValueFromAddress(addr);
			int wholeVal = 0;
			try {
				// Numeric register values are used directly. Enumerated ones fail to parse and
				// fall through to their coded form.
				wholeVal = Integer.parseInt(valStr);
			} catch (Exception e1) {
				// le champ n'est pas une valeur reelle (i.e. c'est une chaine)
				// on la recherche dans les valeurs 'codees'
				String codedStr = getCodedValueFromAddress(addr, valStr); 
				try {
					wholeVal = Integer.parseInt(codedStr);

				} catch (Exception e2) {
					// on definitivement le champ ne correspond a aucune valeur
					// reelle ni codee
					MainFrame.writeInLog("Can not find a real or a coded value");
					// A register with neither a numeric value nor a numeric code is skipped, and
					// its bit-field setting keeps its previous value.
					continue; 
				}
			}
			// Get byte mask and update whole value
			int byteMask = Integer.parseInt(dotAddr.substring(dotPos+1));
			// Example: whole 13 (binary 1101) with mask 12 (binary 1100) gives 12. The loop then
			// halves both until the mask is odd: 6 with mask 6, then 3 with mask 3. The stored
			// field value is therefore 3.
			int coded = wholeVal&byteMask;
			// shift the masked value down to the mask's lowest set bit
			while (byteMask % 2 == 0) {
				coded = coded / 2;
				byteMask = byteMask / 2;
			};

			// The value lists are fetched with the full dot address, so they belong to the
			// bit-field setting, not to the whole register.
			String[]codedArray = getCodedValuesFromAddress(dotAddr);
			String[]realArray = getRealValuesFromAddress(dotAddr);
			if (realArray != null) {
				// The shifted value is matched as text in the coded list, so "3" must appear there
				// exactly. A match stores the real value at the same index.
				int pos = MainFrame.FindValue(coded+"", codedArray); 
				if (pos != -1) {
					// Set value from real values
					setValueFromAddress(dotAddr, realArray[pos]);
					// continue skips the fallback below, which would otherwise overwrite the real
					// value just stored with the raw number.
					continue;
				}
				// set the coded value otherwise
				setValueFromAddress(dotAddr, coded+"");

			} else {
				// there is no real values : update w/ coded
				setValueFromAddress(dotAddr, coded+"");
			}
		}

	}

	/**
	 * Collects every setting address that contains a dot, in a fixed order. That order is the
	 * order in which updateByteFields processes them. The 100-slot buffer is larger than the
	 * number of addresses checked, and only the filled part is copied out.
	 */
	public String[] getDotAddresses()
	{
		String[] addr = new String[100];
		int posAddr = 0;
		int pos;
		pos = autoRepeatAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = autoRepeatAddress;
			posAddr++;
		}
		pos = bitRateAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = bitRateAddress;
			posAddr++;
		}
		pos = clientIdAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = clientIdAddress;
			posAddr++;
		}
		pos = clientNumberAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = clientNumberAddress;
			posAddr++;
		}
		pos = compatibilityAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = compatibilityAddress;
			posAddr++;
		}
		pos = configurationAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = configurationAddress;
			posAddr++;
		}
		pos = dataBitsAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = dataBitsAddress;
			posAddr++;
		}
		pos = defaultSecuredClientAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = defaultSecuredClientAddress;
			posAddr++;
		}
		pos = digitalPortCfgAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = digitalPortCfgAddress;
			posAddr++;
		}
		pos = digitalPortsValueAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = digitalPortsValueAddress;
			posAddr++;
		}
		pos = durationCarrierAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = durationCarrierAddress;
			posAddr++;
		}
		pos = dynamicChannelAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = dynamicChannelAddress;
			posAddr++;
		}
		pos = fillingRateAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = fillingRateAddress;
			posAddr++;
		}
		pos = flowControlAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = flowControlAddress;
			posAddr++;
		}
		pos = frameFormatAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = frameFormatAddress;
			posAddr++;
		}
		pos = iterationNumberAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = iterationNumberAddress;
			posAddr++;
		}
		pos = networkAckRequiredAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = networkAckRequiredAddress;
			posAddr++;
		}
		pos = networkBssCompatibleAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = networkBssCompatibleAddress;
			posAddr++;
		}
		pos = networkClientIdAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = networkClientIdAddress;
			posAddr++;
		}
		pos = networkCrAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = networkCrAddress;
			posAddr++;
		}
		pos = networkNumberAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = networkNumberAddress;
			posAddr++;
		}
		pos = networkSendOkAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = networkSendOkAddress;
			posAddr++;
		}
		pos = operatingModeAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = operatingModeAddress;
			posAddr++;
		}
		pos = parityAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = parityAddress;
			posAddr++;
		}
		pos = radioChannel2Address.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = radioChannel2Address;
			posAddr++;
		}
		pos = radioChannelAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = radioChannelAddress;
			posAddr++;
		}
		pos = repeaterNumberAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = repeaterNumberAddress;
			posAddr++;
		}
		pos = specialSpeedAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = specialSpeedAddress;
			posAddr++;
		}
		pos = stopBitsAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = stopBitsAddress;
			posAddr++;
		}
		pos = telemetryClientTimeAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = telemetryClientTimeAddress;
			posAddr++;
		}
		pos = telemetrySrvTimeAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = telemetrySrvTimeAddress;
			posAddr++;
		}
		pos = timeOutOnSerialAddress.indexOf(".");
		if (pos !=  -1) {
			addr[posAddr] = timeOutOnSerialAddress;
			posAddr++;
		}
		// Transfer to returned array
		String[] resArray = new String[posAddr];
		// Copying to an array of exactly posAddr entries means callers never see the unused null
		// slots.
		for (int i=0; i<posAddr; i++) {
			resArray[i] = addr[i];
		}
		return resArray;
	}

/**
 * Returns the current value of the setting whose address equals addr. Fields are tested in a fixed
 * order and the first match wins, so two settings with the same address always resolve to the
 * earlier one. An unknown address is logged and gives null.
 */
public String getValueFromAddress(String addr){
	if (addr.equals(autoRepeatAddress )){
		    return autoRepeatDefault.getValue();
	    }
	if (addr.equals(bitRateAddress )){
		    return bitRateDefault.getValue();
	    }
	if (addr.equals(clientIdAddress )){
		    return clientIdDefault.getValue();
	    }
	if (addr.equals(clientNumberAddress )){
		    return clientNumberDefault.getValue();
	    }
	if (addr.equals(compatibilityAddress )){
		    return compatibilityDefault.getValue();
	    }
	if (addr.equals(configurationAddress )){
		    return configurationDefault.getValue();
	    }
	if (addr.equals(dataBitsAddress )){
		    return dataBitsDefault.getValue();
	    }
	if (addr.equals(defaultSecuredClientAddress )){
		    return defaultSecuredClientDefault.getValue();
	    }
	if (addr.equals(digitalPortCfgAddress )){
		    return digitalPortCfgDefault.getValue();
	    }
	if (addr.equals(digitalPortsValueAddress )){
		    return digitalPortsValueDefault.getValue();
	    }
	if (addr.equals(durationCarrierAddress )){
		    return durationCarrierDefault.getValue();
	    }
	if (addr.equals(dynamicChannelAddress )){
		    return dynamicChannelDefault.getValue();
	    }
	if (addr.equals(fillingRateAddress )){
		    return fillingRateDefault.getValue();
	    }
	if (addr.equals(flowControlAddress )){
		    return flowControlDefault.getValue();
	    }
	if (addr.equals(frameFormatAddress )){
		    return frameFormatDefault.getValue();
	    }
	if (addr.equals(iterationNumberAddress )){
		    return iterationNumberDefault.getValue();
	    }
	if (addr.equals(networkAckRequiredAddress )){
		    return networkAckRequiredDefault.getValue();
	    }
	if (addr.equals(networkBssCompatibleAddress )){
		    return networkBssCompatibleDefault.getValue();
	    }
	if (addr.equals(networkClientIdAddress )){
		    return networkClientIdDefault.getValue();
	    }
	if (addr.equals(networkCrAddress )){
		    return networkCrDefault.getValue();
	    }
	if (addr.equals(networkNumberAddress )){
		    return networkNumberDefault.getValue();
	    }
	if (addr.equals(networkSendOkAddress )){
		    return networkSendOkDefault.getValue();
	    }
	if (addr.equals(operatingModeAddress )){
		    return operatingModeDefault.getValue();
	    }
	if (addr.equals(parityAddress )){
		    return parityDefault.getValue();
	    }
	if (addr.equals(radioChannel2Address )){
		    return radioChannel2Default.getValue();
	    }
	if (addr.equals(radioChannelAddress )){
		    return radioChannelDefault.getValue();
	    }
	if (addr.equals(repeaterNumberAddress )){
		    return repeaterNumberDefault.getValue();
	    }
	if (addr.equals(specialSpeedAddress )){
		    return specialSpeedDefault.getValue();
	    }
	if (addr.equals(stopBitsAddress )){
		    return stopBitsDefault.getValue();
	    }
	if (addr.equals(telemetryClientTimeAddress )){
		    return telemetryClientTimeDefault.getValue();
	    }
	if (addr.equals(telemetrySrvTimeAddress )){
		    return telemetrySrvTimeDefault.getValue();
	    }
	if (addr.equals(timeOutOnSerialAddress )){
		    return timeOutOnSerialDefault.getValue();
	    }
	MainFrame.writeInLog("SmartS2::getValueFromAddress - @ '"+addr+"' not found in SmartS2 modem");
	return null;
}

// Maps a real value to its coded form; addresses without value lists give null
public String getCodedValueFromAddress(String addr, String realValue){
	// Settings with real and coded lists convert realValue through its index in the real list.
	// Range settings return null. A real value not found in the list is logged and also gives
	// null, so null alone does not tell which case occurred.
	int pos; 
	if (addr.equals(autoRepeatAddress )){
		 pos = MainFrame.FindValue(realValue,autoRepeatRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return autoRepeatCodedValues[pos];
	    }
	if (addr.equals(bitRateAddress )){
		 pos = MainFrame.FindValue(realValue,bitRateRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return bitRateCodedValues[pos];
	    }
	if (addr.equals(clientIdAddress )){
		    return null;
	    }
	if (addr.equals(clientNumberAddress )){
		    return null;
	    }
	if (addr.equals(compatibilityAddress )){
		 pos = MainFrame.FindValue(realValue,compatibilityRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return compatibilityCodedValues[pos];
	    }
	if (addr.equals(configurationAddress )){
		 pos = MainFrame.FindValue(realValue,configurationRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return configurationCodedValues[pos];
	    }
	if (addr.equals(dataBitsAddress )){
		 pos = MainFrame.FindValue(realValue,dataBitsRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return dataBitsCodedValues[pos];
	    }
	if (addr.equals(defaultSecuredClientAddress )){
		    return null;
	    }
	if (addr.equals(digitalPortCfgAddress )){
		    return null;
	    }
	if (addr.equals(digitalPortsValueAddress )){
		    return null;
	    }
	if (addr.equals(durationCarrierAddress )){
		    return null;
	    }
	if (addr.equals(dynamicChannelAddress )){
		    return null;
	    }
	if (addr.equals(fillingRateAddress )){
		    return null;
	    }
	if (addr.equals(flowControlAddress )){
		 pos = MainFrame.FindValue(realValue,flowControlRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return flowControlCodedValues[pos];
	    }
	if (addr.equals(frameFormatAddress )){
		 pos = MainFrame.FindValue(realValue,frameFormatRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return frameFormatCodedValues[pos];
	    }
	if (addr.equals(iterationNumberAddress )){
		    return null;
	    }
	if (addr.equals(networkAckRequiredAddress )){
		 pos = MainFrame.FindValue(realValue,networkAckRequiredRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return networkAckRequiredCodedValues[pos];
	    }
	if (addr.equals(networkBssCompatibleAddress )){
		 pos = MainFrame.FindValue(realValue,networkBssCompatibleRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return networkBssCompatibleCodedValues[pos];
	    }
	if (addr.equals(networkClientIdAddress )){
		 pos = MainFrame.FindValue(realValue,networkClientIdRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return networkClientIdCodedValues[pos];
	    }
	if (addr.equals(networkCrAddress )){
		 pos = MainFrame.FindValue(realValue,networkCrRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return networkCrCodedValues[pos];
	    }
	if (addr.equals(networkNumberAddress )){
		    return null;
	    }
	if (addr.equals(networkSendOkAddress )){
		 pos = MainFrame.FindValue(realValue,networkSendOkRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return networkSendOkCodedValues[pos];
	    }
	if (addr.equals(operatingModeAddress )){
		 pos = MainFrame.FindValue(realValue,operatingModeRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return operatingModeCodedValues[pos];
	    }
	if (addr.equals(parityAddress )){
		 pos = MainFrame.FindValue(realValue,parityRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return parityCodedValues[pos];
	    }
	if (addr.equals(radioChannel2Address )){
		    return null;
	    }
	if (addr.equals(radioChannelAddress )){
		    return null;
	    }
	if (addr.equals(repeaterNumberAddress )){
		    return null;
	    }
	if (addr.equals(specialSpeedAddress )){
		 pos = MainFrame.FindValue(realValue,specialSpeedRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return specialSpeedCodedValues[pos];
	    }
	if (addr.equals(stopBitsAddress )){
		 pos = MainFrame.FindValue(realValue,stopBitsRealValues);
		if (pos == -1)	{
			   MainFrame.writeInLog("Address '"+addr+"' : real value '"+realValue + "' not found");
		return null;}
		return stopBitsCodedValues[pos];
	    }
	if (addr.equals(telemetryClientTimeAddress )){
		    return null;
	    }
	if (addr.equals(telemetrySrvTimeAddress )){
		    return null;
	    }
	if (addr.equals(timeOutOnSerialAddress )){
		    return null;
	    }
	MainFrame.writeInLog("SmartS2::getCodedValueFromAddress - @ '"+addr+"' not found in SmartS2 modem");
	return null;
}

/**
 * Gives the real-value list for enumerated settings and null for range settings or unknown
 * addresses. Only unknown addresses are logged. updateByteFields uses null to mean the bits are
 * stored as a number.
 */
public String[] getRealValuesFromAddress(String addr){
	if (addr.equals(autoRepeatAddress )){
		    return autoRepeatRealValues;
		}
	if (addr.equals(bitRateAddress )){
		    return bitRateRealValues;
		}
	if (addr.equals(clientIdAddress )){
		    return null;
		}
	if (addr.equals(clientNumberAddress )){
		    return null;
		}
	if (addr.equals(compatibilityAddress )){
		    return compatibilityRealValues;
		}
	if (addr.equals(configurationAddress )){
		    return configurationRealValues;
		}
	if (addr.equals(dataBitsAddress )){
		    return dataBitsRealValues;
		}
	if (addr.equals(defaultSecuredClientAddress )){
		    return null;
		}
	if (addr.equals(digitalPortCfgAddress )){
		    return null;
		}
	if (addr.equals(digitalPortsValueAddress )){
		    return null;
		}
	if (addr.equals(durationCarrierAddress )){
		    return null;
		}
	if (addr.equals(dynamicChannelAddress )){
		    return null;
		}
	if (addr.equals(fillingRateAddress )){
		    return null;
		}
	if (addr.equals(flowControlAddress )){
		    return flowControlRealValues;
		}
	if (addr.equals(frameFormatAddress )){
		    return frameFormatRealValues;
		}
	if (addr.equals(iterationNumberAddress )){
		    return null;
		}
	if (addr.equals(networkAckRequiredAddress )){
		    return networkAckRequiredRealValues;
		}
	if (addr.equals(networkBssCompatibleAddress )){
		    return networkBssCompatibleRealValues;
		}
	if (addr.equals(networkClientIdAddress )){
		    return networkClientIdRealValues;
		}
	if (addr.equals(networkCrAddress )){
		    return networkCrRealValues;
		}
	if (addr.equals(networkNumberAddress )){
		    return null;
		}
	if (addr.equals(networkSendOkAddress )){
		    return networkSendOkRealValues;
		}
	if (addr.equals(operatingModeAddress )){
		    return operatingModeRealValues;
		}
	if (addr.equals(parityAddress )){
		    return parityRealValues;
		}
	if (addr.equals(radioChannel2Address )){
		    return null;
		}
	if (addr.equals(radioChannelAddress )){
		    return null;
		}
	if (addr.equals(repeaterNumberAddress )){
		    return null;
		}
	if (addr.equals(specialSpeedAddress )){
		    return specialSpeedRealValues;
		}
	if (addr.equals(stopBitsAddress )){
		    return stopBitsRealValues;
		}
	if (addr.equals(telemetryClientTimeAddress )){
		    return null;
		}
	if (addr.equals(telemetrySrvTimeAddress )){
		    return null;
		}
	if (addr.equals(timeOutOnSerialAddress )){
		    return null;
		}
	MainFrame.writeInLog("SmartS2::getRealValuesFromAddress - @ '"+addr+"' not found in SmartS2 modem");
	return null;
}

/**
 * Mirrors getRealValuesFromAddress with the coded lists. For any given address, both methods
 * return null or both return arrays.
 */
public String[] getCodedValuesFromAddress(String addr){
	if (addr.equals(autoRepeatAddress )){
		    return autoRepeatCodedValues;
		}
	if (addr.equals(bitRateAddress )){
		    return bitRateCodedValues;
		}
	if (addr.equals(clientIdAddress )){
		    return null;
		}
	if (addr.equals(clientNumberAddress )){
		    return null;
		}
	if (addr.equals(compatibilityAddress )){
		    return compatibilityCodedValues;
		}
	if (addr.equals(configurationAddress )){
		    return configurationCodedValues;
		}
	if (addr.equals(dataBitsAddress )){
		    return dataBitsCodedValues;
		}
	if (addr.equals(defaultSecuredClientAddress )){
		    return null;
		}
	if (addr.equals(digitalPortCfgAddress )){
		    return null;
		}
	if (addr.equals(digitalPortsValueAddress )){
		    return null;
		}
	if (addr.equals(durationCarrierAddress )){
		    return null;
		}
	if (addr.equals(dynamicChannelAddress )){
		    return null;
		}
	if (addr.equals(fillingRateAddress )){
		    return null;
		}
	if (addr.equals(flowControlAddress )){
		    return flowControlCodedValues;
		}
	if (addr.equals(frameFormatAddress )){
		    return frameFormatCodedValues;
		}
	if (addr.equals(iterationNumberAddress )){
		    return null;
		}
	if (addr.equals(networkAckRequiredAddress )){
		    return networkAckRequiredCodedValues;
		}
	if (addr.equals(networkBssCompatibleAddress )){
		    return networkBssCompatibleCodedValues;
		}
	if (addr.equals(networkClientIdAddress )){
		    return networkClientIdCodedValues;
		}
	if (addr.equals(networkCrAddress )){
		    return networkCrCodedValues;
		}
	if (addr.equals(networkNumberAddress )){
		    return null;
		}
	if (addr.equals(networkSendOkAddress )){
		    return networkSendOkCodedValues;
		}
	if (addr.equals(operatingModeAddress )){
		    return operatingModeCodedValues;
		}
	if (addr.equals(parityAddress )){
		    return parityCodedValues;
		}
	if (addr.equals(radioChannel2Address )){
		    return null;
		}
	if (addr.equals(radioChannelAddress )){
		    return null;
		}
	if (addr.equals(repeaterNumberAddress )){
		    return null;
		}
	if (addr.equals(specialSpeedAddress )){
		    return specialSpeedCodedValues;
		}
	if (addr.equals(stopBitsAddress )){
		    return stopBitsCodedValues;
		}
	if (addr.equals(telemetryClientTimeAddress )){
		    return null;
		}
	if (addr.equals(telemetrySrvTimeAddress )){
		    return null;
		}
	if (addr.equals(timeOutOnSerialAddress )){
		    return null;
		}
	MainFrame.writeInLog("SmartS2::getCodedValuesFromAddress - @ '"+addr+"' not found in SmartS2 modem");
	return null;
}

    //setter
    public void setValueFromAddress( String addr, String realVal )
    {
    // Writes realVal into the first setting whose address equals addr, in the same fixed order as
    // the getters. Only an address matching no setting reaches the final branch and is logged.
    if (addr.equals( autoRepeatAddress))
            {
            autoRepeatDefault.setValue( realVal );
            }
            else
    if(addr.equals(bitRateAddress))
            {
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
            MainFrame.writeInLog( "SmartS2::setValueFromAddress - @ '"+addr+"' not found in SmartS2 modem" );
            }
    }

    /* Method to instanciate the Java object that will manage the window */
    public void createModemWindow(MainFrame frm, String modemName, boolean addNodeInTreeModem)
    {
        // Creates the modem's window, places it on the desktop and registers it in the window
        // list. Geometry and colours come from the modem's configuration entry, with application
        // defaults used when it has none.
        ConfigModem modemCfg = MainFrame.data.modemArray[getPosInConfig()];

       // The window receives this modem object, so it reads and writes the settings held here.
       SmartS2Window wnd = new window.SmartS2Window( frm, frm.windowDesk, modemName, modemCfg.icon, this );

        // The caller decides whether the window adds a node to the modem tree.
        wnd.shallBePutInTree = addNodeInTreeModem;
        wnd.setVisible( true );

        // If either the height or the width is non-zero, the stored geometry is used as is,
        // including its x and y.
        int x = modemCfg.coord_X; // 0..desktop Width
        int y = modemCfg.coord_Y; // 0...desktop Height
        int height = modemCfg.height;
        int width = modemCfg.width;

        // no stored size: fall back to the default modem window geometry
        if ( (height == 0) && (width == 0) )
        {
          x = MainFrame.data.modemWndX;
          y = MainFrame.data.modemWndY;
          height = MainFrame.data.modemWndHeight;
          width = MainFrame.data.modemWndWidth;
        }

        String bckColor = modemCfg.backgroundColor;
        // An empty colour string in the modem entry falls back to the application-wide modem
        // colour. Each colour falls back separately.
        if (bckColor.equals("")) bckColor = MainFrame.data.colorModemBackground;
        String forColor = modemCfg.foregroundColor;
        if (forColor.equals("")) forColor = MainFrame.data.colorModemForeground;

    // The y coordinate is shifted down by the toolbar height. The second argument of
    // MainFrame.toColor names the fallback colour key.
    wnd.init( x, y+MainFrame.data.desktopToolBarHeight, height, width,
		      MainFrame.toColor( bckColor, "win.3d.backgroundColor" ),
		      MainFrame.toColor( forColor, "win.3d.lightColor" ) );

        // The window goes into layer 1 of the desktop pane and is then added to the application's
        // window list.
        frm.windowDesk.add( wnd, new Integer(1) );
        frm.putInWindowList( wnd );
    }

    /* return the value stored under 'keyword'
    */
    public String getDataFromKeyword( String keyword )
    {
        // Returns the value of the setting whose key equals keyword, testing keys in a fixed order
        // with the first match winning. This lookup also covers frequency, serial number, type and
        // version, but not special speed or dynamic channel. An unknown keyword is logged and
        // gives null.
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
                                      MainFrame.writeInLog( "SmartS2::getDataFromKeyword - key '" + keyword + "' not found in SmartS2 modem" );
                                      }
        // Reached only when no key matched. Every match has already returned its value.
        return null;
    }

    /* Set 'data' depending on 'keyword'
    */
    public void setDataFromKeyword( String keyword, String data )
    {
        // Stores data as the value of the setting whose key equals keyword, covering the same keys
        // as getDataFromKeyword. The data is stored as given, with no conversion or range check;
        // an unknown keyword is only logged.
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
				MainFrame.writeInLog( "SmartS2::setDataFromKeyword - key '" + keyword + "' not found in SmartS2 modem" );
			    }
    }
    /* return the table 'Values' associated to 'keyword'
    */

    public String [] getValuesFromKeyword( String keyword )
    {
        // Returns one of three shapes, depending on the keyword. Enumerated settings give their
        // real-value list; range settings give a two-entry [min, max] pair; radio channels give a
        // list built fresh on each call. Callers must know which shape a keyword gives. Serial
        // number, time-out on serial, type, version and unknown keywords give null, and are
        // logged.
        if (keyword.equals(autoRepeatDefault.getKey()))
        {
            return autoRepeatRealValues;
        }
        else
            if (keyword.equals( bitRateDefault.getKey()) )
            {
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
                                  // The channel list holds the numbers 0 to the maximum minus 1 as
                                  // text. With radioChannelMax "4" it is {"0","1","2","3"}.
                                  String [] array = new String[tabLen];
                                  for (int i=0; i< tabLen; i++) {  array[i] = Integer.toString( i ); }
                                  return array;
                                  }
		      else
			   if (keyword.equals( radioChannel2Default.getKey() ))
			       {
                 // channels 0 .. radioChannel2Max-1
                 int tabLen = Integer.parseInt(radioChannel2Max);
                 String [] array = new String[tabLen];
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
                                    MainFrame.writeInLog( "SmartS2::getValuesFromKeyword - key '" + keyword + "' not found in SmartS2 modem" );
                                    }
    return null;
    }

 /*
  * getCodedValuesFromKeyword
  * @param keyword : keyword as "frequency", or "bitRate"...
  * @return corresponding coded values
  */
	public String[] getCodedValuesFromKeyword(String keyword){
		// Returns the coded list for enumerated settings. Range settings give null without a log
		// entry, while the informational keys and unknown keywords give null with one. The
		// returned array is the field itself, not a copy.
		if      (keyword.equals(autoRepeatDefault.getKey()))            return autoRepeatCodedValues;
		else if (keyword.equals(bitRateDefault.getKey()))               return bitRateCodedValues;
		else if (keyword.equals(clientIdDefault.getKey()))              return null;
		else if (keyword.equals(clientNumberDefault.getKey()))          return null;
		else if (keyword.equals(compatibilityDefault.getKey()))         return compatibilityCodedValues;
		else if (keyword.equals(configurationDefault.getKey()))         return configurationCodedValues;
		else if (keyword.equals(dataBitsDefault.getKey()))              return dataBitsCodedValues;
		else if (keyword.equals(defaultSecuredClientDefault.getKey()))  return null;
		else if (keyword.equals(digitalPortCfgDefault.getKey()))        return null;
		else if (keyword.equals(digitalPortsValueDefault.getKey()))     return null;
		else if (keyword.equals(durationCarrierDefault.getKey()))       return null;
		else if (keyword.equals(fillingRateDefault.getKey()))           return null;
		else if (keyword.equals(flowControlDefault.getKey()))           return flowControlCodedValues;
		else if (keyword.equals(frameFormatDefault.getKey()))           return frameFormatCodedValues;
		else if (keyword.equals(iterationNumberDefault.getKey()))       return null;
		else if (keyword.equals(networkAckRequiredDefault.getKey()))    return networkAckRequiredCodedValues;
		else if (keyword.equals(networkBssCompatibleDefault.getKey()))  return networkBssCompatibleCodedValues;
		else if (keyword.equals(networkClientIdDefault.getKey()))       return networkClientIdCodedValues;
		else if (keyword.equals(networkCrDefault.getKey()))             return networkCrCodedValues;
		else if (keyword.equals(networkNumberDefault.getKey()))         return null;
		else if (keyword.equals(networkSendOkDefault.getKey()))         return networkSendOkCodedValues;
		else if (keyword.equals(operatingModeDefault.getKey()))         return operatingModeCodedValues;
		else if (keyword.equals(parityDefault.getKey()))                return parityCodedValues;
		else if (keyword.equals(radioChannelDefault.getKey()))          return null;
		else if (keyword.equals(radioChannel2Default.getKey()))         return null;
		else if (keyword.equals(repeaterNumberDefault.getKey()))        return null;
		else if (keyword.equals(serialNumber.getKey())){
			MainFrame.writeInLog("B433MCSmart::getValuesFromKeyword shall not ask for "+keyword);
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey()))              return stopBitsCodedValues;
		else if (keyword.equals(telemetryClientTimeDefault.getKey()))   return null;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey()))      return null;
		else if (keyword.equals(timeOutOnSerialDefault.getKey())){
			MainFrame.writeInLog("timeOutOnSerial SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(type.getKey())){
			MainFrame.writeInLog("type SHALL NOT BE ASKED !!!");
			return null;
		}
		else if (keyword.equals(version.getKey())){
			MainFrame.writeInLog("version SHALL NOT BE ASKED !!!");
			return null;
		}
		else {
			MainFrame.writeInLog("SmartS2::getCodedValuesFromKeyword - key '"+keyword+"' not found in SmartS2 modem");
			return null;
		}
	}

 /*
  * getAddressFromKeyword
  * @param keyword : keyword as "frequency", or "bitRate"...
  * @return corresponding address
  */
	public String getAddressFromKeyword(String keyword){

		// Returns the register address for a keyword, which setPeerDefaultConfig and
		// setNetworkDefaultConfig put between "AT" and "=". Serial number, type and version have
		// no register and return null. Frequency is not listed here, so it falls into the unknown
		// branch.
		if      (keyword.equals(autoRepeatDefault.getKey()))            return autoRepeatAddress;
		else if (keyword.equals(bitRateDefault.getKey()))               return bitRateAddress;
		else if (keyword.equals(clientIdDefault.getKey()))              return clientIdAddress;
		else if (keyword.equals(clientNumberDefault.getKey()))          return clientNumberAddress;
		else if (keyword.equals(compatibilityDefault.getKey()))         return compatibilityAddress;
		else if (keyword.equals(configurationDefault.getKey()))         return  configurationAddress;
		else if (keyword.equals(dataBitsDefault.getKey()))              return dataBitsAddress;
		else if (keyword.equals(defaultSecuredClientDefault.getKey()))  return  defaultSecuredClientAddress;
		else if (keyword.equals(digitalPortCfgDefault.getKey()))        return digitalPortCfgAddress;
		else if (keyword.equals(digitalPortsValueDefault.getKey()))     return digitalPortsValueAddress;
		else if (keyword.equals(durationCarrierDefault.getKey()))       return durationCarrierAddress;
		else if (keyword.equals(fillingRateDefault.getKey()))           return fillingRateAddress;
		else if (keyword.equals(flowControlDefault.getKey()))           return flowControlAddress;
		else if (keyword.equals(frameFormatDefault.getKey()))           return frameFormatAddress;
		else if (keyword.equals(iterationNumberDefault.getKey()))       return iterationNumberAddress;
		else if (keyword.equals(networkAckRequiredDefault.getKey()))    return networkAckRequiredAddress;
		else if (keyword.equals(networkBssCompatibleDefault.getKey()))  return networkBssCompatibleAddress;
		else if (keyword.equals(networkClientIdDefault.getKey()))       return networkClientIdAddress;
		else if (keyword.equals(networkCrDefault.getKey()))             return networkCrAddress;
		else if (keyword.equals(networkNumberDefault.getKey()))         return networkNumberAddress;
		else if (keyword.equals(networkSendOkDefault.getKey()))         return networkSendOkAddress;
		else if (keyword.equals(operatingModeDefault.getKey()))         return operatingModeAddress;
		else if (keyword.equals(parityDefault.getKey()))                return parityAddress;
		else if (keyword.equals(radioChannelDefault.getKey()))          return radioChannelAddress;
		else if (keyword.equals(radioChannel2Default.getKey()))         return radioChannel2Address;
		else if (keyword.equals(repeaterNumberDefault.getKey()))        return repeaterNumberAddress;
		else if (keyword.equals(serialNumber.getKey())){
			MainFrame.writeInLog("serial_number address shall never been asked");
			return null;
		}
		else if (keyword.equals(stopBitsDefault.getKey()))              return stopBitsAddress;
		else if (keyword.equals(telemetryClientTimeDefault.getKey()))   return telemetryClientTimeAddress;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey()))      return telemetrySrvTimeAddress;
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))       return timeOutOnSerialAddress;
		else if (keyword.equals(type.getKey())){
			MainFrame.writeInLog("type address shall never be asked");
			return null;
		}
		else if(keyword.equals(version.getKey())){
			MainFrame.writeInLog("version address shall never be asked");
			return null;
		}
		else {
			MainFrame.writeInLog("SmartS2::getAddressFromKeyword - key '"+keyword+"' not found in SmartS2 modem");
			return null;
		}
	}
 /*
  * getCodedFromKeyword
  * @param keyword : keyword as "frequency", or "bitRate"...
  * @param fieldValue real value to convert
  * @return corresponding coded value
  */
	public String getCodedFromKeyword(String keyword, String fieldValue){
		// Converts a displayed value into the code sent to the modem. With real {"off","on"} and
		// coded {"0","1"}, "on" gives "1". Range settings and informational keys return null
		// without conversion, and callers then send the value as typed. A real value not in the
		// list is logged and also gives null.
		int pos;
		if      (keyword.equals(autoRepeatDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,autoRepeatRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return autoRepeatCodedValues[pos];
		}
		else if (keyword.equals(bitRateDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,bitRateRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return bitRateCodedValues[pos];
		}
		else if (keyword.equals(clientIdDefault.getKey()))              return null;
		else if (keyword.equals(clientNumberDefault.getKey()))          return null;
		else if (keyword.equals(compatibilityDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,compatibilityRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return compatibilityCodedValues[pos];
		}
		else if (keyword.equals(configurationDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,configurationRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return configurationCodedValues[pos];
		}
		else if (keyword.equals(dataBitsDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,dataBitsRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return dataBitsCodedValues[pos];
		}
		else if (keyword.equals(defaultSecuredClientDefault.getKey()))  return null;
		else if (keyword.equals(digitalPortCfgDefault.getKey()))        return null;
		else if (keyword.equals(digitalPortsValueDefault.getKey()))     return null;
		else if (keyword.equals(durationCarrierDefault.getKey()))       return null;
		else if (keyword.equals(fillingRateDefault.getKey()))           return null;
		else if (keyword.equals(flowControlDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,flowControlRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return flowControlCodedValues[pos];
		}
		else if (keyword.equals(frameFormatDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,frameFormatRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return frameFormatCodedValues[pos];
		}
		else if (keyword.equals(frequencyDefault.getKey()))             return null;
		else if (keyword.equals(iterationNumberDefault.getKey()))       return null;
		else if (keyword.equals(networkAckRequiredDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,networkAckRequiredRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return networkAckRequiredCodedValues[pos];
		}
		else if (keyword.equals(networkBssCompatibleDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,networkBssCompatibleRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return networkBssCompatibleCodedValues[pos];
		}
		else if (keyword.equals(networkClientIdDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,networkClientIdRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return networkClientIdCodedValues[pos];
		}
		else if (keyword.equals(networkCrDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,networkCrRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return networkCrCodedValues[pos];
		}
		else if (keyword.equals(networkNumberDefault.getKey()))         return null;
		else if (keyword.equals(networkSendOkDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,networkSendOkRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return networkSendOkCodedValues[pos];
		}
		else if (keyword.equals(operatingModeDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,operatingModeRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return operatingModeCodedValues[pos];
		}
		else if (keyword.equals(parityDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,parityRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return parityCodedValues[pos];
		}
		else if (keyword.equals(radioChannelDefault.getKey()))          return null;
		else if (keyword.equals(radioChannel2Default.getKey()))         return null;
		else if (keyword.equals(repeaterNumberDefault.getKey()))        return null;
		else if (keyword.equals(serialNumber.getKey()))                 return null;
		else if (keyword.equals(stopBitsDefault.getKey())){
			pos = MainFrame.FindValue(fieldValue,stopBitsRealValues);
			if (pos == -1) {
				MainFrame.writeInLog("keyword '"+keyword+"' : real value '"+fieldValue+"' not found");
				return null;
			}
			else    return stopBitsCodedValues[pos];
		}
		else if (keyword.equals(telemetryClientTimeDefault.getKey()))   return null;
		else if (keyword.equals(telemetrySrvTimeDefault.getKey()))      return null;
		else if (keyword.equals(timeOutOnSerialDefault.getKey()))       return null;
		else if (keyword.equals(type.getKey()))                         return null;
		else if (keyword.equals(version.getKey()))                      return null;
		else {
			MainFrame.writeInLog("SmartS2::getCodedFromKeyword - key '"+keyword+"' not found in SmartS2 modem");
			return null;
		}
	}

  //--------------------------------------------------------------- checkValueFromKeyword
  /** check data value and return a boolean if ok or not 
   *  @param keyword id of the modem parameter  
   *  @param fieldValue value to be checked, as displayed in the text field 
   *  @return false if data is outside of range */
  public boolean checkValueFromKeyword (String keyword, String fieldValue) {
    // fieldValue is parsed before the keyword is examined, so non-numeric text throws
    // NumberFormatException for every keyword, even one this method does not handle. Each range
    // setting is checked inclusively against its [min, max] pair.
    boolean retour= true;
    int test;
    
    test= Integer.parseInt (fieldValue);
    if (keyword.equals(clientIdDefault.getKey())) {
      int min = Integer.parseInt (clientIdValues [0]);
      int max = Integer.parseInt (clientIdValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(clientNumberDefault.getKey())) {
      int min = Integer.parseInt (clientNumberValues [0]);
      int max = Integer.parseInt (clientNumberValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(defaultSecuredClientDefault.getKey())) {
      int min = Integer.parseInt (defaultSecuredClientValues [0]);
      int max = Integer.parseInt (defaultSecuredClientValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(digitalPortCfgDefault.getKey())) {
      int min = Integer.parseInt (digitalPortCfgValues [0]);
      int max = Integer.parseInt (digitalPortCfgValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(digitalPortsValueDefault.getKey())) {
      int min = Integer.parseInt (digitalPortsValueValues [0]);
      int max = Integer.parseInt (digitalPortsValueValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(durationCarrierDefault.getKey())) {
      int min = Integer.parseInt (durationCarrierValues [0]);
      int max = Integer.parseInt (durationCarrierValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(fillingRateDefault.getKey())) {
      int min = Integer.parseInt (fillingRateValues [0]);
      int max = Integer.parseInt (fillingRateValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(iterationNumberDefault.getKey())) {
      int min = Integer.parseInt (iterationNumberValues [0]);
      int max = Integer.parseInt (iterationNumberValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(networkNumberDefault.getKey())) {
      int min = Integer.parseInt (networkNumberValues [0]);
      int max = Integer.parseInt (networkNumberValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(radioChannelDefault.getKey())) {
      int min = 0;
      int max = Integer.parseInt (radioChannelMax);
      // Radio channels exclude the maximum. With radioChannelMax "8", the value 7 passes and 8
      // fails.
      if (test < min || test >= max) retour= false;
    } else if (keyword.equals(radioChannel2Default.getKey())) {
      int min = 0;
      int max = Integer.parseInt (radioChannel2Max);
      if (test < min || test >= max) retour= false;
    } else if (keyword.equals(repeaterNumberDefault.getKey())) {
      int min = Integer.parseInt (repeaterNumberValues [0]);
      int max = Integer.parseInt (repeaterNumberValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
      int min = Integer.parseInt (telemetryClientTimeValues [0]);
      int max = Integer.parseInt (telemetryClientTimeValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
      int min = Integer.parseInt (telemetrySrvTimeValues [0]);
      int max = Integer.parseInt (telemetrySrvTimeValues [1]);
      if (test < min || test > max) retour= false;
    } else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
      int min = Integer.parseInt (timeOutOnSerialValues [0]);
      int max = Integer.parseInt (timeOutOnSerialValues [1]);
      if (test < min || test > max) retour= false;
      
    } else {
      // A keyword this method does not handle always fails the check, so enumerated settings must
      // be validated some other way.
      retour= false;
      MainFrame.writeInLog ("SmartS2::checkValueFromKeyword "+
          "does not handle '"+keyword+"' data : can not check the value");
    }
    return retour;
  }

  //-------------------------------------------------- getMinFromKeyword
  /** return minimum value for a specific field of parameters window
   *  return 0 if min not defined
   *  @param keyword key word to identify the field 
   *  @return min or 0 */
  public int getMinFromKeyword (String keyword) {
    // Returns the minimum for range settings and 0 for radio channels. Unknown keywords return 0
    // with a log entry, the same number a real minimum of 0 would give.
    int retour= 0;
    
    if (keyword.equals(clientIdDefault.getKey())) {
      retour= Integer.parseInt (clientIdValues [0]);
    } else if (keyword.equals(clientNumberDefault.getKey())) {
      retour= Integer.parseInt (clientNumberValues [0]);
    } else if (keyword.equals(defaultSecuredClientDefault.getKey())) {
      retour= Integer.parseInt (defaultSecuredClientValues [0]);
    } else if (keyword.equals(digitalPortCfgDefault.getKey())) {
      retour= Integer.parseInt (digitalPortCfgValues [0]);
    } else if (keyword.equals(digitalPortsValueDefault.getKey())) {
      retour= Integer.parseInt (digitalPortsValueValues [0]);
    } else if (keyword.equals(durationCarrierDefault.getKey())) {
      retour= Integer.parseInt (durationCarrierValues [0]);
    } else if (keyword.equals(fillingRateDefault.getKey())) {
      retour= Integer.parseInt (fillingRateValues [0]);
    } else if (keyword.equals(iterationNumberDefault.getKey())) {
      retour= Integer.parseInt (iterationNumberValues [0]);
    } else if (keyword.equals(networkNumberDefault.getKey())) {
      retour= Integer.parseInt (networkNumberValues [0]);
    } else if (keyword.equals(radioChannelDefault.getKey())) {
      retour= 0;
    } else if (keyword.equals(radioChannel2Default.getKey())) {
      retour= 0;
    } else if (keyword.equals(repeaterNumberDefault.getKey())) {
      retour= Integer.parseInt (repeaterNumberValues [0]);
    } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
      retour= Integer.parseInt (telemetryClientTimeValues [0]);
    } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
      retour= Integer.parseInt (telemetrySrvTimeValues [0]);
    } else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
      retour= Integer.parseInt (timeOutOnSerialValues [0]);
      
    } else {
      retour= 0;
      MainFrame.writeInLog ("SmartS2::getMinFromKeyword "+
          "does not handle '"+keyword+"' data : can not return the min");
    }
    return retour;
  }

  //-------------------------------------------------- getMaxFromKeyword
  /** return maximum value for a specific field of parameters window
   *  return 0 if not defined (can be any value)
   *  @param keyword key word to identify the field 
   *  @return max or 0 */
  public int getMaxFromKeyword (String keyword) {
    // Returns the maximum for range settings and the channel count for radio channels. Unknown
    // keywords return 0 with a log entry.
    int retour= 0;
    
    if (keyword.equals(clientIdDefault.getKey())) {
      retour= Integer.parseInt (clientIdValues [1]);
    } else if (keyword.equals(clientNumberDefault.getKey())) {
      retour= Integer.parseInt (clientNumberValues [1]);
    } else if (keyword.equals(defaultSecuredClientDefault.getKey())) {
      retour= Integer.parseInt (defaultSecuredClientValues [1]);
    } else if (keyword.equals(digitalPortCfgDefault.getKey())) {
      retour= Integer.parseInt (digitalPortCfgValues [1]);
    } else if (keyword.equals(digitalPortsValueDefault.getKey())) {
      retour= Integer.parseInt (digitalPortsValueValues [1]);
    } else if (keyword.equals(durationCarrierDefault.getKey())) {
      retour= Integer.parseInt (durationCarrierValues [1]);
    } else if (keyword.equals(fillingRateDefault.getKey())) {
      retour= Integer.parseInt (fillingRateValues [1]);
    } else if (keyword.equals(iterationNumberDefault.getKey())) {
      retour= Integer.parseInt (iterationNumberValues [1]);
    } else if (keyword.equals(networkNumberDefault.getKey())) {
      retour= Integer.parseInt (networkNumberValues [1]);
    } else if (keyword.equals(radioChannelDefault.getKey())) {
      retour= Integer.parseInt (radioChannelMax);
    } else if (keyword.equals(radioChannel2Default.getKey())) {
      retour= Integer.parseInt (radioChannel2Max);
    } else if (keyword.equals(repeaterNumberDefault.getKey())) {
      retour= Integer.parseInt (repeaterNumberValues [1]);
    } else if (keyword.equals(telemetryClientTimeDefault.getKey())) {
      retour= Integer.parseInt (telemetryClientTimeValues [1]);
    } else if (keyword.equals(telemetrySrvTimeDefault.getKey())) {
      retour= Integer.parseInt (telemetrySrvTimeValues [1]);
    } else if (keyword.equals(timeOutOnSerialDefault.getKey())) {
      retour= Integer.parseInt (timeOutOnSerialValues [1]);
      
    } else {
      retour= 0;
      MainFrame.writeInLog ("SmartS2::getMaxFromKeyword "+
          "does not handle '"+keyword+"' data : can not return the max");
    }
    return retour;
  }

  //-------------------------------------------------- setPeerDefaultConfig
  /** set default configuration
   *  @return true if setting is done, false if client does not want to
   *  continue */
  public boolean setPeerDefaultConfig () {
    // Writes each entry of peerDefaultConfigData to the modem when its value differs from the
    // current one. Returns false at the first missing or rejected reply, leaving the entries after
    // it unsent. Serial settings are also applied to the port as soon as each one is accepted.
    StringWithKey field= null;
    String currVal= null;
    String defaultVal= null;
    ConfigModem cfgMdm= MainFrame.data.modemArray [getPosInConfig()];
    ConfigAnswer ans= cfgMdm.answer;
    int timeOut= cfgMdm.timeOut.hayes;
    String command= null;
    String answer= null;
    boolean serialPortChanged= false;
    
    // Every slot must hold a StringWithKey whose key getDataFromKeyword knows. A null slot, or a
    // key that gives a null current value, throws NullPointerException.
    for (int i= 0; i<peerDefaultConfigData.length; i++) {
      field= peerDefaultConfigData [i];
      currVal= getDataFromKeyword (field.getKey());
      defaultVal= field.getValue();
      // compare current value and default value
      if (! currVal.equals(defaultVal)) {
        // Only values that differ from the current one are sent, so a modem already at its
        // defaults receives no commands.
        timeOut= cfgMdm.timeOut.hayes;
        String register= getAddressFromKeyword (field.getKey());
        String val= getCodedFromKeyword (field.getKey(), defaultVal);
        // Range settings have no coded form, so the default is sent as it is. A real value missing
        // from its list is also sent as given.
        if (val == null) val= defaultVal;
        // The command writes the register directly. Address "$12" and coded value "1" give
        // "AT$12=1".
        command= "AT"+register+"="+val;
        answer= port.handleMessage (command,
            true, timeOut, true);
        // A missing reply stops the loop with a warning dialog. Earlier entries stay applied, and
        // the current values of the Default fields are not changed here.
        if (answer == null) {
          String msg= "no answer received to '"+command+"' command";
          String[] options= {MainFrame.data.dialogWndAnswerValid [0]};
          JOptionPane.showOptionDialog(null, msg, getType(),
              JOptionPane.DEFAULT_OPTION,
              JOptionPane.WARNING_MESSAGE, null, options, options [0]);
          return false;
        } 
        // Replies are accepted by the same prefix rule as the command-mode switch in init: they
        // must start with a non-empty ack1 or ack2.
        String ans1 = cfgMdm.answer.ack1;
        String ans2 = cfgMdm.answer.ack2;
        boolean longEnough1= answer.length() >= ans1.length() && ans1.length() > 0;
        boolean longEnough2= answer.length() >= ans2.length() && ans2.length() > 0;
        boolean beginEq1= false;
        boolean beginEq2= false;
        if (longEnough1)  beginEq1 = answer.substring (0, ans1.length()).equals(ans1);
        if (longEnough2) beginEq2 = answer.substring (0, ans2.length()).equals(ans2);
        if (! beginEq1 && ! beginEq2) {
          MainFrame.writeInLog ("The modem answered a problem");
          return false;
        } 
        MainFrame.writeInLog ("message received : '"+answer+"' - initialization done");
        // The port's matching setting is updated and applied right after the modem accepts the
        // change. Further commands then travel at the modem's new serial settings.
        if (field.getKey().equals(getBitRateKey())) {
          serialPortChanged= true;
          port.bitRateDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getDataBitsKey())) {
          serialPortChanged= true;
          port.dataBitsDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getStopBitsKey())) {
          serialPortChanged= true;
          port.stopBitsDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getParityKey())) {
          serialPortChanged= true;
          port.parityDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getFlowControlKey())) {
          serialPortChanged= true;
          port.flowControlDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        }
      } // value has changed
    }
    // A serial change closes the port's window, found by its title plus the port name, so the
    // window does not keep showing the old settings. If the window is not open, only a log entry
    // is written.
    if (serialPortChanged) { 
      MainFrame.writeInLog ("Close the port window");
      String title= MainFrame.data.portWndTitle + port.name; 
      int posWnd= MainFrame.FindWindowInList (title);
      if (posWnd != -1) {
        MainFrame.getWindow (posWnd).dispose();
      } else {
        MainFrame.writeInLog ("portWindow '"+title+"' not found");
      }
    }
    return true;
  } // setPeerDefaultConfig

  // -------------------------------------------------------- setNetworkDefaultConfig
  /** set default network configuration
   *  @return true if setting is done, false if client does not want to
   *      continue (conf checking) */
  public boolean setNetworkDefaultConfig () {
    // Works like setPeerDefaultConfig over networkDefaultConfigData; only the no-reply dialog
    // differs, taking its title from the bundle's DEFAULT_CONFIGURATION key. The same rules hold:
    // every slot must be filled, only differing values are sent, and serial settings are applied
    // to the port as soon as each is accepted.
    StringWithKey field= null;
    String currVal= null;
    String defaultVal= null;
    ConfigModem cfgMdm= MainFrame.data.modemArray [getPosInConfig()];
    ConfigAnswer ans= cfgMdm.answer;
    int timeOut= cfgMdm.timeOut.hayes;
    String command= null;
    String answer= null;
    boolean serialPortChanged= false;
    
    for (int i= 0; i<networkDefaultConfigData.length; i++) {
      field= networkDefaultConfigData [i];
      currVal= getDataFromKeyword (field.getKey());
      defaultVal= field.getValue();
      // compare current value and default value
      if (! currVal.equals(defaultVal)) {
        timeOut= cfgMdm.timeOut.hayes;
        String register= getAddressFromKeyword (field.getKey());
        // As in the peer method, range settings and unmatched real values are sent without
        // conversion.
        String val= getCodedFromKeyword (field.getKey(), defaultVal);
        if (val == null) val= defaultVal;
        command= "AT"+register+"="+val;
        answer= port.handleMessage (command,
            true, timeOut, true);
        // A missing reply shows a warning and stops the loop. Entries already sent stay applied on
        // the modem.
        if (answer == null) {
          String msg= "no answer received to '"+command+"' command";
          String[] options= {MainFrame.data.dialogWndAnswerValid [0]};
          JOptionPane.showOptionDialog(null, msg,
              res.getString("DEFAULT_CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
              options, options [0]);
          return false;
        } 
        String ans1 = cfgMdm.answer.ack1;
        String ans2 = cfgMdm.answer.ack2;
        boolean longEnough1= answer.length() >= ans1.length() && ans1.length() > 0;
        boolean longEnough2= answer.length() >= ans2.length() && ans2.length() > 0;
        boolean beginEq1= false;
        boolean beginEq2= false;
        if (longEnough1)  beginEq1 = answer.substring (0, ans1.length()).equals(ans1);
        if (longEnough2) beginEq2 = answer.substring (0, ans2.length()).equals(ans2);
        if (! beginEq1 && ! beginEq2) {
          MainFrame.writeInLog ("The modem answered a problem");
          return false;
        } 
        MainFrame.writeInLog ("message received : '"+answer+"' - initialization done");
        // Bit rate, data bits, stop bits, parity and flow control accepted by the modem are copied
        // to the port and applied at once.
        if (field.getKey().equals(getBitRateKey())) {
          serialPortChanged= true;
          port.bitRateDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getDataBitsKey())) {
          serialPortChanged= true;
          port.dataBitsDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getStopBitsKey())) {
          serialPortChanged= true;
          port.stopBitsDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getParityKey())) {
          serialPortChanged= true;
          port.parityDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        } else if (field.getKey().equals(getFlowControlKey())) {
          serialPortChanged= true;
          port.flowControlDefault.setValue(
              defaultVal);
          port.updateSerialPort();
        }
      } // value has changed
    }
    // Once a serial setting has changed, the port window is closed so it cannot display stale
    // settings.
    if (serialPortChanged) { 
      MainFrame.writeInLog ("Close the port window");
      String title= MainFrame.data.portWndTitle + port.name; 
      int posWnd= MainFrame.FindWindowInList (title);
      if (posWnd != -1) {
        MainFrame.getWindow (posWnd).dispose();
      } else {
        MainFrame.writeInLog ("portWindow '"+title+"' not found");
      }
    }
    return true;
  } // setNetworkDefaultConfig

  //--------------------------------------------------------- toString
  /** return the uniq name of the modem : item displayed in modem list
   *  @return name */
  public String toString() {
    // Returns the serial number, which stays "???" until it is read from the modem or loaded from
    // a file. Two modems still showing the placeholder have the same name in the list.
    return serialNumber.getValue();
  } // toString
}


/***** fin de la classe *****/
