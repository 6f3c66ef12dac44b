/*
 * Keeps the doctor page tabs in step with the ViewPager. When a page is selected, that page's tab
 * text gets the selected color and every other tab the unselected one. Scroll callbacks are empty,
 * so colors change only on selection, not while dragging.
 */
package com.norrotro.app.patient.activitys;

import android.support.v4.view.ViewPager;

import com.norrotro.app.patient.R;

class DoctorPageChangeListener implements ViewPager.OnPageChangeListener {
    final DoctorInfoActivity activity;

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // tabViews index i must match ViewPager page i. A position outside the list leaves every tab
        // unselected.
        for (int i = 0; i < activity.tabViews.size(); ++i) {
            if (i == position) {
                activity.tabViews.get(i).setTextColor(activity.getResources().getColor(R.color.tab_selected));
            }
            else {
                activity.tabViews.get(i).setTextColor(activity.getResources().getColor(R.color.tab_unselected));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    DoctorPageChangeListener(final DoctorInfoActivity activity) {
        this.activity = activity;
    }
}
