/*
 * Runs a swipeable letter lesson: it builds five word-sound arrays and one letter-sound array,
 * hands them with the screen size to ViewPagerAdapter, and plays the selected page's letter
 * through the shared PlaySound player. The start page comes from the "position" extra. Pages from
 * index 12 on need a purchase or a network connection; changePage enforces this with a purchase
 * dialog that can push the pager back to page 11. Settling on the last letter page opens Song. For
 * unpurchased users a banner loads at once, and on selected pages adsdelay schedules a rewarded
 * video that falls back to an interstitial.
 */
package com.brivalia.mfb_eng;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.github.florent37.tutoshowcase.TutoShowcase;
import com.github.ybq.parallaxviewpager.ParallaxViewPager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.AppStartTrace;

public class Main extends Activity {
	ParallaxViewPager viewPager;
	PagerAdapter adapter;
	private FirebaseAnalytics mFirebaseAnalytics;
	DatabaseHandler dh;
	AdRequest adRequest;
	InterstitialAd interstitialAd;
	/**
	 * Gate for scheduling ads. It is set true on every fifth page index and after an interstitial
	 * is shown, and cleared whenever an ad is scheduled, so at most one ad is queued between
	 * resets.
	 */
	boolean adshow = true;
	RewardedVideoAd mAd;
	int[] sound1;
	int[] sound2;
	int[] sound3;
	int[] sound4;
	int[] sound5;
	public PlaySound playSound;
	/**
	 * Index of the page to open, read from the launching intent; 0 when the extra is absent.
	 */
	int current_position = 0;


