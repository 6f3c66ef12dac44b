/*
 * Supplies the pull-up handler for the best-department list. BestDeptListCallback moves pageNum
 * only after it accepts a page. A pull after a failed or rejected reply therefore asks for the
 * same page again.
 */
package com.norrotro.app.patient.activitys;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pulling up asks for the page after activity.pageNum. Pulling down does nothing.
 */
class BestDeptLoadMoreListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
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
