/*
 * Applies a work-time response to DoctorWorkTimeActivity. Each slot is first passed to
 * updateRemainCount; the list then replaces workTimes and the adapter is refreshed. An empty
 * response shows a popup instead, and its handle is stored in tipPopup.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.DoctorWorkTimeListElement;

import java.util.List;

import net.sydalor.ResponseInterceptor;
import app.response.JsonNavigator;
import app.response.JsonSource;
import util2.PopupUtils;

class DoctorWorkTimeLoadCallback implements ResponseInterceptor {

    final DoctorWorkTimeActivity activity;

    DoctorWorkTimeLoadCallback(DoctorWorkTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(JsonSource resource, final JsonNavigator navigator) {

        List<DoctorWorkTimeListElement> times = resource.getList(DoctorWorkTimeListElement.class);

        if (times.size() > 0) {

            // updateRemainCount runs on every slot before the list is handed to the adapter, so no
            // slot is rendered before that call.
            for (DoctorWorkTimeListElement time : times) {
                activity.updateRemainCount(time);
            }

            activity.workTimes.clear();
            activity.workTimes.addAll(times);

            activity.timeAdapter.notifyDataSetChanged();
        } else {
            activity.tipPopup = PopupUtils.showMessagePopup(activity.getRootView(), activity.getString(R.string.has_no_doctor_work_time), null);
        }

        return false;
    }
}
