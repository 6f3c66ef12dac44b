/*
 * Click handler that finishes the doctor list activity, returning to the previous screen.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

class MyDoctorBackListener implements View.OnClickListener {
	private final MyDoctorActivity activity;

	MyDoctorBackListener(MyDoctorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
