/*
 * Opens a Swing window with a file field and a Save button; pressing the button builds a fixed
 * requirement tree and writes it as an HTML page through MRequiresHTML to the file chosen in the
 * field. main does all Swing work on the event thread, and the button's action hands the field's
 * file to save. save creates the requirements, stores each link on both ends, puts Shop at the
 * root with Login and Order as its children, and saves the page. Trace lines at log level 2 or
 * above bracket save.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;

import m.file.MFile;
import m.file.MFileField;
import m.log.MLog;
import m.requires.MRequireLink;
import m.requires.MRequireProperty;
import m.requires.MRequiresHTML;
import m.requires.Require;
import m.strings.MStringsX;
import m.utils.MTree;
import m.utils.MTreeNode;

/**
 * Example: a window with an MFileField and a Save button that writes a small requirements page to
 * the chosen file.
 */
public class RequiresExample
{
    // - Methods =============================================================================================================
    public static void main(String[] args)
    {
        // The window is built on the event dispatch thread, where Swing components must be created
        // and used.
        SwingUtilities.invokeLater(() ->
        {
            MFileField field = new MFileField();
            // The chooser shows .html files; the filter's description comes from the bundle, so a
            // missing key would show as !RequiresExample.Filter!.
            field.setFileFilter(new FileNameExtensionFilter(MStringsX.getString("RequiresExample.Filter"), "html"));
            // The dialog title uses the same bundle key as the button label.
            field.setDialogTytle(MStringsX.getString("RequiresExample.Save"));

            JFrame frame = new JFrame(MStringsX.getString("RequiresExample.Title"));
            // Closing the window ends the JVM.
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.add(field, BorderLayout.CENTER);
            frame.add(new JButton(new AbstractAction(MStringsX.getString("RequiresExample.Save"))
            {
                public void actionPerformed(ActionEvent e)
                {
                    // save returns without writing when this file is null.
                    save(field.getFile());
                }
            }), BorderLayout.EAST);
            // 500 by 80 pixels holds one row: the field in the center and the button at the east.
            frame.setSize(500, 80);
            frame.setVisible(true);
        });
    }

    private static void save(File file)
    {
        // The start and stop traces appear only from level 2; the finally block writes the stop
        // line even when save returns early or throws.
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("RequiresExample", "save");
        }

        try
        {
            // With no file chosen nothing is saved.
            if(file == null)
            {
                return;
            }

            // One property object serves as the type of both Login and Order.
            MRequireProperty function = new MRequireProperty("Function");
            // The root requirement has no type, status or priority.
            Require shop = new Require(1, "Shop", "<html><body><P>An online shop.</P></body></html>", null, null, null);
            Require login = new Require(2, "Login", "<html><body><P>Users sign in with a password.</P></body></html>",
                    function, new MRequireProperty("Done"), new MRequireProperty("High"));
            Require order = new Require(3, "Order", "<html><body><P>Signed-in users order goods.</P></body></html>",
                    function, new MRequireProperty("Open"), new MRequireProperty("Normal"));
            // The attached file is given as folder and file name.
            login.getFiles().Add(new MFile("docs", "login.txt"));
            // The link is stored on both ends: Order's links lead to Login, and Login's linksTo
            // leads back to Order, as Require expects for linksTo.
            order.getLinks().Add(new MRequireLink("Login", login));
            login.getLinksTo().Add(new MRequireLink("Order", order));

            // Shop is the root, with Login and then Order as children, in that order.
            MTreeNode root = new MTreeNode(shop);
            root.getChildren().Add(new MTreeNode(login));
            root.getChildren().Add(new MTreeNode(order));

            // Builds the page from the tree and writes it to the chosen file.
            new MRequiresHTML(new MTree(root), true).save(file);
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("RequiresExample", "save");
            }
        }
    }
}
