package prirato.gui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * This class is based on JTextField component - it rejects spaces, the characters
 * / \ : ; | = , + * ? < > ] [ and anything above '~', and limits the length to 20.
 *  Any incorrect characters will not be displayed into the field.
 */



class UserNameField extends JTextField {

    public UserNameField(int i){
            super(i);
    }

    protected Document createDefaultModel(){
            return new UpperCaseDocument();
    }

    static class UpperCaseDocument extends PlainDocument{

            /**
             * Rejects the whole insert on any listed character or anything above '~', or when it
             * would make the text longer than 20 characters.
             */
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {

                 if (str == null)return;
                 char[] chars;
                 boolean errorchar = false; 
                 chars = str.toCharArray();
                 for (int ii = 0; ii < chars.length ; ii++) {
                     // Tab and other control characters are not in this list and pass.
                     if( chars[ii]==' ' || chars[ii]=='/' || 
		         	chars[ii]=='\\' || chars[ii]==':' ||
		         	chars[ii]==';' || chars[ii]=='|' ||
		         	chars[ii]=='=' || chars[ii]==',' ||
		         	chars[ii]=='+' || chars[ii]=='*' ||
		         	chars[ii]=='?' || chars[ii]=='<' ||
		         	chars[ii]=='>' || chars[ii]==']' ||
		         	chars[ii]=='[' )

					errorchar=true;
						// reject anything above '~'
                    if(chars[ii] > 126)
                            errorchar = true; 
                 }

								// set maxLength to 20
				 if( super.getLength() + chars.length > 20 )
                	    errorchar= true;

                 if (!errorchar)  super.insertString(offs, new String(chars), a);
            }

    }
}
