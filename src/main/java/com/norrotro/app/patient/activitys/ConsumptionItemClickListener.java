/*
 * Opens the consumption detail screen for a tapped order, passing the order number and status as
 * string extras.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.OrderInfo;

class ConsumptionItemClickListener implements AdapterView.OnItemClickListener {
	private final MyConsumptionActivity activity;

	ConsumptionItemClickListener(MyConsumptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The cast relies on the list's adapter holding OrderInfo items, as OrderInfoAdapter does.
		OrderInfo orderInfo = (OrderInfo) adapterView.getItemAtPosition(position);
		Intent intent = new Intent(activity, MyConsumptionDetaliActivity.class);
		String orderNum = orderInfo.getOrderNum();
		String status = orderInfo.getOrderStatue();
		// The receiving activity has to look the values up by these same keys.
		intent.putExtra("项目编码", orderNum);
		intent.putExtra("订单状态", status);
		activity.startActivity(intent);
	}
}
