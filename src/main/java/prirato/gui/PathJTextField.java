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
		return new PathDocument();
	}

	static class PathDocument extends PlainDocument{

		public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
            // A null or empty insert is ignored.
            if(str != null && str.length() != 0){
			int current;
			char[]  str1;
            boolean errorchar,errorchar1;

			String strng ;
				 errorchar=false;               
			     str1 = str.toCharArray();
				 errorchar1=false;
				 current=0;
				 // The loop stops at the first forbidden character, and the whole insert is
				 // dropped. Backslash and space are allowed.
				 for (int ii = 0; ii < str1.length && errorchar1==false ; ii++) {
					 if( str1[ii]=='/' || str1[ii]==':' ||
						str1[ii]=='*' || str1[ii]=='?' ||
						str1[ii]=='"' || str1[ii]=='\'' ||
						str1[ii]=='<' || str1[ii]=='>' ||
						str1[ii]=='|' || str1[ii]=='%' )
					 
						errorchar1=true;
				  }

                strng="  ";
                if(!errorchar1){
                   try{
                      // If reading the text fails, strng stays as two spaces, so the backslash
                      // test below passes.
                      strng = super.getText(0, super.getLength());
                   }
                   catch(Exception ex){}
                }
                if(!errorchar1){
                  // The character before the insert offset is compared with the first inserted
                  // character. For example, with "dir\" present, inserting "\x" at the end is
                  // rejected. Backslashes inside the inserted text are not compared with each other.
                  if(strng!=null && (offs>0) && (offs<=strng.length()) && ((strng.charAt(offs-1)=='\\') && (str1[0]=='\\')))
                    errorchar1=true;
                }
				
				if(!errorchar1) super.insertString(offs, new String(str1), a);
            }
		}
	}			

}
