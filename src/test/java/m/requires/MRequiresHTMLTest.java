/*
 * Checks the page that MRequiresHTML makes from a requirement tree, and how it reports an empty
 * tree. The first test builds the root Project with children Login and Store and a grandchild
 * Cache under Login. It expects the root's name as the title, a contents list and sections in
 * depth-first order, property cells for each section, lists of files and links, and no missing
 * bundle keys. The second test expects an empty tree to produce one error trace and two message
 * boxes.
 */
package m.requires;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

import javax.swing.JOptionPane;

import org.junit.Test;

import m.Dialogs;
import m.file.MFile;
import m.strings.MStringsX;
import m.utils.MTree;
import m.utils.MTreeNode;

public class MRequiresHTMLTest
{
    /**
     * Wraps text as a full page; the renderer is expected to keep only the text between the body
     * tags.
     */
    private static String dsc(String text)
    {
        return "<html><body>" + text + "</body></html>";
    }

    @Test
    public void rendersTitleContentsAndSectionsDepthFirst()
    {
        MRequireProperty type = new MRequireProperty("Function");
        Require root = new Require(1, "Project", dsc("root text"), null, null, null);
        Require login = new Require(2, "Login", dsc("login text"), type, new MRequireProperty("Open"), new MRequireProperty("High"));
        // Store has a type but no status or priority.
        Require store = new Require(3, "Store", dsc("store text"), type, null, null);
        Require cache = new Require(4, "Cache", dsc("cache text"), null, null, null);
        login.getFiles().Add(new MFile("docs", "login.txt"));
        login.getLinks().Add(new MRequireLink("uses", store));
        // The back link from Store to Login is added by hand, because links and linksTo are
        // separate lists.
        store.getLinksTo().Add(new MRequireLink("used by", login));

        MTreeNode rootNode = new MTreeNode(root);
        MTreeNode loginNode = new MTreeNode(login);
        rootNode.getChildren().Add(loginNode);
        rootNode.getChildren().Add(new MTreeNode(store));
        loginNode.getChildren().Add(new MTreeNode(cache));

        String page = new MRequiresHTML(new MTree(rootNode), false).getString();

        assertTrue(page.contains("<TITLE>Project</TITLE>"));
        // The contents list goes depth first: Login, then its child Cache, then Store. Each anchor
        // is sn: plus the requirement number n, not its position, so Login is sn:2, Cache sn:4 and
        // Store sn:3. The root's description follows the list.
        assertTrue(page.contains("<BODY><A NAME=sn:1><H1>Project</H1></A><UL>"
                + "<LI><A HREF=\"#sn:2\"><FONT class=\"CONTENT_TABLE\">Login</FONT></A>"
                + "<LI><A HREF=\"#sn:4\"><FONT class=\"CONTENT_TABLE\">Cache</FONT></A>"
                + "<LI><A HREF=\"#sn:3\"><FONT class=\"CONTENT_TABLE\">Store</FONT></A></UL>root text<P>"));
        int loginAt = page.indexOf("<A NAME=sn:2>");
        int cacheAt = page.indexOf("<A NAME=sn:4>");
        int storeAt = page.indexOf("<A NAME=sn:3>");
        // Sections follow the same order, so Cache (4) comes before Store (3) despite its higher
        // number.
        assertTrue(loginAt < cacheAt && cacheAt < storeAt);

        // Login's section ends where Cache's section begins, since Cache is Login's child and
        // comes next.
        String loginSection = page.substring(loginAt, cacheAt);
        assertTrue(loginSection.contains("<FONT class=\"REQ_ID\">2</FONT>"));
        assertTrue(loginSection.contains("<FONT class=\"REQ_TYPE\">Function</FONT>"));
        assertTrue(loginSection.contains("<FONT class=\"REQ_STATUS\">Open</FONT>"));
        assertTrue(loginSection.contains("<FONT class=\"REQ_PRIORITY\">High</FONT>"));
        assertTrue(loginSection.contains("</TABLE>login text"));
        // The file link joins folder and name with a backslash, so docs and login.txt become
        // docs\login.txt.
        assertTrue(loginSection.contains("<LI><A HREF=\"docs\\login.txt\">login.txt</A>"));
        assertTrue(loginSection.contains("<LI><A HREF=\"#sn:3\">uses</A>"));
        // A null type still writes the REQ_TYPE cell, left empty.
        assertTrue(page.substring(cacheAt, storeAt).contains("<FONT class=\"REQ_TYPE\"></FONT>"));
        // Store's section lists the links that lead to it under the bundle heading for that list,
        // each anchored to the linking requirement.
        assertTrue(page.substring(storeAt).contains(MStringsX.getString("MRequiresHTML.getFromLinksHTML.List")
                + "</H3><LI><A HREF=\"#sn:2\">used by</A>"));
        // A key missing from the bundle would show as !key!, which MStringsX returns for unknown
        // keys.
        assertFalse(page.contains("!MRequiresHTML."));
    }

    @Test
    public void emptyTreeIsLoggedAndShownTwice()
    {
        List<Object> shown = new CopyOnWriteArrayList<>();
        // Two dialogs are expected, so the answering thread handles both before it ends.
        Dialogs.answer(2, d ->
        {
            shown.add(Dialogs.find(d, JOptionPane.class).getMessage());
            d.dispose();
        });
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        try
        {
            // Only the constructor is called, so it already reads the tree, and no exception
            // escapes it.
            new MRequiresHTML(new MTree(null), false);
        }
        finally
        {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("MRequiresHTML.parseTree: error m.exceptions.M_TREE_EMPTY"));
        assertEquals(2, shown.size());
        // The first box shows the general parse error text, and the second shows the M_TREE_EMPTY
        // message from get_Root.
        assertEquals(MStringsX.getString("err.MHTMLDocument.parseTree."), shown.get(0));
        assertEquals(MStringsX.getString("err.MTree.get_Root"), shown.get(1));
    }
}
