/*
 * Opens PayActivity for the order this listener was built with, passing the OrderInfo object
 * itself as the orderInfo extra, which needs OrderInfo to be storable in an Intent.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.view.View;

import com.norrotro.app.patient.model.OrderInfo;

class PayClickListener implements View.OnClickListener {
	private final OrderInfoAdapter adapter;
	private final OrderInfo order;

	PayClickListener(OrderInfoAdapter adapter, OrderInfo order) {
		this.adapter = adapter;
		this.order = order;
	}
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.activity, PayActivity.class);
		intent.putExtra("orderInfo", order);
		adapter.activity.startActivity(intent);
	}
}
