/*
 * Adapter for the nearby-hospital list. It inflates a row only when none can be reused and keeps
 * its view lookups in a NearHospitalViewHolder tag. Every call fills photo, name, level, address
 * and a distance text made from a meter count.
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

import util2.FormatUtils;

/**
 * List adapter for nearby hospitals. Each row keeps a NearHospitalViewHolder in its view tag so that
 * recycled rows can be refilled.
 */
class NearHospitalListAdapter extends ItemListAdapter<HospitalListElement> {
    final NearHospitalListFragment fragment;


    /**
     * 适配器构造函数.
     *
     * @param context 上下文对象.
     * @param items   数据集.
     */
    NearHospitalListAdapter(NearHospitalListFragment fragment,Context context, List<HospitalListElement> items) {
        super(context, items);
        this.fragment = fragment;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {

        // The item is picked by position from the same list the click listener reads, so a row and
        // its tap refer to one hospital.
        HospitalListElement item = getItems().get(position);

        // An int count of meters, read once for the distance text below.
        int distanceValue = item.getHospital_distance();


        NearHospitalViewHolder holder;

        // Only a newly inflated row needs the holder created and its views looked up. A recycled
        // row already carries its holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_nearby_hospital, parent, false);
            holder = new NearHospitalViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (NearHospitalViewHolder) convertView.getTag();
        }

        // Every view is set on every call, because a reused row still shows the previous
        // hospital's content.
        ImageLoader.loadImage(holder.photo, item.getPhotoUrl(),
                PlaceholderType.TYPE_HOSPITAL);
        holder.name.setText(item.getOurName());
        holder.level.setText(item.getHosptialLevel());

        holder.address.setText(item.getAddress());
        // The distance is in meters. Values of 1000 or more are divided by 1000 and shown with a
        // km suffix; smaller values show as-is, e.g. 850 becomes 850m.
        if (distanceValue >= 1000) {
            // For 2345 this shows divideScaled(2345, 1000, 1) followed by km. 1000 is the first
            // value that takes this branch.
            holder.distance.setText(FormatUtils.divideScaled(distanceValue, 1000, 1) + "km");
        } else {
            holder.distance.setText(distanceValue + "m");
        }

        return convertView;
    }

}
