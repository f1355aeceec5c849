package m.file;

/**
 * A file attached to a requirement: its folder and its file name.
 */
public class MFile
{
    // - Fields ==============================================================================================================
    private String path = null;
    private String name = null;

    // - Constructors ========================================================================================================
    public MFile(String path, String name)
    {
        this.path = path;
        this.name = name;
    }

    // - Methods =============================================================================================================
    public String getPath()
    {
        return path;
    }

    public String getName()
    {
        return name;
    }
}
