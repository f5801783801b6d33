/*
 * Runs an alphabet screen with 26 letter buttons, a play button and a home button, all handled by
 * one touch listener. Tapping a letter plays that letter's raw sound through the shared PlaySound
 * instance and pulses the button, enlarging it and then shrinking it back. The play button starts
 * abc_song together with AnimThread, a background task that sleeps through a fixed table of delays
 * and, between sleeps, has the main thread pulse the letters A to Z twice in order. The fields run
 * and song_active_flag link the two paths: a letter tap, a second play tap, back and onPause each
 * cancel the task, and onResume restarts it after a pause. When a sequence finishes without being
 * cancelled, an interstitial ad is loaded and shown, unless the database reports the item as
 * purchased.
 */
package com.brivalia.mfb_eng;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.metrics.AppStartTrace;

/**
 * Registers itself as the OnTouchListener of every button in onCreate, so the single onTouch
 * method tells all 28 buttons apart by view id.
 */
public class Song extends Activity implements OnTouchListener{
	/**
	 * Button fields filled by button() from the song layout. They are null until onCreate has
	 * called setContentView and button(). AnimThread copies the 26 Cap_ references into its own
	 * array when it is constructed.
	 */
	Button Home, Cap_A, Cap_B, Cap_C, Cap_D, Cap_E, Cap_F, Cap_G, Cap_H, 
	Cap_I, Cap_J, Cap_K, Cap_L, Cap_M, Cap_N, Cap_O, Cap_P, 
	Cap_Q, Cap_R, Cap_S, Cap_T, Cap_U, Cap_V, Cap_W, 
	Cap_X, Cap_Y, Cap_Z, Sing;
	
	/**
	 * Used only by advertisement(), to ask whether the in-app item has been purchased. Created in
	 * onCreate with this activity as context.
	 */
	DatabaseHandler db;
	
	/**
	 * Built again on every advertisement() call and passed straight to loadAd.
	 */
	AdRequest adRequest;
	
	/**
	 * Null until advertisement() first runs, and each run replaces it with a new ad object.
	 * displayInterstitial() is reached only from that object's onAdLoaded callback, so the field
	 * is set whenever it is read.
	 */
	InterstitialAd interstitialAd;
	
	/**
	 * Set true by a Sing tap that starts a sequence, and cleared by a letter tap or by a Sing tap
	 * that stops the sequence. onPause and onBackPressed cancel the task but leave it set, and
	 * onPostExecute does not clear it either, so it stays true after a sequence has finished on
	 * its own.
	 */
	boolean song_active_flag =false;
	/**
	 * True while no highlight sequence is running. AsyncAnim sets it false when it starts the task;
	 * onPostExecute sets it back to true, and so does every place that cancels the task.
	 */
	boolean run = true;
	/**
	 * Shared instance from PlaySound.getInstance(). This class writes its mp and isplaying fields
	 * directly and calls releaseIfPlaying() before it starts any new sound.
	 */
	public PlaySound playSound;
	/**
	 * The most recent AnimThread, null until the first AsyncAnim() call. Most cancel sites check
	 * it for null. onPause does not, because run is false only after AsyncAnim has assigned it.
	 */
	AnimThread start;
	
	/**
	 * Obtained in onCreate and used once there, to name the current screen.
	 */
	private FirebaseAnalytics mFirebaseAnalytics;

	
	/**
	 * Only the platform teardown runs here. The song player and the task are dealt with in
	 * onPause, which always runs before destruction.
	 */
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	
	 @Override
    public void onCreate(Bundle savedInstanceState) {
	 	// Reports this activity's onCreate time to the Firebase Performance app start trace, under
	 	// this class's name. onStart and onResume make the matching calls for their own stages.
	 	AppStartTrace.setLauncherActivityOnCreateTime("com.brivalia.mfb_eng.Song");
        // Both window changes must come before setContentView, because a window feature cannot be
        // requested once content has been added.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); 
        
        super.onCreate(savedInstanceState);
        // Inflates the song layout. button() looks up ids in this layout, so it must run after
        // this call and not before.
        setContentView(R.layout.song);

		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		// Logs "Song" as the current analytics screen. The null override keeps the activity's own
		// class as the screen class.
		mFirebaseAnalytics.setCurrentScreen(this, "Song", null);

        // Opened here so that advertisement() can query purchases when a sequence finishes.
        db = new DatabaseHandler(this);
        
        // Must follow setContentView, and must come before the listener calls below, which
        // dereference every field it sets.
        button();   
 	
 	// buttons' touch listeners
				
 	Home.setOnTouchListener(this);
 	Sing.setOnTouchListener(this);
 	// Each letter button gets the same listener. onTouch tells them apart by view id, so the ids
 	// bound in button() must match the case labels there.
 	Cap_A.setOnTouchListener(this);
	Cap_B.setOnTouchListener(this);
	Cap_C.setOnTouchListener(this);
	Cap_D.setOnTouchListener(this);
    Cap_E.setOnTouchListener(this);
    Cap_F.setOnTouchListener(this);
    Cap_G.setOnTouchListener(this);
    Cap_H.setOnTouchListener(this);
    
    Cap_I.setOnTouchListener(this);
    Cap_J.setOnTouchListener(this);
    Cap_K.setOnTouchListener(this);
    Cap_L.setOnTouchListener(this);
    Cap_M.setOnTouchListener(this);
    Cap_N.setOnTouchListener(this);
    Cap_O.setOnTouchListener(this);
    Cap_P.setOnTouchListener(this);
    Cap_Q.setOnTouchListener(this);
    Cap_R.setOnTouchListener(this);
    
    Cap_S.setOnTouchListener(this);
    Cap_T.setOnTouchListener(this);
    Cap_U.setOnTouchListener(this);
    Cap_V.setOnTouchListener(this);
    Cap_W.setOnTouchListener(this);
    Cap_X.setOnTouchListener(this);
    Cap_Y.setOnTouchListener(this);
    Cap_Z.setOnTouchListener(this);
    
    // playSound is assigned after the listeners are attached. Touch events are delivered on this
    // same main thread only after onCreate returns, so onTouch never runs before playSound is set.
    playSound = PlaySound.getInstance();
   
    
}
 	
