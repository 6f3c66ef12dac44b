package com.norrotro.app.patient.activitys;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import util2.ToastUtils;

class AppointmentLocationListener implements BDLocationListener {

  AppointmentLocationListener(AppointmentRegisterActivity activity) {
    outer = activity;
  }

  @Override
  public void onReceiveLocation(BDLocation location) {
    // A missing location or city counts as a failed attempt in pageIndex. The tenth failure shows
    // a toast, resets the count and stops location updates.
    if (location == null) {
      outer.pageIndex = 1 + outer.pageIndex;
      if (outer.pageIndex == 10) {
        ToastUtils.showShort(2131165318);
        outer.pageIndex = 0;
        outer.locationHelper.stop();
      }
    } else
    if (location.getCity() == null) {
      outer.pageIndex = 1 + outer.pageIndex;
      if (outer.pageIndex == 10) {
        ToastUtils.showShort(2131165319);
        outer.pageIndex = 0;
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
