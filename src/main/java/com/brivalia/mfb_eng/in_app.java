package com.brivalia.mfb_eng;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.android.vending.billing.InAppBilling;

/**
 * Purchase screen. Buys the full version through Google Play billing, records it only when the
 * purchase went through, tells the user the outcome and returns.
 */
public class in_app extends Activity {
	static final String ITEM_SKU = "com.brivalia.mfb_en.786";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		InAppBilling.purchase(this, ITEM_SKU, new InAppBilling.OnPurchaseFinishedListener() {
			@Override
			public void onPurchaseFinished(int response, String sku) {
				if (response == InAppBilling.RESULT_OK) {
					new DatabaseHandler(in_app.this).addPurchasedItem(sku);
					Toast.makeText(in_app.this, "Thank you! The full version is yours",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(in_app.this, "Purchase not completed", Toast.LENGTH_SHORT).show();
				}
				finish();
			}
		});
	}
}
