/*
 * Static access to the app's default shared preferences: initPrefs stores a context, and the first
 * getter or insert opens the preferences from it and keeps them for every later call. Getters
 * return the given default when a key is absent, and each insert writes one key through apply.
 */
package ca.fenrinix.csslib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Prefs {

	/**
	 * Set by openPrefs and never cleared, so the preferences open at most once; a later initPrefs
	 * only replaces the stored context.
	 */
	private static boolean IsOpen = false;

	private static SharedPreferences preferences;

	private static Context _Context = null;

	// Setup Sharedpreference access
	public static void initPrefs(Context context) {

		// Must run before any get or insert, because openPrefs builds the preferences from this
		// context.
		_Context = context;
	}

	private static void openPrefs() {

		preferences = PreferenceManager.getDefaultSharedPreferences(_Context);

		IsOpen = true;
	}

	public static boolean getBoolean(String PrefName, boolean defValue) {
		// Open preferences if necessary
		if (!IsOpen)
			openPrefs();
		return preferences.getBoolean(PrefName, defValue);
	}

	public static String getString(String PrefName, String defValue) {
		// Open preferences if necessary
		if (!IsOpen)
			openPrefs();
		return preferences.getString(PrefName, defValue);
	}

	public static int getInt(String PrefName, int defValue) {
		// Open preferences if necessary
		if (!IsOpen)
			openPrefs();
		return preferences.getInt(PrefName, defValue);
	}

	public static long getLong(String PrefName, long defValue) {
		// Open preferences if necessary
		if (!IsOpen)
			openPrefs();
		return preferences.getLong(PrefName, defValue);
	}

	public static void insertBoolean(String PrefName, boolean NewValue) {
		// Open preferences if necessary
		if (!IsOpen)
			openPrefs();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(PrefName, NewValue);
		// apply updates the in-memory values at once and writes to disk in the background, so a
		// following get already sees the new value.
		editor.apply();
	}
	public static void insertLong(String PrefName, long NewValue) {
		// Open preferences if necessary
		if (!IsOpen)
			openPrefs();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong(PrefName, NewValue);
		editor.apply();
	}

	public static void insertInt(String PrefName, int NewValue) {
		// Open preferences if necessary
		if (!IsOpen)
			openPrefs();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt(PrefName, NewValue);
		editor.apply();
	}

	public static void insertString(String PrefName, String NewValue) {
		// Open preferences if necessary
		if (!IsOpen)
			openPrefs();
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(PrefName, NewValue);
		editor.apply();
	}

}
