package com.norrotro.app.patient.activitys;

import android.support.v4.view.ViewPager;

class HospitalPageChangeListener implements ViewPager.OnPageChangeListener {

  HospitalPageChangeListener(AppointmentRegisterActivity activity) {
    outer = activity;
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  /**
   * Only the settled selection matters. Scroll progress and scroll state callbacks are ignored.
   */
  @Override
  public void onPageSelected(int position) {
    AppointmentRegisterActivity.selectPageOf(outer, position);
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  final AppointmentRegisterActivity outer;
}
