/*
 * Opens DoctorInfoActivity for a tapped doctor, passing the hospital, department and doctor ids
 * and names in a bundle under numeric string keys.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.MyDoctor;

class MyDoctorItemClickListener implements AdapterView.OnItemClickListener {
	private final MyDoctorListCallback callback;

	MyDoctorItemClickListener(MyDoctorListCallback callback) {
		this.callback = callback;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The cast relies on MyDoctorAdapter supplying MyDoctor items.
		MyDoctor doctor = (MyDoctor) adapterView.getItemAtPosition(position);
		Intent intent = new Intent(callback.loader.activity, DoctorInfoActivity.class);
		Bundle bundle = new Bundle();
		// The keys are plain strings, so DoctorInfoActivity has to look the values up by these
		// exact strings.
		bundle.putString("10010", "10011");
		bundle.putString("10030", doctor.getHospitalID());
		bundle.putString("10040", doctor.getHospitalName());
		bundle.putString("10050", doctor.getDeptID());
		bundle.putString("10060", doctor.getDeptName());
		bundle.putString("10070", doctor.getDoctorID());
		bundle.putString("10080", doctor.getDoctorName());
		intent.putExtras(bundle);
		callback.loader.activity.startActivity(intent);
	}
}
