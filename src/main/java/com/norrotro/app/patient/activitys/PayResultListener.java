/*
 * Reacts to the payment outcome. On success it starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP,
 * so any screens above an existing MainActivity are closed. Failure does nothing.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;

import app.pay.PayCallback;

class PayResultListener implements PayCallback {

	final PayCommitClickListener owner;

	PayResultListener(PayCommitClickListener owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onPaySuccess() {
		Intent intent = new Intent(owner.activity, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		owner.activity.startActivity(intent);
	}

	@Override
	public void onPayFailure() {
	}
}
