package com.norrotro.app.patient.activitys;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class HospitalRefreshListener implements com.handmark.pulltorefresh.library.q_2<ListView> {

  HospitalRefreshListener(HospitalPagerAdapter adapter, PullToRefreshListView listView) {
    this.adapter = adapter;
    this.listView = listView;
  }

  /**
   * Left empty: only b triggers loading, passing the current page and this list view.
   */
  @Override
  public void a(PullToRefreshBase<ListView> base) {
  }

  @Override
  public void b(PullToRefreshBase<ListView> base) {
    AppointmentRegisterActivity.loadPageOf(adapter.outer, adapter.outer.currentPage, listView);
  }

  final PullToRefreshListView listView;
  final HospitalPagerAdapter adapter;
}
