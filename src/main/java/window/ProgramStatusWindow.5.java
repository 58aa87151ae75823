package window;

import configure.ConfigMicroProgram;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ResourceBundle;

import mtc.MainFrame;

import ports.MtcPort;

/** Fenêtre d'affichage et de lancement de la programmation du micro, du begining au end */
public class ProgramStatusWindow extends WindowPattern implements ActionListener {

    /** attributes */
    private ResourceBundle res;

    private MtcPort      port = null; 
    private ConfigMicroProgram cfgMicro = null;
    private ProgressBarPanel barPanel = null;


    /**
     * Cette fonction efface le texas.
     * retourne null si pas d'erreur
     */
    private String texasClearFlash(){
	String returnMsg;
	// Synchronisation comes first, and any failure message from it is returned unchanged.
	returnMsg=texasSynchro();
	if (returnMsg!=null)	return returnMsg;	
	MainFrame.writeInLog("texasClearFlash"); 

	// This frame has 8 header bytes and 2 checksum bytes, with no data.
	int byteArrayLength=10;
	byte[] byteArrayToSend=new byte[byteArrayLength];
	byteArrayToSend[0]=(byte)0x80; byteArrayToSend[1]=(byte)0x18; byteArrayToSend[2]=(byte)0x4; byteArrayToSend[3]=(byte)0x4;
	byteArrayToSend[4]=(byte)0x0; byteArrayToSend[5]=(byte)0x0; byteArrayToSend[6]=(byte)0x0; byteArrayToSend[7]=(byte)0x0;
	byte checksum[]=texasChecksum(byteArrayToSend);
	if (checksum==null) return res.getString("Can_not_def_checksum");
	byteArrayToSend[byteArrayLength-2]=checksum[0]; byteArrayToSend[byteArrayLength-1]=checksum[1];

	String tmpTrace="";
	for (int i=0; i<byteArrayToSend.length; i++) tmpTrace+=byteArrayToSend[i]+" ";
	MainFrame.writeInLog("TexasClearFlash : '"+tmpTrace+"'");
	// The answer must be exactly one byte. 0x90 means success, 0xA0 is reported as an error, and
	// any other value is reported as undefined.
	byte[] answer= port.handleMessageB(byteArrayToSend, false, cfgMicro.timeOut, true, 1);
	if (answer==null) return(res.getString("no_ans_clear_flash"));
	if (answer.length!=1) return res.getString("answer_received__")+answer+res.getString("_too_long__")+answer.length+")";
	byte ans=answer[0];
	if (ans==((byte)0xA0)) return res.getString("The_micro_ans_error");
	if (ans!=((byte)0x90)) return res.getString("The_micro_answer__")+ans+res.getString("_is_not_defined");
	MainFrame.writeInLog("clear flash OK");
	return null;
    }


    /**
     * Cette fonction envoie le patch.
     * retourne null si pas d'erreur
     */
    private String texasPatchLoad(){
	String returnMsg;
	// The 32 bytes of 0xFF are sent before and after the PC position. The file is then sent
	// without per-block PC setting or read-back.
	byte[] pwdArray=new byte[32]; for (int i=0; i<pwdArray.length; i++) pwdArray[i]=(byte)0xFF;
	returnMsg=texasSendPwd(pwdArray);
	if (returnMsg!=null)	return returnMsg;	

	byte[] pcPos={(byte)0x0C, (byte)0x22};
	returnMsg=texasSendPcPos(pcPos);
	if (returnMsg!=null)	return returnMsg;	

	returnMsg=texasSendPwd(pwdArray);
	if (returnMsg!=null)	return returnMsg;	
	
	String patchFileName=new String(MainFrame.data.appliDirectory + MainFrame.data.appliProgramPath + "patch.txt");
	File patchFile=new File(patchFileName);
	returnMsg=texasSendFile(patchFile, false);
	return returnMsg;
    }