	/**
	 * Binds each field to its layout id. The numbered ids skip values after seventeen: R uses
	 * ninteen, S uses twenty, and T to Z use the even numbers from twentytwo to thirtyfour. The
	 * case labels in onTouch, and the raw sound each case plays, follow the same pairing.
	 */
	public void button(){

        Home = (Button) findViewById(R.id.home_bar); //home button
        Sing = (Button) findViewById(R.id.songplay); //play button
		Cap_A = (Button)  findViewById(R.id.one); 
		Cap_B = (Button)  findViewById(R.id.two); 
		Cap_C = (Button)  findViewById(R.id.three); 
		Cap_D = (Button)  findViewById(R.id.four); 
		Cap_E = (Button)  findViewById(R.id.five); 
		Cap_F = (Button)  findViewById(R.id.six); 
		Cap_G = (Button)  findViewById(R.id.seven);
		Cap_H = (Button)  findViewById(R.id.eight);
		Cap_I = (Button)  findViewById(R.id.nine); 
		Cap_J = (Button)  findViewById(R.id.ten); 
		Cap_K = (Button)  findViewById(R.id.eleven); 
		Cap_L = (Button)  findViewById(R.id.twelve); 
		Cap_M = (Button)  findViewById(R.id.thirteen); 
		Cap_N = (Button)  findViewById(R.id.forteen); 
		Cap_O = (Button)  findViewById(R.id.fifteen); 
		Cap_P = (Button)  findViewById(R.id.sixteen);
		Cap_Q = (Button)  findViewById(R.id.seventeen);
		Cap_R = (Button)  findViewById(R.id.ninteen);
		Cap_S = (Button)  findViewById(R.id.twenty);
		Cap_T = (Button)  findViewById(R.id.twentytwo);
		Cap_U = (Button)  findViewById(R.id.twentyfour);
		Cap_V = (Button)  findViewById(R.id.twentysix);
		Cap_W = (Button)  findViewById(R.id.twentyeight);
		Cap_X = (Button)  findViewById(R.id.thirty);
		Cap_Y = (Button)  findViewById(R.id.thirtytwo);
		Cap_Z = (Button)  findViewById(R.id.thirtyfour);
		
	}
	
	@Override
	   public void onBackPressed() {
		// The default implementation finishes this activity. finish() only schedules the teardown,
		// so every statement below still runs.
		super.onBackPressed();
		playSound.releaseIfPlaying();

		// Only a sequence started by Sing needs cancelling. cancel(true) interrupts the background
		// sleep, so doInBackground stops early and AsyncTask skips onPostExecute, and with it the
		// ad.
		if (song_active_flag)
		{
			run = true;
			
			if(start!=null)
				start.cancel(true);
		}
		// Opens MainActivity explicitly with a right-slide transition, instead of returning
		// through the back stack. overridePendingTransition applies to this startActivity because
		// it is called immediately afterwards.
		Intent menuscreen_intent = new Intent(this, MainActivity.class );
   		startActivity(menuscreen_intent);
   	    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
   	    this.finish();
 		// This is only a request to the runtime to collect garbage. Nothing after it depends on a
 		// collection actually happening.
 		System.gc();
	   }
	   	 
	   
	   @Override
	   protected void onPause()
	   {
	   super.onPause();
	   // Makes the same playSound.releaseIfPlaying() call every touch starts with, whenever the screen leaves
	   // the foreground. A running sequence is cancelled with the song; onResume starts both again.
	   playSound.releaseIfPlaying();
	   // run is false only from the moment AsyncAnim() starts a task until that task ends or is
	   // cancelled. So start has always been assigned when this branch runs, and a pause while
	   // nothing is playing cancels nothing.
	   if (!run)
	   {
		   run = true;
		   start.cancel(true);
	   }
	   
	   }
	   

	@Override
	public boolean onTouch(final View v, MotionEvent event) {
		 // Called for every touch event on all 28 buttons. Actions happen only on ACTION_UP; other
		 // events reach only the playSound.releaseIfPlaying() calls. Letter cases call playSound.releaseIfPlaying() a second
		 // time.
		 playSound.releaseIfPlaying();
		 
		// Each case wraps its work in a second switch on getAction(), and ACTION_UP is that
		// switch's only label. ACTION_DOWN and move events therefore leave each case after the
		// release calls, having done nothing else.
		switch(v.getId()){
		
		 
		case R.id.home_bar: //home button
			 // The action fires when the finger lifts. ACTION_UP goes to the view that received
			 // ACTION_DOWN, even if the finger has slid off that view.
			 switch ( event.getAction() ) {
		        case MotionEvent.ACTION_UP:
		        	onBackPressed();
			 }
			 break;
		 
		case R.id.songplay: //play button
					
			switch ( event.getAction() ) {
	        case MotionEvent.ACTION_UP:
	    		// run is true when no sequence is running, so this tap starts one.
	    		// song_active_flag is set first, and letter taps, onBackPressed and onResume check
	    		// it to find out that a sequence belongs to this tap.
	    		if(run == true)
	    		{
				    song_active_flag = true;
				    AsyncAnim();
	    		}
	    		else if(run == false)
	    		{
	    			// A tap while a sequence runs stops it. Both flags are reset so that the next
	    			// tap starts afresh, and cancel(true) interrupts the task's sleep, so no
	    			// further highlights and no ad follow. The first statement of onTouch has
	    			// already called releaseIfPlaying for this same event.
	    			run = true;
	    			song_active_flag = false;
	    			playSound.releaseIfPlaying();
	    			if (start!=null)
	    				start.cancel(true);
	    		}
				break;
	         
			}
	        break;
	        
			
		
		    // Letter A: id one plays raw a. The 25 cases that follow repeat this body, changing
		    // only the id, the raw resource and the numbers on the animation locals.
		    case R.id.one:	               		
			playSound.releaseIfPlaying();
				
	        switch ( event.getAction() ) {
	        case MotionEvent.ACTION_UP:
	        	
	        	// Each tap creates a new player and stores it in playSound.mp, replacing the reference
	        	// held there.
	        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.a);
		       	// Playback starts at once, and isplaying is set to 1 afterwards. AsyncAnim uses
		       	// the same three steps when it starts the song.
		       	playSound.mp.start();
	        	playSound.isplaying = 1;
		            		
	        	// A letter tap cuts short a running sequence. The task is cancelled and both flags
	        	// are reset, so the next Sing tap starts again from A. The letter sound started
	        	// above is unaffected, because releaseIfPlaying ran before mp was replaced.
	        	if(song_active_flag)
	    		{
						if (start!=null)
						{
							start.cancel(true);										
						}
						run = true;
	    				song_active_flag = false;
	    		}
						
    	        // Ends any pulse still running on this button, so rapid taps restart the enlarge
    	        // step instead of stacking pulses on top of each other.
    	        v.clearAnimation();

    	        // Fresh Animation objects are loaded on each tap. They are final so that the
    	        // anonymous listener below can capture the shrink animation.
    	        final Animation animationEnlarge = AnimationUtils.loadAnimation(this, R.anim.enlarge);
    	        final Animation animationShrink = AnimationUtils.loadAnimation(this, R.anim.shrink);
    	        
    	        v.setAnimation(animationEnlarge);
    	        // Chains the two animations: when the enlarge ends, the shrink starts on the same
    	        // view, which makes one pulse. The listener is attached before startAnimation, so
    	        // the end callback is in place from the first frame.
    	        animationEnlarge.setAnimationListener(new AnimationListener() {
					public void onAnimationStart(Animation animation) {}
					public void onAnimationRepeat(Animation animation) {}
					public void onAnimationEnd(Animation animation) {
					v.startAnimation(animationShrink);
    	        	}
    	        	});
    	            		   
    	        v.startAnimation(animationEnlarge);
    	            		
    	  	break;
    	         
    			}
    	            
    	 		break;
	    		
	    		
    	    // Letter B: id two plays raw b.
    	    case R.id.two:	               		
    	    	 playSound.releaseIfPlaying();
    				
    	        switch ( event.getAction() ) {
    	        case MotionEvent.ACTION_UP:
    	        	
    	        	// The releaseIfPlaying calls above ran while mp still held the previous
    	        	// player, before this assignment replaces it.
    	        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.b);
    		       	playSound.mp.start();
    	        	playSound.isplaying = 1;
    		            		
    	        	if(song_active_flag)
    	    		{
    						if (start!=null)
    						{
    							start.cancel(true);										
    						}
    						run = true;
    	    				song_active_flag = false;
    	    		}
    						
        	        v.clearAnimation();

        	        final Animation animationEnlarge2 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
        	        final Animation animationShrink2 = AnimationUtils.loadAnimation(this, R.anim.shrink);

        	        v.setAnimation(animationEnlarge2);
        	        animationEnlarge2.setAnimationListener(new AnimationListener() {
						public void onAnimationStart(Animation animation) {}
						public void onAnimationRepeat(Animation animation) {}
						public void onAnimationEnd(Animation animation) {
						// v is the onTouch parameter. It is declared final so that this listener
						// can start the shrink on the same button the user touched.
						v.startAnimation(animationShrink2);
        	        	}
        	        	});
        	            		   
        	        v.startAnimation(animationEnlarge2);
        	            		
        	  	break;
        	         
        			}
        	            
