package com.norrotro.app.patient.activitys;

import android.support.v4.view.ViewPager;

class HospitalPageChangeListener implements ViewPager.OnPageChangeListener {

  HospitalPageChangeListener(AppointmentRegisterActivity activity) {
    outer = activity;
  }

  @Override
  public void onPageScrolled(int i, float f, int j) {
  }

  /**
   * Only the settled selection matters. Scroll progress and scroll state callbacks are ignored.
   */
  @Override
  public void onPageSelected(int i) {
    AppointmentRegisterActivity.selectPageOf(outer, i);
  }

  @Override
  public void onPageScrollStateChanged(int i) {
  }

  final AppointmentRegisterActivity outer;
}
