package org.sybelix.shelfserver.model;

import java.io.File;

/**
 * 
 * An instant book: a web address shared under a title, kept in a .url file.
 *
 */
public class InstantBook
	{
	private final File m_file;
	private final String m_sUrl;
	private final String m_sTitle;

	/**
	 * p_file is the book's .url file, null until it is saved.
	 */
	public InstantBook( File p_file, String p_sUrl, String p_sTitle )
		{
		m_file = p_file;
		m_sUrl = p_sUrl;
		m_sTitle = p_sTitle;
		}

	public File getFile()
		{
		return( m_file );
		}

	public String getUrl()
		{
		return( m_sUrl );
		}

	public String getTitle()
		{
		return( m_sTitle );
		}
	} // class InstantBook
