/*
 * When onSuccess supplies the logged-in person and user key, requests that user's followed
 * doctors. The myDoctorList part of the reply goes to MyDoctorListCallback, which reaches the
 * activity through this loader's field.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

class MyDoctorLoader extends LoginRequiredCallback {
	final MyDoctorActivity activity;

	MyDoctorLoader(MyDoctorActivity activity, Activity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Person person, String userKey) {
		HttpRequests.get(activity.getString(R.string.PatiApp_userDoctors, "http://www.clinicportal.example/app", userKey, "aa", "0", person.getUserID()),
				ResponseHandlers.createDefault(activity).addInterceptor(ResponseKey.pathOf("myDoctorList"), new MyDoctorListCallback(this)));
	}
}
