/*
 * Pager adapter with one pull-to-refresh list per area page. Each page's view is built from its
 * paging state, which supplies the list adapter. Pulling from the end of a list loads more for the
 * current page.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norrotro.app.patient.adapter.MyBasePagerAdapter;
import com.norrotro.app.patient.application.MyApplication;

import java.util.List;

import com.lidroid.xutils.bitmap.PauseOnScrollListener;

class HospitalPagerAdapter extends MyBasePagerAdapter<HospitalPagingState> {

  HospitalPagerAdapter(AppointmentRegisterActivity activity, List pages) {
    super(pages);
    this.activity = activity;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Titles come from the activity's pages list, which must stay aligned with the list given to
    // the superclass.
    return activity.pages.get(position).area.getOurName();
  }

  @Override
  protected View createView(HospitalPagingState state, ViewGroup container, int position) {
    final PullToRefreshListView listView = new PullToRefreshListView(container.getContext());
    listView.setAdapter(state.getAdapter());
    // Image loading pauses while the list is flung, but not during ordinary touch scrolling.
    listView.setOnScrollListener(new PauseOnScrollListener(MyApplication.getInstance().getImageLoader(), false, true));
    listView.setOnItemClickListener(new HospitalItemClickListener(this, state));
    listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    listView.setOnRefreshListener(new HospitalRefreshListener(this, listView));
    return listView;
  }

  final AppointmentRegisterActivity activity;
}
