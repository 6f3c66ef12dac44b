/*
 * Handles one page response for NewsFragment. It checks totalPage against the next page number,
 * appends the parsed newsList to the shared list, advances the page counter and ends the refresh
 * indicator.
 */
package com.norrotro.app.patient.fragment;

import android.text.TextUtils;

import com.norrotro.app.patient.model.NewsElement;
import net.JsonUtils;
import net.ResultListener;

import java.util.List;

/**
 * 新闻数据加载回调函数，用来处理从服务器获得的JSON数据，并
 * 将其填充到新闻列表中
 *
 */
class NewsLoadCallback implements ResultListener {
    final NewsFragment owner;

    NewsLoadCallback(NewsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onSuccess(String result) {
        String total = JsonUtils.getStringField(result, "totalPage");
        // Example: with page 2 and totalPage 2, 3 > 2 means there is no more data; with page 0 the
        // page is accepted. An empty totalPage also ends paging.
        if (TextUtils.isEmpty(total) || owner.page + 1 > Integer.valueOf(total)) {
            // 没有更多的新闻
            owner.showNoMoreData();
        } else {
            owner.totalPages = Integer.valueOf(total);
            List<NewsElement> list = JsonUtils.fromJsonListField(result,
                    NewsElement.class, "newsList");
            if (list != null && list.size() > 0) {
                owner.page++;
                owner.news.addAll(list);
                owner.adapter.notifyDataSetChanged();
            }
            owner.listView.onRefreshComplete();
        }
    }

    @Override
    public void onError(Exception ex) {
        ex.printStackTrace();
        owner.listView.onRefreshComplete();
    }
}
