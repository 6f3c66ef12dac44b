/*
 * Appends a page of system messages to the activity's list and shows a reversed copy of the whole
 * list through a fresh adapter. An empty page only shows a no-more toast.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.model.SystemInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;
import util2.ToastUtils;

class SystemInfoLoadHandler implements ResponseInterceptor {

  SystemInfoLoadHandler(SystemInfoLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator navigator) {
    List list = source.getList(SystemInfo.class);
    // An empty page leaves the list and adapter untouched.
    if (list.size() == 0) {
      ToastUtils.showShort(R.string.Server_getPageData_no_more);
    } else {
      callback.activity.infoList.addAll(list);
      // The reversed copy is rebuilt from the whole list each time, so infoList keeps arrival
      // order while the view shows it backwards.
      callback.activity.reversedList = (ArrayList)callback.activity.infoList.clone();
      Collections.reverse(callback.activity.reversedList);
      callback.activity.adapter = new SystemInfoAdapter(this, callback.activity, callback.activity.reversedList);
      callback.activity.listView.setAdapter(callback.activity.adapter);
    }
    return false;
  }

  final SystemInfoLoadCallback callback;
}
