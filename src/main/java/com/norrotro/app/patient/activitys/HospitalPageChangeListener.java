/*
 * Forwards page selection from the hospital ViewPager to the activity's selectPageOf with the new
 * page index; scroll offsets and scroll-state changes are ignored.
 */
package com.norrotro.app.patient.activitys;

import android.support.v4.view.ViewPager;

class HospitalPageChangeListener implements ViewPager.OnPageChangeListener {

  HospitalPageChangeListener(AppointmentRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    AppointmentRegisterActivity.selectPageOf(activity, position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  final AppointmentRegisterActivity activity;
}
