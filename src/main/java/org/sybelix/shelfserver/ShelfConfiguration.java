/*
 * Holds the program's settings in one Properties table behind a lazily created singleton that
 * loads the file on first access. Getters supply defaults for missing keys, while setters change
 * only the in-memory table, so callers set values and then call writeConfigFile. Content roots are
 * prefixed properties. rootNames and getRootPath read either the live table or a separately loaded
 * Properties, such as a copy read back from disk.
 */
package org.sybelix.shelfserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import com.distantchord.spider.SpiderDepthEnum;

/**
 * 
 * The program's settings and content roots, kept in shelfserver.properties in the folder
 * .shelfserver under the user's home folder.
 *
 */
public class ShelfConfiguration
	{
	/**
	 * Each content root is one property, root.<name>=path, so roots share the file with the plain
	 * settings and are told apart only by this prefix.
	 */
	private static final String ROOT_PREFIX = "root.";
	private static ShelfConfiguration s_instance;

	private final File m_dir = new File( System.getProperty( "user.home" ), ".shelfserver" );
	private final File m_configFile = new File( m_dir, "shelfserver.properties" );
	private final Properties m_props = new Properties();

	/**
	 * The first call loads the configuration file when it exists.
	 */
	public static synchronized ShelfConfiguration getInstance()
		{
		// The file is read only when the instance is first made, so later changes on disk are seen
		// only through an explicit readConfigFile call. A read failure is printed, and the
		// instance stays in use with whatever was loaded.
		if ( s_instance == null )
			{
			s_instance = new ShelfConfiguration();
			if ( s_instance.m_configFile.exists() )
				{
				try
					{
					s_instance.readConfigFile();
					}
				catch ( IOException ex )
					{
					ex.printStackTrace();
					}
				}
			}
		return( s_instance );
		}

	public boolean verboseRequestLog()
		{
		return( Boolean.parseBoolean( m_props.getProperty( "verboseRequestLog" ) ) );
		}

	public void setVerboseRequestLog( boolean p_bVerbose )
		{
		m_props.setProperty( "verboseRequestLog", Boolean.toString( p_bVerbose ) );
		}

	public String getStoreNameSetting()
		{
		return( m_props.getProperty( "storeName", "" ) );
		}

	public void setStoreNameSetting( String p_sName )
		{
		m_props.setProperty( "storeName", p_sName );
		}

	public String getHostNameSetting()
		{
		return( m_props.getProperty( "hostName", "" ) );
		}

	public void setHostNameSetting( String p_sHost )
		{
		m_props.setProperty( "hostName", p_sHost );
		}

	public boolean getSearchMetadata()
		{
		return( Boolean.parseBoolean( m_props.getProperty( "searchMetadata" ) ) );
		}

	public void setSearchMetadata( boolean p_bSearch )
		{
		m_props.setProperty( "searchMetadata", Boolean.toString( p_bSearch ) );
		}

	public SpiderDepthEnum getSpiderDepth()
		{
		// Defaults to DEEP. A stored name that is not a SpiderDepthEnum constant makes valueOf
		// throw IllegalArgumentException.
		return( SpiderDepthEnum.valueOf( m_props.getProperty( "spiderDepth", SpiderDepthEnum.DEEP.name() ) ) );
		}

	public void setSpiderDepth( SpiderDepthEnum p_depth )
		{
		m_props.setProperty( "spiderDepth", p_depth.name() );
		}

	/**
	 * Never null: no tags gives an empty list.
	 */
	public List<String> getPluckerSplitTags()
		{
		String sTags = m_props.getProperty( "pluckerSplitTags", "" );
		if ( sTags.length() == 0 )
			{
			return( new ArrayList<String>() );
			}
		// Tags are stored comma-joined, so "hr,h2" gives [hr, h2]. The copy into a new ArrayList
		// lets the caller change the list without touching the configuration.
		return( new ArrayList<String>( Arrays.asList( sTags.split( "," ) ) ) );
		}

	public void setPluckerSplitTags( List<String> p_lTags )
		{
		StringBuilder sbTags = new StringBuilder();
		for ( String sTag : p_lTags )
			{
			// The separator goes before every tag but the first, so [hr, h2] is stored as "hr,h2".
			// An empty list is stored as an empty string, which reads back as an empty list.
			sbTags.append( sbTags.length() > 0 ? "," : "" ).append( sTag );
			}
		m_props.setProperty( "pluckerSplitTags", sbTags.toString() );
		}

	/**
	 * 0 means a free port is chosen at each start.
	 */
	public int getSetPort()
		{
		return( Integer.parseInt( m_props.getProperty( "port", "0" ) ) );
		}

	public void setSetPort( int p_nPort )
		{
		m_props.setProperty( "port", Integer.toString( p_nPort ) );
		}

	/**
	 * "PUBLIC", the default, means no password.
	 */
	public String getServerKey()
		{
		return( m_props.getProperty( "serverKey", "PUBLIC" ) );
		}

	public void setServerKey( String p_sKey )
		{
		m_props.setProperty( "serverKey", p_sKey );
		}

	/**
	 * The content root names, sorted, read from p_props or, when it is null, from the live
	 * configuration.
	 */
	public List<String> rootNames( Properties p_props )
		{
		Properties props = ( p_props == null ) ? m_props : p_props;
		List<String> lNames = new ArrayList<String>();
		// Only keys with the prefix count: for root.books the name is books, and names come back
		// in natural string order.
		for ( String sKey : props.stringPropertyNames() )
			{
			if ( sKey.startsWith( ROOT_PREFIX ) )
				{
				lNames.add( sKey.substring( ROOT_PREFIX.length() ) );
				}
			}
		Collections.sort( lNames );
		return( lNames );
		}

	public String getRootPath( String p_sName, Properties p_props )
		{
		Properties props = ( p_props == null ) ? m_props : p_props;
		return( props.getProperty( ROOT_PREFIX + p_sName ) );
		}

	public void addRoot( String p_sName, String p_sPath )
		{
		m_props.setProperty( ROOT_PREFIX + p_sName, p_sPath );
		}

	public void removeRoot( String p_sName )
		{
		m_props.remove( ROOT_PREFIX + p_sName );
		}

	public void writeConfigFile()
		throws IOException
		{
		// The folder may not exist on first save. store then replaces the whole file with the
		// current table.
		m_dir.mkdirs();
		try ( OutputStream out = new FileOutputStream( m_configFile ) )
			{
			m_props.store( out, "ShelfServer settings" );
			}
		}

	public void readConfigFile()
		throws IOException
		{
		try ( InputStream in = new FileInputStream( m_configFile ) )
			{
			// Clearing drops keys no longer in the file. It happens only after the file has
			// opened, so a missing file leaves the table untouched.
			m_props.clear();
			m_props.load( in );
			}
		}

	public String getLogfile()
		{
		// The log sits in the configuration folder, and other code finds that folder through this
		// path's parent.
		return( new File( m_dir, "shelfserver.log" ).getPath() );
		}
	} // class ShelfConfiguration
