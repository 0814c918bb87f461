/*
 * Builds the first page of a Swing setup wizard, with a top navigation bar, a left image, a
 * welcome banner and a bottom button row, or, in unattended install or uninstall mode, just a
 * one-line status label. The constructor loads the resource bundle through getTable before any
 * getString call, because getString reads that bundle. It then builds every panel whether or not
 * it is shown. The navigation buttons pass control back to the shared setupClass by calling Page
 * with a page number, and the setup button first puts every product back to its default selection.
 * The exit paths ask for confirmation before ending through AuExit.exit(0).
 */
package prirato.gui;

import prirato.applications.Ihv_Node;
import prirato.applications.Ihv_Station;
import prirato.install.setupDCheck;
import prirato.main.setupClass;
import prirato.utility.AuExit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * The panel keeps a reference to the setupClass object that holds the shared install state. The
 * indentation of the panel fields below roughly follows how they nest, though TopCenter actually
 * sits inside TopTop.
 */
public class setupPage1 extends JPanel {

  //static variables
  public static JLabel labelUnattend;
  /**
   * Prefix joined to every image file name. ImageIcon(String) resolves it against the working
   * directory. Because the field is static, setImgpath changes it for all pages, but only for
   * icons built after the change.
   */
  public static String imgpath = "../../app/image/";

  /**
   * Top holds TopTop in the north, the logo button in the west and TopBottomCenter in the center.
   * TopTop in turn lines up TopTopLeft, TopTopCenter and TopCenter from left to right.
   */
  protected JPanel Top            = new JPanel();
    protected JPanel TopTop         = new JPanel();
      protected JPanel TopTopLeft   = new JPanel();
      protected JPanel TopTopCenter = new JPanel();
    protected JPanel TopCenter      = new JPanel();
    protected JPanel TopBottomCenter= new JPanel();

  protected JPanel Left           = new JPanel();

  protected JPanel Center         = new JPanel();
    /**
     * CenterUnattend is not placed inside Center. In unattended mode it is added straight to this
     * panel in place of the four outer regions.
     */
    protected JPanel CenterUnattend = new JPanel();
    protected JPanel CenterTop      = new JPanel();
      protected JPanel CenterTopTop   = new JPanel();
      protected JPanel CenterTopButtom= new JPanel();

  protected JPanel Bottom         = new JPanel();
    protected JPanel BottomCenter   = new JPanel();
      protected JButton BottomCenter_Back;
      protected JButton BottomCenter_Next;
      protected JButton BottomCenter_Cancel;
      /**
       * Finish is created hidden, and Back, Cancel, Next and Finish appear in that order in
       * BottomCenter.
       */
      protected JButton BottomCenter_Finish;

  //buttons
  protected JButton TopCenter_Setup;
  protected JButton TopCenter_Info;
  protected JButton TopCenter_Exit;
  /**
   * Exit1 is created disabled and hidden. Its listener asks a plain Yes/No question, while
   * TopCenter_Exit goes through the cancel logic.
   */
  protected JButton TopCenter_Exit1;
  protected JButton TopCenter_Qig;
  protected JButton TopCenter_logo;

  //Lables
  protected JLabel  CenterTop_Welcome;
  protected JLabel  TopCenter_ll;
  protected JLabel  Left_icon;

  //reference to application class
  protected setupClass Prirato;
  /**
   * Stays null until getTable runs. getString only catches MissingResourceException, so calling it
   * earlier would throw a NullPointerException.
   */
  ResourceBundle table;

