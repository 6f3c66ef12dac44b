/*
 * Opens the department list for the tapped hospital of the nearby list.
 */
package com.norrotro.app.patient.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.activitys.DepartmentListActivity;

/**
 * Opens the department list for the tapped hospital, passing its id and name as intent extras.
 */
class NearHospitalItemClickListener implements AdapterView.OnItemClickListener {
    final NearHospitalListFragment fragment;

    /**
     *
     * 构造函数.
     * @param fragment 当前的Fragment.
     */
    NearHospitalItemClickListener(NearHospitalListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The position indexes the adapter's current items, so the row and the data must not drift
        // apart between taps.
        String hospitalID = fragment.adapter.getItems()
                .get(position).getOurID();
        String hospitalName = fragment.adapter.getItems()
                .get(position).getOurName();

        Intent intent = new Intent(fragment.activity,
                DepartmentListActivity.class);
        // The receiving activity must read the id and name under these same two keys.
        intent.putExtra("10010", "10011");
        intent.putExtra("10030", hospitalID);
        intent.putExtra("10040", hospitalName);
        // Started through the fragment, so any result returns to it.
        fragment.startActivity(intent);

    }
}
