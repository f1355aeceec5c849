/*
 * Shows modal error boxes titled with the bundle text MMessageX.showError.Title; the Exception
 * overload passes only the exception's message to the String overload, so both paths write the
 * trace at level 2 and above.
 */
package m.message;

import javax.swing.JOptionPane;

import m.log.MLog;
import m.strings.MStringsX;

/**
 * Modal error message boxes.
 */
public class MMessageX
{
    // - Methods =============================================================================================================
    public static void showError(String text)
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MMessageX", "showError");
        }

        try
        {
            // The box is modal, so this call blocks until the user closes it.
            JOptionPane.showMessageDialog(null, text, MStringsX.getString("MMessageX.showError.Title"), JOptionPane.ERROR_MESSAGE);
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MMessageX", "showError");
            }
        }
    }

    public static void showError(Exception e)
    {
        showError(e.getMessage());
    }
}
