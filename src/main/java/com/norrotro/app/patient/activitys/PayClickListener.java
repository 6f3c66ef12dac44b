package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.view.View;

class PayClickListener implements View.OnClickListener {
	private final OrderInfoAdapter adapter;

	PayClickListener(OrderInfoAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void onClick(View view) {
		// The intent carries no order data, so every payable row opens the same screen.
		Intent i = new Intent(adapter.activity, PayActivity.class);
		adapter.activity.startActivity(i);
	}
}
