package prirato.utility;

import prirato.main.setupClass;

import javax.swing.JProgressBar;

/**
 * 
 * Progress bar that, for French, sets the percent completed
 * string with a space before the percent sign.
 * 
 */
public class AuProgressBar extends JProgressBar
{
	private String aulang;

    public AuProgressBar(setupClass Prirato,
    					int value,
    					 int maximum)
    {
		super(value, maximum);
		this.aulang = Prirato.PriratoLocale.getLanguage();
    }
    /**
     * For French, the bar text becomes, for example, "45 %". It is the raw value, so it reads as a
     * percentage only when the maximum is 100. Other languages keep the default text.
     */
    public void setValue(int value)
    {
		if (this.aulang.equalsIgnoreCase("fr"))
		{
			setString(value + " %");
		}
		super.setValue(value);
	}
}
