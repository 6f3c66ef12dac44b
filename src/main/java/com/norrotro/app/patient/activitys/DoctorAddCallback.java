/*
 * Handles the reply to a follow-doctor request. Only a body of exactly "1" counts as success; it
 * shows a toast and switches the follow button to the followed label and the SHAPE_4DP_CDCDCD
 * background. Any other reply changes nothing on screen.
 */
package com.norrotro.app.patient.activitys;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import com.norrotro.app.patient.R;
import util2.DrawableUtils;
import util2.ShapeRes;
import util2.ToastUtils;

class DoctorAddCallback implements ResponseInterceptor {
    final DoctorInfoActivity activity;

    @Override
    public boolean intercept(final JsonSource source, final JsonNavigator navigator) {
        if (source.getJson().equals("1")) {
            ToastUtils.showShort(R.string.success_collection_doctor);
            activity.followButton.setText(activity.getString(R.string.action_yiguanzhu));
            activity.followButton.setBackgroundDrawable(DrawableUtils.getDrawable(ShapeRes.SHAPE_4DP_CDCDCD));
        }
        return false;
    }

    DoctorAddCallback(final DoctorInfoActivity activity) {
        this.activity = activity;
    }
}
