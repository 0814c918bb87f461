/*
 * Builds the setup wizard page where the user picks a destination drive and directory, then checks
 * that choice before moving on. The constructor fills two text fields from the parent's
 * PriratoDrive and PriratoPath and wires up the Browse, Back and Next buttons. Browse opens a
 * directories-only chooser that shows an AuFileFilter, and writes the chosen path back into the
 * fields. Next trims and normalizes the field text, and stores it in Prirato only after
 * isValidDirectoryName accepts it. In unattended-prep mode, Next also creates the directory and
 * checks that it is writable, has no app subfolder and has enough space before going to page 5.
 */
package prirato.gui;

import prirato.main.setupClass;
import prirato.utility.DepCheck;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

/**
 * Page for choosing the destination drive and directory. Next copies the normalized values into
 * Prirato only after Prirato.isValidDirectoryName accepts them.
 */
public class AuDestinationPage extends setupPage1{

    /**
     * Holds the directory last picked in the chooser, or the chooser's current directory when the
     * dialog is cancelled; only the Browse handler writes it.
     */
    File        file;
    /**
     * The drive and directory fields are what Browse and Next read and validate; each handler
     * writes normalized or accepted values back into them.
     */
    PathJTextField    Destdir;
    DriveJTextField    Destdriv;

    /**
     * Shows the drive known when the page was built; no handler in this class updates it.
     */
    JLabel destinationdrive;

    /**
     * Only created on Windows, so on other platforms it stays null.
     */
    DepCheck myCheck;


