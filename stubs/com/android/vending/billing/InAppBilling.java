/*
 * Stand-in for Google Play's in-app billing service, which is not rebuilt here. It answers that
 * billing is unavailable, so nothing is bought, unless a test's own call to setPaid(true) makes it
 * answer that the purchase went through.
 */
package com.android.vending.billing;

import android.app.Activity;

public final class InAppBilling {
	public static final int RESULT_OK = 0;
	public static final int RESULT_BILLING_UNAVAILABLE = 3;

	private static boolean paid;

	public interface OnPurchaseFinishedListener {
		void onPurchaseFinished(int response, String sku);
	}

	public static void setPaid(boolean paid) {
		InAppBilling.paid = paid;
	}

	public static void purchase(Activity activity, String sku, OnPurchaseFinishedListener listener) {
		listener.onPurchaseFinished(paid ? RESULT_OK : RESULT_BILLING_UNAVAILABLE, sku);
	}
}
