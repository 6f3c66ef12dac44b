/*
 * Click listener tied to one tab index, which it passes to DoctorInfoActivity.selectTab.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

public class DoctorInfoTabClickListener implements View.OnClickListener {

    final DoctorInfoActivity activity;
    /**
     * Tab index fixed at construction and never changed afterwards.
     */
    private int position;

    public DoctorInfoTabClickListener(DoctorInfoActivity activity, int position) {
        this.activity = activity;
        this.position = 0;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        activity.selectTab(position);
    }
}
