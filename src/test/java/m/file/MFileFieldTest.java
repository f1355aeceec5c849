/*
 * Checks MFileField end to end through its own chooser dialog: the filter and dialog title set on
 * the field reach the JFileChooser, approving a file stores it and shows its path, cancelling
 * keeps the earlier file, and setFile updates the text.
 */
package m.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.junit.Test;

import m.Dialogs;

public class MFileFieldTest
{
    @Test
    public void chooserStoresTheChosenFileAndCancelKeepsIt()
    {
        MFileField field = new MFileField();
        FileNameExtensionFilter filter = new FileNameExtensionFilter("HTML", "html");
        field.setFileFilter(filter);
        field.setDialogTytle("Save");
        // The button and the text field are the first JButton and the first JTextField found by
        // type inside the field.
        JButton button = Dialogs.find(field, JButton.class);
        JTextField text = Dialogs.find(field, JTextField.class);
        File chosen = new File("page.html").getAbsoluteFile();

        AtomicReference<JFileChooser> shown = new AtomicReference<>();
        // answer must start before doClick, because the click opens a modal chooser and blocks
        // until the other thread approves the file.
        Dialogs.answer(1, d ->
        {
            JFileChooser chooser = Dialogs.find(d, JFileChooser.class);
            shown.set(chooser);
            chooser.setSelectedFile(chosen);
            chooser.approveSelection();
        });
        button.doClick();
        assertSame(filter, shown.get().getFileFilter());
        // The text passed to setDialogTytle becomes the approve button's text.
        assertEquals("Save", shown.get().getApproveButtonText());
        assertEquals(chosen, field.getFile());
        assertEquals(chosen.getPath(), text.getText());

        Dialogs.answer(1, d -> Dialogs.find(d, JFileChooser.class).cancelSelection());
        button.doClick();
        assertEquals(chosen, field.getFile());
        assertEquals(chosen.getPath(), text.getText());

        field.setFile(new File("other.html"));
        // The text shows getPath, so a relative file stays relative.
        assertEquals("other.html", text.getText());
    }
}
