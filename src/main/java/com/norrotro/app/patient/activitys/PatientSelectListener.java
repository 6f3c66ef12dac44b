/*
 * Handles a tap in the family popup. The position indexes familyMaps, with 0 as the account
 * holder. If saveRegiInfo accepts it, the chosen name goes into the first info row. The popup
 * closes whether or not the save succeeded.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class PatientSelectListener implements AdapterView.OnItemClickListener {

	final OrderDetailActivity activity;

	PatientSelectListener(OrderDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (activity.saveRegiInfo(position)) {
			Map<String, String> infoMap = activity.infoAdapter.getItem(0);
			infoMap.put(OrderDetailActivity.RIGHT_TEXT_KEY, activity.familyMaps.get(position)
					.get(OrderDetailActivity.PATIENT_NAME_KEY));
			activity.infoAdapter.notifyDataSetChanged();
		}
		activity.dismissPopup();
	}

}
