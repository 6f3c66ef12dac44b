package com.norrotro.app.patient.activitys;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import util2.ToastUtils;
import com.norrotro.app.patient.R;

class AppointmentLocationListener implements BDLocationListener {

  AppointmentLocationListener(AppointmentRegisterActivity activity) {
    outer = activity;
  }

  @Override
  public void onReceiveLocation(BDLocation location) {
    // A missing location or city counts as a failed attempt in locationFailures. The tenth failure shows
    // a toast, resets the count and stops location updates.
    if (location == null) {
      outer.locationFailures = 1 + outer.locationFailures;
      if (outer.locationFailures == 10) {
        ToastUtils.showShort(R.string.MainActivity_err4);
        outer.locationFailures = 0;
        outer.locationHelper.stop();
      }
    } else
    if (location.getCity() == null) {
      outer.locationFailures = 1 + outer.locationFailures;
      if (outer.locationFailures == 10) {
        ToastUtils.showShort(R.string.MainActivity_err5);
        outer.locationFailures = 0;
        outer.locationHelper.stop();
      }
    } else {
      // A fix with a city is kept, updates stop, and distances are recomputed.
      outer.location = location;
      outer.locationHelper.stop();
      outer.updateDistances();
    }
  }

  final AppointmentRegisterActivity outer;
}
