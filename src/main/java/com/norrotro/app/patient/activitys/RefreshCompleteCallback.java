package com.norrotro.app.patient.activitys;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import net.ResultListener;

/**
 * Calls listView.onRefreshComplete() on both success and error, so the list is handled the same way whatever the
 * outcome. A null listView skips the call on either path.
 */
class RefreshCompleteCallback implements ResultListener {
    final AppointmentRegisterActivity activity;
    final PullToRefreshListView listView;

    @Override
    public void onError(Exception error) {
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    @Override
    public void onSuccess(String jsonResult) {
        if (listView != null) {
            listView.onRefreshComplete();
        }
    }

    RefreshCompleteCallback(final AppointmentRegisterActivity activity, final PullToRefreshListView listView) {
        this.activity = activity;
        this.listView = listView;
    }
}
