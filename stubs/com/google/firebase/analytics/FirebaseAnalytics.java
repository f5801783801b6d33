/*
 * Stand-in for Firebase Analytics: the service is not rebuilt here, so the screens reported to
 * it are logged.
 */
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class FirebaseAnalytics {
	private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

	public static FirebaseAnalytics getInstance(Context context) {
		return INSTANCE;
	}

	public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
		Log.i("FirebaseAnalytics", "screen " + screenName);
	}
}