    /**
     * envoi un fichier par blocs de 250 octets
     * retourne null si pas d'erreur
     */
    private String texasSendFile(File file, boolean pcSet){
	String returnMsg;
	int nbPcPos=0;
	String tmpTrace;
	int nbCharForProgressBar=0;

	FileInputStream fileInput=null;
	try{	
	    fileInput=new FileInputStream(file);
	}catch(FileNotFoundException e){
	    MainFrame.writeInLog("Can not read file '"+file.getAbsolutePath()+"'");
	    return null;
	}

	// create byte array
	int maxMsgData=250;
	// Each frame holds 8 header bytes, up to 250 data bytes and 2 checksum bytes, so a full frame
	// is 260 bytes.
	byte[] byteArrayToSend=new byte[8+maxMsgData+2];
	// Bytes 2 and 3 both carry the data length plus 4. For 250 data bytes this is 254, which is
	// stored as the signed byte -2.
	byteArrayToSend[0]=(byte)0x80; byteArrayToSend[1]=(byte)0x12; byteArrayToSend[2]=(byte)(4+maxMsgData); byteArrayToSend[3]=byteArrayToSend[2];
	// addr not set
	byteArrayToSend[6]=(byte)maxMsgData; byteArrayToSend[7]=(byte)0x0;
	// data not set
	// checksum not set
	
	
	boolean lineBeginFound=false;
	boolean addr1Found=false;
	boolean addr2Found=false;
	boolean addr3Found=false;
	boolean addr4Found=false;
	boolean addrFound=false;
	int lineLength=-1;
	int nbBlockSent=0;
	int dataPos=0;
	int dataFound=0;
	int data=0;
	boolean qFound=false;

	// main loop
	int readChar=-1;
	try{
	    readChar=fileInput.read();
	} catch (IOException e){
	    readChar=-1;
	    MainFrame.writeInLog("Can not read a char in the file '"+file.getAbsolutePath()+"'");
	}
	// The loop ends at end of file, on a read error, or at 'q'. Only data collected before one of
	// these is sent.
	while ((readChar!=-1) && (!qFound)){
	    if (addrFound){
		// CR, LF and space are skipped only among the data. Between '@' and the end of the address
		// every character counts as a digit.
		if ((readChar==0xD) || (readChar==0xA) || (readChar==0x20)) {
		    // do not store this char !
		} else if ((readChar!='q') && (readChar!='@')){
		    dataFound+=1;
		    // Two hex digits make one data byte. The byte is stored only after the second digit,
		    // and then the accumulator is reset.
		    data=16*data+intValueFromHexaChar(readChar);
		    if (dataFound>1){
			byteArrayToSend[8+dataPos]=(byte)data;
			dataPos+=1;
			if (dataPos>=maxMsgData){
			    byte[] checksum=texasChecksum(byteArrayToSend);
			    if (checksum==null) return res.getString("Can_not_def_checksum");
			    byteArrayToSend[byteArrayToSend.length-2]=checksum[0]; 
			    byteArrayToSend[byteArrayToSend.length-1]=checksum[1];

			    boolean goodSent=false;
			    int nbLoop=0;
			    // The loop repeats only when the read-back differs from what was sent. On the
			    // sixth mismatch the method returns an error instead.
			    while (!goodSent){
				nbLoop+=1;

				// check before
				if (pcSet){
				    nbPcPos+=1;
				    byte[] pos={0x02, 0x20}; 
				    returnMsg=texasSendPcPos(pos);
				}

				returnMsg=texasSynchro();
				if (returnMsg!=null) return returnMsg;

				tmpTrace="";
				for (int i=0; i<byteArrayToSend.length; i++) tmpTrace+=byteArrayToSend[i]+" ";
				MainFrame.writeInLog("TexasSendFile : '"+tmpTrace+"'");
				byte[] answer= port.handleMessageB(byteArrayToSend, false, cfgMicro.timeOut, true, 1);
				if (answer==null) return(res.getString("no_ans_load_patch"));
				if (answer.length!=1) return res.getString("answer_received__")+answer+res.getString("_too_long__")+answer.length+")";
				byte ans=answer[0];
				if (ans==((byte)0xA0)) return res.getString("The_micro_ans_error");
				if (ans!=((byte)0x90)) return res.getString("The_micro_answer__")+ans+res.getString("_is_not_defined");
				goodSent=true;

				// check
				if (pcSet){
				    byte[] askMsg=new byte[10];
				    askMsg[0]=(byte)0x80; askMsg[1]=(byte)0x14; askMsg[2]=(byte)0x4; askMsg[3]=askMsg[2];
				    askMsg[4]=byteArrayToSend[4]; askMsg[5]=byteArrayToSend[5];
				    askMsg[6]=(byte)maxMsgData; askMsg[7]=(byte)0x0;
				    byte[] checksum1=texasChecksum(askMsg);
				    if (checksum1==null) return res.getString("Can_not_def_checksum");
				    askMsg[askMsg.length-2]=checksum1[0]; 
				    askMsg[askMsg.length-1]=checksum1[1];
			
				    byte[] pos={0x02, 0x20}; 
				    returnMsg=texasSendPcPos(pos);

				    returnMsg=texasSynchro();
				    if (returnMsg!=null) return returnMsg;

				    tmpTrace="";
				    for (int i=0; i<askMsg.length; i++) tmpTrace+=askMsg[i]+" ";
				    MainFrame.writeInLog("TexasSendFile : '"+tmpTrace+"'");
				
				    // The read-back answer is expected to be 256 bytes long for a full block. Its
				    // data starts at offset 4.
				    byte[] check=port.handleMessageB(askMsg, false, 2000, true, 8+maxMsgData-2);
				    if (check==null)  return("bad check");
				    byte[] checkB=new byte[maxMsgData]; for (int i=0; i<maxMsgData; i++) checkB[i]=check[i+4];
				    byte[] sentB=new byte[maxMsgData]; for (int i=0; i<maxMsgData; i++) sentB[i]=byteArrayToSend[8+i];
				    
				    for (int i=0; i<maxMsgData; i++) 
					if (checkB[i]!=sentB[i]) {
					    goodSent=false;
					    MainFrame.writeInLog("bad char n\u00b0 "+i);
					    if (nbLoop>5) return("bad char n\u00b0 "+i);
					    break;
					}
				}
			    }
			    dataPos=0;

			    // compute the next address
			    int addr4;
			    // Java bytes are signed, so a negative byte gets 256 added back. Byte 4 is the low
			    // address byte and byte 5 the high one.
			    if (byteArrayToSend[4]<0) addr4=(256+byteArrayToSend[4]); else addr4=byteArrayToSend[4];
			    int addr5;
			    if (byteArrayToSend[5]<0) addr5=(256+byteArrayToSend[5]); else addr5=byteArrayToSend[5];
			    int currAddr=256*addr5 + addr4;
			    currAddr+=maxMsgData;
			    // For example, address 0x0C00 is 3072. Adding 250 gives 3322, which is 0x0CFA, so
			    // byte 4 becomes 0xFA and byte 5 becomes 0x0C.
			    byteArrayToSend[4]=(byte)(currAddr%256); byteArrayToSend[5]=(byte)(currAddr/256);
			}
			dataFound=0;
			data=0;
		    }
		} else {
		    // the end of the block is found ('q' or '@')
		    if (readChar=='q') {
			qFound=true;
			MainFrame.writeInLog("'q'found");
		    }else
			MainFrame.writeInLog("'@'found");

		    // An odd byte count is padded with 0xFF to an even length. For example, 3 bytes become
		    // 4, giving a 14-byte frame with length field 8.
		    if (dataPos%2==1){
			// enter 0xFF
			byteArrayToSend[8+dataPos]=(byte)0xFF;
			dataPos+=1;
		    }
		    byte[] tmp=new byte[10+dataPos];
		    tmp[0]=byteArrayToSend[0]; tmp[1]=byteArrayToSend[1];
		    tmp[2]=(byte)(4+dataPos); tmp[3]=tmp[2];
		    tmp[4]=byteArrayToSend[4]; tmp[5]=byteArrayToSend[5];
		    tmp[6]=(byte)dataPos; tmp[7]=(byte)0x0;
		    for (int i=0; i<dataPos; i++) tmp[8+i]=byteArrayToSend[8+i];
		    byte[] checksum=texasChecksum(tmp);
		    if (checksum==null) return res.getString("Can_not_def_checksum");
		    tmp[tmp.length-2]=checksum[0]; tmp[tmp.length-1]=checksum[1];

		    boolean goodSent=false;
		    int nbLoop=0;
		    while (!goodSent){
			nbLoop+=1;
			// check before
			if (pcSet){
			    nbPcPos+=1;
			    byte[] pos={0x02, 0x20}; 
			    returnMsg=texasSendPcPos(pos);
			}
			
			returnMsg=texasSynchro();
			if (returnMsg!=null) return returnMsg;

			tmpTrace="";
			for (int i=0; i<tmp.length; i++) tmpTrace+=tmp[i]+" ";
			MainFrame.writeInLog("TexasSendFile : '"+tmpTrace+"'");
			byte[] answer= port.handleMessageB(tmp, false, cfgMicro.timeOut, true, 1);
			if (answer==null) return(res.getString("no_ans_load_patch"));
			if (answer.length!=1) return res.getString("answer_received__")+answer+res.getString("_too_long__")+answer.length+")";
			byte ans=answer[0];
			if (ans==((byte)0xA0)) return res.getString("The_micro_ans_error");
			if (ans!=((byte)0x90)) return res.getString("The_micro_answer__")+ans+res.getString("_is_not_defined");
			goodSent=true;

			// check				
			if (pcSet){
			    byte[] askMsg=new byte[10];
			    askMsg[0]=(byte)0x80; askMsg[1]=(byte)0x14; askMsg[2]=(byte)0x4; askMsg[3]=askMsg[2];
			    askMsg[4]=tmp[4]; askMsg[5]=tmp[5];
			    askMsg[6]=(byte)dataPos; askMsg[7]=(byte)0x0;
			    byte[] checksum1=texasChecksum(askMsg);
			    if (checksum1==null) return res.getString("Can_not_def_checksum");
			    askMsg[askMsg.length-2]=checksum1[0]; 
			    askMsg[askMsg.length-1]=checksum1[1];
			    byte[] pos={0x02, 0x20}; 
			    returnMsg=texasSendPcPos(pos);

			    returnMsg=texasSynchro();
			    if (returnMsg!=null) return returnMsg;

			    tmpTrace="";
			    for (int i=0; i<askMsg.length; i++) tmpTrace+=askMsg[i]+" ";
			    MainFrame.writeInLog("TexasSendFile : '"+tmpTrace+"'");
			
			    byte[] check=port.handleMessageB(askMsg, false, 2000, true, 8+dataPos-2);
			    if (check==null) return("bad check");
			    byte[] checkB=new byte[dataPos]; for (int i=0; i<dataPos; i++) checkB[i]=check[i+4];
			    byte[] sentB=new byte[dataPos]; for (int i=0; i<dataPos; i++) sentB[i]=tmp[8+i];
			    
			    for (int i=0; i<dataPos; i++) 
				if (checkB[i]!=sentB[i]) {
				    goodSent=false;
				    MainFrame.writeInLog("bad char n\u00b0 "+i);
				    if (nbLoop>5) return("bad char n\u00b0 "+i);
				    break;
				}
			}
		    }
		    // After a block that ends with '@', lineBeginFound stays true, so the next four
		    // characters are read as the new address. A 'q' ends the loop.
		    addrFound=false;
		    addr1Found=false; addr2Found=false; addr3Found=false; addr4Found=false;
		    dataPos=0;
		    lineBeginFound=true;
		} 
	    } else if (!lineBeginFound){
		// search '@'
		if (readChar=='@'){
		    MainFrame.writeInLog("'@' found - added");
		    addrFound=false;
		    addr1Found=false; addr2Found=false; addr3Found=false; addr4Found=false;
		    lineBeginFound=true;
		}
	    } else if (lineBeginFound){
		// The four hex digits after '@' form the address. The first two go into byte 5 and the
		// last two into byte 4, so "@0C22" gives byte 5 = 0x0C and byte 4 = 0x22.
		if (!addr1Found){
		    addr1Found=true;
		    byteArrayToSend[5]=(byte)intValueFromHexaChar(readChar);
		} else if (!addr2Found){
		    addr2Found=true;
		    byteArrayToSend[5]=(byte)(16*byteArrayToSend[5]+intValueFromHexaChar(readChar));
		} else if (!addr3Found){
		    addr3Found=true;
		    byteArrayToSend[4]=(byte)intValueFromHexaChar(readChar);
		} else if (!addr4Found){
		    addr4Found=true;
		    byteArrayToSend[4]=(byte)(16*byteArrayToSend[4]+intValueFromHexaChar(readChar));
		    addrFound=true;
		}
	    }

	    // read the next char
	    try{
		readChar=fileInput.read();
	    } catch (IOException e){
		readChar=-1;
		MainFrame.writeInLog("Can not read a char in the file '"+file.getAbsolutePath()+"'");
	    }
	    if (readChar=='@') MainFrame.writeInLog("found '@'");

	    //update the progress bar
	    nbCharForProgressBar+=1;
	    // The progress counts characters read, one per loop pass, not bytes sent.
	    barPanel.setProgressValue(nbCharForProgressBar);
	}

	try{
	    fileInput.close();
	}catch(IOException e){
	    String msg=res.getString("Can_not_close")+file.getAbsolutePath()+"'";
	    MainFrame.writeInLog(msg);
	}

	return null;
    }
}
