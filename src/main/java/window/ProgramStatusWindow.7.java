package window;

import configure.ConfigMicroProgram;
import configure.ConfigModem;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ResourceBundle;

import mtc.MainFrame;

import ports.MtcPort;

/**
 * Drives the Mitsubishi microcontroller programming steps over the serial port: sync and speed
 * change, ID check, erase, flash image build and frame sending. Each step returns null on success
 * or a message to show.
 */
public class ProgramStatusWindow extends WindowPattern implements ActionListener
{
    /**
     * Reset to 0 before each ID check; when nonzero after the first status read, mitsubishiInitCom
     * sends the ID check a second time.
     */
    short sIDCode = 0;

    private ResourceBundle res;

    // Gestion du port série
    private MtcPort port                = null;

    // Configuration de la programmation micro
    private ConfigMicroProgram cfgMicro = null;

    // Stock le flash pour Mitsubishi
    private byte [] memImageFlash = null;

    // Barre de progression
    private ProgressBarPanel barPanel = null;

    // Mitsubishi programmation microcontrolleur
    // --------------------------------------------------------------------------------------------------------------------

    private String mitsubishiEraseFlash()
    {
	byte [] byteSend = new byte [4];
        String szRcv = null;

        MainFrame.writeInLog("mitsubishiEraseFlash");

        // ---------
	byteSend [0] = (byte)0xA7;
	byteSend [1] = (byte)0xD0;

        // The array is sent whole, so bytes 2 and 3 go out as their default zero here. Each
        // command is followed by a status read, and the first failing status stops the erase.
        port.handleMessage(byteSend, false, cfgMicro.timeOut, false);
        szRcv = mitsubishiReadStatus();
        if (szRcv != null)
        {
            return szRcv;
        }

        // ---------
        byteSend [0] = (byte)0x20;
	byteSend [1] = (byte)0xF8;
	byteSend [2] = (byte)0x00;
	byteSend [3] = (byte)0xD0;

        port.handleMessage(byteSend, false, cfgMicro.timeOut, false);
        szRcv = mitsubishiReadStatus();
        if (szRcv != null)
        {
            return szRcv;
        }
        return null;
    }

    private String mitsubishiBaudrateCom()
    {
        // Speed code for 9600 and for any rate not listed below. 19200, 38400 and 57600 map to
        // 0xB1, 0xB2 and 0xB3.
        int iTemp = 0xB0;
        int iRcv = 0;

        MainFrame.writeInLog("mitsubishiBaudrateCom");

        // ---------
        if (cfgMicro.baudRate.equals("19200"))
        {
            iTemp = 0xB1;
        }
        else
        {
            if (cfgMicro.baudRate.equals("38400"))
            {
                iTemp = 0xB2;
            }
            else
            {
                if (cfgMicro.baudRate.equals("57600"))
                {
                    iTemp = 0xB3;
                }
            }
        }

        // ---------
        iRcv = port.handleMessage((byte)iTemp, false, cfgMicro.timeOut, true);
        // The micro echoes the speed code it accepts. Any other byte is reported with its value.
        if (iRcv != iTemp)
        {
            return(res.getString("The_micro_answer__") + iRcv);
        }

        // The port is reopened only after the echo, so both ends switch speed at the same point.
        closePort();
        openThePort();
        return null;
    }

