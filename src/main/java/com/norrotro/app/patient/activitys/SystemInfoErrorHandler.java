package com.norrotro.app.patient.activitys;

import net.ResultListener;

/**
 * Success and error both make the same list view call, so either outcome ends the same way.
 */
class SystemInfoErrorHandler implements ResultListener {

  SystemInfoErrorHandler(SystemInfoLoadCallback callback) {
    outer = callback;
  }

  @Override
  public void onSuccess(String s) {
    outer.activity.listView.onRefreshComplete();
  }

  @Override
  public void onError(Exception exception) {
    outer.activity.listView.onRefreshComplete();
  }

  final SystemInfoLoadCallback outer;
}
