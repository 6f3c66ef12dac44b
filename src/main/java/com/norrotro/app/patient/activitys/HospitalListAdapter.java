/*
 * Binds hospitals to rows showing logo, name, level badge, address and distance. ImageLoader loads
 * the logo with a hospital placeholder, HospitalViewHolder styles the level badge, and the
 * distance stored by HospitalListLoadCallback is shown in kilometres or metres. Rows are reused
 * through a holder stored in the row's tag.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.application.MyApplication;
import com.norrotro.app.patient.engine.ImageLoader;
import com.norrotro.app.patient.engine.PlaceholderType;
import com.norrotro.app.patient.model.HospitalListElement;

import java.util.List;

class HospitalListAdapter extends ItemListAdapter<HospitalListElement> {
    final HospitalPagingState state;

    HospitalListAdapter(final HospitalPagingState pagingState, final Context context, final List<HospitalListElement> hospitals) {
        super(context, hospitals);
        this.state = pagingState;
    }

    @Override
    public View getItemView(final int position, View view, final ViewGroup parent) {
        final HospitalListElement model = this.getItem(position);
        // This is the int set on the item through setHospital_distance when its page was loaded.
        final int distance = model.getHospital_distance();
        HospitalViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.getContext()).inflate(R.layout.hospital_list_item, parent, false);
            viewHolder = new HospitalViewHolder(view);
            view.setTag(viewHolder);
        }
        else {
            viewHolder = (HospitalViewHolder)view.getTag();
        }
        // The image is requested on every bind, so a recycled row's old logo is replaced.
        ImageLoader.loadImage(viewHolder.logoView, model.getPhotoUrl(), PlaceholderType.TYPE_HOSPITAL);
        viewHolder.nameView.setText(model.getOurName());
        viewHolder.setHospitalLevel(model.getHosptialLevel());
        viewHolder.addressView.setText(model.getAddress());
        // Integer.MAX_VALUE marks a distance that could not be computed
        if (distance == Integer.MAX_VALUE) {
            viewHolder.distanceView.setText(R.string.distance_unknown);
        }
        else if (distance >= 1000) {
            final String format = MyApplication.getInstance().getString(R.string.format_distance_km);
            viewHolder.distanceView.setText(String.format(format, distance / 1000.0f));
        }
        else {
            final String format = MyApplication.getInstance().getString(R.string.format_distance_m);
            viewHolder.distanceView.setText(String.format(format, distance));
        }
        return view;
    }
}