    private String mitsubishiIDCheck()
    {
        byte [] bySend = new byte [12];
        String szIDCodeTemp = "";
        String szTypeModem  = "";
        int posM            = 0;
        ConfigModem cfgMdm  = null;

        MainFrame.writeInLog("mitsubishiIDCheck");

        // ---------
        if (!port.connected)
        {
            // With no open connection, the modem type chosen for programming is looked up by name.
            // The first match is used.
            for (posM = 0; posM < MainFrame.data.modemArray.length; posM++)
            {
                if (MainFrame.data.modemArray[posM].type.equals(MainFrame.typeModemToProgram))
                {
                    cfgMdm = MainFrame.data.modemArray[posM];
                    break;
                }
            }
            // The loop only runs to the end when no type matched.
            if (posM == MainFrame.data.modemArray.length)
            {
                String msg = res.getString("Can_not_find_the");
                MainFrame.writeInLog(msg);
                return msg;
            }
        }
        else
        {
            cfgMdm = MainFrame.data.modemArray[port.modem.getPosInConfig()];
        }

        // ---------
	bySend [0] = (byte)0xF5;
	bySend [1] = (byte)0xDF;
	bySend [2] = (byte)0xFF;
	bySend [3] = (byte)0x0F;
	bySend [4] = (byte)0x07;

        // ---------
        szIDCodeTemp = "00000000000000";
        szTypeModem = cfgMdm.type;

        if (szTypeModem.lastIndexOf("MC-tiny") != -1)
        {
        	szIDCodeTemp = "59122798350316";
        }
        else
        {
        	if(szTypeModem.lastIndexOf("MC-integra") != -1)
            {
        		szIDCodeTemp = "08780526379256";
        	}
        }

        // Fallback code used when the modem type matches neither model or sIDCode is set.
        if (szIDCodeTemp.equals("") || (sIDCode != 0))
        {
            szIDCodeTemp = "00000000000000";
        }

        // Code ID sur 7 octets, chaque paire de caractères hexa donne un octet
        bySend[5] = (byte)hexaToDecimal(szIDCodeTemp.substring(0,2));
        bySend[6] = (byte)hexaToDecimal(szIDCodeTemp.substring(2,4));
        bySend[7] = (byte)hexaToDecimal(szIDCodeTemp.substring(4,6));
        bySend[8] = (byte)hexaToDecimal(szIDCodeTemp.substring(6,8));
        bySend[9] = (byte)hexaToDecimal(szIDCodeTemp.substring(8,10));
        bySend[10] = (byte)hexaToDecimal(szIDCodeTemp.substring(10,12));
        bySend[11] = (byte)hexaToDecimal(szIDCodeTemp.substring(12,14));

        // 12-byte frame: 5 fixed bytes, then the 7 ID bytes. No reply is read here; the caller
        // reads the status.
        port.handleMessage(bySend, false, cfgMicro.timeOut, false);
        return null;
    }

    private String mitsubishiInitCom()
    {
        int iRcv              = 0;
        String szVitesseTemp  = "";
        String szRcv          = null;

        MainFrame.writeInLog("mitsubishiInitCom");

        // ---------
        closePort();
        // The configured rate is saved because synchronisation always starts at 9600.
        szVitesseTemp = cfgMicro.baudRate;
        cfgMicro.baudRate = "9600";
        openThePort();
        MainFrame.writeInLog("mitsubishiInitCom - Ouverture port 9600 Bauds - Avant");
        iRcv = port.handleMessage((byte)0xB0, false, 200, true);
        MainFrame.writeInLog("mitsubishiInitCom - Ouverture port 9600 Bauds - Apres : " + iRcv);
        MainFrame.writeInLog("mitsubishiInitCom - Synchronisation 16 x 0x00 - Avant");

        // No echo of 0xB0 means the micro is not yet in sync. 15 zero bytes are sent here and one
        // more below, 16 in all.
        if (iRcv != 0xB0)
        {
            for (int i = 0; i < 16-1; i++)
            {
                port.handleMessage((byte)0x00, false, 200, true);
            }
        }

        // ---------
        iRcv = port.handleMessage((byte)0x00, false, 200, true);
        MainFrame.writeInLog("mitsubishiInitCom - Synchronisation 16 x 0x00 - Apres : " + iRcv);
        // Restored before mitsubishiBaudrateCom reads it to choose the speed code.
        cfgMicro.baudRate = szVitesseTemp;
        if (iRcv != 0xB0)
        {
            return(res.getString("The_micro_answer__") + iRcv);
        }

        szRcv = mitsubishiBaudrateCom();
        if (szRcv != null )
        {
            return szRcv;
        }

        // ---------
        sIDCode = 0 ;
        // The first status read is ignored. Only a nonzero sIDCode triggers the second attempt,
        // whose status is returned.
        mitsubishiIDCheck();
        mitsubishiReadStatus();
        if (sIDCode != 0 )
        {
            mitsubishiIDCheck();
            szRcv = mitsubishiReadStatus();
            return szRcv;
        }
        return null;
    }

    // ---------------------------------------------------------------------
    // Utilituaires
    // ---------------------------------------------------------------------

