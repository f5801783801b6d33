/*
 * Robolectric tests of the Song screen. Each letter button plays its own sound with a pulse. The
 * sing button plays the whole song while the letters light up in order, and a second sing press, a
 * letter press or leaving the screen stops it. Highlights are read from the animation lists that
 * Robolectric records per view. lightUntil polls the main looper with real sleeps because the
 * highlights are checked against the wall clock.
 */
package com.brivalia.mfb_eng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

public class SongTest extends HostSetup {

	/**
	 * Ids of the 26 letter buttons from A to Z. Index i stands for the letter 'a' + i, which the
	 * tests use to name each raw sound.
	 */
	private static final int[] LETTERS = { R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six,
			R.id.seven, R.id.eight, R.id.nine, R.id.ten, R.id.eleven, R.id.twelve, R.id.thirteen,
			R.id.forteen, R.id.fifteen, R.id.sixteen, R.id.seventeen, R.id.ninteen, R.id.twenty,
			R.id.twentytwo, R.id.twentyfour, R.id.twentysix, R.id.twentyeight, R.id.thirty,
			R.id.thirtytwo, R.id.thirtyfour };

	static Song openSong() throws Exception {
		MainActivity home = launchApp();
		press(home.findViewById(R.id.alphabets_button));
		return follow(home);
	}

	private static List<Animation> animations(Song song, int id) {
		return shadowOf((View) song.findViewById(id)).getAnimations();
	}

	@Test
	public void eachLetterPlaysItsSoundWithAnEnlargeThenShrinkPulse() throws Exception {
		Song song = openSong();
		for (int i = 0; i < LETTERS.length; i++) {
			press(song.findViewById(LETTERS[i]));
			// Index 0 maps to 'a', so button i must play the raw resource named by that single
			// letter.
			assertEquals(song.getResources().getIdentifier(String.valueOf((char) ('a' + i)), "raw",
					song.getPackageName()), playing());
			List<Animation> pulse = animations(song, LETTERS[i]);
			// A press records two animations at once. After 1000 ms a third one is added that
			// differs from the first, which is the shrink following the enlarge.
			assertEquals(2, pulse.size());
			wait(1000);
			pulse = animations(song, LETTERS[i]);
			assertEquals(3, pulse.size());
			assertNotSame(pulse.get(0), pulse.get(2));
		}
	}

	/** Each highlight sets and starts one enlarge: the same animation twice in a row. */
	private static int timesLit(Song song, int id) {
		List<Animation> list = animations(song, id);
		int lit = 0;
		// Counts equal neighbours. For example, a list [E, E, S, E, E] of enlarge E and shrink S
		// gives 2.
		for (int i = 1; i < list.size(); i++) {
			if (list.get(i) == list.get(i - 1)) {
				lit++;
			}
		}
		return lit;
	}

	/** Lets the main thread take the song's highlights until the given letter has lit this often. */
	private static List<Integer> lightUntil(Song song, int letter, int times, List<Long> at) throws Exception {
		List<Integer> lit = new ArrayList<>();
		// seen[i] counts the highlights of letter i already recorded. Each new one is added once,
		// in the order the polling finds it, with the time it was seen.
		int[] seen = new int[LETTERS.length];
		long deadline = System.currentTimeMillis() + 60000;
		// The loop stops at the wanted count or after 60 s of real time, so a stalled song fails
		// the test instead of hanging it.
		while (seen[letter] < times && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			for (int i = 0; i < LETTERS.length; i++) {
				for (; seen[i] < timesLit(song, LETTERS[i]); seen[i]++) {
					lit.add(i);
					at.add(System.currentTimeMillis());
				}
			}
			Thread.sleep(5);
		}
		return lit;
	}

	@Test
	public void singLightsAToZTwiceByTheDelayTableThenShowsTheAd() throws Exception {
		Song song = openSong();
		press(song.findViewById(R.id.songplay));
		assertEquals(R.raw.abc_song, playing());
		List<Long> at = new ArrayList<>();
		List<Integer> lit = lightUntil(song, 25, 2, at);
		// There are two passes of 26 letters, each strictly A to Z.
		assertEquals(52, lit.size());
		for (int i = 0; i < 52; i++) {
			assertEquals(i % 26, (int) lit.get(i));
		}
		// From the first A to the second: the first pass with its pause, 24595 ms by the table.
		assertEquals(24595, at.get(26) - at.get(0), 1500);
		long deadline = System.currentTimeMillis() + 5000;
		// The ad comes after the second pass, so this polls the looper for up to 5 s until its log
		// line appears.
		while (logged("InterstitialAd", "shown") == 0 && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		assertEquals(1, logged("InterstitialAd", "shown"));
		assertTrue(song.run);
	}

	@Test
	public void singAgainOrALetterStopsTheSong() throws Exception {
		Song song = openSong();
		View sing = song.findViewById(R.id.songplay);
		press(sing);
		ShadowMediaPlayer abc = shadowOf(PlaySound.getInstance().mp);
		lightUntil(song, 0, 1, new ArrayList<>());
		// Pressing sing during the song ends its player and clears song_active_flag while run
		// stays true.
		press(sing);
		assertEquals(ShadowMediaPlayer.State.END, abc.getState());
		assertTrue(song.run);
		assertFalse(song.song_active_flag);

		press(sing);
		lightUntil(song, 0, 2, new ArrayList<>());
		// A letter press mid-song plays that letter and cancels the rest. After 1.5 s, B has still
		// not lit and no ad has shown.
		press(song.findViewById(R.id.three));
		assertEquals(R.raw.c, playing());
		assertTrue(song.run);
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, timesLit(song, R.id.two));
		assertEquals(0, logged("InterstitialAd", "shown"));
	}

	@Test
	public void leavingTheScreenStopsTheHighlightsAndComingBackSingsAgain() throws Exception {
		MainActivity home = launchApp();
		press(home.findViewById(R.id.alphabets_button));
		ActivityController<Song> screen = followWithController(home);
		Song song = screen.get();
		press(song.findViewById(R.id.songplay));
		lightUntil(song, 0, 1, new ArrayList<>());
		// Pausing and stopping end the highlights. Restarting and resuming play the song again
		// from A, so A has lit twice by the time B lights.
		screen.pause().stop();
		Thread.sleep(1500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, timesLit(song, R.id.two));

		screen.restart().resume();
		assertEquals(R.raw.abc_song, playing());
		lightUntil(song, 1, 1, new ArrayList<>());
		assertEquals(2, timesLit(song, R.id.one));
		screen.pause();
	}

	@Test
	public void homeAndBackReturnToTheHomeScreen() throws Exception {
		// Both the home bar and back must open home and finish the Song screen.
		for (boolean back : new boolean[] { false, true }) {
			Song song = openSong();
			if (back) {
				song.onBackPressed();
			} else {
				press(song.findViewById(R.id.home_bar));
			}
			assertOpened(song, MainActivity.class);
			assertTrue(song.isFinishing());
		}
	}
}
