package prirato.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts every file and directory; it exists only to supply a display description.
 */
class AuFileFilter extends FileFilter {

  private String m_filterDisplay = "";

  public AuFileFilter(String display) {
    m_filterDisplay = display;
  }

  // Accept all directories and all files.
  public boolean accept(File f) {
    return true;
  }

  // The description of this filter
  public String getDescription() {
    return m_filterDisplay;
  }
}
