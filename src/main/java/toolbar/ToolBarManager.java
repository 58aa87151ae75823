package toolbar;

import configure.ConfigTool;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;

import mtc.MainFrame;

import window.WindowPattern;

/**
 * Creates one button per ConfigTool entry, in configuration order. It forwards tree clicks and
 * window activations to every button and is the only ActionListener they register.
 */
public class ToolBarManager implements HierarchyBoundsListener, ActionListener
{
	private ToolbarButtonInterface[] toolBarButton = null;
	private ResourceBundle res;
	private String previousNode = null;
	private String previousParam = null;
	public JToolBar toolBar = null;
	public MainFrame frame = null;

	public ToolBarManager(MainFrame frm)
	{
		res = ResourceBundle.getBundle("toolbar." + MainFrame.data.bundleName);
		frame = frm;
		toolBar = new JToolBar();
		toolBar.setFloatable(false);
	}

	public boolean init()
	{
		// Returns false if jbInit throws. The exception is logged and the toolbar may be left
		// partly built.
		boolean res = false;
		try
		{
			res = jbInit();
		}
		catch (Exception e)
		{
			MainFrame.writeInLog("error '" + e.getClass() + "' in ToolBarManager::jbInit() : '" + e.getMessage() + "'");
		}
		return res;
	}

	private boolean jbInit()
	{
		toolBarButton = new ToolbarButtonInterface[MainFrame.data.toolArray.length];
		// chemin complet du repertoire d'images
		String imagePath = MainFrame.data.appliDirectory + MainFrame.data.appliImagePath;
		ImageIcon image = null;
		for (int i = 0; i < toolBarButton.length; i++)
		{
			// obtenir la ligne de creation
			ConfigTool tool = MainFrame.data.toolArray[i];
			// creation de l'image
			image = new ImageIcon(imagePath + tool.icon);
			// creation du bon type de bouton
			if (tool.use.equals("- new -"))
			{
				toolBarButton[i] = new NewButton(this, image);
			}
			else if (tool.use.equals("- open -"))
			{
				toolBarButton[i] = new OpenButton(this, image);
			}
			else if (tool.use.equals("- close -"))
			{
				toolBarButton[i] = new CloseButton(this, image);
			}
			else if (tool.use.equals("- save -"))
			{
				toolBarButton[i] = new SaveButton(this, image);
			}
			else if (tool.use.equals("- print -"))
			{
				toolBarButton[i] = new PrintButton(this, image);
			}
			else if (tool.use.equals("- port_config -"))
			{
				toolBarButton[i] = new ConfigPortButton(this, image);
			}
			else if (tool.use.equals("- modem_config -"))
			{
				toolBarButton[i] = new ConfigModemButton(this, image);
			}
			else if (tool.use.equals("- terminal -"))
			{
				toolBarButton[i] = new TerminalButton(this, image);
			}
			else if (tool.use.equals("- term_config -"))
			{
				toolBarButton[i] = new TerminalConfigButton(this, image);
			}
			else if (tool.use.equals("- scanning -"))
			{
				toolBarButton[i] = new ScanningButton(this, image);
			}
			else if (tool.use.equals("- peer -"))
			{
				toolBarButton[i] = new PeerDialogButton(this, image);
			}
			else if (tool.use.equals("- network -"))
			{
				toolBarButton[i] = new NetworkDialogButton(this, image);
			}
			else if (tool.use.equals("- config_all -"))
			{
				toolBarButton[i] = new AllConfigButton(this, image);
			}
			else if (tool.use.equals("- connect -"))
			{
				toolBarButton[i] = new ConnectButton(this, image);
			}
			else if (tool.use.equals("- disconnect -"))
			{
				toolBarButton[i] = new DisconnectButton(this, image);
			}
			else if (tool.use.equals("- basic peer -"))
			{
				toolBarButton[i] = new BasicPeerDialogButton(this, image);
			}
			else if (tool.use.equals("- basic network -"))
			{
				toolBarButton[i] = new BasicNetworkDialogButton(this, image);
			}
			else if (tool.use.equals("- programming -"))
			{
				// An unknown use key is logged and shown to the user, then the process exits with
				// status 8, so the init call below never meets an empty slot.
				toolBarButton[i] = new ProgramButton(this, image);
			}
			else
			{
				// pas de creation possible sans connaitre le type
				String msg = res.getString("Can_not_create_a_tool")
						+ res.getString("for_the_action_") + tool.use
						+ res.getString("_ncheck_your")
						+ res.getString("configuration_file")
						+ res.getString("tool_use_");
				MainFrame.writeInLog(msg);
				String options[] =
				{
					MainFrame.data.dialogWndAnswerValid[0]
				};
				JOptionPane.showOptionDialog(frame, msg, res.getString("CONFIGURATION"), JOptionPane.DEFAULT_OPTION, JOptionPane.ERROR_MESSAGE, null, options, options[0]);
				System.exit(8);
			}
			// initialisation d'un bouton
			toolBarButton[i].init(tool.use, tool.tooltip, this);
			// ajout d'un separeur
			toolBar.addSeparator(new Dimension(4, 32));
		}
		// A 4x32 separator follows every button, including the last one.
		toolBar.setBackground(
				MainFrame.toColor(MainFrame.data.colorToolbar, "win.menu.backgroundColor"));
		// The width is taken from the content pane at build time. ancestorResized keeps it in step
		// afterwards.
		toolBar.setBounds(0, 0, frame.getContentPane().getBounds().width, MainFrame.data.desktopToolBarHeight);
		toolBar.addHierarchyBoundsListener(this);


		frame.windowDesk.add(toolBar, new Integer(1));

		return true;

	}

