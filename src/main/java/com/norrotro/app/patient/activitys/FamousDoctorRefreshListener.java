/*
 * Pull-to-refresh listener for the recommended-doctor list whose pull-down handler is left empty.
 */
package com.norrotro.app.patient.activitys;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Loads more recommended doctors when the list is pulled up.
 */
class FamousDoctorRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final FamousDoctorActivity activity;

    FamousDoctorRefreshListener(FamousDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        // activity.page holds the next page to fetch, and the load callback advances it only after
        // a non-empty result.
        FamousDoctorActivity.loadDoctors(activity, activity.category, activity.page);
    }
}
