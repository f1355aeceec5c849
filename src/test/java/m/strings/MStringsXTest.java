/*
 * Checks that an unknown key returns the key between exclamation marks instead of throwing.
 */
package m.strings;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MStringsXTest
{
    @Test
    public void missingKeyIsMarkedInsteadOfThrown()
    {
        assertEquals("!no.such.key!", MStringsX.getString("no.such.key"));
    }
}
