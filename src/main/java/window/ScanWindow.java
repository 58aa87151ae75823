/*
 * Polls a modem for scan values on a Swing timer and draws them as a bar graph, keeping a running
 * maximum for each position. The constructor stores the port and creates the timer. init and
 * jbInit build the graph area and run one poll, and they add the buttons and start the timer only
 * if that poll succeeds. Each tick runs updateDisplay, which calls askScanning to switch the modem
 * to HAYES mode, send the init and scan commands and check the replies, then parses the answer,
 * updates the maxima and repaints. Activation adds a node for the window to the frame tree once,
 * and closing stops the timer, closes the port and removes that node.
 */
package window;

import configure.ConfigModem;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.Timer;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

import mtc.MainFrame;
import mtc.TreeNode;

import ports.MtcPort;

/**********************************************************************
 *         This class builds the Scan window.                             *
 *         its responsibilities are :                                     *
 *           - call the JComponents builder and adds specific components   *
 *           - catch the actions                                          *
 ***********************************************************************/

public class ScanWindow extends WindowPattern implements InternalFrameListener, ActionListener {
    private ResourceBundle res;

    /**
     * port.port is the serial connection that is opened and closed around each poll, and
     * port.modem turns the raw scan answer into values.
     */
    public MtcPort port; // the port used for the scanning
    /**
     * Latest values from port.modem.getScanning, replaced on every successful poll.
     */
    int[] scanArray = null;
    /**
     * Highest value seen at each index across polls; it is created as a copy of the first reading
     * and set to zeros by the "raz_max" button.
     */
    int[] maxScanArray = null;
    /**
     * Records whether this window's node is in the frame tree, so activation adds it only once
     * until the window is closed.
     */
    private boolean toolInTree = false;
    private BarGraphArea area = null;
    public Color background = null;
    private Timer timer = null; // animates the area


    /*************************************************************************
     *
     *     Constructor
     *************************************************************************/
    public ScanWindow( MainFrame fen, JDesktopPane pan, String str_lbl,
                       String str_nom_img, MtcPort Port ) {

        super(fen, pan, str_lbl, str_nom_img, true, true, "dialog");

        res = ResourceBundle.getBundle("window." + MainFrame.data.bundleName);

        port = Port;
        // Every tick calls actionPerformed with the timer as source; the delay is in milliseconds,
        // and the timer is started only by jbInit after the first poll succeeds.
        timer = new Timer(MainFrame.data.scanWndUpdateFrequency, this);

    }

    /*************************************************************************
     *
     *    builds the window content, returns false if it could not be built
     *************************************************************************/
    public boolean init(int x, int y, int h, int w, Color couleur) {
        // Returns false both when jbInit reports failure and when it throws; an exception is only
        // logged.
        boolean resu = false;

        try {
            resu = jbInit(x, y, h, w, couleur);
        }
        catch (Exception e) {
            MainFrame.writeInLog("error in ScanWindow::jbInit");
        }

        return resu;
    }

