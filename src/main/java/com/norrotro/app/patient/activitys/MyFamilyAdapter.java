/*
 * Builds one row per family member showing the name. The member id is set on a hidden view, so it
 * is held but not shown. Items come from the activity's families list, which MyFamilyListCallback
 * refills in place.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.MyFamily;

import java.util.List;

class MyFamilyAdapter extends ItemListAdapter<MyFamily> {
	private final MyFamilyActivity activity;

	MyFamilyAdapter(MyFamilyActivity activity, Context context, List<MyFamily> items) {
		super(context, items);
		this.activity = activity;
	}

	@Override
	public View getItemView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored.
		convertView = activity.getLayoutInflater().inflate(R.layout.item_my_family, parent, false);

		TextView nameView = (TextView)convertView.findViewById(R.id.linkmanNameView);
		TextView idView = (TextView)convertView.findViewById(R.id.linkmanIdView);
		idView.setVisibility(View.GONE);

		MyFamily family = activity.families.get(position);

		nameView.setText(family.getFamilyName());
		idView.setText(family.getFamilyID());

		return convertView;
	}
}
