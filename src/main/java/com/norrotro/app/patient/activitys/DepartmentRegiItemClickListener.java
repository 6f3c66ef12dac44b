/*
 * Opens the doctor list for a tapped sub-department that has a registration count. Rows whose
 * count is empty or null do nothing when tapped.
 */
package com.norrotro.app.patient.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.DepartmentListElement;

class DepartmentRegiItemClickListener implements AdapterView.OnItemClickListener {
    final DepartmentListActivity activity;

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final DepartmentListElement element = activity.subDeptAdapter.getItem(position);
        if (!TextUtils.isEmpty(element.getRegicount())) {
            final Intent intent = new Intent(activity, DoctorListActivity.class);
            // The extras that started this activity are reused, so the data they carry goes on to
            // the doctor list, with the department id and name written over any earlier values.
            final Bundle bundle = activity.getIntent().getExtras();
            bundle.putString("10050", element.getDeptID());
            bundle.putString("10060", element.getDeptName());
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    DepartmentRegiItemClickListener(final DepartmentListActivity activity) {
        this.activity = activity;
    }
}
