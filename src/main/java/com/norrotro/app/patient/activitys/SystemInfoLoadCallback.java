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
	final String category;
	
	SystemInfoLoadCallback(final SystemInfoActivity activity, Activity context, String category) {
		super(context);
		this.activity = activity;
		this.category = category;
	}
	
	@Override
	public void onSuccess(Person person, String userKey) {
		String url = activity.getString(R.string.SYSTEMINFO_REQUEST_URL, "http://www.medapp.example/app", userKey, category, "aa", person.getUserID());
		HttpRequests.get(url, 
    			ResponseHandlers.createDefault(activity).addInterceptor(ResponseKey.pathOf("sysMsgList"), new SystemInfoLoadHandler(this))
    				.setListener(new SystemInfoErrorHandler(this)));
	}
}
