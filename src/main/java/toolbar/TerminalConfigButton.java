/*
 * Toolbar button that opens terminal configuration, either the general menu or the window for one
 * port. ToolBarManager builds it from the "- term_config -" tool entry, calls init once, then
 * calls one of the two updateState methods on each tree click or internal-window activation. Each
 * update sets the shared field param (null for general, otherwise a port name) and the enabled
 * flag. doAction, reached through the manager's action listener, reads param to choose what to
 * open.
 */
package toolbar;

import configure.ConfigData;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;

import mtc.MainFrame;

import ports.MtcPort;

import window.NetworkRemoteDialogWindow;
import window.PeerToPeerRemoteDialogWindow;
import window.PortWindow;
import window.ScanWindow;
import window.TerminalWindow;
import window.WindowPattern;

public class TerminalConfigButton extends JButton implements ToolbarButtonInterface
{
	/**
	 * The bundle name comes from MainFrame.data, so that configuration must be loaded before any
	 * button is constructed.
	 */
	private ResourceBundle res = ResourceBundle.getBundle("toolbar." + MainFrame.data.bundleName);
	private ToolBarManager manager;
	// dit si le bouton concerne une fenetre generale ou une fenetre particuliere a un port
	private String param;

	/**
	 * Only stores the icon and manager; command, tooltip and listener are attached later by init.
	 */
	public TerminalConfigButton(ToolBarManager mngr, ImageIcon img)
	{
		super(img);
		manager = mngr;
	}

	public void init(String act, String tooltip, java.awt.event.ActionListener l)
	{
		this.setActionCommand(act);
		this.setToolTipText(tooltip);
		this.addActionListener(l);
		// Starts disabled with no port until the first updateState call decides otherwise.
		param = null;
		this.setEnabled(false);

		// calcul de la taille du bouton
		this.setSize(this.getIcon().getIconWidth(), this.getIcon().getIconHeight());
		// One dimension taken from the icon is used for preferred, maximum and minimum size, so
		// the toolbar layout cannot stretch or shrink the button.
		Dimension dim = new Dimension(this.getIcon().getIconWidth(), this.getIcon().getIconHeight());
		this.setPreferredSize(dim);
		this.setMaximumSize(dim);
		this.setMinimumSize(dim);

		// The manager adds a separator after this call, so buttons appear in toolArray order.
		manager.toolBar.add(this);
	}

	/**
	 * Every branch ends enabled; the node key only decides whether param is cleared or names a
	 * port.
	 */
	public void updateState(String treeNodeKey, String type)
	{
		// noeuds generaux de l'arboressence : pas de port particulier
		if (treeNodeKey.equals("- top -")
				|| treeNodeKey.equals("- cfg -")
				|| treeNodeKey.equals("- cfg_type -")
				|| treeNodeKey.equals("- cfg_file -")
				|| treeNodeKey.equals("- ports -"))
		{
			param = null;
		}
		else if (treeNodeKey.equals("- com -"))
		{
			// On the "- com -" node the type argument, not the key, becomes the port name.
			param = type;
			this.setEnabled(true);
		}
		else
		{
			// Any key other than the five general nodes and "- com -" is taken as the port name
			// itself.
			param = treeNodeKey;
		}
		this.setEnabled(true);
	}

