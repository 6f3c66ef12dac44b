/*
 * Binds top-level departments to rows of list_item_department, showing only the name and a
 * background that reflects whether the item is selected. Holders are kept in each row's tag, so a
 * row is inflated once and then reused.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.DepartmentListElement;

import java.util.List;

class DepartmentListAdapter extends ItemListAdapter<DepartmentListElement> {
    final DepartmentListActivity activity;

    DepartmentListAdapter(final DepartmentListActivity departmentListActivity, final Context context, final List<DepartmentListElement> items) {
        super(context, items);
        this.activity = departmentListActivity;
    }

    @Override
    public View getItemView(final int position, View view, final ViewGroup viewGroup) {
        final DepartmentListElement item = this.getItems().get(position);
        DepartmentViewHolder departmentViewHolder;
        if (view == null) {
            view = LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_department, viewGroup, false);
            departmentViewHolder = new DepartmentViewHolder(this.activity, view);
            view.setTag(departmentViewHolder);
        }
        else {
            departmentViewHolder = (DepartmentViewHolder)view.getTag();
        }
        // setSelected runs on every bind, because a recycled row may still carry the background of
        // a department that was selected before.
        departmentViewHolder.setSelected(item.isSelected());
        departmentViewHolder.deptNameView.setText(item.getDeptName());
        return view;
    }
}
