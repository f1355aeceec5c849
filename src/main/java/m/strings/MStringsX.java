package m.strings;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Text that a user sees, read from the bundle m/strings/messages.properties.
 */
public class MStringsX
{
    // - Fields ==============================================================================================================
    private static final ResourceBundle bundle = ResourceBundle.getBundle("m.strings.messages");

    // - Methods =============================================================================================================
    /**
     * A key that is not in the bundle returns "!" + key + "!", so the gap shows on screen.
     */
    public static String getString(String key)
    {
        try
        {
            return bundle.getString(key);
        }

        catch (MissingResourceException e)
        {
            return "!" + key + "!";
        }
    }
}
