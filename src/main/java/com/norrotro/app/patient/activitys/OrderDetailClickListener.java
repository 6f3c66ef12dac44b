/*
 * Closes the order screen's popup on click via dismissPopup, and does nothing else.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

class OrderDetailClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	OrderDetailClickListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.dismissPopup();
	}

}
