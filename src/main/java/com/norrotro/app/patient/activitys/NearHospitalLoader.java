/*
 * Handles the nearby-hospitals request, first calling activity.hide() on both outcomes. On success
 * it logs the raw JSON and replaces the shared hospitals list with the hospitalList field. It then
 * asks the activity to compute distances from the stored longitude and latitude. A missing or
 * empty list shows a no-hospitals popup instead; an error shows a request-failed toast.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.HospitalListElement;

import net.JsonUtils;
import net.ResultListener;
import util2.DebugLog;
import util2.PopupUtils;
import util2.ToastUtils;

import java.util.List;

class NearHospitalLoader implements ResultListener {

	final NearHospitalActivity activity;
	final List hospitals;
	final double longitude;
	final double latitude;

	NearHospitalLoader(NearHospitalActivity activity, List hospitals,
			double longitude, double latitude) {
		super();
		this.activity = activity;
		this.hospitals = hospitals;
		this.longitude = longitude;
		this.latitude = latitude;
	}

	@Override
	public void onSuccess(String json) {
		activity.hide();
		DebugLog.put("PatiApp_today_getNearHospitals", json);
		// The list is cleared before parsing, so a null or empty parse leaves it empty rather than
		// holding the old results.
		hospitals.clear();
		List parsed = JsonUtils.fromJsonListField(json, HospitalListElement.class,
				"hospitalList");
		if (parsed != null && parsed.size() > 0) {
			hospitals.addAll(parsed);
			activity.updateDistances(longitude, latitude, hospitals);
		} else {
			PopupUtils.showMessagePopup(activity.getRootView(), activity.getString(R.string.msg_no_hospitals),
					null);
		}
	}

	@Override
	public void onError(Exception e) {
		activity.hide();
		ToastUtils.showShort(R.string.request_failed);
		e.printStackTrace();
	}

}
