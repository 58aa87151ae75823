package mtc;

import configure.ConfigAutoConfig;
import configure.ConfigDataPanel;
import configure.ConfigFileProgram;
import configure.ConfigLevel;
import configure.ConfigMenu;
import configure.ConfigMicroProgram;
import configure.ConfigModem;
import configure.ConfigPanel;
import configure.ConfigPort;
import configure.ConfigTool;
import configure.StringWithKey;

import java.util.ResourceBundle;

import javax.swing.JOptionPane;
import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

/**
 * SAX handler that fills MainFrame.data from the configuration XML. It keeps the open element
 * names in path and a label stack whose counters are 1-based, so every lookup below subtracts 1
 * before indexing.
 */
public class ParseFileConfig implements ContentHandler {
  private ResourceBundle res;
  /**
   * processingLabel and processingIndic are parallel. Entry k holds an element name and its
   * counter; processingCur and processingEnd index into them.
   */
  String[] processingLabel;
  int[] processingIndic;
  int processingCur;
  int processingEnd;

  /** Parsing of the configuration xml file */
  String[] path;
  /**
   * Index in path of the element being processed, so path[0] is the root and path[pathLoc] is the
   * current name.
   */
  int pathLoc;
  boolean isOpen;

  /** Trims the arrays filled while parsing to their used length and checks the values read */
  public void endElement (     String namespaceURI, 
    String localName, 
    String qName) throws SAXException {
    // pathLoc==1 means a direct child of the configuration root is closing.
    if (pathLoc==1 && path[0].equals("configuration")) {
      if (path[1].equals("menus")) {
        int i;
        // Scanning back from slot 100 stops one past the last non-null entry. For example, slots 0
        // to 2 filled give i=3 and a 3-element array, and all slots empty give length 0. Only
        // trailing nulls are dropped; a null gap before a filled slot is kept. The array needs at
        // least 100 slots here.
        for (i=100;i>0 && MainFrame.data.menuArray[i-1]==null;i--)
          ;// nothing
        ConfigMenu[] localArray = new ConfigMenu[i];
        for (int j=0;j<i;j++)
          localArray[j] = MainFrame.data.menuArray[j];
        MainFrame.data.menuArray = localArray;
      } else if (path[1].equals("toolbar")) {
        int i;
        for (i=100;i>0 && MainFrame.data.toolArray[i-1]==null;i--)
          ;// nothing
        ConfigTool[] localArray = new ConfigTool[i];
        for (int j=0;j<i;j++)
          localArray[j] = MainFrame.data.toolArray[j];
        MainFrame.data.toolArray = localArray;
      } else if (path[1].equals("modems")) {
        int i;
        for (i=100;i>0 && MainFrame.data.modemArray[i-1]==null;i--)
          ;// nothing
        ConfigModem[] localArray = new ConfigModem[i];
        for (int j=0;j<i;j++)
          localArray[j] = MainFrame.data.modemArray[j];
        MainFrame.data.modemArray = localArray;
      } else if (path[1].equals("ports")) {
        int i;
        for (i=100;i>0 && MainFrame.data.portArray[i-1]==null;i--)
          ;// nothing
        ConfigPort[] localArray = new ConfigPort[i];
        int j;
        for (j=0;j<i;j++) {
          localArray[j] = MainFrame.data.portArray[j];
        }
        MainFrame.data.portArray = localArray;

        // portName is trimmed on its own count, so it can end up a different length from
        // portArray.
        for (i=100;i>0 && MainFrame.data.portName[i-1]==null;i--)
          ;// nothing
        String[] portArray = new String[i];
        for (j=0;j<i;j++)
          portArray[j] = MainFrame.data.portName[j];
        MainFrame.data.portName = portArray;
      } else if (path[1].equals("exit")) {
        int i;
        // The count comes from exitCodeArray only. Meanings are copied up to that count, and any
        // past it are dropped.
        for (i=100;i>0 && MainFrame.data.exitCodeArray[i-1]==null;i--)
          ;// nothing
        String[] localCodeArray = new String[i];
        String[] localMeaningArray = new String[i];
        for (int j=0;j<i;j++) {
          localCodeArray[j] = MainFrame.data.exitCodeArray[j];
          localMeaningArray[j] = MainFrame.data.exitMeaningArray[j];
        }
        MainFrame.data.exitCodeArray = localCodeArray;
        MainFrame.data.exitMeaningArray = localMeaningArray;
      }
    } else if (pathLoc==2 && path[0].equals("configuration")) {
      // Each init string must fit on one line of its window, whose width is its NbCharPerLine
      // value.
      if (path[1].equals("windows") && path[2].equals("peer_to_peer")) {
          int nb = MainFrame.data.peerWndNbCharPerLine;
          if (MainFrame.data.peerWndReceiveInit.length()>nb) {
            String msg = res.getString("Receive_init_string");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            // A failed check shows a modal error with a single button and then ends the program.
            // Exit 6 marks a bad or missing value, 3 a file extension mismatch, 5 a panel line
            // with no key, and 4 a zero buffer size.
            System.exit(6);
          }
          if (MainFrame.data.peerWndSendInit.length()>nb) {
            String msg = res.getString("Send_init_string_too");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(6);
          }
      } else if (path[1].equals("windows") && path[2].equals("network_dialog")) {
          int nb = MainFrame.data.networkWndNbCharPerLine;
          if (MainFrame.data.networkWndReceiveInit.length()>nb) {
            String msg = res.getString("Receive_init_string");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(6);
          }
          if (MainFrame.data.networkWndSendInit.length()>nb) {
            String msg = res.getString("Send_init_string_too");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(6);
          }
      } else if (path[1].equals("windows") && path[2].equals("terminal_dialog")) {
          int nb = MainFrame.data.termDlgWndNbCharPerLine;
          if (MainFrame.data.termDlgWndReceiveInit.length()>nb) {
            String msg = res.getString("Receive_init_string");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(6);
          }
          if (MainFrame.data.termDlgWndSendInit.length()>nb) {
            String msg = res.getString("Send_init_string_too");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(6);
          }
      } else if (path[1].equals("menus") && path[2].equals("menu")) {
          // At this depth the search starts at processingCur itself and walks down to the nearest
          // "menu" label. A matching label must be on the stack.
          int i = processingCur;
          while (i>=0 && !processingLabel[i].equals("menu"))
            i--;
          int menuIndic = processingIndic[i];
          if (MainFrame.data.menuArray[menuIndic-1].submenuArray!=null) {
            for (i=100;i>0 && MainFrame.data.menuArray[menuIndic-1].submenuArray[i-1]==null;i--)
              ;// nothing
            ConfigMenu[] localArray = new ConfigMenu[i];
            for (int j=0;j<i;j++)
              localArray[j] = MainFrame.data.menuArray[menuIndic-1].submenuArray[j];
            MainFrame.data.menuArray[menuIndic-1].submenuArray = localArray;
          }
      } else if (path[1].equals("modems") && path[2].equals("modem")) {
        int i = processingCur;
        while (i>=0 && !processingLabel[i].equals("modem"))
          i--;
        int modemIndic = processingIndic[i];
        ConfigModem mdm = MainFrame.data.modemArray[modemIndic-1];
        // The default file's extension must equal the declared extension exactly, since
        // String.equals is case-sensitive.
        String defaultFileExt = getExtension(mdm.defaultFile);
        if (!defaultFileExt.equals(mdm.fileExtension)) {
          String msg = res.getString("The_default_file")+defaultFileExt+
            res.getString("_is_not_compatible")+
            res.getString("the_modem_extension_")+mdm.fileExtension+"'";
          MainFrame.writeInLog(msg);
          String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog (null,msg,
            res.getString("CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
            null,answers,answers[0]);
          System.exit(3);
        }

        // Trimmed on the array's own length rather than a fixed 100.
        for (i=mdm.name.length;i>0 && mdm.name[i-1]==null;i--)
          ;// nothing
        String[] localArray = new String[i];
        for (int j=0;j<i;j++)
          localArray[j] = mdm.name[j];
        mdm.name = localArray;
      } else if (path[1].equals("modems") && path[2].equals("auto_configuration")) {
        ConfigAutoConfig cfg = MainFrame.data.autoConfig;
        // Child elements close before their parent, so bit_rate, parity and data_bits were already
        // trimmed at their own end tags. A length of 0 means no value was listed.
        if (cfg.bitRate.length==0) {
          String msg = res.getString("No_bit_rate_value_for");
          String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog (null,msg,
            res.getString("CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
            null,answers,answers[0]);
          System.exit(6);
        }
        if (cfg.parity.length==0) {
          String msg = res.getString("No_parity_value_for");
          String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog (null,msg,
            res.getString("CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
            null,answers,answers[0]);
          System.exit(6);
        }
        if (cfg.dataBits.length==0) {
          String msg = res.getString("No_data_bits_value");
          String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
          JOptionPane.showOptionDialog (null,msg,
            res.getString("CONFIGURATION"),
            JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
            null,answers,answers[0]);
          System.exit(6);
        }
      } else if (path[1].equals("ports") && path[2].equals("port")) {
        int i = processingCur;
        while (i>=0 && !processingLabel[i].equals("port"))
          i--;
        int portIndic = processingIndic[i];
        ConfigPort p = MainFrame.data.portArray[portIndic-1];
        String defaultFileExt = getExtension(p.defaultFile);
        if (!defaultFileExt.equals(p.fileExtension)) {
          String msg = res.getString("The_default_file")+defaultFileExt+
            res.getString("_is_not_compatible")+
            res.getString("the_port_extension_")+p.fileExtension+"'";
          MainFrame.writeInLog(msg);
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(3);
        }
      } else if (path[2].equals("default_configuration") && path[1].equals("modems") && path[0].equals("configuration")) {
          int i;
          for (i=100;i>0 && MainFrame.data.defaultConfigData[i-1]==null;i--)
            ;// nothing
          StringWithKey[] localArray = new StringWithKey[i];
          for (int j=0;j<i;j++)
            localArray[j] = MainFrame.data.defaultConfigData[j];
          MainFrame.data.defaultConfigData = localArray;
      }
    } else if (pathLoc==3 && path[1].equals("modems") && path[0].equals("configuration")) {
      if (path[2].equals("modem")) {
        // At depth 3 and below, the search starts one entry under processingCur, so the current
        // element's own entry is skipped.
        int i = processingCur-1;
        while (i>=0 && !processingLabel[i].equals("modem"))
          i--;
        int modemIndic = processingIndic[i];
        ConfigModem mdm = MainFrame.data.modemArray[modemIndic-1];
        if (path[3].equals("window")) {
          for (i=100;i>0 && mdm.panelList[i-1]==null;i--)
            ;// nothing
          ConfigPanel[] localArray = new ConfigPanel[i];
          for (int j=0;j<i;j++)
            localArray[j] = mdm.panelList[j];
          mdm.panelList = localArray;
          // Each panel's dataSet was trimmed when that panel closed, so these lengths are line
          // counts. Panels with 3 and 5 lines give maxLineInPanel 5. A null gap in panelList would
          // fail here.
          int max = 0;
          for (int pan=0;pan<mdm.panelList.length;pan++) {
            if (mdm.panelList[pan].dataSet.length>max)
              max = mdm.panelList[pan].dataSet.length;
          }
          mdm.maxLineInPanel = max;
        } else if (path[3].equals("configuration")) {
            // Only the top level of the structure is trimmed here. Deeper levels are trimmed by
            // the levelN handling further down.
            ConfigLevel currLevel = mdm.cfgFileStructure;
            if (currLevel.attributes!=null) {
              for (i=100;i>0 && currLevel.attributes[i-1]==null;i--)
                ;// nothing
              String[] localArray = new String[i];
              for (int j=0;j<i;j++)
                localArray[j] = currLevel.attributes[j];
              currLevel.attributes = localArray;
            }
            if (currLevel.children!=null) {
              for (i=100;i>0 && currLevel.children[i-1]==null;i--)
                ;// nothing
              ConfigLevel[] localArray = new ConfigLevel[i];
              for (int j=0;j<i;j++)
                localArray[j] = currLevel.children[j];
              currLevel.children = localArray;
            }
        }
      } else if (path[2].equals("auto_configuration")) {
        if (path[3].equals("bit_rate")) {
          int i;
          for (i=100;i>0 && MainFrame.data.autoConfig.bitRate[i-1]==null;i--)
            ;// nothing
          String[] localArray = new String[i];
          for (int j=0;j<i;j++)
            localArray[j] = MainFrame.data.autoConfig.bitRate[j];
          MainFrame.data.autoConfig.bitRate = localArray;
        } else if (path[3].equals("parity")) {
          int i;
          for (i=100;i>0 && MainFrame.data.autoConfig.parity[i-1]==null;i--)
            ;// nothing
          String[] localArray = new String[i];
          for (int j=0;j<i;j++)
            localArray[j] = MainFrame.data.autoConfig.parity[j];
          MainFrame.data.autoConfig.parity = localArray;
        } else if (path[3].equals("data_bits")) {
          int i;
          for (i=100;i>0 && MainFrame.data.autoConfig.dataBits[i-1]==null;i--)
            ;// nothing
          String[] localArray = new String[i];
          for (int j=0;j<i;j++)
            localArray[j] = MainFrame.data.autoConfig.dataBits[j];
          MainFrame.data.autoConfig.dataBits = localArray;
        }
      }
    } else if (pathLoc==3 && path[0].equals("configuration") && path[1].equals("windows") && path[2].equals("program")
    && path[3].equals("file_type")) {
        int i;
        for (i=100;i>0 && MainFrame.data.configFileProgram[i-1]==null;i--)
          ;// nothing
        ConfigFileProgram[] localArray = new ConfigFileProgram[i];
        for (int j=0;j<i;j++)
          localArray[j] = MainFrame.data.configFileProgram[j];
        MainFrame.data.configFileProgram = localArray;
    } else if (pathLoc==3 && path[0].equals("configuration") && path[1].equals("windows") && path[2].equals("program")
    && path[3].equals("micro_type")) {
        int i;
        for (i=100;i>0 && MainFrame.data.configMicroProgram[i-1]==null;i--)
          ;// nothing
        ConfigMicroProgram[] localArray = new ConfigMicroProgram[i];
        for (int j=0;j<i;j++)
          localArray[j] = MainFrame.data.configMicroProgram[j];
        MainFrame.data.configMicroProgram = localArray;
    } else if (pathLoc==4 && path[0].equals("configuration")) {
      if (path[1].equals("windows") && path[2].equals("tree") && path[3].equals("context_menu")) {
        // -1 means the node name is not one of the six, or its slot is empty; either way the trim
        // is skipped.
        int indic = -1;
        if (path[4].equals("root")) {
          if (MainFrame.data.ctxMenuArray[0]!=null)
            indic = 0;
        } else if (path[4].equals("serial_port_set")) {
          if (MainFrame.data.ctxMenuArray[1]!=null)
            indic = 1;
        } else if (path[4].equals("serial_port")) {
          if (MainFrame.data.ctxMenuArray[2]!=null)
            indic = 2;
        } else if (path[4].equals("config_file_set")) {
          if (MainFrame.data.ctxMenuArray[3]!=null)
            indic = 3;
        } else if (path[4].equals("config_file")) {
          if (MainFrame.data.ctxMenuArray[4]!=null)
            indic = 4;
        } else if (path[4].equals("file_name")) {
          if (MainFrame.data.ctxMenuArray[5]!=null)
            indic = 5;
        }
        if (indic!=-1) {
            int j;
            for (j=100;j>0 && MainFrame.data.ctxMenuArray[indic].submenuArray[j-1]==null;j--)
              ;// nothing
            ConfigMenu[] localArray = new ConfigMenu[j];
            for (int k=0;k<j;k++) {
              localArray[k] = MainFrame.data.ctxMenuArray[indic].submenuArray[k];
            }
            MainFrame.data.ctxMenuArray[indic].submenuArray = localArray;
        }
      } else if (path[1].equals("windows") && path[2].equals("program") && path[3].equals("micro_type") && path[4].equals("micro")) {
          int j = processingCur;
          while (j>=0 && !processingLabel[j].equals("micro"))
            j--;
          int microIndic = processingIndic[j];
          int i;
          // The keyword array is cut to the count of names, so keywords past the last name are
          // dropped.
          for (i=100;i>0 && MainFrame.data.configMicroProgram[microIndic-1].fieldName[i-1]==null;i--)
            ;// nothing
          String[] localArrayName = new String[i];
          String[] localArrayKeyword = new String[i];
          for (int k=0;k<i;k++) {
            localArrayName[k] = MainFrame.data.configMicroProgram[microIndic-1].fieldName[k];
            localArrayKeyword[k] = MainFrame.data.configMicroProgram[microIndic-1].fieldKeyword[k];
          }
          MainFrame.data.configMicroProgram[microIndic-1].fieldName = localArrayName;
          MainFrame.data.configMicroProgram[microIndic-1].fieldKeyword = localArrayKeyword;
      } else if (path[1].equals("modems") && path[2].equals("modem")) {
        int i = processingCur-1;
        while (i>=0 && !processingLabel[i].equals("modem"))
          i--;
        int modemIndic = processingIndic[i];
        ConfigModem mdm = MainFrame.data.modemArray[modemIndic-1];
        if (path[3].equals("window") && path[4].equals("panel")) {
          // The panel being closed is taken to be the last non-null entry, so panels must fill
          // panelList in order.
          for (i=100;i>0 && mdm.panelList[i-1]==null;i--)
            ;// nothing
          ConfigPanel data = mdm.panelList[i-1];
          int j;
          for (j=100;j>0 && data.dataSet[j-1]==null;j--)
            ;// nothing
          ConfigDataPanel[] localArray = new ConfigDataPanel[j];
          for (int k=0;k<j;k++)
            localArray[k] = data.dataSet[k];
          mdm.panelList[i-1].dataSet = localArray;
        }
      } else if (path[1].equals("ports") && path[2].equals("port")) {
        int i = processingCur-1;
        while (i>=0 && !processingLabel[i].equals("port"))
          i--;
        int portIndic = processingIndic[i];
        ConfigPort p = MainFrame.data.portArray[portIndic-1];
        if (path[3].equals("window") && path[4].equals("panel")) {
          // A port has a single panel, so no index lookup is needed.
          ConfigPanel data = p.panel;
          int j;
          for (j=100;j>0 && data.dataSet[j-1]==null;j--)
            ;// nothing
          ConfigDataPanel[] localArray = new ConfigDataPanel[j];
          for (int k=0;k<j;k++)
            localArray[k] = data.dataSet[k];
          p.panel.dataSet = localArray;
        }
      } else if (path[5].equals("menu") && path[3].equals("context_menu") && path[2].equals("tree") && path[1].equals("windows") && path[0].equals("configuration")) {
          if (path[4].equals("root")) {
            if (MainFrame.data.ctxMenuArray[0]==null)
              MainFrame.data.ctxMenuArray[0] = new ConfigMenu();
            ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[0];
            if (ctxMenu.submenuArray!=null) {
              int i;
              for (i=100;i>0 && ctxMenu.submenuArray[i-1]==null;i--)
                ;// nothing
              ConfigMenu[] localArray = new ConfigMenu[i];
              for (int j=0;j<i;j++)
                localArray[j] = ctxMenu.submenuArray[j];
              MainFrame.data.ctxMenuArray[0].submenuArray = localArray;
            }
          } else if (path[4].equals("serial_port_set")) {
            if (MainFrame.data.ctxMenuArray[1]==null)
              MainFrame.data.ctxMenuArray[1] = new ConfigMenu();
            ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[1];
            if (ctxMenu.submenuArray!=null) {
              int i;
              for (i=100;i>0 && ctxMenu.submenuArray[i-1]==null;i--)
                ;// nothing
              ConfigMenu[] localArray = new ConfigMenu[i];
              for (int j=0;j<i;j++)
                localArray[j] = ctxMenu.submenuArray[j];
              MainFrame.data.ctxMenuArray[1].submenuArray = localArray;
            }
          } else if (path[4].equals("serial_port")) {
            if (MainFrame.data.ctxMenuArray[2]==null)
              MainFrame.data.ctxMenuArray[2] = new ConfigMenu();
            ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[2];
            if (ctxMenu.submenuArray!=null) {
              int i;
              for (i=100;i>0 && ctxMenu.submenuArray[i-1]==null;i--)
                ;// nothing
              ConfigMenu[] localArray = new ConfigMenu[i];
              for (int j=0;j<i;j++)
                localArray[j] = ctxMenu.submenuArray[j];
              MainFrame.data.ctxMenuArray[2].submenuArray = localArray;
            }
          } else if (path[4].equals("config_file_set")) {
            if (MainFrame.data.ctxMenuArray[3]==null)
              MainFrame.data.ctxMenuArray[3] = new ConfigMenu();
            ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[3];
            if (ctxMenu.submenuArray!=null) {
              int i;
              for (i=100;i>0 && ctxMenu.submenuArray[i-1]==null;i--)
                ;// nothing
              ConfigMenu[] localArray = new ConfigMenu[i];
              for (int j=0;j<i;j++)
                localArray[j] = ctxMenu.submenuArray[j];
              MainFrame.data.ctxMenuArray[3].submenuArray = localArray;
            }
          } else if (path[4].equals("config_file")) {
            if (MainFrame.data.ctxMenuArray[4]==null)
              MainFrame.data.ctxMenuArray[4] = new ConfigMenu();
            ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[4];
            if (ctxMenu.submenuArray!=null) {
              int i;
              for (i=100;i>0 && ctxMenu.submenuArray[i-1]==null;i--)
                ;// nothing
              ConfigMenu[] localArray = new ConfigMenu[i];
              for (int j=0;j<i;j++)
                localArray[j] = ctxMenu.submenuArray[j];
              MainFrame.data.ctxMenuArray[4].submenuArray = localArray;
            }
          } else if (path[4].equals("file_name")) {
            if (MainFrame.data.ctxMenuArray[5]==null)
              MainFrame.data.ctxMenuArray[5] = new ConfigMenu();
            ConfigMenu ctxMenu = MainFrame.data.ctxMenuArray[5];
            if (ctxMenu.submenuArray!=null) {
              int i;
              for (i=100;i>0 && ctxMenu.submenuArray[i-1]==null;i--)
                ;// nothing
              ConfigMenu[] localArray = new ConfigMenu[i];
              for (int j=0;j<i;j++)
                localArray[j] = ctxMenu.submenuArray[j];
              MainFrame.data.ctxMenuArray[5].submenuArray = localArray;
            }
          } else {
            MainFrame.writeInLog("tree node with ctx not found with '"+path[4]+"'");
          }
      }
    } else if (pathLoc==5 && path[0].equals("configuration")) {
      if (path[1].equals("modems") && path[2].equals("modem") && path[3].equals("window") && path[4].equals("panel") && path[5].equals("data")) {
        int i = processingCur-1;
        while (i>=0 && !processingLabel[i].equals("modem"))
          i--;
        int modemIndic = processingIndic[i];
        ConfigModem mdm = MainFrame.data.modemArray[modemIndic-1];
        // The panel counter comes from the nearest "panel" label, separately from the modem
        // counter.
        i = processingCur-1;
        while (i>=0 && !processingLabel[i].equals("panel"))
          i--;
        int panIndic = processingIndic[i];
        ConfigPanel panel = mdm.panelList[panIndic-1];
        int j;
        // The line just closed is taken to be the last non-null one, and j is its 1-based line
        // number for the message. For example, slots 0 to 2 filled give j=3 and data = dataSet[2].
        for (j=100;j>0 && panel.dataSet[j-1]==null;j--)
          ;// nothing
        ConfigDataPanel data = panel.dataSet[j-1];
        if (data.type.equals("") || data.value.equals("")) {
          String msg = res.getString("The_key_for_")+data.label+res.getString("_is_not_well_defined")+
            modemIndic+res.getString("_panel")+panIndic+res.getString("_line")+j;
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("CONFIGURATION"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
          System.exit(5);
        }
      } else if (path[1].equals("ports") && path[2].equals("port") && path[3].equals("window") && path[4].equals("panel")
      && path[5].equals("data")) {
          int i = processingCur-1;
          while (i>=0 && !processingLabel[i].equals("port"))
            i--;
          int portIndic = processingIndic[i];
          ConfigPort p = MainFrame.data.portArray[portIndic-1];
          ConfigPanel panel = p.panel;
          int j;
          for (j=100;j>0 && panel.dataSet[j-1]==null;j--)
            ;// nothing
          ConfigDataPanel data = panel.dataSet[j-1];
          if (data.type.equals("") || data.value.equals("")) {
            String msg = res.getString("The_key_for_")+data.label+res.getString("_is_not_well_defined1")+
              portIndic+res.getString("_panel_line")+j;
              String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
              JOptionPane.showOptionDialog (null,msg,
                res.getString("CONFIGURATION"),
                JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
                null,answers,answers[0]);
            System.exit(5);
          }
      } else if (path[1].equals("modems") && path[2].equals("modem") && path[3].equals("communication") && path[4].equals("answer")
      && path[5].equals("buffer_size")) {
          int i = processingCur-1;
          while (i>=0 && !processingLabel[i].equals("modem"))
            i--;
          int modemIndic = processingIndic[i];
          ConfigModem mdm = MainFrame.data.modemArray[modemIndic-1];
          if (mdm.answer.bufferSize==0) {
            // The path in the message stops at the answer element and leaves out buffer_size.
            String msg = res.getString("The_buffer_size_is")+mdm.type+res.getString("_in_n_")+
              path[0]+"/"+path[1]+"/"+path[2]+"/"+path[3]+"/"+path[4]+res.getString("_nchange_it_and");
            String[] answers = { MainFrame.data.dialogWndAnswerValid[0] };
            JOptionPane.showOptionDialog (null,msg,
              res.getString("Configuration_error"),
              JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE,
              null,answers,answers[0]);
            System.exit(4);
          }
      }
    }
    // This runs in addition to the branches above, for every levelN end tag under
    // modems/modem/configuration at depth 4 or more.
    if (pathLoc>=4 && path[3].equals("configuration") && path[2].equals("modem") && path[1].equals("modems") && path[0].equals("configuration")) {
        String levelNb;
        // Names shorter than five characters cannot start with "level", and this guard keeps
        // substring from throwing.
        if (path[pathLoc].length()>=5)
          levelNb = path[pathLoc].substring(0,5);
        else
          levelNb = "";
        if (levelNb.equals("level")) {
         // "level2" gives 2. The suffix must be an integer; "level" alone or "levelx" makes
         // parseInt throw NumberFormatException.
         int curLevel = Integer.parseInt(path[pathLoc].substring(5));
          int i = processingCur-1;
          while (i>=0 && !processingLabel[i].equals("modem"))
            i--;
          int modemIndic = processingIndic[i];
          ConfigModem mdm = MainFrame.data.modemArray[modemIndic-1];
          ConfigLevel currLevel = mdm.cfgFileStructure;
          // Walks down from the modem's root structure one level at a time, using the nearest
          // levelk counter. For example, level1 counter 3 and level2 counter 1 reach
          // children[2].children[0].
          for (int k=1;k<=curLevel;k++) {
            String pathToFind = "level"+k;
            i = processingCur-1;
            while (i>=0 && !processingLabel[i].equals(pathToFind))
              i--;
            int levelIndic = processingIndic[i];
            currLevel = currLevel.children[levelIndic-1];
          }
          if (currLevel.attributes!=null) {
            for (i=100;i>0 && currLevel.attributes[i-1]==null;i--)
              ;// nothing
            String[] localArrayAtt = new String[i];
            for (int k=0;k<i;k++)
              localArrayAtt[k] = currLevel.attributes[k];
            currLevel.attributes = localArrayAtt;
          }
          if (currLevel.children!=null) {
            for (i=100;i>0 && currLevel.children[i-1]==null;i--)
              ;// nothing
            ConfigLevel[] localArrayLevel = new ConfigLevel[i];
            for (int k=0;k<i;k++)
              localArrayLevel[k] = currLevel.children[k];
            currLevel.children = localArrayLevel;
          }
        }
    }
    // Pops the closed element off path. Every branch above must read path before this line.
    path[pathLoc] = "";
    pathLoc--;
    // isOpen set means the label stack is left as it is and only the flag is cleared.
    if (!isOpen) {
      // Clears entries from processingEnd downward until one labelled localName is found. That
      // entry is kept and becomes both end and current. If none matches, entries 0 to
      // processingEnd are all cleared and both indexes stay unchanged.
      for (int i=processingEnd;i>=0;i--) {
        if (processingLabel[i].equals(localName)) {
          processingEnd = i;
          processingCur = processingEnd;
          break;
        }
        processingLabel[i] = "";
        processingIndic[i] = 0;
      }
    } else
      isOpen = false;
  }
}
