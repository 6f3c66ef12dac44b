/*
 * Opens the department list for the tapped hospital. The row id is cast to int and used as an
 * index into the fragment's adapter. The Bundle carries two fixed values plus the hospital's id
 * and name, each under a numeric string key.
 */
package com.norrotro.app.patient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.activitys.DepartmentListActivity;
import com.norrotro.app.patient.model.HospitalListElement;

class HospitalItemClickListener implements AdapterView.OnItemClickListener {
    HospitalItemClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows that report id -1 are ignored, so no item is looked up and nothing opens.
        if (id != -1L) {
            HospitalListElement item = fragment.adapter.getItem((int) id);
            Intent intent = new Intent(fragment.getActivity(),
                    DepartmentListActivity.class);
            Bundle data = new Bundle();
            data.putString("10020", "5");
            data.putString("10010", "10011");
            data.putString("10030", item.getOurID());
            data.putString("10040", item.getOurName());
            intent.putExtras(data);
            fragment.startActivity(intent);
        }
    }

    final MainFragment fragment;
}
