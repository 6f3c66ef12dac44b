/*
 * Keeps the check report activity for the list's item click handler. Its onItemClick has an empty
 * body, so tapping a report row does nothing.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;
import android.widget.AdapterView;

class CheckReportItemClickListener implements AdapterView.OnItemClickListener {
    final CheckReportActivity activity;

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {

    }

    CheckReportItemClickListener(final CheckReportActivity activity) {
        this.activity = activity;
    }
}
