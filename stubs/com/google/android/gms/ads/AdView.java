/*
 * Stand-in for the Google Mobile Ads banner: a plain view that a layout holds, shown or gone as
 * the app says. The ad service is not rebuilt here, so a loaded banner is the view itself.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
