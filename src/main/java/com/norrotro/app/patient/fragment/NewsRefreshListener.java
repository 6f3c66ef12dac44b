/*
 * Restarts news paging on pull-down and asks for the next page on pull-up, both through
 * owner.loadPage with the same keyword and page size.
 */
package com.norrotro.app.patient.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 用来监听用户刷新新闻的动作
 *
 */
class NewsRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final NewsFragment owner;

    NewsRefreshListener(NewsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting and clearing before the request keeps stale rows out of the fresh first page.
        owner.page = 0;
        owner.totalPages = null;
        owner.news.clear();
        owner.adapter.notifyDataSetChanged();
        owner.loadPage(NewsFragment.KEYWORD_ALL, NewsFragment.PAGE_SIZE, owner.page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        owner.loadPage(NewsFragment.KEYWORD_ALL, NewsFragment.PAGE_SIZE, owner.page);
    }
}
