/*
 * Opens DoctorInfoActivity for a tapped recommended doctor. The extras go in a fresh Bundle
 * holding a fixed value under 10010, plus the hospital, department and doctor fields.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.DoctorListElement;

class FamousDoctorItemClickListener implements AdapterView.OnItemClickListener {

    final FamousDoctorActivity activity;

    FamousDoctorItemClickListener(FamousDoctorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Position is shifted down by one before indexing the adapter items, so a tap reported at
        // position 1 opens the first doctor.
        DoctorListElement doctor = activity.adapter.getItems().get(position - 1);

        Intent intent = new Intent(activity, DoctorInfoActivity.class);

        // Unlike the doctor-list click listener, this one forwards none of the current screen's
        // extras.
        Bundle extras = new Bundle();
        extras.putString("10010", "10011");
        extras.putString("10030", doctor.getHospitalID());
        extras.putString("10050", doctor.getDeptID());
        extras.putString("10070", doctor.getDoctorID());
        extras.putString("10080", doctor.getDoctorName());
        extras.putString("10090", doctor.getDoctorTitle());
        intent.putExtras(extras);
        activity.startActivity(intent);
    }
}
