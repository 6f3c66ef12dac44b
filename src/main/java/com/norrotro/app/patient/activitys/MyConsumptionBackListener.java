/*
 * Click handler that finishes the consumption list activity when its view is tapped.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

class MyConsumptionBackListener implements View.OnClickListener {
	private final MyConsumptionActivity activity;

	MyConsumptionBackListener(MyConsumptionActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
