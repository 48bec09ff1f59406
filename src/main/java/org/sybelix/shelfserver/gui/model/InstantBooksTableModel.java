/*
 * Presents the instant book list held by the shared UrlFileManager as a two-column Swing table of
 * title and URL. Row counts and cell values are read straight from the manager's list on each
 * call, so this model keeps no copy of its own. Each mutating method changes the manager first,
 * then fires a full data-changed event so views re-query.
 */
package org.sybelix.shelfserver.gui.model;

import java.io.IOException;

import javax.swing.table.AbstractTableModel;

import org.sybelix.shelfserver.model.InstantBook;
import org.sybelix.shelfserver.util.UrlFileManager;

/**
 * 
 * Table model for supporting a display of the instant book list as well as
 * supporting manipulation of the data for it.
 *
 */
public class InstantBooksTableModel
	extends AbstractTableModel
	{
	public static final int COLIDX_TITLE = 0;
	public static final int COLIDX_URL = 1;

	private static final long serialVersionUID = 1L;
	private UrlFileManager m_fileMan = UrlFileManager.getInstance();

	@Override
	public int getColumnCount()
		{
		// name, url
		return 2;
		}

	@Override
	public String getColumnName(int p_colNum)
		{
		switch ( p_colNum )
			{
			case( COLIDX_TITLE ):
				return "Title";
			case( COLIDX_URL ):
				return "Address";
			default:
				return null;
			}
		}

	@Override
	public int getRowCount()
		{
		return m_fileMan.getBookList().size();
		}

	@Override
	public String getValueAt(int p_rowIndex, int p_columnIndex)
		{
		switch ( p_columnIndex )
			{
			case( COLIDX_TITLE ):
				// Row index maps positionally onto the manager's list order.
				return( m_fileMan.getBookList().get( p_rowIndex ).getTitle() );
			case( COLIDX_URL ):
				return( m_fileMan.getBookList().get( p_rowIndex ).getUrl() );
			default:
				return null;
			}
		}

	public void removeRows( int[] rows )
		{
		m_fileMan.removeInstantBooks( rows );
		fireTableDataChanged();
		}

	public boolean addRow( String p_sName, String p_sUrl )
		throws IOException
		{
		m_fileMan.addInstantBook(
				new InstantBook( null, p_sUrl, p_sName ) );
		fireTableDataChanged();
		// Always returns true; a failed add surfaces only as the IOException from the manager.
		return( true );
		}

	public void reload()
		{
		m_fileMan.loadInstantBooks();
		// Notifies after loading so views repaint from the freshly loaded list.
		fireTableDataChanged();
		}
	} // class InstantBooksTableModel
