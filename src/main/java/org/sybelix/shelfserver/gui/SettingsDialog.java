package org.sybelix.shelfserver.gui;

import com.distantchord.spider.SpiderDepthEnum;
import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.sybelix.shelfserver.ShelfConfiguration;

public class SettingsDialog extends JDialog
{

	private static final long serialVersionUID = 1L;
	private JLabel m_txtHelp;
    private JCheckBox m_chkLogRequests;
    private JTextField m_txtDisplayName;
    private JTextField m_txtHostname;
    private JTextField m_txtPort;
    private JTextField m_txtPassword;
    private JCheckBox m_chkSearchMeta;
    private JCheckBox m_chkHr;
    private JCheckBox m_chkH1;
    private JCheckBox m_chkH2;
    private JCheckBox m_chkH3;
    private JButton m_showLogButton;
    private JButton m_saveButton;
    private JButton m_cancelButton;
    private JPanel m_panel;
    private JLabel m_lblLogRequests;
    private JLabel m_lblShelfName;
    private JLabel m_lblHostname;
    private JLabel m_lblPort;
    private JLabel m_lblPassword;
    private JLabel m_lblSearchMeta;
    private JLabel m_lblSplitChapters;
    private JComboBox m_cboSpiderDepth;
    private JLabel m_lblSpiderDepth;

    public SettingsDialog()
    {
        $$$setupUI$$$();
        setContentPane(m_panel);
        setTitle("Settings");
        setMinimumSize(new Dimension(800, 380));
        setSize(new Dimension(800, 380));

        hookupHandlers();
        loadSettings();
    }

