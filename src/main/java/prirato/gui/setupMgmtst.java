/*
 * Builds one page of a setup wizard with a row for each of eight application entries held on the
 * shared setupClass object. Each row has a check box, seeded from that entry's selection state,
 * and a button whose label, colour and enabled state come from the entry's dependWarning value.
 * Rows go into a nine-slot grid only for entries whose isAppIncluded returns true. Check-box
 * handlers write a new selection to the entry as soon as it changes, and getValues copies the
 * check boxes back again before the page moves on. Back, Next and several row buttons move to
 * other pages through Prirato.Page, while the remaining buttons only show the entry's
 * dependencyError text in a dialog.
 */
package prirato.gui;

import prirato.applications.setup_App;
import prirato.main.setupClass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/** This class sets up and display Management set-up page*/
class setupMgmtst extends setupPage1{

	private JCheckBox Chk_Drac;
private JCheckBox Chk_DracN;
private JCheckBox Chk_Am;
private JCheckBox Chk_Ad;
private JCheckBox Chk_Ihv;
private JCheckBox Chk_Ita;
private JCheckBox Chk_Net;
private JCheckBox Chk_BMC;
/**
 * Btn_Info is the only button not tied to an entry row; each other button sits next to the check
 * box with the matching suffix and reacts to that same entry's dependWarning.
 */
private JButton Btn_Info, Btn_Ita, Btn_Net, Btn_Drac, Btn_DracN, Btn_Am, Btn_Ad, Btn_Ihv, Btn_BMC;
/**
 * Set once in the constructor to either stationDrac3_Instance or stationDrac4_Instance, so every
 * later DracN read, write and dialog uses that one object and never re-checks the server flags.
 */
private setup_App stationDracN;
/**
 * Text of the check box for stationDracN, reused as the dialog title in Btn_DracN_actionPerformed
 * so the dialog names the same entry the row shows.
 */
private String stationDracN_label;
/**
 * Setup order matters here: stationDracN must be chosen before Chk_DracN is built, the check boxes
 * must exist before the button blocks that may disable them, and listeners are attached only after
 * every component has been created.
 */
public setupMgmtst(setupClass Prirato)
{
	super(Prirato);
	// Passes 6 to setCurrentPage on the shared object before any widget is built.
	Prirato.setCurrentPage(6);
	// Hides the inherited left panel and the inherited Cancel button, so this page offers only
	// Back, Next and its own controls.
	Left.setVisible(false);
	BottomCenter_Cancel.setVisible(false);
	
	// The bold 16-point Arial heading applies only off Linux and when the language is neither zh
	// nor ja. The match ignores case, so "ZH" also keeps the inherited font.
	if(!Prirato.isLinux() && !(Prirato.Autrylang.equalsIgnoreCase("zh"))&&!(Prirato.Autrylang.equalsIgnoreCase("ja")))
		CenterTop_Welcome.setFont(new Font("Arial",Font.BOLD,16));

        CenterTop_Welcome.setText(getString("rbs_autrymgmtstsetup"));
   
	// panel is the outer GridBag container, panel1 stacks the rows, and panel3 to panel8, panel10
	// and panel11 each become one entry row. Only panel1 receives rows; panel2 is given colours
	// but no content.
	JPanel panel = new JPanel();
	JPanel panel1  = new JPanel();
	JPanel panel2  = new JPanel();
	JPanel panel3  = new JPanel();
	JPanel panel4  = new JPanel();
	JPanel panel5  = new JPanel();
	JPanel panel6  = new JPanel();
	JPanel panel7  = new JPanel();
	JPanel panel8  = new JPanel();
	JPanel panel10  = new JPanel();
	JPanel panel11  = new JPanel();

	panel.setLayout(new GridBagLayout());
	
	// A GridLayout with 9 rows and 0 columns derives its column count as ceil(components / 9);
	// with at most eight rows added that is ceil(8 / 9) = 1, so rows stack in one column and each
	// takes a ninth of the height.
	panel1.setLayout(new GridLayout(9,0));

	panel2.setLayout(new BorderLayout());
	// With a non-zero row count GridLayout ignores the requested 3 columns; each row panel gets
	// two components, so it lays out as ceil(2 / 1) = 2 side-by-side cells.
	panel10.setLayout(new GridLayout(1,3) );
	panel11.setLayout(new GridLayout(1,3) );
	panel3.setLayout(new GridLayout(1,3) );
	panel4.setLayout(new GridLayout(1,3) );
	panel5.setLayout(new GridLayout(1,3) );
	panel6.setLayout(new GridLayout(1,3) );
	panel7.setLayout(new GridLayout(1,3) );
	panel8.setLayout(new GridLayout(1,3) );

	JLabel panelText = new JLabel();
	panelText.setLayout(new BorderLayout());	
	// For zh and ja the HTML drops face="Arial" and keeps only size and colour, matching the
	// heading rule above.
	if((Prirato.Autrylang.equalsIgnoreCase("zh"))||(Prirato.Autrylang.equalsIgnoreCase("ja")))
		panelText.setText("<html><center><b><font size=\"2\" color=\"black\">"+getString("rbs_autrymgmtsttxtmgmt")+"</Font></b></center></html>");
	else
		panelText.setText("<html><center><b><font face=\"Arial\" size=\"2\" color=\"black\">"+getString("rbs_autrymgmtsttxtmgmt")+"</Font></b></center></html>");
	panelText.setHorizontalAlignment(SwingConstants.CENTER);
	// Drac3 is picked only when AutryisServer is true and Autryis8GServer is false. Every other
	// combination, including a non-server run, picks Drac4; for example AutryisServer=false gives
	// Drac4.
	if(!Prirato.Autryis8GServer && Prirato.AutryisServer)
	{
		stationDracN = Prirato.stationDrac3_Instance;
		stationDracN_label = getString("rbs_autrymgmtstchk_drac3");	
	}	
	else
	{	
		stationDracN = Prirato.stationDrac4_Instance;
		stationDracN_label = getString("rbs_autrymgmtstchk_drac4");	
	}
	// Each check box starts from the entry's isCurrentSelected result, so returning to this page
	// shows what getValues or the handlers stored earlier.
	Chk_Drac = new JCheckBox(getString("rbs_autrymgmtstchk_drac"),Prirato.stationDrac_Instance.isCurrentSelected());
	Chk_DracN = new JCheckBox(stationDracN_label,stationDracN.isCurrentSelected());	
	
	Chk_Am = new JCheckBox(getString("rbs_autrymgmtstchk_am"),Prirato.stationMarble_Instance.isCurrentSelected());
	
	Chk_Ita = new JCheckBox(getString("rbs_ihvmgmtstchk_ita"),Prirato.stationSinatra_Instance.isCurrentSelected());
	Chk_Net = new JCheckBox(getString("rbs_treemgmtnet"),Prirato.auNetstartStation.isCurrentSelected());
	// The Ihv check box reads the isSelectedStation field directly instead of calling
	// isCurrentSelected like the others.
	Chk_Ihv = new JCheckBox(getString("rbs_autrymgmtstchk_ihv"),Prirato.Ihv_Instance.isSelectedStation);
        Chk_BMC = new JCheckBox(getString("rbs_bmcconsole"),Prirato.stationBMCConsole_Instance.isCurrentSelected());
	Chk_Ad = new JCheckBox(getString("rbs_autrymgmtstchk_ad"),Prirato.stationADPlugin_Instance.isCurrentSelected());
	
	Btn_Info = new JButton(getString("rbs_autrymgmtstbtn_info"));
	Btn_Info.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

	JPanel ITAbuttonHolder=new JPanel();
	// dependWarning 0x2 gives a red "more info" button and a disabled check box, so the entry
	// cannot be toggled; 0x3 gives a yellow button and leaves the check box usable. For this entry
	// only, a third case with bITAVersionGreaterThan65 set builds a disabled button showing the
	// dgbutton3 image.
	if(Prirato.stationSinatra_Instance.dependWarning==0x2){
		Btn_Ita = new JButton(getString("rbs_autrymoreinfo"));
		Btn_Ita.setForeground(Color.red);
		Chk_Ita.setEnabled(false);
	}
	else if(Prirato.stationSinatra_Instance.dependWarning==0x3){
		Btn_Ita = new JButton(getString("rbs_autrymoreinfo"));
		Btn_Ita.setForeground(Color.yellow);
	}
	else if(Prirato.stationSinatra_Instance.bITAVersionGreaterThan65)
	{
		Btn_Ita = new JButton(getString("rbs_autrymoreinfo"));
		Btn_Ita.setEnabled(false);
		Btn_Ita.setDisabledIcon(new ImageIcon(imgpath+"dgbutton3.jpg"));
	}else
	Btn_Ita = new JButton(getString("rbs_ihvmgmtstbtn_acm"));
	// Applied after the branch, so the hand cursor covers whichever of the four Btn_Ita variants
	// was built.
	Btn_Ita.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	ITAbuttonHolder.setLayout(new FlowLayout());
	ITAbuttonHolder.setBackground(Color.white);
	ITAbuttonHolder.add(Btn_Ita);
	ITAbuttonHolder.add( new JLabel(""));

	JPanel NETbuttonHolder=new JPanel();
	// Same red/yellow/default pattern as the ITA block, keyed on auNetstartStation. Here the hand
	// cursor is set inside the two warning branches only.
	if(Prirato.auNetstartStation.dependWarning==0x2){
		Btn_Net = new JButton(getString("rbs_autrymoreinfo"));
		Btn_Net.setForeground(Color.red);
		Chk_Net.setEnabled(false);
		Btn_Net.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
	else if(Prirato.auNetstartStation.dependWarning==0x3){
		Btn_Net = new JButton(getString("rbs_autrymoreinfo"));
		Btn_Net.setForeground(Color.yellow);
		Btn_Net.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}
	else{
		Btn_Net = new JButton(getString("rbs_ihvmgmtstbtn_acm"));
	}
	NETbuttonHolder.setLayout(new FlowLayout());
	NETbuttonHolder.setBackground(Color.white);
	NETbuttonHolder.add(Btn_Net);
	NETbuttonHolder.add(new JLabel(""));

	JPanel DracBtnholder=new JPanel();
	// Same three-way choice for stationDrac_Instance; the default label is rbs_autrymgmtstbtn_den
	// instead of rbs_ihvmgmtstbtn_acm.
	if( Prirato.stationDrac_Instance.dependWarning==0x2){
		Btn_Drac = new JButton(getString("rbs_autrymoreinfo"));
		Btn_Drac.setForeground(Color.red);
		Chk_Drac.setEnabled(false);
	}
	else if( Prirato.stationDrac_Instance.dependWarning==0x3){
		Btn_Drac = new JButton(getString("rbs_autrymoreinfo"));
		Btn_Drac.setForeground(Color.yellow);
	}
	else{
		Btn_Drac = new JButton(getString("rbs_autrymgmtstbtn_den"));
	}
	Btn_Drac.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	DracBtnholder.setLayout(new FlowLayout());
	DracBtnholder.setBackground(Color.white);
	DracBtnholder.add(Btn_Drac);
	DracBtnholder.add(new JLabel(""));

	JPanel DracNBtnholder=new JPanel();
	// Reads the instance chosen at the DracN selection, so a Drac3 warning or a Drac4 warning
	// drives this row depending on the server flags.
	if( stationDracN.dependWarning==0x2){
		Btn_DracN = new JButton(getString("rbs_autrymoreinfo"));
		Btn_DracN.setForeground(Color.red);
		Chk_DracN.setEnabled(false);
	}
	else if( stationDracN.dependWarning==0x3){
		Btn_DracN = new JButton(getString("rbs_autrymoreinfo"));
		Btn_DracN.setForeground(Color.yellow);
	}
	else{
		Btn_DracN = new JButton(getString("rbs_autrymgmtstbtn_den"));
	}
	Btn_DracN.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	DracNBtnholder.setLayout(new FlowLayout());
	DracNBtnholder.setBackground(Color.white);
	DracNBtnholder.add(Btn_DracN);
	DracNBtnholder.add(new JLabel(""));
	
	JPanel AmBtnholder=new JPanel();
	// Same pattern for stationMarble_Instance.
	if( Prirato.stationMarble_Instance.dependWarning==0x2){
		Btn_Am = new JButton(getString("rbs_autrymoreinfo"));
		Btn_Am.setForeground(Color.red);
		Chk_Am.setEnabled(false);
	}
	else if( Prirato.stationMarble_Instance.dependWarning==0x3){
		Btn_Am = new JButton(getString("rbs_autrymoreinfo"));
		Btn_Am.setForeground(Color.yellow);
	}
	else{
		Btn_Am = new JButton(getString("rbs_autrymgmtstbtn_den"));
	}
	Btn_Am.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	AmBtnholder.setLayout(new FlowLayout());
	AmBtnholder.setBackground(Color.white);
	AmBtnholder.add(Btn_Am);
	AmBtnholder.add(new JLabel(""));

	JPanel BMCBtnholder=new JPanel();
	// Same pattern for stationBMCConsole_Instance.
	if( Prirato.stationBMCConsole_Instance.dependWarning==0x2){
		Btn_BMC = new JButton(getString("rbs_autrymoreinfo"));
		Btn_BMC.setForeground(Color.red);
		Chk_BMC.setEnabled(false);
	}
	else if( Prirato.stationBMCConsole_Instance.dependWarning==0x3){
		Btn_BMC = new JButton(getString("rbs_autrymoreinfo"));
		Btn_BMC.setForeground(Color.yellow);
	}
	else{
		Btn_BMC = new JButton(getString("rbs_autrymgmtstbtn_den"));
	}
	Btn_BMC.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	BMCBtnholder.setLayout(new FlowLayout());
	BMCBtnholder.setBackground(Color.white);
	BMCBtnholder.add(Btn_BMC);
	BMCBtnholder.add(new JLabel(""));

	JPanel IhvBtnholder=new JPanel();
	// Ihv checks lsiDmiBrowser's dependWarning, not a field of Ihv_Instance itself. Only the check
	// box reacts; the button below always gets the default label with no warning colour.
	if( Prirato.Ihv_Instance.lsiDmiBrowser.dependWarning==0x2){
		Chk_Ihv.setEnabled(false);
	}
	Btn_Ihv = new JButton(getString("rbs_autrymgmtstbtn_den"));
	Btn_Ihv.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	IhvBtnholder.setLayout(new FlowLayout());
	IhvBtnholder.setBackground(Color.white);
	IhvBtnholder.add(Btn_Ihv);
	IhvBtnholder.add(new JLabel(""));

		JPanel AdBtnholder=new JPanel();
	// Same pattern for stationADPlugin_Instance.
	if( Prirato.stationADPlugin_Instance.dependWarning==0x2){
		Btn_Ad = new JButton(getString("rbs_autrymoreinfo"));
		Btn_Ad.setForeground(Color.red);
		Chk_Ad.setEnabled(false);
	}
	else if( Prirato.stationADPlugin_Instance.dependWarning==0x3){
		Btn_Ad = new JButton(getString("rbs_autrymoreinfo"));
		Btn_Ad.setForeground(Color.yellow);
	}
	else{
		Btn_Ad = new JButton(getString("rbs_autrymgmtstbtn_den"));
	}
	Btn_Ad.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	AdBtnholder.setLayout(new FlowLayout());
	AdBtnholder.setBackground(Color.white);
	AdBtnholder.add(Btn_Ad);
	AdBtnholder.add(new JLabel(""));

	// White backgrounds with black text are set on every check box so rows blend with the white
	// holders and panels.
	panel1.setForeground(Color.white);	
        panel1.setBackground(Color.white);
	Chk_Ita.setBackground(Color.white);
	Chk_Ita.setForeground(Color.black);
	Chk_Net.setBackground(Color.white);
	Chk_Net.setForeground(Color.black);
	Chk_Drac.setBackground(Color.white);
	Chk_Drac.setForeground(Color.black);
	Chk_DracN.setBackground(Color.white);
	Chk_DracN.setForeground(Color.black);
	Chk_Am.setBackground(Color.white);
	Chk_Am.setForeground(Color.black);
	Chk_Ihv.setBackground(Color.white);	
	Chk_Ihv.setForeground(Color.black);	
	Chk_BMC.setBackground(Color.white);	
	Chk_BMC.setForeground(Color.black);	
	Chk_Ad.setBackground(Color.white);	
	Chk_Ad.setForeground(Color.black);	
	
	Btn_Info.setForeground(Color.blue);
	Btn_Info.setVerticalTextPosition(SwingConstants.BOTTOM);
	Btn_Info.setHorizontalTextPosition(SwingConstants.CENTER);

	// The gbutton3 image is the button face, the label text is centred over it, and a zero-width
	// white border removes the normal button frame.
	Btn_Ita.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));		
	Btn_Ita.setVerticalAlignment(SwingConstants.CENTER);
	Btn_Ita.setHorizontalTextPosition(SwingConstants.CENTER);
	Btn_Ita.setBackground(Color.white);
	Btn_Ita.setBorder(BorderFactory.createLineBorder(Color.white,0));

