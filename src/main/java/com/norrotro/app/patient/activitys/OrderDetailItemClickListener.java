package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.AdapterView;

class OrderDetailItemClickListener implements AdapterView.OnItemClickListener {

	final OrderDetailActivity activity;

	OrderDetailItemClickListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Tapping the patient row opens the family popup, but only once a family list has been
		// loaded.
		if (position == 0) {
			if (activity.familyMaps.size() > 0) {
				activity.showFamilyPopup();
			}
		}
	}

}
