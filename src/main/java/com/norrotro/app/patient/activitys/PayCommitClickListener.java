/*
 * Starts a payment for the activity's order when the commit button is tapped, and sends the
 * outcome to a PayResultListener.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

import app.pay.PayFactory;

class PayCommitClickListener implements View.OnClickListener {

	final PayActivity activity;

	PayCommitClickListener(PayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// A new payer is created on every click, using the payType selected at that moment.
		activity.payer = PayFactory.create(activity, activity.payType);
		// The payer is stored on the activity before pay is called, so it is already in place when
		// PayResultListener receives the result.
		activity.payer.pay(activity.orderInfo, new PayResultListener(this));
	}

}
