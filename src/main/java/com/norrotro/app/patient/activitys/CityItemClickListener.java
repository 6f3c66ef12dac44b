/*
 * Returns the tapped city to the calling screen. Its name and id go into a result intent under
 * SelectCityActivity's extra keys, and then the activity finishes.
 */
package com.norrotro.app.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CityItemClickListener implements AdapterView.OnItemClickListener
{
	final SelectCityActivity activity;
	
	CityItemClickListener(final SelectCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent data = new Intent();
			
		// position indexes activity.cities directly, so that list must stay in step with the rows
		// the adapter shows.
		data.putExtra(SelectCityActivity.EXTRA_CITY_NAME, activity.cities.get(position).getOurName());
		data.putExtra(SelectCityActivity.EXTRA_CITY_ID, activity.cities.get(position).getOurID());
		    
		    // 将选择的区域名称返回给主页面
		activity.setResult(Activity.RESULT_OK, data);
	    activity.finish();
	}
}
