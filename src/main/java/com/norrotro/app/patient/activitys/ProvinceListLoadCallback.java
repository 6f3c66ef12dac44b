/*
 * Receives the loaded provinces, hides the progress indicator, replaces the activity's provinces
 * list in place and then selects the first province. An error only hides the indicator and prints
 * the trace.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.engine.ResultCallback;
import com.norrotro.app.patient.model.ProvinceListElement;

import java.util.List;

/**
 * 城市切换：省份加载成功的回调
 */
class ProvinceListLoadCallback implements ResultCallback<List<ProvinceListElement>>
{
	final SelectCityActivity activity;
	
	ProvinceListLoadCallback(final SelectCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(List<ProvinceListElement> provinces) {
		activity.hide();
		activity.provinces.clear();
		activity.provinces.addAll(provinces);
		// Runs after the refill, so selection works on the newly loaded list.
		activity.selectFirstProvince();
	}
	
	@Override
	public void onError(Exception error) {
		activity.hide();
		error.printStackTrace();
	}
}
