/*
 * Opens DoctorInfoActivity for the tapped doctor. It carries forward the extras the current screen
 * was started with, plus the doctor's ID, name and title under keys 10070, 10080 and 10090.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.DoctorListElement;

class DoctorListItemClickListener implements AdapterView.OnItemClickListener {

    final DoctorListActivity activity;

    DoctorListItemClickListener(DoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        DoctorListElement doctor = activity.doctors.get(position);

        Intent intent = new Intent(activity, DoctorInfoActivity.class);

        // The existing extras are reused, so values from earlier screens reach DoctorInfoActivity
        // alongside the doctor fields.
        Bundle extras = activity.getIntent().getExtras();
        extras.putString("10070", doctor.getDoctorID());
        extras.putString("10080", doctor.getDoctorName());
        extras.putString("10090", doctor.getDoctorTitle());
        intent.putExtras(extras);

        activity.startActivity(intent);
    }
}
