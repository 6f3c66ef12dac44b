/*
 * Refresh listener for a hospital page list: pulling down does nothing, and pulling up asks the
 * activity to load its current page into this list.
 */
package com.norrotro.app.patient.activitys;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

class HospitalRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

  HospitalRefreshListener(HospitalPagerAdapter adapter, PullToRefreshListView listView) {
    this.adapter = adapter;
    this.listView = listView;
  }

  @Override
  public void onPullDownToRefresh(PullToRefreshBase<ListView> base) {
  }

  @Override
  public void onPullUpToRefresh(PullToRefreshBase<ListView> base) {
    // This loads activity.currentPage, not the page the list belongs to, so the pulled list must
    // be the selected one.
    AppointmentRegisterActivity.loadPageOf(adapter.activity, adapter.activity.currentPage, listView);
  }

  final PullToRefreshListView listView;
  final HospitalPagerAdapter adapter;
}
