/*
 * Wraps an optional root node. get_Root throws the checked M_TREE_EMPTY, with bundle text
 * err.MTree.get_Root, when the root is null, so callers must deal with an empty tree at the point
 * where they ask for the root.
 */
package m.utils;

import m.exceptions.M_TREE_EMPTY;
import m.strings.MStringsX;

public class MTree
{
    // - Fields ==============================================================================================================
    private MTreeNode root = null;

    // - Constructors ========================================================================================================
    /**
     * A null root makes an empty tree.
     */
    public MTree(MTreeNode root)
    {
        this.root = root;
    }

    // - Methods =============================================================================================================
    public MTreeNode get_Root() throws M_TREE_EMPTY
    {
        if(root == null)
        {
            throw new M_TREE_EMPTY(MStringsX.getString("err.MTree.get_Root"));
        }
        return root;
    }
}