	Btn_Net.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));		
	Btn_Net.setVerticalAlignment(SwingConstants.CENTER);
	Btn_Net.setHorizontalTextPosition(SwingConstants.CENTER);
	Btn_Net.setBackground(Color.white);
	Btn_Net.setBorder(BorderFactory.createLineBorder(Color.white,0));

	// When the ITA dependWarning is below 0x2 (neither warning level), the button is set enabled
	// and given the dgbutton3 image for its disabled look.
	if(Prirato.stationSinatra_Instance.dependWarning<0x2){
		Btn_Ita.setEnabled(true);
	Btn_Ita.setDisabledIcon(new ImageIcon(imgpath+"dgbutton3.jpg"));
	}
	// Net below 0x2 disables the button and shows dgbutton3, so Btn_Net is clickable only when
	// dependWarning is 0x2 or higher.
	if(Prirato.auNetstartStation.dependWarning<0x2){
		Btn_Net.setEnabled(false);
	Btn_Net.setDisabledIcon(new ImageIcon(imgpath+"dgbutton3.jpg"));
	}
	
	Btn_Drac.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));		
	Btn_Drac.setVerticalAlignment(SwingConstants.CENTER);
	Btn_Drac.setHorizontalTextPosition(SwingConstants.CENTER);
	Btn_Drac.setBackground(Color.white);
	Btn_Drac.setBorder(BorderFactory.createLineBorder(Color.white,0));
	// As with Net, the Drac button is disabled below 0x2. Its handler only acts on 0x2 and 0x3, so
	// an enabled button always has a dialog to show.
	if(Prirato.stationDrac_Instance.dependWarning<0x2){
		Btn_Drac.setEnabled(false);
	Btn_Drac.setDisabledIcon(new ImageIcon(imgpath+"dgbutton3.jpg"));
	}
	
	Btn_DracN.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));		
	Btn_DracN.setVerticalAlignment(SwingConstants.CENTER);
	Btn_DracN.setHorizontalTextPosition(SwingConstants.CENTER);
	Btn_DracN.setBackground(Color.white);
	Btn_DracN.setBorder(BorderFactory.createLineBorder(Color.white,0));
	// The disable rule for the DracN row follows the chosen Drac3 or Drac4 instance.
	if(stationDracN.dependWarning<0x2){
		Btn_DracN.setEnabled(false);
		Btn_DracN.setDisabledIcon(new ImageIcon(imgpath+"dgbutton3.jpg"));
	}

	Btn_Am.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));		
	Btn_Am.setVerticalAlignment(SwingConstants.CENTER);
	Btn_Am.setHorizontalTextPosition(SwingConstants.CENTER);
	Btn_Am.setBackground(Color.white);
	Btn_Am.setBorder(BorderFactory.createLineBorder(Color.white,0));
	if(Prirato.stationMarble_Instance.dependWarning<0x2){
		Btn_Am.setEnabled(false);
	Btn_Am.setDisabledIcon(new ImageIcon(imgpath+"dgbutton3.jpg"));
	}

	Btn_BMC.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));		
	Btn_BMC.setVerticalAlignment(SwingConstants.CENTER);
	Btn_BMC.setHorizontalTextPosition(SwingConstants.CENTER);
	Btn_BMC.setBackground(Color.white);
	Btn_BMC.setBorder(BorderFactory.createLineBorder(Color.white,0));
	if(Prirato.stationBMCConsole_Instance.dependWarning<0x2){
		Btn_BMC.setEnabled(false);
	Btn_BMC.setDisabledIcon(new ImageIcon(imgpath+"dgbutton3.jpg"));
	}

	// No disabling condition follows for Btn_Ihv, so it stays enabled and always reaches
	// Btn_Ihv_actionPerformed.
	Btn_Ihv.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));		
	Btn_Ihv.setVerticalAlignment(SwingConstants.CENTER);
	Btn_Ihv.setHorizontalTextPosition(SwingConstants.CENTER);
	Btn_Ihv.setBackground(Color.white);
	Btn_Ihv.setBorder(BorderFactory.createLineBorder(Color.white,0));

	Btn_Ad.setIcon(new ImageIcon(imgpath+"gbutton3.jpg"));		
	Btn_Ad.setVerticalAlignment(SwingConstants.CENTER);
	Btn_Ad.setHorizontalTextPosition(SwingConstants.CENTER);
	Btn_Ad.setBackground(Color.white);
	Btn_Ad.setBorder(BorderFactory.createLineBorder(Color.white,0));
		// The AD button follows the same below-0x2 disable rule as Drac, DracN, Am and BMC.
		if(Prirato.stationADPlugin_Instance.dependWarning<0x2){
		Btn_Ad.setEnabled(false);
		Btn_Ad.setDisabledIcon(new ImageIcon(imgpath+"dgbutton3.jpg"));
	}

	panel2.setBackground(Color.white);	
	panel2.setForeground(Color.black);

	panel3.setBackground(Color.white);	
	panel3.setForeground(Color.black);

	panel7.setBackground(Color.white);
	panel7.setForeground(Color.black);

	panel4.setBackground(Color.white);	
	panel4.setForeground(Color.black);

	panel5.setBackground(Color.white);	
	panel5.setForeground(Color.black);

	panel6.setBackground(Color.white);
	panel6.setForeground(Color.black);

	panel8.setBackground(Color.white);
	panel8.setForeground(Color.black);
			
	// Each row gets its check box first and its button holder second, giving the two GridLayout
	// cells left to right.
	panel8.add(Chk_Ad);
	panel8.add(AdBtnholder);

		panel5.add(Chk_Am);
	panel5.add(AmBtnholder);
	
	panel3.add(Chk_Drac);
	panel3.add(DracBtnholder);

	panel4.add(Chk_DracN);
	panel4.add(DracNBtnholder);

	panel7.add(Chk_BMC);
	panel7.add(BMCBtnholder);

	panel6.add(Chk_Ihv);
	panel6.add(IhvBtnholder);

	panel11.add(Chk_Net);
	panel11.add(NETbuttonHolder);
	
	panel10.add(Chk_Ita);
	panel10.add(ITAbuttonHolder);
	
	// The on-screen order is Drac, DracN, Am, Net, ITA, BMC, Ihv, AD. A row whose isAppIncluded is
	// false is left out, but its check box still exists, so getValues and nothingIsSelected still
	// read its initial state.
	if(Prirato.stationDrac_Instance.isAppIncluded())
		panel1.add(panel3);
	if(stationDracN.isAppIncluded())
		panel1.add(panel4);
	if(Prirato.stationMarble_Instance.isAppIncluded())
		panel1.add(panel5);
	if(Prirato.auNetstartStation.isAppIncluded())
		panel1.add(panel11);
	// Only the call below is guarded by this if; the blank line between does not change that.
	if(Prirato.stationSinatra_Instance.isAppIncluded())

		panel1.add(panel10);
	if(Prirato.stationBMCConsole_Instance.isAppIncluded())
		panel1.add(panel7);
	if(Prirato.Ihv_Instance.lsiDmiBrowser.isAppIncluded())
		panel1.add(panel6);
	if(Prirato.stationADPlugin_Instance.isAppIncluded())
		panel1.add(panel8);

	// The blank-text labels act as spacers placed around panel1 inside the GridBag panel.
	GridBagAdder.add(panel,new JLabel(" "),1,2,4,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);	
	GridBagAdder.add(panel,panel1,3,7,4,6,100,100,GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);
	GridBagAdder.add(panel,new JLabel("  "),0,10,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
	GridBagAdder.add(panel,new JLabel("  "),0,11,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
	
	panel.setBackground(Color.white);	
	panel.setForeground(Color.white);	
	// The finished page is added to the inherited Center container, and repaint requests a redraw
	// with the new content.
	Center.add(panel,"Center");
	repaint();
	
// Back and Next forward to the handler methods below.
BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			BottomCenter_Back_actionPerformed(e);
			}
			});
