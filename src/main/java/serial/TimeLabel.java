/*
 * Shows a fixed text followed by an elapsed time as HH:MM:SS that advances once per second while
 * running. init creates a Swing Timer firing every 1000 ms with this label as listener, so it must
 * run before startTimer or stopTimer. startTimer zeroes the counters before starting, and each
 * tick reaches updateTime through actionPerformed.
 */
package serial;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.Timer;

import mtc.MainFrame;

/**
 * This class defines a JLabel with a timer 
 *
 */

public class TimeLabel extends JLabel implements ActionListener
{
	private Timer timer;

	private String basicLabel = null;
	
	private int second = 0;
 	
 	private int minut = 0;
 	
 	private int hour = 0;
 	
 	public TimeLabel (String label)
	{
		basicLabel = label;
		this.setText (label + " 00:00:00");
	}
	
	public void resetTimer ()
	{
		second = 0;
		minut = 0;
		hour = 0;
		this.setText (basicLabel + " 00:00:00");
	}
	
	public boolean init ()
	{
		timer = new Timer (1000, this);
		return true;
	}
	
	public boolean startTimer ()
 	{
		second = 0;
		minut = 0;
		hour = 0;
		this.setText (basicLabel + " 00:00:00");
		timer.start();
		return true;
	}
	
	public boolean stopTimer ()
	{
		timer.stop();
		return true;
	}
	
	
	private void updateTime ()
	{
	    	
	    	second++;
	    	// Carry runs seconds into minutes, then minutes into hours: at 00:59:59 a tick gives
	    	// second 60, so minut becomes 60, then hour 1 and minut 0, showing 01:00:00.
	    	if (second == 60)
	    		{
	    			minut++;
	    			second = 0;
	    		}
	    	if (minut == 60)
	    		{
	    			hour++;
	    			minut = 0;
	    		}
	    	// Each prefix pads a single-digit field with a zero, so hour 1, minut 5, second 7
	    	// gives 01:05:07.
	    	String beforeH;
	    	if (hour<10) beforeH = "0";
	    	else beforeH = "";
	    	String betweenHM;
	    	if (minut<10) betweenHM = ":0";
	    	else betweenHM = ":";
	    	String betweenMS;
	    	if (second<10) betweenMS = ":0";
	    	else betweenMS = ":";
	    	
	    	this.setText (new StringBuffer( String.valueOf(basicLabel) ).append( " " )
	                                                    .append( beforeH ).append( hour )
	                                                    .append( betweenHM ).append( minut )
	                                                    .append( betweenMS ).append( second )
	                                                    .toString());
	}
	//methodes heriter
	public void actionPerformed (ActionEvent ev)
	{
		// Only ticks from this label's own timer advance the time; other sources are just logged.
		if (ev.getSource() == timer) updateTime ();
		else
		{MainFrame.writeInLog("Unknow source for actionEvent in TimeLabel");}
	}
}
