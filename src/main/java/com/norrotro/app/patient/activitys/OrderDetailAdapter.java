/*
 * Renders the order screen's info rows. Each row is a map read through LEFT_TEXT_KEY and
 * RIGHT_TEXT_KEY, and row views are reused through an OrderDetailViewHolder kept in the view's
 * tag.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;

import java.util.List;
import java.util.Map;

class OrderDetailAdapter extends ItemListAdapter<Map<String, String>> {

	final OrderDetailActivity activity;

	OrderDetailAdapter(OrderDetailActivity activity, Context context,
			List<Map<String, String>> list) {
		super(context, list);
		this.activity = activity;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		Map<String, String> map = getItems().get(position);
		OrderDetailViewHolder holder = null;
		// A row is inflated only when no recycled view is passed in; a recycled view brings its
		// holder back from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.adapter_hospital_order, parent, false);
			holder = new OrderDetailViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (OrderDetailViewHolder) convertView.getTag();
		}
		// Only position 0, the patient row whose tap opens the family popup, has its arrow made
		// visible here.
		if (position == 0) {
			holder.arrowImage.setVisibility(View.VISIBLE);
		}
		holder.nameText.setText(map.get(OrderDetailActivity.LEFT_TEXT_KEY));
		holder.valueText.setText(map.get(OrderDetailActivity.RIGHT_TEXT_KEY));
		// The divider is hidden on the last row; for example, with 4 rows, position 3 hides it.
		holder.divider.setVisibility(position == getCount() - 1 ? View.GONE
				: View.VISIBLE);
		return convertView;
	}

}