	public void updateState(WindowPattern wnd)
	{
		// No active window falls back to the general configuration.
		if (wnd == null)
		{
			// permission
			param = null;
			this.setEnabled(true);
			return;
		}

		if (wnd.getTitle().equals(MainFrame.data.connectWndTitle))
		{
			// permission
			param = null;
			this.setEnabled(true);
			return;
		}
		else if (wnd.getTitle().equals(MainFrame.data.treeWndTitle))
		{
			// permission
			param = null;
			this.setEnabled(true);
			return;
		}
		else if (wnd.getTitle().equals(MainFrame.data.dialogWndTitle))
		{
			// permission
			param = null;
			this.setEnabled(true);
			return;
		}
		else if (wnd.getTitle().equals(MainFrame.data.programCryptWndTitle))
		{
			// interdiction
			this.setEnabled(false);
			return;
		}
		else if (wnd.getTitle().equals(MainFrame.data.programFlashWndTitle))
		{
			// interdiction
			this.setEnabled(false);
			return;
		}
		else if (wnd.getTitle().equals(MainFrame.data.programStatusWndTitle))
		{
			// interdiction
			this.setEnabled(false);
			return;
		}

		// Titles below are matched by prefix; each length test comes first so substring never runs
		// past a shorter title.
		String currTitle = null;

		// fenetres reconnues par le debut de leur titre
		if (wnd.getTitle().length() >= MainFrame.data.programSwitchWndTitle.length())
		{
			currTitle = wnd.getTitle().substring(0, MainFrame.data.programSwitchWndTitle.length());
			if (currTitle.equals(MainFrame.data.programSwitchWndTitle))
			{
				// interdiction
				this.setEnabled(false);
				return;
			}
		}
		if (wnd.getTitle().length() >= MainFrame.data.modemWndTitleFile.length())
		{
			currTitle = wnd.getTitle().substring(0, MainFrame.data.modemWndTitleFile.length());
			if (currTitle.equals(MainFrame.data.modemWndTitleFile))
			{
				// permission
				param = null;
				this.setEnabled(true);
				return;
			}
		}

		// si on constate un port, ce doit etre suivi d'une indication de port
		int pos = wnd.getTitle().indexOf(MainFrame.data.modemWndTitleSeparator);
		// Because this search runs before the port, terminal and scan prefix tests, any title
		// holding the separator is decided here. If the separator sits at index 5, the port name
		// is read from index 6 to the end.
		if (pos != -1)
		{
			// pour acces a la liste de ports
			String curPort = wnd.getTitle().substring(pos + 1);
			// recherche dans la liste de ports actifs
			MtcPort p = MainFrame.FindPortInList(curPort);
			if (p != null)
			{
				// permission
				param = p.name;
				this.setEnabled(true);
				return;
			}
			else
			{
				// le modem a disparu !
				String msg = res.getString("TerminalConfigButton1")
						+ curPort + res.getString("_not_found_in_list");
				String options[] =
				{
					MainFrame.data.dialogWndAnswerValid[0]
				};
				// The port named in the title is no longer in the active list, so the user is
				// warned and the button is disabled.
				JOptionPane.showOptionDialog(manager.frame, msg, res.getString("ERROR"), JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null, options, options[0]);
				this.setEnabled(false);
				return;
			}
		}


		if (wnd.getTitle().length() >= MainFrame.data.portWndTitle.length())
		{
			currTitle = wnd.getTitle().substring(0, MainFrame.data.portWndTitle.length());
			if (currTitle.equals(MainFrame.data.portWndTitle))
			{
				// pour acces a l'identification du port
				MtcPort p = ((PortWindow) wnd).getPort();
				// permission
				param = p.name;
				this.setEnabled(true);
				return;
			}
		}
		if (wnd.getTitle().length() >= MainFrame.data.termWndTitle.length())
		{
			currTitle = wnd.getTitle().substring(0, MainFrame.data.termWndTitle.length());
			if (currTitle.equals(MainFrame.data.termWndTitle))
			{
				// pour acces a l'identification du port
				param = ((TerminalWindow) wnd).getPort().name;
				// permission
				this.setEnabled(true);
				return;
			}
		}
		if (wnd.getTitle().length() >= MainFrame.data.termCfgWndTitle.length())
		{
			currTitle = wnd.getTitle().substring(0, MainFrame.data.termCfgWndTitle.length());
			if (currTitle.equals(MainFrame.data.termCfgWndTitle))
			{
				// permission
				param = null;
				this.setEnabled(true);
				return;
			}
		}
		if (wnd.getTitle().length() >= MainFrame.data.scanWndTitle.length())
		{
			currTitle = wnd.getTitle().substring(0, MainFrame.data.scanWndTitle.length());
			if (currTitle.equals(MainFrame.data.scanWndTitle))
			{
				// pour acces a l'identification du port
				MtcPort p = ((ScanWindow) wnd).port;
				// permission
				param = p.name;
				this.setEnabled(true);
				return;
			}
		}
		if (wnd.getTitle().length() >= MainFrame.data.peerWndTitle.length())
		{
			currTitle = wnd.getTitle().substring(0, MainFrame.data.peerWndTitle.length());
			if (currTitle.equals(MainFrame.data.peerWndTitle))
			{
				// permission
				param = null;
				this.setEnabled(true);
				return;
			}
		}
		if (wnd.getTitle().length() >= MainFrame.data.peerRemoteWndTitle.length())
		{
			currTitle = wnd.getTitle().substring(0, MainFrame.data.peerRemoteWndTitle.length());
			if (currTitle.equals(MainFrame.data.peerRemoteWndTitle))
			{
				// pour acces a l'identification du 1er port local
				MtcPort p = ((PeerToPeerRemoteDialogWindow) wnd).getFirstPort();
				// permission
				param = p.name;
				this.setEnabled(true);
				return;
			}
		}
		if (wnd.getTitle().length() >= MainFrame.data.networkWndTitle.length())
		{
			currTitle = wnd.getTitle().substring(0, MainFrame.data.networkWndTitle.length());
			if (currTitle.equals(MainFrame.data.networkWndTitle))
			{
				// permission
				param = null;
				this.setEnabled(true);
				return;
			}
		}
		if (wnd.getTitle().length() >= MainFrame.data.networkRemoteWndTitle.length())
		{
			currTitle = wnd.getTitle().substring(0, MainFrame.data.networkRemoteWndTitle.length());
			if (currTitle.equals(MainFrame.data.networkRemoteWndTitle))
			{
				// pour acces a l'identification du 1er port local
				MtcPort p = ((NetworkRemoteDialogWindow) wnd).getFirstPort();
				// permission
				param = p.name;
				this.setEnabled(true);
				return;
			}
		}
		if (wnd.getTitle().equals(MainFrame.data.dialogWndTitle))
		{
			return;
		}
		// type de fenetre inconnu
		// interdiction
		this.setEnabled(false);
	}

	/**
	 * Opens the general terminal menu when param is null, otherwise the terminal configuration
	 * window for the port named in param.
	 */
	public void doAction()
	{
		MainFrame frm = manager.frame;
		ConfigData dat = MainFrame.data;
		// pas de port specifie
		if (param == null)
		{
			// appel le menu general de configuration terminal
			frm.terminalConfiguration_actionPerformed();
			return;
		}
		else
		// parametre specifie
		{
			// ouvrir la fenetre de configuration terminal du port
			frm.openTerminalConfigWindow(param);
			return;
		}
	}

	/**
	 * The manager sends every name to all buttons, so this button reacts only to "- term_config
	 * -", the use string under which it was created.
	 */
	public void disableButton(String name)
	{
		if (name.equals("- term_config -"))
		{
			this.setEnabled(false);
		}
	}

	/**
	 * Same filter as disableButton; other names leave the state unchanged.
	 */
	public void enableButton(String name)
	{
		if (name.equals("- term_config -"))
		{
			this.setEnabled(true);
		}
	}
}
