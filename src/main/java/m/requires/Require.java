package m.requires;

import m.utils.MList;

/**
 * One requirement. dsc is an HTML page with a bare <body> tag. The lists start empty and the
 * caller fills them: files with MFile, links and linksTo with MRequireLink, where each link in
 * linksTo leads to a requirement that links to this one.
 */
public class Require
{
    // - Fields ==============================================================================================================
    private int n = 0;
    private String name = null;
    private String dsc = null;
    private MRequireProperty type = null;
    private MRequireProperty status = null;
    private MRequireProperty priority = null;
    private MList files = new MList();
    private MList links = new MList();
    private MList linksTo = new MList();

    // - Constructors ========================================================================================================
    public Require(int n, String name, String dsc, MRequireProperty type, MRequireProperty status, MRequireProperty priority)
    {
        this.n = n;
        this.name = name;
        this.dsc = dsc;
        this.type = type;
        this.status = status;
        this.priority = priority;
    }

    // - Methods =============================================================================================================
    public int getN()
    {
        return n;
    }

    public String getName()
    {
        return name;
    }

    public String getDsc()
    {
        return dsc;
    }

    public MRequireProperty getType()
    {
        return type;
    }

    public MRequireProperty getStatus()
    {
        return status;
    }

    public MRequireProperty getPriority()
    {
        return priority;
    }

    public MList getFiles()
    {
        return files;
    }

    public MList getLinks()
    {
        return links;
    }

    public MList getLinksTo()
    {
        return linksTo;
    }
}