    private int hexaToDecimal(String szHexa)
    {
        // Converts exactly two hex characters. A to F must be upper case, because any other
        // character goes to Integer.parseInt and throws NumberFormatException if it is not a
        // digit. Example: "3F" gives 3*16 + 15 = 63.
        int iRes = 0;

        for (int i = 0; i < 2; i++)
        {
            int iResTemp = 0;
            switch(szHexa.charAt(i))
            {
                case 'A' : iResTemp = 10; break;
                case 'B' : iResTemp = 11; break;
                case 'C' : iResTemp = 12; break;
                case 'D' : iResTemp = 13; break;
                case 'E' : iResTemp = 14; break;
                case 'F' : iResTemp = 15; break;
                default  : iResTemp = Integer.parseInt(szHexa.substring(i, i+1));
            }

            if (i == 0)
            {
                iResTemp *= 16;
            }
            iRes += iResTemp;
        }
        return iRes;
    }

    /**
     * Returns null both at end of file and on a read error.
     */
    private String readLineFic(BufferedReader fichier)
    {
        String szLine = "";

        // ---------
        try
        {
            szLine = fichier.readLine();
        }
        catch (IOException e)
        {
            MainFrame.writeInLog("Can not read line '"+ szLine + "'");
            return null;
        }
        return szLine;
    }

    /**
     * On error the buffer is still returned, with the unread part left at zero.
     */
    private char [] readCharFic(BufferedReader fichier, int iOff, int iSize)
    {
        char [] charRead = new char [iSize];

        // ---------
        try
        {
            fichier.read(charRead, iOff, iSize);
        }
        catch (IOException e)
        {
            MainFrame.writeInLog("Can not read char '"+ String.valueOf(charRead) + "'");
        }
        return charRead;
    }

    private byte [] readByteFic(FileInputStream fichier, int iOff, int iSize)
    {
        byte [] byteRead = new byte [iSize];

        // ---------
        try
        {
            fichier.read(byteRead, iOff, iSize);
        }
        catch (IOException e)
        {
            MainFrame.writeInLog("Can not read byte '"+ byteRead + "'");
        }
        return byteRead;
    }

    // ---------------------------------------------------------------------
    // Objectifs :
    // Gérer l'image flash.
    // Que ce soit le fichier a l'origine crypté ou le fichier hexa cela
    // retourne un byte[] pour simplifer son utilisation.
    // ---------------------------------------------------------------------

    private byte [] mitsubishiCreateFlashImageFromCrypted(File file)
    {
        FileInputStream fileFlashCrypted = null;
        byte [] byteFlashImage = null;
        char [] charFlashImage = new char [259];
        int iSizeFlashFile = 0;

        MainFrame.writeInLog("mitsubishiCreateFlashImageFromCrypted");

        // ---------
        try
        {
             // The file content is used as is. It must therefore already be laid out in the
             // 259-byte frames that mitsubishiSendFlash sends.
             fileFlashCrypted = new FileInputStream(file);
        }
        catch (FileNotFoundException e)
        {
             MainFrame.writeInLog("Can not read file '" + file.getAbsolutePath() + "'");
             return null;
        }

        // ---------
        iSizeFlashFile = (int)file.length();

        byteFlashImage = new byte [iSizeFlashFile];
        byteFlashImage = readByteFic(fileFlashCrypted, 0, iSizeFlashFile);

        // ---------
        try
        {
            fileFlashCrypted.close();
        }
        catch (IOException e)
        {
            MainFrame.writeInLog("Can not close file '" + file.getAbsolutePath() + "'");
            return null;
        }
        return byteFlashImage;
    }

