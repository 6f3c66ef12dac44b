/*
 * Applies a doctor-list response to DoctorListActivity. A non-empty list replaces the activity's
 * doctors and refreshes the adapter. An empty list leaves the current rows as they are and shows a
 * failure popup.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.DoctorListElement;

import java.util.List;

import net.sydalor.ResponseInterceptor;
import app.response.JsonNavigator;
import app.response.JsonSource;
import util2.PopupUtils;

class DoctorListLoadCallback implements ResponseInterceptor {

    final DoctorListActivity activity;

    DoctorListLoadCallback(DoctorListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(JsonSource resource, JsonNavigator navigator) {

        List<DoctorListElement> doctors = resource.getList(DoctorListElement.class);

        if (doctors.size() > 0) {
            // The list's contents are replaced in place instead of the field being reassigned.
            activity.doctors.clear();
            activity.doctors.addAll(doctors);
            activity.doctorAdapter.notifyDataSetChanged();
        } else {
            PopupUtils.showMessagePopup(activity.getRootView(), activity.getString(R.string.get_doctor_list_failure), null);
        }

        return false;
    }
}
