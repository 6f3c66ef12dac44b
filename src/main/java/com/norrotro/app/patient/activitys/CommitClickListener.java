/*
 * Handles the submit button on the order screen. Non-family orders only get a fixed notice. Family
 * orders are submitted when regiOrderInfo reports its data ready. Otherwise a form-not-valid toast
 * is shown.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

import com.norrotro.app.patient.R;

import util2.ToastUtils;

class CommitClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;

	CommitClickListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!activity.isFamilyOrder) {
			ToastUtils.showLong("现场挂号暂未开通");
		} else if (activity.regiOrderInfo.dataCanCommit(activity.isFamilyOrder,
				activity.familySelected)) {
			activity.submitOrder("checkParams",
					activity.regiOrderInfo);
		} else {
			ToastUtils.showLong(R.string.msg_form_not_validate);
		}
	}
}
