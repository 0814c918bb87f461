/*
 * Places a component in a GridBag container by filling one shared static constraints object and
 * handing it to add, which copies it for the layout. Fields not set here, such as insets, keep
 * whatever the shared object already holds.
 */
package prirato.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;

public class GridBagAdder 	{

	static GridBagConstraints cons = new GridBagConstraints();

    	public static void add(Container container,
                           Component component,
                           int gridx, int gridy,
                           int gridwidth, int gridheight,
                           int weightx, int weighty,
                           int fill, int anchor)
      	{
    		cons.gridx = gridx;
    		cons.gridy = gridy;
    		cons.gridwidth = gridwidth;
    		cons.gridheight = gridheight;
    		cons.weightx = weightx;
    		cons.weighty = weighty;
    		cons.fill = fill;
    		cons.anchor = anchor;
    		container.add(component, cons);
		}

}
