/*
 * Robolectric tests of the home screen. Each test launches MainActivity as the launcher intent
 * does, drives it with the touches from HostSetup, and then checks the started intents, the shown
 * dialogs, the toasts and the log lines. The update and rate tests count launches, so they depend
 * on several launchApp calls adding up within one test. answerNoAds is also used by PurchaseTest
 * to reach the purchase screen.
 */
package com.brivalia.mfb_eng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.github.javiersantos.appupdater.AppUpdater;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends HostSetup {

	@Test
	public void opensFullScreenWithBannerAndReportsItself() {
		MainActivity home = launchApp();
		assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(View.VISIBLE, home.findViewById(R.id.admob_adview).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.no_ads_button).getVisibility());
		// logged counts the log lines that contain the text, so an exact 1 means a single launch
		// reports the screen once and traces each lifecycle phase once.
		assertEquals(1, logged("FirebaseAnalytics", "screen MainActivity"));
		for (String phase : new String[] { "onCreate", "onStart", "onResume" }) {
			assertEquals(1, logged("AppStartTrace", "com.brivalia.mfb_eng.MainActivity " + phase));
		}
	}

	/**
	 * Scans every dialog shown so far rather than only the latest one, because another dialog may
	 * have come later. It returns the one still showing with the update title, or null.
	 */
	private static AlertDialog updateDialog() {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && shadowOf((AlertDialog) dialog).getTitle().equals("Update available")) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	@Test
	public void updateDialogShowsOnEveryFifthCheckOnlyWhenTheStoreHasNewer() {
		// The first five checks have the store at its default version code, so nothing is newer
		// and no dialog shows.
		for (int check = 1; check <= 5; check++) {
			launchApp();
			assertNull(updateDialog());
		}
		// From here the store offers code 2. Checks six to nine still show nothing, and the tenth
		// shows the dialog, which fits a check every fifth launch.
		AppUpdater.setStoreVersionCode(2);
		for (int check = 6; check <= 9; check++) {
			launchApp();
			assertNull(updateDialog());
		}
		launchApp();
		AlertDialog update = updateDialog();
		assertEquals("Check out the new version. Available now on Google Play", shadowOf(update).getMessage());
		assertEquals("Maybe later", update.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// The neutral button exists but is hidden, so the dialog offers no third choice.
		assertEquals(View.GONE, update.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
	}

	@Test
	public void rateDialogFromTheFifthLaunchReportsTheButtonPressed() {
		// Launches one to four leave no dialog at all, and the fifth brings the rate prompt.
		for (int launch = 1; launch <= 4; launch++) {
			launchApp();
			assertNull(ShadowDialog.getLatestDialog());
		}
		launchApp();
		AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Rate this app", shadowOf(rate).getTitle());
		rate.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// This runs the main looper's pending tasks, so the click's log line is written before the
		// search.
		wait(0);
		// The line logged under MainActivity's class name holds the pressed button's constant as
		// text.
		assertTrue(ShadowLog.getLogsForTag(MainActivity.class.getName()).stream()
				.anyMatch(l -> l.msg.equals(Integer.toString(DialogInterface.BUTTON_NEUTRAL))));
	}

	@Test
	public void startDimsWhilePressedThenOpensTheLetterPagerAtPageZero() throws Exception {
		MainActivity home = launchApp();
		View start = home.findViewById(R.id.start_button);
		// Holding the button dims it to half alpha and starts nothing. Only the release restores
		// full alpha, opens the pager and finishes home.
		touch(start, MotionEvent.ACTION_DOWN);
		assertEquals(0.5f, start.getAlpha(), 0f);
		assertNull(shadowOf(home).peekNextStartedActivity());
		touch(start, MotionEvent.ACTION_UP);
		assertEquals(1f, start.getAlpha(), 0f);
		assertTrue(home.isFinishing());
		Main pager = follow(home);
		assertEquals(0, pager.viewPager.getCurrentItem());
	}

	@Test
	public void alphabetsOpensTheSongScreen() {
		MainActivity home = launchApp();
		press(home.findViewById(R.id.alphabets_button));
		assertOpened(home, Song.class);
		assertTrue(home.isFinishing());
	}

	@Test
	public void shareOffersAChooserWithTheMessageAndStoreLink() {
		MainActivity home = launchApp();
		press(home.findViewById(R.id.share_button));
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("\nhttps://play.google.com/store/apps/details?id=com.brivalia.mfb_eng"));
		assertFalse(home.isFinishing());
	}

	@Test
	public void moreProductsOpensTheDeveloperPage() {
		MainActivity home = launchApp();
		press(home.findViewById(R.id.more_products_button));
		Intent view = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
	}

	/** Opens the arithmetic dialog from the no-ads button and answers it. */
	static void answerNoAds(MainActivity home, String answer) {
		press(home.findViewById(R.id.no_ads_button));
		Verification check = (Verification) ShadowDialog.getLatestDialog();
		assertTrue(check.isShowing());
		((EditText) check.findViewById(R.id.answer)).setText(answer == null ? String.valueOf(check.result) : answer);
		check.findViewById(R.id.btn_yes).performClick();
		assertFalse(check.isShowing());
	}

	@Test
	public void noAdsAsksTheSumAndOnlyTheRightAnswerOpensThePurchase() {
		MainActivity home = launchApp();
		// An empty answer and then a wrong one each raise a toast and start nothing. Only the
		// correct sum starts in_app.
		answerNoAds(home, "");
		assertEquals("Please Enter Answer", ShadowToast.getTextOfLatestToast());
		answerNoAds(home, "101");
		assertEquals("Wrong Answer", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(home).getNextStartedActivity());
		answerNoAds(home, null);
		assertOpened(home, in_app.class);
	}

	@Test
	public void arithmeticDialogCancelOpensNothing() {
		MainActivity home = launchApp();
		press(home.findViewById(R.id.no_ads_button));
		Dialog check = ShadowDialog.getLatestDialog();
		check.findViewById(R.id.btn_no).performClick();
		assertFalse(check.isShowing());
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeLeaving() {
		MainActivity home = launchApp();
		// No closes only the dialog and home keeps running. A second back followed by yes finishes
		// home.
		home.onBackPressed();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm instanceof ConfirmDialog);
		confirm.findViewById(R.id.btn_no).performClick();
		assertFalse(confirm.isShowing());
		assertFalse(home.isFinishing());
		home.onBackPressed();
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
		assertTrue(home.isFinishing());
	}
}