    /*************************************************************************
     *
     *    builds the graph area and the buttons, then starts the timer
     *************************************************************************/
    private boolean jbInit(int x, int y, int h, int w, Color couleur) {
        // Stored before the content is built because super.init at the end receives this field.
        this.background = couleur;

        // creates the graph area
        getContentPane().setLayout(new BorderLayout());

        // The area must exist before updateDisplay runs, since a successful poll calls
        // area.repaint().
        area = new BarGraphArea(this);
        getContentPane().add(area, BorderLayout.CENTER);

        // First poll: on failure a dialog names the modem type, the window is disposed and the
        // timer is never started.
        boolean resu = updateDisplay();
        if (!resu) {
            String msg = res.getString("There_is_no_scanning") + port.modem.getType() + res.getString("_modem_type");
            String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
            JOptionPane.showOptionDialog(this, msg, res.getString("SCANNING"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                    null, options, options[0]);
            dispose();
            return false;
        }

        // the buttons
        JPanel buttonPanel = new JPanel();

        JButton maxBtn = new JButton(MainFrame.data.scanWndMaxButton);
        maxBtn.addActionListener(this);
        // These command strings are the ones tested in actionPerformed.
        maxBtn.setActionCommand("raz_max");
        buttonPanel.add(maxBtn);

        JButton exitBtn = new JButton(MainFrame.data.scanWndExitButton);
        exitBtn.addActionListener(this);
        exitBtn.setActionCommand("exit");
        buttonPanel.add(exitBtn);

        getContentPane().add(buttonPanel, BorderLayout.SOUTH);


        // start animation
        timer.start();

        // Runs last, once the content is complete, with the saved background colour.
        super.init(x, y, h, w, background);

        return true;
    }

    /*************************************************************************
     *
     *    record the max values
     *
     *************************************************************************/
    private void defineMax() {

        if (maxScanArray == null) {
            // First reading: the maxima start as a copy, e.g. scan [3,7] gives max [3,7]; a later
            // scan [5,2] then gives [5,7].
            int len = scanArray.length;
            maxScanArray = new int[len];
            for (int i = 0; i < len; i++)
                maxScanArray[i] = scanArray[i];
        }
        else {
            // Later readings are compared index by index over scanArray.length, so they must not
            // be longer than the array the maxima were created from.
            for (int i = 0; i < scanArray.length; i++) {
                if (scanArray[i] > maxScanArray[i])
                    maxScanArray[i] = scanArray[i];
            }
        }
    }

    /*************************************************************************
     *    update the display
     *************************************************************************/
    private boolean updateDisplay() {

        // askScanning returns null for every failed step, including an unopenable port and a
        // missing scan command.
        String scanAnswer = askScanning();

        if (scanAnswer == null) {
            String msg = res.getString("The_modem_does_not") +
                    res.getString("scanning_request");
            MainFrame.writeInLog(msg);
            return false;
        }

        // A null result means the answer could not be turned into values; the window is then
        // disposed, also when this runs from a timer tick.
        scanArray = port.modem.getScanning(scanAnswer);

        if (scanArray == null) {
            dispose();
            return false;
        }

        // The maxima are updated before the repaint so the redraw shows them together with the new
        // reading.
        defineMax();

        // update display
        area.repaint();
        return true;
    }

    /*************************************************************************
     *  send the scanning request to the modem
     *************************************************************************/
    private String askScanning() {
        boolean portAlreadyOpen = false;

        WindowPattern wnd = null;

        // switch to HAYES mode : build correspondinng the TERMINAL window title according
        // to the port name
        String szTitle = MainFrame.data.termWndTitle + " " + port.name;
        // The terminal window for this port is found by its title, built as termWndTitle + " " +
        // port name; only an index above 0 counts as found.
        int iNumWnd = MainFrame.FindWindowInList(szTitle);
        if (iNumWnd > 0) { // the window already exists : stop the thread
            wnd = MainFrame.getWindow(iNumWnd);
            ((TerminalWindow) wnd).closeThread();
            repaint();
        }

        // Records the port state on entry; every exit path below closes the port only if it was
        // closed on entry.
        if (port.port.isOpen())
            portAlreadyOpen = true;
        else {
            MainFrame.writeInLog("Open port " + port.name);
            try {
                port.port.open();
                // DTR is raised after opening, and each close path lowers it before closing.
                port.port.setDTR(true);
            }
            catch (IOException e) {
                MainFrame.writeInLog("can not open port " + port.name);
                return null;
            }
            // Refreshes the connection info after the port state changes; each close path does the
            // same.
            MainFrame.buildConnectInfo();
        }

        // The modem's configuration entry is picked by the index from getPosInConfig.
        ConfigModem cfgMdm = MainFrame.data.modemArray[port.modem.getPosInConfig()];

        // switch the modem to scanning mode from now (usually HAYES mode)
        String cmd = cfgMdm.command.toHayesMessage;
        // Falls back from toHayesMessage to toHayesRegister; if both are empty the switch is
        // skipped with a log line and the init step still runs.
        if (cmd.equals(""))
            cmd = cfgMdm.command.toHayesRegister;
        if (cmd.equals(""))
            MainFrame.writeInLog("no command to switch to HAYES mode on " + cfgMdm.type + " modem");
        else {
            // Uses the toHayes timeout; a null reply shows a warning dialog, restores the port and
            // returns null.
            String answer = port.handleMessage(cmd, false, cfgMdm.timeOut.toHayes, true);

            if (answer == null) {
                MainFrame.writeInLog("no modem : the dialog can not be established : return");
                String info = res.getString("no_modem_the_dialog1");
                String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
                JOptionPane.showOptionDialog(this, info, res.getString("DIALOG"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
                        null, options, options[0]);
                if (!portAlreadyOpen) {
                    MainFrame.writeInLog("Close the port '" + port.name + "'");
                    try {
                        port.port.setDTR(false);
                        port.port.close();
                    }
                    catch (IOException e) {
                        MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
                    }
                    MainFrame.buildConnectInfo();
                }
                return null;
            }

            String ans1 = cfgMdm.answer.ack1;
            String ans2 = cfgMdm.answer.ack2;
            // A reply is accepted if it begins with ack1 or ack2, and an empty ack never matches;
            // e.g. ack1 "OK" and reply "OK\r" gives longEnough1 true and beginEq1 true.
            boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
            boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
            boolean beginEq1 = false;
            boolean beginEq2 = false;
            if (longEnough1)
                beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
            if (longEnough2)
                beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

            if (!beginEq1 && !beginEq2) {
                MainFrame.writeInLog("The modem answered '" + answer + "' (wanted '" + cfgMdm.answer.ack1 + "' or '" + cfgMdm.answer.ack2 + "') : return");
                if (!portAlreadyOpen) {
                    MainFrame.writeInLog("Close the port '" + port.name + "'");
                    try {
                        port.port.setDTR(false);
                        port.port.close();
                    }
                    catch (IOException e) {
                        MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
                    }
                    MainFrame.buildConnectInfo();
                }
                return null;
            }
        }

        // then send the initScanningMessage message

        String request = cfgMdm.command.initScanningMessage;
        // The init message is optional; when present its reply must pass the same ack1/ack2 prefix
        // check, with the scanHayes timeout.
        if (!request.equals("")) {
            String answer = port.handleMessage(request, true, cfgMdm.timeOut.scanHayes, true);
            if (answer == null) {
                MainFrame.writeInLog("no answer received");
                if (!portAlreadyOpen) {
                    MainFrame.writeInLog("Close the port '" + port.name + "'");
                    try {
                        port.port.setDTR(false);
                        port.port.close();
                    }
                    catch (IOException e) {
                        MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
                    }
                    MainFrame.buildConnectInfo();
                }
                return null;
            }
            String ans1 = cfgMdm.answer.ack1;
            String ans2 = cfgMdm.answer.ack2;
            boolean longEnough1 = (answer.length() >= ans1.length()) && (ans1.length() > 0);
            boolean longEnough2 = (answer.length() >= ans2.length()) && (ans2.length() > 0);
            boolean beginEq1 = false;
            boolean beginEq2 = false;
            if (longEnough1)
                beginEq1 = answer.substring(0, ans1.length()).equals(ans1);
            if (longEnough2)
                beginEq2 = answer.substring(0, ans2.length()).equals(ans2);

            if (!beginEq1 && !beginEq2) {
                MainFrame.writeInLog("The modem received error '" + answer + "' , exit");
                if (!portAlreadyOpen) {
                    MainFrame.writeInLog("Close the port '" + port.name + "'");
                    try {
                        port.port.setDTR(false);
                        port.port.close();
                    }
                    catch (IOException e) {
                        MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
                    }
                    MainFrame.buildConnectInfo();
                }
                return null;
            }
            MainFrame.writeInLog("done");
        }

        // and then send the scanning message
        request = cfgMdm.command.scanningMessage;
        // Falls back from scanningMessage to scanningRegister; if both are empty no request is
        // sent and the answer is null.
        if (request.equals(""))
            request = cfgMdm.command.scanningRegister;

        String answer;
        if (!request.equals("")) {
            answer = port.handleMessage(request, true, cfgMdm.timeOut.scanHayes, true);
            // A null answer is only logged here and then returned after the port is restored.
            if (answer == null)
                MainFrame.writeInLog("Modem answered '" + answer + "' to '" + request + "'");
        }
        else {
            MainFrame.writeInLog("No command to scan");
            answer = null;
        }

        // The port is put back to closed only when it was closed on entry, here and on each failed
        // step above. The answer, possibly null, is returned after that.
        if (!portAlreadyOpen) {
            MainFrame.writeInLog("Close the port '" + port.name + "'");
            try {
                port.port.setDTR(false);
                port.port.close();
            }
            catch (IOException e) {
                MainFrame.writeInLog("Error closing port '" + port.name + "' : " + e.getMessage());
            }
            MainFrame.buildConnectInfo();
        }

        // The raw answer is returned unchecked against ack1/ack2; updateDisplay passes it to
        // port.modem.getScanning.
        return answer;
    }

    /*************************************************************************
     *
     *    Save the window content under a file
     *
     *************************************************************************/
    public void saveWindow() {
        // the display
        String msg = res.getString("ScanWindow_saveWindow");
        String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
        // Only shows an information dialog; no file is written.
        JOptionPane.showOptionDialog(this, msg, res.getString("SCAN_SAVING"), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                options, options[0]);
    }

    /*************************************************************************
     *
     *      Catch the actions on Actions windows
     *************************************************************************/
    public void actionPerformed(ActionEvent e) {

        String action = e.getActionCommand();

        // Timer events are matched by source first, so the command string is compared only for
        // other events.
        if (e.getSource() == timer) {
            // When askScanning returns null the window stays open and polls again at the next
            // tick; only a null from getScanning disposes it.
            updateDisplay();
            area.repaint();
        }
        else if (action.equals("raz_max")) {
            // The maxima rebuild from the following readings, e.g. [5,7] becomes [0,0] and the
            // next scan [4,1] makes it [4,1].
            for (int i = 0; i < maxScanArray.length; i++)
                maxScanArray[i] = 0;
        }
        else if (action.equals("exit"))
            dispose();
        else
            MainFrame.writeInLog("ScanWindow::actionPerformed : action '" + action + "' unknown");

    }

    /*****************************************************************
     *
     *   called when the window is closed
     *****************************************************************/
    public void internalFrameClosed(InternalFrameEvent e) {
        MainFrame.writeInLog("ScanWindow::internalFrameClosed for '" + title + "'");
        // The timer is stopped first so no later tick opens the port again after it is closed
        // below.
        timer.stop();
        // The port is closed whenever it is open now, whether or not it was open before this
        // window.
        if (port.port.isOpen()) {
            MainFrame.writeInLog("Close the port '" + port.name + "'");
            try {
                port.port.setDTR(false);
                port.port.close();
            }
            catch (IOException ex) {
                MainFrame.writeInLog("Error closing port '" + port.name + "' : " + ex.getMessage());
            }
            MainFrame.buildConnectInfo();
        }

        // call the superclass method
        MainFrame.writeInLog("calls super.internalFrameClosed");
        super.internalFrameClosed(e);

        MainFrame.writeInLog("ScanWindow removeFromTree");
        // The node is found by window title under the port name; clearing the flag lets a later
        // activation add it again.
        frame.removeFromTree(title, port.name);
        toolInTree = false;
    }


    /*****************************************************************
     *
     *   called when the tool is activated
     *   make it visible in the tool list of the frame tree
     *****************************************************************/
    public void internalFrameActivated(InternalFrameEvent e) {
        MainFrame.writeInLog("ScanWindow::internalFrameActivated '" + title + "' activated");
        // Redraws the graph each time the window gains focus, not only on timer ticks.
        area.repaint();

        if (!toolInTree) {

            String iconDir = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;
            String currTitle = title;
            // The node goes under the port name, with the icon path built from the application
            // directory, the image path and the tool icon name.
            frame.updateTree(port.name, new TreeNode(currTitle, iconDir + MainFrame.data.treeWndIconTool));
            toolInTree = true;
        }

        // The parent's handler runs after the tree is updated.
        super.internalFrameActivated(e);
        MainFrame.writeInLog("end ScanWindow::internalFrameActivated '" + title + "' activated");
    }

}
