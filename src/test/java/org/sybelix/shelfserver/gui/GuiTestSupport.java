/*
 * Test helpers that run code on the Swing event thread and hand back its result or exception, read
 * private fields by reflection, and wait for dialogs to appear. They also reach the configuration
 * file and instant books the tests share. Tests call them from the JUnit thread, and edt blocks
 * until the event thread has run the code.
 */
package org.sybelix.shelfserver.gui;

import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.sybelix.shelfserver.ShelfConfiguration;
import org.sybelix.shelfserver.util.UrlFileManager;

/** Helpers for driving the Swing classes on the event thread. */
final class GuiTestSupport
{
    private GuiTestSupport()
    {
    }

    /**
     * invokeAndWait blocks the calling thread, so edt must not be called from the event thread
     * itself. An Exception thrown by p_call is caught there and rethrown on the caller's thread.
     */
    static <T> T edt(Callable<T> p_call) throws Exception
    {
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Exception> error = new AtomicReference<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try
            {
                result.set(p_call.call());
            }
            catch (Exception ex)
            {
                error.set(ex);
            }
        });
        if (error.get() != null)
            throw error.get();
        return result.get();
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object p_owner, String p_sName) throws Exception
    {
        // getDeclaredField looks only at the runtime class itself, not its superclasses. The
        // unchecked cast fails only where the caller assigns the result.
        Field field = p_owner.getClass().getDeclaredField(p_sName);
        field.setAccessible(true);
        return (T) field.get(p_owner);
    }

    /** Waits up to five seconds for a showing dialog of the class and title. */
    static <T extends Dialog> T waitForDialog(Class<T> p_class, String p_sTitle) throws Exception
    {
        // Fifty checks 100 ms apart give the five seconds, and each check scans the windows on the
        // event thread.
        for (int i = 0; i < 50; i++)
        {
            T found = edt(() -> {
                for (Window window : Window.getWindows())
                    if (p_class.isInstance(window) && window.isShowing()
                            && p_sTitle.equals(((Dialog) window).getTitle()))
                        return p_class.cast(window);
                return null;
            });
            if (found != null)
                return found;
            Thread.sleep(100);
        }
        throw new AssertionError("no window titled " + p_sTitle);
    }

    /** The message of the option pane in p_dialog, which is then closed. */
    static String closeMessage(JDialog p_dialog) throws Exception
    {
        return edt(() -> {
            // An option-pane dialog holds its JOptionPane as the first component of its content
            // pane.
            JOptionPane pane = (JOptionPane) p_dialog.getContentPane().getComponent(0);
            p_dialog.dispose();
            return pane.getMessage().toString();
        });
    }

    static File configFile()
    {
        // This is the same folder ShelfConfiguration uses, found through the log file's parent.
        return new File(new File(ShelfConfiguration.getInstance().getLogfile()).getParentFile(), "shelfserver.properties");
    }

    static Properties savedConfiguration() throws IOException
    {
        // Reads the file afresh, apart from the live singleton, so tests see what was actually
        // written.
        Properties props = new Properties();
        try (InputStream in = new FileInputStream(configFile()))
        {
            props.load(in);
        }
        return props;
    }

    /** Empties the shared folders and instant books of the one configuration the tests share. */
    static void clearShelf() throws Exception
    {
        ShelfConfiguration config = ShelfConfiguration.getInstance();
        for (String sName : config.rootNames(null))
            config.removeRoot(sName);
        config.writeConfigFile();
        UrlFileManager fileMan = UrlFileManager.getInstance();
        fileMan.loadInstantBooks();
        // Books are loaded from disk first so the list is complete. Indices 0 to size-1 then
        // remove all of them, taken against the list as it stood.
        int[] aRows = new int[fileMan.getBookList().size()];
        for (int i = 0; i < aRows.length; i++)
            aRows[i] = i;
        fileMan.removeInstantBooks(aRows);
    }
}
