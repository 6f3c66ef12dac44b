/*
 * Opens the department list for a tapped hospital row, passing on the current screen's extras plus
 * the hospital's id and name.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.HospitalListElement;

class HospitalItemClickListener implements AdapterView.OnItemClickListener {

  HospitalItemClickListener(HospitalPagerAdapter adapter, HospitalPagingState pagingState) {
    this.adapter = adapter;
    state = pagingState;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The row id, not the position, indexes the adapter. This relies on the adapter's ids
    // being its item indices.
    HospitalListElement element = state.getAdapter().getItem((int)id);
    String ourID = element.getOurID();
    String ourName = element.getOurName();
    Intent intent = new Intent(adapter.activity, DepartmentListActivity.class);
    // The screen must have been started with extras: getExtras returns null otherwise, and the
    // next putString would throw.
    Bundle bundle = adapter.activity.getIntent().getExtras();
    // The hospital id and name are added to the caller's extras under these two keys.
    bundle.putString("10030", ourID);
    bundle.putString("10040", ourName);
    intent.putExtras(bundle);
    adapter.activity.startActivity(intent);
  }

  final HospitalPagingState state;
  final HospitalPagerAdapter adapter;
}
