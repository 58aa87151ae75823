package toolbar;

import java.awt.event.ActionListener;

import window.WindowPattern;

/**
 * Each toolbar button sets its own enabled state from the tree selection or the active internal
 * window. The name passed to enable and disable is the configuration use key.
 */
public interface ToolbarButtonInterface
{

	/**
	 * initialisation d'un bouton
	 * @param act commande du bouton
	 * @param tooltip Texte éventuel de description du bouton quand on bloque sur le bouton avec la souris
	 * @param l Lien d'écoute sur le bouton
	 */
	public void init(String act, String tooltip, ActionListener l);

	/**
	 * fixer l'etat du bouton en fonction d'une noeud d'arbre
	 * @param treeNodeKey indique quel est le noeud choisit / position actuelle dans l'arboressence
	 * @param type indique le type choisit
	 */
	public void updateState(String treeNodeKey, String type);

	/**
	 * fixer l'etat du bouton en fonction d'une fenetre interne
	 * @param wnd fenetre active
	 */
	public void updateState(WindowPattern wnd);

	/**
	 * action associee a l'appui du bouton
	 */
	public void doAction();

	/**
	 * desactiver le bouton
	 * @param name nom du bouton
	 */
	public void disableButton(String name);

	/**
	 * activer le bouton
	 * @param name nom du bouton
	 */
	public void enableButton(String name);
}