    /**
     * Turns an S1/S2 record file into frames of 259 bytes: 0x41, the middle and high address
     * bytes, then 256 data bytes for that page. Unwritten bytes stay 0xFF, and an S8 record ends a
     * page.
     */
    private byte [] mitsubishiCreateFlashImageFromHexa(File file)
    {
        FileReader fichier      = null;
        BufferedReader fichierFlash = null;

        byte [] byteData        = null;
        byte [] byteFlashImage  = null;
        byte [] byteAdrMitsu    = null;
        byte [] byteFlashImageTemp = null;

        int i = 0;
        int iSizeFlashFile     = 0;
        int iNbCharForProgressBar = 0;

        int iAdrLine      = 0;
        int iAdrMitsuLow  = 0;
        int iAdrMitsuMid  = 0;
        int iAdrMitsuHigh = 0;
        long lAdrMitsu    = 0;
        long lAdrMitsuDebut = 0;
        long lAdrMitsuFin = 0;

        int iPosFlashImage = 0;
        int iPosFlashFile  = 0;
        int iPosByteTemp   = 0;
        int iPosDataTemp   = 0;

        int iAdrMitsuLowTemp  = 0;
        int iAdrMitsuMidTemp  = 0;
        int iAdrMitsuHighTemp = 0;
        long lAdrMitsuTemp    = 0;

        boolean bFrame = false;
        boolean bData  = false;

        String szLine     = "";
        String szLineTemp = "";

        byteData    = new byte [259];
        byteAdrMitsu = new byte [2];

        MainFrame.writeInLog("mitsubishiCreateFlashImageFromHexa");

        // ---------
        try
        {
             fichier = new FileReader(file);
        }
        catch (FileNotFoundException e)
        {
             MainFrame.writeInLog("Can not read file '" + file.getAbsolutePath() + "'");
             return null;
        }
        fichierFlash = new BufferedReader (fichier);

        // ---------
        iSizeFlashFile = (int)file.length();

        // Progress counts characters read, without line ends, against the file length.
        barPanel.changeMaxValue(iSizeFlashFile, cfgMicro.fieldName[2]);

        // Sized on the file length. The used part is copied to an exact-length array at the end.
        byteFlashImageTemp = new byte [iSizeFlashFile];

        // Corps du fichier
        // ---------------------------------------------------------------------
        do
        {
            if (!bData)
            {
                szLineTemp = szLine;
                szLine = readLineFic(fichierFlash);

                if (szLine != null)
                {
                    // A line re-read after reset equals the previous one, so it is not counted
                    // twice. Two identical consecutive lines are also counted once.
                    if (!szLineTemp.equals(szLine))
                    {
                        iPosFlashFile += szLine.length();
                    }

                    // Records other than S1 and S2 are skipped.
                    while (szLine.charAt(1) != '2' && szLine.charAt(1) != '1')
                    {
                        szLineTemp = szLine;
                        szLine = readLineFic(fichierFlash);

                        if(szLine == null)
                        {
                            break;
                        }
                        else
                        {
                            if (!szLineTemp.equals(szLine))
                            {
                                iPosFlashFile += szLine.length();
                            }
                        }
                    }
                }

                if (szLine != null)
                {
                    if (szLine.charAt(1) == '1')
                    {
                        iAdrMitsuLow  = hexaToDecimal(szLine.substring(6,8));
                        iAdrMitsuMid  = hexaToDecimal(szLine.substring(4,6));
                        iAdrMitsuHigh = 0;

                        byteAdrMitsu[0] = (byte)iAdrMitsuMid;
                        byteAdrMitsu[1] = (byte)iAdrMitsuHigh;
                    }

                    if (szLine.charAt(1) == '2')
                    {
                        iAdrMitsuLow  = hexaToDecimal(szLine.substring(8,10));
                        iAdrMitsuMid  = hexaToDecimal(szLine.substring(6,8));
                        iAdrMitsuHigh = hexaToDecimal(szLine.substring(4,6));

                        byteAdrMitsu[0] = (byte)iAdrMitsuMid;
                        byteAdrMitsu[1] = (byte)iAdrMitsuHigh;
                    }
                }
            }
            else
            {
                if (szLine.charAt(1) == '1')
                {
                    iAdrMitsuLow += ((iPosByteTemp-9)/2);
                }
                else
                {
                    if (szLine.charAt(1) == '2')
                    {
                        iAdrMitsuLow += ((iPosByteTemp-11)/2);
                    }
                }

                iAdrMitsuMid += iAdrMitsuLow/255;
                iAdrMitsuHigh += iAdrMitsuMid/255;

                byteAdrMitsu[0] = (byte)iAdrMitsuMid;
                byteAdrMitsu[1] = (byte)iAdrMitsuHigh;
                iAdrMitsuLow = (iAdrMitsuLow/255)-1;
            }

            // ---------
            lAdrMitsu   = iAdrMitsuHigh*65536 +  iAdrMitsuMid*256 + iAdrMitsuLow;
            lAdrMitsuDebut = lAdrMitsu;
            // A following line joins this page only if its address is below this limit.
            lAdrMitsuFin  = lAdrMitsuDebut + 256;

            // ---------
            for (i = 0; i < 256; i++)
            {
                byteData[i] = (byte)0xFF;
            }
            iAdrLine = 0;

            if (szLine != null)
            {
                while (szLine.charAt(1) != '8')
                {
                    // Marque la position pour pouvoir relire la ligne suivante si elle
                    // appartient à une autre trame
                    try
                    {
                        // reset can only return here while the next line is at most 256
                        // characters.
                        fichierFlash.mark(256);
                    }
                    catch (IOException e)
                    {
                        MainFrame.writeInLog("Can not mark file '" + file.getAbsolutePath() + "'");
                        return null;
                    }

                    // ----------------
                    if (!bData)
                    {
                        if (szLine.charAt(1) == '1')
                        {
                            // Enregistrement S1 : adresse sur 2 octets
                            iPosByteTemp = 8;
                        }
                        else
                        {
                            if (szLine.charAt(1) == '2')
                            {
                                // Enregistrement S2 : adresse sur 3 octets
                                iPosByteTemp = 10;
                            }
                        }
                    }

                    // The last two characters of a record are its checksum and are not stored.
                    for (i = iPosByteTemp; i < szLine.length()-2; i+=2)
                    {
                        iPosDataTemp = (iAdrLine + iAdrMitsuLow);
                        // The page is full but the line still has data. The line is kept and bData
                        // is set, so the next pass starts a new page from character iPosByteTemp
                        // of the same line.
                        if ((iPosDataTemp) > 255 && (i+2) < szLine.length()-2)
                        {
                            bData = true;
                            iPosByteTemp = i;
                            break;
                        }

                        // On stocke la donnée dans l'image flash
                        byteData[iPosDataTemp] = (byte)hexaToDecimal(szLine.substring(i,i+2));
                        iAdrLine++;
                        bFrame = true;
                        bData = false;
                    }

                    if (bData)
                    {
                        break;
                    }

                    szLineTemp = szLine;
                    szLine = readLineFic(fichierFlash);
                    if (szLine != null)
                    {
                        if (!szLineTemp.equals(szLine))
                        {
                            iPosFlashFile += szLine.length();
                        }

                        iAdrMitsuLowTemp  = 0;
                        iAdrMitsuMidTemp  = 0;
                        iAdrMitsuHighTemp = 0;

                        if (szLine.charAt(1) == '1')
                        {
                            iAdrMitsuLowTemp  = hexaToDecimal(szLine.substring(6,8));
                            iAdrMitsuMidTemp  = hexaToDecimal(szLine.substring(4,6));
                            iAdrMitsuHighTemp = 0;
                        }
                        else
                        {
                            if (szLine.charAt(1) == '2')
                            {
                                iAdrMitsuLowTemp  = hexaToDecimal(szLine.substring(8,10));
                                iAdrMitsuMidTemp  = hexaToDecimal(szLine.substring(6,8));
                                iAdrMitsuHighTemp = hexaToDecimal(szLine.substring(4,6));
                            }
                        }

                        lAdrMitsuTemp   = iAdrMitsuHighTemp*65536 +  iAdrMitsuMidTemp*256 + iAdrMitsuLowTemp;

                        // The next line is outside this page, or the page is full. Going back to
                        // the mark lets the outer loop read that line again as the start of a new
                        // frame.
                        if (!(lAdrMitsuTemp < lAdrMitsuFin && (iAdrLine + iAdrMitsuLow) < 256))
                        {
                            try
                            {
                                fichierFlash.reset();
                            }
                            catch (IOException e)
                            {
                                MainFrame.writeInLog("Can not reset mark file '" + file.getAbsolutePath() + "'");
                                return null;
                            }
                            break;
                        }
                        else
                        {
                            lAdrMitsu = lAdrMitsuTemp;
                            iAdrMitsuLow = iAdrMitsuLowTemp;
                            iAdrLine = 0;
                        }
                    }
                }
            }

            // ----------------
            if (bFrame)
            {
                // On stocke les données dans le tableau memFlash
                byteFlashImageTemp[iPosFlashImage] = (byte)0x41;
                iPosFlashImage++;
                byteFlashImageTemp[iPosFlashImage] = (byte)byteAdrMitsu[0];
                iPosFlashImage++;
                byteFlashImageTemp[iPosFlashImage] = (byte)byteAdrMitsu[1];
                iPosFlashImage++;

                for (i = 0; i < 256; i++)
                {
                    byteFlashImageTemp[iPosFlashImage] = byteData[i];
                    iPosFlashImage++;
                    // The flag is cleared so a pass that stores no data writes no frame.
                    bFrame = false;
                }
            }
            barPanel.setProgressValue(iPosFlashFile);
        }while (szLine != null);

        byteFlashImage = new byte [iPosFlashImage];
        for (i = 0; i < iPosFlashImage; i++)
        {
            byteFlashImage[i] = byteFlashImageTemp[i];
        }

        // ---------
        try
        {
            fichierFlash.close();
        }
        catch (IOException e)
        {
            MainFrame.writeInLog("Can not close file '" + file.getAbsolutePath() + "'");
            return null;
        }
        return byteFlashImage;
    }

