package m.exceptions;

/**
 * Thrown by MTree.get_Root when the tree has no root.
 */
public class M_TREE_EMPTY extends Exception
{
    private static final long serialVersionUID = -6215520637016436419L;

    // - Constructors ========================================================================================================
    public M_TREE_EMPTY(String message)
    {
        super(message);
    }
}