  public setupPage1(setupClass mainclass) {
    // Must be assigned before getTable, which reads Prirato.PriratoLocale.
    Prirato = mainclass;

    getTable(Prirato.Autrylang);

    setLayout(new BorderLayout());
    JLabel label;
    // This first text comes from setupClass's own getString, not this page's bundle. Because
    // labelUnattend is static, each new page replaces the shared reference.
    labelUnattend = new JLabel(mainclass.getString("rbs_statusrun"));
    // In unattended mode only the status strip is attached. Top, Left, Center and Bottom are still
    // fully built below but never added, so the rest of the constructor runs in both modes.
    if(mainclass.unAttend || mainclass.UnattendUninstall == true){
      if(mainclass.UnattendUninstall == true){
        labelUnattend = new JLabel(mainclass.getString("rbs_statusrununinstall"));
      }
    CenterUnattend.add(labelUnattend);
      add(CenterUnattend,BorderLayout.CENTER);
    }
    else{
      add(Top,BorderLayout.NORTH);

      add(Left,BorderLayout.WEST);

      add(Center,BorderLayout.CENTER);

      add(Bottom,BorderLayout.SOUTH);
    }

    BorderLayout layout = new BorderLayout(0,0);
    layout.setVgap(0);
    Top.setLayout(layout);
    Top.setBackground(new Color(206,203,206));

    TopTopLeft.setBackground(new Color(106,106,106));
    // With the row count fixed at 1, GridLayout ignores the column count and uses one column per
    // component. The spacer label plus four tab labels therefore give five cells, not three.
    TopTopLeft.setLayout (new GridLayout (1, 3));
      label = new JLabel("           ");
      label.setHorizontalAlignment(JLabel.LEFT);
      label.setForeground(Color.white);
    TopTopLeft.add(label);

    TopTop.setBackground(new Color(106,106,106));
    TopTop.setLayout (new FlowLayout (FlowLayout.LEFT, 0, 0));
    Top.add(TopTop,BorderLayout.NORTH);
    TopTop.add(TopTopLeft);
  
    TopTopCenter.setBackground(new Color(106,106,106));
    // As above, columns follow the component count: six base labels, plus two for English, plus
    // three when not on Linux. English on Windows gives 11 cells; German on Linux gives 6.
    TopTopCenter.setLayout (new GridLayout (1, 13));
    TopTop.add(TopTopCenter);
    TopTop.add(TopCenter);

    JButtonNoFocus TopLeft_Logo = new JButtonNoFocus();
    TopLeft_Logo.setIcon(new ImageIcon(imgpath+"logo.gif"));
    TopLeft_Logo.setBorder(BorderFactory.createLineBorder(Color.black,0));
    // OEM builds get no hand cursor or tooltip here, yet the click listener is still attached
    // further down.
    if(!mainclass.isOemVersion())
    {
      TopLeft_Logo.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      TopLeft_Logo.setToolTipText("http://www.vendor.example");
    }
    TopLeft_Logo.setBackground(new Color(0, 41, 154));
    TopLeft_Logo.setForeground(Color.white);
    Top.add(TopLeft_Logo, BorderLayout.WEST);

    TopBottomCenter.setBackground(new Color(0, 41, 154));
    Top.add(TopBottomCenter, BorderLayout.CENTER);

    // GridBagLayout with default constraints places components in one row in the order they are
    // added: the filler labels, then Setup, a separator, Qig, a separator, Info, a separator, Exit
    // and Exit1.
    TopCenter.setLayout(new GridBagLayout());
    TopCenter.setBackground(new Color(106, 106, 106));
      // Each caption is padded with two spaces on each side. Setup is disabled in unattended mode,
      // matching the layout choice above.
      TopCenter_Setup = new JButtonNoFocus("  " + getString("rbs_setup") + "  ");
      TopCenter_Setup.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      TopCenter_Setup.setVerticalTextPosition(SwingConstants.BOTTOM);
      TopCenter_Setup.setHorizontalTextPosition(SwingConstants.RIGHT);
      TopCenter_Setup.setBorder(BorderFactory.createLineBorder(Color.black,0));
      TopCenter_Setup.setBackground(new Color(106, 106, 106));
      TopCenter_Setup.setForeground(Color.white);
      if(mainclass.unAttend || mainclass.UnattendUninstall == true){
          TopCenter_Setup.setEnabled(false);
      }

      // The pairing is crossed by name: TopCenter_Qig shows the "rbs_info" text and goes to page
      // 200, while TopCenter_Info shows "rbs_help" and goes to page 100.
      TopCenter_Qig = new JButtonNoFocus("  " +getString("rbs_info") + "  ");
      TopCenter_Qig.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      TopCenter_Qig.setVerticalTextPosition(SwingConstants.BOTTOM);
      TopCenter_Qig.setHorizontalTextPosition(SwingConstants.RIGHT);
      TopCenter_Qig.setBorder(BorderFactory.createLineBorder(Color.black,0));
      TopCenter_Qig.setBackground(new Color(106, 106, 106));
      TopCenter_Qig.setForeground(Color.white);

      TopCenter_Info = new JButtonNoFocus("  " +getString("rbs_help") + "  ");
      TopCenter_Info.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      TopCenter_Info.setVerticalTextPosition(SwingConstants.BOTTOM);
      TopCenter_Info.setHorizontalTextPosition(SwingConstants.RIGHT);
      TopCenter_Info.setBorder(BorderFactory.createLineBorder(Color.black,0));
      TopCenter_Info.setBackground(new Color(106, 106, 106));
      TopCenter_Info.setForeground(Color.white);

      TopCenter_Exit1 = new JButtonNoFocus("  " +getString("rbs_exit"));
      TopCenter_Exit1.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      TopCenter_Exit1.setVerticalTextPosition(SwingConstants.BOTTOM);
      TopCenter_Exit1.setHorizontalTextPosition(SwingConstants.RIGHT);
      TopCenter_Exit1.setBorder(BorderFactory.createLineBorder(Color.black,0));
      TopCenter_Exit1.setBackground(new Color(106, 106, 106));
      TopCenter_Exit1.setForeground(Color.white);
      TopCenter_Exit1.setEnabled(false);
      TopCenter_Exit1.setVisible(false);

      TopCenter_Exit = new JButtonNoFocus("  " +getString("rbs_exit"));
      TopCenter_Exit.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      TopCenter_Exit.setVerticalTextPosition(SwingConstants.BOTTOM);
      TopCenter_Exit.setHorizontalTextPosition(SwingConstants.RIGHT);
      TopCenter_Exit.setBorder(BorderFactory.createLineBorder(Color.black,0));
      TopCenter_Exit.setBackground(new Color(106, 106, 106));
      TopCenter_Exit.setForeground(Color.white);

    // Nineteen blank labels, each given the same tab image, act as decorative fillers spread over
    // TopTopLeft, TopCenter and TopTopCenter.
    JLabel smallLabel1 = new JLabel();
    JLabel smallLabel2 = new JLabel();
    JLabel smallLabel3 = new JLabel();
    JLabel smallLabel4 = new JLabel();
    JLabel smallLabel5 = new JLabel();
    JLabel smallLabel6 = new JLabel();
    JLabel smallLabel7 = new JLabel();
    JLabel smallLabel8 = new JLabel();
    JLabel smallLabel9 = new JLabel();
    JLabel smallLabel10 = new JLabel();
    JLabel smallLabel11 = new JLabel();
    JLabel smallLabel12 = new JLabel();
    JLabel smallLabel13 = new JLabel();
    JLabel smallLabel14 = new JLabel();
    JLabel smallLabel15 = new JLabel();
    JLabel smallLabel16 = new JLabel();
    JLabel smallLabel17 = new JLabel();
    JLabel smallLabel18 = new JLabel();
    JLabel smallLabel19 = new JLabel();
    smallLabel1.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel2.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel3.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel4.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel5.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel6.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel7.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel8.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel9.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel10.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel11.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel12.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel13.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel14.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel15.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel16.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel17.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel18.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    smallLabel19.setIcon(new ImageIcon(imgpath+"grey_tab.jpg"));
    TopTopLeft.add(smallLabel1);
    TopTopLeft.add(smallLabel2);
    TopTopLeft.add(smallLabel3);
    TopTopLeft.add(smallLabel4);
    TopCenter.add(smallLabel5);
    TopCenter.add(smallLabel6);
    TopCenter.add(smallLabel7);
    // For German the filler run in TopCenter is one label shorter: three instead of four.
    if(!(mainclass.Autrylang.equalsIgnoreCase("de")))
      TopCenter.add(smallLabel8);

    TopTopCenter.add(smallLabel9);
    TopTopCenter.add(smallLabel10);
    TopTopCenter.add(smallLabel11);
      if(mainclass.Autrylang.equalsIgnoreCase("en")){
        TopTopCenter.add(smallLabel12);
        TopTopCenter.add(smallLabel13);
      }
    TopTopCenter.add(smallLabel14);
    TopTopCenter.add(smallLabel15);
    TopTopCenter.add(smallLabel16);
    if(!mainclass.PriratoOS.equalsIgnoreCase("Linux")){ // if Linux then don't display
        TopTopCenter.add(smallLabel17);
        TopTopCenter.add(smallLabel18);
        TopTopCenter.add(smallLabel19);
    }
    TopCenter.add(TopCenter_Setup);
    // Reassigning the local variable does not remove the label already added to TopTopCenter,
    // which keeps its tab image. The new label with the separator image is a separate component
    // placed in TopCenter.
    smallLabel16 = new JLabel();
    smallLabel16.setIcon(new ImageIcon(imgpath+"gnavsp.gif"));
    TopCenter.add(smallLabel16);
    TopCenter.add(TopCenter_Qig);
    smallLabel17 = new JLabel();
    smallLabel17.setIcon(new ImageIcon(imgpath+"gnavsp.gif"));
    TopCenter.add(smallLabel17);
    TopCenter.add(TopCenter_Info);
    smallLabel18 = new JLabel();
    smallLabel18.setIcon(new ImageIcon(imgpath+"gnavsp.gif"));
    TopCenter.add(smallLabel18);
    TopCenter.add(TopCenter_Exit);
    TopCenter.add(TopCenter_Exit1);

    Left.setLayout(new FlowLayout());
    // The left column shows a single image on a light blue background.
    Left.setBackground(new Color(153,185,225));
   	Left_icon = new JLabel();
    Left_icon.setIcon(new ImageIcon(imgpath+"blue.jpg"));

    Left.add(Left_icon);
    Center.setLayout(new BorderLayout());
    CenterTop.setLayout(new BorderLayout());
    Center.add(CenterTop,BorderLayout.NORTH);
    // The welcome text sits in a pale yellow strip, with a white strip holding a short blank label
    // below it.
    CenterTop_Welcome = new JLabel(getString("rbs_welcome"));
    CenterTop_Welcome.setForeground(Color.blue);
    CenterTop.add(CenterTopTop,BorderLayout.NORTH);
    CenterTopTop.setLayout(new FlowLayout());
    CenterTopTop.setBackground(new Color(255,255,206));
    CenterTopTop.add(CenterTop_Welcome);
    CenterTop.add(CenterTopButtom,BorderLayout.SOUTH);
    CenterTopButtom.setBackground(Color.white);
    label = new JLabel("   ");
    CenterTopButtom.add(label);

    Bottom.setLayout(new BorderLayout());
    Bottom.setBackground(Color.black);
    // The blank image in the west region pushes the button row to the right of the left edge.
    JLabel dblanklabel = new JLabel();
    dblanklabel.setIcon(new ImageIcon(imgpath+"dblank.gif"));
    Bottom.add(dblanklabel,BorderLayout.WEST);
    Bottom.add(BottomCenter,BorderLayout.CENTER);
    BottomCenter.setLayout(new FlowLayout());
    BottomCenter.setBackground(Color.white);

    // Horizontal text position CENTER draws each caption on top of the shared button image rather
    // than beside it.
    BottomCenter_Back = new javax.swing.JButton(getString("rbs_back_button"));
    BottomCenter_Back.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));
    BottomCenter_Back.setVerticalAlignment(SwingConstants.CENTER);
    BottomCenter_Back.setHorizontalTextPosition(SwingConstants.CENTER);
    BottomCenter_Back.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    BottomCenter_Back.setBackground(Color.white);
    BottomCenter_Back.setBorder(BorderFactory.createLineBorder(Color.white,0));

    BottomCenter_Next = new javax.swing.JButton(getString("rbs_next_button"));
    BottomCenter_Next.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));
    BottomCenter_Next.setVerticalAlignment(SwingConstants.CENTER);
    BottomCenter_Next.setHorizontalTextPosition(SwingConstants.CENTER);
    BottomCenter_Next.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    BottomCenter_Next.setBackground(Color.white);
    BottomCenter_Next.setBorder(BorderFactory.createLineBorder(Color.white,0));

    BottomCenter_Cancel = new javax.swing.JButton(getString("rbs_cancel_button"));
    BottomCenter_Cancel.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));
    BottomCenter_Cancel.setVerticalAlignment(SwingConstants.CENTER);
    BottomCenter_Cancel.setHorizontalTextPosition(SwingConstants.CENTER);
    BottomCenter_Cancel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    BottomCenter_Cancel.setBackground(Color.white);
    BottomCenter_Cancel.setBorder(BorderFactory.createLineBorder(Color.white,0));

    // Finish takes its caption from the "rbs_denverbottomcenter_back" key and starts hidden.
    BottomCenter_Finish = new javax.swing.JButton(getString("rbs_denverbottomcenter_back"));
    BottomCenter_Finish.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));
    BottomCenter_Finish.setVerticalAlignment(SwingConstants.CENTER);
    BottomCenter_Finish.setHorizontalTextPosition(SwingConstants.CENTER);
    BottomCenter_Finish.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
    BottomCenter_Finish.setBackground(Color.white);
    BottomCenter_Finish.setBorder(BorderFactory.createLineBorder(Color.white,0));
    BottomCenter_Finish.setVisible(false);

    BottomCenter.add(BottomCenter_Back);
    BottomCenter.add(BottomCenter_Cancel);
    BottomCenter.add(BottomCenter_Next);
    BottomCenter.add(BottomCenter_Finish);

    TopLeft_Logo.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        TopLeft_Logo_actionPerformed(e);
      }
    });

    TopCenter_Exit1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Exit1_actionPerformed(e);
      }
    });

    // The top Exit button and the bottom Cancel button share one handler, so both follow the same
    // confirmation rules.
    TopCenter_Exit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        CancelButton_actionPerformed(e);
      }
    });

    BottomCenter_Cancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        CancelButton_actionPerformed(e);
      }
    });

    BottomCenter_Finish.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        FinishButton_actionPerformed(e);
      }
    });

  	TopCenter_Setup.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        TopCenter_Setup_actionPerformed(e);
      }
  });
  	TopCenter_Info.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        TopCenter_Info_actionPerformed(e);
      }
  });
  	TopCenter_Qig.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        TopCenter_Qig_actionPerformed(e);
      }
  });

  }

  /**
   * Uses the same unattended test as the constructor, so the size matches the layout chosen there:
   * a 360x50 status strip or the 750x500 full wizard.
   */
  public Dimension getPreferredSize() {
      if(Prirato.unAttend || Prirato.UnattendUninstall == true){
          return new Dimension(360,50);
      }
      else{
          return new Dimension(750,500);
      }
  }

  /**
   * Does the same as TopLeft_Logo_actionPerformed, passing the shared setupClass to a new logo.
   */
  void TopCenter_logo_actionPerformed(ActionEvent e) {
    new logo(Prirato);
  }

  /**
   * Puts every product back to its default selection. Restoring from Prirato and the setupDCheck
   * calls come first, so the isDefaultSelected reads below see their result.
   */
  public void resetAllCurrentSelection() {
    Prirato.nodeMarble_Instance.setMarbleFWDSelection(false);
    Prirato.restoreStateOfAllObjects();
    setupDCheck.verifyAll(false);
    setupDCheck.checkForOMSAUpgrade();
    Prirato.nodeDisney_Instance.setCurrentSelection(Prirato.nodeDisney_Instance.isDefaultSelected());
    Prirato.nodeMarble_Instance.setCurrentSelection(Prirato.nodeMarble_Instance.isDefaultSelected());
    Prirato.nodeOMSS_Instance.setCurrentSelection(Prirato.nodeOMSS_Instance.isDefaultSelected());
    Prirato.nodeDrac3_Instance.setCurrentSelection(Prirato.nodeDrac3_Instance.isDefaultSelected());
    Prirato.nodeDrac4_Instance.setCurrentSelection(Prirato.nodeDrac4_Instance.isDefaultSelected());
    Prirato.nodeIntelOMA_Instance.setCurrentSelection(Prirato.nodeIntelOMA_Instance.isDefaultSelected());
    Prirato.nodeBroadcomOMA_Instance.setCurrentSelection(Prirato.nodeBroadcomOMA_Instance.isDefaultSelected());
    Prirato.nodeDrac_Instance.setCurrentSelection(Prirato.nodeDrac_Instance.isDefaultSelected());
    Prirato.stationOld_Instance.setCurrentSelection(Prirato.stationOld_Instance.isDefaultSelected());
    Prirato.nodeLocalUpdate_Instance.setCurrentSelection(Prirato.nodeLocalUpdate_Instance.isDefaultSelected());
    Prirato.auNetstartNode.setCurrentSelection(Prirato.auNetstartNode.isDefaultSelected());
    Ihv_Node.lsiLogicCIM.setCurrentSelection(Ihv_Node.lsiLogicCIM.isDefaultSelected());
    Ihv_Node.intelAgent.setCurrentSelection(Ihv_Node.intelAgent.isDefaultSelected());
    Ihv_Node.brcmAgent.setCurrentSelection(Ihv_Node.brcmAgent.isDefaultSelected());
    Ihv_Node.lsiCI.setCurrentSelection(Ihv_Node.lsiCI.isDefaultSelected());
    Prirato.stationDrac_Instance.setCurrentSelection(Prirato.stationDrac_Instance.isDefaultSelected());
    Prirato.stationDrac3_Instance.setCurrentSelection(Prirato.stationDrac3_Instance.isDefaultSelected());
    Prirato.stationDrac4_Instance.setCurrentSelection(Prirato.stationDrac4_Instance.isDefaultSelected());
    Prirato.auNetstartStation.setCurrentSelection(Prirato.auNetstartStation.isDefaultSelected());
    Prirato.stationSinatra_Instance.setCurrentSelection(Prirato.stationSinatra_Instance.isDefaultSelected());
    Prirato.stationADPlugin_Instance.setCurrentSelection(Prirato.stationADPlugin_Instance.isDefaultSelected());
    Ihv_Station.lsiDmiBrowser.setCurrentSelection(Ihv_Station.lsiDmiBrowser.isDefaultSelected());

    // Only on non-Linux systems where no destination was chosen are drive and path put back to the
    // system drive and the saved path. A path the user set, or any Linux setup, is kept.
    if(!Prirato.isLinux() && !Prirato.destinationPathIsSet())
    {
      Prirato.PriratoDrive = Prirato.SystemDrive;
      Prirato.PriratoPath  = Prirato.PriratoPathSaved;
   }
  }

  // install types: 1 = node, 2 = station; pages: 2 = setup, 3 = node/backup
  void TopCenter_Setup_actionPerformed(ActionEvent event) {

    // Resetting first means the page shown next starts from default product selections, not from
    // choices made on an earlier pass.
    resetAllCurrentSelection();

    // Trace: on a terminal server with AutryisServer true and the node already installed, the
    // install type becomes 1 and page 3 opens. The same machine without the node gets page 2.
    if(Prirato.isTerminalServer() || Prirato.rtdnode || Prirato.isLinux()){
        if(Prirato.AutryisServer)
        {
            Prirato.setCurrentInstallType(1);
            if(Prirato.isNodeInstalled())
                Prirato.Page(3);
            else
                Prirato.Page(2);

        }else if(Prirato.isLinux())
        {
            Prirato.setCurrentInstallType(2);
            Prirato.Page(2);
        }else
        {
            Prirato.setCurrentInstallType(2);
            if(Prirato.isStationInstalled())
                Prirato.Page(3);
            else
                Prirato.Page(2);

        }
    }
    else{
        // This path opens page 3 without calling setCurrentInstallType, so whatever install type
        // was set before stays in force.
        if(Prirato.AutryisServer && Prirato.rtdstation == false)
            Prirato.Page(3);
        else
            if(Prirato.isLinux() && !Prirato.AutryisServer) {
                Prirato.setCurrentInstallType(2);
                Prirato.Page(2);
            }
        else{
            // Station installs choose the page the same way as nodes: page 3 if the station is
            // already installed, otherwise page 2.
            Prirato.setCurrentInstallType(2);
            if(Prirato.isStationInstalled())
                Prirato.Page(3);
            else
                Prirato.Page(2);
        }
    }
  }

  public void TopCenter_Info_actionPerformed(ActionEvent event) {
    Prirato.Page(100);
  }

  public void TopCenter_Qig_actionPerformed(ActionEvent event) {
    Prirato.Page(200);
  }
  public void TopLeft_Logo_actionPerformed(ActionEvent event) {
    new logo(Prirato);
  }

  /**
   * showOptionDialog returns the index of the chosen option, so 0 means "Yes". Closing the dialog
   * returns -1, which leaves the program running.
   */
  public void Exit1_actionPerformed(ActionEvent event) {

  //confirmation popup window
  Object[] options = {getString("Yes"), getString("No")};
  int choice = JOptionPane.showOptionDialog(setupClass.priratoFrame,
    getString("Do_you_want_to_Exit"),
    getString("rbs_application"),
    JOptionPane.YES_NO_OPTION,
    JOptionPane.QUESTION_MESSAGE,
    null,
    options,
    options[0]);

  if(choice == 0)
  {
    AuExit.exit(0);
  }
  }

  void FinishButton_actionPerformed(ActionEvent event) {
  }

  /**
   * Three cases. Uninstall and prepUnattend ask Yes/No and exit on index 0. A normal install
   * offers resume first and exit second, so only index 1 exits. In every case, closing the dialog
   * returns -1 and nothing happens.
   */
  void CancelButton_actionPerformed(ActionEvent event) {

  if(!Prirato.prepUnattend){
    //confirmation popup window

    if(Prirato.unInstall)
    {
      	Object[] options = {getString("Yes"), getString("No")};
    int choice = JOptionPane.showOptionDialog(setupClass.priratoFrame,
      getString("Do_you_want_to_Exit"),
      getString("rbs_application"),
      JOptionPane.YES_NO_OPTION,
      JOptionPane.QUESTION_MESSAGE,
      null,
      options,
      options[0]);

    if(choice == 0)
    {
      AuExit.exit(0);
    }
    }
    else
    {
      	// Resume is the default option here, so pressing Enter keeps the wizard open.
      	Object[] options = {getString("rbs_resume"), getString("rbs_exit")};
      int choice = JOptionPane.showOptionDialog(setupClass.priratoFrame,
        getString("rbs_quit"),
        getString("rbs_application"),
        JOptionPane.YES_NO_OPTION,
        JOptionPane.INFORMATION_MESSAGE,
        null,
        options,
        options[0]);

      if(choice == 1)
      {
        AuExit.exit(0);
      }
    }
  }else{
    //confirmation popup window
    Object[] options = {getString("Yes"), getString("No")};
    int choice = JOptionPane.showOptionDialog(setupClass.priratoFrame,
      getString("Do_you_want_to_Exit"),
      getString("rbs_application"),
      JOptionPane.YES_NO_OPTION,
      JOptionPane.QUESTION_MESSAGE,
      null,
      options,
      options[0]);

    if(choice == 0)
    {
      AuExit.exit(0);
    }

    }
  }

  /**
   * Reads the shared prefix that every icon path on the page is built from.
   */
  public static String getImgpath() {
    return imgpath;
  }

  /**
   * Only icons constructed after this call use the new prefix; icons already built keep their
   * images.
   */
  public static void setImgpath(String imgpath) {
    setupPage1.imgpath = imgpath;
  }
      /**
       * A missing key prints the exception message and returns the placeholder "resource mistake",
       * so the page still builds with that text on the affected control instead of failing.
       */
      public String getString(String key)
    {
        try
        {
          return table.getString(key);
        }
        catch(MissingResourceException e)
        {
            System.out.println(e.getMessage());
            return "resource mistake";
        }
    }

    /**
     * The bundle is chosen by Prirato.PriratoLocale; the language argument is not read.
     */
    public void getTable(String language)
    {
        // ResourceBundle.getBundle falls back through the locale's candidates to the base bundle.
        // It throws MissingResourceException if none exists, and since that is not caught here,
        // the constructor fails.
        table = ResourceBundle.getBundle("prirato.utility.Train", Prirato.PriratoLocale);
    }



}
