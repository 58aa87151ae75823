package modems;
import configure.StringWithKey;

import mtc.MainFrame;

/**
 * Describes one modem model by its configuration keywords. Each parameter has a StringWithKey
 * whose key is the keyword that getCodedFromKeyword matches against. Parameters with a fixed set
 * of choices also have a RealValues and a CodedValues array.
 */
public class B868MCtiny_10 extends MtcModem implements MtcModemInterface
{

	public StringWithKey type = new StringWithKey();
	public StringWithKey version = new StringWithKey();
	public StringWithKey serialNumber = new StringWithKey();
	public StringWithKey bitRateDefault = new StringWithKey();
	/**
	 * Each RealValues/CodedValues pair is read by the same index: if the real value matches entry
	 * 2, coded entry 2 is returned. The coded array must be at least as long as the real array, or
	 * a match near the end throws ArrayIndexOutOfBoundsException.
	 */
	public String [] bitRateRealValues;
	public String [] bitRateCodedValues;
	public StringWithKey dataBitsDefault = new StringWithKey();
	public String [] dataBitsRealValues;
	public String [] dataBitsCodedValues;
	public StringWithKey stopBitsDefault = new StringWithKey();
	public String [] stopBitsRealValues;
	public String [] stopBitsCodedValues;
	public StringWithKey parityDefault = new StringWithKey();
	public String [] parityRealValues;
	public String [] parityCodedValues;
	public StringWithKey flowControlDefault = new StringWithKey();
	public String [] flowControlRealValues;
	public String [] flowControlCodedValues;
	public StringWithKey timeOutOnSerialDefault = new StringWithKey();
	public StringWithKey alarmBufferSizeDefault = new StringWithKey();
	public StringWithKey radioChannelDefault = new StringWithKey();
	public StringWithKey transmissionRateDefault = new StringWithKey();
	public String [] transmissionRateRealValues;
	public String [] transmissionRateCodedValues;
	public StringWithKey RFOutputPowerDefault = new StringWithKey();
	public String [] RFOutputPowerRealValues;
	public String [] RFOutputPowerCodedValues;
	public StringWithKey durationCarrierDefault = new StringWithKey();
	public StringWithKey frequencySubBandDefault = new StringWithKey();
	public String [] frequencySubBandRealValues;
	public String [] frequencySubBandCodedValues;
	public StringWithKey radioChannel2Default = new StringWithKey();
	public StringWithKey operatingModeDefault = new StringWithKey();
	public String [] operatingModeRealValues;
	public String [] operatingModeCodedValues;
	public StringWithKey autoRepeatDefault = new StringWithKey();
	public String [] autoRepeatRealValues;
	public String [] autoRepeatCodedValues;
	public StringWithKey compatibilityDefault = new StringWithKey();
	public String [] compatibilityRealValues;
	public String [] compatibilityCodedValues;
	public StringWithKey iterationNumberDefault = new StringWithKey();
	public StringWithKey repeaterNumberDefault = new StringWithKey();
	public StringWithKey standbyDefault = new StringWithKey();
	public String [] standbyRealValues;
	public String [] standbyCodedValues;
	public StringWithKey interscanningTimeDefault = new StringWithKey();
	public StringWithKey radioScanningTimeDefault = new StringWithKey();
	public StringWithKey inactivityTimeDefault = new StringWithKey();
	public StringWithKey networkNumberDefault = new StringWithKey();
	public StringWithKey clientIdDefault = new StringWithKey();
	public StringWithKey clientNumberDefault = new StringWithKey();
	public StringWithKey networkConfigDefault = new StringWithKey();
	public StringWithKey networkClientIdDefault = new StringWithKey();
	public String [] networkClientIdRealValues;
	public String [] networkClientIdCodedValues;
	public StringWithKey networkCrDefault = new StringWithKey();
	public String [] networkCrRealValues;
	public String [] networkCrCodedValues;
	public StringWithKey networkBssCompatibleDefault = new StringWithKey();
	public String [] networkBssCompatibleRealValues;
	public String [] networkBssCompatibleCodedValues;
	public StringWithKey networkAckRequiredDefault = new StringWithKey();
	public String [] networkAckRequiredRealValues;
	public String [] networkAckRequiredCodedValues;
	public StringWithKey networkSendOkDefault = new StringWithKey();
	public String [] networkSendOkRealValues;
	public String [] networkSendOkCodedValues;
	public StringWithKey networkHeader2Default = new StringWithKey();
	public String [] networkHeader2RealValues;
	public String [] networkHeader2CodedValues;
	public StringWithKey defaultSecuredClientDefault = new StringWithKey();
	public StringWithKey logicPortCfgDefault = new StringWithKey();
	public StringWithKey configurationDefault = new StringWithKey();
	public String [] configurationRealValues;
	public String [] configurationCodedValues;
	public StringWithKey telemetrySrvTimeDefault = new StringWithKey();
	public StringWithKey telemetryClientTimeDefault = new StringWithKey();
	public StringWithKey logicPortsValueDefault = new StringWithKey();
	public StringWithKey sa1Default = new StringWithKey();
	public StringWithKey sa2Default = new StringWithKey();
	public StringWithKey sa3Default = new StringWithKey();
	public StringWithKey sa4Default = new StringWithKey();
	public StringWithKey sa5Default = new StringWithKey();
	public StringWithKey sa6Default = new StringWithKey();

