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
		// Started for a result under request code 112; the popup is closed right after launching.
		activity.startActivityForResult(intent, 112);
		activity.dismissPopup();
	}

}