	/**
	 * Activation du manager par clic simple dans l'arboressence
	 */
	public void update(String treeNode, String param)
	{
		// sauver pour eventuellement memoire
		previousNode = treeNode;
		// Remembered so that reactivating the tree window restores the tree-based button states.
		previousParam = param;
		// pour tous les boutons
		for (int i = 0; i < toolBarButton.length; i++)
		{
			// mettre a jour chaque bouton
			toolBarButton[i].updateState(treeNode, param);
		}
	}

	/**
	 * Activation du manager par une fenetre interne
	 */
	public void update(WindowPattern wnd)
	{
		if (wnd != null)
		{
			// If the tree window is reactivated before any tree click, previousNode is null and
			// the window-based update runs instead.
			if (wnd.getTitle().equals(MainFrame.data.treeWndTitle) && previousNode != null)
			{
				// reactivation de la fenetre arborescente dont on se souvient :
				// mise a jour a partir des param
				update(previousNode, previousParam);
				return;
			}
		}
		else
		{
			// A null window is logged but still forwarded, so every button's updateState must
			// accept null.
			MainFrame.writeInLog("ToolBarManager::update( null )");
		}
		// pour tous les boutons
		for (int i = 0; i < toolBarButton.length; i++)
		{
			// mettre a jour chaque bouton
			toolBarButton[i].updateState(wnd);
		}
	}

	public void disableButton(String name)
	{
		// pour tous les boutons
		for (int i = 0; i < toolBarButton.length; i++)
		{
			// mettre a jour chaque bouton
			toolBarButton[i].disableButton(name);
		}
	}

	public void enableButton(String name)
	{
		// pour tous les boutons
		for (int i = 0; i < toolBarButton.length; i++)
		{
			// mettre a jour chaque bouton
			toolBarButton[i].enableButton(name);
		}
	}

	/**
	 * recreer la barre d'outils
	 */
	public void reinit()
	{
		// supprimer la barre d'outils de la fenetre
		frame.windowDesk.remove(toolBar);
		// supprimer le contenu
		toolBar.removeAll();
		toolBar.removeHierarchyBoundsListener(this);
		// reinitialiser
		init();
	}

	public void actionPerformed(ActionEvent ev)
	{
		ev.getActionCommand();
		// le bouton lui-meme
		ToolbarButtonInterface btn = (ToolbarButtonInterface) ev.getSource();
		btn.doAction();
	}

	// methodes de l'interface HierarchyBoundsListener
	/**
	 * informe que la position de la source a change
	 */
	public void ancestorMoved(HierarchyEvent e)
	{
	}

	/**
	 * informe que la taille de la source a change
	 */
	public void ancestorResized(HierarchyEvent e)
	{
		// Only resize events from the toolbar itself are handled. The height always comes from the
		// configuration.
		if (e.getSource() == toolBar)
		{
			// la barre d'outils est redimensionnee par la taille de la fenetre entiere
			int width = frame.getContentPane().getBounds().width;
			// la barre d'outils fait la largeur de la fenetre et la hauteur de
			// la configuration
			toolBar.setBounds(0, 0, width, MainFrame.data.desktopToolBarHeight);
		}
		else
		{
			MainFrame.writeInLog("source not recognized");
		}
	}
}
