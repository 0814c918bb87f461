/*
 * Text field whose document accepts an insert only when every character is a digit from '0' to
 * '9'.
 */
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
		return new UpperCaseDocument();
	}

	static class UpperCaseDocument extends PlainDocument{

		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            if(str != null && str.length() != 0){
			char[]  chars;
			boolean  rejected;
			
				chars = str.toCharArray();
				rejected=false;
				 
				// The loop stops at the first non-digit.
				for (int ii = 0; ii < chars.length && rejected==false ; ii++) {
				      if(chars[ii]<'0'||chars[ii]>'9')
					     rejected=true;
				   
				
				}


				// Rejection covers the whole insert: "8080" is inserted, while "80a" inserts
				// nothing, not even "80". Empty and null strings are skipped by the outer test.
				if(!rejected) super.insertString(offs, new String(chars), a);
            }
		}
	}			

}
