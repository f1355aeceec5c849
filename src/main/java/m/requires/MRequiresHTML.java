/*
 * Renders a tree of Require objects as a single HTML page, with a linked table of contents. The
 * constructor sets the separator, the META tags and the stylesheet link, then parses the tree
 * once. The root supplies the page title, the top heading, the description, the files and the
 * outgoing links. Each descendant is rendered recursively, in pre-order, by addElement: an anchor,
 * a property table, the description, the files, the outgoing links and the links listed by
 * getLinksTo. While it recurses, addElement also appends one content-table entry per node, and
 * parseTree puts that finished list ahead of the root's description.
 */
package m.requires;

import m.exceptions.M_TREE_EMPTY;
import m.file.MFile;
import m.html.MHTMLDocument;
import m.log.MLog;
import m.message.MMessageX;
import m.strings.MStringsX;
import m.utils.MList;
import m.utils.MTree;
import m.utils.MTreeNode;

public class MRequiresHTML extends MHTMLDocument
{
    protected MTree tree            = null;
    /**
     * Starts as an open list. Each addElement call appends one LI, and parseTree closes the list.
     * Because of this accumulation, parseTree is called only once, from the constructor.
     */
    protected String sContentTable  = "<UL>";

    // - Constructors ========================================================================================================
    public MRequiresHTML(MTree tree, boolean lineFeed)
    {
        super();

        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MRequiresHTML", "MRequiresHTML");
        }
  
