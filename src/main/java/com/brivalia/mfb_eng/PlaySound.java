/*
 * Shares one MediaPlayer slot and a playing flag through a lazily created singleton;
 * releaseIfPlaying frees the player only when the flag is 1.
 */
package com.brivalia.mfb_eng;

import android.media.MediaPlayer;

public class PlaySound {
	private static PlaySound _instance = null;
	MediaPlayer mp = null;
	int isplaying = 0;

	private PlaySound() {
        
    }
	
    public static synchronized PlaySound getInstance()
    {
        if(_instance==null)
        {
        	_instance = new PlaySound();
        }
        return _instance;
    }
    
    public void releaseIfPlaying() {
		if (isplaying == 1) {
			mp.release();
		}
	}
}
