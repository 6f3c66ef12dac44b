/*
 * When onSuccess supplies the logged-in person and user key, requests that user's family list. The
 * familyList part of the reply goes to MyFamilyListCallback, which updates this loader's activity.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

class MyFamilyLoader extends LoginRequiredCallback {
	final MyFamilyActivity activity;

	MyFamilyLoader(MyFamilyActivity activity, Activity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Person person, String userKey) {
		HttpRequests.get(activity.getString(R.string.PatiApp_familyList, "http://www.clinicportal.example/app", userKey, "aaa", person.getUserID()),
				ResponseHandlers.createDefault(activity).addInterceptor(ResponseKey.pathOf("familyList"), new MyFamilyListCallback(this)));
	}
}
