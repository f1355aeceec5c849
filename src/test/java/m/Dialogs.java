package m;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Test helper: answers the modal dialogs that the code under test opens and waits on.
 */
public class Dialogs
{
    /**
     * On another thread, waits for each of count dialogs in turn and hands it to action on the
     * event thread; action must close it.
     */
    public static void answer(int count, Consumer<JDialog> action)
    {
        new Thread(() ->
        {
            try
            {
                for(int i = 0; i < count; i++)
                {
                    JDialog d = null;
                    for(long end = System.currentTimeMillis() + 20000; d == null && System.currentTimeMillis() < end; Thread.sleep(20))
                    {
                        for(Window w : Window.getWindows())
                        {
                            if(w instanceof JDialog && w.isShowing())
                            {
                                d = (JDialog) w;
                            }
                        }
                    }
                    final JDialog dialog = d;
                    SwingUtilities.invokeAndWait(() -> action.accept(dialog));
                    while(dialog.isShowing())
                    {
                        Thread.sleep(20);
                    }
                }
            }

            catch (Exception e)
            {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * The first component of the given type in c's tree, c itself included.
     */
    public static <T> T find(Component c, Class<T> type)
    {
        if(type.isInstance(c))
        {
            return type.cast(c);
        }
        if(c instanceof Container)
        {
            for(Component child : ((Container) c).getComponents())
            {
                T found = find(child, type);
                if(found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }
}
