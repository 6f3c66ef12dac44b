/*
 * Renders score rows and caches each row's views in a ScoreViewHolder stored as the view's tag, so
 * a recycled row skips findViewById.
 */
package com.norrotro.app.patient.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.ScoreListElement;

import java.util.List;

class ScoreListAdapter extends ItemListAdapter<ScoreListElement> {
    ScoreListAdapter(ScoreFragment scoreFragment, Context context, List<ScoreListElement> items) {
        super(context, items);
        this.fragment = scoreFragment;
    }

    @Override
    public View getItemView(int position, View view, ViewGroup parent) {
        // The item comes from the backing list by position, so the list must not change between
        // notifying the adapter and binding.
        ScoreListElement item = getItems().get(position);
        ScoreViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item_score, parent, false
            );
            holder = new ScoreViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ScoreViewHolder) view.getTag();
        }

        holder.dateView.setText(item.getDate());
        holder.timeView.setText(item.getTime());
        // evaluationClass must be a numeric string. "4" gives four stars, while a non-numeric
        // value makes parseFloat throw NumberFormatException.
        holder.ratingView.setRating(Float.parseFloat(item.getEvaluationClass()));
        holder.detailView.setText(item.getEvaluationDetail());

        return view;
    }

    final ScoreFragment fragment;
}