BottomCenter_Next.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BottomCenter_Next_actionPerformed(e);
			}
			});


// Each check-box listener pushes the new state to its entry as soon as the user toggles it,
// without waiting for Next.
Chk_Ita.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Chk_Ita_actionPerformed(e);
			}
			});
Chk_Net.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Chk_Net_actionPerformed(e);
			}
			});

Chk_Drac.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Chk_Drac_actionPerformed(e);
			}
			});
Chk_DracN.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Chk_DracN_actionPerformed(e);
			}
			});

Chk_Am.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Chk_Am_actionPerformed(e);
			}
			});
Chk_Ad.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Chk_Ad_actionPerformed(e);
			}
			});
Chk_BMC.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Chk_BMC_actionPerformed(e);
			}
			});

Chk_Ihv.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Chk_Ihv_actionPerformed(e);
			}
			});

// Every button, including disabled ones, gets a listener; a disabled Swing button does not fire,
// so its handler runs only after it is enabled.
Btn_Info.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Btn_Info_actionPerformed(e);
			}
			});
Btn_Ita.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Btn_Ita_actionPerformed(e);	
			}
			});
Btn_BMC.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Btn_BMC_actionPerformed(e);	
			}
			});
Btn_Net.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Btn_Net_actionPerformed(e);	
			}
			});
