/*
 * Click listener whose click does nothing; it only holds a reference to the order screen.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	EmptyClickListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}

}
