package com.facebook.ads;

// Stand-in for Facebook Audience Network: no ad network is reached here, nothing is shown.
public class AdSize {
	public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
