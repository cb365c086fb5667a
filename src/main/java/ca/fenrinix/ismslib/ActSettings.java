/*
 * Shows the general and theme preference screens over one SharedPreferences and listens for
 * changes only while resumed. When pref_db changes, it builds an IosSmsController, tries to load
 * the database and shows a toast saying whether the file was found. Other keys are only stored.
 */
package ca.fenrinix.ismslib;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import ca.fenrinix.csslib.CSSLog;

/**
 * Settings over the default SharedPreferences: the database path, and the contact photo and name
 * switches that the adapters read. A changed path is tried at once, and the result is told.
 */
public class ActSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.pref_general);
		addPreferencesFromResource(R.xml.pref_theme);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Listening only between onResume and onPause keeps a paused screen from reacting. The
		// register and unregister calls must stay paired.
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onPause()
	{
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onPause();
	}

	/**
	 * Runs after the new value is stored, so the attempt opens the new path.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		if ("pref_db".equals(key))
		{
			// The attempt does not refresh the list: the settings test shows the list changes only
			// after its Reload menu item.
			boolean found = new IosSmsController(this).LoadDBAttempt();
			CSSLog.Toast(this, getString(found ? R.string.pref_found_database : R.string.pref_cannot_find_db));
		}
	}
}
