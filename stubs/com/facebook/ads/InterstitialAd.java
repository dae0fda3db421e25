package com.facebook.ads;

import android.content.Context;

// Stand-in for Facebook Audience Network: no ad network is reached here, nothing is shown.
// A load always ends in onError.
public class InterstitialAd implements Ad {
	private InterstitialAdListener listener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		if (listener != null) {
			listener.onError(this, new AdError());
		}
	}

	public boolean show() {
		return false;
	}

	public void destroy() {
		listener = null;
	}
}
