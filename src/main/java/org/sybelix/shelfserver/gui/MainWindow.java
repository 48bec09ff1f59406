/*
 * Builds the main window with two tables, for shared folders and for instant books, each with Add
 * and Remove buttons, plus a Settings button. Button handlers change the table models. Each change
 * to the folder table is followed by writing the shared ShelfConfiguration to disk, and a write
 * failure is shown as a warning. main sends stderr to the program's log file and then creates the
 * window on the Swing event thread.
 */
package org.sybelix.shelfserver.gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.sybelix.shelfserver.ShelfConfiguration;
import org.sybelix.shelfserver.gui.model.InstantBooksTableModel;
import org.sybelix.shelfserver.gui.model.PathsTableModel;

/**
 * The program's window: the shared folders, the instant books and a way to open Settings.
 */
public class MainWindow extends JFrame
{
    private static final long serialVersionUID = 1L;
    private final PathsTableModel m_pathsModel = new PathsTableModel();
    private final InstantBooksTableModel m_booksModel = new InstantBooksTableModel();
    private final JTable m_tblPaths = new JTable(m_pathsModel);
    private final JTable m_tblBooks = new JTable(m_booksModel);
    private final JButton m_addPathButton = new JButton("Add…");
    private final JButton m_removePathButton = new JButton("Remove");
    private final JButton m_addBookButton = new JButton("Add…");
    private final JButton m_removeBookButton = new JButton("Remove");
    private final JButton m_settingsButton = new JButton("Settings…");

    public MainWindow()
    {
        setTitle("ShelfServer");
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        m_booksModel.reload();

        // A two-row grid gives each titled table panel half the height above the Settings button.
        JPanel tables = new JPanel(new GridLayout(2, 1));
        tables.add(tablePanel("Shared folders", m_tblPaths, m_addPathButton, m_removePathButton));
        tables.add(tablePanel("Instant books", m_tblBooks, m_addBookButton, m_removeBookButton));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(m_settingsButton);
        getContentPane().add(tables, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(700, 500);

        hookupHandlers();
    }

    /**
     * Wraps a table in a scroll pane under a titled border, with its two buttons in a left-aligned
     * row beneath.
     */
    private static JPanel tablePanel(String p_sTitle, JTable p_table, JButton p_addButton, JButton p_removeButton)
    {
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(p_addButton);
        buttons.add(p_removeButton);
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createTitledBorder(p_sTitle));
        panel.add(new JScrollPane(p_table), BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
        return panel;
    }

    private void hookupHandlers()
    {
        m_addPathButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addPath();
            }
        });
        m_removePathButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Passes the view indices of every selected row, or an empty array when none is
                // selected. The configuration is written after each removal.
                m_pathsModel.removeRows(m_tblPaths.getSelectedRows());
                saveConfiguration();
            }
        });
        m_addBookButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addBook();
            }
        });
        m_removeBookButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                m_booksModel.removeRows(m_tblBooks.getSelectedRows());
            }
        });
        m_settingsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                new SettingsDialog().setVisible(true);
            }
        });
    }

    private void addPath()
    {
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        // Cancelling or closing the chooser leaves everything unchanged.
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
            return;
        File dir = chooser.getSelectedFile();
        // The folder's last path element becomes the root name, so /data/books is shared as books.
        // A false return from addRow means the folder is already listed, and nothing is saved.
        if (m_pathsModel.addRow(dir.getName(), dir.getPath()))
            saveConfiguration();
        else
            JOptionPane.showMessageDialog(this, "The folder " + dir.getPath() + " is already shared.",
                    "Folder already shared", JOptionPane.INFORMATION_MESSAGE);
    }

    private void saveConfiguration()
    {
        try
        {
            // Writes the whole singleton, not only the changed row. A failure is reported, and the
            // in-memory change is not undone.
            ShelfConfiguration.getInstance().writeConfigFile();
        }
        catch (IOException ex)
        {
            JOptionPane.showMessageDialog(this, "There was an error saving settings to disk.  The error was:\n\n" +
                    ex.getLocalizedMessage(), "Error saving settings", JOptionPane.WARNING_MESSAGE);
        }
    }

    private void addBook()
    {
        String sTitle = JOptionPane.showInputDialog(this, "Title of the instant book:");
        // showInputDialog returns null on Cancel, which stops here. An empty answer is not null
        // and goes on.
        if (sTitle == null)
            return;
        String sUrl = JOptionPane.showInputDialog(this, "Address of the instant book:");
        if (sUrl == null)
            return;
        try
        {
            // An IOException from addRow is shown as a warning rather than escaping the event
            // handler.
            m_booksModel.addRow(sTitle, sUrl);
        }
        catch (IOException ex)
        {
            JOptionPane.showMessageDialog(this, "The instant book could not be saved.  The error was:\n\n" +
                    ex.getLocalizedMessage(), "Error saving instant book", JOptionPane.WARNING_MESSAGE);
        }
    }

    public static void main(String[] p_args) throws IOException
    {
        // getInstance runs before the redirect, so a failure loading the configuration prints to
        // the original stderr.
        File logFile = new File(ShelfConfiguration.getInstance().getLogfile());
        // The folder must exist before FileOutputStream can create the log file.
        logFile.getParentFile().mkdirs();
        // Appends to the log rather than replacing it, and autoflush makes each println reach the
        // file at once.
        System.setErr(new PrintStream(new FileOutputStream(logFile, true), true));
        // Swing components must be created on the event thread, hence invokeLater.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new MainWindow().setVisible(true);
            }
        });
    }
}
