package prirato.gui;

import prirato.applications.Ihv_Station;
import prirato.applications.setup_App;
import prirato.main.setupClass;

/**
 * Page for the hardware vendor console of the management station, reached from the IHV row of
 * page 6: the node agents' page with the station's console, returning to page 6.
 */
public class AuIHVStationPage extends AuIHVNodePage
{
	public AuIHVStationPage(setupClass setupInstance)
	{
		super(setupInstance, "rbs_ihvstation_title", new setup_App[] { Ihv_Station.lsiDmiBrowser }, 6);
	}

	/** Page 6 builds its IHV row from this field. */
	protected void saveSelection(boolean bSelected)
	{
		Prirato.Ihv_Instance.isSelectedStation = bSelected;
	}
}
