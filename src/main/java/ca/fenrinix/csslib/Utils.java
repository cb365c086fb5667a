package ca.fenrinix.csslib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Utils {

	/**
	 * Creates a String representing the given time, using the default
	 * date and time format.
	 * 
	 * @param TimeInMS
	 *            Time in Milliseconds
	 */
	public static String DisplayDate(long TimeInMS) {
		// Returns null if formatting fails. The format follows the device's locale and time zone.
		String RV = null;

		try {
			// Convert the time to a Calendar
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(TimeInMS);

			// Print the date
			DateFormat format = SimpleDateFormat.getDateTimeInstance();
			RV = format.format(cal.getTime());

		} catch (Exception e) {
			CSSLog.ErrorLog("DisplayDate", e);
		}
		return RV;
	}

	/**
	 * Read an assets file into a String
	 * 
	 * @param Asset
	 *            The asset file name.
	 */
	public static CharSequence readAsset(Activity activity, String Asset) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new InputStreamReader(activity.getAssets()
					.open(Asset)));
			String line;
			StringBuilder buffer = new StringBuilder();
			while ((line = in.readLine()) != null)
				buffer.append(line).append('\n');
			return buffer;
		} catch (IOException e) {
			return "";
		} finally {
			if (in != null) {
				try {
					// A failure to close is ignored, since the text has already been read.
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static void SendEmail(Context context, String Subject, String Message) {
		Intent i = new Intent(Intent.ACTION_SEND);
		// With the message/rfc822 type, the chooser lists apps that handle email. The recipient
		// comes from the aboutEmailLink resource.
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_EMAIL,
				new String[] { context.getString(R.string.aboutEmailLink) });
		i.putExtra(Intent.EXTRA_SUBJECT, Subject);
		i.putExtra(Intent.EXTRA_TEXT, Message);
		context.startActivity(Intent.createChooser(i, "Send Email"));
	}
}
