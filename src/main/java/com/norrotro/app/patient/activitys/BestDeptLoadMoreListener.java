package com.norrotro.app.patient.activitys;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.q_2;

/**
 * The b callback asks for the page after activity.pageNum. The a callback does nothing.
 */
class BestDeptLoadMoreListener implements q_2<ListView> {
    final BestDepartmentActivity activity;

    @Override
    public void a(final PullToRefreshBase<ListView> refreshView) {

    }

    @Override
    public void b(final PullToRefreshBase<ListView> refreshView) {
        BestDepartmentActivity.loadPageOf(activity, activity.pageNum + 1);
    }

    BestDeptLoadMoreListener(final BestDepartmentActivity activity) {
        this.activity = activity;
    }
}
