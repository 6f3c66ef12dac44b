/*
 * Builds rows of the recommended-doctor list from DoctorListElement items. A row is inflated and
 * given a FamousDoctorViewHolder only when no recycled view is supplied. Each row shows photo,
 * name, title, a hospital|department line and remark.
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

class FamousDoctorAdapter extends ItemListAdapter<DoctorListElement> {

    final FamousDoctorActivity activity;

    FamousDoctorAdapter(FamousDoctorActivity activity, Context context, List<DoctorListElement> doctors) {
        super(context, doctors);

        this.activity = activity;
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        DoctorListElement doctor = getItems().get(position);

        FamousDoctorViewHolder holder;

        // A recycled row already carries its holder in the tag, and every field below is
        // overwritten, so no data from the row's previous position remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.famous_doctor_item, parent, false);
            holder = new FamousDoctorViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FamousDoctorViewHolder) convertView.getTag();
        }

        ImageLoader.loadImage(holder.photo, doctor.getPhotoUrl(), PlaceholderType.TYPE_DOCTOR_LARGE);
        holder.nameView.setText(doctor.getDoctorName());
        holder.titleView.setText(doctor.getDoctorTitle());
        // The activity's configured locale is passed to format; hospital A and department B give
        // the text "A|B".
        holder.hospitalView.setText(String.format(activity.getResources().getConfiguration().locale, "%1$s|%2$s", doctor.getHospitalName(), doctor.getDeptName()));
        holder.remarkView.setText(doctor.getRemark());

        return convertView;
    }
}
