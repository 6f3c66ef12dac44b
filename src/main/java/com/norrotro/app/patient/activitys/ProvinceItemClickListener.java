/*
 * Forwards a tap in the province list to the activity's selectProvince, passing the row position
 * unchanged as the province index.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.AdapterView;

class ProvinceItemClickListener implements AdapterView.OnItemClickListener
{
	final SelectCityActivity activity;
	
	ProvinceItemClickListener(final SelectCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.selectProvince(position);
	}
}
