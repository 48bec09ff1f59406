package org.sybelix.shelfserver.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.sybelix.shelfserver.ShelfConfiguration;
import org.sybelix.shelfserver.model.InstantBook;

/**
 * 
 * Keeps the instant books as Internet-shortcut files, one <title>.url a book, in the folder
 * instant beside the configuration file.
 *
 */
public class UrlFileManager
	{
	private static final String URL_KEY = "URL=";
	private static UrlFileManager s_instance;

	private final File m_dir = new File(
			new File( ShelfConfiguration.getInstance().getLogfile() ).getParentFile(), "instant" );
	private final List<InstantBook> m_lBooks = new ArrayList<InstantBook>();

	public static synchronized UrlFileManager getInstance()
		{
		if ( s_instance == null )
			{
			s_instance = new UrlFileManager();
			}
		return( s_instance );
		}

	public List<InstantBook> getBookList()
		{
		return( m_lBooks );
		}

	/**
	 * A book with a title already in the list replaces it, as its file does.
	 */
	public void addInstantBook( InstantBook p_book )
		throws IOException
		{
		m_dir.mkdirs();
		File file = new File( m_dir, p_book.getTitle() + ".url" );
		Files.write( file.toPath(),
				Arrays.asList( "[InternetShortcut]", URL_KEY + p_book.getUrl() ),
				StandardCharsets.UTF_8 );
		m_lBooks.removeIf( book -> book.getFile().equals( file ) );
		m_lBooks.add( new InstantBook( file, p_book.getUrl(), p_book.getTitle() ) );
		}

	/**
	 * Each index is taken against the book list as it stood before the call.
	 */
	public void removeInstantBooks( int[] p_rows )
		{
		List<InstantBook> lRemove = new ArrayList<InstantBook>( p_rows.length );
		for ( int nRow : p_rows )
			{
			lRemove.add( m_lBooks.get( nRow ) );
			}
		for ( InstantBook book : lRemove )
			{
			book.getFile().delete();
			m_lBooks.remove( book );
			}
		}

	/**
	 * Reads the folder afresh, sorted by title; a failure is printed to stderr.
	 */
	public void loadInstantBooks()
		{
		m_lBooks.clear();
		File[] aFiles = m_dir.listFiles();
		if ( aFiles == null )
			{
			return;
			}
		for ( File file : aFiles )
			{
			String sName = file.getName();
			if ( sName.endsWith( ".url" ) )
				{
				try
					{
					for ( String sLine : Files.readAllLines( file.toPath(), StandardCharsets.UTF_8 ) )
						{
						if ( sLine.startsWith( URL_KEY ) )
							{
							m_lBooks.add( new InstantBook( file, sLine.substring( URL_KEY.length() ),
									sName.substring( 0, sName.length() - ".url".length() ) ) );
							break;
							}
						}
					}
				catch ( IOException ex )
					{
					System.err.println( "Could not read the instant book " + file + ": " + ex );
					}
				}
			}
		Collections.sort( m_lBooks, new Comparator<InstantBook>()
			{
			public int compare( InstantBook p_a, InstantBook p_b )
				{
				return( p_a.getTitle().compareTo( p_b.getTitle() ) );
				}
			} );
		}
	} // class UrlFileManager
