package ca.fenrinix.csslib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * Shows an asset file as a dialog and records acceptance in a preference, so callers can skip the
 * dialog once the stored value matches.
 */
public class DialogAsset {

	public boolean HideNegative = false;
	public boolean DoNothingOnNegative = false;
	public boolean ShowOnce = false;

	/**
	 * Any value of 0 or below shows no title; the default of -1 shows none.
	 */
	private int mTitle = -1;
	private int mPositive = android.R.string.ok;
	private int mNegative = android.R.string.cancel;
	private String mAsset;
	private String mPreferenceAccepted;
	
	/**
	 * The value written on accept; callers compare the stored preference with it to decide whether
	 * to show again.
	 */
	private int mAcceptValue = 1;

    /**
     * Creates a dialog instance.
     *
     * @param Asset the asset file shown as the message
     * @param PreferenceAccepted the preference set when accepted
     */
	public DialogAsset(String Asset, String PreferenceAccepted) {
		mAsset = Asset;
		mPreferenceAccepted = PreferenceAccepted;
	}
	
	/**
     * Creates a dialog instance and specifies the preference to modify.
     *
     * @param Asset the asset file shown as the message
     * @param PreferenceAccepted the preference set when accepted
     * @param AcceptValue the value stored in the preference when accepted
     */
	public DialogAsset(String Asset, String PreferenceAccepted, int AcceptValue) {
		mAsset = Asset;
		mPreferenceAccepted = PreferenceAccepted;
		mAcceptValue = AcceptValue;
	}

    /**
     * Sets the title of the dialog. If <code>0</code>, no title will be displayed.
     *
     * @param Title the title's text resource identifier
     */
	public void SetTitle(int Title) {
		mTitle = Title;
	}
	
    /**
     * Sets the title of the positive button.
     *
     * @param Text the title's text resource identifier
     */
	public void SetPositive(int Text) {
		mPositive = Text;
	}
	
    /**
     * Sets the title of the negative button.
     *
     * @param Text the title's text resource identifier
     */
	public void SetNegative(int Text) {
		mNegative = Text;
	}
	
	 /**
	  * Returns at once; the dialog appears later, after preferences are initialised off the UI
	  * thread.
	  */
	 public boolean show(Activity activity) {
		// Read preferences in background if the config file needs to be
		// prepared.
		new LoadSettings().execute(activity);

		return true;
	}

	private class LoadSettings extends AsyncTask<Activity, Void, Integer> {
		/**
		 * Set in doInBackground and read in onPostExecute, which runs after it.
		 */
		Activity activity;

		@Override
		protected Integer doInBackground(Activity... params) {
			try {
				activity = params[0];
				Prefs.initPrefs(activity.getApplicationContext());
			} catch (Exception e) {
				CSSLog.ErrorLog("LoadSettings()", e);
			}
			return 0;
		}

		// onPostExecute displays the results of the AsyncTask.
		@Override
		protected void onPostExecute(Integer V) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			if (mTitle > 0)
				builder.setTitle(mTitle);
			// Cancelable, so back or an outside tap goes to the cancel listener, which acts like
			// the negative button.
			builder.setCancelable(true);
			builder.setPositiveButton(mPositive,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							// Store acceptance before notifying the activity, so a listener that
							// reads the preference sees the new value.
							accept();
							// Notify activity
							if (activity instanceof OnAgreedTo)
								((OnAgreedTo) activity).onAgreedTo();
						}
					});
			// With the negative button hidden, cancelling is the only way to refuse.
			if (!HideNegative)
				builder.setNegativeButton(mNegative,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							if (!DoNothingOnNegative)
								refuse(activity);
						}
					});
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					// Same handling as the negative button, so dismissing cannot count as
					// acceptance.
					if (!DoNothingOnNegative)
						refuse(activity);
				}

			});

			builder.setMessage(Utils.readAsset(activity, mAsset));
			builder.create().show();
		}

	}

	private void accept() {
		Prefs.insertInt(mPreferenceAccepted,
				mAcceptValue);
	}

	/**
	 * Writes nothing, so the stored value is unchanged and the check shows the dialog again next
	 * time.
	 */
	private void refuse(Activity activity) {
		// Close the app without saving the fact that the terms were not
		// accepted.
		// In this case they'll be shown again later.
		activity.finish();
	}

	interface OnAgreedTo {
		public void onAgreedTo();
	}
}
