package m.utils;

/**
 * Holds one object and its child nodes in order; a child is added with getChildren().Add(node).
 */
public class MTreeNode
{
    // - Fields ==============================================================================================================
    private Object object = null;
    private MList children = new MList();

    // - Constructors ========================================================================================================
    public MTreeNode(Object object)
    {
        this.object = object;
    }

    // - Methods =============================================================================================================
    public Object getObject()
    {
        return object;
    }

    public MList getChildren()
    {
        return children;
    }

    public MTreeNode getChild(int i)
    {
        return (MTreeNode) children.get(i);
    }
}