Btn_Drac.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Btn_Drac_actionPerformed(e);	
			}
			});
Btn_DracN.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Btn_DracN_actionPerformed(e);	
			}
			});
Btn_Am.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Btn_Am_actionPerformed(e);	
			}
			});

Btn_Ad.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Btn_Ad_actionPerformed(e);	
			}
			});
Btn_Ihv.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
			Btn_Ihv_actionPerformed(e);	
			}
			});
			
}

/**
 * Saves the check boxes first so the selection survives leaving the page, then calls Page(2) when
 * destinationPathIsSet is true and Page(4) otherwise.
 */
void BottomCenter_Back_actionPerformed(ActionEvent e) {
	getValues();
	if(Prirato.destinationPathIsSet())
	{
        Prirato.Page(2);			
	}
	else
	Prirato.Page(4);
	}


/**
 * Blocks leaving when no check box is ticked. Otherwise it stores the selection and may ask for
 * confirmation before calling Page(50).
 */
void BottomCenter_Next_actionPerformed(ActionEvent e) {
    if(nothingIsSelected()){
        Object[] options = {getString("rbs_ok")};
        // YES_NO_OPTION together with a one-element options array shows only the OK button; the
        // result is ignored and the page stays put.
        JOptionPane.showOptionDialog(setupClass.priratoFrame,getString("rbs_nothing_select"),getString("rbs_application"),JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
    }
    else{
        getValues();
        // Runs after getValues, so isSelected sees the state just copied from Chk_Net. The prompt
        // appears only when nodeDisney_Instance is flagged forcedUpgrade.
        if(Prirato.nodeDisney_Instance.forcedUpgrade && Prirato.auNetstartStation.isSelected(Prirato))
        {
            Object[] options = {getString("Yes"), getString("No")};
            String treeMessage="";
            // Numbering starts at 1 for the fixed first item, and each flagged node increments i
            // before its line is appended. For example, with only nodeDrac3 and nodeLocalUpdate
            // flagged, the list reads 1) treemnoma, 2) Remote, 3) Local.
            int i=1;
            treeMessage += i + ")  "+getString("rbs_treemnoma")+"\n";
            if(Prirato.nodeDrac3_Instance.forcedUpgrade)
            {
                i++;
                treeMessage+= i + ")  "+getString("rbs_treemgmtRemote")+"\n";
            }
            // Marble and OMSS share one numbered line; when both are flagged, the Marble text is
            // used.
            if((Prirato.nodeMarble_Instance.forcedUpgrade)||(Prirato.nodeOMSS_Instance.forcedUpgrade))
            {
                String feature = null;
                if(Prirato.nodeMarble_Instance.forcedUpgrade)
                    feature = getString("rbs_treemnmarble");
                else
                    feature = getString("rbs_statusomss");
                i++;
                treeMessage+= i + ")  "+feature+"\n";
            }
            if(Prirato.stationOld_Instance.forcedUpgrade)
            {
                i++;
                treeMessage+= i + ")  "+getString("rbs_treemgmtold")+"\n";
            }
            if(Prirato.nodeLocalUpdate_Instance.forcedUpgrade)
            {
                i++;
                treeMessage+= i + ")  "+getString("rbs_treemgmtLocal")+"\n";
            }
            if(Prirato.nodeIntelOMA_Instance.forcedUpgrade)
            {
                i++;
                treeMessage+= i + ")  "+getString("rbs_treeinteloma")+"\n";
            }
            if(Prirato.nodeBroadcomOMA_Instance.forcedUpgrade)
            {
                i++;
                treeMessage+= i + ")  "+getString("rbs_treebroadcomoma")+"\n";
            }

            // showOptionDialog returns the index of the chosen option, so 0 means the first entry,
            // "Yes". "No" returns 1 and closing the dialog returns -1; both leave the user on this
            // page.
            int answer =JOptionPane.showOptionDialog(setupClass.priratoFrame,getString("rbs_mgmtstupgrademsg")+"\n\n\n"+treeMessage,getString("rbs_application"),JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE,null,options,options[0]); 
            if(answer==0)
                Prirato.Page(50);
        }
        else
            Prirato.Page(50);
    }
	}

/**
 * The single-entry check-box handlers copy the box's new state into the matching entry through
 * setCurrentSelection.
 */
void Chk_Drac_actionPerformed(ActionEvent e) {
	Prirato.stationDrac_Instance.setCurrentSelection(this.Chk_Drac.isSelected());
	}
void Chk_BMC_actionPerformed(ActionEvent e) {
	Prirato.stationBMCConsole_Instance.setCurrentSelection(this.Chk_BMC.isSelected());
	}
void Chk_DracN_actionPerformed(ActionEvent e) {
	// Writes to whichever of Drac3 or Drac4 was chosen in the constructor.
	stationDracN.setCurrentSelection(this.Chk_DracN.isSelected());
	}
void Chk_Am_actionPerformed(ActionEvent e) {
	Prirato.stationMarble_Instance.setCurrentSelection(this.Chk_Am.isSelected());
	}
void Chk_Ad_actionPerformed(ActionEvent e) {
	Prirato.stationADPlugin_Instance.setCurrentSelection(this.Chk_Ad.isSelected());
	}
void Chk_Ita_actionPerformed(ActionEvent e) {
	Prirato.stationSinatra_Instance.setCurrentSelection(this.Chk_Ita.isSelected());
	}
void Chk_Net_actionPerformed(ActionEvent e) {
	Prirato.auNetstartStation.setCurrentSelection(this.Chk_Net.isSelected());
	}
/**
 * isSelectedStation changes only while the box is enabled. lsiDmiBrowser's own selection changes
 * only when its dependWarning is below 0x2, so at 0x3 the box toggles isSelectedStation but leaves
 * lsiDmiBrowser unchanged.
 */
void Chk_Ihv_actionPerformed(ActionEvent e) {
	if(Chk_Ihv.isEnabled())
			Prirato.Ihv_Instance.isSelectedStation=Chk_Ihv.isSelected();
	if(Prirato.Ihv_Instance.lsiDmiBrowser.dependWarning<0x2){
	Prirato.Ihv_Instance.lsiDmiBrowser.setCurrentSelection(this.Chk_Ihv.isSelected());
		}
	}
/**
 * Calls Page(200) without calling getValues first; ticks already reached the entries through the
 * check-box handlers.
 */
void Btn_Info_actionPerformed(ActionEvent e) {
	Prirato.Page(200);
	}

/**
 * messageCode is the JOptionPane message type that sets the icon. With noButton true it shows
 * dependencyError with a single OK, ignores the result and returns 1, so a caller testing for 0
 * never proceeds. Otherwise it appends rbs_modify_settings and returns the Yes/No choice: 0 for
 * Yes, 1 for No, -1 if closed.
 */
int showITAMessageBox(int messageCode,boolean noButton){

	Object[] options = {getString("rbs_ok")};
	Object[] opts= {getString("Yes"), getString("No")};
	if(noButton){
		JOptionPane.showOptionDialog(setupClass.priratoFrame,Prirato.stationSinatra_Instance.dependencyError,getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,messageCode,null,options,options[0]);
		return 1;
	}

	return JOptionPane.showOptionDialog(setupClass.priratoFrame,Prirato.stationSinatra_Instance.dependencyError+"\n\n"+getString("rbs_modify_settings"),getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,messageCode,null,opts,opts[0]);

}

/**
 * Chooses the response from dependWarning, then controlCode, then bITAVersionGreaterThan65.
 * Page(4000) is reached only after getValues, and within the 0x3 branch a controlCode not listed
 * below does nothing.
 */
void Btn_Ita_actionPerformed(ActionEvent e) {
	// Used only by the bITAVersionGreaterThan65 information dialog further down.
	Object[] options = {getString("rbs_ok")};
	if(Prirato.stationSinatra_Instance.dependWarning==0x2){
		showITAMessageBox(JOptionPane.ERROR_MESSAGE,true);
	}
	else if(Prirato.stationSinatra_Instance.dependWarning==0x3){

		// With controlCode -1, passing bITAVersionGreaterThan65 as noButton means that when the
		// flag is set, only OK is offered and the return of 1 prevents moving on.
		if(Prirato.stationSinatra_Instance.controlCode == -1){
			if(showITAMessageBox(JOptionPane.WARNING_MESSAGE,
						Prirato.stationSinatra_Instance.bITAVersionGreaterThan65)==0){
				getValues();
				Prirato.Page(4000);
			}

		}
		else
			switch(Prirato.stationSinatra_Instance.controlCode){
				// Codes 0 and 1 store the selection, set both flags, show the warning only when
				// dependencyError is non-empty, and then move on unless bITAVersionGreaterThan65
				// is set.
				case 1:
				case 0:
					{	getValues();
					Prirato.stationSinatra_Instance.isUiSelected = true;
					Prirato.stationSinatra_Instance.isServicesSelected = true;
					if((Prirato.stationSinatra_Instance.dependencyError.length()>0)){
						showITAMessageBox(JOptionPane.WARNING_MESSAGE,true);
					}

					if(!Prirato.stationSinatra_Instance.bITAVersionGreaterThan65) Prirato.Page(4000);

				}
				break;
				// Codes 10 and 11 set both flags and show an OK-only warning; the page never
				// changes.
				case 10:
				case 11:
				{
					Prirato.stationSinatra_Instance.isUiSelected = true;	
					Prirato.stationSinatra_Instance.isServicesSelected = true;
					showITAMessageBox(JOptionPane.WARNING_MESSAGE,true);
					break;	
				}
				// Codes 20 and 21 select the UI part only. The flags are set before the dialog, so
				// they stay set even when the user answers No.
				case 20 :
				case 21 :
				{	
					Prirato.stationSinatra_Instance.isUiSelected = true;	
					Prirato.stationSinatra_Instance.isServicesSelected = false;
					if(showITAMessageBox(JOptionPane.WARNING_MESSAGE,Prirato.stationSinatra_Instance.bITAVersionGreaterThan65)==0){
						getValues();
						Prirato.Page(4000);
					}

					break;
				}
				// Codes 30 and 31 mirror 20 and 21 but select the services part only.
				case 30 :
				case 31 :
				{	
					Prirato.stationSinatra_Instance.isUiSelected = false;	
					Prirato.stationSinatra_Instance.isServicesSelected = true;
					if(showITAMessageBox(JOptionPane.WARNING_MESSAGE,Prirato.stationSinatra_Instance.bITAVersionGreaterThan65)==0){
						getValues();
						Prirato.Page(4000);
					}

					break;
				}
				// Unlike 20 to 31, codes 40 and 41 set both flags only after a Yes answer, so No
				// leaves them unchanged.
				case 40 :
				case 41 :
				{	
					if(showITAMessageBox(JOptionPane.WARNING_MESSAGE,Prirato.stationSinatra_Instance.bITAVersionGreaterThan65)==0){
						Prirato.stationSinatra_Instance.isUiSelected = true;	
						Prirato.stationSinatra_Instance.isServicesSelected = true;

						getValues();
						Prirato.Page(4000);

					}
					break;
				}

				// Codes 50 and 51 select the UI part only and show an OK-only warning without
				// moving on.
				case 50 :
				case 51 :
				{	
					Prirato.stationSinatra_Instance.isUiSelected = true;	
					Prirato.stationSinatra_Instance.isServicesSelected = false;
					showITAMessageBox(JOptionPane.WARNING_MESSAGE,true);

					break;
				}

			}

	}
	else if(Prirato.stationSinatra_Instance.bITAVersionGreaterThan65){

		// Shown when there is no warning level but bITAVersionGreaterThan65 is set; a single OK
		// dismisses it and nothing else changes.
		JOptionPane.showOptionDialog(setupClass.priratoFrame,getString("rbs_1002508"),getString("rbs_ihvmgmtstchk_ita"),JOptionPane.YES_NO_OPTION,JOptionPane.INFORMATION_MESSAGE,null,options,options[0]);

	}
	else{

		// The plain case: no warning and no version flag, so the selection is stored and
		// Page(4000) is called directly.
		getValues();
		Prirato.Page(4000); 

	}
}

/**
 * At 0x2 or 0x3 it shows dependencyError with an error or warning icon and stays. Any other value
 * stores the selection and calls Page(4500).
 */
void Btn_Net_actionPerformed(ActionEvent e) {
	if(Prirato.auNetstartStation.dependWarning==0x2){
		Object[] options = {getString("rbs_ok")};
		JOptionPane.showOptionDialog(setupClass.priratoFrame,Prirato.auNetstartStation.dependencyError,getString("rbs_treemgmtnet"),JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	}
	else if(Prirato.auNetstartStation.dependWarning==0x3){
		Object[] options = {getString("rbs_ok")};
		JOptionPane.showOptionDialog(setupClass.priratoFrame,Prirato.auNetstartStation.dependencyError,getString("rbs_treemgmtnet"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
	}
	else{
		getValues();
		Prirato.Page(4500);
	}
}
/**
 * Drac, BMC, DracN, Am and AD buttons only show the entry's dependencyError, with an error icon
 * for 0x2 and a warning icon for 0x3. Any other value does nothing.
 */
void Btn_Drac_actionPerformed(ActionEvent e) {
	if(Prirato.stationDrac_Instance.dependWarning==0x2){
		Object[] options = {getString("rbs_ok")};
		JOptionPane.showOptionDialog(setupClass.priratoFrame,Prirato.stationDrac_Instance.dependencyError,getString("rbs_autrymgmtstchk_drac"),JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	}
	else if(Prirato.stationDrac_Instance.dependWarning==0x3){
		Object[] options = {getString("rbs_ok")};
		JOptionPane.showOptionDialog(setupClass.priratoFrame,Prirato.stationDrac_Instance.dependencyError,getString("rbs_autrymgmtstchk_drac"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
	}
}
void Btn_BMC_actionPerformed(ActionEvent e) {
	if(Prirato.stationBMCConsole_Instance.dependWarning==0x2){
		Object[] options = {getString("rbs_ok")};
		JOptionPane.showOptionDialog(setupClass.priratoFrame,Prirato.stationBMCConsole_Instance.dependencyError,getString("rbs_bmcconsole"),JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	}
	else if(Prirato.stationBMCConsole_Instance.dependWarning==0x3){
		Object[] options = {getString("rbs_ok")};
		JOptionPane.showOptionDialog(setupClass.priratoFrame,Prirato.stationBMCConsole_Instance.dependencyError,getString("rbs_bmcconsole"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
	}
}
void Btn_DracN_actionPerformed(ActionEvent e) {
	if(stationDracN.dependWarning==0x2){
		Object[] options = {getString("rbs_ok")};
		// The dialog title is stationDracN_label, so it reads Drac3 or Drac4 in line with the
		// check box.
		JOptionPane.showOptionDialog(setupClass.priratoFrame,stationDracN.dependencyError,stationDracN_label,JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	}
	else if(stationDracN.dependWarning==0x3){
		Object[] options = {getString("rbs_ok")};
		JOptionPane.showOptionDialog(setupClass.priratoFrame,stationDracN.dependencyError,stationDracN_label,JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
	}
}

void Btn_Am_actionPerformed(ActionEvent e) {
	if(Prirato.stationMarble_Instance.dependWarning==0x2){
		Object[] options = {getString("rbs_ok")};
		JOptionPane.showOptionDialog(setupClass.priratoFrame,Prirato.stationMarble_Instance.dependencyError,getString("rbs_autrymgmtstchk_am"),JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	}
	else if(Prirato.stationMarble_Instance.dependWarning==0x3){
		Object[] options = {getString("rbs_ok")};
		JOptionPane.showOptionDialog(setupClass.priratoFrame,Prirato.stationMarble_Instance.dependencyError,getString("rbs_autrymgmtstchk_am"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
	}
}

void Btn_Ad_actionPerformed(ActionEvent e) {

	if(Prirato.stationADPlugin_Instance.dependWarning==0x2){
		Object[] options = {getString("rbs_ok")};
		JOptionPane.showOptionDialog(setupClass.priratoFrame,Prirato.stationADPlugin_Instance.dependencyError,getString("rbs_autrymgmtstchk_ad"),JOptionPane.YES_NO_OPTION,JOptionPane.ERROR_MESSAGE,null,options,options[0]);
	}
	else if(Prirato.stationADPlugin_Instance.dependWarning==0x3){
		Object[] options = {getString("rbs_ok")};
		JOptionPane.showOptionDialog(setupClass.priratoFrame,Prirato.stationADPlugin_Instance.dependencyError,getString("rbs_autrymgmtstchk_ad"),JOptionPane.YES_NO_OPTION,JOptionPane.WARNING_MESSAGE,null,options,options[0]);
	}
}

/**
 * The Ihv button always stores the selection and calls Page(400); it has no warning branch.
 */
void Btn_Ihv_actionPerformed(ActionEvent e) {
	getValues();
	Prirato.Page(400);
}


/**
 * Called before every page change made from this page, so each change carries the current
 * check-box states. Unlike Chk_Ihv_actionPerformed, it writes isSelectedStation even when the box
 * is disabled and does not touch lsiDmiBrowser.
 */
void getValues(){
	Prirato.stationDrac_Instance.setCurrentSelection(this.Chk_Drac.isSelected());
	stationDracN.setCurrentSelection(this.Chk_DracN.isSelected());
	Prirato.stationMarble_Instance.setCurrentSelection(this.Chk_Am.isSelected());
	Prirato.stationSinatra_Instance.setCurrentSelection(this.Chk_Ita.isSelected());
	Prirato.auNetstartStation.setCurrentSelection(this.Chk_Net.isSelected());
	Prirato.Ihv_Instance.isSelectedStation=this.Chk_Ihv.isSelected();
	Prirato.stationADPlugin_Instance.setCurrentSelection(this.Chk_Ad.isSelected());
	}

/**
 * Both overrides only delegate to setupPage1 and add no behaviour.
 */
public void TopCenter_Qig_actionPerformed(ActionEvent e) {
		super.TopCenter_Qig_actionPerformed(e);
	}
public void TopCenter_Info_actionPerformed(ActionEvent e) {
	super.TopCenter_Info_actionPerformed(e);
	}

    /**   Returns true when no check box is selected.   */
    private boolean nothingIsSelected(){
        // Each of the eight boxes is tested, including disabled ones and those whose rows were not
        // added, and the method returns false at the first ticked box. Example: only a hidden Drac
        // row still ticked from isCurrentSelected lets Next proceed.
        if(this.Chk_Drac.isSelected())
            return false;
        if(this.Chk_BMC.isSelected())
            return false;
        if(this.Chk_Am.isSelected())
            return false;
                if(this.Chk_Ad.isSelected())
            return false;
        if(this.Chk_Ita.isSelected())
            return false;
        if(this.Chk_Net.isSelected())
            return false;
         if(this.Chk_Ihv.isSelected()  )
            return false;
         if(this.Chk_DracN.isSelected()  )
            return false;
        return true;
    }
}
