/*
 * Shows, in a Swing panel, the recorded message exchange between one or two ports and lets the
 * user save or print it. The history lives in four circular string arrays, with a port name and a
 * start position for each direction. They are filled either by the caller through an init overload
 * or by parsing an XML file with the shared MainFrame.parser, whose content handler is a
 * ParseDisplayDialog built on this panel. An init call must come first, since it builds the layout
 * and the back panel; displayHistoric then renders the arrays into a read-only styled text pane
 * inside back. The write button picks a file through a BrowsePanel and saves the same arrays as
 * indented XML, while print and exit go to the owning window.
 */
package window;

import dialog.BrowsePanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.rtf.RTFEditorKit;

import mtc.MainFrame;
import mtc.PanelWithParent;

import org.apache.xerces.dom.DocumentImpl;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Element;
import org.w3c.dom.Text;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Also serves as the SAX error handler for the parse started by the file-based init.
 */
public class DisplayDialogPanel extends PanelWithParent implements ActionListener, ErrorHandler {

		// dialog from one simulation
	
	private ResourceBundle res;

		/**
		 * Container for the scrolling history view; jbInit creates it, and displayHistoric adds to
		 * it, so an init must run before displayHistoric.
		 */
		JPanel back;
		/**
		 * Circular buffers of peerWndArraySize slots; send1 and receive2 are shown together under
		 * "From port1 to port2", send2 and receive1 under the reverse heading.
		 */
		String[] send1, receive1;
		String port1=null;
		/**
		 * Rotation offset used when the first direction's buffers are walked; pos2 does the same
		 * for the second direction.
		 */
		int pos1;
	
		String[] send2, receive2;
		String port2=null;
		int pos2;
		
		String dialogTitle;
		SaveDialogWindowInterface dialogWindow;
		
		//which can be load from a file
		
		File dialogFile=null;

	/**
	 * Builds a panel for a live dialog window: the title comes from that window and the panel is
	 * sized to wnd. dialogFile stays null, so only the array-taking init overloads work with this
	 * constructor.
	 */
	public DisplayDialogPanel(MainFrame frm, WindowPattern wnd, SaveDialogWindowInterface dialogWnd){
		super(frm, wnd);
		dialogWindow=dialogWnd;
		dialogTitle=dialogWnd.getDialogTitle();
		setBounds(0,0,wnd.getSize().width, wnd.getSize().height);
		res=ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
	}
	
	/**
	 * Builds a panel for a saved history file; the title is derived from the absolute path, and
	 * unlike the other constructor, no bounds are set here.
	 */
	public DisplayDialogPanel(MainFrame frm, WindowPattern wnd, File file){
		super(frm, wnd);
		dialogTitle="dialog from "+file.getAbsolutePath();
		dialogFile=file;
		res=ResourceBundle.getBundle("window."+MainFrame.data.bundleName);
	}