        try
        {
            this.tree = tree;

            // Must run before parseTree, because every fragment captures cl at the moment it is
            // built.
            setLineFeed(lineFeed);

            addContent("text/html");
            addContent("charset=UTF-8");

            addHead("<link href=\"requires.css\" type=\"text/css\" rel=\"stylesheet\">");

            // Runs last, so the META tags and the stylesheet link come before the TITLE that
            // parseTree adds to the head.
            parseTree();
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MRequiresHTML", "MRequiresHTML");
            }
        }
    }

    //== Methods ============================================================================================================
    private void parseTree()
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MRequiresHTML", "parseTree");
        }
  
        try
        {
            // If get_Root throws M_TREE_EMPTY, the catch below logs the error and shows it, and
            // sBody keeps whatever value it had.
            MTreeNode tn = this.tree.get_Root();
            Require r = (Require) tn.getObject();

            addHead("<TITLE>" + r.getName() + "</TITLE>");

            // The anchor name "sn:" plus the requirement's number is the target that getHref links
            // in the content table and the link lists point to.
            sBody = getName("sn:" + r.getN(), getH1(r.getName())) + cl;

            String s = extractBody(r.getDsc());

            s += getFilesHTML(r.getFiles());

            s += getLinksHTML(r.getLinks());

            // Children are rendered in order, and each subtree is finished before the next
            // sibling, so content-table entries follow the same depth-first order as the body.
            for(int i=0; i<tn.getChildren().Count(); i++)
            {
                MTreeNode n = tn.getChild(i);
                s += cl + addElement(n);
            }

            // Must follow the loop, which fills sContentTable. Nested requirements appear as a
            // single flat list, because every LI is appended to the same UL.
            sBody += sContentTable + "</UL>" + cl;
            sBody += s;
        }

        catch (M_TREE_EMPTY e)
        {
            MLog.d_error("MRequiresHTML", "parseTree", e);
            MMessageX.showError(MStringsX.getString("err.MHTMLDocument.parseTree."));
            MMessageX.showError(e);
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MRequiresHTML", "parseTree");
            }
        }
    }
    /**
     * Returns the HTML for this node and its whole subtree. As a side effect, it appends one entry
     * per rendered node to sContentTable.
     */
    private String addElement(MTreeNode tn)
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MRequiresHTML", "addElement");
        }
  
        try
        {
            Require r = (Require) tn.getObject();

            String s = "<P>";
            // Uses the same "sn:" plus number name as the content-table link built on the next
            // line, so that clicking the entry jumps here.
            s += getName("sn:" + r.getN(), putInTag(r.getName(), "<FONT class=\"REQ_NAME\">", "</FONT>"));
            sContentTable += "<LI>" + getHref("sn:" + r.getN(), putInTag(r.getName(), "<FONT class=\"CONTENT_TABLE\">", "</FONT>"));

            s += "<BR>" + cl;

                s += "<TABLE BORDER=0>" + cl;

                    s += "<TR>" + cl;
        
                        s += "<TD>" + cl;
                            s += putInTag(MStringsX.getString("MRequiresHTML.addElement.N"), "<FONT class=\"REQ_ID_CAP\">", "</FONT>");
                        s += "</TD>" + cl;
                        s += "<TD>" + cl;
                            s += putInTag(String.valueOf(r.getN()), "<FONT class=\"REQ_ID\">", "</FONT>");
                        s += "</TD>" + cl;
        
                    s += "</TR>" + cl;
        
                    s += "<TR>" + cl;
        
                        s += "<TD>" + cl;
                            s += putInTag(MStringsX.getString("MRequiresHTML.addElement.ReqType"), "<FONT class=\"REQ_TYPE_CAP\">", "</FONT>");
                        s += "</TD>" + cl;
                        s += "<TD>" + cl;
                        // A null type, status or priority renders as an empty styled cell rather
                        // than failing.
                        String sType = "";
                            if(r.getType() != null)
                            {
                                sType = r.getType().getName();
                            }
                            s += putInTag(sType, "<FONT class=\"REQ_TYPE\">", "</FONT>");
                        s += "</TD>" + cl;

                    s += "</TR>" + cl;

                    s += "<TR>" + cl;

                        s += "<TD>" + cl;
                            s += putInTag(MStringsX.getString("MRequiresHTML.addElement.ReqStatus"), "<FONT class=\"REQ_STATUS_CAP\">", "</FONT>");
                        s += "</TD>" + cl;
                            s += "<TD>" + cl;
                        String sStatus = "";
                            if(r.getStatus() != null)
                            {
                                sStatus = r.getStatus().getName();
                            }
                            s += putInTag(sStatus, "<FONT class=\"REQ_STATUS\">", "</FONT>");
                        s += "</TD>" + cl;

                    s += "</TR>" + cl;

                    s += "<TR>" + cl;

                        s += "<TD>" + cl;
                            s += putInTag(MStringsX.getString("MRequiresHTML.addElement.Priority"), "<FONT class=\"REQ_PRIORITY_CAP\">", "</FONT>");
                        s += "</TD>" + cl;

                            s += "<TD>" + cl;
                            String sPriority = "";
                            if(r.getPriority() != null)
                            {
                                sPriority = r.getPriority().getName();
                            }
                            s += putInTag(sPriority, "<FONT class=\"REQ_PRIORITY\">", "</FONT>");
                        s += "</TD>" + cl;

                    s += "</TR>" + cl;

                s += "</TABLE>" + cl;

            s += extractBody(r.getDsc()) + cl;

            s += getFilesHTML(r.getFiles());

            s += getLinksHTML(r.getLinks());

            // Nodes rendered here get this section, but the root does not, because parseTree never
            // calls getFromLinksHTML.
            s += getFromLinksHTML(r.getLinksTo());

            for(int i=0; i<tn.getChildren().Count(); i++)
            {
                MTreeNode n = tn.getChild(i);
                s += cl + addElement(n);
            }

            return s;
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MRequiresHTML", "addElement");
            }
        }
    }
    /**
     * The list must not be null, since Count is called without a check. An empty list yields "",
     * so no heading is written.
     */
    private String getFilesHTML(MList flist)
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MRequiresHTML", "getFilesHTML");
        }
  
        try
        {
            String s = "";
            if(flist.Count() > 0)
            {
                s += "<UL>" + getH3(MStringsX.getString("MRequiresHTML.getFilesHTML.FileList"));
                MFile f = (MFile) flist.First();
                while(f != null)
                {
                    s += "<LI>" + getFileHTML(f) + cl;
                    f = (MFile) flist.Next();
                }
                s += "</UL>" + cl;
            }

            return s;
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MRequiresHTML", "getFilesHTML");
            }
        }
    }
    private String getFileHTML(MFile file)
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MRequiresHTML", "getFileHTML");
        }
  
        try
        {
            String s = "";
            if(file != null)
            {
                // Example: path "docs" and name "a.txt" give the link target "docs\a.txt" and the
                // visible text "a.txt".
                s += "<A HREF=\"" + file.getPath() + "\\" + file.getName() + "\">" + file.getName() + "</A>";
            }
            return s;
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MRequiresHTML", "getFileHTML");
            }
        }
    }
    /**
     * A null or empty list yields "". Each item shows the link's own name and points to the anchor
     * of the requirement returned by getReqTo.
     */
    private String getLinksHTML(MList links)
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MRequiresHTML", "getLinks");
        }
  
        try
        {
            String s = "";
            if(links != null && links.Count() > 0)
            {
                s += "<UL>" + getH3(MStringsX.getString("MRequiresHTML.getLinksHTML.FileList")) + cl;
                MRequireLink rl = (MRequireLink) links.First();
                while(rl != null)
                {
                    Require r = rl.getReqTo();

                    s += "<LI>" + getHref("sn:" + r.getN(), rl.getName()) + cl;
                    rl = (MRequireLink) links.Next();
                }
                s += "</UL>" + cl;
            }

            return s;
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MRequiresHTML", "getLinks");
            }
        }
    }
    /**
     * Same loop as getLinksHTML, but under a different heading key. Here too, each item targets
     * the link's getReqTo requirement.
     */
    private String getFromLinksHTML(MList links)
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MRequiresHTML", "getLinks");
        }
  
        try
        {
            String s = "";
            if(links != null && links.Count() > 0)
            {
                s += "<UL>" + getH3(MStringsX.getString("MRequiresHTML.getFromLinksHTML.List")) + cl;
                MRequireLink rl = (MRequireLink) links.First();
                while(rl != null)
                {
                    Require r = rl.getReqTo();

                    s += "<LI>" + getHref("sn:" + r.getN(), rl.getName()) + cl;
                    rl = (MRequireLink) links.Next();
                }
                s += "</UL>" + cl;
            }

            return s;
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MRequiresHTML", "getLinks");
            }
        }
    }

}
