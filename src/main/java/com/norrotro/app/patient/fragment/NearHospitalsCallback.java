/*
 * Handles the nearby-hospital query. The list passed in is changed in place, so whoever holds that
 * same list sees the new rows. The longitude and latitude of the query are kept for working out
 * distances.
 */
package com.norrotro.app.patient.fragment;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.HospitalListElement;

import net.JsonUtils;
import net.ResultListener;

import util2.DebugLog;
import util2.ToastUtils;

import java.util.List;

class NearHospitalsCallback implements ResultListener {
    NearHospitalsCallback(final MainFragment fragment,
                          final List<HospitalListElement> hospitals,
                          final double longitude,
                          final double latitude) {
        this.fragment = fragment;
        this.list = hospitals;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public void onSuccess(String result) {
        // The progress indicator is hidden first, whatever the response contains.
        fragment.hide();


        DebugLog.put("PatiApp_today_getNearHospitals",result);

        // The old rows are cleared before parsing, so a response without hospitals leaves the list
        // empty and not stale.
        list.clear();
        // Only the "hospitalList" field of the JSON response is read; a missing field or a parse
        // failure yields null and is treated as no results.
        List<HospitalListElement> hospitalList = JsonUtils.fromJsonListField(result,
                HospitalListElement.class, "hospitalList");

        if (hospitalList != null && hospitalList.size() > 0) {
            list.addAll(hospitalList);
            // Distances are measured from the position where the query was made, not from any
            // later one.
            fragment.updateDistances(longitude, latitude, list);
        } else {
            ToastUtils.showShort(fragment.getString(R.string.not_found_nearby_hospitals));
        }
    }

    @Override
    public void onError(Exception e) {
        // The list keeps its previous contents.
        fragment.hide();
        ToastUtils.showShort(R.string.request_failed);
        e.printStackTrace();
    }

    final MainFragment fragment;

    final List<HospitalListElement> list;

    final double longitude;

    final double latitude;
}
