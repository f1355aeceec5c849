/*
 * A reusable Swing field for choosing one file: a text field that shows the chosen path, next to a
 * "..." button that opens a JFileChooser. The button's action reads the current file, filter and
 * dialog text from this panel each time it fires. A file approved in the chooser, like one passed
 * to setFile, is stored and its path is written into the text field. Text typed by hand into the
 * field is never read back.
 */
package m.file;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.filechooser.FileFilter;

import m.log.MLog;
import m.strings.MStringsX;
import m.utils.GBC;

public class MFileField extends JPanel
{
    private static final long serialVersionUID = 218290969294175926L;

    // - Fields ==============================================================================================================
    private JTextField tfFileName = null;
    private JButton bDialog = null;
    /**
     * The file last approved in the chooser or passed to setFile; null until then.
     */
    private File file = null;
    // - Constructors ========================================================================================================
    public MFileField()
    {
        super();

        setLayout(new GridBagLayout());

        create();
    }
    /**
     * This text is passed to JFileChooser.showDialog as its approve-button text.
     */
    public void setDialogTytle(String value)
    {
        dialogTytle = value;
    }

    private void create()
    {
        // Sets the shared GBC defaults before the createGBC calls below, so that both components
        // are built with them.
        GBC.setDefaultInsets(0);
        GBC.setDefaultIpad(2, 2);

        tfFileName = new JTextField();
        // A weight of 100 against the button's 0 makes the text field take all extra width, while
        // the button keeps its preferred size.
        add(tfFileName, GBC.createGBC(0, 0).setFill(GridBagConstraints.HORIZONTAL).setWeight(100.0, 0.0));

        bDialog = new JButton(new ShowDialogAction());
        add(bDialog, GBC.createGBC(1, 0).setFill(GridBagConstraints.NONE).setWeight(0.0, 0.0));
    }
    /**
     * Being an inner class, the action reads file, fileFilter and dialogTytle at click time, so
     * setters called after construction still take effect.
     */
    private class ShowDialogAction extends AbstractAction
    {
        private static final long serialVersionUID = -4599742821005659162L;

        public ShowDialogAction()
        {
            putValue(AbstractAction.NAME, "...");
            putValue(AbstractAction.SHORT_DESCRIPTION, MStringsX.getString("MFileField.Button.Dsc"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // The start and stop trace calls appear only at log level 2 or above; the finally
            // block logs the stop even if the chooser throws.
            if(MLog.getLevel() >= 2)
            {
                MLog.d_start("ShowDialogAction", "actionPerformed");
            }

            try
            {
                JFileChooser fileChooser = new JFileChooser();

                if(fileFilter != null)
                {
                    fileChooser.setFileFilter(fileFilter);
                }

                // The chooser reopens in the folder of the previous file, with that file
                // preselected; with no file yet it starts in the working directory.
                if(file != null)
                {
                    fileChooser.setCurrentDirectory(file.getParentFile());
                    fileChooser.setSelectedFile(file);
                }
                else
                {
                    fileChooser.setCurrentDirectory(new File("."));
                }

                int result = fileChooser.showDialog(null, dialogTytle);
                // On cancel or error, the stored file and the text field are left unchanged.
                if(result == JFileChooser.APPROVE_OPTION)
                {
                    setFile(fileChooser.getSelectedFile());
                }
            }

            finally
            {
                if(MLog.getLevel() >= 2)
                {
                    MLog.d_stop("ShowDialogAction", "actionPerformed");
                }
            }
        }
    }

    /**
     * The file must not be null, because getPath is called on it.
     */
    public void setFile(File file)
    {
        this.file = file;
        tfFileName.setText(file.getPath());
    }
    /**
     * Returns the last file that was set, not what is currently typed in the text field.
     */
    public File getFile()
    {
        return file;
    }

    private String dialogTytle  = null;
    /**
     * While this is null, the chooser keeps its default filter.
     */
    private FileFilter fileFilter  = null;

    public void setFileFilter(FileFilter ff)
    {
        fileFilter = ff;
    }
}
