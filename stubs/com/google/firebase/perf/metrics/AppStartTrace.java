/*
 * Stand-in for Firebase Performance's start trace: the service is not rebuilt here, so the times
 * it is given are logged.
 */
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class AppStartTrace {
	public static void setLauncherActivityOnCreateTime(String activity) {
		log("onCreate", activity);
	}

	public static void setLauncherActivityOnStartTime(String activity) {
		log("onStart", activity);
	}

	public static void setLauncherActivityOnResumeTime(String activity) {
		log("onResume", activity);
	}

	private static void log(String phase, String activity) {
		Log.i("AppStartTrace", activity + " " + phase + " " + SystemClock.uptimeMillis());
	}
}
