/*
 * Looks up the five child views of a recommended-doctor row once, right after inflation, so
 * FamousDoctorAdapter can fill them on each bind without calling findViewById again.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrotro.app.patient.R;

class FamousDoctorViewHolder {

    ImageView photo;
    TextView nameView;
    TextView titleView;
    TextView hospitalView;
    TextView remarkView;

    public FamousDoctorViewHolder(View view) {
        photo = (ImageView) view.findViewById(R.id.famous_icon);
        nameView = (TextView) view.findViewById(R.id.famous_name);
        titleView = (TextView) view.findViewById(R.id.famous_title);
        hospitalView = (TextView) view.findViewById(R.id.famous_hospital);
        remarkView = (TextView) view.findViewById(R.id.famous_remark);
    }
}
