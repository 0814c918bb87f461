package prirato.gui;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/*
** This is a special TextField for a drive input only.
** It only accepts a drive letter followed by ':'.
*/


class DriveJTextField extends JTextField
{
    public DriveJTextField( String defText, int cols )
    {
        //pass values into parent.
        super( defText, cols );
    }

    protected Document createDefaultModel()
    {
        return new UpperCaseDocument();
    }

    //Document that upper-cases input and rejects anything but a drive specification
    static class UpperCaseDocument extends PlainDocument
    {
		/**
		 * Upper case only, because input is upper-cased before the check. ':' must stay in the
		 * list for a drive spec to be typed.
		 */
		static String sCharsAllowed = "ABCDEFGHIJKLMNOPQRSTUVWXYZ:";

        public void insertString( int offs, String str, AttributeSet a ) throws BadLocationException
        {
            if( ( str == null ) || ( str.length() == 0 ) )
            {
                return;
            }

			boolean isInvalid = false;
            char[] chrs = str.toCharArray();
            int nLength = chrs.length;

			for ( int i = 0; ( i < nLength ) && isInvalid == false; i++ )
			{
				// Typing "c" is stored as "C".
				chrs[i] = Character.toUpperCase( chrs[i] );
				
				// check for current character in allowed list
				boolean valid = false;
				for ( int j=0; j < sCharsAllowed.length() && !valid; j++ )
				{
					if ( chrs[i] == sCharsAllowed.charAt(j) )
						valid = true;
				}
				
				if ( !valid )
				{
					isInvalid = true;
				}
			} //end of for loop

			String sChkStr = "  ";

			try
			{
				sChkStr = super.getText( 0, super.getLength() );
				
				// The two-space default stands in if reading the text fails.
				if ( sChkStr == null )
					sChkStr = "  ";
			}
			catch (Exception ex)
			{
			}

			// When the text reaches two characters, the last new one must be ':' unless ':' is already there
			if ( ( super.getLength() + nLength == 2 ) && ( chrs[nLength - 1] != ':' ) && ( sChkStr.indexOf( ':' ) != 0 ) )
			{
				// Example: after "C", only ':' is accepted, giving "C:".
				isInvalid = true;
			}
				
			// If zero length, do not allow ':' as first char
			if ( ( super.getLength() == 0 ) && ( chrs[0] == ':' ) )
			{
				isInvalid = true;
			}
				
			// Only allow 2 character length
			// One must be :, and other must be first one which is uppercase char
			if ( super.getLength() + nLength > 2 )
			{
				// No insert may make the text longer than two characters.
				isInvalid = true;
			}
				
			if ( isInvalid == false )
			{
				super.insertString( offs, new String( chrs ), a );
			}
		}
    }

}  //end of class