    public void hookupHandlers()
    {
        addComponentListener(new ComponentAdapter() {
            public void componentMoved(ComponentEvent evt) {
                thisComponentMoved(evt);
            }
            public void componentResized(ComponentEvent evt) {
                thisComponentResized(evt);
            }
        });

        // Hovering over or focusing a field shows its help text in the side panel
        m_chkLogRequests.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showVerboseLogHelp(evt);
            }
        });
        m_chkLogRequests.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent evt) {
                showVerboseLogHelp(evt);
            }
        });
        m_lblLogRequests.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showVerboseLogHelp(evt);
            }
        });
        m_lblLogRequests.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showVerboseLogHelp(evt);
        	}
        });
        
        m_lblShelfName.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showDisplayNameHelp(evt);
            }
        });
        m_lblShelfName.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseMoved(MouseEvent evt) {
                showDisplayNameHelp(evt);
            }
        });
        m_txtDisplayName.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showDisplayNameHelp(evt);
            }
        });
        m_txtDisplayName.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showDisplayNameHelp(evt);
        	}
        });

        m_lblHostname.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showHostnameHelp(evt);
            }
        });
        m_lblHostname.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showHostnameHelp(evt);
        	}
        });
        m_txtHostname.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showHostnameHelp(evt);
            }
        });
        m_txtHostname.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showHostnameHelp(evt);
        	}
        });

        m_lblPort.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showPortHelp(evt);
            }
        });
        m_lblPort.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showPortHelp(evt);
        	}
        });
        m_txtPort.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showPortHelp(evt);
            }
        });
        m_txtPort.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showPortHelp(evt);
        	}
        });

        m_chkH1.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showChapterSplitHelp(evt);
            }
        });
        m_chkH1.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showChapterSplitHelp(evt);
        	}
        });
        m_chkH2.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showChapterSplitHelp(evt);
            }
        });
        m_chkH2.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showChapterSplitHelp(evt);
        	}
        });
        m_chkH3.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showChapterSplitHelp(evt);
            }
        });
        m_chkH3.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showChapterSplitHelp(evt);
        	}
        });
        m_chkHr.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showChapterSplitHelp(evt);
            }
        });
        m_chkHr.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showChapterSplitHelp(evt);
        	}
        });
        m_lblSplitChapters.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showChapterSplitHelp(evt);
            }
        });
        m_lblSplitChapters.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showChapterSplitHelp(evt);
        	}
        });


        m_chkSearchMeta.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showSearchMetaHelp(evt);
            }
        });
        m_chkSearchMeta.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showSearchMetaHelp(evt);
        	}
        });
        m_lblSearchMeta.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showSearchMetaHelp(evt);
            }
        });
        m_lblSearchMeta.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showSearchMetaHelp(evt);
        	}
        });

        m_lblPassword.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showPasswordHelp(evt);
            }
        });
        m_lblPassword.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showPasswordHelp(evt);
        	}
        });
        m_txtPassword.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showPasswordHelp(evt);
            }
        });
        m_txtPassword.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showPasswordHelp(evt);
        	}
        });
        m_showLogButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnShowLogActionPerformed(evt);
            }
        });
        
        m_cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });
        
        m_saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveActionPerformed(evt);
            }
        });
    	m_cboSpiderDepth.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showSpiderHelp(evt);
            }
        });
    	m_lblSpiderDepth.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                showSpiderHelp(evt);
            }
        });
    	m_cboSpiderDepth.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showSpiderHelp(evt);
        	}
        });
    	m_lblSpiderDepth.addMouseMotionListener(new MouseMotionAdapter() {
        	public void mouseMoved(MouseEvent evt)
        	{
        		showSpiderHelp(evt);
        	}
        });
    }
    
    private void btnSaveActionPerformed(ActionEvent evt) {
    	if (saveSettings())
    		dispose();
    }
    
    private void btnCancelActionPerformed(ActionEvent evt) {
    	dispose();
    }
    
    private boolean saveSettings()
    {
    	ShelfConfiguration cfg = ShelfConfiguration.getInstance();
    	try
    	{
	    	cfg.setVerboseRequestLog(m_chkLogRequests.isSelected());
	    	cfg.setStoreNameSetting(m_txtDisplayName.getText());
	    	cfg.setHostNameSetting(m_txtHostname.getText());
	    	cfg.setSearchMetadata(m_chkSearchMeta.isSelected());

	    	String sSelectedSpider = m_cboSpiderDepth.getSelectedItem().toString();
	    	if (sSelectedSpider.startsWith("Deep"))
	    		cfg.setSpiderDepth(SpiderDepthEnum.DEEP);
	    	else if (sSelectedSpider.startsWith("Shallow"))
	    		cfg.setSpiderDepth(SpiderDepthEnum.SHALLOW);
	    	else
	    		cfg.setSpiderDepth(SpiderDepthEnum.NONE);
	    	
	    	ArrayList<String> lPluckerSplitTags = new ArrayList<String>(5);
	    	if (m_chkHr.isSelected())
	    		lPluckerSplitTags.add("HR");
	    	if (m_chkH1.isSelected())
	    		lPluckerSplitTags.add("H1");
	    	if (m_chkH2.isSelected())
	    		lPluckerSplitTags.add("H2");
	    	if (m_chkH3.isSelected())
	    		lPluckerSplitTags.add("H3");
	    	cfg.setPluckerSplitTags(lPluckerSplitTags);
	    	
	    	// This one takes a bit more work...
	    	String sPort = m_txtPort.getText();
	    	if (sPort.length() > 0)
	    	{
	    		try
	    		{
	    			int nPort = Integer.valueOf(sPort);
	    			cfg.setSetPort(nPort);
	    		}
	    		catch (NumberFormatException ex)
	    		{
	    			throw new IllegalArgumentException("TCP port must be a valid integer");
	    		}
	    	}
	    	else
	    		cfg.setSetPort(0);
	    	
	    	String sPass = m_txtPassword.getText().trim();
	    	if (sPass.length() > 0)
	    		cfg.setServerKey(sPass);
	    	else
	    		cfg.setServerKey("PUBLIC");
    	}
    	catch (IllegalArgumentException ex)
    	{
    		JOptionPane.showMessageDialog(this, "One of the values you entered is invalid:\n\n" + ex.getMessage(),
    				"Error applying settings", JOptionPane.WARNING_MESSAGE);
    		return false;
    	}

    	String sError = null;
    	try
    	{
    		cfg.writeConfigFile();
    	}
    	catch (FileNotFoundException ex)
    	{
    		sError = ex.getLocalizedMessage();
    	}
    	catch (IOException ex)
    	{
    		sError = ex.getLocalizedMessage();
    	}
    	if (sError != null)
    	{
    		JOptionPane.showMessageDialog(this, "There was an error saving settings to disk.  The error was:\n\n" + sError,
    				"Error saving settings", JOptionPane.WARNING_MESSAGE);
    		return false;
    	}

    	try
    	{
    		cfg.readConfigFile();
    	}
    	catch (IOException ex)
    	{
    		JOptionPane.showMessageDialog(this, "There was an error applying settings to the running server.  " +
    				"You may need to quit and restart ShelfServer for the settings to take effect." +
    				"\n\nThe error was:\n\n" + ex.getMessage(),
    				"Error applying settings", JOptionPane.WARNING_MESSAGE);
    	}
    	
    	return true;
    }
    
    private void loadSettings()
    {
    	ShelfConfiguration cfg = ShelfConfiguration.getInstance();
    	
    	m_chkLogRequests.setSelected(cfg.verboseRequestLog());
    	
    	m_txtDisplayName.setText(cfg.getStoreNameSetting());
    	m_txtHostname.setText(cfg.getHostNameSetting());
    	
    	m_chkSearchMeta.setSelected(cfg.getSearchMetadata());

    	List<String> lPluckerSplitTags = cfg.getPluckerSplitTags();
    	m_chkHr.setSelected(lPluckerSplitTags.contains("HR"));
    	m_chkH1.setSelected(lPluckerSplitTags.contains("H1"));
    	m_chkH2.setSelected(lPluckerSplitTags.contains("H2"));
    	m_chkH3.setSelected(lPluckerSplitTags.contains("H3"));

    	if (cfg.getSpiderDepth() == SpiderDepthEnum.DEEP)
    		m_cboSpiderDepth.setSelectedIndex(0);
    	else if (cfg.getSpiderDepth() == SpiderDepthEnum.SHALLOW)
    		m_cboSpiderDepth.setSelectedIndex(1);
    	else
    		m_cboSpiderDepth.setSelectedIndex(2);
    	
    	int nPort = cfg.getSetPort();
    	if (nPort > 0)
    		m_txtPort.setText(Integer.toString(nPort));
    	else
    		m_txtPort.setText("");
    	
    	String sPw = cfg.getServerKey();
    	if ("PUBLIC".equals(sPw))
    		m_txtPassword.setText("");
    	else
    		m_txtPassword.setText(sPw);
    }
    
    
    public void thisComponentResized(ComponentEvent evt) {
        Dimension    minSize = getMinimumSize();
        int      newX = getX();
        int      newY = getY();
        int      newWidth = getWidth();
        int      newHeight = getHeight();

        // Don't let them shrink the window too much
        if (newWidth < minSize.width || newHeight < minSize.height)
            setBounds(newX, newY, minSize.width, minSize.height);
        else
            setBounds(newX, newY, newWidth, newHeight);
    }
    
    public void thisComponentMoved(ComponentEvent evt) {
        Rectangle    bounds;

        bounds = getBounds();
        if (getWidth() != bounds.width || getHeight() != bounds.height) {
            setBounds(bounds);
        }
        else
            bounds.setLocation(getX(), getY());
    }
    
    private void btnShowLogActionPerformed(ActionEvent evt) {
    	new TailDialog(new File(ShelfConfiguration.getInstance().getLogfile())).setVisible(true);
    	dispose();
    }
    
    private void showVerboseLogHelp(ComponentEvent evt) {
    	m_txtHelp.setText("<html>If set, each request will be logged to stderr.</html>");
    }
    
    private void showDisplayNameHelp(ComponentEvent evt) {
    	m_txtHelp.setText("<html>By default, your server will appear in BookShelf with a name created from your computer's hostname.  " +
    					  "You may optionally enter any name you like here.</html>");
    }

    private void showHostnameHelp(ComponentEvent evt) {
    	m_txtHelp.setText("<html>On computers with multiple network cards or when accessing through a hardware router or firewall, the " +
    			"hostname detected by ShelfServer may not work when BookShelf tries to connect.  In these cases, you can explicitly " +
    			"set the correct name or IP for your server here.  Most users should leave this blank.</html>");
    }
    
    private void showPortHelp(ComponentEvent evt) {
    	m_txtHelp.setText("<html>Sets the TCP port used to communicate with the server.  Most users should leave this blank which " +
    			"will randomly choose a free port each time the server starts.  " +
    			"It may be useful to set the port to a specific value if you need to configure firewalls to pass ShelfServer traffic.</html>");
    }
    
    private void showPasswordHelp(ComponentEvent evt) {
    	m_txtHelp.setText("<html>You may optionally set a password to restrict access to your server.  Setting a password is " +
    			"recommended, especially if you connect to the server over an open WiFi or public network.  If no password is set, " +
    			"anyone may connect to your server and download books.  This may violate your privacy and/or expose you to legal " +
    			"trouble if any of the files on your server are covered by copyright.  Leave this field blank to allow " +
    			"unsecured public access to anyone.</html>");
    }
    
    private void showSearchMetaHelp(ComponentEvent evt) {
    	m_txtHelp.setText("<html>By default, searches look only at the file and folder names to match your filter.  " +
    					  "<br><br>Enabling this will also search in any available metadata (title, author, description) for matches, " +
    					  "but it is MUCH, MUCH slower.<br><br>If you experience time out errors when using filters, please turn this option OFF.</html>");
    }

    private void showChapterSplitHelp(ComponentEvent evt) {
    	m_txtHelp.setText("<html>Books can be automatically split into chunks before certain HTML tags.  Check the box next to any tags which " +
    					  "you wish to trigger a chapter break.</html>");
    }
    
    private void showSpiderHelp(ComponentEvent evt) {
    	m_txtHelp.setText("<html>Configures how much surrounding data is transferred for each file.  " + 
    					  "<b>Deep</b> includes all images and any HTML documents to which the requested document links.  " + 
    					  "<b>Shallow</b> includes all images, but doesn't embed linked HTML documents.  " +
    					  "<b>None</b> transfers only the requested document text and omits all linked images and documents.</html>");
    }

    /**
     * Method generated by IntelliJ IDEA GUI Designer
     * >>> IMPORTANT!! <<<
     * DO NOT edit this method OR call it in your code!
     *
     * @noinspection ALL
     */
    private void $$$setupUI$$$() {
        m_panel = new JPanel();
        m_panel.setLayout(new GridLayoutManager(10, 3, new Insets(0, 12, 0, 12), -1, -1, false, false));
        m_lblShelfName = new JLabel();
        m_lblShelfName.setText("Shelf Title:");
        m_lblShelfName.setDisplayedMnemonic('T');
        m_lblShelfName.setDisplayedMnemonicIndex(6);
        m_panel.add(m_lblShelfName, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_txtDisplayName = new JTextField();
        m_panel.add(m_txtDisplayName, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        m_lblHostname = new JLabel();
        m_lblHostname.setText("Display Hostname:");
        m_lblHostname.setDisplayedMnemonic('H');
        m_lblHostname.setDisplayedMnemonicIndex(8);
        m_panel.add(m_lblHostname, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_txtHostname = new JTextField();
        m_panel.add(m_txtHostname, new GridConstraints(2, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        m_lblPort = new JLabel();
        m_lblPort.setText("TCP Port:");
        m_lblPort.setDisplayedMnemonic('R');
        m_lblPort.setDisplayedMnemonicIndex(6);
        m_panel.add(m_lblPort, new GridConstraints(3, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_txtPort = new JTextField();
        m_panel.add(m_txtPort, new GridConstraints(3, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(80, -1), null));
        m_lblPassword = new JLabel();
        m_lblPassword.setText("Server Password:");
        m_lblPassword.setDisplayedMnemonic('W');
        m_lblPassword.setDisplayedMnemonicIndex(11);
        m_panel.add(m_lblPassword, new GridConstraints(4, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_txtPassword = new JTextField();
        m_panel.add(m_txtPassword, new GridConstraints(4, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        m_lblSearchMeta = new JLabel();
        m_lblSearchMeta.setText("Search Metadata:");
        m_lblSearchMeta.setDisplayedMnemonic('M');
        m_lblSearchMeta.setDisplayedMnemonicIndex(7);
        m_panel.add(m_lblSearchMeta, new GridConstraints(6, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_chkSearchMeta = new JCheckBox();
        m_chkSearchMeta.setText("");
        m_panel.add(m_chkSearchMeta, new GridConstraints(6, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_lblSplitChapters = new JLabel();
        m_lblSplitChapters.setText("Split Chapters on:");
        m_lblSplitChapters.setDisplayedMnemonic('C');
        m_lblSplitChapters.setDisplayedMnemonicIndex(6);
        m_panel.add(m_lblSplitChapters, new GridConstraints(7, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JPanel panel1 = new JPanel();
        panel1.setLayout(new GridLayoutManager(1, 4, new Insets(0, 0, 0, 0), -1, -1, true, false));
        m_panel.add(panel1, new GridConstraints(7, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        m_chkHr = new JCheckBox();
        m_chkHr.setText("HR(-)");
        m_chkHr.setMnemonic('-');
        m_chkHr.setDisplayedMnemonicIndex(3);
        panel1.add(m_chkHr, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_chkH1 = new JCheckBox();
        m_chkH1.setText("H1");
        m_chkH1.setMnemonic('1');
        m_chkH1.setDisplayedMnemonicIndex(1);
        panel1.add(m_chkH1, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_chkH2 = new JCheckBox();
        m_chkH2.setText("H2");
        m_chkH2.setMnemonic('2');
        m_chkH2.setDisplayedMnemonicIndex(1);
        panel1.add(m_chkH2, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_chkH3 = new JCheckBox();
        m_chkH3.setText("H3");
        m_chkH3.setMnemonic('3');
        m_chkH3.setDisplayedMnemonicIndex(1);
        panel1.add(m_chkH3, new GridConstraints(0, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_showLogButton = new JButton();
        m_showLogButton.setText("Show Log");
        m_showLogButton.setMnemonic('O');
        m_showLogButton.setDisplayedMnemonicIndex(6);
        m_panel.add(m_showLogButton, new GridConstraints(9, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1, true, false));
        m_panel.add(panel2, new GridConstraints(9, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        m_saveButton = new JButton();
        m_saveButton.setText("Save");
        m_saveButton.setMnemonic('S');
        m_saveButton.setDisplayedMnemonicIndex(0);
        panel2.add(m_saveButton, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_cancelButton = new JButton();
        m_cancelButton.setText("Cancel");
        panel2.add(m_cancelButton, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final Spacer spacer1 = new Spacer();
        panel2.add(spacer1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        m_lblLogRequests = new JLabel();
        m_lblLogRequests.setText("Log Requests:");
        m_lblLogRequests.setDisplayedMnemonic('G');
        m_lblLogRequests.setDisplayedMnemonicIndex(2);
        m_panel.add(m_lblLogRequests, new GridConstraints(8, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_chkLogRequests = new JCheckBox();
        m_chkLogRequests.setText("");
        m_panel.add(m_chkLogRequests, new GridConstraints(8, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_txtHelp = new JLabel();
        m_txtHelp.setVerticalTextPosition(SwingConstants.TOP);
        m_txtHelp.setVerticalAlignment(SwingConstants.TOP);
        m_txtHelp.setText("<html>Move your mouse over any item<br>for more information.</html>");
        m_panel.add(m_txtHelp, new GridConstraints(1, 2, 9, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, null, new Dimension(275, 50), null));
        m_lblSpiderDepth = new JLabel();
        m_lblSpiderDepth.setText("Spider Depth:");
        m_lblSpiderDepth.setDisplayedMnemonic('D');
        m_lblSpiderDepth.setDisplayedMnemonicIndex(7);
        m_panel.add(m_lblSpiderDepth, new GridConstraints(5, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_cboSpiderDepth = new JComboBox();
        final DefaultComboBoxModel defaultComboBoxModel1 = new DefaultComboBoxModel();
        defaultComboBoxModel1.addElement("Deep - Encode image & linked HTML");
        defaultComboBoxModel1.addElement("Shallow - Encode images only");
        defaultComboBoxModel1.addElement("None - Encode document only");
        m_cboSpiderDepth.setModel(defaultComboBoxModel1);
        m_panel.add(m_cboSpiderDepth, new GridConstraints(5, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        m_lblShelfName.setLabelFor(m_txtDisplayName);
        m_lblHostname.setLabelFor(m_txtHostname);
        m_lblPort.setLabelFor(m_txtPort);
        m_lblPassword.setLabelFor(m_txtPassword);
        m_lblSpiderDepth.setLabelFor(m_cboSpiderDepth);
    }

    /**
     * @noinspection ALL
     */
    public JComponent $$$getRootComponent$$$() {
        return m_panel;
    }
}
