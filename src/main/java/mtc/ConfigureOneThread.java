package mtc;

import ports.MtcPort;

/**
 * Configures one given port on its own thread, then hands the progress bar back through
 * postConfigure.
 */
public class ConfigureOneThread implements Runnable {
    MainFrame frame;

    AfterConfigureInterface returnObject;

    MtcPort port;

    ConfigProgressBar progressBar;

    /**
     * Creation of the thread to configure the modem
     * @param frame  Frame where the modem will be configured
     */
    public ConfigureOneThread(MainFrame frame, AfterConfigureInterface returnObject, MtcPort port,
            ConfigProgressBar progressBar) {
        this.frame = frame;
        this.returnObject = returnObject;
        this.port = port;
        this.progressBar = progressBar;
    }

    /**
     * Configures the modem on the given port only.
     */
    public void run() {
        MainFrame.KeepPortList();
        MainFrame.toolBarMngr.disableButton("- config_all -");
        port.autoConfigure(0, progressBar);
        // Runs on this thread after autoConfigure returns, not on the event thread.
        returnObject.postConfigure(progressBar);
    }
}
