/*
 * Once onSuccess supplies the user key, sends the delete request for one family member, posting
 * its id. The status part of the reply goes to MyFamilyDeleteCallback, which uses this object's
 * activity and position to update the list.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.MyFamily;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

class MyFamilyDeleteRequest extends LoginRequiredCallback {
	final MyFamilyActivity activity;
	final MyFamily family;
	/**
	 * Index into activity.families of the member to drop after a successful reply.
	 */
	final int position;

	MyFamilyDeleteRequest(MyFamilyActivity activity, Activity baseActivity, MyFamily family, int position) {
		super(baseActivity);
		this.activity = activity;
		this.family = family;
		this.position = position;
	}

	@Override
	public void onSuccess(Person person, String userKey) {

		HttpRequests.postForm(activity.getString(R.string.PatiApp_deleteFamily, "http://www.clinicportal.example/app"), new String[]{"userKey", "checkParams", "familyID"},
				new String[]{userKey, "a", family.getFamilyID()}, ResponseHandlers.createDefault(activity).addInterceptor(ResponseKey.STATUS.path, new MyFamilyDeleteCallback(this))
		);
	}
}
