/*
 * Handles one page of recommended doctors for FamousDoctorActivity. It calls hide(), clears the
 * list when page 0 arrives, appends the parsed doctorList and ends the pull-to-refresh. Only a
 * non-empty page advances activity.page, so an empty or failed load asks for the same page next
 * time.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.DoctorListElement;

import java.util.List;

import net.JsonUtils;
import net.ResultListener;
import util2.DebugLog;
import util2.ToastUtils;

class FamousDoctorLoadCallback implements ResultListener {

    final FamousDoctorActivity activity;
    final int page;

    FamousDoctorLoadCallback(FamousDoctorActivity activity, int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onSuccess(String result) {
        activity.hide();

        DebugLog.put("PatiApp_getRecommendDoctor", result);

        if (page == 0) {
            activity.doctors.clear();
        }
        List<DoctorListElement> doctors = JsonUtils.fromJsonListField(result, DoctorListElement.class, "doctorList");

        // A null or empty doctorList is reported as no more doctors; if this was page 0, the list
        // was already cleared above and is now shown empty.
        if (doctors == null || doctors.size() <= 0) {
            ToastUtils.showLong(R.string.main_doctor_no_more);
        } else {
            activity.doctors.addAll(doctors);
            // page advances past the page loaded: page 2 sets it to 3.
            activity.page = page + 1;
        }

        activity.doctorList.onRefreshComplete();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Exception e) {
        activity.hide();
        activity.doctorList.onRefreshComplete();
        ToastUtils.showShort(R.string.request_failed);
        e.printStackTrace();
    }
}
