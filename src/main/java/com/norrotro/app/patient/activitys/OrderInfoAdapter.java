/*
 * Fills order rows for the consumption list, reusing recycled rows through an OrderViewHolder kept
 * in each view's tag. Each row shows number, patient, hospital, department, amount, time, status
 * and doctor photo. Only unpaid orders get a PayClickListener on the status button.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.engine.ImageLoader;
import com.norrotro.app.patient.engine.PlaceholderType;
import com.norrotro.app.patient.model.OrderInfo;

import java.util.List;

class OrderInfoAdapter extends ItemListAdapter<OrderInfo> {
	final MyConsumptionActivity activity;

	OrderInfoAdapter(MyConsumptionActivity activity, Context context, List<OrderInfo> items) {
		super(context, items);
		this.activity = activity;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// The item is read through activity.adapter rather than this instance. That field has to
		// point at an adapter holding the same orders before rows are drawn.
		OrderInfo order = activity.adapter.getItem(position);

		OrderViewHolder holder;
		// Only a fresh inflation builds a holder. A recycled row returns its tag, which holds a
		// holder because every row made here sets one.
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_order_info, parent, false);
			holder = new OrderViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		holder.orderNumView.setText(order.getOrderNum());
		holder.patientNameView.setText(order.getPatiName());
		holder.hospitalNameView.setText(order.getHospitalName());
		holder.deptNameView.setText(order.getDeptName());
		holder.amountView.setText(order.getOrderAmount());
		holder.timeView.setText(order.getOrderTime());
		holder.statusButton.setText(order.getOrderStatue());
		ImageLoader.loadImage(holder.doctorPhotoView, order.getDoctorPhotoUrl(), PlaceholderType.TYPE_DOCTOR_LARGE);

		// TextUtils.equals is null-safe, so a null status takes the else branch; only an unpaid
		// order ("未缴费") gets the pay listener.
		if (TextUtils.equals(order.getOrderStatue(), "未缴费")) {
			holder.statusButton.setOnClickListener(new PayClickListener(this, order));
		} else {
			// recycled rows must not keep the pay listener of a previous order
			holder.statusButton.setOnClickListener(null);
		}

		return convertView;
	}
}
