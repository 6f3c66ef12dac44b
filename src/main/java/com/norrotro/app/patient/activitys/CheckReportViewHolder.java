/*
 * Holds the six text views of one check report row, found by id once when the row is inflated.
 * CheckReportAdapter writes into these fields on every bind; the result view shows the item's
 * fresult and the reference view its refference value.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.TextView;

import com.norrotro.app.patient.R;

class CheckReportViewHolder {
    final CheckReportActivity activity;
    TextView flagView;
    TextView noView;
    TextView referenceView;
    TextView resultView;
    TextView nameView;
    TextView unitView;

    CheckReportViewHolder(final CheckReportActivity activity, final View view) {
        this.activity = activity;
        this.noView = (TextView)view.findViewById(R.id.item_check_report_no);
        this.nameView = (TextView)view.findViewById(R.id.item_check_report_name);
        this.resultView = (TextView)view.findViewById(R.id.item_check_report_result);
        this.referenceView = (TextView)view.findViewById(R.id.item_check_report_normal_reference);
        this.unitView = (TextView)view.findViewById(R.id.item_check_report_unit);
        this.flagView = (TextView)view.findViewById(R.id.item_test_check_report_flag);
    }
}
