package com.norrotro.app.patient.activitys;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import util2.ToastUtils;
import com.norrotro.app.patient.R;

class AppointmentLocationListener implements BDLocationListener {

  AppointmentLocationListener(AppointmentRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceiveLocation(BDLocation location) {
    // A missing location or city counts as a failed attempt in locationFailures. The tenth failure shows
    // a toast, resets the count and stops location updates.
    if (location == null) {
      activity.locationFailures = 1 + activity.locationFailures;
      if (activity.locationFailures == 10) {
        ToastUtils.showShort(R.string.MainActivity_err4);
        activity.locationFailures = 0;
        activity.locationHelper.stop();
      }
    } else
    if (location.getCity() == null) {
      activity.locationFailures = 1 + activity.locationFailures;
      if (activity.locationFailures == 10) {
        ToastUtils.showShort(R.string.MainActivity_err5);
        activity.locationFailures = 0;
        activity.locationHelper.stop();
      }
    } else {
      // A fix with a city is kept, updates stop, and distances are recomputed.
      activity.location = location;
      activity.locationHelper.stop();
      activity.updateDistances();
    }
  }

  final AppointmentRegisterActivity activity;
}
