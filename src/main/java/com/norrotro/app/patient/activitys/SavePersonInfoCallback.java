/*
 * After the login check passes, serializes the edited person together with the session key into a
 * JSON body and posts it to the save endpoint. The response's status part goes to
 * SavePersonInfoResponseHandler.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;

import net.HttpRequests;
import net.JsonUtils;
import net.sydalor.ResponseHandlers;
import net.sydalor.ResponseKey;

/**
 * 修改联系人信息：登录状态回调
 */
class SavePersonInfoCallback extends LoginRequiredCallback
{
	final PersonalInfoModifyActivity activity;
	final Person person;
	
	SavePersonInfoCallback(final PersonalInfoModifyActivity activity, Activity context, Person person) {
		super(context);
		this.activity = activity;
		this.person = person;
	}
	
	@Override
	public void onSuccess(Person currentPerson, String userKey) {
		// Keys and values are paired by position, so userKey gets the session key and checkParams
		// gets "aaa". The person object goes under userInfo.
		String jsonParam = JsonUtils.buildJsonBody(new String[]{"userKey","checkParams"}, new String[]{userKey,"aaa"}, 
				"userInfo", person);
		// 保存联系人
		HttpRequests.postJson(activity.getString(R.string.SAVE_PERSON_INFO, "http://www.medapp.example/app"), jsonParam,
        		ResponseHandlers.createDefault(activity)
        			.addInterceptor(ResponseKey.STATUS.path, new SavePersonInfoResponseHandler(this)));
	}
}
