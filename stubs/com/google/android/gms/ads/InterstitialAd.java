/*
 * Stand-in for the Google Mobile Ads interstitial: the ad service is not rebuilt here. It answers
 * as a network with an ad at once: loadAd reports onAdLoaded, and show closes at once and reports
 * onAdClosed. Each ad shown is logged.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		listener.onAdLoaded();
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		Log.i("InterstitialAd", "shown");
		listener.onAdClosed();
	}
}
