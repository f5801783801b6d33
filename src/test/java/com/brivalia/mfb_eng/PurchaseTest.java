/*
 * Checks both outcomes of buying from the home screen. The no-ads check is answered correctly,
 * then in_app is built and finishes on its own once billing reports. The billing stub's paid flag,
 * which HostSetup resets after every test, decides the result. Unpaid records nothing and keeps
 * the ads. Paid records only the exact SKU, hides the banner and no-ads button, removes the
 * offline lock and schedules no interstitial.
 */
package com.brivalia.mfb_eng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.android.vending.billing.InAppBilling;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class PurchaseTest extends HostSetup {

	private static in_app buyFromTheHomeScreen() throws Exception {
		MainActivity home = launchApp();
		HomeScreenTest.answerNoAds(home, null);
		in_app purchase = follow(home);
		// in_app calls finish from its billing callback, so it is already finishing when returned
		// here.
		assertTrue(purchase.isFinishing());
		return purchase;
	}

	@Test
	public void unpaidPurchaseRecordsNothingAndAdsStay() throws Exception {
		in_app purchase = buyFromTheHomeScreen();
		assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
		assertFalse(new DatabaseHandler(purchase).isItemPurchased("com.brivalia.mfb_en.786"));
		MainActivity home = launchApp();
		assertEquals(View.VISIBLE, home.findViewById(R.id.admob_adview).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.no_ads_button).getVisibility());
	}

	@Test
	public void paidPurchaseIsRecordedAndEveryScreenDropsAdsAndLocks() throws Exception {
		InAppBilling.setPaid(true);
		in_app purchase = buyFromTheHomeScreen();
		assertEquals("Thank you! The full version is yours", ShadowToast.getTextOfLatestToast());
		assertTrue(new DatabaseHandler(purchase).isItemPurchased("com.brivalia.mfb_en.786"));
		// Another SKU stays unrecorded, so the lookup matches the exact string only.
		assertFalse(new DatabaseHandler(purchase).isItemPurchased("com.brivalia.mfb_en.787"));

		MainActivity home = launchApp();
		assertEquals(View.GONE, home.findViewById(R.id.admob_adview).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.no_ads_button).getVisibility());
		press(home.findViewById(R.id.start_button));
		Main pager = follow(home);
		assertEquals(View.GONE, pager.findViewById(R.id.admob_adview).getVisibility());
		// Offline on page 12, a paid user gets no prompt and stays on that page.
		LetterPagerTest.goOffline();
		LetterPagerTest.swipeTo(pager, 12);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(12, pager.viewPager.getCurrentItem());
		wait(10000);
		assertEquals(0, logged("InterstitialAd", "shown"));
	}
}
