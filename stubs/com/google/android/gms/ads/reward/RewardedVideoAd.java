/*
 * Stand-in for the Google Mobile Ads rewarded video: the ad service is not rebuilt here, and it
 * has no rewarded video, so isLoaded stays false.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	public void loadAd(String adUnitId, AdRequest request) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
