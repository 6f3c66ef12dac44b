/*
 * Fills each doctor-list row from a DoctorListElement: photo, name, title and remark. The
 * remaining-count badge is left to the row's DoctorListViewHolder. Holders are stored in the row
 * view's tag, so recycled rows skip inflation and view lookup.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.engine.ImageLoader;
import com.norrotro.app.patient.engine.PlaceholderType;
import com.norrotro.app.patient.model.DoctorListElement;

import java.util.List;

class DoctorListAdapter extends ItemListAdapter<DoctorListElement> {

    final DoctorListActivity activity;

    DoctorListAdapter(DoctorListActivity activity, Context context, List<DoctorListElement> doctors) {
        super(context, doctors);

        this.activity = activity;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        DoctorListElement doctor = getItems().get(position);

        DoctorListViewHolder holder;

        // With no recycled row, a new one is inflated and its holder attached as the tag. A
        // recycled row already carries its holder, and every field below is rewritten, so nothing
        // from the row's previous position stays on screen.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.doctor_list_item, parent, false);
            holder = new DoctorListViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DoctorListViewHolder) convertView.getTag();
        }

        ImageLoader.loadImage(holder.photo, doctor.getPhotoUrl(), PlaceholderType.TYPE_DOCTOR_LARGE);
        holder.nameView.setText(doctor.getDoctorName());
        holder.titleView.setText(doctor.getDoctorTitle());
        holder.remarkView.setText(doctor.getRemark());
        holder.setRegiNumLeft(doctor.getRegiNumLeft());

        return convertView;
    }
}
