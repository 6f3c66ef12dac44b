/*
 * Caches the name and registration count views of one sub-department row and sets their starting
 * text colors. DepartmentRegiAdapter then sets the name color again on each bind, depending on
 * whether a count is present.
 */
package com.norrotro.app.patient.activitys;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.norrotro.app.patient.R;

class DepartmentRegiViewHolder {
    final DepartmentListActivity activity;
    TextView deptNameView;
    TextView regiCountView;

    public DepartmentRegiViewHolder(DepartmentListActivity departmentListActivity, final View view) {
        this.activity = departmentListActivity;
        final Resources resources = view.getContext().getResources();
        this.deptNameView = (TextView)view.findViewById(R.id.dept_list_item_title);
        this.deptNameView.setTextColor(resources.getColor(R.color.dept_name));
        (this.regiCountView = (TextView)view.findViewById(R.id.dept_list_item_regi_count)).setTextColor(resources.getColor(R.color.dept_regi_count));
    }
}
