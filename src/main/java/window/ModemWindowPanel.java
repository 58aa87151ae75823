/*
 * Builds one page of a modem window as a three-column grid from that modem's panel configuration.
 * Each configured data row gives a right-aligned description label, a field whose kind is picked
 * by the row's type, and a register-address label or a blank filler. The fields are kept in
 * fieldList in configuration order, and the panel passes itself to each field's init as listener.
 * actionPerformed and focusLost then search that array to find which field fired and record it as
 * modified, while resetModified asks every field to reset itself. init must run first, since it is
 * what fills fieldList.
 */
package window;

import configure.ConfigDataPanel;
import configure.ConfigPanel;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import modems.MtcModemInterface;

import mtc.MainFrame;
import mtc.PanelWithParent;

public class ModemWindowPanel extends PanelWithParent implements ActionListener, FocusListener {

  /** the bunch of translated texts */
  private ResourceBundle res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);

  /** the Field list */
  public ModemWindowFieldInterface[] fieldList;

  public ModemWindowPanel(MainFrame nParentFrame, WindowPattern nParentObject) {
    super(nParentFrame, nParentObject);
  }

  /**
   * Any exception thrown while building is logged and turned into false, so the panel may be left
   * half filled.
   */
  public boolean init(MtcModemInterface modem, int lineInc) {
    boolean resu;
    try
    {
      resu = jbInit(modem, lineInc);
      return resu;
    }
    catch (Exception e)
    {
      MainFrame.writeInLog("error in ModemWindowPanel::jbInit");
      return false;
    }
  }

  private boolean jbInit(MtcModemInterface modem, int lineInc)
  {
    // lineInc picks which of the modem's configured panels this page shows.
    ConfigPanel panelCfg = MainFrame.data.modemArray[modem.getPosInConfig()].panelList[lineInc];
    // maxLig is a per-modem row count, so every page of one modem has a grid of the same height.
    int maxLig = MainFrame.data.modemArray[modem.getPosInConfig()].maxLineInPanel;
    int nbLig = panelCfg.dataSet.length;
    // The three columns hold the description, the field and the register address; each data row
    // must add exactly one component per column, because GridLayout places components left to
    // right in the order they are added.
    int nbCol = 3;
    fieldList = new ModemWindowFieldInterface[nbLig];

    // build layout, empty line at top
    setLayout(new GridLayout(maxLig, nbCol, 20, 5));
    // Despite its name this holds the panel's background colour, so the filler panels blend in.
    Color fore = getBackground();
    // Blank rows are split around the data, with the smaller half on top because of integer
    // division: for maxLig 10 and nbLig 5, (10-5)/2 gives 2 rows above.
    for (int i=0; i<((maxLig-nbLig)/2); i++) {
      for (int j=0; j<nbCol; j++) {
        JPanel emptyPanel = new JPanel();
        emptyPanel.setBackground(fore);
        add(emptyPanel);
      }
    }

    for (int i=0; i<nbLig; i++) {

      // create Data Label
      ConfigDataPanel dataCfg = panelCfg.dataSet[i];
      JLabel descrLabel = new JLabel(dataCfg.label);
      descrLabel.setHorizontalAlignment(SwingConstants.RIGHT);
      add(descrLabel);

      String keyWord = dataCfg.value;
      // The modem's current value for the keyword becomes the field's initial content.
      String data = modem.getDataFromKeyword(keyWord);

      if (dataCfg.type.equals("label")) {
        // create Data Label
        fieldList[i] = new ModemWindowLabel(data);
        // A label never fires events, so it gets no listener and is made read-only.
        if (!fieldList[i].init(this, null)) {
          MainFrame.writeInLog("Can not init ModemWindowLabel");
          return false;
        }
        fieldList[i].setModifEditable(false);
      }
      else if (dataCfg.type.equals("editable")) {
        // create editable Field
        fieldList[i] = new ModemWindowTextField(data, SwingConstants.RIGHT);
        if (!fieldList[i].init(this, this)) { 
          MainFrame.writeInLog("Can not init ModemWindowTextField");
          return false;
        }
      }
      else if (dataCfg.type.equals("list")) {

        // create ComboBox
        String[] values = modem.getValuesFromKeyword(keyWord);
        // A missing value list or a current value absent from that list is a configuration error:
        // a modal dialog is shown and the process ends with code 7 or 1, so nothing after these
        // checks runs in that case.
        if (values == null) {
          String msg = "'" + keyWord + res.getString("_is_not_defined_for") + modem.getType() + res.getString("_check_configuration") + 
                       res.getString("_nexit");
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, 
                                       res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          System.exit(7);
        }
        int result = MainFrame.FindValue(data, values);
        if (result == -1) {
          String msg = "'" + keyWord + res.getString("_value_") + data + res.getString("_not_found_in_the") + 
                       res.getString("so_exit");
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, 
                                       res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          System.exit(1);
        }
        // The bit-rate, data-bits, stop-bits, parity and flow-control keywords each get their own
        // combo box subclass, built with the modem's port; any other list keyword gets a plain
        // ModemWindowComboBox.
        if (keyWord.equals(modem.getBitRateKey()))
          fieldList[i] = new BitRateComboBox(values, result, modem.getPort());
        else if (keyWord.equals(modem.getDataBitsKey()))
          fieldList[i] = new DataBitsComboBox(values, result, modem.getPort());
        else if (keyWord.equals(modem.getStopBitsKey()))
          fieldList[i] = new StopBitsComboBox(values, result, modem.getPort());
        else if (keyWord.equals(modem.getParityKey()))
          fieldList[i] = new ParityComboBox(values, result, modem.getPort());
        else if (keyWord.equals(modem.getFlowControlKey()))
          fieldList[i] = new FlowControlComboBox(values, result, modem.getPort());
        else 
          fieldList[i] = new ModemWindowComboBox(values, result);
        if (!fieldList[i].init(this, this)) {
          MainFrame.writeInLog("Can not init ModemWindowComboBox");
          return false;
        }

      }
      else if (dataCfg.type.equals("radio")) {
        MainFrame.writeInLog("add radio buttons for '"+dataCfg.value+"'");

        // create RadioButtons
        String[] values = modem.getValuesFromKeyword(keyWord);
        if (values == null) {
          String msg = "'" + keyWord + res.getString("_is_not_defined_for") + modem.getType() + res.getString("_check_configuration") +
                       "\nexit";
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, 
                                       res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          System.exit(7);
        }
        int result = MainFrame.FindValue(data, values);
        if (result == -1) {
          String msg = "'" + keyWord + res.getString("_value_") + data + res.getString("_not_found_in_the") + 
                       res.getString("so_exit");
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, 
                                       res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          System.exit(1);
        }
        // The radio-button branch repeats the list checks and exit codes of the combo box branch.
        fieldList[i] = new ModemWindowRadioButton(values, result);
        if (!fieldList[i].init(this, this)) {
          MainFrame.writeInLog("Can not init ModemWindowRadioButton");
          return false;
        }
      }
      else if (dataCfg.type.equals("check")) {

        // create new CheckBox
        String[] values = modem.getValuesFromKeyword(keyWord);
        if (values == null) {
          String msg = "'" + keyWord + res.getString("_is_not_defined_for") + modem.getType() + res.getString("_check_configuration") + 
                       "\nexit";
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, 
                                       res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          System.exit(7);
        }
        int result = MainFrame.FindValue(data, values);
        if (result == -1) {
          String msg = "'" + keyWord + res.getString("_value_") + data + res.getString("_not_found_in_the") + 
                       res.getString("so_exit");
          String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
          JOptionPane.showOptionDialog(null, msg, 
                                       res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION,
                                       JOptionPane.ERROR_MESSAGE, null, options, options[0]);
          System.exit(1);
        }
        // The index found in the real values is also used by the check box as an index into the
        // coded values, so both arrays must line up; a coded value that parses to a nonzero
        // integer starts the box ticked.
        fieldList[i] = 
          new ModemWindowCheckBox(modem.getValuesFromKeyword(keyWord),
                                  modem.getCodedValuesFromKeyword(keyWord),
                                  result);
        if (!fieldList[i].init(this, this)) {
          MainFrame.writeInLog("Can not init ModemWindowCheckBox");
          return false;
        }
      }

      // The third column shows the register address when the modem defines one for this keyword,
      // and otherwise an empty panel.
      String szRegister = modem.getAddressFromKeyword(keyWord);
      if (szRegister != null) {
        JLabel numRegisterLabel = new JLabel(" - " + szRegister + " - ", SwingConstants.LEFT);
        add(numRegisterLabel);
      }
      else {
        JPanel emptyPanel = new JPanel();
        emptyPanel.setBackground(fore);
        add(emptyPanel);
      }
    }
    // add each empty line to finish panel
    int nbLineLeft = maxLig-(maxLig-nbLig)/2-nbLig;
    for (int i=0; i<nbLineLeft; i++) {
      for (int j=0; j<nbCol; j++) {
        JPanel emptyPanel = new JPanel();
        emptyPanel.setBackground(fore);
        add(emptyPanel);
      }
    }
    return true;
  }

  /** reset all modification to the previous values */
  public void resetModified() {
    // Fields that were not modified ignore reset, and labels never change.
    for (int i=0; i<fieldList.length; i++) {
      fieldList[i].reset();
    }
  }

  public void actionPerformed(ActionEvent ev) {
    MainFrame.writeInLog("ModemWindowPanel::actionPerformed");
    int i;
    boolean found = false;
    // A field is matched either by being the event source itself, as a combo box is, or through
    // its getSourceEvent list, as a check box is through its inner JCheckBox. The inner break only
    // leaves the inner loop, so the found test below is needed to stop the outer loop while i
    // still points at the matched field.
    for (i=0; i<fieldList.length; i++) {
      if (ev.getSource() == fieldList[i]) {
        found = true;
        break;
      }
      Object [] srcEvent= fieldList[i].getSourceEvent();
      if (srcEvent != null) {
        for (int j=0; j<srcEvent.length; j++) {
          if (ev.getSource() == srcEvent[j]) {
            found = true;
            break;
          }
        }
        if (found) break;
      }
    }
    if (found) {
      String curVal = fieldList[i].getCurrentValue();
      String oldVal = fieldList[i].getPreviousValue();
      // The flag is only ever set here, never cleared, so a field changed and then changed back
      // stays marked as modified. recordModified leaves the change status untouched.
      if (!curVal.equals(oldVal))
        fieldList[i].recordModified(true);
    }
    else
      MainFrame.writeInLog("Can not find source of field click");
  }

  public void focusGained(FocusEvent ev) {
  }

  public void focusLost(FocusEvent ev) {
    int i;
    boolean found = false;
    for (i=0; i<fieldList.length; i++) {
      // Unlike actionPerformed, only a direct match with the field is checked, and the field is
      // marked modified on any focus loss, whatever its value.
      if (ev.getSource() == fieldList[i]) {
        found = true;
        break;
      }
    }
    if (found)
      fieldList[i].recordModified(true);
    else
      MainFrame.writeInLog("Can not find source of field click");
  }
}
