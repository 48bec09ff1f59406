/*
 * Checks that the main window shows a saved root and an instant-book file on opening. It also
 * checks that removing the selected folder rewrites the configuration file without it.
 */
package org.sybelix.shelfserver.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.sybelix.shelfserver.gui.GuiTestSupport.edt;
import static org.sybelix.shelfserver.gui.GuiTestSupport.field;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JTable;

import org.junit.Test;
import org.sybelix.shelfserver.ShelfConfiguration;

public class MainWindowTest
{
    @Test
    public void windowListsTheSavedShelfAndRemovesAFolder() throws Exception
    {
        // Starts from an empty shelf in the configuration the tests share, then saves one root and
        // writes one .url file for the window to load.
        GuiTestSupport.clearShelf();
        ShelfConfiguration config = ShelfConfiguration.getInstance();
        config.addRoot("books", "/data/books");
        config.writeConfigFile();
        File instantDir = new File(new File(config.getLogfile()).getParentFile(), "instant");
        instantDir.mkdirs();
        Files.write(new File(instantDir, "Daily News.url").toPath(),
                Arrays.asList("[InternetShortcut]", "URL=http://example.org/news"), StandardCharsets.UTF_8);

        MainWindow window = edt(() -> new MainWindow());
        try
        {
            JTable tblPaths = field(window, "m_tblPaths");
            JTable tblBooks = field(window, "m_tblBooks");
            // Column 1 of the path table holds the path. Column 0 of the book table holds the
            // title, the file name without .url.
            assertEquals("/data/books", edt(() -> tblPaths.getValueAt(0, 1)));
            assertEquals("Daily News", edt(() -> tblBooks.getValueAt(0, 0)));

            JButton removeButton = field(window, "m_removePathButton");
            edt(() -> {
                tblPaths.setRowSelectionInterval(0, 0);
                removeButton.doClick();
                return null;
            });
            // Reads the file back from disk, so this passes only if the click saved the
            // configuration.
            assertTrue(config.rootNames(GuiTestSupport.savedConfiguration()).isEmpty());
        }
        finally
        {
            // The window is disposed on the event thread even when an assertion fails.
            edt(() -> {
                window.dispose();
                return null;
            });
        }
    }
}
