/*
 * Builds each news list row from a NewsElement. It reuses recycled row views along with their
 * cached NewsViewHolder, and fills the image, title, author and type from the item at the
 * requested position.
 */
package com.norrotro.app.patient.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.engine.ImageLoader;
import com.norrotro.app.patient.engine.PlaceholderType;
import com.norrotro.app.patient.model.NewsElement;

import java.util.List;

/**
 * 新闻适配器，用于生成ListView中每个项对应的View
 *
 */
class NewsAdapter extends ItemListAdapter<NewsElement> {
    final NewsFragment owner;

    NewsAdapter(NewsFragment fragment, Context context, List data) {
        super(context, data);
        this.owner = fragment;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        NewsElement current = getItem(position);
        NewsViewHolder holder;
        // A null convertView means there is no recycled row to reuse. The new row stores its
        // holder as a tag, so later reuse skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_list_view_item_news, parent, false);
            holder = new NewsViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }

        if (TextUtils.isEmpty(current.getImageURL())) {
            holder.imageView.setVisibility(View.GONE);
        } else {
            // VISIBLE must be set again here, because a recycled row may come from an item without
            // an image, whose view was set to GONE.
            holder.imageView.setVisibility(View.VISIBLE);
            // 加载和显示远程图片
            ImageLoader.displayImage(holder.imageView, current.getImageURL(), PlaceholderType.TYPE_OTHER);
        }
        holder.titleView.setText(current.getTitle());
        holder.authorView.setText(current.getAuthorName());
        holder.typeView.setText(current.getTypeName());

        return convertView;
    }


}