    private String mitsubishiLoadFlash()
    {
        MainFrame.writeInLog("mitsubishiLoadFlash");

        if (MainFrame.isCurrentFileTypeCrypted)
        {
            MainFrame.writeInLog("The file is crypted");
            int i = 0;

            // Recherche du bon fabriquant dans le fichier de configuration
            for (i = 0; i < MainFrame.data.configFileProgram.length; i++)
            {
                if (MainFrame.data.configFileProgram[i].name.equals(cfgMicro.manufacturer))
                {
                    break;
                }
            }

            // Si on a rien trouvé
            if (i == MainFrame.data.configFileProgram.length)
            {
                return res.getString("The_crypt_mode__");
            }

            // La partie cryptée doit être de type mitsubishi_flash
            if (!MainFrame.data.configFileProgram[i].flashCryptType.equals("mitsubishi_flash"))
            {
                return res.getString("The_crypt_mode1__");
            }
            memImageFlash = mitsubishiCreateFlashImageFromCrypted(MainFrame.flashCryptedFiles[MainFrame.currentChoiceOfFileType]);
        }
        else
        {
            MainFrame.writeInLog("The file is not crypted");
            memImageFlash = mitsubishiCreateFlashImageFromHexa(MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType]);
        }

        // ---------
        if (memImageFlash == null)
        {
            return res.getString("The_flash_mem") + MainFrame.flashHexaFiles[MainFrame.currentChoiceOfFileType].getAbsolutePath() + "'";
        }
        return null;
    }

    private String mitsubishiSendFlash()
    {
        byte [] byteFrameMitsu  = null;
        int iSizeMemMitsu = 0;
        int iPosMemMitsu  = 0;
        short s = 0;
        short sError = 0;
        String szRcv = null;

        iPosMemMitsu = 0;
        iSizeMemMitsu = memImageFlash.length;
        byteFrameMitsu  = new byte [259];

        MainFrame.writeInLog("mitsubishiSendFlash");
        barPanel.changeMaxValue(iSizeMemMitsu, cfgMicro.fieldName[3]);

        // Walks the image 259 bytes at a time, so its length must be a multiple of 259.
        while (iPosMemMitsu < iSizeMemMitsu-1)
        {
            for (s = 0; s < 259; s++)
            {
                byteFrameMitsu[s] = memImageFlash[s+iPosMemMitsu];
            }
            iPosMemMitsu += 259;

            // The status is read before each frame. A bad status resends the frame up to 10 times,
            // and setting sError to 10 ends the retries on the first good status.
            szRcv = mitsubishiReadStatus();
            if (szRcv != null)
            {
                for (sError = 0; sError < 10; sError++)
                {
                    port.handleMessage(byteFrameMitsu, false, cfgMicro.timeOut, false);

                    szRcv = mitsubishiReadStatus();
                    if (szRcv == null)
                    {
                        sError = 10 ;
                    }
                }

                if (szRcv != null )
                {
                    return szRcv;
                }
            }
            else
            {
                port.handleMessage(byteFrameMitsu, false, cfgMicro.timeOut, false);
            }
            barPanel.setProgressValue(iPosMemMitsu);
        }
        return null;
    }
}
