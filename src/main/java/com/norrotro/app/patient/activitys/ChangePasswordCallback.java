/*
 * Opens the change-password screen once the inherited login check reports a logged-in user. The
 * person and user key it receives are not used.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;
import android.content.Intent;

import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

/**
 * 设置页面：登录状态回调
 */
class ChangePasswordCallback extends LoginRequiredCallback
{
	final SettingActivity activity;
	
	ChangePasswordCallback(final SettingActivity activity, Activity context) {
		super(context);
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Person person, String userKey) {
		activity.startActivity(new Intent(activity, ChangePasswordActivity.class));
	}
}
