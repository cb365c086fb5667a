/*
 * Dialog fragment that reports a licensing result: Setup stores a context, a numeric reason and a
 * retry listener, and onCreateDialog then builds an alert whose message depends on that reason.
 * The positive button opens the app's store page, and the negative button hands control to the
 * listener passed to Setup.
 */
package ca.fenrinix.csslib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class DialogLicensing extends DialogFragment {
   
   private Context mContext;
   private android.content.DialogInterface.OnClickListener mNegative;
   private int mReason;
   
   private final int LICENSE_OK = 256;
  
   private final int NOT_LICENSED = 561;
  
   private final int CHECK_FAILED = 291;
  
   private final int NOT_MANAGED = 3;

   /**
    * Must be called before the dialog is created, since onCreateDialog reads mContext and mReason
    * and uses mNegative as the retry button's listener.
    */
   public void Setup(Context AppContext,int Reason, android.content.DialogInterface.OnClickListener CheckMethod)
   {
	   mContext = AppContext;
	   mNegative = CheckMethod;
	   mReason = Reason;
   }
   
   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      String msg = getString(R.string.lic_message);
      switch (mReason)
      {
      case LICENSE_OK:
         msg = msg + " " + getString(R.string.license_ok);
         break;
      case NOT_MANAGED:
         msg = msg + " " + getString(R.string.not_managed);
         break;
      case CHECK_FAILED:
         msg = msg + " " + getString(R.string.check_failed);
         break;
      case NOT_LICENSED:
         msg = msg + " " + getString(R.string.not_licensed);
         break;
      // A reason that matches none of the constants appends its raw number, so a reason of 7
      // yields the base message, a space and "7".
      default: msg = msg + " " + Integer.toString(mReason);
      }
         
   	   AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
 		
		// set dialog message
		alertDialogBuilder
			.setTitle(getString(R.string.lic_title))
			.setMessage(msg)
			.setPositiveButton(getString(R.string.lic_purchase),
			
				new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					//Market lookup
					Intent marketIntent = new Intent(Intent.ACTION_VIEW,
		             Uri.parse("http://market.android.com/details?id=" + getActivity().getPackageName()));
		         // Started through the fragment, so it needs the fragment attached to an activity,
		         // as the getActivity call above does.
		         DialogLicensing.this.startActivity(marketIntent);
		         dialog.dismiss();
				}
			  })
			.setNegativeButton(getString(R.string.lic_retry),
					mNegative).create();
		return alertDialogBuilder.create();
	}
}
