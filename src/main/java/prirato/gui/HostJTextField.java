package prirato.gui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/* Accepts letters, digits, spaces and a set of special characters.
*/



class HostJTextField extends JTextField
{
    /**
     * The initial text goes through UpperCaseDocument as well. An initial value containing ','
     * leaves the field empty.
     */
    public HostJTextField( String str, int cols )
    {
        //pass values into parent.
        super( str, cols );
    }

    protected Document createDefaultModel()
    {
        return new UpperCaseDocument();
    }

    //Document that rejects input containing characters that are not allowed
    static class UpperCaseDocument extends PlainDocument
    {
        /**
         * The whole inserted string is kept or dropped, with no message. Characters keep their
         * case.
         */
        public void insertString( int offs, String str, AttributeSet a ) throws BadLocationException
        {
            // A null or empty insert changes nothing.
            if( ( str == null ) || ( str.length() == 0 ) )
            {
                return;
            }

			boolean isInvalid = false;
            char[] chrs = str.toCharArray();
			// Stops at the first disallowed character; isInvalid stays true from then on.
			for ( int i = 0; ( i < chrs.length ) && isInvalid == false; i++ )
			{

				boolean isOK = false;

				//are we a valid character
				if (
				    ( ( ( ( chrs[i] >= 'a' ) &&
						( chrs[i] <= 'z' ) ) || ( ( chrs[i] >= 'A' ) &&
						( chrs[i] <= 'Z' ) ) ) || ( ( chrs[i] >= '0' ) &&
						( chrs[i] <= '9' ) ) ) ||
				    //test for special characters allowed in host names.
				    ( chrs[i] == '!' ) ||
				    ( chrs[i] == '@' ) ||
				    ( chrs[i] == '#' ) ||
				    ( chrs[i] == '$' ) ||
				    ( chrs[i] == '%' ) ||
				    ( chrs[i] == '^' ) ||
				    ( chrs[i] == '&' ) ||
				    ( chrs[i] == '\\' ) ||
				    ( chrs[i] == '(' ) ||
				    ( chrs[i] == ')' ) ||
				    ( chrs[i] == '.' ) ||
				    ( chrs[i] == '-' ) ||
				    ( chrs[i] == '_' ) ||
				    ( chrs[i] == '{' ) ||
				    ( chrs[i] == '}' ) ||
				    ( chrs[i] == '~' ) ||
				    ( chrs[i] == ' ' )
					)
				{
					isOK = true;
				}

				//if we made it out of the test we are valid
				if (  isOK == true )
				{
					isInvalid = false;
				}
				else
				{
					isInvalid = true;
				}

			} //end of for loop

			if ( isInvalid == false  )
			{
				super.insertString( offs, new String( chrs ), a );
			}
		}
    }

}  //end of class
