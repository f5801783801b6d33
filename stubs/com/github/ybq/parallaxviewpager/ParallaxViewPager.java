/*
 * Stand-in for the parallax pager library, which no registry here serves: the support library's
 * ViewPager does the paging, without the parallax effect.
 */
package com.github.ybq.parallaxviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ParallaxViewPager extends ViewPager {
	public ParallaxViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
