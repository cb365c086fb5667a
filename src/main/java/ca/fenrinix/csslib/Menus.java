/*
 * Adds Support and About menu entries and opens the matching activity when one of them is picked.
 */
package ca.fenrinix.csslib;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

public class Menus {

	/**
	 * String resource ids double as item ids so SelectMenuItem can match them; order 100 places
	 * Support before About.
	 */
	public static Menu AddDefaultMenuItems(Menu menu) {

		// Add help option
		menu.add(0, R.string.MenuSupport, 100, R.string.MenuSupport);
		menu.add(0, R.string.MenuAbout, 200, R.string.MenuAbout);

		return menu;
	}

	public static int SelectMenuItem(Activity act, int itemID) {
		// Stays -1 when the item is neither entry, signalling it was not handled here.
		int Result = -1;
		if (itemID == R.string.MenuAbout) {
			Intent intent = new Intent(act, ActAbout.class);
			act.startActivity(intent);
			Result = R.string.MenuAbout;
		} else if (itemID == R.string.MenuSupport) {
			Intent intent = new Intent(act, ActSupport.class);
			act.startActivity(intent);
			Result = R.string.MenuSupport;
		}

		return Result;
	}

}
