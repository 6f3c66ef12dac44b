package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.MediRemind;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.PopupUtils;

class MediRemindLoadHandler implements ResponseInterceptor {

  MediRemindLoadHandler(MediRemindLoadCallback callback) {
    outer = callback;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator navigator) {
    MediRemind mediRemind = source.getObject(MediRemind.class);
    // A found reminder replaces the activity's copy and fills every field. A null result only
    // shows a message popup.
    if (mediRemind != null) {
      outer.outer.mediRemind = mediRemind;
      outer.outer.patientNameView.setText(outer.outer.mediRemind.getPatiName());
      outer.outer.etMediName.setText(outer.outer.mediRemind.getMediName());
      // Frequency and times are formatted through string resources, with the integer as argument.
      outer.outer.freqView.setText(outer.outer.getString(R.string.mediPerWithDay, Integer.valueOf(outer.outer.mediRemind.getFreq())));
      outer.outer.timesView.setText(outer.outer.getString(R.string.mediTi, Integer.valueOf(outer.outer.mediRemind.getTimes())));
      outer.outer.startTimeView.setText(outer.outer.mediRemind.getStartTime());
      outer.outer.etDays.setText(String.valueOf(outer.outer.mediRemind.getDays()));
      // The switch is only ever turned on here, never off. Any value other than 1 leaves its
      // current state.
      if (outer.outer.mediRemind.getIsRemind() == 1)
        outer.outer.remindSwitch.setChecked(true);
    } else
    {
      String message = outer.outer.getString(R.string.Server_getMediRemindDtls_error);
      PopupUtils.showMessagePopup(outer.outer.getRootView(), message, null);
    }
    return false;
  }

  final MediRemindLoadCallback outer;
}
