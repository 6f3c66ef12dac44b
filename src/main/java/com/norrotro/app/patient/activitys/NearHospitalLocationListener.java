/*
 * Reacts to each location fix and drops any fix without a city. Otherwise it stores the location.
 * If the city differs from the current keyword, the city list is reloaded; if not, only the
 * hospital distances are updated.
 */
package com.norrotro.app.patient.activitys;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

class NearHospitalLocationListener implements BDLocationListener {
	private final NearHospitalActivity activity;

	NearHospitalLocationListener(NearHospitalActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null || location.getCity() == null) {
			return;
		}

		this.activity.setLocation(location);

		String currentCityName = location.getCity();
		// 是否需要重新加载当地医院列表
		if (!currentCityName.equals(activity.searchKeyword)) {
			activity.searchKeyword = currentCityName;
			activity.loadCity(activity.searchKeyword);
		} else {
			activity.updateDistances(location.getLongitude(), location.getLatitude(), activity.hospitals);
		}

		// The next fix is requested only while locationReady is set.
		if (activity.locationReady) {
			activity.locationHelper.requestLocation();
		}
	}

}
