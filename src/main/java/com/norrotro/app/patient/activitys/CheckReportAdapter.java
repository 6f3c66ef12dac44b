/*
 * Binds each check report line to a row showing its number, name, result, reference, unit and
 * flag. Rows are reused through a CheckReportViewHolder stored in each row's tag, and
 * check_report_list_item is inflated only when no recycled row is given.
 */
package com.norrotro.app.patient.activitys;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrotro.app.patient.R;
import com.norrotro.app.patient.adapter.ItemListAdapter;
import com.norrotro.app.patient.model.CheckReportListElement;

import java.util.List;

class CheckReportAdapter extends ItemListAdapter<CheckReportListElement> {
    final CheckReportActivity activity;

    CheckReportAdapter(final CheckReportActivity checkReportActivity, final Context context, final List<CheckReportListElement> items) {
        super(context, items);
        this.activity = checkReportActivity;
    }

    @Override
    public View getItemView(final int position, View view, final ViewGroup viewGroup) {
        final CheckReportListElement item = this.getItems().get(position);
        CheckReportViewHolder checkReportViewHolder;
        // New rows get a holder attached as their tag. Reused rows bring theirs back, so the cast
        // below holds as long as this adapter alone supplies the rows.
        if (view == null) {
            view = LayoutInflater.from(this.getContext()).inflate(R.layout.check_report_list_item, viewGroup, false);
            checkReportViewHolder = new CheckReportViewHolder(this.activity, view);
            view.setTag(checkReportViewHolder);
        }
        else {
            checkReportViewHolder = (CheckReportViewHolder)view.getTag();
        }
        // Every field is rewritten on each bind, so a recycled row keeps none of the previous
        // line's values.
        checkReportViewHolder.noView.setText(item.getNo());
        checkReportViewHolder.nameView.setText(item.getName());
        checkReportViewHolder.resultView.setText(item.getFresult());
        checkReportViewHolder.referenceView.setText(item.getRefference());
        checkReportViewHolder.unitView.setText(item.getUnit());
        checkReportViewHolder.flagView.setText(item.getFlag());
        return view;
    }
}
