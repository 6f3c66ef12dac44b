package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.DepartmentListElement;

import java.util.List;

/**
 * Binds sub-departments to rows showing the name and the registration count. Rows with no count
 * get a separate name color, which matches DepartmentRegiItemClickListener ignoring taps on those
 * rows. Rows reuse a DepartmentRegiViewHolder kept in their tag.
 */
class DepartmentRegiAdapter extends ItemListAdapter<DepartmentListElement> {
    final DepartmentListActivity activity;

    DepartmentRegiAdapter(final DepartmentListActivity departmentListActivity, final Context context, final List<DepartmentListElement> items) {
        super(context, items);
        this.activity = departmentListActivity;
    }

    @Override
    public View getItemView(final int position, View view, final ViewGroup viewGroup) {
        final DepartmentListElement item = this.getItems().get(position);
        DepartmentRegiViewHolder departmentRegiViewHolder;
        if (view == null) {
            // This uses the same layout as the top-level list, but this holder leaves the count
            // view visible.
            view = LayoutInflater.from(this.getContext()).inflate(R.layout.list_item_department, viewGroup, false);
            departmentRegiViewHolder = new DepartmentRegiViewHolder(this.activity, view);
            view.setTag(departmentRegiViewHolder);
        }
        else {
            departmentRegiViewHolder = (DepartmentRegiViewHolder)view.getTag();
        }
        departmentRegiViewHolder.deptNameView.setText(item.getDeptName());
        departmentRegiViewHolder.regiCountView.setText(item.getRegicount());
        // The name color is set on both branches, because a reused row would otherwise keep the
        // color of the item it showed before. An empty or null count picks dept_empty_name.
        if (TextUtils.isEmpty(item.getRegicount())) {
            departmentRegiViewHolder.deptNameView.setTextColor(this.activity.getResources().getColor(R.color.dept_empty_name));
        }
        else {
            departmentRegiViewHolder.deptNameView.setTextColor(this.activity.getResources().getColor(R.color.dept_name));
        }
        return view;
    }
}
