package prirato.gui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * This class is based on JTextField component - it rejects input containing characters
 * not allowed in a path, and a backslash directly following another backslash.
 */
 
class PathJTextField extends JTextField {

	public PathJTextField(String str,int i){
		super(str,i);
	}

	protected Document createDefaultModel(){
		return new UpperCaseDocument();
	}

	static class UpperCaseDocument extends PlainDocument{

		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            // A null or empty insert is ignored.
            if(str != null && str.length() != 0){
			char[]  chars;
            boolean rejected;

			String text ;
			     chars = str.toCharArray();
				 rejected=false;
				 // The loop stops at the first forbidden character, and the whole insert is
				 // dropped. Backslash and space are allowed.
				 for (int ii = 0; ii < chars.length && rejected==false ; ii++) {
					 if( chars[ii]=='/' || chars[ii]==':' ||
						chars[ii]=='*' || chars[ii]=='?' ||
						chars[ii]=='"' || chars[ii]=='\'' ||
						chars[ii]=='<' || chars[ii]=='>' ||
						chars[ii]=='|' || chars[ii]=='%' )
					 
						rejected=true;
				  }

                text="  ";
                if(!rejected){
                   try{
                      // If reading the text fails, text stays as two spaces, so the backslash
                      // test below passes.
                      text = super.getText(0, super.getLength());
                   }
                   catch(Exception ex){}
                }
                if(!rejected){
                  // The character before the insert offset is compared with the first inserted
                  // character. For example, with "dir\" present, inserting "\x" at the end is
                  // rejected. Backslashes inside the inserted text are not compared with each other.
                  if(text!=null && (offs>0) && (offs<=text.length()) && ((text.charAt(offs-1)=='\\') && (chars[0]=='\\')))
                    rejected=true;
                }
				
				if(!rejected) super.insertString(offs, new String(chars), a);
            }
		}
	}			

}
