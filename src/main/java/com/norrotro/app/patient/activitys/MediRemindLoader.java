/*
 * When onSuccess supplies the logged-in person and user key, requests that user's reminder list.
 * The mediRemindList part of the reply goes to MediRemindListCallback, which also carries the user
 * key for later confirm posts.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

class MediRemindLoader extends LoginRequiredCallback {
	final MediRemindActivity activity;

	MediRemindLoader(MediRemindActivity activity, Activity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Person person, String userKey) {
		HttpRequests.get(activity.getString(R.string.PatiApp_getMediReminderList, "http://www.clinicportal.example/app", userKey, "aa", person.getUserID()), 
				ResponseHandlers.createDefault(activity).addInterceptor(ResponseKey.pathOf("mediRemindList"), new MediRemindListCallback(this, userKey)));
	}
}
