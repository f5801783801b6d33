package com.brivalia.mfb_eng;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One page per entry of the letters array: the letter and its five words, each named by its
 * sound and playing that sound when tapped.
 */
public class ViewPagerAdapter extends PagerAdapter {
	Context context;
	int[] sound1, sound2, sound3, sound4, sound5, alphabets;
	int width, height;
	PlaySound playSound = PlaySound.getInstance();

	public ViewPagerAdapter(Context context, int[] sound1, int[] sound2, int[] sound3,
			int[] sound4, int[] sound5, int[] alphabets, int width, int height) {
		this.context = context;
		this.sound1 = sound1;
		this.sound2 = sound2;
		this.sound3 = sound3;
		this.sound4 = sound4;
		this.sound5 = sound5;
		this.alphabets = alphabets;
		this.width = width;
		this.height = height;
	}

	@Override
	public int getCount() {
		return alphabets.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View page = LayoutInflater.from(context).inflate(R.layout.page, container, false);
		// Sizes follow the smaller side of the screen, so a page fits either way up.
		int side = Math.min(width, height);
		bind(page, R.id.letter, alphabets[position], side / 3);
		int[] ids = { R.id.word1, R.id.word2, R.id.word3, R.id.word4, R.id.word5 };
		int[] words = { sound1[position], sound2[position], sound3[position], sound4[position],
				sound5[position] };
		for (int i = 0; i < ids.length; i++) {
			bind(page, ids[i], words[i], side / 12);
		}
		container.addView(page);
		return page;
	}

	private void bind(View page, int id, final int sound, int textSize) {
		TextView view = (TextView) page.findViewById(id);
		String name = context.getResources().getResourceEntryName(sound).replace('_', ' ');
		view.setText(id == R.id.letter ? name.toUpperCase() : name);
		view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Release the sound before, as the screens do.
				playSound.releaseIfPlaying();
				playSound.mp = MediaPlayer.create(context, sound);
				playSound.mp.start();
				playSound.isplaying = 1;
			}
		});
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
