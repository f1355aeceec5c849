/*
 * Writes a string to a file as UTF-8 bytes and replaces any earlier content; an I/O error reaches
 * the caller as IOException, and the finally block still writes the stop trace.
 */
package m.utils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import m.log.MLog;

public class MTextFile
{
    // - Methods =============================================================================================================
    /**
     * Replaces the whole file with s, in UTF-8.
     */
    public static void writeFile(File file, String s) throws IOException
    {
        if(MLog.getLevel() >= 2)
        {
            MLog.d_start("MTextFile", "writeFile");
        }

        try
        {
            // With no open options, Files.write creates a missing file and truncates an existing
            // one.
            Files.write(file.toPath(), s.getBytes(StandardCharsets.UTF_8));
        }

        finally
        {
            if(MLog.getLevel() >= 2)
            {
                MLog.d_stop("MTextFile", "writeFile");
            }
        }
    }
}
