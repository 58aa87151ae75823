/*
 * Draws each JTree row with the default label look, then swaps in the icon of the mtc.TreeNode
 * held as the node's user object, if there is one.
 */
package mtc;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer that shows each node with the icon of its mtc.TreeNode.
 */
public class TreeIconChooser extends DefaultTreeCellRenderer
{
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        // Runs first so that setIcon below overrides the default icon.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        // Tree nodes must be DefaultMutableTreeNode, or this cast throws ClassCastException.
        Object obj = ((DefaultMutableTreeNode) value).getUserObject();
        if (obj instanceof TreeNode)
            setIcon(((TreeNode) obj).getIcon());
        return this;
    }
}
