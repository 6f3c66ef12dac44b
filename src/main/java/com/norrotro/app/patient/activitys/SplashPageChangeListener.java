/*
 * Feeds the pager's scroll progress to the activity's indicator so that it follows the drag. Page
 * selection and scroll state changes are ignored.
 */
package com.norrotro.app.patient.activitys;

import android.support.v4.view.ViewPager;

class SplashPageChangeListener implements ViewPager.OnPageChangeListener
{
	final SplashActivity activity;
	
	SplashPageChangeListener(final SplashActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageScrolled(int index, float ratio, int offset) {
	   // The pixel offset is dropped; only the page index and fraction are passed.
	   activity.indicator.setPositionOffset(index, ratio);
	}

	@Override
	public void onPageSelected(int index) {}
}