	@Override
	public void onCreate(Bundle savedInstanceState){
		AppStartTrace.setLauncherActivityOnCreateTime("com.brivalia.mfb_eng.Main");
		// Window features must be requested before any content is set, so these calls come before
		// setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		// The screen size in pixels is handed to the adapter as width and height.
		display.getSize(size);

		playSound = PlaySound.getInstance();
		dh = new DatabaseHandler(this);


		Intent intent = getIntent();
		current_position = intent.getIntExtra("position", 0);

		setContentView(R.layout.viewpager_main);
		// Hint overlay on R.id.rls with a swipe-left gesture, shown after 1500 ms; showOnce with
		// this key keeps it from appearing on later launches.
		TutoShowcase.from(this)
				.setContentView(R.layout.hint)
				.on(R.id.rls)
				.displaySwipableLeft()
				.delayed(1500)
				.duration(1500)
				.animated(true)
				.showOnce("MFBEng_HINT");

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		mFirebaseAnalytics.setCurrentScreen(Main.this, "Main", null);


		AdView mAdMobAdView = (AdView) findViewById(R.id.admob_adview);

		// Banner loading and SDK initialization happen only while DatabaseHandler does not report
		// the item as purchased; otherwise the banner takes no layout space.
		if(!dh.isItemPurchased("com.brivalia.mfb_en.786")){
			mAdMobAdView.setVisibility(View.VISIBLE);
			MobileAds.initialize(getApplicationContext(),"YOUR_ADMOB_APP_ID");
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdMobAdView.loadAd(adRequest);
		}
		else{
			mAdMobAdView.setVisibility(View.GONE);
		}

		// All six arrays have 27 entries in letter order, a through z at indices 0 to 25 plus one
		// trailing entry, so edits must keep their lengths and order aligned.
		sound1 = new int[] { R.raw.aeroplane, R.raw.baby, R.raw.camel, R.raw.diamond,
				R.raw.eagle, R.raw.fish, R.raw.gate, R.raw.hammer, R.raw.iceberg, R.raw.jacket, R.raw.kettle, R.raw.ladybug,
				R.raw.mango, R.raw.nails, R.raw.octopus, R.raw.piano, R.raw.quail, R.raw.rabbit, R.raw.skateboard, R.raw.teeth, R.raw.umbrella,
			    R.raw.valley, R.raw.wallet, R.raw.xmas_tree, R.raw.yatch, R.raw.zebra, R.raw.zoo };

		sound2 = new int[] { R.raw.ape, R.raw.ball, R.raw.car, R.raw.dice,
				R.raw.egg, R.raw.flamingo, R.raw.goat, R.raw.hand, R.raw.icecream, R.raw.jam, R.raw.kite, R.raw.lamp, R.raw.melon, R.raw.napkin,
				R.raw.olive, R.raw.plum, R.raw.quarter, R.raw.racket, R.raw.snail, R.raw.tiger, R.raw.umpire, R.raw.van, R.raw.water,
		        R.raw.axe, R.raw.yoga, R.raw.zebra_crossing, R.raw.zoo };

		sound3 = new int[] { R.raw.apple, R.raw.banana, R.raw.cat, R.raw.dog,
				R.raw.elbow, R.raw.flower, R.raw.grapes, R.raw.helicopter,
				R.raw.iceskating, R.raw.jellyfish, R.raw.kitten, R.raw.leaf,
				R.raw.milk, R.raw.nest, R.raw.onion, R.raw.postbox, R.raw.queen,
				R.raw.raft, R.raw.socks, R.raw.tomato, R.raw.unicorn, R.raw.vanilla,
				R.raw.whale, R.raw.ox, R.raw.yogurt, R.raw.zigzag, R.raw.zoo };

		sound4 = new int[] { R.raw.apricot, R.raw.bear, R.raw.computer, R.raw.dolphin,
				R.raw.elephant, R.raw.frog, R.raw.giraffe, R.raw.horse,
				R.raw.igloo, R.raw.jigsaw, R.raw.knee, R.raw.lemon,
				R.raw.monkey, R.raw.newspaper, R.raw.orange, R.raw.puma, R.raw.questionmark,
				R.raw.rainbow, R.raw.spider, R.raw.train, R.raw.uniform, R.raw.vegetable,
				R.raw.wheel, R.raw.xray, R.raw.yolk, R.raw.zip, R.raw.zoo };

		sound5 = new int[] { R.raw.avocado, R.raw.bird, R.raw.cow, R.raw.duck,
				R.raw.eye, R.raw.fruit, R.raw.guitar, R.raw.house,
				R.raw.inkpot, R.raw.juice, R.raw.knife, R.raw.lion,
				R.raw.mouse, R.raw.nurse, R.raw.ostrich, R.raw.purse, R.raw.quilt,
				R.raw.road, R.raw.strawberry, R.raw.trumpet, R.raw.university,
				R.raw.veil, R.raw.wolf, R.raw.xylophone, R.raw.yoyo, R.raw.zoo, R.raw.zoo };

		// Indexed by pager position when a page is selected, so position 0 plays a and 25 plays z;
		// it is final so the listener below can read it.
		final int[] alphabets_Audio = { R.raw.a, R.raw.b, R.raw.c,
				R.raw.d, R.raw.e, R.raw.f, R.raw.g, R.raw.h, R.raw.i, R.raw.j,
				R.raw.k, R.raw.l,  R.raw.m,
				R.raw.n, R.raw.o, R.raw.p, R.raw.q, R.raw.r, R.raw.s, R.raw.t, R.raw.u, R.raw.v,
				R.raw.w, R.raw.x, R.raw.y, R.raw.z,R.raw.z };

		viewPager = (ParallaxViewPager) findViewById(R.id.pager);

		adapter = new ViewPagerAdapter(Main.this, sound1, sound2,
				sound3, sound4, sound5,alphabets_Audio, size.x, size.y);

		viewPager.setAdapter(adapter);
		// Keeps one page on each side of the current one built.
		viewPager.setOffscreenPageLimit(1);
		// Jumps to the start page, or shows the purchase dialog if that page is locked; the
		// page-change listener is attached only after this call, so the starting page's sound and
		// ad check are done by hand below.
		changePage(current_position, true, false);

		// Release the previous player before replacing playSound.mp. Once the reference is
		// overwritten, the old player can no longer be released through playSound.
		playSound.releaseIfPlaying();

		// Plays the starting page's letter and sets the flag so the next releaseIfPlaying frees
		// this player.
		playSound.mp = MediaPlayer.create(getBaseContext(),
				alphabets_Audio[current_position]);
		playSound.mp.start();
		playSound.isplaying = 1;

		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {
				// A zero offset means the pager has settled exactly on a page.
				if (positionOffset == 0){
					// Settling after the last letter page opens the song screen
					if(selectedPage == 25){
						Intent main = new Intent(Main.this,
								Song.class);
						Main.this.startActivity(main);
						Main.this.overridePendingTransition(
								R.anim.slide_in_left, R.anim.slide_out_left);
						Main.this.finish();
						System.gc();
					}
					// selectedPage is updated only after the check above, and onPageSelected
					// stores only indices below 25, so the first settle on page 25 just records
					// it; a later zero-offset callback while still on page 25 opens Song.
					selectedPage = position;
                    // moveBack uses the same purchase, network and index-12 test as the dialog, so
                    // answering No there returns the pager to page 11; this runs on every settle,
                    // including settles on unlocked pages.
                    changePage(position, false, !canMoveNext(position));
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageSelected(int position) {

                if(position < 25)
                    selectedPage = position;
				// Re-arms ads on indices 0, 5, 10, 15, 20 and 25; for example, moving from 11 to
				// 12 schedules an ad, 13 and 14 do not, and 15 schedules another.
				if (position % 5 == 0) adshow = true;
				playSound.releaseIfPlaying();

				playSound.mp = MediaPlayer.create(getBaseContext(),
						alphabets_Audio[position]);
				playSound.mp.start();
				playSound.isplaying = 1;

				if(position >= 12 && adshow)
				{
					adsdelay();
					adshow = false;
				}

			}
		});
		// Same ad check as onPageSelected, applied to the starting page.
		if(current_position >= 12 && adshow)
		{
			adsdelay();
			adshow = false;
		}
	}


