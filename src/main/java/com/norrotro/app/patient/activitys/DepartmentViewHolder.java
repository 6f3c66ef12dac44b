/*
 * Caches the views of one top-level department row and switches its background between a selected
 * and an unselected look. The count view in the shared layout is hidden. The color and the
 * drawable are fetched once per holder.
 */
package com.norrotro.app.patient.activitys;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.norrotro.app.patient.R;

class DepartmentViewHolder {
    final DepartmentListActivity activity;
    private View itemView;
    TextView deptNameView;
    private TextView hiddenView;
    private final int unselectedColor;
    private final Drawable selectedDrawable;

    public DepartmentViewHolder(DepartmentListActivity departmentListActivity, final View itemView) {
        this.activity = departmentListActivity;
        this.itemView = itemView;
        final Resources resources = itemView.getContext().getResources();
        this.deptNameView = (TextView)itemView.findViewById(R.id.dept_list_item_title);
        this.deptNameView.setTextColor(resources.getColor(R.color.department_name));
        (this.hiddenView = (TextView)itemView.findViewById(R.id.dept_list_item_regi_count)).setVisibility(View.GONE);
        this.unselectedColor = Color.parseColor("#FF87CEEB");
        this.selectedDrawable = resources.getDrawable(R.drawable.selector_department);
    }

    /**
     * Selected rows get the selector drawable and all other rows the color parsed in the
     * constructor. DepartmentListAdapter calls this on each bind.
     */
    final void setSelected(final boolean selected) {
        if (selected) {
            this.itemView.setBackgroundDrawable(this.selectedDrawable);
        }
        else {
            this.itemView.setBackgroundColor(this.unselectedColor);
        }
    }
}
