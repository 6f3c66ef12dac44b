/*
 * Handles the orderInfo node of a submit response. If it parses into an OrderInfo, it opens
 * AppointResultActivity as a success with that order and finishes the order screen.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;

import com.norrotro.app.patient.model.OrderInfo;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;

class AppointSuccessHandler implements ResponseInterceptor {

	final AppointSubmitCallback owner;

	AppointSuccessHandler(AppointSubmitCallback owner) {
		super();
		this.owner = owner;
	}

	@Override
	public boolean intercept(JsonSource json, JsonNavigator navigator) {
		OrderInfo orderInfo = json.getObject(OrderInfo.class);
		if (orderInfo != null) {
			Intent intent = new Intent(owner.orderActivity,
					AppointResultActivity.class);
			intent.putExtra("result", true);
			intent.putExtra("orderInfo", orderInfo);
			owner.orderActivity.startActivity(intent);
			owner.orderActivity.finish();
		}
		// Returns false in every case, unlike AppointFailureHandler, which returns true once it
		// has started its screen.
		return false;
	}

}
