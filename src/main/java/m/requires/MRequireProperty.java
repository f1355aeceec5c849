package m.requires;

/**
 * A named value of a requirement: its type, status or priority.
 */
public class MRequireProperty
{
    // - Fields ==============================================================================================================
    private String name = null;

    // - Constructors ========================================================================================================
    public MRequireProperty(String name)
    {
        this.name = name;
    }

    // - Methods =============================================================================================================
    public String getName()
    {
        return name;
    }
}
