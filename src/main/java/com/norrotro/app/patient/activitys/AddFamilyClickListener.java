package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.view.View;

class AddFamilyClickListener implements View.OnClickListener {

	final OrderDetailActivity activity;

	AddFamilyClickListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AddFamilyActivity.class);
		// Started for a result under OrderDetailActivity.REQUEST_SELECT_FAMILY; the popup is closed right after launching.
		activity.startActivityForResult(intent, OrderDetailActivity.REQUEST_SELECT_FAMILY);
		activity.dismissPopup();
	}

}
