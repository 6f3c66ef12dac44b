/*
 * Applies a hospital-detail response to HospitalInfoActivity. A parsed hospital is stored on the
 * activity before bindHospital is called. A missing one shows a failure popup and leaves the
 * previously stored hospital unchanged.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.HospitalListElement;

import net.sydalor.ResponseInterceptor;
import app.response.JsonNavigator;
import app.response.JsonSource;
import util2.PopupUtils;

class HospitalInfoLoadCallback implements ResponseInterceptor {

    final HospitalInfoActivity activity;

    HospitalInfoLoadCallback(HospitalInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(JsonSource resource, JsonNavigator navigator) {

        HospitalListElement hospital = resource.getObject(HospitalListElement.class);

        if (hospital != null) {
            activity.hospital = hospital;
            activity.bindHospital();
        } else {
            PopupUtils.showMessagePopup(activity.getRootView(), activity.getString(R.string.get_hospital_info_failure), null);
        }

        return false;
    }
}
