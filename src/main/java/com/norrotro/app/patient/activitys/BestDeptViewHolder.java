/*
 * Caches the three text views of one best-department row. They are looked up once when the row is
 * inflated, so BestDeptAdapter can fill them on each bind without searching the view tree again.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.TextView;

import com.norrotro.app.patient.R;

class BestDeptViewHolder {
    final BestDepartmentActivity activity;
    TextView deptNameView;
    TextView hospitalLevelView;
    TextView hospitalNameView;

    public BestDeptViewHolder(BestDepartmentActivity bestDepartmentActivity, final View view) {
        this.activity = bestDepartmentActivity;
        this.deptNameView = (TextView)view.findViewById(R.id.best_dept1_dept_name);
        this.hospitalNameView = (TextView)view.findViewById(R.id.best_dept1_hospital_name);
        this.hospitalLevelView = (TextView)view.findViewById(R.id.best_dept1_hospital_level);
    }
}
