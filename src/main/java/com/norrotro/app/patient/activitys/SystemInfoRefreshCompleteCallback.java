/*
 * Ends the pull-to-refresh state of the system-info list once a refresh request finishes. It
 * reaches the list through the load callback's activity.
 */
package com.norrotro.app.patient.activitys;

import net.ResultListener;

/**
 * Success and error both make the same list view call, so either outcome ends the same way.
 */
class SystemInfoRefreshCompleteCallback implements ResultListener {

  SystemInfoRefreshCompleteCallback(SystemInfoLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(String s) {
    callback.activity.listView.onRefreshComplete();
  }

  @Override
  public void onError(Exception exception) {
    callback.activity.listView.onRefreshComplete();
  }

  /**
   * Only the callback's activity list view is used; the callback itself is never invoked.
   */
  final SystemInfoLoadCallback callback;
}
