/*
 * Sets each page's alpha from its distance to the centre and shifts it by -position widths. This
 * cancels the pager's own slide, so pages crossfade in place.
 */
package com.norrotro.app.patient.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 实现启动画面切换时的淡出效果
 */
class SplashPageTransformer implements ViewPager.PageTransformer
{
	final SplashActivity activity;
	
	SplashPageTransformer(final SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void transformPage(View page, float position) {
		if (position <= -1.0F) {
			page.setAlpha(0f);
		}
		else if (position <= 0.0F) {
			// For example, at -0.25 the outgoing page has alpha 0.75 and is shifted a quarter
			// width right.
			page.setAlpha(1f + position);
			page.setTranslationX(page.getMeasuredWidth() * -position);
		} else if (position <= 1.0F) {
	        page.setAlpha(1f - position);
	        page.setTranslationX(page.getMeasuredWidth() * -position);
	    } else {
	        page.setAlpha(0f);
	    }
	}
}
