/*
 * Click listener that selects tab index 0 of MainActivity through the static
 * MainActivity.selectTab helper.
 */
package com.norrotro.app.patient.activitys;

import android.view.View;

class MainFirstTabClickListener implements View.OnClickListener {

    final MainActivity activity;

    MainFirstTabClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.selectTab(activity, 0);
    }
}
