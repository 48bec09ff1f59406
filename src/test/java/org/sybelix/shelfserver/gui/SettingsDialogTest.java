/*
 * Drives SettingsDialog through its private fields, covering saving, reopening and cancelling,
 * invalid input and write failures, the log viewer, the help text and the minimum size. Each test
 * opens its own dialog on the event thread and checks the file on disk through GuiTestSupport.
 * Every window is disposed afterwards.
 */
package org.sybelix.shelfserver.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.sybelix.shelfserver.gui.GuiTestSupport.closeMessage;
import static org.sybelix.shelfserver.gui.GuiTestSupport.edt;
import static org.sybelix.shelfserver.gui.GuiTestSupport.field;
import static org.sybelix.shelfserver.gui.GuiTestSupport.savedConfiguration;
import static org.sybelix.shelfserver.gui.GuiTestSupport.waitForDialog;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.Arrays;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.sybelix.shelfserver.ShelfConfiguration;

public class SettingsDialogTest
{
    private final File m_configFile = GuiTestSupport.configFile();

    @Before
    public void saveConfiguration() throws Exception
    {
        // Writing the live configuration first makes sure the file exists, since tests compare its
        // bytes before and after.
        ShelfConfiguration.getInstance().writeConfigFile();
    }

    @After
    public void closeWindows() throws Exception
    {
        // Disposes every window, including option panes and TailDialogs, so none carries over to
        // the next test.
        edt(() -> {
            for (Window window : Window.getWindows())
                window.dispose();
            return null;
        });
    }

    private static SettingsDialog openDialog() throws Exception
    {
        return edt(() -> {
            SettingsDialog dialog = new SettingsDialog();
            dialog.setVisible(true);
            return dialog;
        });
    }

    private static void fill(SettingsDialog p_dialog, String p_sPort, String p_sPassword) throws Exception
    {
        edt(() -> {
            ((JTextField) field(p_dialog, "m_txtPort")).setText(p_sPort);
            ((JTextField) field(p_dialog, "m_txtPassword")).setText(p_sPassword);
            return null;
        });
    }

    private static String text(SettingsDialog p_dialog, String p_sField) throws Exception
    {
        return edt(() -> ((JTextField) field(p_dialog, p_sField)).getText());
    }

    private static boolean checked(SettingsDialog p_dialog, String p_sField) throws Exception
    {
        return edt(() -> ((JCheckBox) field(p_dialog, p_sField)).isSelected());
    }

    private static void click(SettingsDialog p_dialog, String p_sButton) throws Exception
    {
        edt(() -> {
            ((JButton) field(p_dialog, p_sButton)).doClick();
            return null;
        });
    }

    @Test
    public void savedSettingsComeBackAndCancelChangesNothing() throws Exception
    {
        SettingsDialog dialog = openDialog();
        // The password is given with spaces around it, and after saving it reads back trimmed as
        // secret.
        fill(dialog, "8080", " secret ");
        edt(() -> {
            ((JTextField) field(dialog, "m_txtDisplayName")).setText("My Shelf");
            ((JTextField) field(dialog, "m_txtHostname")).setText("shelf.local");
            ((JCheckBox) field(dialog, "m_chkLogRequests")).setSelected(true);
            ((JCheckBox) field(dialog, "m_chkSearchMeta")).setSelected(true);
            ((JCheckBox) field(dialog, "m_chkHr")).setSelected(true);
            ((JCheckBox) field(dialog, "m_chkH1")).setSelected(false);
            ((JCheckBox) field(dialog, "m_chkH2")).setSelected(true);
            ((JCheckBox) field(dialog, "m_chkH3")).setSelected(false);
            ((JComboBox<?>) field(dialog, "m_cboSpiderDepth")).setSelectedIndex(1);
            return null;
        });
        // Save closes the dialog and writes the port to the file. Reopening then shows every saved
        // value.
        click(dialog, "m_saveButton");
        assertFalse(dialog.isDisplayable());
        assertEquals("8080", savedConfiguration().getProperty("port"));

        SettingsDialog reopened = openDialog();
        assertEquals("My Shelf", text(reopened, "m_txtDisplayName"));
        assertEquals("shelf.local", text(reopened, "m_txtHostname"));
        assertEquals("8080", text(reopened, "m_txtPort"));
        assertEquals("secret", text(reopened, "m_txtPassword"));
        assertTrue(checked(reopened, "m_chkLogRequests") && checked(reopened, "m_chkSearchMeta"));
        assertTrue(checked(reopened, "m_chkHr") && checked(reopened, "m_chkH2"));
        assertFalse(checked(reopened, "m_chkH1") || checked(reopened, "m_chkH3"));
        // Index 1 of the spider depth box was chosen before saving.
        assertEquals(1, (int) edt(() -> ((JComboBox<?>) field(reopened, "m_cboSpiderDepth")).getSelectedIndex()));

        // Blank port and password are stored as 0 and PUBLIC, and shown blank
        fill(reopened, "", "  ");
        click(reopened, "m_saveButton");
        Properties saved = savedConfiguration();
        assertEquals("0", saved.getProperty("port"));
        assertEquals("PUBLIC", saved.getProperty("serverKey"));
        SettingsDialog third = openDialog();
        assertEquals("", text(third, "m_txtPort"));
        assertEquals("", text(third, "m_txtPassword"));

        // The bytes are taken before the cancelled edit, so the comparison proves Cancel wrote
        // nothing. The live store name still holding My Shelf shows the singleton was not changed
        // either.
        byte[] aBefore = Files.readAllBytes(m_configFile.toPath());
        edt(() -> {
            ((JTextField) field(third, "m_txtDisplayName")).setText("Not saved");
            return null;
        });
        click(third, "m_cancelButton");
        assertFalse(third.isDisplayable());
        assertTrue(Arrays.equals(aBefore, Files.readAllBytes(m_configFile.toPath())));
        assertEquals("My Shelf", ShelfConfiguration.getInstance().getStoreNameSetting());
    }

