/*
 * Interceptor for the familyList part of the reply: a parsed list replaces the activity's families
 * and refreshes the existing adapter, and a null result shows an error popup.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.MyFamily;

import java.util.List;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.PopupUtils;

class MyFamilyListCallback implements ResponseInterceptor {
	private final MyFamilyLoader loader;

	MyFamilyListCallback(MyFamilyLoader loader) {
		this.loader = loader;
	}

	@Override
	public boolean intercept(JsonSource source, JsonNavigator nav) {
		List<MyFamily> myFamilies = source.getList(MyFamily.class);
		if (myFamilies != null) {
			loader.activity.refreshing = true;
			// The same list is cleared and refilled, not replaced, so the adapter and the activity
			// keep sharing the data shown.
			loader.activity.families.clear();
			loader.activity.families.addAll(myFamilies);
			loader.activity.adapter.notifyDataSetChanged();
		} else {
			// 获取家庭成员列表失败
			PopupUtils.showMessagePopup(loader.activity.getRootView(), loader.activity.getString(R.string.Server_getMyFamilies_error), null);
		}

		return false;
	}
}
