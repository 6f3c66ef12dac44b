/*
 * Reads the save status. "1" shows a success toast, returns the saved person to the caller under
 * the PersonInfo extra with RESULT_OK, and closes the screen. Any other status only shows a
 * failure toast and leaves the screen open.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;
import android.content.Intent;

import com.norrotro.app.patient.R;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;

/**
 * 修改联系人信息：保存成功的回调
 */
class SavePersonInfoResponseHandler implements ResponseInterceptor
{
	final SavePersonInfoCallback parent;
	
	SavePersonInfoResponseHandler(SavePersonInfoCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public boolean intercept(JsonSource source, JsonNavigator dataNavigator) {
		// Exact text match, so only the status "1" counts as success; any other form of the value
		// falls into the failure branch.
		if (source.getJson().equals("1")) {
			ToastUtils.showShort(R.string.save_person_success);
			
			Intent data = new Intent();
    		data.putExtra("PersonInfo", parent.person);
    		parent.activity.setResult(Activity.RESULT_OK, data);
			
			parent.activity.finish();
		}
		else {
			ToastUtils.showShort(R.string.save_person_failed);
		}
		return false;
	}
}