    @Test
    public void saveErrorsWarnAndKeepTheDialogOpen() throws Exception
    {
        SettingsDialog dialog = openDialog();
        byte[] aBefore = Files.readAllBytes(m_configFile.toPath());
        fill(dialog, "80a", "");
        JButton saveButton = field(dialog, "m_saveButton");
        // A modal message would block a click made through edt. The click is therefore queued with
        // invokeLater, and the message dialog is found and closed from this thread.
        SwingUtilities.invokeLater(saveButton::doClick);
        String sMessage = closeMessage(waitForDialog(JDialog.class, "Error applying settings"));
        // 80a is not a number. The dialog stays open and the file keeps its bytes.
        assertTrue(sMessage, sMessage.startsWith("One of the values you entered is invalid"));
        assertTrue(dialog.isDisplayable());
        assertTrue(Arrays.equals(aBefore, Files.readAllBytes(m_configFile.toPath())));

        // A configuration file that cannot be written: a folder stands in its place
        fill(dialog, "", "");
        // With a folder at the file's path, opening the file for writing fails. That must give the
        // Error saving settings warning while the dialog stays open.
        assertTrue(m_configFile.delete() && m_configFile.mkdir());
        try
        {
            SwingUtilities.invokeLater(saveButton::doClick);
            closeMessage(waitForDialog(JDialog.class, "Error saving settings"));
            assertTrue(dialog.isDisplayable());
        }
        finally
        {
            // Only an empty folder can be deleted this way. The next test's @Before writes the
            // file again.
            m_configFile.delete();
        }
    }

    @Test
    public void showLogOpensTheLogAndFollowsIt() throws Exception
    {
        File logFile = new File(ShelfConfiguration.getInstance().getLogfile());
        // Replaces the log with one line, well under the 64 KB the tail shows at first, so the
        // viewer starts at the beginning and keeps that line.
        Files.write(logFile.toPath(), "earlier line\n".getBytes(StandardCharsets.UTF_8));
        SettingsDialog dialog = openDialog();
        click(dialog, "m_showLogButton");
        TailDialog tail = waitForDialog(TailDialog.class, "shelfserver.log");
        // Show log closes the settings dialog.
        assertFalse(dialog.isDisplayable());

        Files.write(logFile.toPath(), "appended line\n".getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);
        JTextArea txtLog = (JTextArea) ((JScrollPane) tail.getContentPane()).getViewport().getView();
        String sText = "";
        // Polls for up to five seconds, long enough for the one-second timer to pick up the
        // appended line.
        for (int i = 0; i < 50 && !sText.contains("appended line"); i++)
        {
            Thread.sleep(100);
            sText = edt(() -> txtLog.getText());
        }
        // Exactly the two lines are expected, so the appended text was added once, after the
        // first.
        assertEquals("earlier line\nappended line\n", sText);
    }

    @Test
    public void helpFollowsMouseAndFocus() throws Exception
    {
        SettingsDialog dialog = openDialog();
        JLabel txtHelp = field(dialog, "m_txtHelp");
        JComponent txtPort = field(dialog, "m_txtPort");
        JComponent cboSpider = field(dialog, "m_cboSpiderDepth");
        JComponent txtPassword = field(dialog, "m_txtPassword");

        edt(() -> {
            // Moving the mouse over the port field and then the spider depth box changes the help
            // label to each one's text.
            txtPort.dispatchEvent(new MouseEvent(txtPort, MouseEvent.MOUSE_MOVED, 0, 0, 5, 5, 0, false));
            return null;
        });
        assertTrue(edt(() -> txtHelp.getText()).contains("TCP port"));
        edt(() -> {
            cboSpider.dispatchEvent(new MouseEvent(cboSpider, MouseEvent.MOUSE_MOVED, 0, 0, 5, 5, 0, false));
            return null;
        });
        assertTrue(edt(() -> txtHelp.getText()).contains("surrounding data"));
        edt(() -> {
            // The focus listeners are called directly, so the check does not depend on the window
            // getting real keyboard focus.
            for (FocusListener listener : txtPassword.getFocusListeners())
                listener.focusGained(new FocusEvent(txtPassword, FocusEvent.FOCUS_GAINED));
            return null;
        });
        assertTrue(edt(() -> txtHelp.getText()).contains("set a password"));
    }

    @Test
    public void cannotShrinkBelowMinimumSize() throws Exception
    {
        SettingsDialog dialog = openDialog();
        edt(() -> {
            dialog.setSize(300, 200);
            return null;
        });
        // Waits before reading the size, so any resize handling queued by setSize has run.
        Thread.sleep(300);
        // 800 by 380 is the least size the dialog must keep.
        assertTrue(edt(() -> dialog.getWidth() >= 800 && dialog.getHeight() >= 380));
    }
}
