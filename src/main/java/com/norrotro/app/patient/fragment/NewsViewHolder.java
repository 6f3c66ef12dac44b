/*
 * Holds the four views of one news row, looked up once by id when the row is inflated, so
 * NewsAdapter can refill a recycled row without searching it again.
 */
package com.norrotro.app.patient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;

/**
 * 新闻列表项的视图元素集合
 *
 */
class NewsViewHolder {
    TextView titleView;
    TextView typeView;
    TextView authorView;
    ImageView imageView;

    public NewsViewHolder(View view) {
        titleView = (TextView) view.findViewById(R.id.full_screen_news_title);
        typeView = (TextView) view.findViewById(R.id.full_screen_news_type);
        authorView = (TextView) view.findViewById(R.id.full_screen_news_author);
        imageView = (ImageView) view.findViewById(R.id.full_screen_news_image);
    }
}
