/*
 * Applies a doctor-detail response to DoctorInfoActivity. A missing doctor shows a failure popup
 * and leaves the activity as it was. Otherwise the doctor is stored on the activity. While
 * initialized is true, the four tab fragments are then rebuilt, the pager is refreshed and tab 0
 * is selected. bindDoctor runs on every successful load, after that step.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.fragment.ProfileFragment;
import com.norrotro.app.patient.fragment.RegisterFragment;
import com.norrotro.app.patient.fragment.ScoreFragment;
import com.norrotro.app.patient.fragment.ServicesFragment;
import com.norrotro.app.patient.model.DoctorListElement;

import net.sydalor.ResponseInterceptor;
import app.response.JsonNavigator;
import app.response.JsonSource;
import util2.PopupUtils;

class DoctorInfoDoctorLoadCallback implements ResponseInterceptor {

    final DoctorInfoActivity activity;

    DoctorInfoDoctorLoadCallback(DoctorInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(JsonSource resource, JsonNavigator navigator) {
        DoctorListElement doctor = resource.getObject(DoctorListElement.class);
        if (doctor == null) {
            PopupUtils.showMessagePopup(activity.getRootView(), activity.getString(R.string.get_doctor_info_failure), null);
        } else {
            // Stored on every load, before the fragment is built, because newInstance is given
            // activity.doctor and bindDoctor shows it.
            activity.doctor = doctor;
            // initialized is cleared at the end of this block, so fragments are rebuilt only while
            // the flag is true; a later load with the flag false goes straight to bindDoctor.
            if (activity.initialized) {
                activity.fragments.clear();
                activity.fragments.add(RegisterFragment.newInstance(activity.doctor, activity.isAppointment));
                activity.fragments.add(ProfileFragment.newInstance(doctor.getRemark(), null));
                activity.fragments.add(ScoreFragment.newInstance(doctor, activity.isAppointment));
                activity.fragments.add(ServicesFragment.newInstance(doctor.getDoctorID()));
                // The pager adapter is notified only after all four fragments are back in the
                // list, so it sees the complete new set.
                activity.pager.getAdapter().notifyDataSetChanged();
                activity.selectTab(0);
                activity.initialized = false;
            }
            activity.bindDoctor();
        }
        return false;
    }
}
