package com.norrotro.app.patient.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.norrotro.app.patient.fragment.base.HintTitleBarFragment;

/**
 * Keeps the title bar, tab highlight and bars in step with the shown page.
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {

    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int postion) {
        ((HintTitleBarFragment) activity.fragments.get(postion)).setupTitleBar(activity);
        MainTabItem.select(activity.tabs.get(postion));
        // Page 0 shows the title layout and hides the bottom bar; every other page does the
        // reverse.
        activity.titleLayout.setVisibility(postion == 0 ? View.VISIBLE : View.GONE);

        activity.getBottomBar().setVisibility(postion == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
