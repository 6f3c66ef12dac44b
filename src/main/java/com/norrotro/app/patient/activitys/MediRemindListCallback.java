/*
 * Interceptor for the mediRemindList part of the reminder response. A parsed list is stored on the
 * activity and shown through a new MediRemindAdapter. A null result shows an error toast.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.MediRemind;

import java.util.List;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;

class MediRemindListCallback implements ResponseInterceptor {
	final MediRemindLoader loader;
	/**
	 * Kept so that confirm requests sent from rows reuse the same user key.
	 */
	final String userKey;

	MediRemindListCallback(MediRemindLoader loader, String userKey) {
		this.loader = loader;
		this.userKey = userKey;
	}

	@Override
	public boolean intercept(JsonSource source, JsonNavigator nav) {
		List<MediRemind> reminds = source.getList(MediRemind.class);
		if (reminds != null) {
			loader.activity.reminds = reminds;
			loader.activity.adapter = new MediRemindAdapter(this, loader.activity, loader.activity.reminds);
			loader.activity.remindList.setAdapter(loader.activity.adapter);
		} else {
			ToastUtils.showShort(R.string.Server_getMediReminds_error);
		}
		return false;
	}
}
