/*
 * Checks that UpdateManager's last-checked date starts empty, and that a date written through one
 * instance is read back by a fresh one.
 */
package com.brivalia.mfb_eng;

import static org.junit.Assert.assertEquals;

import com.brivalia.mfb_eng.util.UpdateManager;

import org.junit.Test;

public class UpdateManagerTest extends HostSetup {

	@Test
	public void keepsTheDateOfTheLastUpdateCheckInThePreferences() {
		MainActivity home = launchApp();
		assertEquals("", new UpdateManager(home).getLastChecked());
		new UpdateManager(home).setLastChecked("2026-12-16");
		// The reader uses the application context, not the activity, so the date must persist
		// outside any single instance.
		assertEquals("2026-12-16", new UpdateManager(home.getApplicationContext()).getLastChecked());
	}
}