	/**
	 * Turns the real value of a parameter into its coded form, chosen by keyword. Null has three
	 * meanings: the keyword has no coding table, the value is not in the table, or the keyword is
	 * unknown. Only the last two are logged, so callers cannot tell a free-form keyword from a
	 * failed lookup by the result alone. A null key throws NullPointerException.
	 */
	public String getCodedFromKeyword( String key, String realValue )
	{
		// The first key that matches wins. If two fields carry the same key, the later branch is
		// never reached, so the order of this chain matters when keys are added.
		if ( key.equals( this.alarmBufferSizeDefault.getKey() ) )
		{
			// This keyword has no coding table. Null is returned without logging and realValue is
			// ignored, as in every other branch that only returns null.
			return null;
		}
		else if ( key.equals( this.bitRateDefault.getKey() ) )
		{
			// The match is found by MainFrame.FindValue, and -1 means the value was not found. The
			// coded value is never built from realValue itself.
			int realValueIdx = MainFrame.FindValue( realValue, this.bitRateRealValues );
			if ( realValueIdx == -1 )
			{
				// The lookup is logged and returns null instead of throwing, so one bad value does
				// not stop processing of the other keywords.
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				// realValueIdx is at least 0 here, so only the length of the coded array can make
				// this index fail.
				return this.bitRateCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.clientIdDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.clientNumberDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.networkConfigDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.networkClientIdDefault.getKey() ) )
		{
			// The network* keywords that have tables use the same index-aligned lookup as bitRate.
			int realValueIdx = MainFrame.FindValue( realValue, this.networkClientIdRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.networkClientIdCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.networkCrDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.networkCrRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.networkCrCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.networkBssCompatibleDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.networkBssCompatibleRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.networkBssCompatibleCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.networkAckRequiredDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.networkAckRequiredRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.networkAckRequiredCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.networkSendOkDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.networkSendOkRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.networkSendOkCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.networkHeader2Default.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.networkHeader2RealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.networkHeader2CodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.defaultSecuredClientDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.dataBitsDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.dataBitsRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.dataBitsCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.durationCarrierDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.flowControlDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.flowControlRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.flowControlCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.iterationNumberDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.interscanningTimeDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.radioScanningTimeDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.inactivityTimeDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.logicPortCfgDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.logicPortsValueDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.telemetrySrvTimeDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.telemetryClientTimeDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.sa1Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.sa2Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.sa3Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.sa4Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.sa5Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.sa6Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.networkNumberDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.operatingModeDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.operatingModeRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.operatingModeCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.autoRepeatDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.autoRepeatRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.autoRepeatCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.compatibilityDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.compatibilityRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.compatibilityCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.standbyDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.standbyRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.standbyCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.parityDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.parityRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.parityCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.radioChannelDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.radioChannel2Default.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.repeaterNumberDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.serialNumber.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.stopBitsDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.stopBitsRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.stopBitsCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.timeOutOnSerialDefault.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.transmissionRateDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.transmissionRateRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.transmissionRateCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.RFOutputPowerDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.RFOutputPowerRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.RFOutputPowerCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.frequencySubBandDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.frequencySubBandRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.frequencySubBandCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.configurationDefault.getKey() ) )
		{
			int realValueIdx = MainFrame.FindValue( realValue, this.configurationRealValues );
			if ( realValueIdx == -1 )
			{
				MainFrame.writeInLog( "keyword '" + key + "' : real value '" + realValue + "' not found" );
				return null;
			}
			else
			{
				return this.configurationCodedValues[ realValueIdx ];
			}
		}
		else if ( key.equals( this.type.getKey() ) )
		{
			return null;
		}
		else if ( key.equals( this.version.getKey() ) )
		{
			return null;
		}
		else
		{
			// Reached only when no field's key equals key. The message names this class, so log
			// lines from other modem classes can be told apart.
			MainFrame.writeInLog( "B868MCtiny_10::getCodedFromKeyword - key '" + key + "' not found in B868MCtiny_10 modem" );
			return null;
		}
	}

}
