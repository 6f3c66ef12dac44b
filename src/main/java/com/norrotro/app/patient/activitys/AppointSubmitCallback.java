/*
 * Submits an appointment order once onSuccess receives a logged-in person and user key. It first
 * normalises the order's sex to a code, then posts the order as JSON. The response goes through a
 * ResultDispatcher: AppointFailureHandler watches the status path and AppointSuccessHandler
 * watches the orderInfo path. Both read orderActivity from this object.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;

import com.norrotro.app.patient.application.LoginRequiredCallback;
import com.norrotro.app.patient.model.Person;
import com.norrotro.app.patient.model.RegiOrderInfo;

import net.HttpRequests;
import net.JsonUtils;
import net.sydalor.ResponseKey;
import net.sydalor.ResultDispatcher;

class AppointSubmitCallback extends LoginRequiredCallback {

	final RegiOrderInfo orderInfo;
	final String checkParams;
	final OrderDetailActivity orderActivity;

	AppointSubmitCallback(OrderDetailActivity orderActivity, Activity activity,
			RegiOrderInfo orderInfo, String checkParams) {
		super(activity);
		this.orderActivity = orderActivity;
		this.orderInfo = orderInfo;
		this.checkParams = checkParams;
	}

	@Override
	public void onSuccess(Person person, String userKey) {
		// getSex() must not be null. The value is overwritten in place: "男" (or "0" from an
		// earlier submit) becomes "0" and anything else becomes "1".
		String sex = orderInfo.getSex().equals("男") || orderInfo.getSex().equals("0") ? "0" : "1";
		orderInfo.setSex(sex);

		// isFamilyOrder picks the endpoint string resource: the first TEXT_RES_IDS entry for
		// family orders, the second otherwise. That resource is formatted with a fixed base
		// string. The body carries userKey and checkParams plus the order under appoOrderInfo.
		HttpRequests.postJson(
				orderActivity.getString(
						orderActivity.isFamilyOrder ? OrderDetailActivity.TEXT_RES_IDS[0]
								: OrderDetailActivity.TEXT_RES_IDS[1],
						"http://www.service-host.example/app"), JsonUtils.buildJsonBody(
						new String[] { "userKey", "checkParams" }, new String[] {
								userKey, checkParams }, "appoOrderInfo",
						orderInfo),
				new ResultDispatcher(orderActivity)
						.addInterceptor(ResponseKey.STATUS.path,
								new AppointFailureHandler(AppointSubmitCallback.this))
						.addInterceptor(ResponseKey.pathOf("orderInfo"),
								new AppointSuccessHandler(AppointSubmitCallback.this)));
	}

}
