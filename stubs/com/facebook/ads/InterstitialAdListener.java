package com.facebook.ads;

// Stand-in for Facebook Audience Network: no ad network is reached here, nothing is shown.
public interface InterstitialAdListener {
	void onInterstitialDisplayed(Ad ad);
	void onInterstitialDismissed(Ad ad);
	void onError(Ad ad, AdError adError);
	void onAdLoaded(Ad ad);
	void onAdClicked(Ad ad);
}
