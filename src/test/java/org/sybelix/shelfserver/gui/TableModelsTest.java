/*
 * Tests two GUI table models against the shared ShelfConfiguration singleton, which is cleared
 * before each test so rows from one test cannot leak into the next. Path rows are checked for
 * duplicate refusal and for removal reaching the configured root names. Instant-book rows are
 * checked as .url files written to an "instant" directory beside the log file, then reloaded and
 * deleted.
 */
package org.sybelix.shelfserver.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.sybelix.shelfserver.ShelfConfiguration;
import org.sybelix.shelfserver.gui.model.InstantBooksTableModel;
import org.sybelix.shelfserver.gui.model.PathsTableModel;

public class TableModelsTest
{
    @Before
    public void emptyShelf() throws Exception
    {
        GuiTestSupport.clearShelf();
    }

    @Test
    public void pathsAddRefuseADuplicateDirectoryAndRemoveExactlyTheSelectedRows()
    {
        PathsTableModel model = new PathsTableModel();
        assertTrue(model.addRow("comics", "/data/comics"));
        assertTrue(model.addRow("audio", "/data/audio"));
        assertTrue(model.addRow("books", "/data/books"));
        // A row is refused when its directory is already present, even under a new name.
        assertFalse(model.addRow("novels", "/data/books"));
        assertEquals(3, model.getRowCount());
        // Books was added third but is expected at row 1, so the model orders rows (audio, books,
        // comics) rather than keeping insertion order.
        assertEquals("books", model.getValueAt(1, PathsTableModel.COL_NAME_IDX));
        assertEquals("/data/books", model.getValueAt(1, PathsTableModel.COL_DIRECTORY_IDX));

        model.removeRows(new int[] { 0, 2 });
        assertEquals(Arrays.asList("books"), ShelfConfiguration.getInstance().rootNames(null));
    }

    @Test
    public void instantBooksAreWrittenReadBackAndRemoved() throws Exception
    {
        InstantBooksTableModel model = new InstantBooksTableModel();
        model.addRow("News", "http://example.org/old");
        model.addRow("Weather", "http://example.org/weather");
        // A repeated title replaces the earlier row, so the count stays 3 and News.url holds the
        // newer URL.
        model.addRow("News", "http://example.org/news");
        model.addRow("Sport", "http://example.org/sport");
        assertEquals(3, model.getRowCount());
        File instantDir = new File(new File(ShelfConfiguration.getInstance().getLogfile()).getParentFile(), "instant");
        assertEquals(Arrays.asList("[InternetShortcut]", "URL=http://example.org/news"),
                Files.readAllLines(new File(instantDir, "News.url").toPath(), StandardCharsets.UTF_8));

        // A one-element array lets the listener lambda change the count.
        int[] nEvents = { 0 };
        model.addTableModelListener(e -> nEvents[0]++);
        model.reload();
        assertEquals(1, nEvents[0]);
        assertEquals(3, model.getRowCount());
        assertEquals("News", model.getValueAt(0, InstantBooksTableModel.COLIDX_TITLE));
        // Row 1 is Sport, so reloaded rows are ordered News, Sport, Weather.
        assertEquals("http://example.org/sport", model.getValueAt(1, InstantBooksTableModel.COLIDX_URL));

        // Rows 0 and 2 are News and Weather, and their .url files are deleted from disk.
        model.removeRows(new int[] { 0, 2 });
        model.reload();
        assertEquals(1, model.getRowCount());
        assertEquals("Sport", model.getValueAt(0, InstantBooksTableModel.COLIDX_TITLE));
        assertEquals(Arrays.asList("Sport.url"), Arrays.asList(instantDir.list()));
    }
}
