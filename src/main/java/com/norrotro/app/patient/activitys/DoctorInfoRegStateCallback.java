/*
 * Sets the follow button on DoctorInfoActivity from a list of followed doctors. If any entry's ID
 * equals activity.doctorId, the button shows cancel_follow on SHAPE_4DP_CDCDCD. Otherwise it shows
 * follow on SHAPE_4DP_1ED08B. Every outcome re-enables the button.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.MyDoctor;

import java.util.List;

import net.sydalor.ResponseInterceptor;
import app.response.JsonNavigator;
import app.response.JsonSource;
import util2.DrawableUtils;
import util2.ShapeRes;

class DoctorInfoRegStateCallback implements ResponseInterceptor {

    final DoctorInfoActivity activity;

    DoctorInfoRegStateCallback(DoctorInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean intercept(JsonSource resource, JsonNavigator navigator) {

        List<MyDoctor> doctors = resource.getList(MyDoctor.class);

        // An empty list ends in the same follow state as a list with no match; the size check only
        // skips the loop.
        if (doctors.size() > 0) {
            for (MyDoctor doctor : doctors) {
                // Each entry's own ID is compared with equals, and the first match returns at
                // once, so later entries are never examined.
                if (doctor.getDoctorID().equals(activity.doctorId)) {
                    activity.followButton.setText(activity.getString(R.string.cancel_follow));
                    activity.followButton.setBackgroundDrawable(DrawableUtils.getDrawable(ShapeRes.SHAPE_4DP_CDCDCD));
                    activity.followButton.setEnabled(true);
                    return false;
                }
            }
            activity.followButton.setText(activity.getString(R.string.follow));
            activity.followButton.setBackgroundDrawable(DrawableUtils.getDrawable(ShapeRes.SHAPE_4DP_1ED08B));
            activity.followButton.setEnabled(true);
        } else {
            activity.followButton.setText(activity.getString(R.string.follow));
            activity.followButton.setBackgroundDrawable(DrawableUtils.getDrawable(ShapeRes.SHAPE_4DP_1ED08B));
            activity.followButton.setEnabled(true);
        }

        return false;
    }
}
