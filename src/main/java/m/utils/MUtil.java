/*
 * Turns a boolean into the text "true" or "false".
 */
package m.utils;

public class MUtil
{
    // - Methods =============================================================================================================
    public static String bool2string(boolean value)
    {
        return value ? "true" : "false";
    }
}
