package prirato.gui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * This class is based on JTextField component - only digits are allowed.
 */
 
class PortJTextField extends JTextField {

	public PortJTextField(String str, int i){
		super(str,i);
	}

	protected Document createDefaultModel(){
		return new DigitDocument();
	}

	/**
	 * Accepts digits only. No length or numeric range is enforced here.
	 */
	static class DigitDocument extends PlainDocument{

		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            if(str != null && str.length() != 0){
			int current;
			char[]  str1;
			boolean  errorchar,errorchar1;
			String strng;
			
				errorchar=false;                 
				str1 = str.toCharArray();
				errorchar1=false;
				current=0;
				 
				// Any non-digit rejects the whole insert, so pasting "80a" inserts nothing. Signs
				// and spaces are rejected too.
				for (int ii = 0; ii < str1.length && errorchar1==false ; ii++) {
				      if(str1[ii]<'0'||str1[ii]>'9')
					     errorchar1=true;
				   
				
				}


				strng="  ";
                if(!errorchar1){
                    try{
                        strng = super.getText(0, super.getLength());
                    }
                    catch(Exception ex){}
                }

				if(!errorchar1) super.insertString(offs, new String(str1), a);
            }
		}
	}			

}
