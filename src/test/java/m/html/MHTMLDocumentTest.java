/*
 * Pins down MHTMLDocument's output: the page frame and the order of head lines, optional line
 * feeds, UTF-8 saving, how a failed save is reported, and how extractBody cuts the body out of a
 * page. Tests that expect dialogs start Dialogs.answer first, and they redirect System.err to
 * capture trace lines, restoring it in finally.
 */
package m.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import m.Dialogs;

public class MHTMLDocumentTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pageHasHeadLinesInOrderAndOptionalLineFeeds()
    {
        MHTMLDocument doc = new MHTMLDocument();
        doc.setBody("b");
        // With no head lines, an empty HEAD element is still written.
        assertEquals("<HTML><HEAD></HEAD><BODY>b</BODY></HTML>", doc.getString());

        doc.addHead("<TITLE>t</TITLE>");
        // addContent wraps the type in a META Content-Type tag, placed after the earlier head
        // lines in call order.
        doc.addContent("text/html");
        assertEquals("<HTML><HEAD><TITLE>t</TITLE><META http-equiv=Content-Type content=\"text/html\"></HEAD>"
                + "<BODY>b</BODY></HTML>", doc.getString());

        doc.setLineFeed(true);
        // A line feed follows every tag and the body text, but none follows the closing HTML tag.
        assertEquals("<HTML>\n<HEAD>\n<TITLE>t</TITLE>\n<META http-equiv=Content-Type content=\"text/html\">\n</HEAD>\n"
                + "<BODY>\nb\n</BODY>\n</HTML>", doc.getString());
    }

    @Test
    public void saveWritesThePageInUtf8() throws Exception
    {
        MHTMLDocument doc = new MHTMLDocument();
        // The non-ASCII characters, one of them outside Latin-1, check that the file's bytes
        // decode back as UTF-8.
        doc.setBody("Gr\u00fc\u00dfe \u2713");
        File file = tmp.newFile("page.html");
        doc.save(file);
        assertEquals(doc.getString(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void saveErrorIsLoggedAndShown()
    {
        AtomicReference<Object> shown = new AtomicReference<>();
        Dialogs.answer(1, d ->
        {
            shown.set(Dialogs.find(d, JOptionPane.class).getMessage());
            d.dispose();
        });
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream err = System.err;
        System.setErr(new PrintStream(log, true));
        try
        {
            // Saving to a directory fails inside java.nio; the test expects no exception from
            // save, but an error trace that d_error writes at any level and a message box that
            // names the path.
            new MHTMLDocument().save(tmp.getRoot());
        }
        finally
        {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("MHTMLDocument.save: error java.nio.file."));
        assertTrue(((String) shown.get()).contains(tmp.getRoot().getPath()));
    }

    @Test
    public void extractBodyCutsBetweenFirstBodyAndLastEndBodyAnyCase()
    {
        // The cut starts after the first opening body tag and ends at the last closing one,
        // ignoring case, so an inner </BODY> is kept.
        assertEquals("<P>a</BODY>B", MHTMLDocument.extractBody("<html><Body><P>a</BODY>B</body></HTML>"));
        // An opening tag with attributes is cut after its closing bracket.
        assertEquals("<P>a</P>", MHTMLDocument.extractBody("<html><body class=x><P>a</P></body></html>"));
        // Text without body tags comes back whole.
        assertEquals("plain text", MHTMLDocument.extractBody("plain text"));
        assertEquals("", MHTMLDocument.extractBody(""));
    }
}
