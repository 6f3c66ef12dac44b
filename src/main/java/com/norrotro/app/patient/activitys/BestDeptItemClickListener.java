/*
 * Opens the doctor list for the tapped department, passing a fixed first entry and the hospital
 * and department ids and names as string extras under numeric keys.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.BestDeptListElement;

class BestDeptItemClickListener implements AdapterView.OnItemClickListener {
    final BestDepartmentActivity activity;

    BestDeptItemClickListener(final BestDepartmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The click position is one more than the item index, so position 1 maps to item 0;
        // position 0 has no matching item.
        final BestDeptListElement item = this.activity.adapter.getItems().get(position - 1);
        final Intent intent = new Intent(this.activity, DoctorListActivity.class);
        final Bundle bundle = new Bundle();
        // This key always gets the same fixed value; the four keys after it copy the clicked
        // item's hospital and department fields.
        bundle.putString("10010", "10011");
        bundle.putString("10030", item.getHospitalID());
        bundle.putString("10040", item.getHospitalName());
        bundle.putString("10050", item.getDeptID());
        bundle.putString("10060", item.getDeptName());
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
