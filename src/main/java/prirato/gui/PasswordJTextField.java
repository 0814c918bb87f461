/*
 * Password field whose document accepts an insert only if every character is at or below '~';
 * accepted text is stored unchanged.
 */
package prirato.gui;

import javax.swing.JPasswordField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

class PasswordJTextField extends JPasswordField{

    public PasswordJTextField(int i){
            super(i);
    }

    protected Document createDefaultModel(){
            return new UpperCaseDocument();
    }

    static class UpperCaseDocument extends PlainDocument{

            /**
             * A null string is ignored, and a single bad character drops the whole insert. For
             * example, pasting "abcé" inserts nothing, not even "abc".
             */
            public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
                 if (str == null)return;
                 char[] chars = str.toCharArray();
                 boolean errorchar = false; 
                 for (int ii = 0; ii < chars.length ; ii++) {
                     if (chars[ii] > 126) // reject anything above '~'
                            errorchar = true; 
                 }
                 if (!errorchar) super.insertString(offs, new String(chars), a);
            }

    }
}
