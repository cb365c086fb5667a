/*
 * Background task that initialises Prefs off the main thread, then on the main thread runs the
 * what's-new check before the EULA check.
 */
package ca.fenrinix.csslib;

import android.app.Activity;
import android.os.AsyncTask;

public class StartUp extends AsyncTask<Activity, Void, Integer> {

	Activity callingAct;

	@Override
	protected Integer doInBackground(Activity... params) {
		try {
			callingAct = params[0];
			Prefs.initPrefs(callingAct.getApplicationContext());
		} catch (Exception e) {
			CSSLog.ErrorLog("LoadSettings()", e);
		}
		return 0;
	}

	// onPostExecute displays the results of the AsyncTask.
	@Override
	protected void onPostExecute(Integer V) {
		StartUpDialogs.checkWhatsNew(callingAct);

		StartUpDialogs.checkEULA(callingAct);
	}

}