    public AuDestinationPage(setupClass parent){

       super(parent);
        // On Windows, the space figure for the current drive is stored in parent.PriratoSize before
        // any widgets are built.
        if (parent.isWindows())
        {
            myCheck = new DepCheck( );
            parent.PriratoSize = myCheck.spaceReq(parent.PriratoDrive);
        }
        // Unattended prep swaps in a fixed default path before the text fields are filled from
        // PriratoPath, so the fields start with that path.
        if (parent.prepUnattend) {

            if (parent.isOemVersion())
                parent.PriratoPath = "\\temp\\unattend";
            else
                parent.PriratoPath = "\\temp\\Dell\\OpenManage";

            TopCenter_Setup.setEnabled(false);
        }
        // This runs after the unattended-prep branch, so a finished install re-enables the Setup
        // button even in unattended prep.
        if (parent.PriratoFinished)
            TopCenter_Setup.setEnabled(true);

        Left.setVisible(false);
        CenterTop.setVisible(true);
        // The bold 16-point Arial is applied only off Linux and only when the language is neither
        // zh nor ja; otherwise the heading keeps its inherited font.
        if ((!parent.isLinux()) && !parent.Autrylang.equalsIgnoreCase("zh") && !parent.Autrylang.equalsIgnoreCase("ja")) {
            CenterTop_Welcome.setFont( new Font("Arial", Font.BOLD,16));
        }
        CenterTop_Welcome.setText(getString("rbs_destDirectory"));
        JPanel CenterPanel = new JPanel();
        GridBagLayout gridbag = new GridBagLayout();
        CenterPanel.setLayout(gridbag);
        BottomCenter_Cancel.setVisible(false);
        JComponent labeldrive = new JLabel(getString("rbs_destddrive"));
        destinationdrive = new JLabel(" " + parent.PriratoDrive + "        ");
        JComponent labeldir = new JLabel(getString("rbs_destddir"));
        JComponent Destdir1 = new JLabel( parent.PriratoPath + " " + "   ");

        JButton Browse = new JButton(" " + getString("rbs_destbrowse"));
        Browse.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        JPanel panel1 = new JPanel();
        JPanel panel2 = new JPanel();
        JPanel panel3 = new JPanel();
        panel1.setLayout(new FlowLayout());
        panel2.setLayout(new FlowLayout());
        panel3.setLayout(new GridLayout(2,1));

        Destdriv = new DriveJTextField(parent.PriratoDrive,10);        
        Destdir = new PathJTextField(parent.PriratoPath,24);
        Destdriv.requestFocus();
        // Tab moves back and forth between only these two fields.
        Destdriv.setNextFocusableComponent(Destdir);
        Destdir.setNextFocusableComponent(Destdriv);

        Browse.setIcon(new ImageIcon(imgpath + "brgbutton3.jpg"));
        Browse.setVerticalAlignment(SwingConstants.CENTER);
        Browse.setHorizontalTextPosition(SwingConstants.CENTER);
        Browse.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        Browse.setBackground(Color.white);
        Browse.setBorder(BorderFactory.createLineBorder(Color.white,0));

        labeldrive.setForeground(Color.black);
        labeldir.setForeground(Color.black);
        panel1.add(labeldrive,"Center");
        panel1.add(Destdriv);
        panel1.add(Browse);
        panel1.setBackground(Color.white);
        panel1.setForeground(Color.white);
        destinationdrive.setForeground(Color.black);
        destinationdrive.setBorder(BorderFactory.createLineBorder(Color.black,1));
        Destdir1.setForeground(Color.black);
        Destdir1.setBackground(Color.lightGray);
        panel2.add(labeldir,"Center");
        Destdir1.setBorder(BorderFactory.createLineBorder(Color.black,1));
        panel2.add(Destdir);
        Browse.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                BrowseButton_actionPerformed(e);
            }
        }
);
        panel2.setBackground(Color.white);
        panel2.setForeground(Color.white);
        panel3.setBackground(Color.white);
        panel3.setForeground(Color.white);
        panel3.add(panel1,"East");
        panel3.add(panel2,"East");
 
        // Unattended prep puts an info text area in grid row 1; otherwise empty labels in rows 1
        // and 2 act as spacers above the field panel in row 3.
        if (parent.prepUnattend) {
            JTextArea Info = new JTextArea( getString("rbs_unattend_info"), 4, 1);
            Info.setEditable(false);
            GridBagAdder.add(CenterPanel, Info, 0, 1, 5, 1, 100, 100, GridBagConstraints.BOTH, GridBagConstraints.CENTER);
        }
        else {
            GridBagAdder.add(CenterPanel,new JLabel(""),0,1,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
            GridBagAdder.add(CenterPanel,new JLabel(""),0,2,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        }
        GridBagAdder.add(CenterPanel,panel3,0,3,5,1,100,100,GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);
        GridBagAdder.add(CenterPanel,new JLabel(""),0,6,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
        GridBagAdder.add(CenterPanel,new JLabel(""),0,14,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);

        CenterPanel.setBackground(Color.white);
        CenterPanel.setForeground(Color.white);
        Center.add(CenterPanel,"Center");
        this.repaint();
        BottomCenter_Back.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                BottomCenter_Back_actionPerformed(e);
            }
        }
);
        BottomCenter_Next.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                BottomCenter_Next_actionPerformed(e);
            }
        }
);


    }


    /**
     * If the typed drive plus directory fails validation, the fields are reset to the stored Prirato
     * values and the chooser opens there.
     */
    void  BrowseButton_actionPerformed(ActionEvent e) {

        // The chooser normally opens at the typed drive plus directory, joined with no separator
        // added.
        File oldPath = new File(Destdriv.getText() + Destdir.getText());

       // An invalid typed location is replaced by the stored Prirato drive and path, both in the
       // fields and as the chooser's start folder.
       if (Prirato.isValidDirectoryName(Destdriv.getText()+Destdir.getText(),false) == false) {
            oldPath = new File(Prirato.PriratoDrive + Prirato.PriratoPath);
            Destdriv.setText(Prirato.PriratoDrive);
            Destdir.setText(Prirato.PriratoPath);
        }

        // These UIManager keys are set before the JFileChooser is built, because its UI reads
        // these label texts when it is created; they stay set for any later choosers in the
        // process.
        UIManager.put("FileChooser.fileNameLabelText",getString("rbs_javadialog_folder"));
        UIManager.put("FileChooser.filesOfTypeLabelText"," ");
        UIManager.put("FileChooser.cancelButtonText",getString("rbs_cancel_button"));
        UIManager.put("FileChooser.cancelButtonToolTipText",getString("rbs_cancel_button"));
        UIManager.put("FileChooser.homeFolderToolTipText",getString("rbs_javadialog_home"));
        UIManager.put("FileChooser.upFolderToolTipText",getString("rbs_javadialog_up"));
        UIManager.put("FileChooser.lookInLabelText",getString("rbs_javadialog_lookin"));
        UIManager.put("FileChooser.listViewButtonToolTipText",getString("rbs_javadialog_list"));
        UIManager.put("FileChooser.newFolderToolTipText",getString("rbs_javadialog_create"));
        UIManager.put("FileChooser.detailsViewButtonToolTipText",getString("rbs_javadialog_details"));
        JFileChooser chooser = new JFileChooser();
        chooser.setCurrentDirectory(oldPath);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        chooser.setDialogType(JFileChooser.CUSTOM_DIALOG);
        chooser.setApproveButtonToolTipText(getString("rbs_destappttt"));
        chooser.setDialogTitle(getString("rbs_application"));
        chooser.setSelectedFile(null);
        chooser.setSelectedFile(oldPath);
        // The default filter is swapped for an AuFileFilter, which accepts every file but shows a
        // localized description in the file-type box.
        FileFilter oldFilter = chooser.getFileFilter();
          System.out.println("File Filter before " + oldFilter.getDescription());
        chooser.removeChoosableFileFilter(oldFilter);
        FileFilter newFilter = new AuFileFilter( getString("rbs_javadialog_allfiles") );
        chooser.setFileFilter(newFilter);
        newFilter = chooser.getFileFilter();
          System.out.println("File Filter after " + newFilter.getDescription());




        // showDialog blocks until the dialog closes and returns APPROVE_OPTION only when the
        // approve button is used.
        int returnVal = chooser.showDialog(setupClass.priratoFrame,getString("rbs_destapprove"));
        if(returnVal == JFileChooser.APPROVE_OPTION) {

 file=chooser.getSelectedFile();
 String path=file.toString();
 String fullPath=file.toString();
 String drive = "";

  // A selection that is not an existing directory leaves both the fields and Prirato unchanged.
  if(file.isDirectory() == true){
 // split the selection into its two-character drive prefix and the remaining path
 path = fullPath.substring(2,fullPath.length()).trim();
 // For a selection of C:\Apps\Tool, drive becomes "C:" and path becomes "\Apps\Tool".
 drive = fullPath.substring(0,2);

 // The fields and Prirato change only when the full selected path validates.
 if (Prirato.isValidDirectoryName(fullPath, true)) {
   path.trim();
   Destdriv.setText(drive);
   Destdir.setText(path);
   Prirato.PriratoDrive = drive;
   Prirato.PriratoPath = path;
 }
  }

     } else {
    // On cancel or close, the fields and Prirato are left unchanged.
    file=chooser.getCurrentDirectory();
    }

    }



    /**
     *  Prirato CD/Web Button
     */
    void CDButton_actionPerformed(ActionEvent e) {
        // Sets the CD/Web flag to true; the DOL handler below sets it to false.
        Prirato.PriratoCDWeb =true;
    }

    void DOLButton_actionPerformed(ActionEvent e) {
        Prirato.PriratoCDWeb =false;
    }

    /**
     *  Prirato Back Button
     */
    void BottomCenter_Back_actionPerformed(ActionEvent e) {
        // Back goes to page 1 in unattended prep and to page 2 otherwise.
        if (Prirato.prepUnattend)
                Prirato.Page(1);
            else
                Prirato.Page(2);
    }

    /**
     * Both overrides only delegate to the superclass.
     */
    public void TopCenter_Qig_actionPerformed(ActionEvent e) {
        super.TopCenter_Qig_actionPerformed(e);
    }

    public void TopCenter_Info_actionPerformed(ActionEvent e) {
        super.TopCenter_Info_actionPerformed(e);
    }

    /**
     *  Prirato Next  Button
     */

    void BottomCenter_Next_actionPerformed(ActionEvent e) {
        // An empty drive field and a one-character drive field get separate error messages; both
        // checks use the untrimmed text.
        if (Destdriv.getText().length() == 0) {
            JOptionPane.showMessageDialog(setupClass.priratoFrame,getString("rbs_destpagemsg1"),getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (Destdriv.getText().length() == 1) {
            JOptionPane.showMessageDialog(setupClass.priratoFrame,getString("rbs_destpagemsg2"),getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
            return;
        }

        String driveTxt = Destdriv.getText().trim();

        String pathTxt = Destdir.getText().trim();
        // Adds a leading backslash when it is missing, so "apps\tool" becomes "\apps\tool", and an
        // empty path becomes "\".
        if (pathTxt.length() == 0 || pathTxt.charAt(0) != '\\')
            pathTxt = "\\" + pathTxt;

        // Drops one trailing backslash, so "\apps\tool\" becomes "\apps\tool"; a path of just "\"
        // becomes empty.
        if (pathTxt.endsWith("\\"))
            pathTxt = pathTxt.substring(0,pathTxt.length()-1);

        // With the drive's trailing backslash removed, "D:\" and "\apps" join as "D:\apps" with a
        // single separator.
        if (driveTxt.endsWith("\\"))
            driveTxt = driveTxt.substring(0,driveTxt.length()-1);

        driveTxt.trim();
        pathTxt.trim();

        // The normalized text is written back to the fields even when the validation below fails.
        Destdriv.setText(driveTxt);
        Destdir.setText(pathTxt);        
        
        // On failure, Prirato keeps its previous drive and path.
        if (Prirato.isValidDirectoryName( Destdriv.getText()+Destdir.getText(),true) == false)
                return;
        Prirato.PriratoDrive = Destdriv.getText();
        Prirato.PriratoPath = Destdir.getText();

        System.out.println("AuDestinationPage: Prirato.PriratoDrive = " + Prirato.PriratoDrive);
        System.out.println("AuDestinationPage: Prirato.PriratoPath = " + Prirato.PriratoPath);

        if (Prirato.prepUnattend) {

            // Validate space requirement
            DepCheck tmpCheck;
            int free_space;

            tmpCheck = new DepCheck( );
            // The free-space figure is read from the drive before the target directory is created.
            free_space = tmpCheck.spaceReq(Prirato.PriratoDrive);

            // mkdirs creates any missing parent directories; if the directory is still absent, the
            // read-only folder error is shown.
            File fd = new File(Prirato.PriratoDrive + Prirato.PriratoPath);
            // check to see if the specified directory exists, if not create directory.
            if ((fd.exists()==false) && (fd.mkdirs()==false)) {
                JOptionPane.showMessageDialog(setupClass.priratoFrame,getString("rbs_readonly_folder"),getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
                return;
            }

            // Check if write permissions
            if (fd.canWrite()==false) {
                JOptionPane.showMessageDialog(setupClass.priratoFrame,getString("rbs_readonly_folder"),getString("rbs_application"),JOptionPane.ERROR_MESSAGE);
                return;
            }

            // An existing app subfolder under the target stops the user here, with a dialog that
            // offers only an OK button.
            File appFolder = new File(Prirato.PriratoDrive + Prirato.PriratoPath + "\\app");

            if (appFolder.exists()) {
                Object[] options = {getString("rbs_ok")};
                JOptionPane.showOptionDialog(setupClass.priratoFrame,getString("rbs_package_exist"),getString("rbs_alert"),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
                return;
            }

            // Moves on when spaceReq returns at least 200000 or exactly 1; any other value shows
            // the rbs_dspace2 alert and stays on this page.
            if ((free_space >= 200000) || (free_space==1)){
                Prirato.Page(5);
            }
            else {
                Object[] options = {getString("rbs_ok")};
                JOptionPane.showOptionDialog(setupClass.priratoFrame,getString("rbs_dspace2"),getString("rbs_alert"),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]);
                return;
            }

        }
        else
            if (Prirato.AutryisServer && (Prirato.getCurrentInstallType()==1))
                Prirato.Page(5);
            else
                Prirato.Page(6);
    }

}
