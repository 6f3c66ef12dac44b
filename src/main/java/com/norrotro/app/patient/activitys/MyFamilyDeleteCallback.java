/*
 * Reads the status of a delete reply. Only the exact string "1" removes the member at the stored
 * position and refreshes the adapter. Any other value toasts a failure and keeps the list.
 */
package com.norrotro.app.patient.activitys;

import app.response.JsonNavigator;
import app.response.JsonSource;
import com.norrotro.app.patient.R;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;

class MyFamilyDeleteCallback implements ResponseInterceptor {
	private final MyFamilyDeleteRequest request;

	MyFamilyDeleteCallback(MyFamilyDeleteRequest request) {
		this.request = request;
	}

	@Override
	public boolean intercept(JsonSource source, JsonNavigator nav) {
		// getJson carries the status value because MyFamilyDeleteRequest registers this
		// interceptor on the status path.
		if (source.getJson().equals("1")) {
			request.activity.families.remove(request.position);
			request.activity.adapter.notifyDataSetChanged();
			ToastUtils.showShort(R.string.AddFamilyActivity_deleteSuccess);
		} else {
			// 删除成员失败
			ToastUtils.showShort(R.string.AddFamilyActivity_deleteFailure);
		}
		return false;
	}
}
