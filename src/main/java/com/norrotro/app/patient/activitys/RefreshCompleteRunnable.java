package com.norrotro.app.patient.activitys;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Posted as a Runnable so that listView.onRefreshComplete() runs later on whatever thread the poster uses. The
 * activity field is not read here.
 */
class RefreshCompleteRunnable implements Runnable {
    final AppointmentRegisterActivity activity;
    final PullToRefreshListView listView;

    @Override
    public void run() {
        listView.onRefreshComplete();
    }

    RefreshCompleteRunnable(final AppointmentRegisterActivity activity, final PullToRefreshListView listView) {
        this.activity = activity;
        this.listView = listView;
    }
}
