/*
 * Keeps MainActivity's chrome in step with the pager. Each selection lets that page's fragment set
 * up the title bar and marks the tab at the same index. The title layout shows only on page 0, and
 * the bottom bar shows on every page except 0.
 */
package com.norrotro.app.patient.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;

class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // fragments and tabs are read with the same index, so both lists must be in the same order
        // as the pager's pages.
        activity.fragments.get(position).setupTitleBar(activity);
        MainTabItem.select(activity.tabs.get(position));
        activity.titleLayout.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        activity.getBottomBar().setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
