package ca.fenrinix.iSMSFree;

import android.support.v4.app.FragmentActivity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdSupport
{
	/**
	 * Builds a banner and inserts it as the first child of mainLayout, so it sits above the
	 * existing views, and returns it for the caller to keep. The emulator and the listed devices
	 * get test ads.
	 */
	static public AdView Show(FragmentActivity act, AdView adView, LinearLayout mainLayout)
	{
		adView = new AdView(act);
	     adView.setAdUnitId("YOUR_AD_UNIT_ID");
	     adView.setAdSize(AdSize.BANNER);
	     adView.setPadding(0, 4, 0, 4);
	     
	     AdRequest adRequest = new AdRequest.Builder()
	     	.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	     	.addTestDevice("7470DB7134B30527A8E57FDA527B56F7")
	     	.addTestDevice("82142630F4FAD0C9559435DA9C89B3E7")
	     	.build();
	     	     
	     mainLayout.addView(adView, 0);
	     adView.loadAd(adRequest);
	     return adView;
	}

}
