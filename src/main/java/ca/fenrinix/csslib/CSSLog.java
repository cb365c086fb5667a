/*
 * Static logging helpers under one tag; the error methods record the last message and function in
 * shared static fields, which ErrorEmail later folds into a bug report email.
 */
package ca.fenrinix.csslib;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class CSSLog {
	private static final String TAG_LOG = "ca.css";
	public static String lastErrorException = null;
	public static String lastErrorFunction = null;
	
	/**
	 * Updates only the message, so lastErrorFunction keeps whatever an earlier call stored.
	 */
	public static void ErrorLog(String Msg)
	{
		lastErrorException = Msg;
		Log.e(TAG_LOG, Msg);
	}

	public static void ErrorLog(String Function, Exception Error)
	{
		lastErrorException = Error.getLocalizedMessage();
		lastErrorFunction = Function;
		Log.e(TAG_LOG, Function + ": " + Error.getLocalizedMessage());
		Error.printStackTrace();
	}
	
	public static void DebugLog(String Message)
	{
	}

	public static void InfoLog(String Message)
	{
		Log.i(TAG_LOG, Message);
	}

	public static void DebugToast(Context context, String Message)
	{
	}

	public static void Toast(Context context, String Message)
	{
		Toast.makeText(context, Message, Toast.LENGTH_LONG).show();
	}
	
    public static void ErrorEmail(Context context, String Message)
    {
    	// If no function was ever recorded, string concatenation gives the subject "Bug Report for
    	// null".
    	Utils.SendEmail(context, "Bug Report for " + lastErrorFunction, Message + " " + lastErrorException);
    }
}
