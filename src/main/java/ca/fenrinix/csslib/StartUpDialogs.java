package ca.fenrinix.csslib;

import android.app.Activity;
import android.content.pm.PackageManager;

public class StartUpDialogs {

	/**
	 * The accepted value is DialogAsset's default of 1; any stored value other than -1 counts as
	 * accepted.
	 */
	public final static String PREFS_ACCEPT_EULA = "prefAcceptTheEULA2";
	public final static String PREFS_ACCEPT_WHATSNEW = "prefAcceptTheWhatsNew";

	/**
	 * Check to see if we need to show the User Agreement. If Not then close the
	 * app
	 * 
	 * @param activity
	 *            Activity
	 * 
	 */
	public static void checkEULA(Activity activity) {

		int viewedEULA = Prefs.getInt(
				PREFS_ACCEPT_EULA, -1);

		// If the user has not accepted the agreement yet
		if (viewedEULA == -1) {
			DialogAsset Warning = new DialogAsset("EULA",
					PREFS_ACCEPT_EULA);
			Warning.SetPositive(R.string.Accept);
			Warning.SetNegative(R.string.Disagree);

			Warning.show(activity);
		}
	}

	/**
	 * Checks to see if we will show the Details Dialogs at start up
	 * 
	 * @param activity
	 *            Activity
	 */
	public static void checkWhatsNew(Activity activity) {

		// -1 means never shown. The dialog stores the current versionCode on accept.
		int viewedWhatsNew = Prefs.getInt(
				PREFS_ACCEPT_WHATSNEW, -1);

		// If the lookup fails, -2 still differs from the -1 default, so the dialog shows and
		// stores -2.
		int currentBuild = -2;
		try {
			currentBuild = activity.getPackageManager().getPackageInfo(
					activity.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			CSSLog.ErrorLog("checkWhatsNew", e);
		}

		// Shown once per build, e.g. stored 12 and current 13 shows it, and accepting stores 13.
		if (viewedWhatsNew != currentBuild) {
			DialogAsset Warning = new DialogAsset("WhatsNew",
					PREFS_ACCEPT_WHATSNEW, currentBuild);
			Warning.HideNegative = true;
			Warning.show(activity);
		}
	}
}
