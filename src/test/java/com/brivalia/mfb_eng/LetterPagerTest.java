/*
 * Robolectric tests of the letter pager, Main. A test opens it either from the home screen's start
 * button or directly with a position extra, moves pages without animation, and checks the sound
 * playing, the hint, the purchase prompt and the timed interstitial through log lines. goOffline
 * removes the active network, which switches the pager to its locked behaviour for later pages.
 * These helpers are also used by PurchaseTest.
 */
package com.brivalia.mfb_eng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

public class LetterPagerTest extends HostSetup {

	static Main openPager() throws Exception {
		MainActivity home = launchApp();
		press(home.findViewById(R.id.start_button));
		return follow(home);
	}

	static void swipeTo(Main pager, int page) {
		// With smoothScroll off the page changes at once, and wait(0) then runs the page-change
		// work posted to the main looper.
		pager.viewPager.setCurrentItem(page, false);
		wait(0);
	}

	static void goOffline() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes Network.isAvailable return false.
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	private static boolean hintShown(Main pager) {
		return findText(pager.getWindow().getDecorView(), "Swipe left for the next letter") != null;
	}

	/**
	 * Searches depth first and returns the first TextView whose text equals the string, or null.
	 * contentEquals compares against any CharSequence the view holds.
	 */
	static View findText(View view, String text) {
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = findText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void opensAtItsPositionPlaysTheLetterAndHintsOnce() throws Exception {
		Main pager = openPager();
		// Opened from start, the pager sits on page zero playing a. The hint appears only after
		// 1500 ms, and a click on its container removes it.
		assertEquals(0, pager.viewPager.getCurrentItem());
		assertEquals(R.raw.a, playing());
		assertEquals(View.VISIBLE, pager.findViewById(R.id.admob_adview).getVisibility());
		assertFalse(hintShown(pager));
		wait(1500);
		assertTrue(hintShown(pager));
		((View) findText(pager.getWindow().getDecorView(), "Swipe left for the next letter").getParent()).performClick();
		assertFalse(hintShown(pager));

		// A second pager opened at position 3 plays d but never shows the hint again.
		Main again = Robolectric.buildActivity(Main.class, new Intent().putExtra("position", 3)).setup().get();
		assertEquals(3, again.viewPager.getCurrentItem());
		assertEquals(R.raw.d, playing());
		wait(1500);
		assertFalse(hintShown(again));
	}

	@Test
	public void eachPageShowsItsLetterAndWordsThatPlayTheirSounds() throws Exception {
		Main pager = openPager();
		// There are 27 pages, and another test shows that reaching the last one, index 26, opens
		// Song.
		assertEquals(27, pager.adapter.getCount());
		swipeTo(pager, 1);
		View page = findText(pager.viewPager, "B");
		View letterPage = (View) page.getParent();
		// Each word tap must end the previous player (State.END) before playing the raw resource
		// named exactly like the word.
		ShadowMediaPlayer before = shadowOf(PlaySound.getInstance().mp);
		String[] words = { "baby", "ball", "banana", "bear", "bird" };
		for (String word : words) {
			findText(letterPage, word).performClick();
			assertEquals(ShadowMediaPlayer.State.END, before.getState());
			assertEquals(pager.getResources().getIdentifier(word, "raw", pager.getPackageName()), playing());
			before = shadowOf(PlaySound.getInstance().mp);
		}
		page.performClick();
		assertEquals(R.raw.b, playing());
		swipeTo(pager, 23);
		// Labels turn underscores in resource names into spaces, so a two-word name is found as it
		// reads.
		assertTrue(findText(pager.viewPager, "xmas tree") != null);
	}

	@Test
	public void fromPageTwelveOneAdFollowsTenSecondsLaterUntilReArmed() throws Exception {
		MainActivity home = launchApp();
		press(home.findViewById(R.id.start_button));
		ActivityController<Main> screen = followWithController(home);
		Main pager = screen.get();
		// Page 11 brings no ad in 10 s. Reaching 12 arms a 10 s delay, and 5 s there plus 5 s on
		// 13 give exactly one ad, so later page changes do not restart the count. A further 10 s
		// adds none. Moving to 15 and 16 arms it again and a second ad follows. Pausing after 17
		// keeps a third from showing.
		swipeTo(pager, 11);
		wait(10000);
		assertEquals(0, logged("InterstitialAd", "shown"));
		swipeTo(pager, 12);
		assertEquals(R.raw.m, playing());
		wait(5000);
		swipeTo(pager, 13);
		wait(5000);
		assertEquals(1, logged("InterstitialAd", "shown"));
		wait(10000);
		assertEquals(1, logged("InterstitialAd", "shown"));
		swipeTo(pager, 15);
		swipeTo(pager, 16);
		wait(10000);
		assertEquals(2, logged("InterstitialAd", "shown"));
		swipeTo(pager, 17);
		screen.pause();
		wait(10000);
		assertEquals(2, logged("InterstitialAd", "shown"));
	}

	@Test
	public void offlineLaterPagesAskForThePurchase() throws Exception {
		Main pager = openPager();
		goOffline();
		swipeTo(pager, 12);
		// Offline, reaching page 12 asks to buy, and declining sends the pager back to 11. On 14,
		// accepting opens the arithmetic check. The right answer starts in_app, and the pager
		// again returns to 11.
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Purchase Full Version", shadowOf(ask).getTitle());
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		wait(0);
		assertEquals(11, pager.viewPager.getCurrentItem());

		swipeTo(pager, 14);
		ask = (AlertDialog) ShadowDialog.getLatestDialog();
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		wait(0);
		Verification check = (Verification) ShadowDialog.getLatestDialog();
		((EditText) check.findViewById(R.id.answer)).setText(String.valueOf(check.result));
		check.findViewById(R.id.btn_yes).performClick();
		assertEquals(11, pager.viewPager.getCurrentItem());
		assertOpened(pager, in_app.class);
	}

	@Test
	public void openingOfflineOnALockedPageAsksWithoutMovingAndStillSchedulesTheAd() {
		// Opened offline directly at page 13, the n sound still plays and the purchase prompt
		// appears. After declining, the current item reads 0 and the 10 s ad still shows once.
		goOffline();
		Main pager = Robolectric.buildActivity(Main.class, new Intent().putExtra("position", 13)).setup().get();
		assertEquals(R.raw.n, playing());
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		wait(10000);
		assertEquals(0, pager.viewPager.getCurrentItem());
		assertEquals(1, logged("InterstitialAd", "shown"));
	}

	@Test
	public void onlineLaterPagesAreOpen() throws Exception {
		Main pager = openPager();
		// With the network up, page 20 is reached directly and no dialog appears.
		swipeTo(pager, 20);
		assertEquals(20, pager.viewPager.getCurrentItem());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void swipingPastTheLastLetterOpensTheSongScreen() throws Exception {
		Main pager = openPager();
		// Page 25 starts nothing. Page 26 opens Song and finishes the pager.
		swipeTo(pager, 25);
		assertNull(shadowOf(pager).getNextStartedActivity());
		swipeTo(pager, 26);
		assertOpened(pager, Song.class);
		assertTrue(pager.isFinishing());
	}

	@Test
	public void backStopsTheSoundCancelsTheAdAndGoesHome() throws Exception {
		Main pager = openPager();
		swipeTo(pager, 12);
		ShadowMediaPlayer sound = shadowOf(PlaySound.getInstance().mp);
		// Back ends the current player, opens home and finishes the pager, and the ad armed on
		// page 12 never shows.
		pager.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.END, sound.getState());
		assertOpened(pager, MainActivity.class);
		assertTrue(pager.isFinishing());
		wait(10000);
		assertEquals(0, logged("InterstitialAd", "shown"));
	}
}
