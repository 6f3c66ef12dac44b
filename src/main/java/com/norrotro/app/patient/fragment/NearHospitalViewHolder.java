/*
 * Keeps the child views of one nearby-hospital row, so a reused row is filled without searching
 * again.
 */
package com.norrotro.app.patient.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;

/**
 * 附近医院列表项的视图缓存.
 * <p/>
 */
class NearHospitalViewHolder {
    /**
     * Filled through ImageLoader with the hospital placeholder.
     */
    ImageView photo;
    TextView name;
    TextView level;
    TextView address;
    TextView distance;

    /**
     * Looks up each child view once so that a recycled row can be refilled without further
     * findViewById calls.
     */
    public NearHospitalViewHolder(View convertView) {
        photo = (ImageView) convertView.findViewById(R.id.iv_patient_photo);
        name = (TextView) convertView.findViewById(R.id.tv_patient_name);
        address = (TextView) convertView.findViewById(R.id.tv_hospital_address);
        distance = (TextView) convertView.findViewById(R.id.tv_hospital_distance);
        level = (TextView) convertView.findViewById(R.id.tv_hospital_level);



    }

}
