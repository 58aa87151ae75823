/*
 * Declares what every modem class must provide. It covers initialisation from three flags or from
 * an XML description file, reset, the link to an MtcPort, and many getters for serial keys,
 * operating modes, identifiers and acquisition data. Keyword and address methods expose the same
 * settings either by name or by address, as real values or as coded values.
 */
package modems;

import configure.ConfigAcquisition;
import configure.StringWithKey;

import java.io.File;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * This class is the interface for all modems.
 */
public interface MtcModemInterface {
	/**
	 * read the config file from the resources to initialise the modem
	 */
	boolean init(boolean toHayes, boolean fromHayes, boolean closePort);
	/**
	 * This overload takes the modem description as a File instead of the three flags; both
	 * overloads return a boolean.
	 */
	boolean init(File XMLFileDescription);
	/**
	 * Update the configuration of the modem
	 */
	public void updateInitSerialData();
	/**
	 * Reset the modem
	 * @return true if it is a success
	 * @return false if it is a failure
	 */
	boolean setModemReset();

	String getFileName();
	void setFileName(String fileName);
	MtcPort getPort();
	void setPort(MtcPort port);
	int getPosInConfig();
	void setPosInConfig(int posInConfig);
	String getType();
	void setType(String type);
	String getBitRateKey();
	String getDataBitsKey();
	String getStopBitsKey();
	String getParityKey();
	String getFlowControlKey();
	String[] getPeerOperatingModes();
	String[] getNetworkOperatingModes();
	int[] getScanning(String scan);
	String getHayesCommand();
	boolean isServer();
	boolean isClient();
	boolean shallAddHeader();
	boolean isMaster();
	boolean isSlave();
	/**
	 * isAddressed returns an int, unlike the boolean is- checks around it.
	 */
	int isAddressed();
	int getNbChannel();
	StringWithKey getCurrentChannel();
	StringWithKey getCurrentMode();
	StringWithKey getNetworkId();
	StringWithKey getCurrentCompatibility();
	StringWithKey getCurrentTransmissionRate();
	int getMaxNetworkId();
	int getMaxClientId();
	int getMaxAddressedId();
	int getMaxClientCount();
	String getClientIdKey();
	String getPeerDefaultMode();
	String getNetworkDefaultMode();
	String getNetworkChar();
	int getDefaultDest();
	String getClientId();
	int getClientIdFromMsg(String msg);
	String getClientQuantity();
	/**
	 * Acquisition data comes in master/slave and server/client pairs, each giving
	 * ConfigAcquisition entries to reset; master and server also give names of data to copy.
	 */
	ConfigAcquisition[] getDataMasterToResetForAcquisition();
	ConfigAcquisition[] getDataSlaveToResetForAcquisition();
	String[] getMasterDataToCopyForAcquisition();
	ConfigAcquisition[] getDataServerToResetForAcquisition();
	ConfigAcquisition[] getDataClientToResetForAcquisition();
	String[] getServerDataToCopyForAcquisition();

	/**
	 * Keyword methods read or write a setting by name, and the same keyword also gives its value
	 * lists, coded values, min, max and a validity check.
	 */
	String getDataFromKeyword(String keyword);
	void setDataFromKeyword(String keyword, String value);
	String[] getValuesFromKeyword(String keyword);
	String[] getCodedValuesFromKeyword(String keyword);
	String getAddressFromKeyword(String keyword);
	String getCodedFromKeyword(String keyword, String realValue);
	boolean checkValueFromKeyword(String keyword, String value);
	int getMinFromKeyword(String keyword);
	int getMaxFromKeyword(String keyword);
	/**
	 * Address methods match the keyword ones, mapping a real value to its coded form for an
	 * address.
	 */
	String getValueFromAddress(String address);
	String getCodedValueFromAddress(String address, String realValue);
	String[] getRealValuesFromAddress(String address);
	String[] getCodedValuesFromAddress(String address);
	void setValueFromAddress(String address, String value);

	void createModemWindow(MainFrame frame, String title, boolean putInTree);

	/**
	 * Two boolean setters apply the default configuration, one for peer-to-peer use and one for
	 * network use.
	 */
	boolean setPeerDefaultConfig();
	boolean setNetworkDefaultConfig();
} // Class MtcModemInterface
