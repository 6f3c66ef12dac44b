/*
 * Handles taps on the top-level department list: it marks the tapped department as selected,
 * redraws the list and shows that department's sub-departments.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.AdapterView;

import com.norrotro.app.patient.model.DepartmentListElement;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener {
    final DepartmentListActivity activity;

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The selection is updated before notifyDataSetChanged, so the redraw already shows the
        // new highlight.
        activity.selectTopDept(position);
        final DepartmentListElement model = activity.topDeptAdapter.getItem(position);
        activity.topDeptAdapter.notifyDataSetChanged();
        activity.showSubDepts(model.getDeptID());
    }

    DepartmentItemClickListener(final DepartmentListActivity activity) {
        this.activity = activity;
    }
}
