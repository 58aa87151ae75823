package mtc;

import errors.ErrModem;

/**
 * Thread which find and configure the modems connected to the PC.
 *
 */
public class ConfigureThread implements Runnable
{
	MainFrame frame;

	AfterConfigureInterface returnObject;

	boolean doAutoConfig;

	/**
	 * Creation of the thread to configure the modems.
	 * @param frame  Frame where the modems will be configured
	 */
	public ConfigureThread(MainFrame frame, AfterConfigureInterface returnObject, boolean doAutoConfig)
	{
		this.frame = frame;
		this.returnObject = returnObject;
        this.doAutoConfig = doAutoConfig;
	}

	/**
	 * Same as previous but not for one modem only.
	 */
	public void run()
	{
		// Disables "config all" for the run; this method never re-enables it.
		MainFrame.toolBarMngr.disableButton("- config_all -");

		// findConnectedModem() find the modems connected to the PC and configure them
		// auto starts the auto config
		try 
		{
			frame.findConnectedModem(doAutoConfig);
		} 
		catch (ErrModem e) 
		{
			// The error is printed and swallowed, so postConfigure and the end log line always
			// run.
			e.printError();
		}

		// Hands back the frame's own bar.
		returnObject.postConfigure(frame.bar);
		MainFrame.writeInLog("ConfigureThread::run : end");
	}
}
