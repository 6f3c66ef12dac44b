/*
 * Turns an area-list response into one paging state per area in the activity's pages list, then
 * refreshes the pager.
 */
package com.norrotro.app.patient.activitys;

import com.norrotro.app.patient.model.AreaListElement;

import java.util.Iterator;
import java.util.List;

import app.response.JsonNavigator;
import app.response.JsonSource;
import net.sydalor.ResponseInterceptor;

class AreaListHandler implements ResponseInterceptor {

  AreaListHandler(AppointmentRegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean intercept(JsonSource source, JsonNavigator navigator) {
    List areas = source.getList(AreaListElement.class);
    // An empty list leaves the existing pages in place; otherwise they are cleared and rebuilt in
    // response order.
    if (areas.size() > 0) {
      activity.pages.clear();
      for (Iterator iterator = areas.iterator(); iterator.hasNext(); activity.pages.add(new HospitalPagingState((AreaListElement)iterator.next(), activity)));
      activity.refreshPages();
    }
    return false;
  }

  final AppointmentRegisterActivity activity;
}
