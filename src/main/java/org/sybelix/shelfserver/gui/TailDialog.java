/*
 * Shows a text file in a read-only area and keeps appending what is added to it. readAddedText
 * runs once from the constructor and then from a one-second Swing timer, and m_nPos records how
 * far the file has been shown. The timer stops when the dialog is disposed or when a read fails.
 */
package org.sybelix.shelfserver.gui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

/**
 * Shows the end of a text file and follows it while open: about once a second, what was added
 * to the file is appended. A missing file shows empty until it appears.
 */
public class TailDialog extends JDialog
{
    private static final long serialVersionUID = 1L;
    private static final long TAIL_BYTES = 64 * 1024;

    private final File m_file;
    private final JTextArea m_txtLog = new JTextArea();
    private final Timer m_timer;
    /**
     * -1 until the first check. Afterwards it is the byte offset up to which the file has been
     * shown.
     */
    private long m_nPos = -1;

    public TailDialog(File p_file)
    {
        m_file = p_file;
        setTitle(p_file.getName());
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        m_txtLog.setEditable(false);
        setContentPane(new JScrollPane(m_txtLog));
        setSize(new Dimension(700, 400));

        m_timer = new Timer(1000, new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                readAddedText();
            }
        });
        readAddedText();
        m_timer.start();
    }

    @Override
    public void dispose()
    {
        m_timer.stop();
        super.dispose();
    }

    private void readAddedText()
    {
        long nLength = m_file.length();
        // The first check reads only the last TAIL_BYTES: a 100,000-byte file starts at 34,464. A
        // missing file has length 0, so the start is 0 and m_nPos becomes 0.
        long nStart = (m_nPos < 0) ? Math.max(0, nLength - TAIL_BYTES) : m_nPos;
        if (nLength <= nStart)
        {
            m_nPos = nStart;
            return;
        }
        try (RandomAccessFile file = new RandomAccessFile(m_file, "r"))
        {
            byte[] aBytes = new byte[(int) (nLength - nStart)];
            file.seek(nStart);
            file.readFully(aBytes);
            String sText = new String(aBytes, StandardCharsets.UTF_8);
            // Starting inside the file, the first line is only part of one
            if (m_nPos < 0 && nStart > 0)
                sText = sText.substring(sText.indexOf('\n') + 1);
            // Recording the length read means the next tick reads only bytes added after it.
            m_nPos = nLength;
            m_txtLog.append(sText);
            m_txtLog.setCaretPosition(m_txtLog.getDocument().getLength());
        }
        catch (IOException ex)
        {
            m_txtLog.append("Could not read " + m_file + ": " + ex.getMessage() + "\n");
            m_timer.stop();
        }
    }
}
