/*
 * Makes the account holder the patient once a logged-in person is available. It stores the id and
 * person on the order screen. If saveRegiInfo(0) accepts them, it shows the name in the first info
 * row and fetches the family list with the user key. Otherwise it shows a not-enough-selection
 * toast and fetches nothing.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import util2.ToastUtils;

import java.util.Map;

class PersonSelectCallback extends LoginRequiredCallback {

	final OrderDetailActivity activity;

	PersonSelectCallback(OrderDetailActivity activity, Activity baseActivity) {
		super(baseActivity);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Person person, String userKey) {
		activity.patientId = person.getUserID();
		activity.selfPerson = person;
		if (activity.saveRegiInfo(0)) {
			activity.patientName = person.getUserName();
			Map<String, String> patientMap = activity.infoAdapter.getItem(0);
			patientMap.put(OrderDetailActivity.RIGHT_TEXT_KEY, activity.patientName);
			activity.infoAdapter.notifyDataSetChanged();
			activity.fetchFamilyList(activity.patientId, userKey);
		} else {
			ToastUtils.showShort(R.string.msg_select_not_enough);
		}
	}

}
