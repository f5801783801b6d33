package com.brivalia.mfb_eng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.vending.billing.InAppBilling;
import com.github.javiersantos.appupdater.AppUpdater;

import hotchemi.android.rate.AppRate;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part shared by the tests: the player, fresh library state, and the user's moves. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostSetup {

	@Before
	public void host() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(300, 0));
		// The player and the rate library's singleton of an earlier test belong to its app.
		PlaySound.getInstance().isplaying = 0;
		Field singleton = AppRate.class.getDeclaredField("singleton");
		singleton.setAccessible(true);
		singleton.set(null, null);
	}

	@After
	public void storesBackToDefault() {
		InAppBilling.setPaid(false);
		AppUpdater.setStoreVersionCode(0);
	}

	/** The launcher activity, as a tap on the app's icon opens it. */
	static MainActivity launchApp() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.brivalia.mfb_eng");
		return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
	}

	/** Opens the screen that the given one started last. */
	static <T extends Activity> T follow(Activity from) throws Exception {
		return HostSetup.<T>followWithController(from).get();
	}

	/** The same, keeping the screen's controller for tests that pause and resume it. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> ActivityController<T> followWithController(Activity from) throws Exception {
		Intent next = shadowOf(from).getNextStartedActivity();
		Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup();
	}

	static void assertOpened(Activity from, Class<? extends Activity> screen) {
		assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	static void touch(View view, int action) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
	}

	static void press(View view) {
		touch(view, MotionEvent.ACTION_DOWN);
		touch(view, MotionEvent.ACTION_UP);
	}

	static void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static long logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(message)).count();
	}

	static int playing() {
		return shadowOf(PlaySound.getInstance().mp).getSourceResId();
	}
}