        	 		break;
        	 		
        	    // Letter C: id three plays raw c.
        	    case R.id.three:	               		
        	    	playSound.releaseIfPlaying();
    				
        	        switch ( event.getAction() ) {
        	        case MotionEvent.ACTION_UP:
        	        	
        	        	// MediaPlayer.create returns a player that has already been prepared, so
        	        	// start() can be called on the next line without a separate prepare step.
        	        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.c);
        		       	playSound.mp.start();
        	        	playSound.isplaying = 1;
        		            		
        	        	if(song_active_flag)
        	    		{
        						if (start!=null)
        						{
        							start.cancel(true);										
        						}
        						run = true;
        	    				song_active_flag = false;
        	    		}
        						
            	        v.clearAnimation();

            	        // These are the same enlarge and shrink resources that
            	        // AnimThread.onProgressUpdate loads, so editing them changes both the tap
            	        // pulse and the sequence pulse.
            	        final Animation animationEnlarge3 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
            	        final Animation animationShrink3 = AnimationUtils.loadAnimation(this, R.anim.shrink);

            	        v.setAnimation(animationEnlarge3);
            	        animationEnlarge3.setAnimationListener(new AnimationListener() {
							public void onAnimationStart(Animation animation) {}
							public void onAnimationRepeat(Animation animation) {}
							public void onAnimationEnd(Animation animation) {
							v.startAnimation(animationShrink3);
            	        	}
            	        	});
            	            		   
            	        v.startAnimation(animationEnlarge3);
            	            		
