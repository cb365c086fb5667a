/*
 * Resolves an action bar item by asking the library menus first and then handling the preferences
 * item itself. It returns the handled id, or -1 when nothing matched.
 */
package ca.fenrinix.ismslib;

import android.app.Activity;
import android.content.Intent;

import ca.fenrinix.csslib.Menus;

public class ActionBarHelper
{

	public static int SelectMenuItem(final Activity act, final int itemID)
	{
		int RV = -1;
		RV = Menus.SelectMenuItem(act, itemID);
		if (RV < 0)
		{
			if (itemID == R.id.mnuPreferences)
			{
				Intent i = new Intent(act, ActSettings.class);
				act.startActivity(i);
				RV = R.id.mnuPreferences;
			} // mnuPreferences
			else
			{
				RV = -1;
			}
		} // if MenuID < 0
		return RV;
	} // SelectMenuItem
} // ActionBarHelper