	/**
	 * Loads the history from dialogFile: allocates fresh buffers, resets both positions, then
	 * parses the file with the shared parser, whose content handler receives this panel. Returns
	 * false when no file was given, the file cannot be opened, an I/O error hits the parse, or the
	 * layout cannot be built; a SAX exception instead ends the whole program.
	 */
	public boolean init(){
		if (dialogFile==null) {
			String msg = res.getString("The_dialog_file_to");
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};	
			JOptionPane.showOptionDialog(this, msg, res.getString("NO_FILE"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			return false;
			}
	    		
		send1=new String[MainFrame.data.peerWndArraySize];
		send2=new String[MainFrame.data.peerWndArraySize];
		receive1=new String[MainFrame.data.peerWndArraySize];
		receive2=new String[MainFrame.data.peerWndArraySize];
		
		pos1=0;
		pos2=0;
	
		// MainFrame.parser is static and shared, so the content and error handlers left by any
		// earlier parse are replaced here before parsing.
		ParseDisplayDialog handler = new ParseDisplayDialog(this);
		MainFrame.parser.setContentHandler(handler);
		MainFrame.parser.setErrorHandler(this);
	
		FileReader reader=null;
		try{
			reader = new FileReader(dialogFile.getAbsolutePath());
		} catch (FileNotFoundException e) {
			MainFrame.writeInLog("error creating FileReader");
			return false;
		}
		InputSource src = new InputSource(reader);

		try {
			MainFrame.parser.parse(src);
		} catch (IOException e) {
			MainFrame.writeInLog("IO error in parse : "+e.getMessage());
			return false;
		} catch (SAXException e) {
			// a fatal error occurs
				String msg = ResourceBundle.getBundle("ports."+MainFrame.data.bundleName).getString("SAX_error_in_Port")+e.getMessage()+res.getString("_exit");
				String[] options = {MainFrame.data.dialogWndAnswerValid[0]};
				JOptionPane.showOptionDialog(null, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				// Status 3 ends the JVM once the user dismisses the box, so nothing after this
				// point runs for a file the parser rejects.
				System.exit(3);
			}

		MainFrame.writeInLog("File "+dialogFile.getAbsoluteFile()+" parsed");
		// A file holding only one direction leaves port2 unset; reusing port1 and nulling send2
		// and receive1 makes displayHistoric skip its second section, and the save methods skip
		// theirs because port1 now equals port2.
		if (port2==null) {
			// no history for port2
			port2=port1;
			send2=null;
			receive1=null;
		}

		// This local boolean hides the resource bundle field for the rest of the method.
		boolean res = false;
		try {
			res = jbInit();
		} catch (Exception e1) {
			MainFrame.writeInLog("error in DisplayDialogPanel::jbInit");
		}
		return res;
	}

	
	/**
	 * One-direction form, where both ports share one name and position. Trace: init(s, r, "A", 3)
	 * calls the long form with received1=null, sent2=null and received2=r, which jbInit stores as
	 * send1=s, receive2=r, send2=null, receive1=null, with port1=port2="A".
	 */
	public boolean init(String[] sent1, String[] received1, String portName1, int position1) {
		return init(sent1, null, portName1, position1, null, received1, portName1, position1);
	}

	/**
	 * Takes both directions directly; received1 is stored in receive1, which is paired with sent2
	 * for display, while received2 is paired with sent1. Any exception while building the layout
	 * is logged and turned into false.
	 */
	public boolean init(String[] sent1, String[] received1, String portName1, int position1,
				String[] sent2, String[] received2, String portName2, int position2){
		boolean res;
		try {
			res = jbInit(sent1, received1, portName1, position1, sent2, received2, portName2, position2);
		} catch (Exception e) {
			MainFrame.writeInLog("error in DisplayDialogPanel::jbInit");
			return false;
		}
		return res;
	}

	/**
	 * Only the array references are stored, so later changes by the caller show in this panel, and
	 * displayHistoric's null-to-empty replacement writes back into the caller's arrays.
	 */
	private boolean jbInit(String[] s1, String[] rec1, String pName1, int pos1

	,String[] s2, String[] rec2, String pName2, int pos2
	) {
		int size=MainFrame.data.peerWndArraySize + MainFrame.data.peerWndNbErrorPerFrame;
		
		send1=s1;
		receive2=rec2;
		port1=pName1;
		this.pos1=pos1;

		send2=s2;
		receive1=rec1;
		port2=pName2;
		this.pos2=pos2;

		return jbInit();
	}

	/**
	 * Builds the fixed layout: back fills the center and a button bar sits at the bottom; the
	 * history itself is added only later by displayHistoric. Always returns true.
	 */
	private boolean jbInit() {
		this.setLayout(new BorderLayout());
		// component init
		back=new JPanel();
		back.setBackground(Color.magenta);

		back.setLayout(new BorderLayout());
		this.add(back, BorderLayout.CENTER);

		JPanel btnPanel=new JPanel();
	btnPanel.setBackground(MainFrame.toColor(MainFrame.data.colorPeerToPeer,
		"win.3d.backgroundColor"));

		 JButton writeButton=new JButton(MainFrame.data.peerWndSaveButton);
  	     // The action commands set on these buttons are the strings actionPerformed dispatches on,
  	     // so the two places must stay in step.
  	     writeButton.setActionCommand("write");
	     writeButton.addActionListener(this);
	     btnPanel.add(writeButton);
	     // Saving is disabled when the configured level is "basic".
	     writeButton.setEnabled(!MainFrame.data.level.equals("basic"));

		 JButton printButton=new JButton(MainFrame.data.peerWndPrintButton);
  	     printButton.setActionCommand("print");
	     printButton.addActionListener(this);
	     btnPanel.add(printButton);

		 JButton exitButton=new JButton(MainFrame.data.peerWndExitButton);
  	     exitButton.setActionCommand("exit");
	     exitButton.addActionListener(this);
	     btnPanel.add(exitButton);

		this.add(btnPanel, BorderLayout.SOUTH);


		return true;
	}

	/**
	 * Returns the displayed length, with each "[0x" whose ']' sits five chars later counted as one
	 * char. Trace: "ab[0x1F]c" has 9 chars; the match at 2 has ']' at 7, so one escape is counted
	 * and 9-5 gives 4.
	 */
	private int findLength(String value) {
		// each "[0xNN]" sequence counts as one char, each other char counts as one
		String tmp=value;
		int nbReturns=0;
		try {
			int find=tmp.indexOf("[0x");
			int l=0;
			while (find!=-1) {
				// The closing ']' is looked for only when a char exists at find+5.
				if (tmp.length()>find+5) {
					if (tmp.charAt(find+5)==']') {
						nbReturns++;
						l=6;
					} else l=3;
				} else l=3;
				// After an escape, 6 chars are dropped; otherwise only 3, so the search resumes
				// inside a broken prefix. Trace: "[0x[0x12]" has no ']' at 5, the rest "[0x12]"
				// counts once, and 9-5 gives 4.
				tmp=tmp.substring(find+l);
				find=tmp.indexOf("[0x");
			}
		} catch (Exception e) {
			// Any failure while scanning falls back to the plain String length.
			MainFrame.writeInLog("Pb in findLength( '"+tmp+"' )");
			return value.length();
		}
		return value.length()-5*nbReturns;
	}

	/**
	 * Renders the buffers into a styled document: a title per direction, then one numbered entry
	 * per slot whose sent or received text is non-empty, with sent and received lines in their
	 * configured colours.
	 */
	public void displayHistoric(){

		MainFrame.writeInLog("DisplayDialogPanel.displayHistoric( "+pos1+", "+pos2+" )");
	
		String tabStr="  ";
		String underlineStr="-------------------------------------------\n";

		MutableAttributeSet basicAttribute = new SimpleAttributeSet();
		StyleConstants.setForeground(basicAttribute,
				MainFrame.toColor(MainFrame.data.colorPeerDisplayBasic, null));
		MutableAttributeSet sendAttribute = new SimpleAttributeSet();
		StyleConstants.setForeground(sendAttribute,
					MainFrame.toColor(MainFrame.data.colorPeerDisplaySend, null));
		MutableAttributeSet rcvAttribute = new SimpleAttributeSet();
		StyleConstants.setForeground(rcvAttribute,
				MainFrame.toColor(MainFrame.data.colorPeerDisplayReceive, null));

		DefaultStyledDocument styledDoc = new DefaultStyledDocument();
		try {
			String msgTitle="From "+port1+" to "+port2+"\n"+underlineStr;
			styledDoc.insertString(styledDoc.getLength(), msgTitle, basicAttribute);
			int messageId=0;
			// Walks every slot once, starting at pos1-1 and going backwards around the ring to
			// pos1. Trace with 4 slots and pos1=1: i=3,2,1,0 gives slots 0,3,2,1.
			for (int i=MainFrame.data.peerWndArraySize-1;i>=0;i--) {
				int ind=(i+pos1) % MainFrame.data.peerWndArraySize;
				// Null slots are overwritten with "" in the arrays themselves; since the save
				// methods skip only slots where both strings are null, such slots are afterwards
				// written as empty messages.
				if (send1[ind]==null) send1[ind]="";
				if (receive2[ind]==null) receive2[ind]="";
				// Slots empty on both sides are skipped and do not use up a message number.
				if (!(send1[ind].equals("") && receive2[ind].equals(""))) {
					styledDoc.insertString(styledDoc.getLength(), tabStr+"message "+messageId+"\n", basicAttribute);
					messageId++;
					String len="0";
					String msg="";
					if (send1[ind]!=null) {
						// The length shown counts escapes as one char through findLength, whereas
						// the saved files use the raw String length.
						len=""+findLength(send1[ind]);
						msg=send1[ind];
					}
					styledDoc.insertString(styledDoc.getLength(), tabStr+tabStr+"Sent : '"+msg+"' ("+len+" chars)\n", sendAttribute);
					if (receive2[ind]!=null) {
						len=""+findLength(receive2[ind]);
						msg=receive2[ind];
					} else {
						len="0";
						msg="";
					}
					styledDoc.insertString(styledDoc.getLength(), tabStr+tabStr+"Rcv  : '"+msg+"' ("+len+" chars)\n", rcvAttribute);
				}
			}
			
			// if more than one history
			if (send2!=null && receive1!=null) {
			msgTitle="\n\nFrom "+port2+" to "+port1+"\n"+underlineStr;
			styledDoc.insertString(styledDoc.getLength(), msgTitle, basicAttribute);
			messageId=0;
			for (int i=MainFrame.data.peerWndArraySize-1;i>=0;i--) {
				// Same backwards walk for the second direction, rotated by pos2.
				int ind=(i+pos2) % MainFrame.data.peerWndArraySize;
				if (send2[ind]==null) send2[ind]="";
				if (receive1[ind]==null) receive1[ind]="";
				if (!(send2[ind].equals("") && receive1[ind].equals(""))) {
					styledDoc.insertString(styledDoc.getLength(), tabStr+"message "+messageId+"\n", basicAttribute);
					messageId++;
					String len="0";
					String msg="";
					if (send2[ind]!=null) {
						len=""+findLength(send2[ind]);
						msg=send2[ind];
					}
					styledDoc.insertString(styledDoc.getLength(), tabStr+tabStr+"Sent : '"+msg+"' ("+len+" chars)\n", sendAttribute);
					if (receive1[ind]!=null) {
						len=""+findLength(receive1[ind]);
						msg=receive1[ind];
					} else {
						len="0";
						msg="";
					}
					styledDoc.insertString(styledDoc.getLength(), tabStr+tabStr+"Rcv  : '"+msg+"' ("+len+" chars)\n", rcvAttribute);
				}
			}
			}
		} catch (BadLocationException e) {
			// A failed insert is only logged; whatever text was inserted before it is still
			// displayed.
			MainFrame.writeInLog("Can not insert message in doc");
		}
		JTextPane viewPanel = new JTextPane();
		viewPanel.setBounds(0,0,back.getSize().width, back.getSize().height);
		RTFEditorKit editorKit= new RTFEditorKit();
		viewPanel.setEditorKit(editorKit);
		viewPanel.setEditable(false);
		viewPanel.setBackground(
MainFrame.toColor(MainFrame.data.colorPeerDisplay, "win.3d.backgroundColor"));

		// Set after the editor kit, because installing a kit gives the pane a new empty document,
		// which would otherwise replace styledDoc.
		viewPanel.setDocument(styledDoc);
		JScrollPane scroll=new JScrollPane(viewPanel);
		scroll.setPreferredSize(back.getSize());
	    scroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		back.add(scroll, BorderLayout.CENTER);
	}
	
		/**
		 * Saving goes through the XML format.
		 */
		public void writeErrorsInAFile(String fileName) {
			writeErrorsOnAnXmlFile(fileName);
		}
		
		/**
		 * Plain-text variant: lengths are raw String lengths and -1 marks a missing string. The
		 * second section is written only when the port names differ, so port1 must not be null.
		 */
		public void writeErrorsOnATextFile(String fileName){
		// write the messages received in a file to be displayed
		MainFrame.writeInLog("DisplayDialogPanel::writeErrorsOnATextFile "+" in '"+fileName+"'");
		FileWriter tmpFile;
		try {
			tmpFile = new FileWriter(fileName);
		} catch (IOException e) {
			String msgErr=res.getString("can_not_create")+fileName+"'";
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};	
			JOptionPane.showOptionDialog(this, msgErr, res.getString("tmp_file"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			return;			
		}
		String tabStr="    ";
		try{
			tmpFile.write(dialogTitle+"\n\n");
			tmpFile.write("From "+port1+"\n");
			tmpFile.write("-------------------------------------------\n");
			int messageId=0;
			for (int i=MainFrame.data.peerWndArraySize-1;i>=0;i--) {
				int ind=(i+pos1) % MainFrame.data.peerWndArraySize;
				// A slot is skipped only when both strings are null; empty strings still produce
				// an entry.
				if (!(send1[ind]==null && receive2[ind]==null)) {
					tmpFile.write(tabStr+"message "+messageId+"\n");
					messageId++;
					String len="-1";
					String msg="";
					if (send1[ind]!=null) {
						len=""+send1[ind].length();
						msg=send1[ind];
					}
					tmpFile.write(tabStr+tabStr+"Sent : '"+msg+"' ("+len+" chars)\n");
					if (receive2[ind]!=null) {
						len=""+receive2[ind].length();
						msg=receive2[ind];
					} else {
						len="-1";
						msg="";
					}
					tmpFile.write(tabStr+tabStr+"Rcv  : '"+msg+"' ("+len+" chars)\n");
				}
			}

			if (!port1.equals(port2)) {
				tmpFile.write("\nFrom "+port2+"\n");
				tmpFile.write("-------------------------------------------\n");
				messageId=0;
				for (int i=MainFrame.data.peerWndArraySize-1;i>=0;i--) {
					int ind=(i+pos2) % MainFrame.data.peerWndArraySize;
					if (!(send2[ind]==null && receive1[ind]==null)) {
						tmpFile.write(tabStr+"message "+messageId+"\n");
						messageId++;
						String len="-1";
						String msg="";
						if (send2[ind]!=null) {
							len=""+send2[ind].length();
							msg=send2[ind];
						}
						tmpFile.write(tabStr+tabStr+"Sent : '"+msg+"' ("+len+" chars)\n");
						if (receive1[ind]!=null) {
							len=""+receive1[ind].length();
							msg=receive1[ind];
						} else {
							len="-1";
							msg="";
						}
						tmpFile.write(tabStr+tabStr+"Rcv  : '"+msg+"' ("+len+" chars)\n");
					}
				}
			}
		} catch (IOException e) {
			// On a write failure the writer is closed before the warning is shown, so the partly
			// written file is released.
			try {
				tmpFile.close();
			} catch (IOException e2) {
				MainFrame.writeInLog("error in close tmpFile : "+e2.getMessage());
			}
			String msgErr=res.getString("can_not_write_in")+fileName+"'";
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};	
			JOptionPane.showOptionDialog(this, msgErr, res.getString("tmp_file"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			return;			
		}
		try {
			tmpFile.close();
		} catch (IOException e) {
			String msgErr=res.getString("can_not_close_tmpFile")+fileName+"'";
			String[] options = {MainFrame.data.dialogWndAnswerValid[0]};	
			JOptionPane.showOptionDialog(this, msgErr, res.getString("tmp_file"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
			return;			
		}
		MainFrame.writeInLog("tmp file closed");
	}

		/**
		 * Builds a DOM tree: dialog holding dialog_name, then one from_<port> element per
		 * direction with msg_N children, each holding a sent and a received element whose length
		 * attribute is the raw length, or -1 when the string is missing. The tree is then
		 * serialized with indentation. Failures here are only logged; no box is shown.
		 */
		public void writeErrorsOnAnXmlFile(String fileName) {
			// write the messages received in a file to be displayed

			MainFrame.writeInLog("DisplayDialogPanel::writeErrorsOnAnXmlFile in '"+fileName+"'");
			DocumentImpl doc= new DocumentImpl();

			Element root = doc.createElement("dialog");
			doc.appendChild(root);
			
			Element level1= doc.createElement("dialog_name");
			Text text=doc.createTextNode(dialogTitle);
			level1.appendChild(text);
			root.appendChild(level1);
		
			// The port name becomes part of an element name, so it must be usable in an XML name.
			level1= doc.createElement("from_"+port1);
			root.appendChild(level1);
			int messageId=0;
			for (int i=MainFrame.data.peerWndArraySize-1;i>=0;i--) {
				int ind=(i+pos1) % MainFrame.data.peerWndArraySize;
				if (!(send1[ind]==null && receive2[ind]==null)) {
					Element level2= doc.createElement("msg_"+messageId);
					messageId++;
					level1.appendChild(level2);

					Element level3=doc.createElement("sent");
					String len="-1";
					String msg="";
					if (send1[ind]!=null) {
						len=""+send1[ind].length();
						msg=send1[ind];
					}
					level3.setAttribute("length", len);
					text=doc.createTextNode(msg);
					level3.appendChild(text);
					level2.appendChild(level3);

					level3=doc.createElement("received");
					if (receive2[ind]!=null) {
						len=""+receive2[ind].length();
						msg=receive2[ind];
					} else {
						len="-1";
						msg="";
					}
					level3.setAttribute("length", len);
					text=doc.createTextNode(msg);
					level3.appendChild(text);
					level2.appendChild(level3);
				}
			}

			// Equal port names, as set by the file loader for a one-direction history, leave out
			// the second section.
			if (!port1.equals(port2)) {
				level1=doc.createElement("from_"+port2);
				root.appendChild(level1);
				messageId=0;
				for (int i=MainFrame.data.peerWndArraySize-1;i>=0;i--) {
					int ind=(i+pos2) % MainFrame.data.peerWndArraySize;
					if (!(send2[ind]==null && receive1[ind]==null)) {
						Element level2=doc.createElement("msg_"+messageId);
						messageId++;
						level1.appendChild(level2);

						Element level3=doc.createElement("sent");
						String len="-1";
						String msg="";
						if (send2[ind]!=null) {
							len=""+send2[ind].length();
							msg=send2[ind];
						}
						level3.setAttribute("length", len);
						text=doc.createTextNode(msg);
						level3.appendChild(text);
						level2.appendChild(level3);

						level3=doc.createElement("received");
						if (receive1[ind]!=null) {
							len=""+receive1[ind].length();
							msg=receive1[ind];
						} else {
							len="-1";
							msg="";
						}
						level3.setAttribute("length", len);
						text=doc.createTextNode(msg);
						level3.appendChild(text);
						level2.appendChild(level3);
					}
				}
			}

			MainFrame.writeInLog("write the document in file '"+fileName+"'");
			FileWriter writer=null;
			try {
				writer = new FileWriter(fileName);
			} catch (IOException e) {
				MainFrame.writeInLog("error in new FileWriter : "+e.getMessage());
				return;
			}
			// The platform line separator is used, so the file's line endings follow the system it
			// is written on.
			OutputFormat format=new OutputFormat(doc);
			format.setLineSeparator(System.getProperty("line.separator"));
			format.setIndenting(true);
			XMLSerializer serializer=null;
			serializer = new XMLSerializer(writer,format);

			try {
				serializer.asDOMSerializer();
			} catch (IOException e) {
				MainFrame.writeInLog("error in asDOMSerializer : "+e.getMessage());
			}

			try {
				// Only the root element is serialized; catching Exception as well keeps DOM or
				// runtime errors from reaching the button handler.
				serializer.serialize(doc.getDocumentElement());
			} catch (IOException e) {
				MainFrame.writeInLog("I/O error in serialize : "+e.getMessage());
			} catch (Exception e1) {
				MainFrame.writeInLog("error '"+e1.getClass()+"' in serialize : "+e1.getMessage());
			}

			// Flush and close are tried separately, so a failed flush still leads to a close
			// attempt.
			try {
				writer.flush();
			} catch (IOException e) {
				MainFrame.writeInLog("error in flush writer : "+e.getMessage());
			}
			try {
				writer.close();
			} catch (IOException e) {
				MainFrame.writeInLog("error in close writer: "+e.getMessage());
			}
		}

	/**
	 * Asks the user for a .dlg file through a temporary BrowsePanel, then saves the history there
	 * after checking overwrite consent and write access. Each refusal or failure shows a box and
	 * returns without writing.
	 */
	public void writeResu(){
		// The browser sits in a throwaway child panel that is added to this panel only while
		// getFile runs, then cleared and removed.
		PanelWithParent panel=new PanelWithParent(frame, window);
		BrowsePanel browser=new BrowsePanel(panel, res.getString("LOAD"), "OPEN");
		panel.add(browser, "browsePanel");
		add(panel);
		browser.init();

			String[] firstTitle=new String[1];
			String[] firstExt=new String[1];
			firstTitle[0]=MainFrame.data.browseWndDialogLabel;
			firstExt[0]="dlg";
	
			String defaultDir=MainFrame.data.appliDirectory+MainFrame.data.appliDataPath;
			// Opens at the application data directory with a single filter, index 0, for the dlg
			// extension.
			File chosenFile=browser.getFile(defaultDir, firstTitle, firstExt, 0);

			panel.clearPanel(browser);
			remove(panel);

			if (chosenFile==null) {
				// no file found
				MainFrame.writeInLog("can not do anything : no file found");
			}else {
				MainFrame.writeInLog("file found");
			
			if (chosenFile.exists()) {
				// file already exists
				// ask if it must be re-written
				String warningMessage=res.getString("File_")+chosenFile.getName()+res.getString("_already_exists_do");
				int resu=JOptionPane.showOptionDialog(this,
							warningMessage,
							res.getString("SAVE_FILE"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.INFORMATION_MESSAGE,
							null,
							MainFrame.data.dialogWndAnswerYes,
							MainFrame.data.dialogWndAnswerYes[0]);
				// The second answer (index 1) or closing the box (-1) cancels. Any other answer
				// overwrites the file.
				if (resu==1 || resu==JOptionPane.CLOSED_OPTION) {
					// do nothing
					return;
				} else {
					// Checked after consent, so a read-only file gets a warning box instead of
					// reaching the writer.
					if (!chosenFile.canWrite()){
					// warning box to notify the problem
						warningMessage="'"+chosenFile.getName()+res.getString("_can_not_be_writen");
						String[] option={MainFrame.data.dialogWndAnswerValid[0]};
						JOptionPane.showOptionDialog(this,
								warningMessage,
								res.getString("SAVE_FILE"),
								JOptionPane.DEFAULT_OPTION,
								JOptionPane.WARNING_MESSAGE,
								null, option, option[0]);
						return;
					} else {
					// write the file with these errors
						writeErrorsInAFile(chosenFile.getAbsolutePath());
					}
				}
			} else {
				// the file does not exist
				// try to create it
				try {
					// Only an IOException stops here; whether the new file is writable is checked
					// next.
					chosenFile.createNewFile();
				} catch (IOException e) {
					// warning box to notify the problem
					String errorMessage = res.getString("The_file_can_not_be");
					String[] option={MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(this,
							errorMessage,
							res.getString("SAVE_FILE"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.ERROR_MESSAGE,
							null, option, option[0]);
					return;
				}
				// the file now exists : can be writen ?
				if (!chosenFile.canWrite()) {
					// warning box to notify the problem
					String warningMessage = "'"+chosenFile.getName()+res.getString("_can_not_be_writen");
					String[] option={MainFrame.data.dialogWndAnswerValid[0]};
					JOptionPane.showOptionDialog(this,
							warningMessage,
							res.getString("SAVE_FILE"),
							JOptionPane.DEFAULT_OPTION,
							JOptionPane.WARNING_MESSAGE,
							null,
							option, option[0]);
					return;
				} else {
					// write the file with these errors
					writeErrorsInAFile(chosenFile.getAbsolutePath());
				}
			}
			}
	}

	/**
	 * Dispatches on the command strings set in jbInit; print and exit are delegated to the owning
	 * window, and exit disposes it.
	 */
	public void actionPerformed(ActionEvent e){
	    String bouton=e.getActionCommand();
	    if (bouton.equals("write")) {
 	    	writeResu();
		}
	    else if (bouton.equals("print")) {
	    	window.printWindow();
	    }
	    else if (bouton.equals("exit")) {
	    	MainFrame.writeInLog("DisplayDialogPanel : click on EXIT");
	    	window.dispose();
	    }
	}


	/**
	 * The three SAX callbacks only log the message with its line and column and never rethrow, so
	 * a warning or a recoverable error lets the parse go on.
	 */
	public void warning (SAXParseException exc) {
			MainFrame.writeInLog("WARNING : "+exc.getMessage()+" ("+
			exc.getLineNumber()+","+exc.getColumnNumber()+")");
	}
	public void error   (SAXParseException exc) {
			MainFrame.writeInLog("ERROR : "+exc.getMessage()+" ("+
			exc.getLineNumber()+","+exc.getColumnNumber()+")");
	}
	public void fatalError (SAXParseException exc){
			MainFrame.writeInLog("FATAL : "+exc.getMessage()+" ("+
			exc.getLineNumber()+","+exc.getColumnNumber()+")");
	}

}
