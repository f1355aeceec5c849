/*
 * Builds an HTML page as one string: head lines are collected in a list, the body is held as a
 * single string, and getString wraps them in HTML, HEAD and BODY tags. The separator cl, set by
 * setLineFeed, is appended after each tag and line. Subclasses use the protected heading and
 * anchor helpers to compose the body. save writes the assembled page to a file. The static
 * extractBody cuts out the inner body of a complete HTML text so it can be embedded in another
 * page.
 */
package m.html;

import java.io.File;
import java.io.IOException;

import m.log.MLog;
import m.message.MMessageX;
import m.utils.MList;
import m.utils.MTextFile;
import m.utils.MUtil;

public class MHTMLDocument
{
    /**
     * Head lines in the order they were added. getString emits each one followed by cl.
     */
    protected MList lHead     = null;

    /**
     * If setBody was never called, string concatenation in getString writes the text "null" into
     * the body.
     */
    protected String sBody    = null;

    /**
     * Either "" or "\n". Helpers read it at the moment they build a fragment.
     */
    protected String cl       = "";


    // - Constructors ========================================================================================================
    public MHTMLDocument()
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MHTMLDocument", "MHTMLDocument");
        }
  
        try
        {
            lHead = new MList();
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MHTMLDocument", "MHTMLDocument");
            }
        }
    }

    // - Methods =============================================================================================================
    public void addHead(String s)
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MHTMLDocument", "addHead");
        }
  
        try
        {
            lHead.Add(s);
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MHTMLDocument", "addHead");
            }
        }
    }

    public void setBody(String s)
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MHTMLDocument", "setBody");
        }
  
        try
        {
            sBody = s;
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MHTMLDocument", "setBody");
            }
        }
    }
    /**
     * Example with cl "\n", one head line "<TITLE>T</TITLE>" and body "b": the result is
     * "<HTML>\n<HEAD>\n<TITLE>T</TITLE>\n</HEAD>\n<BODY>\nb\n</BODY>\n</HTML>", with no separator
     * after the closing tag.
     */
    public String getString()
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MHTMLDocument", "getString");
        }
  
        try
        {
            String s = "<HTML>" + cl;
            s += "<HEAD>" + cl;
    
            // Walks the list with its First/Next cursor until it returns null.
            String sh = (String) lHead.First();
            while(sh != null)
            {
                s += sh + cl;
                sh = (String) lHead.Next();
            }
    
            s += "</HEAD>" + cl;
            
            s += "<BODY>" + cl;
            s += sBody + cl;
            s += "</BODY>" + cl;
    
            s += "</HTML>";
    
            return s;
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MHTMLDocument", "getString");
            }
        }
    }

    /**
     * Only affects text built after the call. Fragments already produced by getH1 or stored in
     * sBody keep the separator they were built with.
     */
    public void setLineFeed(boolean lineFeed)
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MHTMLDocument", "setLineFeed");
            if(MLog.getLevel() >= 3)
            {
                MLog.d_param("MHTMLDocument", "setLineFeed", "lineFeed", MUtil.bool2string(lineFeed));
            }
        }

        try
        {
            if(lineFeed)
            {
                cl = "\n";
            }
            else
            {
                cl = "";
            }
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MHTMLDocument", "setLineFeed");
            }
        }
    }

    /**
     * An IOException is logged and shown to the user, not rethrown, so the caller cannot tell that
     * the save failed.
     */
    public void save(File file)
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MHTMLDocument", "save");
        }
  
        try
        {
            MTextFile.writeFile(file, getString());
        }

        catch (IOException e)
        {
            MLog.d_error("MHTMLDocument", "save", e);
            MMessageX.showError(e);
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MHTMLDocument", "save");
            }
        }
    }

    /**
     * The getH1 to getH6 helpers wrap the text in a heading tag and end it with cl. The text is
     * inserted as is, without escaping.
     */
    protected String getH1(String s)
    {
        return "<H1>" + s + "</H1>" + cl;
    }

    protected String getH2(String s)
    {
        return "<H2>" + s + "</H2>" + cl;
    }

    protected String getH3(String s)
    {
        return "<H3>" + s + "</H3>" + cl;
    }

    protected String getH4(String s)
    {
        return "<H4>" + s + "</H4>" + cl;
    }

    protected String getH5(String s)
    {
        return "<H5>" + s + "</H5>" + cl;
    }

    protected String getH6(String s)
    {
        return "<H6>" + s + "</H6>" + cl;
    }

    protected String putInTag(String s, String open, String close)
    {
        return open + s + close;
    }

    /**
     * Produces an anchor target whose NAME is unquoted. It pairs with getHref, so getName("sn:5",
     * x) is the target that getHref("sn:5", y) links to via "#sn:5".
     */
    protected String getName(String name, String value)
    {
        return "<A NAME=" + name + ">" + value + "</A>";
    }
    protected String getHref(String name, String value)
    {
        return "<A HREF=\"#" + name + "\">" + value + "</A>";
    }

    /**
     * Each call adds a separate META Content-Type tag to the head.
     */
    public void addContent(String value)
    {
        addHead("<META http-equiv=Content-Type content=\"" + value + "\">");
    }
    /**
     * Returns the text between the first <body> tag, with or without attributes, and the last
     * </body>, case-insensitive. Text with no <body> tag is returned from its start, and text
     * with no </body> after it up to its end.
     */
    static public String extractBody(String s)
    {
        // The input must not be null, since it is lowercased first.
        if(MLog.getLevel() >= 2)
            MLog.d_start("MHTMLDocument", "extractBody");

        try
        {
            // Tags are searched for in the lowercased copy so that any letter case matches, while
            // the substring is taken from the original text.
            String sl = s.toLowerCase();

            int start = sl.indexOf("<body");
            // If "<body" has no ">" after it, indexOf returns -1 and start becomes 0, so the text
            // is taken from its beginning.
            if(start >= 0)
                // Skips the tag itself. For "<html><body>x</body>", start is 11 + 1 = 12.
                start = sl.indexOf(">", start) + 1;
            else
                start = 0;

            int end = sl.lastIndexOf("</body>");
            // This covers both a missing closing tag (-1) and a closing tag that comes before the
            // opening one. For "a</body><body>b", start is 14 and lastIndexOf gives 1, so end
            // becomes 15 and the result is "b".
            if(end < start)
                end = s.length();

            if(MLog.getLevel() >= 5)
            {
                MLog.d_inside_method("MHTMLDocument", "extractBody", "start=" + start);
                MLog.d_inside_method("MHTMLDocument", "extractBody", "end=" + end);
            }

            String res = s.substring(start, end);

            if(MLog.getLevel() >= 3)
                MLog.d_return("MHTMLDocument", "extractBody", res);

            return res;
        }

        finally
        {
            if(MLog.getLevel() >= 2)
                MLog.d_stop("MHTMLDocument", "extractBody");
        }
    }

}
