package m.log;

/**
 * Trace of the library's methods: each call writes one line naming the class and method to
 * System.err. The level is read once from the system property m.log.level; 0, the default, turns
 * the trace off, and -Dm.log.level=5 turns every trace on.
 */
public class MLog
{
    // - Fields ==============================================================================================================
    private static final int level = Integer.getInteger("m.log.level", 0);

    // - Methods =============================================================================================================
    public static int getLevel()
    {
        return level;
    }

    public static void d_start(String cls, String method)
    {
        write(cls, method, "start");
    }

    public static void d_stop(String cls, String method)
    {
        write(cls, method, "stop");
    }

    public static void d_param(String cls, String method, String param, String value)
    {
        write(cls, method, param + "=" + value);
    }

    public static void d_inside_method(String cls, String method, String text)
    {
        write(cls, method, text);
    }

    public static void d_return(String cls, String method, Object value)
    {
        write(cls, method, "return " + value);
    }

    /**
     * Called without a level check, so it always writes.
     */
    public static void d_error(String cls, String method, Exception e)
    {
        write(cls, method, "error " + e);
    }

    private static void write(String cls, String method, String text)
    {
        System.err.println(cls + "." + method + ": " + text);
    }
}
