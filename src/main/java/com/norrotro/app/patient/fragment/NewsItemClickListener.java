/*
 * Opens WebArticleActivity with the clicked news item's URL, after shifting the list position past
 * the single header row.
 */
package com.norrotro.app.patient.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.activitys.WebArticleActivity;
import com.norrotro.app.patient.model.NewsElement;

/**
 * 新闻列表监听器，监听用户选择新闻列表中的某一项后的动作
 *
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final NewsFragment owner;

    NewsItemClickListener(NewsFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 包含了列表前方的header，需要减去1才是数据中的位置
        int realPosition = position - 1;

        // Example: position 0 is the header and gives -1, which is ignored; position 3 opens
        // adapter item 2.
        if (realPosition >= 0) {
            NewsElement current = owner.adapter.getItem(realPosition);

            // The article URL travels under NewsFragment.ARTICLE_URL.
            Intent intent = new Intent(view.getContext(), WebArticleActivity.class);
            intent.putExtra(NewsFragment.ARTICLE_URL, current.getNewsURL());
            owner.startActivity(intent);

        }

    }
}
