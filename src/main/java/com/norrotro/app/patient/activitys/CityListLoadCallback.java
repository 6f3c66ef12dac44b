/*
 * Receives the loaded city list, hides the progress indicator, replaces allCities with the result
 * and re-runs first-province selection. On error it only hides the indicator and prints the trace.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.engine.ResultCallback;
import com.norrotro.app.patient.model.CityListElement;

import java.util.List;

/**
 * 城市切换：城市加载成功的回调
 */
class CityListLoadCallback implements ResultCallback<List<CityListElement>>
{
	final SelectCityActivity activity;
	
	CityListLoadCallback(final SelectCityActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(List<CityListElement> cities) {
		activity.hide();
		// Cleared and refilled in place, so other holders of this same list see the new contents.
		activity.allCities.clear();
		activity.allCities.addAll(cities);
		activity.selectFirstProvince();
	}
	
	@Override
	public void onError(Exception error) {
		activity.hide();
		error.printStackTrace();
	}
}
