/*
 * Resolves a city name to an id once the city list arrives, stores it on the activity, then loads
 * hospitals near the activity's stored location; on error it prints the trace and shows a toast.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.engine.ResultCallback;
import com.norrotro.app.patient.model.CityListElement;

import java.util.List;

import util2.ToastUtils;

class CityListCallback implements ResultCallback<List<CityListElement>> {
	private final NearHospitalActivity activity;
	private final String cityName;

	CityListCallback(NearHospitalActivity activity, String cityName) {
		this.activity = activity;
		this.cityName = cityName;
	}

	@Override
	public void onSuccess(List<CityListElement> elements) {
		activity.searchCity = activity.cityInfoService.findCityId(elements, cityName);
		// The location read here has to be set by now; the location listener calls setLocation
		// before it asks for the city list.
		activity.fetchHospitals(activity.location.getLongitude(), activity.location.getLatitude(),
				activity.searchCity, activity.hospitals);
	}

	@Override
	public void onError(Exception exception) {
		exception.printStackTrace();
		ToastUtils.showShort(activity.getString(R.string.MainActivity_err3));
	}
}
