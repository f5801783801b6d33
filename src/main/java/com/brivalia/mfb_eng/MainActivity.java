/*
 * Runs the home screen: it prompts for app updates and ratings, shows a banner and a no-ads button
 * only while the item is not recorded as purchased, and wires five image buttons. Each button dims
 * to half opacity on touch down and acts on touch up. Start opens the letter pager and finishes
 * this screen, alphabets opens Song and finishes, no-ads opens the arithmetic verification dialog,
 * more products opens a store page, and share opens a chooser. Back shows a ConfirmDialog instead
 * of leaving.
 */
package com.brivalia.mfb_eng;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.github.javiersantos.appupdater.AppUpdater;
import com.github.javiersantos.appupdater.enums.Display;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.AppStartTrace;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

public class MainActivity extends Activity {
	ImageButton start, alphabets, share, more_products, no_ads_button;
	DatabaseHandler db;
	private FirebaseAnalytics mFirebaseAnalytics;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		AppStartTrace.setLauncherActivityOnCreateTime("com.brivalia.mfb_eng.MainActivity");
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		db = new DatabaseHandler(this);
		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		mFirebaseAnalytics.setCurrentScreen(MainActivity.this, "MainActivity", null);
		// Checks for a newer version and reports it in a dialog, with showEvery(5) limiting how
		// often the prompt appears.
		new AppUpdater(this)
				.setDisplay(Display.DIALOG)
				.setContentOnUpdateAvailable("Check out the new version. Available now on Google Play")
				.setButtonDismiss("Maybe later")
				.setButtonDoNotShowAgain(null)
				.showEvery(5)
				.start();



     	    // Rate prompt thresholds: no waiting days after install, 5 launches, and a one-day
     	    // reminder interval; monitor runs before the check below so this launch is counted.
     	    AppRate.with(this)
    	      .setInstallDays(0)
    	      .setLaunchTimes(5)
    	      .setRemindInterval(1)
    	      .setShowLaterButton(true)
    	      .setDebug(false)
    	      .setOnClickButtonListener(new OnClickButtonListener() { // callback listener.
    	          @Override
    	          public void onClickButton(int which) {
    	              // Only logs which rate dialog button was pressed.
    	              Log.d(MainActivity.class.getName(), Integer.toString(which));
    	          }
    	      })
    	      .monitor();

    	  // Show a dialog if meets conditions
    	  AppRate.showRateDialogIfMeetsConditions(this);

		share = (ImageButton) findViewById(R.id.share_button);
		start = (ImageButton) findViewById(R.id.start_button);
		alphabets = (ImageButton) findViewById(R.id.alphabets_button);
		more_products = (ImageButton) findViewById(R.id.more_products_button);
		no_ads_button = (ImageButton) findViewById(R.id.no_ads_button);
		AdView mAdMobAdView = (AdView) findViewById(R.id.admob_adview);

		// Same purchase check as the letter pager; when purchased, both the banner and the no-ads
		// button are removed from layout.
		if(!db.isItemPurchased("com.brivalia.mfb_en.786")){
			mAdMobAdView.setVisibility(View.VISIBLE);
			no_ads_button.setVisibility(View.VISIBLE);
			MobileAds.initialize(getApplicationContext(),"YOUR_ADMOB_APP_ID");
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdMobAdView.loadAd(adRequest);
		}
		else{
			mAdMobAdView.setVisibility(View.GONE);
			no_ads_button.setVisibility(View.GONE);
		}

		// Returning false leaves the event to the button's own handling, so its pressed state and
		// click behavior still run; the action fires on ACTION_UP, which this view receives even
		// when the finger is lifted outside it.
		start.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					start.setAlpha(0.5f);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					start.setAlpha(1f);
					// No position extra is added, so Main opens on page 0.
					Intent main = new Intent(MainActivity.this, Main.class);
					startActivity(main);
					// Finishing here is why Main's back handler starts this activity again.
					MainActivity.this.finish();
				}
				return false;
			}
		});

		alphabets.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					alphabets.setAlpha(0.5f);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					alphabets.setAlpha(1f);
					Intent alphabets = new Intent(MainActivity.this, Song.class);
					startActivity(alphabets);
					MainActivity.this.finish();
				}
				return false;
			}
		});

		no_ads_button.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					no_ads_button.setAlpha(0.5f);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					no_ads_button.setAlpha(1f);
					showverificationDialog();

				}
				// Returning true consumes every event, so this button's own click and press
				// handling never run.
				return true;
			}
		});


		more_products.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					more_products.setAlpha(0.5f);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					more_products.setAlpha(1f);
					Intent more_apps = new Intent(Intent.ACTION_VIEW);
					more_apps.setData(Uri
							.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
					startActivity(more_apps);
				}
				return false;
			}
		});

		share.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					share.setAlpha(0.5f);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {
					share.setAlpha(1f);

					// Plain-text share message carrying the app's store link.
					Intent share = new Intent(
							Intent.ACTION_SEND);
					share.setType("text/plain");

					share.putExtra(
							Intent.EXTRA_TEXT,
							"Lets try this the beautiful App for your child. Available now on Google Play"
									+ "\n"
									+ "https://play.google.com/store/apps/details?id=com.brivalia.mfb_eng");
					Intent shareIntent = new Intent(Intent.ACTION_CHOOSER);
					shareIntent.putExtra(Intent.EXTRA_INTENT, share);
					shareIntent.putExtra(Intent.EXTRA_TITLE, "Sahre via");

					// Each package gets a copy of the share intent pinned to it and passed as
					// initial intents, which the chooser lists ahead of the other matching apps.
					String[] packageNames = { "com.pinterest",
							"com.instagram.android",
							"com.twitter.android",
							"com.facebook.katana", };
					Intent[] initialIntents = new Intent[packageNames.length];
					for (int i = 0; i < packageNames.length; i++)
						initialIntents[i] = new Intent(share).setPackage(packageNames[i]);
					shareIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
					startActivity(shareIntent);
				}
				return false;
			}
		});
	}

	/**
	 * Both callbacks are empty, so the dialog's own answer check and in_app launch are its only
	 * effects; unlike in the pager, this dialog stays cancelable.
	 */
	public void showverificationDialog() {
		Verification v = new Verification(MainActivity.this,	new Verification.ConfirmCallBack() {

			@Override
			public void onPositive() {
			}
			@Override
			public void onNegative() {
			}
		});
		v.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("com.brivalia.mfb_eng.MainActivity");
		super.onResume();
	}


	@Override
	public void onBackPressed() {
		// Back does not call super, so this activity is not finished here; both callbacks are
		// empty, and whatever follows is up to ConfirmDialog.
		new ConfirmDialog(MainActivity.this, new ConfirmDialog.ConfirmCallBack() {

			@Override
			public void onPositive() {
			}

			@Override
			public void onNegative() {

			}
		}).show();
	}


	@Override
	protected void onStart() {
		AppStartTrace.setLauncherActivityOnStartTime("com.brivalia.mfb_eng.MainActivity");
		super.onStart();
	}
}
