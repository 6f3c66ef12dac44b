/*
 * After the login check, requests one page of system messages for the user. The sysMsgList part of
 * the response goes to SystemInfoLoadHandler, and SystemInfoRefreshCompleteCallback is set as the
 * listener.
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
 * 系统信息：登录状态回调
 */
class SystemInfoLoadCallback extends LoginRequiredCallback
{
	final SystemInfoActivity activity;
	/**
	 * Page number as text, placed directly into the request URL.
	 */
	final String page;
	
	SystemInfoLoadCallback(final SystemInfoActivity activity, Activity context, String page) {
		super(context);
		this.activity = activity;
		this.page = page;
	}
	
	@Override
	public void onSuccess(Person person, String userKey) {
		// SYSTEMINFO_REQUEST_URL's placeholders are filled by position with the base URL, the user
		// key, the page, the literal "aa" and the user id.
		String url = activity.getString(R.string.SYSTEMINFO_REQUEST_URL, "http://www.medapp.example/app", userKey, page, "aa", person.getUserID());
		HttpRequests.get(url, 
    			ResponseHandlers.createDefault(activity).addInterceptor(ResponseKey.pathOf("sysMsgList"), new SystemInfoLoadHandler(this))
    				.setListener(new SystemInfoRefreshCompleteCallback(this)));
	}
}
