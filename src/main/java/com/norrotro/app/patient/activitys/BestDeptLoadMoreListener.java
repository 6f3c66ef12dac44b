package com.norrotro.app.patient.activitys;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

/**
 * The b callback asks for the page after activity.pageNum. The a callback does nothing.
 */
class BestDeptLoadMoreListener implements OnRefreshListener2<ListView> {
    final BestDepartmentActivity activity;

    @Override
    public void onPullDownToRefresh(final PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
        BestDepartmentActivity.loadPageOf(activity, activity.pageNum + 1);
    }

    BestDeptLoadMoreListener(final BestDepartmentActivity activity) {
        this.activity = activity;
    }
}
