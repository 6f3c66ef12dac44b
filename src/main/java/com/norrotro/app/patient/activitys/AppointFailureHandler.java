/*
 * Turns a submit response whose status node reads "-1" into a failure screen. It opens
 * AppointResultActivity from the owning callback's orderActivity and passes it the server message
 * and the status.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import net.sydalor.ResponseKey;

import org.json.JSONException;

class AppointFailureHandler implements ResponseInterceptor {

	final AppointSubmitCallback owner;

	AppointFailureHandler(AppointSubmitCallback owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean intercept(JsonSource json, JsonNavigator navigator) {
		boolean handled = false;
		// Any other status returns false, so this handler does not claim the response.
		if (json.getJson().equals("-1")) {
			try {
				JsonSource msgSource = navigator
						.getChild(ResponseKey.MSG.path);
				Intent intent = new Intent(owner.orderActivity,
						AppointResultActivity.class);
				intent.putExtra("result", false);
				intent.putExtra(AppointResultActivity.EXTRA_MSG, msgSource.getJson());
				intent.putExtra(AppointResultActivity.EXTRA_STATUS, json.getJson());
				owner.orderActivity.startActivity(intent);
				handled = true;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return handled;
	}

}
