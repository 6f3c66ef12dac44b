/*
 * Closes the pay screen when cancel is clicked by finishing the activity.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

class PayCancelClickListener implements View.OnClickListener {

	final PayActivity activity;

	PayCancelClickListener(PayActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
