/*
 * Holds a label and the requirement it leads to; Require keeps these in its links and linksTo
 * lists, and the label is the link text on the page, as in <A HREF="#sn:3">uses</A>.
 */
package m.requires;

/**
 * A named link to another requirement.
 */
public class MRequireLink
{
    // - Fields ==============================================================================================================
    private String name = null;
    private Require reqTo = null;

    // - Constructors ========================================================================================================
    public MRequireLink(String name, Require reqTo)
    {
        this.name = name;
        this.reqTo = reqTo;
    }

    // - Methods =============================================================================================================
    public String getName()
    {
        return name;
    }

    public Require getReqTo()
    {
        return reqTo;
    }
}
