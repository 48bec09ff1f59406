package org.sybelix.shelfserver.gui.model;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import org.sybelix.shelfserver.ShelfConfiguration;

/**
 * 
 * Table model for supporting a display of the content search roots as well as
 * extending the model for more roots.
 *
 */
public class PathsTableModel
	extends AbstractTableModel
	{
	public static final int COL_NAME_IDX = 0;
	public static final int COL_DIRECTORY_IDX = 1;

	private static final long serialVersionUID = 1L;
	private ShelfConfiguration m_shelfConfig = ShelfConfiguration.getInstance();

	@Override
	public int getColumnCount()
		{
		// name, directory path
		return 2;
		}

	@Override
	public String getColumnName(int p_colNum)
		{
		switch ( p_colNum )
			{
			case( COL_NAME_IDX ):
				return "Name";
			case( COL_DIRECTORY_IDX ):
				return "Directory";
			default:
				return null;
			}
		}

	@Override
	public int getRowCount()
		{
		// The count and every cell query the configuration's root names afresh, so row N is always
		// the Nth name in that list.
		return m_shelfConfig.rootNames( null ).size();
		}

	@Override
	public String getValueAt(int p_rowIndex, int p_columnIndex)
		{
		switch ( p_columnIndex )
			{
			case( COL_NAME_IDX ):
				return( m_shelfConfig.rootNames( null ).get( p_rowIndex ) );
			case( COL_DIRECTORY_IDX ):
				// The directory column looks up the path using the root name at the same row.
				return( m_shelfConfig.getRootPath(
					m_shelfConfig.rootNames( null ).get( p_rowIndex ),
					null) );
			default:
				return null;
			}
		}

	public void removeRows( int[] rows )
		{
		ArrayList<String> remList = new ArrayList<String>( rows.length );
		// Create list of names to remove
		// So, when removed from configuration, the row indexes don't get
		// shuffled. For instance, if we remove row '1' then '2', we would
		// actually remove the name from row '1' then the name from what would
		// originally have been row '3'.
		for ( int i=0; i < rows.length; i++ )
			{
			remList.add( getValueAt( rows[i], COL_NAME_IDX ) );
			}
		for ( int i=0; i<remList.size(); i++ )
			{
			m_shelfConfig.removeRoot( remList.get( i ) );
			}
		fireTableDataChanged();
		}

	/**
	 * Duplicates are matched by directory path, not by name. A root with the same path makes this
	 * return false without changing the configuration or firing an event.
	 */
	public boolean addRow( String p_sName, String p_sPath )
		{
		// If it already exists, don't continue.
		for ( String sName : m_shelfConfig.rootNames( null ) )
			{
			String sPath = m_shelfConfig.getRootPath( sName, null );
			if ( sPath.equals( p_sPath ) )
				{
				return( false );
				}
			}
		m_shelfConfig.addRoot( p_sName, p_sPath );
		fireTableDataChanged();
		return( true );
		}
	} // class PathsTableModel
