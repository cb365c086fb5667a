// Stand-in for the ad service's banner size: only the banner's height in dp, which the stand-in
// AdView keeps free.
package com.google.android.gms.ads;

public final class AdSize
{
	public static final AdSize BANNER = new AdSize(50);

	private final int height;

	private AdSize(int height)
	{
		this.height = height;
	}

	public int getHeight()
	{
		return height;
	}
}
