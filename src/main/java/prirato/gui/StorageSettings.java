/*
 * Builds a settings page on top of setupPage1 with one driver and firmware update checkbox and
 * read-only text areas describing each pending update, all taken from nodeOMSS_Instance. The
 * checkbox appears only when a driver or firmware update is needed, and each text area only when
 * its own update is needed. The relabelled Back button (OK) stores the checkbox state under that
 * same condition and goes to page 5. The relabelled Next button (cancel) goes to page 5 without
 * storing anything.
 */
package prirato.gui;

import prirato.main.setupClass;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class StorageSettings extends setupPage1
{
	private JCheckBox checkboxDriverFirmware;

	public StorageSettings(setupClass setupInstance) 
	{
		super(setupInstance);
	
		JPanel Topcom  = new JPanel();
		JPanel Topsub  = new JPanel();
		GridBagLayout topgridbag;
		GridBagConstraints c;

		Left.setVisible(false);
		BottomCenter_Cancel.setVisible(false);
		BottomCenter_Back.setText(getString("rbs_ok"));      // change buttons
		BottomCenter_Next.setText(getString("rbs_cancel_button"));        

		if (!setupInstance.isLinux() && !(setupInstance.Autrylang.equalsIgnoreCase("zh") || setupInstance.Autrylang.equalsIgnoreCase("ja"))){
		    CenterTop_Welcome.setFont(new Font("Arial", Font.BOLD, 16));
        }
		CenterTop_Welcome.setText(getString("rbs_StorageSettings"));            

		Topcom.setLayout(new GridBagLayout());         // Container for displaying the Topsub
		topgridbag = new GridBagLayout();
        Topsub.setLayout(topgridbag);
		
		// Both text areas are always created with 4 rows and 100 columns, but only those whose
		// update is needed are added below. setEditable(false) keeps the messages read-only.
		checkboxDriverFirmware = new JCheckBox(getString("rbs_StorageUpdateDriverFirmware"), setupInstance.nodeOMSS_Instance.getDriverFirmwareUpdateCheckBox());
		JTextArea textAreaDriverUpdate = new JTextArea(setupInstance.nodeOMSS_Instance.driverUpdateMsg(),  4 , 100);
		JTextArea textAreaFirmwareUpdate = new JTextArea(setupInstance.nodeOMSS_Instance.firmwareUpdateMsg(), 4 , 100);
		textAreaDriverUpdate.setEditable(false);
		textAreaFirmwareUpdate.setEditable(false);
				
		// color table
		Topsub.setForeground(Color.white);
		Topsub.setBackground(Color.white);
		Topcom.setBackground(Color.white);
		Topcom.setForeground(Color.white);
		
		checkboxDriverFirmware.setBackground(Color.white);
        checkboxDriverFirmware.setForeground(Color.black);
		
		// fill BOTH with REMAINDER puts each component on its own full-width row. The checkbox
		// keeps weightx 1.0, while the text areas set it to 0, and that value then stays for any
		// later component.
		c = new GridBagConstraints();
		c.weightx = 1.0;                        //request any extra horizontal space
		c.fill = GridBagConstraints.BOTH;
		c.gridwidth = GridBagConstraints.REMAINDER;     //end row
		   
		// When neither update is needed, Topsub stays empty and the page shows only the heading
		// and the buttons.
		if(setupInstance.nodeOMSS_Instance.driverUpdateNeeded() || setupInstance.nodeOMSS_Instance.firmwareUpdateNeeded())
		{
            topgridbag.setConstraints(checkboxDriverFirmware, c);
			Topsub.add(checkboxDriverFirmware);
			if(setupInstance.nodeOMSS_Instance.driverUpdateNeeded())
			{
				c.weightx = 0;
				topgridbag.setConstraints(textAreaDriverUpdate, c);
				Topsub.add(textAreaDriverUpdate);
			}		
		
		    if(setupInstance.nodeOMSS_Instance.firmwareUpdateNeeded())
		    {
				c.weightx = 0;
				topgridbag.setConstraints(textAreaFirmwareUpdate, c);
				Topsub.add(textAreaFirmwareUpdate);
		    }
		}

		GridBagAdder.add(Topcom,new JLabel("  "),1,2,4,1,100,100,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER);
		GridBagAdder.add(Topcom,Topsub,1,4,4,1,100,100,GridBagConstraints.VERTICAL,GridBagConstraints.CENTER);
		GridBagAdder.add(Topcom,new JLabel("  "),0,8,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);  // start lower
		GridBagAdder.add(Topcom,new JLabel("  "),0,9,5,1,100,100,GridBagConstraints.BOTH,GridBagConstraints.CENTER);
		
		Center.add(Topcom,BorderLayout.CENTER);
		
		BottomCenter_Back.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(ActionEvent e) { 
	            BottomCenter_Back_actionPerformed(e); 
			} 
		});
		
		BottomCenter_Next.addActionListener(new java.awt.event.ActionListener() { 
		public void actionPerformed(ActionEvent e) { 
	            BottomCenter_Finish_actionPerformed(e); 
			} 
		});
			
		checkboxDriverFirmware.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e)  
            { 
			checkboxDriverFirmware_actionPerformed(e);   
            } 
		});
        

	}

	/**
	 * Left empty: the checkbox state is read only when OK is pressed.
	 */
	void checkboxDriverFirmware_actionPerformed(ActionEvent e) {
	}

	
	void BottomCenter_Back_actionPerformed(ActionEvent e) 
	{
		// Same condition as the layout, so the state is stored only when the checkbox was actually
		// on the page; otherwise the stored value is left as it was.
		if(Prirato.nodeOMSS_Instance.driverUpdateNeeded() || Prirato.nodeOMSS_Instance.firmwareUpdateNeeded())
		{
			Prirato.nodeOMSS_Instance.setDriverFirmwareUpdateCheckBox(checkboxDriverFirmware.isSelected());
		}
	
        Prirato.Page(5);
    }

	/**
	 * Cancel stores nothing, so a changed checkbox is discarded and the next build reloads the
	 * stored value.
	 */
	void BottomCenter_Finish_actionPerformed(ActionEvent e) 
	{
        Prirato.Page(5);
    }

}