            	  	break;
            	         
            			}
            	            
            	 		break;
            	         
	                // Letter D: id four plays raw d.
	                case R.id.four:
	                
	                	playSound.releaseIfPlaying();
	    				
	    		        switch ( event.getAction() ) {
	    		        case MotionEvent.ACTION_UP:
	    		        	
					playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.d);
	    		       	playSound.mp.start();
	    		    		playSound.isplaying = 1;
	    		            		
			
	    		        	// Whenever song_active_flag is true, start has been set, because the
	    		        	// Sing handler calls AsyncAnim right after it sets the flag.
	    		        	if(song_active_flag)
						{
							if (start!=null)
							{
								start.cancel(true);
										
							}
							run = true;
	    				song_active_flag = false;
			}

				    		
							
			    	        v.clearAnimation();

			    	        final Animation animationEnlarge4 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
			    	        final Animation animationShrink4 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				    	        
			    	        v.setAnimation(animationEnlarge4);
			    	        animationEnlarge4.setAnimationListener(new AnimationListener() {
				        	public void onAnimationStart(Animation animation) {}
				        	public void onAnimationRepeat(Animation animation) {}
				        	public void onAnimationEnd(Animation animation) {
			 
				        	v.startAnimation(animationShrink4);
			    	        	}
			    	        	});
				    	            		   
			    	        v.startAnimation(animationEnlarge4);
				    	            		
				    	  	break;
				    	         
							}
				    	            
				    	 		break;
	                
			     // Letter E: id five plays raw e.
			     case R.id.five:	               		
	                	playSound.releaseIfPlaying();
	        				
			        switch ( event.getAction() ) {
			        case MotionEvent.ACTION_UP:
			        	
	        			playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.e);
				       	playSound.mp.start();
				       	playSound.isplaying = 1;
			            		
	        			// song_active_flag stays true after a sequence finishes on its own, so the
	        			// first letter tap after that still enters this block. cancel on a task
	        			// that has already completed does not succeed and returns false, and the
	        			// flags are reset regardless.
	        			if(song_active_flag)
		        		{
								if (start!=null)
								{
									start.cancel(true);										
								}
								run = true;
		        				song_active_flag = false;

		        		}
			        	    v.clearAnimation();

			        	    final Animation animationEnlarge5 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
			        	    final Animation animationShrink5 = AnimationUtils.loadAnimation(this, R.anim.shrink);

			        		    	        
			        	    v.setAnimation(animationEnlarge5);
			        	    animationEnlarge5.setAnimationListener(new AnimationListener() {
							public void onAnimationStart(Animation animation) {}
							public void onAnimationRepeat(Animation animation) {}
							public void onAnimationEnd(Animation animation) {
	   
							v.startAnimation(animationShrink5);
			        	      	}
			        	      	});
			        		    	            		   
			        	    v.startAnimation(animationEnlarge5);
							
							
			        		   	  	break;
			        		         
	        			}
			        		            
			        		 		break;				    	            
			        		 				    	            
		        // Letter F: id six plays raw f.
		        case R.id.six:
	                	playSound.releaseIfPlaying();
	                	
			        switch ( event.getAction() ) {
			        case MotionEvent.ACTION_UP:
			        	
			        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.f);
				       	playSound.mp.start();
				       	playSound.isplaying = 1;
			            		
				       	if(song_active_flag)
		        		{
								if (start!=null)
								{
									start.cancel(true);										
								}
								run = true;
		        				song_active_flag = false;

		        		}
	                       
					   	        // If AnimThread is pulsing this button when the tap lands,
					   	        // clearAnimation ends that pulse and the tap's own pulse replaces
					   	        // it.
					   	        v.clearAnimation();

					   	        final Animation animationEnlarge6 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
					   	        final Animation animationShrink6 = AnimationUtils.loadAnimation(this, R.anim.shrink);

						    	        
					   	        v.setAnimation(animationEnlarge6);
					   	        animationEnlarge6.setAnimationListener(new AnimationListener() {
						        	public void onAnimationStart(Animation animation) {}
						        	public void onAnimationRepeat(Animation animation) {}
						        	public void onAnimationEnd(Animation animation) {
					 
						        	v.startAnimation(animationShrink6);
					   	        	}
					   	        	});
		        	            		   
					   	        v.startAnimation(animationEnlarge6);
		                    		
					   	  	break;
					   	        				   	         
			        }
					   	            
				   	            
					   	 break;
				   	         
				        // Letter G: id seven plays raw g.
				        case R.id.seven:
				        	playSound.releaseIfPlaying();
				                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.g);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
					            		
					        	if(song_active_flag)
				        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
				        				song_active_flag = false;

				        		}
					            		
				        		    	        v.clearAnimation();

				        		    	        final Animation animationEnlarge7 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
				        		    	        final Animation animationShrink7 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        			    	        
				        		    	        v.setAnimation(animationEnlarge7);
				        		    	        animationEnlarge7.setAnimationListener(new AnimationListener() {
									        	public void onAnimationStart(Animation animation) {}
									        	public void onAnimationRepeat(Animation animation) {}
									        	public void onAnimationEnd(Animation animation) {
				 
									        	v.startAnimation(animationShrink7);
				        		    	        	}
				        		    	        	});
				        			    	        		   
				        		    	        v.startAnimation(animationEnlarge7);
				        		                    		
         
				                    		   	  	break;
				                    		         
						        }
				                    		            
					    	break;	     
	           
				        // Letter H: id eight plays raw h.
				        case R.id.eight:
	                	playSound.releaseIfPlaying();
	                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.h);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;

					            		
					        	if(song_active_flag)
				        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
				        				song_active_flag = false;

				        		}
				        		    	        v.clearAnimation();

				        		    	        final Animation animationEnlarge8 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
				        		    	        final Animation animationShrink8 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        			    	        
				        		    	        v.setAnimation(animationEnlarge8);
				        		    	        animationEnlarge8.setAnimationListener(new AnimationListener() {
									        	public void onAnimationStart(Animation animation) {}
									        	public void onAnimationRepeat(Animation animation) {}
									        	public void onAnimationEnd(Animation animation) {
				 
									        	v.startAnimation(animationShrink8);
				        		    	        	}
				        		    	        	});
				        			    	        		   
				        		    	        v.startAnimation(animationEnlarge8);
				        		                    		
					                    		   	  	break;
					                    		         
					            	
					        }
					                    		            
				    	        break;

				        // Letter I: id nine plays raw i.
				        case R.id.nine:
				        	playSound.releaseIfPlaying();
					                	
					        switch ( event.getAction() ) {
					         case MotionEvent.ACTION_UP:
						                        	
						        playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.i);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
					            		
						        if(song_active_flag)
					        		{
											if (start!=null)
											{
												start.cancel(true);										
											}
											run = true;
					        				song_active_flag = false;

					        		}
					        	
						         v.clearAnimation();

						    	  final Animation animationEnlarge9 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
						    	  final Animation animationShrink9 = AnimationUtils.loadAnimation(this, R.anim.shrink);

						    	        
						    	  v.setAnimation(animationEnlarge9);
						    	  animationEnlarge9.setAnimationListener(new AnimationListener() {
							        	public void onAnimationStart(Animation animation) {}
							        	public void onAnimationRepeat(Animation animation) {}
							        	public void onAnimationEnd(Animation animation) {
						 
							        	v.startAnimation(animationShrink9);
						    	        	}
						    	        	});
						    	            		   
						    	  v.startAnimation(animationEnlarge9);
						                    		
				                    		   	  	break;
					             	
					        }
					                    		            
					    	    break;  
					
				        // Letter J: id ten plays raw j.
				        case R.id.ten:
				        	playSound.releaseIfPlaying();
					                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:	               		
					            
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.j);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
					            		
				        		if(song_active_flag)
				        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
				        				song_active_flag = false;

				        		}
					        	
				        		 v.clearAnimation();

				        	    final Animation animationEnlarge10 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
				        	    final Animation animationShrink10 = AnimationUtils.loadAnimation(this, R.anim.shrink);
			
					        		        
				        	    v.setAnimation(animationEnlarge10);
				        	    animationEnlarge10.setAnimationListener(new AnimationListener() {
								        	public void onAnimationStart(Animation animation) {}
								        	public void onAnimationRepeat(Animation animation) {}
								        	public void onAnimationEnd(Animation animation) {
											 
								        	v.startAnimation(animationShrink10);
				        	    	        	}
				        	    	        	});
				        		    	            		   
				        	    v.startAnimation(animationEnlarge10);
				        		
		                    		   	  	break;
					                    		         
					            	
					        }
					                    		            
					    	    break;
					                    		         					
	           // Letter K: id eleven plays raw k.
	           case R.id.eleven:
	                	playSound.releaseIfPlaying();
		                	
		        switch ( event.getAction() ) {
		        case MotionEvent.ACTION_UP:
		        	
		        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.k);
			       	playSound.mp.start();
	        		playSound.isplaying = 1;
		            		
	        		if(song_active_flag)
	        		{
							if (start!=null)
							{
								start.cancel(true);										
							}
							run = true;
	        				song_active_flag = false;

	        		}
		        		
	        		 v.clearAnimation();

	        	   final Animation animationEnlarge11 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
	        	   final Animation animationShrink11 = AnimationUtils.loadAnimation(this, R.anim.shrink);
	  
			        		        
	        	   v.setAnimation(animationEnlarge11);
	        	   animationEnlarge11.setAnimationListener(new AnimationListener() {
					        	public void onAnimationStart(Animation animation) {}
					        	public void onAnimationRepeat(Animation animation) {}
					        	public void onAnimationEnd(Animation animation) {
				 
					        	v.startAnimation(animationShrink11);
	        	    	        	}
	        	    	        	});
	        		    	            		   
	        	   v.startAnimation(animationEnlarge11);
	        		
		        	
		        		    	  	break;
		              
		        		    	     
		        }
		        		    		            
		        		    	 break;			                    		         					
	           // Letter L: id twelve plays raw l.
	           case R.id.twelve:
	                	playSound.releaseIfPlaying();
	                	
		        switch ( event.getAction() ) {
		        case MotionEvent.ACTION_UP:
		        	
		        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.l);
			       	playSound.mp.start();
			       	playSound.isplaying = 1;
		            		
			       	if(song_active_flag)
	        		{
							if (start!=null)
							{
								start.cancel(true);										
							}
							run = true;
	        				song_active_flag = false;

	        		}
	        	
	        	    v.clearAnimation();

	        	    final Animation animationEnlarge12 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
	        	    final Animation animationShrink12 = AnimationUtils.loadAnimation(this, R.anim.shrink);
		        		        
	        	    v.setAnimation(animationEnlarge12);
	        	    animationEnlarge12.setAnimationListener(new AnimationListener() {
					        	public void onAnimationStart(Animation animation) {}
					        	public void onAnimationRepeat(Animation animation) {}
					        	public void onAnimationEnd(Animation animation) {
				 
					        	v.startAnimation(animationShrink12);
	        	    	        	}
	        	    	        	});
	        		    	            		   
	        	    v.startAnimation(animationEnlarge12);
		        		
		        		    	  	break;
		                   		         
		        		    	         
		        	}
		        		    		            
		        	  break;			                    		         					
	   // Letter M: id thirteen plays raw m.
	   case R.id.thirteen:
	                   	playSound.releaseIfPlaying();
			                	
	        switch ( event.getAction() ) {
	        case MotionEvent.ACTION_UP:
	        	
	        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.m);
		       	playSound.mp.start();
		    	playSound.isplaying = 1;
			            		
		    	if(song_active_flag)
	        		{
							if (start!=null)
							{
								start.cancel(true);										
							}
							run = true;
	        				song_active_flag = false;

	        		}
	        	
	        	  v.clearAnimation();

        		  final Animation animationEnlarge13 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
        		  final Animation animationShrink13 = AnimationUtils.loadAnimation(this, R.anim.shrink);

        		        
        		  v.setAnimation(animationEnlarge13);
        		  animationEnlarge13.setAnimationListener(new AnimationListener() {
				        	public void onAnimationStart(Animation animation) {}
				        	public void onAnimationRepeat(Animation animation) {}
				        	public void onAnimationEnd(Animation animation) {
			 
				        	v.startAnimation(animationShrink13);
        		    	        	}
					    	        	});
        			    	            		   
        		  v.startAnimation(animationEnlarge13);
			        		
		        		    	  	break;
			              
			        		    	     
			        }
			        		    		            
			        	  break;
		 // Letter N: the id is spelled forteen, as it is in button(). The label must match that
		 // spelling exactly, or taps on N would fall through every case.
		 case R.id.forteen:
			  playSound.releaseIfPlaying();
				                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.n);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
      					            		
						       	if(song_active_flag)
      			        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
      			        				song_active_flag = false;

      			        		}
					        	
					        	  v.clearAnimation();

      				        	    final Animation animationEnlarge14 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
      				        	    final Animation animationShrink14 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        		        
      				        	    v.setAnimation(animationEnlarge14);
      				        	  animationEnlarge14.setAnimationListener(new AnimationListener() {
							        	public void onAnimationStart(Animation animation) {}
							        	public void onAnimationRepeat(Animation animation) {}
							        	public void onAnimationEnd(Animation animation) {
						 
							        	v.startAnimation(animationShrink14);
			        		    	        	}
			        		    	        	});
				        			    	            		   
			        		    	        v.startAnimation(animationEnlarge14);
					        		
					        		    	  	break;
					              
					        		    	     
					        }
					        		    		            
					        	 break;
		// Letter O: id fifteen plays raw o.
		case R.id.fifteen:
			playSound.releaseIfPlaying();
					                	
						        	switch ( event.getAction() ) {
						        	    case MotionEvent.ACTION_UP:
						        	    	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.o);
						        	    	playSound.mp.start();            		
						        	    	playSound.isplaying = 1;

						        	    	if(song_active_flag)
				      			        		{
												if (start!=null)
												{
													start.cancel(true);										
												}
												run = true;
				      			        				song_active_flag = false;

				      			        		}
						        	        v.clearAnimation();

				      				        	    final Animation animationEnlarge15 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
				      				        	    final Animation animationShrink15 = AnimationUtils.loadAnimation(this, R.anim.shrink);

					        		        
				      				        	    v.setAnimation(animationEnlarge15);
				      				        	animationEnlarge15.setAnimationListener(new AnimationListener() {
									        	public void onAnimationStart(Animation animation) {}
									        	public void onAnimationRepeat(Animation animation) {}
									        	public void onAnimationEnd(Animation animation) {
				 
									        	v.startAnimation(animationShrink15);
				        		    	        	}
				        		    	        	});
				        			    	        		   
				        		    	        v.startAnimation(animationEnlarge15);				    	    
						        	    		
						        	    		break;
						        	                		         
						        	    		
						        	} 
					        		    		            
					        	 break;	
		         
		// Letter P: id sixteen plays raw p.
		case R.id.sixteen:
			playSound.releaseIfPlaying();
					                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.p);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
      					            		
						       	if(song_active_flag)
      			        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
      			        				song_active_flag = false;

      			        		}
					        	  v.clearAnimation();

      				        	    final Animation animationEnlarge16 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
      				        	    final Animation animationShrink16 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        		        
      				        	    v.setAnimation(animationEnlarge16);
      				        	    animationEnlarge16.setAnimationListener(new AnimationListener() {
							        	public void onAnimationStart(Animation animation) {}
							        	public void onAnimationRepeat(Animation animation) {}
							        	public void onAnimationEnd(Animation animation) {
						 
							        	v.startAnimation(animationShrink16);
			        		    	        	}
			        		    	        	});
				        			    	        		   
			        		    	        v.startAnimation(animationEnlarge16);
					        		
		        		    	  	break;
					                    		         
					        		    	     
					        }
				        		    		            
	        	 break;		
			
		// Letter Q: id seventeen plays raw q.
		case R.id.seventeen:
			playSound.releaseIfPlaying();
					                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.q);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
      					            		
						       	if(song_active_flag)
      			        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
      			        				song_active_flag = false;

      			        		}
					        	
					        	  v.clearAnimation();

      				        	    final Animation animationEnlarge17 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
      				        	    final Animation animationShrink17 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        		        
      				        	    v.setAnimation(animationEnlarge17);
      				        	animationEnlarge17.setAnimationListener(new AnimationListener() {
							        	public void onAnimationStart(Animation animation) {}
							        	public void onAnimationRepeat(Animation animation) {}
							        	public void onAnimationEnd(Animation animation) {
						 
							        	v.startAnimation(animationShrink17);
			        		    	        	}
			        		    	        	});
				        			    	        		   
			        		    	        v.startAnimation(animationEnlarge17);
					        		
					        		    	  	break;
					                    		         
					        		    	     
					        }
				        		    		            
					        	 break;	
					         
                // Letter R: id ninteen, spelled as in button(), plays raw r. No case handles an id
                // named eighteen.
                case R.id.ninteen:
	                		playSound.releaseIfPlaying();
					                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.r);
						       	playSound.mp.start();

						       	playSound.isplaying = 1;
      					            		
						       	if(song_active_flag)
      			        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
      			        				song_active_flag = false;

      			        		}
					        	
					        		 v.clearAnimation();

      				        	    final Animation animationEnlarge18 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
      				        	    final Animation animationShrink18 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        		        
      				        	    v.setAnimation(animationEnlarge18);
      				        	animationEnlarge18.setAnimationListener(new AnimationListener() {
							        	public void onAnimationStart(Animation animation) {}
							        	public void onAnimationRepeat(Animation animation) {}
							        	public void onAnimationEnd(Animation animation) {
						 
							        	v.startAnimation(animationShrink18);
			        		    	        	}
			        		    	        	});
				        		    	            		   
			        		    	        v.startAnimation(animationEnlarge18);
					        		
				              		    	  	break;
				                    		         
					        		    	     
					        }
				        		    		            
					        	 break;		

		// Letter S: id twenty plays raw s.
		case R.id.twenty:
			playSound.releaseIfPlaying();
					                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.s);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
      					            		
						       	if(song_active_flag)
      			        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
      			        				song_active_flag = false;

      			        		}
      			        		  v.clearAnimation();

      				        	    final Animation animationEnlarge19 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
      				        	    final Animation animationShrink19 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        		        
      				        	    v.setAnimation(animationEnlarge19);
      				        	  animationEnlarge19.setAnimationListener(new AnimationListener() {
							        	public void onAnimationStart(Animation animation) {}
							        	public void onAnimationRepeat(Animation animation) {}
							        	public void onAnimationEnd(Animation animation) {
						 
							        	v.startAnimation(animationShrink19);
			        		    	        	}
			        		    	        	});
			        			    	        		   
			        		    	       v.startAnimation(animationEnlarge19);
      					                    		
		                    		   	  	break;
					                    		         
	
				}
					                    		            
					    	 break;
					
					
		// Letter T: id twentytwo plays raw t. From here the ids go up by two to thirtyfour, as
		// they are bound in button().
		case R.id.twentytwo:
			playSound.releaseIfPlaying();
					                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.t);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
      					            		
						       	if(song_active_flag)
      			        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
      			        				song_active_flag = false;

      			        		}
						        	 v.clearAnimation();

      				        	    final Animation animationEnlarge20 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
      				        	    final Animation animationShrink20 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        		        
      				        	    v.setAnimation(animationEnlarge20);
      				        	    animationEnlarge20.setAnimationListener(new AnimationListener() {
							        	public void onAnimationStart(Animation animation) {}
							        	public void onAnimationRepeat(Animation animation) {}
							        	public void onAnimationEnd(Animation animation) {
						 
							        	v.startAnimation(animationShrink20);
			        		    	        	}
			        		    	        	});
				        			    	        		   
			        		    	        v.startAnimation(animationEnlarge20);
					        		
		                    	  	break;
					                    		         
					        		    	     
					        }
				        		    		            
					        break;
				                    		         				
		// Letter U: id twentyfour plays raw u.
		case R.id.twentyfour:
			playSound.releaseIfPlaying();
					                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.u);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
      					            		
						       	if(song_active_flag)
							        		{
												if (start!=null)
												{
													start.cancel(true);										
												}
												run = true;
      			        				song_active_flag = false;

      			        		}
				        		 v.clearAnimation();

      				        	    final Animation animationEnlarge21 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
      				        	    final Animation animationShrink21 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        		        
      				        	    v.setAnimation(animationEnlarge21);
      				        	  animationEnlarge21.setAnimationListener(new AnimationListener() {
							        	public void onAnimationStart(Animation animation) {}
							        	public void onAnimationRepeat(Animation animation) {}
							        	public void onAnimationEnd(Animation animation) {
						 
							        	v.startAnimation(animationShrink21);
			        		    	        	}
			        		    	        	});
			        			    	        		   
			        		    	        v.startAnimation(animationEnlarge21);
					        		
		                   	  	break;
					                    		         
					        		    	     
					        }
				        		    		            
					        break;
	  
		// Letter V: id twentysix plays raw v.
		case R.id.twentysix:
			playSound.releaseIfPlaying();
					                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.v);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
      					            		
						       	if(song_active_flag)
      			        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
      			        				song_active_flag = false;

      			        		}
      			        		  v.clearAnimation();

      				        	    final Animation animationEnlarge22 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
      				        	    final Animation animationShrink22 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        		        
      				        	    v.setAnimation(animationEnlarge22);
      				        	    animationEnlarge22.setAnimationListener(new AnimationListener() {
							        	public void onAnimationStart(Animation animation) {}
							        	public void onAnimationRepeat(Animation animation) {}
							        	public void onAnimationEnd(Animation animation) {
						 
							        	v.startAnimation(animationShrink22);
			        		    	        	}
			        		    	        	});
			        			    	        		   
			        		    	        v.startAnimation(animationEnlarge22);
						        		
		                    			                    		
		                   	  	break;
					                    		         
					        		    	     
					        }
				        		    		            
					    	 break;
					    
		// Letter W: id twentyeight plays raw w.
		case R.id.twentyeight:
			playSound.releaseIfPlaying();
					                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.w);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
      					            		
						       	if(song_active_flag)
      			        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
      			        				song_active_flag = false;

      			        		}
				        		 v.clearAnimation();

      				        	    final Animation animationEnlarge23 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
      				        	    final Animation animationShrink23 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        		        
      				        	    v.setAnimation(animationEnlarge23);
      				        	    animationEnlarge23.setAnimationListener(new AnimationListener() {
							        	public void onAnimationStart(Animation animation) {}
							        	public void onAnimationRepeat(Animation animation) {}
							        	public void onAnimationEnd(Animation animation) {
						 
							        	v.startAnimation(animationShrink23);
			        		    	        	}
			        		    	        	});
				        			    	        		   
			        		    	        v.startAnimation(animationEnlarge23);
					        		
				                    	  	break;
					                    		         
					        		    	     
					        }
				       
				    		        break;

			 
		// Letter X: id thirty plays raw x.
		case R.id.thirty:
			playSound.releaseIfPlaying();
				                	
				        switch ( event.getAction() ) {
				        case MotionEvent.ACTION_UP:
				        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.x);
					       	playSound.mp.start();
					       	playSound.isplaying = 1;
				            		
					       	if(song_active_flag)
			        		{
									if (start!=null)
									{
										start.cancel(true);										
									}
									run = true;
			        				song_active_flag = false;

			        		}
		        			v.clearAnimation();

		        	   final Animation animationEnlarge24 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
		        	   final Animation animationShrink24 = AnimationUtils.loadAnimation(this, R.anim.shrink);

		        		       
		        	   v.setAnimation(animationEnlarge24);
		        	   animationEnlarge24.setAnimationListener(new AnimationListener() {
		        	public void onAnimationStart(Animation animation) {}
		        	public void onAnimationRepeat(Animation animation) {}
		        	public void onAnimationEnd(Animation animation) {
	 
		        	v.startAnimation(animationShrink24);
		        	}
			        	});
       			    	        		   
			        	v.startAnimation(animationEnlarge24);
	
		        		
		                   	  	break;
					                    		         
					        		    	     
					        }
				       
				    		        break;
	                                 
			 				                  	     

		// Letter Y: id thirtytwo plays raw y.
		case R.id.thirtytwo:
			playSound.releaseIfPlaying();
					                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.y);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
      					            		
						       	if(song_active_flag)
      			        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
      			        				song_active_flag = false;

      			        		}
				        		 v.clearAnimation();

      				        	    final Animation animationEnlarge25 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
      				        	    final Animation animationShrink25 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        		        
      				        	    v.setAnimation(animationEnlarge25);
      				        	    animationEnlarge25.setAnimationListener(new AnimationListener() {
							        	public void onAnimationStart(Animation animation) {}
							        	public void onAnimationRepeat(Animation animation) {}
							        	public void onAnimationEnd(Animation animation) {
						 
							        	v.startAnimation(animationShrink25);
			        		    	        	}
			        		    	        	});
				        			    	        		   
			        		    	        v.startAnimation(animationEnlarge25);
					        			        		
		                    		   	  	break;
					                    		         
					        		    	     
					        }
				        		    		            
					        break;
					                    		         				
		// Letter Z: id thirtyfour plays raw z. This is the last case, so any other id falls
		// through to the return below.
		case R.id.thirtyfour:
			playSound.releaseIfPlaying();
					                	
					        switch ( event.getAction() ) {
					        case MotionEvent.ACTION_UP:
					        	playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.z);
						       	playSound.mp.start();
						       	playSound.isplaying = 1;
      					            		
						       	if(song_active_flag)
      			        		{
										if (start!=null)
										{
											start.cancel(true);										
										}
										run = true;
      			        				song_active_flag = false;

      			        		}
				        		  v.clearAnimation();

      				        	    final Animation animationEnlarge26 = AnimationUtils.loadAnimation(this, R.anim.enlarge);
      				        	    final Animation animationShrink26 = AnimationUtils.loadAnimation(this, R.anim.shrink);

				        		        
      				        	    v.setAnimation(animationEnlarge26);
      				        	    animationEnlarge26.setAnimationListener(new AnimationListener() {
							        	public void onAnimationStart(Animation animation) {}
							        	public void onAnimationRepeat(Animation animation) {}
							        	public void onAnimationEnd(Animation animation) {
						 
							        	v.startAnimation(animationShrink26);
			        		    	        	}
			        		    	        	});
				        		    	            		   
			        		    	      v.startAnimation(animationEnlarge26);
							        		
		                    	  	break;
					                    		         
					        		    	     
					        }
				        		    		            
					        break;       	
		
		}
		
		// Returning false leaves the event unconsumed, so the Button's own onTouchEvent still
		// runs. Because a Button is clickable, it claims the gesture at ACTION_DOWN, and that is
		// why later events of the same touch, including ACTION_UP, keep reaching this listener.
		return false;
		
	}
 // Async task for animation	  	
   public class AnimThread extends AsyncTask<String, View, String> {
   	/**
   	 * Built when the task object is constructed, which happens only in AsyncAnim, after onCreate
   	 * has filled the fields, so the array holds live buttons. Index 0 is Cap_A and index 25 is
   	 * Cap_Z.
   	 */
   	View [] buttons ={Cap_A, Cap_B, Cap_C, Cap_D, Cap_E, Cap_F, Cap_G, Cap_H, Cap_I, Cap_J, 
				Cap_K, Cap_L,  Cap_M, Cap_N, Cap_O, Cap_P, Cap_Q, Cap_R, Cap_S, Cap_T ,Cap_U,Cap_V,
				Cap_W, Cap_X, Cap_Y, Cap_Z};
		
	/**
	 * Wait in milliseconds after each highlight: delay[i] follows the i-th publishProgress call.
	 * The 51 entries cover 52 highlights, because nothing waits after the last Z. Worked timing: A
	 * lights at 0 ms, B at 400, C at 900 and D at 1600. delay[25] = 8995 holds Z before the second
	 * pass begins, and all the sleeps add up to 41095 ms.
	 */
	int[] delay = {400,500,700,300,400,1000,700,700,700,500,300,300,
		   			300,300,400,900,400,900,700,500,900,900,
		   			700,1500,700,8995,500,600,800,400,500,1100,
		   			700,700,700,500,300,300,300,300,400,900,400,900,700,500,900,900,700,1500,1000};
	
	   @Override
		protected void onPreExecute() {
		    super.onPreExecute();
		    
		}
	   /**
	    * Runs on a background thread, so the sleeps do not block the UI. publishProgress hands
	    * each button to onProgressUpdate on the main thread, the only place where views are
	    * touched.
	    */
	   protected String doInBackground(String... params) {

			String name = params[0];
			    try {
			    	// First pass: button index i is followed by delay[i], for i from 0 to 25.
			    	publishProgress(buttons[0]);
			    	Thread.sleep(delay[0]);
			    	publishProgress(buttons[1]);
			    	Thread.sleep(delay[1]);
			    	
			    	publishProgress(buttons[2]);
			    	Thread.sleep(delay[2]);
			    	publishProgress(buttons[3]);
			    	Thread.sleep(delay[3]);
			    	
			    	publishProgress(buttons[4]);
			    	Thread.sleep(delay[4]);
					publishProgress(buttons[5]);
					Thread.sleep(delay[5]);
					publishProgress(buttons[6]);
					Thread.sleep(delay[6]);
					publishProgress(buttons[7]);
					Thread.sleep(delay[7]);
				    publishProgress(buttons[8]);
				    Thread.sleep(delay[8]);
					publishProgress(buttons[9]);
					Thread.sleep(delay[9]);
					
					publishProgress(buttons[10]);
					Thread.sleep(delay[10]);
					publishProgress(buttons[11]);
					Thread.sleep(delay[11]);
					
					publishProgress(buttons[12]);
				    Thread.sleep(delay[12]);
					publishProgress(buttons[13]);
					Thread.sleep(delay[13]);
					
					publishProgress(buttons[14]);
					Thread.sleep(delay[14]);
					publishProgress(buttons[15]);
					Thread.sleep(delay[15]);
					publishProgress(buttons[16]);
					Thread.sleep(delay[16]);
				    
					publishProgress(buttons[17]);
					Thread.sleep(delay[17]);
					publishProgress(buttons[18]);
					Thread.sleep(delay[18]);
						
					publishProgress(buttons[19]);
					Thread.sleep(delay[19]);
					publishProgress(buttons[20]);
					Thread.sleep(delay[20]);
					
					publishProgress(buttons[21]);
					Thread.sleep(delay[21]);
					publishProgress(buttons[22]);
					Thread.sleep(delay[22]);
					
					publishProgress(buttons[23]);
					Thread.sleep(delay[23]);
					publishProgress(buttons[24]);
					Thread.sleep(delay[24]);
					
					publishProgress(buttons[25]);
					Thread.sleep(delay[25]);
					// The second pass starts again at buttons[0], but the delay index keeps
					// counting from 26, so buttons[i] here waits delay[26 + i].
					publishProgress(buttons[0]);
					Thread.sleep(delay[26]);
					publishProgress(buttons[1]);
					Thread.sleep(delay[27]);
							
					publishProgress(buttons[2]);
					Thread.sleep(delay[28]);
					publishProgress(buttons[3]);
					Thread.sleep(delay[29]);
					publishProgress(buttons[4]);
					Thread.sleep(delay[30]);
					publishProgress(buttons[5]);
					Thread.sleep(delay[31]);
					publishProgress(buttons[6]);
					Thread.sleep(delay[32]);
					publishProgress(buttons[7]);	
					Thread.sleep(delay[33]);
					publishProgress(buttons[8]);
					Thread.sleep(delay[34]);
					
					publishProgress(buttons[9]);
					Thread.sleep(delay[35]);
					publishProgress(buttons[10]);
					Thread.sleep(delay[36]);
					
					publishProgress(buttons[11]);
					Thread.sleep(delay[37]);
					publishProgress(buttons[12]);
					Thread.sleep(delay[38]);
					
					publishProgress(buttons[13]);
					Thread.sleep(delay[39]);
					publishProgress(buttons[14]);
					Thread.sleep(delay[40]);
					
					publishProgress(buttons[15]);
					Thread.sleep(delay[41]);
					publishProgress(buttons[16]);
					Thread.sleep(delay[42]);
					
					publishProgress(buttons[17]);
					Thread.sleep(delay[43]);
					publishProgress(buttons[18]);
					Thread.sleep(delay[44]);
						
					publishProgress(buttons[19]);
					Thread.sleep(delay[45]);
					publishProgress(buttons[20]);
					Thread.sleep(delay[46]);
					
					publishProgress(buttons[21]);
					Thread.sleep(delay[47]);
					publishProgress(buttons[22]);
					Thread.sleep(delay[48]);
					
					publishProgress(buttons[23]);
					Thread.sleep(delay[49]);
					publishProgress(buttons[24]);
					Thread.sleep(delay[50]);
					
					// The final Z highlight has no sleep after it, so onPostExecute follows as
					// soon as this method returns.
					publishProgress(buttons[25]);
					
				} catch (InterruptedException e) {
					// cancel(true) interrupts this thread, and the sleep in progress throws here.
					// The rest of the sequence is skipped, the method returns null, and AsyncTask
					// then calls onCancelled instead of onPostExecute.
					e.printStackTrace();
				}
				return null;
			}

		   @Override
			protected void onPostExecute(String result) {
				super.onPostExecute(result);
				// Reached only when the whole sequence ran without being cancelled. Resetting run
				// lets the next Sing tap start a new sequence, while song_active_flag stays true.
				run = true;
				// The ad is requested only after a complete sequence, never after a cancelled one.
				advertisement();					


			}

			@Override
			protected void onProgressUpdate(View... values) {
				super.onProgressUpdate(values);
				// publishProgress is always called with exactly one view, so values[0] is the
				// button to pulse.
				final View previousView = values[0];
   	        
	        // Loads the same enlarge and shrink resources as a letter tap, so a sequence highlight
	        // looks the same as a tap.
	        final Animation animationEnlarge = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.enlarge);
	        final Animation animationShrink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shrink);

	        // Attached before the animation starts, so the shrink always follows the enlarge on
	        // the same view.
	        animationEnlarge.setAnimationListener(new AnimationListener() {
					public void onAnimationStart(Animation animation) {}
					public void onAnimationRepeat(Animation animation) {}
					public void onAnimationEnd(Animation animation) {
						previousView.startAnimation(animationShrink);
	        	}
	        	});
	            		   
	            // Clearing first ends any pulse still running on this button, for example one
	            // started by a tap.
	            previousView.clearAnimation();
	            previousView.setAnimation(animationEnlarge);
	            previousView.startAnimation(animationEnlarge);
	        	    
			
			}

			@Override
			protected void onCancelled() {
			    // Runs on the main thread once a cancelled task has stopped. Every cancel site
			    // resets run itself before or right after cancelling, so nothing more is needed
			    // here.
			    super.onCancelled();
			   }
  	 }
   
   
   
   
   
   
   
   /**
    * Starts abc_song and the highlight task together. A new AnimThread is made on every call
    * because an AsyncTask instance can execute only once. The Sing handler and onResume call this
    * only while run is true.
    */
   public void AsyncAnim(){
	   	
	   	// Replaces the previous task reference. When the callers reach this point, any earlier
	   	// task has finished or been cancelled, though a cancelled one may still be leaving its
	   	// interrupted sleep.
	   	start = new AnimThread();
	   	
	   	
	   	if(run){
	   		// The song starts on the main thread at the moment the task is queued, so the first
	   		// highlight and the song begin together. Later highlights are timed only by the delay
	   		// table, not by the player's position.
	   		playSound.mp=MediaPlayer.create(getBaseContext(),R.raw.abc_song);
	       	playSound.mp.start();
       		playSound.isplaying = 1;

	   		// Set here on the main thread before the task starts, so a second Sing tap stops
	   		// the song instead of starting another.
	   		run = false;
	   		// The argument reaches doInBackground as params[0]. With the default serial executor,
	   		// a new task may wait briefly behind a cancelled task that has not yet returned.
	   		start.execute("chal"); 
	   	}
	   	
	   	else if(!run){
	   		if(start !=null)
	   			start.cancel(true);
	   	}
   }
   
  
	public void displayInterstitial() {
	    // The guard stops show() from being called on an ad that has not finished loading. As
	    // wired here, the call comes from onAdLoaded, so the check passes.
	    if (interstitialAd.isLoaded()) {
	    	interstitialAd.show();
	    }
	}

   public void advertisement(){
		// All ad work is skipped when DatabaseHandler reports this product id as purchased.
		if(!db.isItemPurchased("com.brivalia.mfb_en.786") ){
			// A new ad object is made for each finished sequence and replaces the field.
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			// The ad is shown as soon as it has loaded, and closing it calls onResume() directly.
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					displayInterstitial();
				}
				@Override
				public void onAdClosed() {
					// A direct call, not a lifecycle event. The restart check inside fires only
					// when a task was cancelled while song_active_flag stayed set, and a sequence
					// that completed on its own does not leave that state.
					onResume();
				}
			});
			// Loading is asynchronous: onAdLoaded runs later. If loading fails, no callback is
			// overridden for that case, so nothing is shown.
			adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	   
   }

	@Override
	protected void onResume(){
		// Records the onResume time for the same app start trace that onCreate reports to.
		AppStartTrace.setLauncherActivityOnResumeTime("com.brivalia.mfb_eng.Song");
		super.onResume();
		// Of the places that cancel the task, only onPause and onBackPressed leave song_active_flag
		// set, and a back press finishes the screen.
		if (song_active_flag && start != null && start.isCancelled())
			AsyncAnim();
	}

	@Override
	protected void onStart(){
		// Records the onStart time for the same trace. Apart from that, start-up follows the
		// platform default.
		AppStartTrace.setLauncherActivityOnStartTime("com.brivalia.mfb_eng.Song");
		super.onStart();
	}

}
