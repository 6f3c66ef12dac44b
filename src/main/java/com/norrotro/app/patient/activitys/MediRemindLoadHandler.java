/*
 * Fills the reminder form from a loaded reminder. The parsed object replaces the activity's
 * reminder, and then each view is set from it. A missing object shows an error popup instead.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.MediRemind;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.PopupUtils;

class MediRemindLoadHandler implements ResponseInterceptor {

  MediRemindLoadHandler(MediRemindLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator navigator) {
    MediRemind mediRemind = source.getObject(MediRemind.class);
    if (mediRemind != null) {
      // If the loaded reminder carries an ID, a later save takes the update path, because that
      // path is chosen by a non-null ID.
      callback.activity.mediRemind = mediRemind;
      callback.activity.patientNameView.setText(callback.activity.mediRemind.getPatiName());
      callback.activity.etMediName.setText(callback.activity.mediRemind.getMediName());
      // Frequency and times are shown through format strings that take the integer as their
      // argument.
      callback.activity.freqView.setText(callback.activity.getString(R.string.mediPerWithDay, Integer.valueOf(callback.activity.mediRemind.getFreq())));
      callback.activity.timesView.setText(callback.activity.getString(R.string.mediTi, Integer.valueOf(callback.activity.mediRemind.getTimes())));
      callback.activity.startTimeView.setText(callback.activity.mediRemind.getStartTime());
      callback.activity.etDays.setText(String.valueOf(callback.activity.mediRemind.getDays()));
      // Only an isRemind of exactly 1 checks the switch; other values leave it as it was rather
      // than unchecking it.
      if (callback.activity.mediRemind.getIsRemind() == 1)
        callback.activity.remindSwitch.setChecked(true);
    } else
    {
      PopupUtils.showMessagePopup(callback.activity.getRootView(), callback.activity.getString(R.string.Server_getMediRemindDtls_error), null);
    }
    return false;
  }

  final MediRemindLoadCallback callback;
}
