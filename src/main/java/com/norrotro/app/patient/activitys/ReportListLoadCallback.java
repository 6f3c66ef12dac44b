/*
 * Once the login check passes, requests the report list for the current user and routes the root
 * of the JSON response to ReportListResponseHandler.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

/**
 * 报告单列表：登录状态回调
 */
class ReportListLoadCallback extends LoginRequiredCallback
{
	final ReportActivity activity;
	
	ReportListLoadCallback(final ReportActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Person person, String userKey) {
		// REPORT_LIST_REQUEST's placeholders are filled by position with the base URL, the user
		// key, the literal "aaa", "0" and the user id, so their order must match the format
		// string.
		String url = activity.getString(R.string.REPORT_LIST_REQUEST, "https://www.medapp.example/app", userKey, "aaa","0",person.getUserID());
        HttpRequests.get(url, ResponseHandlers.createDefault(activity)
        		.addInterceptor(ResponseKey.ROOT.path, new ReportListResponseHandler(this)));
	}
}
