/*
 * Replacement for the TutoShowcase library, which no registry here serves; it covers only the
 * chain that the app calls. After the delay it lays the given layout over the screen, with a hint
 * that swipes left over the given view for the duration, only the first time for its key (kept in
 * preferences). A tap takes it away.
 */
package com.github.florent37.tutoshowcase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TutoShowcase {
	private static final String PREFS = "TutoShowcase";

	private final Activity activity;
	private int layout, viewId, delay, duration;
	private boolean animated;

	private TutoShowcase(Activity activity) {
		this.activity = activity;
	}

	public static TutoShowcase from(Activity activity) {
		return new TutoShowcase(activity);
	}

	public TutoShowcase setContentView(int layout) {
		this.layout = layout;
		return this;
	}

	public TutoShowcase on(int viewId) {
		this.viewId = viewId;
		return this;
	}

	/** The hint swipes left; it is the only one this replacement draws. */
	public TutoShowcase displaySwipableLeft() {
		return this;
	}

	public TutoShowcase delayed(int delay) {
		this.delay = delay;
		return this;
	}

	public TutoShowcase duration(int duration) {
		this.duration = duration;
		return this;
	}

	public TutoShowcase animated(boolean animated) {
		this.animated = animated;
		return this;
	}

	public TutoShowcase showOnce(final String key) {
		final SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (!prefs.getBoolean(key, false)) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					prefs.edit().putBoolean(key, true).apply();
					show();
				}
			}, delay);
		}
		return this;
	}

	private void show() {
		final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
		final FrameLayout overlay = new FrameLayout(activity);
		overlay.setBackgroundColor(0xB3000000);
		activity.getLayoutInflater().inflate(layout, overlay, true);

		View target = activity.findViewById(viewId);
		int[] at = new int[2];
		target.getLocationInWindow(at);
		TextView hand = new TextView(activity);
		hand.setText("\u2190");
		hand.setTextColor(Color.WHITE);
		hand.setTextSize(48);
		hand.setX(at[0] + target.getWidth() / 2f);
		hand.setY(at[1] + target.getHeight() / 2f);
		if (animated) {
			Animation swipe = new TranslateAnimation(0, -target.getWidth() / 3f, 0, 0);
			swipe.setDuration(duration);
			hand.startAnimation(swipe);
		}
		overlay.addView(hand, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		overlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				root.removeView(overlay);
			}
		});
		root.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}
}
