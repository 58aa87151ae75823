/*
 * Wraps a tree node's display name and icon so it can be moved by drag and drop or the clipboard.
 * It offers a single data flavor, keyed to the Swing DefaultMutableTreeNode class, and hands back
 * the node itself when that flavor is asked for.
 */
package mtc;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.ImageIcon;

/** Manage freelance node for my TreeWidget
 */

public class TreeNode implements Transferable {

    /**
     * The class is loaded through classForName only while the cached field is still null, then
     * stored there and reused.
     */
    public static final DataFlavor DEFAULT_MUTABLE_TREENODE_FLAVOR =
        new DataFlavor(TreeNode.defaultMutableTreeNodeClass == null ? (TreeNode.defaultMutableTreeNodeClass = classForName("javax.swing.tree.DefaultMutableTreeNode")) : TreeNode.defaultMutableTreeNodeClass, "Default Mutable Tree Node");
    /**
     * One array shared by every instance and returned as is by getTransferDataFlavors.
     */
    static DataFlavor[] flavors = {DEFAULT_MUTABLE_TREENODE_FLAVOR};
    String name;
    ImageIcon icon;
    static Class defaultMutableTreeNodeClass;

    public TreeNode(String nodeName, String iconPath) {
        name = nodeName;
        icon = new ImageIcon(iconPath);
	}

    public String toString() {
        return name;
    }

    public ImageIcon getIcon() {
        return icon;
    }

    public Object getTransferData(DataFlavor df)
    	throws IOException, UnsupportedFlavorException {
        // Only this exact flavor is accepted; any other flavor raises UnsupportedFlavorException.
        if (!df.equals(DEFAULT_MUTABLE_TREENODE_FLAVOR)) {
            throw new UnsupportedFlavorException(df);
        }
        // The receiver gets this same node object.
        return this;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return flavors;
    }

    public boolean isDataFlavorSupported(DataFlavor df) {
        return df.equals(DEFAULT_MUTABLE_TREENODE_FLAVOR);
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes an Error, so it fails static initialization of TreeNode.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
