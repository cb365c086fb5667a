// Stand-in for the ad service's banner view: it takes the calls the app makes and shows an empty
// banner-sized box. It loads no ads and touches no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context)
	{
		super(context);
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdSize(AdSize adSize)
	{
		setMinimumHeight((int) (adSize.getHeight() * getResources().getDisplayMetrics().density));
	}

	/**
	 * Requests nothing, unlike the real AdView, which fetches an ad.
	 */
	public void loadAd(AdRequest adRequest)
	{
	}

	public void pause()
	{
	}

	public void resume()
	{
	}

	public void destroy()
	{
	}
}
