/*
 * Ends the news list's pull-to-refresh indicator whenever it runs.
 */
package com.norrotro.app.patient.fragment;

/**
 * 停止刷新标识的任务
 *
 */
class NewsStopRefreshRunnable implements Runnable {
    final NewsFragment owner;

    NewsStopRefreshRunnable(NewsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void run() {
        owner.listView.onRefreshComplete();
    }
}
