/*
 * Receives the familyInfo part of the family request sent by AddFamilyTask. A parsed family is
 * saved on AddFamilyActivity and its fields are filled on screen. If nothing could be parsed, a
 * popup on the activity's root view reports it and the form stays as it was.
 */
package com.norrotro.app.patient.activitys;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.MyFamily;
import util2.PopupUtils;

class FamilyLoadCallback implements ResponseInterceptor {
    final AddFamilyTask task;

    FamilyLoadCallback(final AddFamilyTask task) {
        this.task = task;
    }

    @Override
    public boolean intercept(final JsonSource source, final JsonNavigator navigator) {
        final MyFamily family = source.getObject(MyFamily.class);
        if (family != null) {
            // The family is stored before its fields are filled, so later reads of family match what
            // is on screen.
            task.addFamilyActivity.family = family;
            AddFamilyActivity.fillFieldsOf(task.addFamilyActivity, task.addFamilyActivity.family);
        } else {
            PopupUtils.showMessagePopup(
                task.addFamilyActivity.getRootView(),
                task.addFamilyActivity.getString(R.string.load_family_info_null),
                null);
        }
        return false;
    }
}