	private int selectedPage = 0;

    /**
     * True when the item is purchased, the network is available, or the page is among the first 12
     * (indices 0 to 11).
     */
    private boolean canMoveNext(int position){
        return (dh.isItemPurchased("com.brivalia.mfb_en.786") || Network.isAvailable(this)) || position < 12;
    }

    /**
     * Locks pages from index 12 for users with neither the purchase nor a network. It shows a
     * non-cancelable dialog: Yes opens the arithmetic verification, and No returns to page 11 when
     * moveBack is set. Otherwise it only moves the pager, and only when moveFromMainToPurchase is
     * set, as from onCreate. Example: opened offline at position 15 without the purchase, the
     * dialog appears and the pager is left where it is, because setCurrentItem is skipped.
     */
    private void changePage(int position, boolean moveFromMainToPurchase, final boolean moveBack){
        if(!dh.isItemPurchased("com.brivalia.mfb_en.786") && !Network.isAvailable(Main.this) && position >= 12){
            AlertDialog.Builder builder = new AlertDialog.Builder(Main.this);

            builder.setCancelable(false);
            builder.setTitle("Purchase Full Version");
            builder.setMessage("If you want to play offline mode please Purchase Full Version or Connect to Internet \n Do you want to Purchase Full Version?");

            builder.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Both verification callbacks send the pager to page 11.
                    showverificationDialog();
                }
            }).setNegativeButton("No",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    if(moveBack) viewPager.setCurrentItem(11);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
        else if(moveFromMainToPurchase){
            viewPager.setCurrentItem(position);
        }
    }

	/**
	 * Loads a rewarded video and shows it only if it is already loaded when the check runs;
	 * otherwise it requests an interstitial instead. It does nothing once the item is purchased.
	 */
	public void videoadds()
	{
		if(!dh.isItemPurchased("com.brivalia.mfb_en.786")){
			mAd = MobileAds.getRewardedVideoAdInstance(this);
			mAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
					new AdRequest.Builder().build());
			if (mAd.isLoaded()) {
				mAd.show();
			} else {
				advertisement();
			}
		}
	}

	/**
	 * Called from the interstitial's onAdLoaded; showing an ad re-arms adshow so the next
	 * qualifying page can schedule another.
	 */
	public void displayInterstitial() {
		// If Interstitial Ads are loaded then show else show nothing.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			adshow = true;
		}
	}

	public void showverificationDialog() {
		Verification v = new Verification(Main.this,	new Verification.ConfirmCallBack() {

			@Override
			public void onPositive() {
				viewPager.setCurrentItem(11);

			}

			@Override
			public void onNegative() {
				viewPager.setCurrentItem(11);

			}
		});
		v.setCancelable(false);
		v.show();


	}


	public void advertisement() {
		if(!dh.isItemPurchased("com.brivalia.mfb_en.786")){
			// Each call builds a new InterstitialAd and stores it in the field that
			// displayInterstitial reads, so the listener shows this ad as soon as loading
			// completes.
			interstitialAd = new InterstitialAd(Main.this);
			interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					displayInterstitial();
				}
			});
			adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}

	@Override
	protected void onResume() {
		AppStartTrace.setLauncherActivityOnResumeTime("com.brivalia.mfb_eng.Main");
	    super.onResume();

	}

	@Override
	protected void onPause() {
		super.onPause();

		playSound.releaseIfPlaying();
		// Cancels every pending delayed ad so none appears after the screen leaves the foreground.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Created with the activity on the main thread, so posted tasks run on that thread's looper.
	 */
	private Handler handler = new Handler();
	private Runnable runnable;

	/**
	 * Runs the video ad 10000 ms (10 s) later. Only the latest runnable is kept; onPause and
	 * onBackPressed cancel every one still pending.
	 */
	public void adsdelay()
	{
		runnable = new Runnable() {

			@Override
			public void run() {
				// Runs after the delay even if the user has changed pages meanwhile; the ad choice
				// depends only on the purchase state.
				videoadds();
			}
		};
		handler.postDelayed(runnable, 10000);
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Stop the sound and cancel the pending ads before returning to the home screen.
		playSound.releaseIfPlaying();
		handler.removeCallbacksAndMessages(null);
		// MainActivity finished itself when it started this screen, so it is started anew here
		// rather than returned to.
		Intent main = new Intent(Main.this, MainActivity.class);
		startActivity(main);
		finish();

	}


	@Override
	protected void onStart() {
		AppStartTrace.setLauncherActivityOnStartTime("com.brivalia.mfb_eng.Main");
		super.onStart();
	}
}
