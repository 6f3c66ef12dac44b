/*
 * Binds each best-department entry to a row showing hospital name, hospital level and department
 * name. Rows are reused through a holder kept in the row's tag, so a row is inflated only when no
 * recycled view is passed in.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.BestDeptListElement;

import java.util.List;

class BestDeptAdapter extends ItemListAdapter<BestDeptListElement> {
    final BestDepartmentActivity activity;

    BestDeptAdapter(final BestDepartmentActivity bestDepartmentActivity, final Context context, final List<BestDeptListElement> items) {
        super(context, items);
        activity = bestDepartmentActivity;
    }

    @Override
    public View getItemView(final int position, View view, final ViewGroup viewGroup) {
        final BestDeptListElement item = this.getItems().get(position);
        BestDeptViewHolder bestDeptViewHolder;
        // A null view means there is no recycled row; the new holder is stored as the tag so later
        // reuse of this row skips the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(this.getContext()).inflate(R.layout.best_dept_list_item, viewGroup, false);
            bestDeptViewHolder = new BestDeptViewHolder(activity, view);
            view.setTag(bestDeptViewHolder);
        }
        else {
            bestDeptViewHolder = (BestDeptViewHolder)view.getTag();
        }
        // All three texts are set on every bind, because a reused row still shows the previous
        // item's values.
        bestDeptViewHolder.hospitalNameView.setText(item.getHospitalName());
        bestDeptViewHolder.hospitalLevelView.setText(item.getHospitalLevel());
        bestDeptViewHolder.deptNameView.setText(item.getDeptName());
        return view;
    }
}
