/*
 * Renders hospital rows for MainFragment. Each row's views are found once and cached in a
 * HospitalViewHolder stored as the view's tag. Each bind loads the photo, name, level badge,
 * address and a distance string.
 */
package com.norrotro.app.patient.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.engine.ImageLoader;
import com.norrotro.app.patient.engine.PlaceholderType;
import com.norrotro.app.patient.model.HospitalListElement;

import java.util.List;

class HospitalListAdapter extends ItemListAdapter<HospitalListElement> {
    HospitalListAdapter(MainFragment fragment, Context context, List<HospitalListElement> objects) {
        super(context, objects);

        this.fragment = fragment;
    }

    @Override
    public View getItemView(int position, View view, ViewGroup parent) {
        HospitalListElement item = getItem(position);
        // Integer.MAX_VALUE stands for an unknown distance.
        int distance = item.getHospital_distance();
        HospitalViewHolder holder;

        // A view that is recycled is reused together with its tagged holder. Inflating only when
        // the view is null keeps findViewById off the scroll path.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_hospital,
                    parent, false);
            holder = new HospitalViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (HospitalViewHolder) view.getTag();
        }

        // The level-icon view shows the hospital photo, with the hospital placeholder as fallback.
        ImageLoader.loadImage(holder.photoView, item.getPhotoUrl(), PlaceholderType.TYPE_HOSPITAL);
        holder.nameView.setText(item.getOurName());
        holder.bindLevel(item.getHosptialLevel());
        holder.addressView.setText(item.getAddress());

        if (distance == Integer.MAX_VALUE) {
            holder.distanceView.setText(R.string.distance_not_available);
        } else if (distance >= 1000) {
            String format = fragment.getString(R.string.distance_format2);
            holder.distanceView.setText(String.format(format, (float) distance / 1000));
        } else {
            String format = fragment.getString(R.string.distance_format);
            holder.distanceView.setText(String.format(format, distance));
        }

        return view;
    }

    final MainFragment fragment;
}
